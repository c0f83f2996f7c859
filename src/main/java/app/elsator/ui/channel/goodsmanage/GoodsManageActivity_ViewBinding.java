/*
 * Binds the goods-management screen's views into fields of GoodsManageActivity and sends clicks on
 * four of them to its onViewClicked method. unbind undoes all of this. The constructor looks each
 * view up by resource id under the given root and casts it where the field needs a specific type.
 * It keeps the four clickable views in its own fields so that unbind can later detach their
 * listeners. unbind works once: it clears the target reference first, so a second call throws.
 */
package app.elsator.ui.channel.goodsmanage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lecho.lib.hellocharts.view.PieChartView;

public class GoodsManageActivity_ViewBinding implements Unbinder {
  private GoodsManageActivity target;

  /**
   * These four fields hold the views that carry click listeners. ll_saleNum and ll_saleroom are
   * held only here, because the activity has no field for them.
   */
  private View ivBackView;

  private View tvFiltrateView;

  private View llSaleroomView;

  private View llSaleNumView;

  @UiThread
  public GoodsManageActivity_ViewBinding(final GoodsManageActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView throws, and the quoted description names what
    // was missing.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // A single lookup serves both the ivBack field and the click listener. The view is cast for
    // the field and also kept raw in ivBackView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    // A debouncing listener drops clicks that arrive before it re-enables itself. A fast double
    // tap therefore reaches onViewClicked once.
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
    target.rvCategorydetail = Utils.findRequiredViewAsType(source, R.id.rv_categorydetail, "field 'rvCategorydetail'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.tvTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tvTotalmoney'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_saleNum, "field 'tvSaleNum'", TextView.class);
    target.tvSaleroom = Utils.findRequiredViewAsType(source, R.id.tv_saleroom, "field 'tvSaleroom'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.pcvChart = Utils.findRequiredViewAsType(source, R.id.pcv_chart, "field 'pcvChart'", PieChartView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.ivSaleNum = Utils.findRequiredViewAsType(source, R.id.iv_saleNum, "field 'ivSaleNum'", ImageView.class);
    target.ivSaleroom = Utils.findRequiredViewAsType(source, R.id.iv_saleroom, "field 'ivSaleroom'", ImageView.class);
    // This layout gets no field on the activity; it only carries a listener, so the description
    // names the method alone.
    view = Utils.findRequiredView(source, R.id.ll_saleNum, "method 'onViewClicked'");
    llSaleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_saleroom, "method 'onViewClicked'");
    llSaleroomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageActivity target = this.target;
    // The target is checked and cleared before anything else, which makes a repeated unbind fail
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the views.
    target.statusBarView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFiltrate = null;
    target.rvCategorydetail = null;
    target.srlRefresh = null;
    target.llCategory = null;
    target.tvTotalmoney = null;
    target.tvSaleNum = null;
    target.tvSaleroom = null;
    target.tvRate = null;
    target.pcvChart = null;
    target.rvCategory = null;
    target.ivSaleNum = null;
    target.ivSaleroom = null;

    // Listeners are removed through the views kept in this class, since two of them are not
    // reachable from the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFiltrateView.setOnClickListener(null);
    tvFiltrateView = null;
    llSaleNumView.setOnClickListener(null);
    llSaleNumView = null;
    llSaleroomView.setOnClickListener(null);
    llSaleroomView = null;
  }
}
