/*
 * Finds the screen's refresh layout and list by id in the given root view and stores them into the
 * activity's fields. It routes back-button clicks to the activity's onClick through a listener
 * that debounces repeated taps. unbind undoes both, and it may run only once.
 */
package app.elsator.ui.activitycenter.inventorywarning;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InventoryWarningActivity_ViewBinding implements Unbinder {
  private InventoryWarningActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View backView;

  @UiThread
  public InventoryWarningActivity_ViewBinding(final InventoryWarningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here instead of later.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryWarningActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
