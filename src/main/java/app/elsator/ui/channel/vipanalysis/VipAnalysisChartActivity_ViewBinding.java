/*
 * Binds the views of the VIP analysis chart layout to fields of a VipAnalysisChartActivity and
 * routes taps on five of them to its onViewClicked handler. The constructor looks up each view by
 * id in the source view, casts it to the field's type and stores it on the activity. For the five
 * clickable views it also keeps the raw View in a field of this class. unbind undoes all of this
 * by nulling every activity field and detaching the click listeners, and it can succeed only once
 * per instance.
 */
package app.elsator.ui.channel.vipanalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.view.AnimationCircleBar;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import lecho.lib.hellocharts.view.PieChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VipAnalysisChartActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private VipAnalysisChartActivity target;

  /**
   * The clickable views are also kept here as plain Views so unbind can remove their click
   * listeners after the activity's own fields have been nulled.
   */
  private View viewIvBack;

  private View viewTvFilter;

  private View viewCloseDateBar;

  private View viewRlDateAll;

  private View viewLlChartName;

  /**
   * Must run on the UI thread, with source being the root view that holds every id below. Any id
   * that is missing or of the wrong class makes findRequiredView or castView throw, with the field
   * named in the message. A layout change that drops one of these views therefore fails here, not
   * later with a null field.
   */
  @UiThread
  public VipAnalysisChartActivity_ViewBinding(final VipAnalysisChartActivity target, View source) {
    this.target = target;

    // Reused scratch variable for the views that need both a typed field and a click listener.
    View view;
    target.tvChartName = Utils.findRequiredViewAsType(source, R.id.tv_chartName, "field 'tvChartName'", TextView.class);
    // The description names both the field and the method, so a failed lookup points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Every listener here passes the tapped view to the same onViewClicked, so the activity tells
    // the five views apart by the view it receives. The debouncing listener ignores rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    viewTvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups: these views only need a typed field and no listener, so no raw reference is
    // kept for unbind.
    target.miDate = Utils.findRequiredViewAsType(source, R.id.mi_date, "field 'miDate'", MagicIndicator.class);
    target.filterDate = Utils.findRequiredViewAsType(source, R.id.filter_date, "field 'filterDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_date_bar, "field 'closeDateBar' and method 'onViewClicked'");
    target.closeDateBar = Utils.castView(view, R.id.close_date_bar, "field 'closeDateBar'", ImageView.class);
    viewCloseDateBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dateAll, "field 'rlDateAll' and method 'onViewClicked'");
    target.rlDateAll = Utils.castView(view, R.id.rl_dateAll, "field 'rlDateAll'", RelativeLayout.class);
    viewRlDateAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbTypeMoM = Utils.findRequiredViewAsType(source, R.id.rb_typeMoM, "field 'rbTypeMoM'", RadioButton.class);
    target.rbTypeYoY = Utils.findRequiredViewAsType(source, R.id.rb_typeYoY, "field 'rbTypeYoY'", RadioButton.class);
    target.rgCheckComparison = Utils.findRequiredViewAsType(source, R.id.rg_checkComparison, "field 'rgCheckComparison'", RadioGroup.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.tvVipTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_vipTotalNum, "field 'tvVipTotalNum'", TextView.class);
    target.llVipTotal = Utils.findRequiredViewAsType(source, R.id.ll_vipTotal, "field 'llVipTotal'", LinearLayout.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
    target.rbPlatinum = Utils.findRequiredViewAsType(source, R.id.rb_platinum, "field 'rbPlatinum'", RadioButton.class);
    target.rbBlackGold = Utils.findRequiredViewAsType(source, R.id.rb_blackGold, "field 'rbBlackGold'", RadioButton.class);
    target.pcRepurchaseVipChart = Utils.findRequiredViewAsType(source, R.id.pc_repurchaseVipChart, "field 'pcRepurchaseVipChart'", PieChartView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lc_vipChart, "field 'mChart'", LineChart.class);
    target.tvZeroValue = Utils.findRequiredViewAsType(source, R.id.tv_zeroValue, "field 'tvZeroValue'", TextView.class);
    target.tvOneValue = Utils.findRequiredViewAsType(source, R.id.tv_oneValue, "field 'tvOneValue'", TextView.class);
    target.tvTwoValue = Utils.findRequiredViewAsType(source, R.id.tv_twoValue, "field 'tvTwoValue'", TextView.class);
    target.tvThreeValue = Utils.findRequiredViewAsType(source, R.id.tv_threeValue, "field 'tvThreeValue'", TextView.class);
    target.tvOutOfThreeValue = Utils.findRequiredViewAsType(source, R.id.tv_outThreeValue, "field 'tvOutOfThreeValue'", TextView.class);
    target.rgMember = Utils.findRequiredViewAsType(source, R.id.rg_member, "field 'rgMember'", RadioGroup.class);
    target.tvZeroPercent = Utils.findRequiredViewAsType(source, R.id.tv_zeroPercent, "field 'tvZeroPercent'", TextView.class);
    target.tvOnePercent = Utils.findRequiredViewAsType(source, R.id.tv_onePercent, "field 'tvOnePercent'", TextView.class);
    target.tvTwoPercent = Utils.findRequiredViewAsType(source, R.id.tv_twoPercent, "field 'tvTwoPercent'", TextView.class);
    target.tvThreePercent = Utils.findRequiredViewAsType(source, R.id.tv_threePercent, "field 'tvThreePercent'", TextView.class);
    target.tvOutOfThreePercent = Utils.findRequiredViewAsType(source, R.id.tv_outOfThreePercent, "field 'tvOutOfThreePercent'", TextView.class);
    target.tvNormalVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_normal_vip_number, "field 'tvNormalVipNumber'", TextView.class);
    target.tvPlatinumVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_platinum_vip_number, "field 'tvPlatinumVipNumber'", TextView.class);
    target.tvBlackVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_black_vip_number, "field 'tvBlackVipNumber'", TextView.class);
    target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
    // Last of the five clickable views; unbind clears its listener along with the other four.
    view = Utils.findRequiredView(source, R.id.ll_chartName, "field 'llChartTitleName' and method 'onViewClicked'");
    target.llChartTitleName = Utils.castView(view, R.id.ll_chartName, "field 'llChartTitleName'", LinearLayout.class);
    viewLlChartName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stays a plain View because no class is given to cast it to.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.acbNormalPercent = Utils.findRequiredViewAsType(source, R.id.acb_normalPercent, "field 'acbNormalPercent'", AnimationCircleBar.class);
    target.acbPlatinumPercent = Utils.findRequiredViewAsType(source, R.id.acb_platinumPercent, "field 'acbPlatinumPercent'", AnimationCircleBar.class);
    target.acbBlackPercent = Utils.findRequiredViewAsType(source, R.id.acb_blackPercent, "field 'acbBlackPercent'", AnimationCircleBar.class);
  }

  /**
   * Nulls the activity's fields first, then detaches the listeners. A second call throws
   * IllegalStateException because target is already null. The CallSuper annotation means an
   * override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the assignments below still reach the
    // activity.
    VipAnalysisChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity no longer refers to these views, and any later use of them in
    // the activity sees null.
    target.tvChartName = null;
    target.ivBack = null;
    target.tvFilter = null;
    target.miDate = null;
    target.filterDate = null;
    target.closeDateBar = null;
    target.rlDateAll = null;
    target.rbTypeMoM = null;
    target.rbTypeYoY = null;
    target.rgCheckComparison = null;
    target.rvItem = null;
    target.tvVipTotalNum = null;
    target.llVipTotal = null;
    target.rbAll = null;
    target.rbNormal = null;
    target.rbPlatinum = null;
    target.rbBlackGold = null;
    target.pcRepurchaseVipChart = null;
    target.mChart = null;
    target.tvZeroValue = null;
    target.tvOneValue = null;
    target.tvTwoValue = null;
    target.tvThreeValue = null;
    target.tvOutOfThreeValue = null;
    target.rgMember = null;
    target.tvZeroPercent = null;
    target.tvOnePercent = null;
    target.tvTwoPercent = null;
    target.tvThreePercent = null;
    target.tvOutOfThreePercent = null;
    target.tvNormalVipNumber = null;
    target.tvPlatinumVipNumber = null;
    target.tvBlackVipNumber = null;
    target.ivPull = null;
    target.llChartTitleName = null;
    target.viewBg = null;
    target.acbNormalPercent = null;
    target.acbPlatinumPercent = null;
    target.acbBlackPercent = null;

    // Each anonymous listener captures the final target. If its view outlived the binding, it
    // would otherwise keep the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;
    viewCloseDateBar.setOnClickListener(null);
    viewCloseDateBar = null;
    viewRlDateAll.setOnClickListener(null);
    viewRlDateAll = null;
    viewLlChartName.setOnClickListener(null);
    viewLlChartName = null;
  }
}
