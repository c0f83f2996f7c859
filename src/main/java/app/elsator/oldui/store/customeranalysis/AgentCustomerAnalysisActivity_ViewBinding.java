/*
 * Binds AgentCustomerAnalysisActivity to its views. Ten fields receive views looked up by id.
 * title_tv, title_right_tv and back_iv get debounced click listeners that call onViewClicked.
 * unbind nulls every field and removes the three listeners, and calling it twice throws.
 */
package app.elsator.oldui.store.customeranalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import app.elsator.view.ExactlyListView;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lecho.lib.hellocharts.view.PieChartView;

public class AgentCustomerAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind. The null check in unbind relies on this.
   */
  private AgentCustomerAnalysisActivity target;

  /**
   * These three views are kept only so that unbind can detach their click listeners.
   */
  private View titleTvView;

  private View titleRightTvView;

  private View backIvView;

  @UiThread
  public AgentCustomerAnalysisActivity_ViewBinding(final AgentCustomerAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    target.to_charts_tv = Utils.findRequiredViewAsType(source, R.id.to_charts_tv, "field 'to_charts_tv'", ImageView.class);
    // For title_tv and title_right_tv, one lookup serves both the field and the click target.
    // castView checks the type, and the quoted text names the field and method in any exception.
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'onViewClicked'");
    target.titleTv = Utils.castView(view, R.id.title_tv, "field 'titleTv'", TextView.class);
    titleTvView = view;
    // Each debounced listener suppresses a rapid repeat click and forwards the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'screenTv' and method 'onViewClicked'");
    target.screenTv = Utils.castView(view, R.id.title_right_tv, "field 'screenTv'", TextView.class);
    titleRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field lookups that throw if the id is absent or has a different view type.
    target.customerTotalTv = Utils.findRequiredViewAsType(source, R.id.agent_customer_total_tv, "field 'customerTotalTv'", TextView.class);
    target.percentEly = Utils.findRequiredViewAsType(source, R.id.agent_customer_gray_percent_elv, "field 'percentEly'", ExactlyListView.class);
    target.bottomEly = Utils.findRequiredViewAsType(source, R.id.agent_customer_bottom_percent_elv, "field 'bottomEly'", ExactlyListView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.agent_customer_chart_pcv, "field 'pieChartView'", PieChartView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty'", RelativeLayout.class);
    target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
    // back_iv gets only a click listener and no field in the activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and cleared first, so a second unbind sees null and throws
    // IllegalStateException.
    AgentCustomerAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvScroll = null;
    target.to_charts_tv = null;
    target.titleTv = null;
    target.screenTv = null;
    target.customerTotalTv = null;
    target.percentEly = null;
    target.bottomEly = null;
    target.pieChartView = null;
    target.empty = null;
    target.ivPull = null;

    // Removing the listeners frees the views from listeners that reference the activity.
    titleTvView.setOnClickListener(null);
    titleTvView = null;
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
