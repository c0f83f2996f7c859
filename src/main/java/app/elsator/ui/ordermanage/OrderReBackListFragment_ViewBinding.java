/*
 * Connects OrderReBackListFragment's two annotated fields to views found by id in the given root,
 * failing if either view is missing or of another type. unbind clears both fields and forgets the
 * fragment.
 */
package app.elsator.ui.ordermanage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderReBackListFragment_ViewBinding implements Unbinder {
    private OrderReBackListFragment target;

    @UiThread
    public OrderReBackListFragment_ViewBinding(OrderReBackListFragment target, View source) {
        this.target = target;

        target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_orderList, "field 'rvOrderList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderReBackListFragment target = this.target;
        // A second unbind call throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderList = null;
        target.srlRefresh = null;
    }
}
