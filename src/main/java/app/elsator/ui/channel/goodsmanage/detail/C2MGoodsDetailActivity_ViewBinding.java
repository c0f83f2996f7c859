/*
 * Wires C2MGoodsDetailActivity's annotated fields to views in its layout and routes clicks on the
 * back button and filter label to onViewClicked. The constructor looks up each required view by id
 * and casts it to the field's type. unbind then clears those fields and detaches the two click
 * listeners, which leaves the binding unusable.
 */
package app.elsator.ui.channel.goodsmanage.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.view.AnimationCircleBar;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class C2MGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private C2MGoodsDetailActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the activity
   * fields have been nulled.
   */
  private View ivBackView;

  private View tvFiltrateView;

  @UiThread
  public C2MGoodsDetailActivity_ViewBinding(final C2MGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw if the id is missing from source, and castView
    // throws if the view is not the expected type, so a layout mismatch surfaces here at bind
    // time.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been posted through, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvTotalSales = Utils.findRequiredViewAsType(source, R.id.tv_total_sales, "field 'tvTotalSales'", TextView.class);
    target.tvGrossSales = Utils.findRequiredViewAsType(source, R.id.tv_gross_sales, "field 'tvGrossSales'", TextView.class);
    target.tvAveragePrice = Utils.findRequiredViewAsType(source, R.id.tv_average_price, "field 'tvAveragePrice'", TextView.class);
    target.rvTerminal = Utils.findRequiredViewAsType(source, R.id.rv_terminal, "field 'rvTerminal'", RecyclerView.class);
    target.acbNormal = Utils.findRequiredViewAsType(source, R.id.acb_normal, "field 'acbNormal'", AnimationCircleBar.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.acbExpand = Utils.findRequiredViewAsType(source, R.id.acb_expand, "field 'acbExpand'", AnimationCircleBar.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C2MGoodsDetailActivity target = this.target;
    // A second call fails with IllegalStateException instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.statusBarView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFiltrate = null;
    target.ivType = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvTotalSales = null;
    target.tvGrossSales = null;
    target.tvAveragePrice = null;
    target.rvTerminal = null;
    target.acbNormal = null;
    target.tvNormal = null;
    target.acbExpand = null;
    target.tvExpand = null;

    // Listeners are removed so the retained views no longer reach the activity through
    // onViewClicked.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFiltrateView.setOnClickListener(null);
    tvFiltrateView = null;
  }
}
