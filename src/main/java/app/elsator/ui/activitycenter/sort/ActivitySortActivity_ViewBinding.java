/*
 * Binds ActivitySortActivity to its layout for ButterKnife. The constructor finds the required
 * RecyclerView and the back and save buttons in source, assigns the list to the activity, and
 * routes both buttons' clicks to the activity's onClick. unbind reverses this once.
 */
package app.elsator.ui.activitycenter.sort;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivitySortActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses it to detect a repeated call.
     */
    private ActivitySortActivity target;

    private View backView;
    private View saveView;

    @UiThread
    public ActivitySortActivity_ViewBinding(ActivitySortActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the given description if the id is missing from the
        // layout or has the wrong type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        backView = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
        // The debouncing listener drops rapid repeat taps before forwarding the clicked view to
        // onClick, which switches on its id.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        saveView = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitySortActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call fail at the check above.
        this.target = null;

        target.rvList = null;

        // Listeners are removed before the references are dropped, so the buttons no longer call
        // into the activity.
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
