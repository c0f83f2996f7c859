/*
 * Connects the three annotated view fields of GoalAnalysisActivity to views found by id under a
 * source view, and clears them again on unbind.
 */
package app.elsator.ui.channel.goal_analysis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.view.AnimationCircleBar;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoalAnalysisActivity_ViewBinding implements Unbinder {
  private GoalAnalysisActivity target;

  @UiThread
  public GoalAnalysisActivity_ViewBinding(GoalAnalysisActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has another type, so a layout without
    // these ids breaks at construction.
    target.mAnimateCircle = Utils.findRequiredViewAsType(source, R.id.acb_salePercent, "field 'mAnimateCircle'", AnimationCircleBar.class);
    target.rvProgressList = Utils.findRequiredViewAsType(source, R.id.rv_progressList, "field 'rvProgressList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalAnalysisActivity target = this.target;
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.mAnimateCircle = null;
    target.rvProgressList = null;
    target.smartRefreshLayout = null;
  }
}
