/*
 * Connects the list fragment to its layout by finding the refresh layout and the RecyclerView by
 * id and storing them in the fragment's fields. unbind nulls both fields and the target, and
 * throws if called a second time. After unbind the fragment's srlRefresh is null, which its null
 * checks on that field allow for.
 */
package app.elsator.ui.activitycenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCenterListFragment_ViewBinding implements Unbinder {
    private ActivityCenterListFragment target;

    @UiThread
    public ActivityCenterListFragment_ViewBinding(ActivityCenterListFragment target, View source) {
        this.target = target;

        // A missing id throws at once, naming the field that could not be bound.
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityCenterListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRefresh = null;
        target.rvList = null;
    }
}
