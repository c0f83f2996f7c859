/*
 * Binds views from a source view tree into fields of an EventDetailsActivity and routes clicks on
 * four of them to the activity's single setOnClick handler; unbind later releases all of it. The
 * constructor does the work once, on the UI thread per its annotation, and unbind may run only
 * once after it. The binding keeps its own references to the four clickable views so unbind can
 * still detach their listeners after the target's fields are nulled. Each findRequired call throws
 * if the id is missing or the view has the wrong type, naming the field or method from its
 * description string.
 */
package app.elsator.ui.activitycenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

public class EventDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also makes this field the marker that bindings were already cleared.
   */
  private EventDetailsActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View tvSetHomePageVisibleView;

  private View tvEventCycleView;

  private View clGoDetailsView;

  /**
   * The back view has no field on the target, so this is the only reference kept to it.
   */
  private View ivBackView;

  @UiThread
  public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Lookup and cast are split because the same view is needed both for the target field and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.tv_setHomePageVisible, "field 'tvSetHomePageVisible' and method 'setOnClick'");
    target.tvSetHomePageVisible = Utils.castView(view, R.id.tv_setHomePageVisible, "field 'tvSetHomePageVisible'", TextView.class);
    tvSetHomePageVisibleView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call the same setOnClick, so that method has to tell them apart
        // by the id of v.
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eventCycle, "field 'tvEventCycle' and method 'setOnClick'");
    target.tvEventCycle = Utils.castView(view, R.id.tv_eventCycle, "field 'tvEventCycle'", TextView.class);
    tvEventCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_eventName, "field 'tvEventName'", TextView.class);
    target.tvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refreshTime, "field 'tvRefreshTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
    target.tvPayMoneyUserNum = Utils.findRequiredViewAsType(source, R.id.tv_payMoneyUserNum, "field 'tvPayMoneyUserNum'", TextView.class);
    target.tvDynamicTitle = Utils.findRequiredViewAsType(source, R.id.tv_dynamicTitle, "field 'tvDynamicTitle'", TextView.class);
    target.tvDynamicValue = Utils.findRequiredViewAsType(source, R.id.tv_dynamicValue, "field 'tvDynamicValue'", TextView.class);
    // The chart must be an MPAndroidChart LineChart in the layout, or the typed lookup throws.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'mChart'", LineChart.class);
    target.clDetailsDateDesc = Utils.findRequiredViewAsType(source, R.id.cl_detailsDataDesc, "field 'clDetailsDateDesc'", ConstraintLayout.class);
    target.tvModule1Title = Utils.findRequiredViewAsType(source, R.id.tv_module1TitleName, "field 'tvModule1Title'", TextView.class);
    target.tvModule1Value = Utils.findRequiredViewAsType(source, R.id.tv_module1Value, "field 'tvModule1Value'", TextView.class);
    target.tvModule2Value = Utils.findRequiredViewAsType(source, R.id.tv_module2Value, "field 'tvModule2Value'", TextView.class);
    target.tvModule2TitleName = Utils.findRequiredViewAsType(source, R.id.tv_module2TitleName, "field 'tvModule2TitleName'", TextView.class);
    target.tvModule3Value = Utils.findRequiredViewAsType(source, R.id.tv_module3Value, "field 'tvModule3Value'", TextView.class);
    target.tvModule3TitleName = Utils.findRequiredViewAsType(source, R.id.tv_module3TitleName, "field 'tvModule3TitleName'", TextView.class);
    target.tvModule4Value = Utils.findRequiredViewAsType(source, R.id.tv_module4Value, "field 'tvModule4Value'", TextView.class);
    target.tvModule4TitleName = Utils.findRequiredViewAsType(source, R.id.tv_module4TitleName, "field 'tvModule4TitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_goDetails, "field 'clGoDetails' and method 'setOnClick'");
    target.clGoDetails = Utils.castView(view, R.id.cl_goDetails, "field 'clGoDetails'", ConstraintLayout.class);
    clGoDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    // Bound as a plain View, so any view type with this id is accepted.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.rvEventNum = Utils.findRequiredViewAsType(source, R.id.rv_eventNum, "field 'rvEventNum'", RecyclerView.class);
    // The description names only the method, because this view is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'setOnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the instance field can be cleared first while the rest of unbind still
    // reaches the activity.
    EventDetailsActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field leaves the activity with no references to views from the source
    // tree.
    target.tvTitle = null;
    target.tvSetHomePageVisible = null;
    target.tvEventCycle = null;
    target.tvEventName = null;
    target.tvRefreshTime = null;
    target.tvOrderNum = null;
    target.tvPayMoneyUserNum = null;
    target.tvDynamicTitle = null;
    target.tvDynamicValue = null;
    target.mChart = null;
    target.clDetailsDateDesc = null;
    target.tvModule1Title = null;
    target.tvModule1Value = null;
    target.tvModule2Value = null;
    target.tvModule2TitleName = null;
    target.tvModule3Value = null;
    target.tvModule3TitleName = null;
    target.tvModule4Value = null;
    target.tvModule4TitleName = null;
    target.clGoDetails = null;
    target.statusBarView = null;
    target.rvEventNum = null;

    // The anonymous listeners capture the target, so removing them keeps the views from holding
    // the activity reachable; the views are then dropped too.
    tvSetHomePageVisibleView.setOnClickListener(null);
    tvSetHomePageVisibleView = null;
    tvEventCycleView.setOnClickListener(null);
    tvEventCycleView = null;
    clGoDetailsView.setOnClickListener(null);
    clGoDetailsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
