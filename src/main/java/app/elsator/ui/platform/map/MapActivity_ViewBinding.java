/*
 * Connects MapActivity's view fields to the views found inside the given source view by resource
 * id, and sends clicks on five of those views to target.onViewClicked. The constructor fills every
 * field and attaches the listeners, so the activity may use its fields only after construction.
 * unbind reverses this: it nulls the fields, detaches each listener and drops the stored views. A
 * second call to unbind throws IllegalStateException. The five clickable views are kept in this
 * class's own fields so unbind can reach them, including the two layouts that have no field on the
 * activity.
 */
package app.elsator.ui.platform.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are being filled; unbind sets this to null, and that null is what marks
   * the bindings as already cleared.
   */
  private MapActivity target;

  /**
   * Clickable views are stored here, apart from the activity's fields, because unbind needs them
   * to remove the listeners; the two layout-only views exist nowhere else.
   */
  private View ivBackView;

  private View tvFilterView;

  private View llChartNameView;

  private View llStoreTotalNumView;

  private View llRateView;

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    target.tvChartName = Utils.findRequiredViewAsType(source, R.id.tv_chartName, "field 'tvChartName'", TextView.class);
    target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
    View view;
    // One lookup serves both the typed field and the click listener, so the cast view and the
    // listened view are always the same object.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener drops further clicks that come in quick succession, so a fast double
    // tap reaches onViewClicked once; every listener here shares that one handler, which tells the
    // views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewBg is bound as a plain View with no type check, unlike the typed lookups around it.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.clChartHead = Utils.findRequiredViewAsType(source, R.id.cl_chartHead, "field 'clChartHead'", ConstraintLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_chartName, "field 'llChartTitleName' and method 'onViewClicked'");
    target.llChartTitleName = Utils.castView(view, R.id.ll_chartName, "field 'llChartTitleName'", LinearLayout.class);
    llChartNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myMapView = Utils.findRequiredViewAsType(source, R.id.myMapView, "field 'myMapView'", MyMapView.class);
    target.tvProvinceName = Utils.findRequiredViewAsType(source, R.id.tv_provinceName, "field 'tvProvinceName'", TextView.class);
    target.tvStoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_storeInfo, "field 'tvStoreInfo'", TextView.class);
    target.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_storeNum, "field 'tvStoreNum'", TextView.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_listTitle, "field 'tvListTitle'", TextView.class);
    target.ivStoreNum = Utils.findRequiredViewAsType(source, R.id.iv_storeNum, "field 'ivStoreNum'", ImageView.class);
    target.ivRate = Utils.findRequiredViewAsType(source, R.id.iv_rate, "field 'ivRate'", ImageView.class);
    target.tvStoreNumName = Utils.findRequiredViewAsType(source, R.id.tv_storeNumName, "field 'tvStoreNumName'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rateName, "field 'tvRate'", TextView.class);
    // This layout and ll_rate have no field on the activity; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_storeTotalNum, "method 'onViewClicked'");
    llStoreTotalNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate, "method 'onViewClicked'");
    llRateView = view;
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
    MapActivity target = this.target;
    // Refuses a second unbind, since the stored views are already null and detaching their
    // listeners would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's fields are reset, so a later call hits the guard
    // above.
    this.target = null;

    target.tvChartName = null;
    target.ivPull = null;
    target.ivBack = null;
    target.tvFilter = null;
    target.viewBg = null;
    target.clChartHead = null;
    target.rvList = null;
    target.llChartTitleName = null;
    target.myMapView = null;
    target.tvProvinceName = null;
    target.tvStoreInfo = null;
    target.tvStoreNum = null;
    target.tvListTitle = null;
    target.ivStoreNum = null;
    target.ivRate = null;
    target.tvStoreNumName = null;
    target.tvRate = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    llChartNameView.setOnClickListener(null);
    llChartNameView = null;
    llStoreTotalNumView.setOnClickListener(null);
    llStoreTotalNumView = null;
    llRateView.setOnClickListener(null);
    llRateView = null;
  }
}
