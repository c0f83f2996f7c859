/*
 * Finds every view of the sales-ranking screen by id in the given root view and stores each one
 * into its field on the activity. It wires the back, filter, amount-tab and count-tab views to the
 * activity's onClick through listeners that debounce repeated taps. unbind nulls every field,
 * detaches each listener, and may run only once.
 */
package app.elsator.ui.activitycenter.saleranklist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityGoodsSaleRanklistActivity_ViewBinding implements Unbinder {
  private ActivityGoodsSaleRanklistActivity target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener after the
   * activity's fields are cleared.
   */
  private View filtrateView;

  private View amountView;

  private View saleNumView;

  private View backView;

  @UiThread
  public ActivityGoodsSaleRanklistActivity_ViewBinding(
      final ActivityGoodsSaleRanklistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout that lacks any of
    // these views fails as soon as the binding is created.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // This view both fills a field and takes clicks, so it is found once and then cast with
    // castView. Both uses share the same view instance.
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onClick'");
    // castView throws if the view found under this id is not a TextView.
    target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    filtrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The amount tab's container takes the clicks. Its text, arrow and underline are bound
    // separately below, because refreshSortTabs restyles them.
    view = Utils.findRequiredView(source, R.id.rl_amount, "field 'rlAmount' and method 'onClick'");
    target.rlAmount = Utils.castView(view, R.id.rl_amount, "field 'rlAmount'", RelativeLayout.class);
    amountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ivAmount = Utils.findRequiredViewAsType(source, R.id.iv_amount, "field 'ivAmount'", ImageView.class);
    // The underline is bound as a plain View, because only its visibility is changed.
    target.vAmount = Utils.findRequiredView(source, R.id.v_amount, "field 'vAmount'");
    // Found and then cast, like the filter view, since the count tab is both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.rl_saleNum, "field 'rlSaleNum' and method 'onClick'");
    target.rlSaleNum = Utils.castView(view, R.id.rl_saleNum, "field 'rlSaleNum'", RelativeLayout.class);
    saleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_saleNum, "field 'tvSaleNum'", TextView.class);
    target.ivSaleNum = Utils.findRequiredViewAsType(source, R.id.iv_saleNum, "field 'ivSaleNum'", ImageView.class);
    target.vSaleNum = Utils.findRequiredView(source, R.id.v_saleNum, "field 'vSaleNum'");
    // The back button has no field on the activity, so this binding keeps the only reference to
    // it.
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
    ActivityGoodsSaleRanklistActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.srlRefresh = null;
    target.rvList = null;
    target.tvFiltrate = null;
    target.rlAmount = null;
    target.tvAmount = null;
    target.ivAmount = null;
    target.vAmount = null;
    target.rlSaleNum = null;
    target.tvSaleNum = null;
    target.ivSaleNum = null;
    target.vSaleNum = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity after unbinding.
    filtrateView.setOnClickListener(null);
    filtrateView = null;
    amountView.setOnClickListener(null);
    amountView = null;
    saleNumView.setOnClickListener(null);
    saleNumView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
