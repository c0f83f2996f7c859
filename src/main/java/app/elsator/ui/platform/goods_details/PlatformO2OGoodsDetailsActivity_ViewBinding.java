/*
 * Binds the O2O goods-details activity's views for ButterKnife. The constructor finds each
 * required view by ID under source, casts it to the declared type, and stores it in the activity's
 * fields. It gives five views debounced click listeners that all call target.onViewClick, and
 * records those five views here. unbind then nulls every activity field and detaches the five
 * listeners. It works only once, because target is nulled on the first call and a later call
 * throws IllegalStateException.
 */
package app.elsator.ui.platform.goods_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

public class PlatformO2OGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; unbind relies on a null value here to reject a repeated call.
   */
  private PlatformO2OGoodsDetailsActivity target;

  /**
   * The view with ID tv_add is tracked here even though the activity stores it in its tvFilter
   * field.
   */
  private View viewTvAdd;

  private View viewTvOnline;

  private View viewTvOffline;

  private View viewLlSearchStoreSale;

  private View viewIbtBack;

  /**
   * Every lookup is required, so a layout without any of these IDs makes binding throw instead of
   * leaving a field null.
   */
  @UiThread
  public PlatformO2OGoodsDetailsActivity_ViewBinding(final PlatformO2OGoodsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The tv_add view is assigned to target.tvFilter, so the code names the field and the ID
    // differently; renaming either one means updating both this line and the cast.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvFilter' and method 'onViewClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_add, "field 'tvFilter'", TextView.class);
    viewTvAdd = view;
    // Each click path is wrapped in DebouncingOnClickListener, so rapid repeated taps produce one
    // onViewClick call. onViewClick must branch on v's ID, because five views share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goodsPic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goodsAmount, "field 'tvGoodsAmount'", TextView.class);
    target.tvGoodsSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsSaleNum, "field 'tvGoodsSaleNum'", TextView.class);
    target.tvMovableSalesRate = Utils.findRequiredViewAsType(source, R.id.tv_movableSalesRate, "field 'tvMovableSalesRate'", TextView.class);
    target.tvPromotionsCount = Utils.findRequiredViewAsType(source, R.id.tv_promotionsCount, "field 'tvPromotionsCount'", TextView.class);
    target.tvReturnGoods = Utils.findRequiredViewAsType(source, R.id.tv_returnGoods, "field 'tvReturnGoods'", TextView.class);
    target.tvGoodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goodsStock, "field 'tvGoodsStock'", TextView.class);
    // The online and offline views are bound the same way, as fields that also carry clicks;
    // onViewClick receives whichever view was tapped.
    view = Utils.findRequiredView(source, R.id.tv_online, "field 'tvOnline' and method 'onViewClick'");
    target.tvOnline = Utils.castView(view, R.id.tv_online, "field 'tvOnline'", TextView.class);
    viewTvOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline, "field 'tvOffline' and method 'onViewClick'");
    target.tvOffline = Utils.castView(view, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    viewTvOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The RecyclerView and the other non-clickable views are field-only bindings, so unbind only
    // nulls them and has no listener to remove.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'mChart'", LineChart.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_addTime, "field 'tvAddTime'", TextView.class);
    target.tvAddTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_addTimeTitle, "field 'tvAddTimeTitle'", TextView.class);
    // The store-sale search layout is the only clickable LinearLayout here, and it is cast before
    // its listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_searchStoreSale, "field 'llSearchStoreSale' and method 'onViewClick'");
    target.llSearchStoreSale = Utils.castView(view, R.id.ll_searchStoreSale, "field 'llSearchStoreSale'", LinearLayout.class);
    viewLlSearchStoreSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llSaleTrend = Utils.findRequiredViewAsType(source, R.id.ll_saleTrend, "field 'llSaleTrend'", LinearLayout.class);
    // The back button is bound only for its click, so there is no activity field for it and unbind
    // clears only viewIbtBack.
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
    // The local copy keeps the activity reachable for the field clearing after this.target is
    // nulled.
    PlatformO2OGoodsDetailsActivity target = this.target;
    // This guard makes a second unbind fail instead of silently nulling fields on an activity that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, including tvFilter for the tv_add view; a
    // field added to one list must be added to the other.
    target.tvTitle = null;
    target.tvFilter = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsAmount = null;
    target.tvGoodsSaleNum = null;
    target.tvMovableSalesRate = null;
    target.tvPromotionsCount = null;
    target.tvReturnGoods = null;
    target.tvGoodsStock = null;
    target.tvOnline = null;
    target.tvOffline = null;
    target.rvList = null;
    target.rlTitle = null;
    target.mChart = null;
    target.tvAddTime = null;
    target.tvAddTimeTitle = null;
    target.llSearchStoreSale = null;
    target.llSaleTrend = null;

    // Detaching the five listeners matters because each anonymous listener holds target, and views
    // that outlive the activity would otherwise keep it alive.
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvOnline.setOnClickListener(null);
    viewTvOnline = null;
    viewTvOffline.setOnClickListener(null);
    viewTvOffline = null;
    viewLlSearchStoreSale.setOnClickListener(null);
    viewLlSearchStoreSale = null;
    viewIbtBack.setOnClickListener(null);
    viewIbtBack = null;
  }
}
