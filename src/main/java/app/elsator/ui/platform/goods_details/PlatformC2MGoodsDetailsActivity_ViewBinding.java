/*
 * Binds the C2M goods-details activity's views for ButterKnife. The constructor finds each
 * required view by ID under source, casts it, and stores it in the activity's fields. It also
 * gives three views debounced click listeners that all forward to target.onViewClick. Those three
 * views are kept in this object's own fields so that unbind can detach their listeners after it
 * clears every activity field. unbind may be called only once, because it nulls target and a
 * second call throws.
 */
package app.elsator.ui.platform.goods_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

public class PlatformC2MGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind runs; unbind uses null here to detect a second
   * call.
   */
  private PlatformC2MGoodsDetailsActivity target;

  /**
   * The three clickable views are held here only so unbind can remove their listeners; the
   * activity may have no field for some of them.
   */
  private View viewTvFilter;

  private View viewLlTitle;

  private View viewIbtBack;

  /**
   * A missing ID or wrong view type makes findRequiredView or castView throw during binding. The
   * quoted descriptions only label the failing binding in that error.
   */
  @UiThread
  public PlatformC2MGoodsDetailsActivity_ViewBinding(final PlatformC2MGoodsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is fetched once as a plain View and then cast, so the same instance gets both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    viewTvFilter = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap on the
    // filter reaches onViewClick only once. onViewClick must check v's ID, because it serves all
    // three listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goodsPic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice, "field 'tvGoodsPrice'", TextView.class);
    target.tvSaleAmount = Utils.findRequiredViewAsType(source, R.id.tv_saleAmount, "field 'tvSaleAmount'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_saleNum, "field 'tvSaleNum'", TextView.class);
    target.tvCommissionTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_commissionTotalValue, "field 'tvCommissionTotalValue'", TextView.class);
    target.tvGoodsBand = Utils.findRequiredViewAsType(source, R.id.tv_goodsBand, "field 'tvGoodsBand'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goodsType, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsCommission = Utils.findRequiredViewAsType(source, R.id.tv_goodsCommission, "field 'tvGoodsCommission'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'mChart'", LineChart.class);
    target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
    // The title layout shares the same onViewClick handler as the filter and back views.
    view = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle' and method 'onViewClick'");
    target.llTitle = Utils.castView(view, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    viewLlTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_addTime, "field 'tvAddTime'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stockNum, "field 'tvStockNum'", TextView.class);
    target.tvSalesRate = Utils.findRequiredViewAsType(source, R.id.tv_salesRate, "field 'tvSalesRate'", TextView.class);
    target.llSaleTrend = Utils.findRequiredViewAsType(source, R.id.ll_saleTrend, "field 'llSaleTrend'", LinearLayout.class);
    // The back button has a method binding but no field, so it is not cast and is kept only in
    // viewIbtBack.
    view = Utils.findRequiredView(source, R.id.ibt_back, "method 'onViewClick'");
    viewIbtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its views can still be
    // cleared below.
    PlatformC2MGoodsDetailsActivity target = this.target;
    // Binding again requires a new binding object; this one cannot be reused once it is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references, and any later access to them
    // will fail fast with a NullPointerException.
    target.tvTitle = null;
    target.tvFilter = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvSaleAmount = null;
    target.tvSaleNum = null;
    target.tvCommissionTotalValue = null;
    target.tvGoodsBand = null;
    target.tvGoodsType = null;
    target.tvGoodsCommission = null;
    target.mChart = null;
    target.ivPull = null;
    target.llTitle = null;
    target.tvAddTime = null;
    target.tvStockNum = null;
    target.tvSalesRate = null;
    target.llSaleTrend = null;

    // Removing the listeners breaks the link from each view back to the activity, because every
    // anonymous listener captures target.
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;
    viewLlTitle.setOnClickListener(null);
    viewLlTitle = null;
    viewIbtBack.setOnClickListener(null);
    viewIbtBack = null;
  }
}
