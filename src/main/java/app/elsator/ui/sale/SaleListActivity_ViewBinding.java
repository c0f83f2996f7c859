/*
 * Binds SaleListActivity's view fields to the views found in source and routes clicks on the back
 * button, the title selector and the filter text to onViewClicked. The lookups throw if a required
 * view is missing or has the wrong type. The three clicked views are also kept here so unbind can
 * detach their listeners. unbind nulls every bound field and may run only once.
 */
package app.elsator.ui.sale;

import android.view.View;
import android.widget.ImageButton;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleListActivity_ViewBinding implements Unbinder {
  private SaleListActivity target;

  private View ivBackView;

  private View chartNameView;

  private View filtrateView;

  @UiThread
  public SaleListActivity_ViewBinding(final SaleListActivity target, View source) {
    this.target = target;

    View view;
    // rlTitle is the anchor for the channel popup and statusBarView is resized in init, so both
    // must exist in the layout.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChartName = Utils.findRequiredViewAsType(source, R.id.tv_chartName, "field 'tvChartName'", TextView.class);
    target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_chartName, "field 'llChartTitleName' and method 'onViewClicked'");
    target.llChartTitleName = Utils.castView(view, R.id.ll_chartName, "field 'llChartTitleName'", LinearLayout.class);
    chartNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
    target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    filtrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleListActivity target = this.target;
    // A second call finds target already null and throws, so each binding is unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.statusBarView = null;
    target.ivBack = null;
    target.tvChartName = null;
    target.ivPull = null;
    target.llChartTitleName = null;
    target.tvFiltrate = null;
    target.rvList = null;
    target.srlRefresh = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, which they reach
    // through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    chartNameView.setOnClickListener(null);
    chartNameView = null;
    filtrateView.setOnClickListener(null);
    filtrateView = null;
  }
}
