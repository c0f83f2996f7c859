/*
 * Connects the hot-member chart screen's layout to fields on a HotVipChartActivity, with the same
 * approach as the channel chart binding. The constructor looks up each view under a root view and
 * stores it on the activity. Five of the views also get a debounced listener that forwards to
 * onViewClicked. unbind() clears the fields and detaches those five listeners, and a second call
 * throws.
 */
package app.elsator.ui.datachart.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Keeps the activity and the five clickable views so that their listeners can still be removed
 * after the activity's fields are cleared.
 */
public class HotVipChartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind(); unbind() nulls it and later uses that null to
   * reject a second call.
   */
  private HotVipChartActivity target;

  /**
   * Private copy of the view also stored in llChartName, kept so unbind() can detach its listener.
   */
  private View chartNameView;

  private View backView;

  private View filterView;

  private View closeDateBarView;

  private View rlDateAllView;

  /**
   * Must run on the main thread after the layout is inflated. A missing id or a wrong view type
   * throws an IllegalStateException whose message names the field.
   */
  @UiThread
  public HotVipChartActivity_ViewBinding(final HotVipChartActivity target, View source) {
    this.target = target;

    View view;
    target.tvChartName = Utils.findRequiredViewAsType(source, R.id.tv_chartName, "field 'tvChartName'", TextView.class);
    target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
    // Looked up once without a type so the same instance can be cast, saved, and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_chartName, "field 'llChartName' and method 'onViewClicked'");
    target.llChartName = Utils.castView(view, R.id.ll_chartName, "field 'llChartName'", LinearLayout.class);
    chartNameView = view;
    // The debounced listener drops fast repeated taps. Each of the five clickable views here
    // passes itself to onViewClicked, so the activity tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The filter view is clickable, but filterDate below is bound only as a field.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.miDate = Utils.findRequiredViewAsType(source, R.id.mi_date, "field 'miDate'", MagicIndicator.class);
    target.filterDate = Utils.findRequiredViewAsType(source, R.id.filter_date, "field 'filterDate'", TextView.class);
    // Fourth clickable view; its listener is removed again in unbind().
    view = Utils.findRequiredView(source, R.id.close_date_bar, "field 'closeDateBar' and method 'onViewClicked'");
    target.closeDateBar = Utils.castView(view, R.id.close_date_bar, "field 'closeDateBar'", ImageView.class);
    closeDateBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The date row is the last clickable view in this binding. Every view bound after this point
    // is a field only.
    view = Utils.findRequiredView(source, R.id.rl_dateAll, "field 'rlDateAll' and method 'onViewClicked'");
    target.rlDateAll = Utils.castView(view, R.id.rl_dateAll, "field 'rlDateAll'", RelativeLayout.class);
    rlDateAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clChartHead = Utils.findRequiredViewAsType(source, R.id.cl_chartHead, "field 'clChartHead'", ConstraintLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'mChart'", LineChart.class);
    // The field name does not follow the id, which is mrv_hotVip; searching for the field will not
    // find the layout id.
    target.rvHotVip = Utils.findRequiredViewAsType(source, R.id.mrv_hotVip, "field 'rvHotVip'", RecyclerView.class);
    target.llHotVip = Utils.findRequiredViewAsType(source, R.id.ll_hotVip, "field 'llHotVip'", LinearLayout.class);
    // Bound as a plain View without a cast, so any view type with this id is accepted.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.nslParent = Utils.findRequiredViewAsType(source, R.id.nsl_parent, "field 'nslParent'", NestedScrollView.class);
    target.llTopTips = Utils.findRequiredViewAsType(source, R.id.ll_topTips, "field 'llTopTips'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  /**
   * Must be called exactly once; overriding subclasses have to call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    HotVipChartActivity target = this.target;
    // A repeated call throws here instead of failing with a NullPointerException later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fields set in the constructor are reset, so the activity keeps no views after
    // unbinding.
    target.tvChartName = null;
    target.ivPull = null;
    target.llChartName = null;
    target.ivBack = null;
    target.tvFilter = null;
    target.miDate = null;
    target.filterDate = null;
    target.closeDateBar = null;
    target.rlDateAll = null;
    target.clChartHead = null;
    target.mChart = null;
    target.rvHotVip = null;
    target.llHotVip = null;
    target.viewBg = null;
    target.nslParent = null;
    target.llTopTips = null;
    target.llTop = null;

    // The anonymous listeners capture the activity. Removing them from the five saved views drops
    // that last link between the views and the activity.
    chartNameView.setOnClickListener(null);
    chartNameView = null;
    backView.setOnClickListener(null);
    backView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    closeDateBarView.setOnClickListener(null);
    closeDateBarView = null;
    rlDateAllView.setOnClickListener(null);
    rlDateAllView = null;
  }
}
