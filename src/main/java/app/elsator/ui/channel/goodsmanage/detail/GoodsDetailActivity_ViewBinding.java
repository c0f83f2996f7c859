/*
 * Connects GoodsDetailActivity's annotated view fields to the views found under a source view, and
 * sends clicks on four of them to its onViewClicked. The constructor looks up each id; the
 * required lookups fail when no view with that id exists. The four clickable views are also kept
 * in this object's own fields. unbind nulls the activity's fields first, then uses the kept views
 * to remove their click listeners, and can run only once.
 */
package app.elsator.ui.channel.goodsmanage.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. It is also the marker that makes a second unbind call fail.
   */
  private GoodsDetailActivity target;

  /**
   * Kept apart from the target's fields because unbind clears those first and still needs these
   * views to remove the listeners.
   */
  private View viewIvBack;

  private View viewTvFiltrate;

  private View viewLlSaleAmount;

  private View viewLlSaleNum;

  /**
   * Marked UiThread: it touches views and sets listeners, so it must be called on the main thread.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // The description names both the field and the click method, so a lookup failure message
    // points at both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    viewIvBack = view;
    // Butterknife's debouncing listener drops further clicks in quick succession. Every wired view
    // goes to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click binding are looked up and cast to the field's type in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
    target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    viewTvFiltrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvTotalSales = Utils.findRequiredViewAsType(source, R.id.tv_total_sales, "field 'tvTotalSales'", TextView.class);
    target.tvGrossSales = Utils.findRequiredViewAsType(source, R.id.tv_gross_sales, "field 'tvGrossSales'", TextView.class);
    target.tvAveragePrice = Utils.findRequiredViewAsType(source, R.id.tv_average_price, "field 'tvAveragePrice'", TextView.class);
    target.llBaseinfo = Utils.findRequiredViewAsType(source, R.id.ll_baseinfo, "field 'llBaseinfo'", LinearLayout.class);
    target.tvTotalSpread = Utils.findRequiredViewAsType(source, R.id.tv_total_spread, "field 'tvTotalSpread'", TextView.class);
    target.tvSalesreturn = Utils.findRequiredViewAsType(source, R.id.tv_salesreturn, "field 'tvSalesreturn'", TextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.tvSaleAmount = Utils.findRequiredViewAsType(source, R.id.tv_saleAmount, "field 'tvSaleAmount'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_saleNum, "field 'tvSaleNum'", TextView.class);
    target.llC2minfo = Utils.findRequiredViewAsType(source, R.id.ll_c2minfo, "field 'llC2minfo'", LinearLayout.class);
    target.ctTab = Utils.findRequiredViewAsType(source, R.id.ct_tab, "field 'ctTab'", CommonTabLayout.class);
    target.rvTerminal = Utils.findRequiredViewAsType(source, R.id.rv_terminal, "field 'rvTerminal'", RecyclerView.class);
    target.rlSelldetailOnline = Utils.findRequiredViewAsType(source, R.id.rl_selldetail_online, "field 'rlSelldetailOnline'", LinearLayout.class);
    target.ivSaleNum = Utils.findRequiredViewAsType(source, R.id.iv_saleNum, "field 'ivSaleNum'", ImageView.class);
    // Only the row layouts ll_saleNum and ll_saleAmount are clickable. The image and text views
    // inside them are just bound as fields.
    view = Utils.findRequiredView(source, R.id.ll_saleNum, "field 'llSaleNum' and method 'onViewClicked'");
    target.llSaleNum = Utils.castView(view, R.id.ll_saleNum, "field 'llSaleNum'", LinearLayout.class);
    viewLlSaleNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSaleAmount = Utils.findRequiredViewAsType(source, R.id.iv_saleAmount, "field 'ivSaleAmount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_saleAmount, "field 'llSaleAmount' and method 'onViewClicked'");
    target.llSaleAmount = Utils.castView(view, R.id.ll_saleAmount, "field 'llSaleAmount'", LinearLayout.class);
    viewLlSaleAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'rvStore'", RecyclerView.class);
    target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call throws instead of clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFiltrate = null;
    target.ivGoodsPic = null;
    target.ivType = null;
    target.tvGoodsName = null;
    target.tvUnit = null;
    target.tvGoodsPrice = null;
    target.tvTotalSales = null;
    target.tvGrossSales = null;
    target.tvAveragePrice = null;
    target.llBaseinfo = null;
    target.tvTotalSpread = null;
    target.tvSalesreturn = null;
    target.tvInventory = null;
    target.tvStorename = null;
    target.tvSaleAmount = null;
    target.tvSaleNum = null;
    target.llC2minfo = null;
    target.ctTab = null;
    target.rvTerminal = null;
    target.rlSelldetailOnline = null;
    target.ivSaleNum = null;
    target.llSaleNum = null;
    target.ivSaleAmount = null;
    target.llSaleAmount = null;
    target.rvStore = null;
    target.nsvScroll = null;

    // Listeners are removed through the saved views, because the target's fields were nulled
    // above. These fields are then nulled as well.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvFiltrate.setOnClickListener(null);
    viewTvFiltrate = null;
    viewLlSaleNum.setOnClickListener(null);
    viewLlSaleNum = null;
    viewLlSaleAmount.setOnClickListener(null);
    viewLlSaleAmount = null;
  }
}
