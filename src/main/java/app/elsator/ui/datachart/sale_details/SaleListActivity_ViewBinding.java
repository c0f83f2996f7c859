/*
 * Binds the sale list screen's title bar, list and refresh layout into the activity's fields and
 * routes clicks on the back button and the right title to its onViewClicked. unbind later clears
 * those fields and listeners, and it may run only once.
 */
package app.elsator.ui.datachart.sale_details;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleListActivity_ViewBinding implements Unbinder {
  private SaleListActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's fields have been nulled.
   */
  private View viewBackIv;

  private View viewTitleRightTv;

  /**
   * Every view is required, so a missing id or wrong type stops binding with an exception that
   * names the field. titleLineV is bound as a plain View, so any view type fits there.
   */
  @UiThread
  public SaleListActivity_ViewBinding(SaleListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageButton.class);
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    viewTitleRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLineV = Utils.findRequiredView(source, R.id.title_line_v, "field 'titleLineV'");
    target.rvSaleList = Utils.findRequiredViewAsType(source, R.id.rv_saleList, "field 'rvSaleList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Nulls target first so a second call throws, then releases the bound views and removes both
   * click listeners, which capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SaleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.titleLineV = null;
    target.rvSaleList = null;
    target.srlRefresh = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewTitleRightTv.setOnClickListener(null);
    viewTitleRightTv = null;
  }
}
