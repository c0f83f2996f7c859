/*
 * Binds the activity's annotated fields to views in its layout and sends back and filter taps to
 * onViewClicked. The constructor looks up each view by id, fails if it is missing, and keeps the
 * two clickable views so their listeners can be removed later. unbind clears the fields and those
 * listeners, and works only once.
 */
package app.elsator.ui.channel.goodsmanage.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.elsator.view.scrollablepanel.ScrollablePanel;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StandardGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it doubles as the already-unbound flag.
   */
  private StandardGoodsDetailActivity target;

  private View ivBackView;

  private View tvFiltrateView;

  @UiThread
  public StandardGoodsDetailActivity_ViewBinding(final StandardGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    // Kept only so that unbind can detach the listener from this view.
    ivBackView = view;
    // The debouncing listener ignores a further click that arrives before the first is dispatched,
    // which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound the same way as the back button and sent to the same handler, which tells the two
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
    target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    tvFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvTotalSales = Utils.findRequiredViewAsType(source, R.id.tv_total_sales, "field 'tvTotalSales'", TextView.class);
    target.tvGrossSales = Utils.findRequiredViewAsType(source, R.id.tv_gross_sales, "field 'tvGrossSales'", TextView.class);
    target.tvAveragePrice = Utils.findRequiredViewAsType(source, R.id.tv_average_price, "field 'tvAveragePrice'", TextView.class);
    target.scrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollablePanel'", ScrollablePanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardGoodsDetailActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the check above.
    this.target = null;

    target.llContent = null;
    target.statusBarView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFiltrate = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvTotalSales = null;
    target.tvGrossSales = null;
    target.tvAveragePrice = null;
    target.scrollablePanel = null;

    // Detaches the click listeners before dropping the references, so the views no longer call
    // back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFiltrateView.setOnClickListener(null);
    tvFiltrateView = null;
  }
}
