/*
 * Connects GoodsDetailActivity's annotated view fields to views in the inflated layout, and routes
 * clicks on the back button and the filter label to its onViewClicked. The constructor looks up
 * each id in source and casts the view to the field's type. A required lookup fails, naming the
 * quoted field, when an id is missing or the view has another type. unbind reverses all of this:
 * it drops the target, clears every field and removes both click listeners, and it can run only
 * once.
 */
package app.elsator.ui.store.goodsmanage.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the matching field on the activity is
   * cleared separately.
   */
  private View ivBackView;

  private View tvFiltrateView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
    target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    tvFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tvGoodsname'", TextView.class);
    target.tvGoodsdes = Utils.findRequiredViewAsType(source, R.id.tv_goodsdes, "field 'tvGoodsdes'", TextView.class);
    target.tvGoodsprice = Utils.findRequiredViewAsType(source, R.id.tv_goodsprice, "field 'tvGoodsprice'", TextView.class);
    target.tvSaleroom = Utils.findRequiredViewAsType(source, R.id.tv_saleroom, "field 'tvSaleroom'", TextView.class);
    target.tvSalesvolume = Utils.findRequiredViewAsType(source, R.id.tv_salesvolume, "field 'tvSalesvolume'", TextView.class);
    target.tvRateofpin = Utils.findRequiredViewAsType(source, R.id.tv_rateofpin, "field 'tvRateofpin'", TextView.class);
    target.tvStockWarning = Utils.findRequiredViewAsType(source, R.id.tv_stockWarning, "field 'tvStockWarning'", TextView.class);
    target.tvSalesreturn = Utils.findRequiredViewAsType(source, R.id.tv_salesreturn, "field 'tvSalesreturn'", TextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    target.rvTerminal = Utils.findRequiredViewAsType(source, R.id.rv_terminal, "field 'rvTerminal'", RecyclerView.class);
    target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second unbind throws instead of touching stale views.
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFiltrate = null;
    target.ivImg = null;
    target.tvGoodsname = null;
    target.tvGoodsdes = null;
    target.tvGoodsprice = null;
    target.tvSaleroom = null;
    target.tvSalesvolume = null;
    target.tvRateofpin = null;
    target.tvStockWarning = null;
    target.tvSalesreturn = null;
    target.tvInventory = null;
    target.rvTerminal = null;
    target.nsvScroll = null;

    // Detaches the listeners from the kept view references, so the views no longer hold a callback
    // into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFiltrateView.setOnClickListener(null);
    tvFiltrateView = null;
  }
}
