/*
 * Connects a NewChartActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's field and attaches click forwarding to six views, and unbind later
 * clears all of it. Lookups go through ButterKnife's Utils, which throws if a required view is
 * missing or has the wrong type, putting the quoted field text in the message. Every click handler
 * calls the same target.onViewClicked and passes the clicked view. unbind may run only once per
 * binding.
 */
package app.elsator.ui.datachart.new_chart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.view.AnimationCircleBar;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;

import lecho.lib.hellocharts.view.PieChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewChartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private NewChartActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View ivBackView;
  private View tvFilterView;
  private View closeDateBarView;
  private View rlDateAllView;
  private View goDetailView;
  private View chartTitleView;

  /**
   * Must run on the UI thread; source is the root view searched for every id.
   */
  @UiThread
  public NewChartActivity_ViewBinding(final NewChartActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the activity field, saved in
    // a matching *View field, and then given a listener.
    View view;
    target.tvChartName = Utils.findRequiredViewAsType(source, R.id.tv_chartName, "field 'tvChartName'", TextView.class);
    // The quoted text appears only in the exception message when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before it re-enables
    // itself, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and type-checked in one step and need no separate field
    // here.
    target.miDate = Utils.findRequiredViewAsType(source, R.id.mi_date, "field 'miDate'", MagicIndicator.class);
    target.filterDate = Utils.findRequiredViewAsType(source, R.id.filter_date, "field 'filterDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_date_bar, "field 'closeDateBar' and method 'onViewClicked'");
    target.closeDateBar = Utils.castView(view, R.id.close_date_bar, "field 'closeDateBar'", ImageView.class);
    closeDateBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dateAll, "field 'rlDateAll' and method 'onViewClicked'");
    target.rlDateAll = Utils.castView(view, R.id.rl_dateAll, "field 'rlDateAll'", RelativeLayout.class);
    rlDateAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_totalNum, "field 'tvTotalNum'", TextView.class);
    target.tvChainRadio = Utils.findRequiredViewAsType(source, R.id.tv_chainRadio, "field 'tvChainRadio'", TextView.class);
    target.tvYoyRadio = Utils.findRequiredViewAsType(source, R.id.tv_yoyRadio, "field 'tvYoyRadio'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'mChart'", LineChart.class);
    target.rvCheckItem = Utils.findRequiredViewAsType(source, R.id.rv_checkItem, "field 'rvCheckItem'", RecyclerView.class);
    // The id ll_goDetails is bound to the field flGoDetail and to the goDetailView field used for
    // listener cleanup.
    view = Utils.findRequiredView(source, R.id.ll_goDetails, "field 'flGoDetail' and method 'onViewClicked'");
    target.flGoDetail = Utils.castView(view, R.id.ll_goDetails, "field 'flGoDetail'", LinearLayout.class);
    goDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.nsvScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scrollView, "field 'nsvScrollView'", NestedScrollView.class);
    target.groupGuide = Utils.findRequiredViewAsType(source, R.id.group_guide, "field 'groupGuide'", Group.class);
    // Found as a plain View, so no type cast is checked.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.rbTypeAll = Utils.findRequiredViewAsType(source, R.id.rb_typeAll, "field 'rbTypeAll'", RadioButton.class);
    target.rbTypeO2O = Utils.findRequiredViewAsType(source, R.id.rb_typeO2O, "field 'rbTypeO2O'", RadioButton.class);
    target.rbTypeC2M = Utils.findRequiredViewAsType(source, R.id.rb_typeC2M, "field 'rbTypeC2M'", RadioButton.class);
    target.rgCheck = Utils.findRequiredViewAsType(source, R.id.rg_check, "field 'rgCheck'", RadioGroup.class);
    target.rgRadio = Utils.findRequiredViewAsType(source, R.id.rg_checkComparison, "field 'rgRadio'", RadioGroup.class);
    target.rbMomRadio = Utils.findRequiredViewAsType(source, R.id.rb_typeMoM, "field 'rbMomRadio'", RadioButton.class);
    target.rbYoyRadio = Utils.findRequiredViewAsType(source, R.id.rb_typeYoY, "field 'rbYoyRadio'", RadioButton.class);
    target.llVipPie = Utils.findRequiredViewAsType(source, R.id.ll_vipPie, "field 'llVipPie'", LinearLayout.class);
    target.tvVipTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_vipTotalNum, "field 'tvVipTotalNum'", TextView.class);
    target.tvGuideTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_guideTotalValue, "field 'tvGuideTotalValue'", TextView.class);
    target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
    // Last of the six clickable views; any further clickable view needs its own field here and a
    // matching cleanup pair in unbind.
    view = Utils.findRequiredView(source, R.id.ll_chartName, "field 'llChartTitleName' and method 'onViewClicked'");
    target.llChartTitleName = Utils.castView(view, R.id.ll_chartName, "field 'llChartTitleName'", LinearLayout.class);
    chartTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The three *VipNumber text views and the three AnimationCircleBar views below are plain
    // lookups with no listeners.
    target.tvNormalVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_normal_vip_number, "field 'tvNormalVipNumber'", TextView.class);
    target.tvPlatinumVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_platinum_vip_number, "field 'tvPlatinumVipNumber'", TextView.class);
    target.tvBlackVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_black_vip_number, "field 'tvBlackVipNumber'", TextView.class);
    target.acbNormalPercent = Utils.findRequiredViewAsType(source, R.id.acb_normalPercent, "field 'acbNormalPercent'", AnimationCircleBar.class);
    target.acbPlatinumPercent = Utils.findRequiredViewAsType(source, R.id.acb_platinumPercent, "field 'acbPlatinumPercent'", AnimationCircleBar.class);
    target.acbBlackPercent = Utils.findRequiredViewAsType(source, R.id.acb_blackPercent, "field 'acbBlackPercent'", AnimationCircleBar.class);


    target.viewGoDetail = Utils.findRequiredView(source, R.id.view_goDetail, "field 'viewGoDetail'");
    target.clOrderMember = Utils.findRequiredViewAsType(source, R.id.cl_orderMember, "field 'clOrderMember'", ConstraintLayout.class);
    target.tvBuyAgain = Utils.findRequiredViewAsType(source, R.id.tv_buyAgain, "field 'tvBuyAgain'", TextView.class);
    // The two PieChartView fields come from different ids: pc_repurchaseVipChart here and
    // pcv_chart for vipTypePieChart.
    target.pcRepurchaseVipChart = Utils.findRequiredViewAsType(source, R.id.pc_repurchaseVipChart, "field 'pcRepurchaseVipChart'", PieChartView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.viewOrderMember = Utils.findRequiredView(source, R.id.view_orderMember, "field 'viewOrderMember'");

    //复购会员类型相关
    target.llVipType=Utils.findRequiredViewAsType(source, R.id.ll_vipType, "field 'llVipType'", LinearLayout.class);
    target.viewVipType=Utils.findRequiredView(source, R.id.view_vipType, "field 'viewVipType'");
    target.vipTypePieChart=Utils.findRequiredViewAsType(source, R.id.pcv_chart, "field 'vipTypePieChart'", PieChartView.class);
    target.rvVipPie=Utils.findRequiredViewAsType(source, R.id.rv_vipPieItem, "field 'rvVipPie'", RecyclerView.class);
    //loading
    target.lavLoadingPre=Utils.findRequiredViewAsType(source,R.id.lav_loadingPre,"field 'lavLoadingPre'",LottieAnimationView.class);

  }

  /**
   * Reverses the constructor: it clears every activity field it set and detaches the six click
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity fields can still be cleared after this.target is nulled.
    NewChartActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing below, so the binding counts as cleared even if a later step
    // throws.
    this.target = null;

    // Releases every view reference the activity got from this binding; this list mirrors the
    // constructor's assignments one for one.
    target.tvChartName = null;
    target.ivBack = null;
    target.tvFilter = null;
    target.miDate = null;
    target.filterDate = null;
    target.closeDateBar = null;
    target.rlDateAll = null;
    target.tvTotalNum = null;
    target.tvChainRadio = null;
    target.tvYoyRadio = null;
    target.mChart = null;
    target.rvCheckItem = null;
    target.flGoDetail = null;
    target.tvDetail = null;
    target.nsvScrollView = null;
    target.groupGuide = null;
    target.viewBg = null;
    target.rbTypeAll = null;
    target.rbTypeO2O = null;
    target.rbTypeC2M = null;
    target.rgCheck = null;
    target.rgRadio = null;
    target.rbMomRadio = null;
    target.rbYoyRadio = null;
    target.llVipPie = null;
    target.tvVipTotalNum = null;
    target.tvGuideTotalValue = null;
    target.ivPull = null;
    target.llChartTitleName = null;
    target.tvNormalVipNumber = null;
    target.tvPlatinumVipNumber = null;
    target.tvBlackVipNumber = null;
    target.acbNormalPercent = null;
    target.acbPlatinumPercent = null;
    target.acbBlackPercent = null;
    target.viewGoDetail = null;
    target.clOrderMember = null;
    target.tvBuyAgain = null;
    target.pcRepurchaseVipChart=null;
    target.rvItem = null;
    target.viewOrderMember = null;
    target.llVipType=null;
    target.viewVipType=null;
    target.vipTypePieChart=null;
    target.rvVipPie=null;
    target.lavLoadingPre=null;
    // Each listener captures the activity through target, so removing the listeners and then
    // dropping these view fields ends that link.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    closeDateBarView.setOnClickListener(null);
    closeDateBarView = null;
    rlDateAllView.setOnClickListener(null);
    rlDateAllView = null;
    goDetailView.setOnClickListener(null);
    goDetailView = null;
    chartTitleView.setOnClickListener(null);
    chartTitleView = null;
  }
}
