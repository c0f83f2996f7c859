/*
 * Looks up the analysis screen's views in a root view, stores them in the activity's fields, and
 * sends clicks on the back, filter and sort views to the activity's onViewClicked. The constructor
 * does all the binding, and unbind undoes it. The three clickable views are also kept here so that
 * unbind can detach their listeners. Unbind works once: a second call throws because target is
 * already null.
 */
package app.elsator.ui.store.guider;

import android.view.View;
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

public class StoreGuiderAnalyseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings were already
   * cleared.
   */
  private StoreGuiderAnalyseActivity target;

  /**
   * Kept only so unbind can remove the click listener later, since the activity field is nulled
   * first.
   */
  private View ivBackView;

  private View tvFilterView;

  private View llSortView;

  @UiThread
  public StoreGuiderAnalyseActivity_ViewBinding(StoreGuiderAnalyseActivity target, View view) {
    this.target = target;

    target.viewStatus = Utils.findRequiredView(view, R.id.view_status, "field 'viewStatus'");
    // The description string names both the field and the handler, and is used in the error when
    // the id is missing from the layout.
    View view1 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view1;
    // The Butter Knife debouncing listener drops a repeat click that arrives before the first one
    // is handled, so a double tap triggers onViewClicked only once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view2, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSortname = Utils.findRequiredViewAsType(view, R.id.tv_sortname, "field 'tvSortname'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    View view3 = Utils.findRequiredView(view, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view3, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    llSortView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(view, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGuiderAnalyseActivity target = this.target;
    // The guard makes unbind fail loudly on a second call instead of dereferencing the nulled
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.ivBack = null;
    target.tvFilter = null;
    target.tvSortname = null;
    target.ivSort = null;
    target.llSort = null;
    target.rvList = null;
    target.srlRefresh = null;

    // Removing the listeners stops the views from holding anonymous listeners that still reference
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
  }
}
