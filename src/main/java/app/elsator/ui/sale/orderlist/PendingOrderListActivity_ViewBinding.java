/*
 * Looks up the activity's views by id, stores them in its fields and sends back-button clicks to
 * onViewClicked through a debouncing listener. unbind clears those fields and removes the
 * listener, and it can run only once per binding.
 */
package app.elsator.ui.sale.orderlist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PendingOrderListActivity_ViewBinding implements Unbinder {
  private PendingOrderListActivity target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View backButtonView;

  @UiThread
  public PendingOrderListActivity_ViewBinding(PendingOrderListActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent from the layout; the description names the field and method in
    // the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ctTab = Utils.findRequiredViewAsType(source, R.id.ct_tab, "field 'ctTab'", CommonTabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingOrderListActivity target = this.target;
    // target is nulled right after this check, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ctTab = null;
    target.rvList = null;
    target.srlRefresh = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
