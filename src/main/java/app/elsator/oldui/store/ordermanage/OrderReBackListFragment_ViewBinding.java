/*
 * Fills OrderReBackListFragment's list and refresh-layout fields from the given root view,
 * throwing at once if either id is missing or has the wrong type. unbind nulls both fields and
 * throws if called a second time.
 */
package app.elsator.oldui.store.ordermanage;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.rvOrderList = null;
    target.srlRefresh = null;
  }
}
