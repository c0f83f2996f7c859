/*
 * Binds the shop guide detail screen's views into the activity's fields and sends clicks on the
 * back button and the rank layout to the activity's onViewClicked. The constructor binds
 * everything, and unbind clears the fields and listeners exactly once. A second call throws.
 */
package app.elsator.ui.store.guidermanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreGuideDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private StoreGuideDetailActivity target;

  /**
   * Kept only so unbind can detach the listener, because these views have no activity field.
   */
  private View ivBackView;

  private View layoutRankView;

  @UiThread
  public StoreGuideDetailActivity_ViewBinding(StoreGuideDetailActivity target, View view) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.txt_type_name = Utils.findRequiredViewAsType(view, R.id.txt_type_name, "field 'txt_type_name'", TextView.class);
    target.img_type = Utils.findRequiredViewAsType(view, R.id.img_type, "field 'img_type'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(view, R.id.rv_List, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(view, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.view_translucent = Utils.findRequiredView(view, R.id.view_translucent, "field 'view_translucent'");
    // Only the click handler is bound for this view, so the activity gets no field for it.
    View view1 = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view1;
    // Repeat clicks arriving before the first one is handled are dropped, so a double tap does not
    // open and then close the popup.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.layout_rank, "method 'onViewClicked'");
    layoutRankView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGuideDetailActivity target = this.target;
    // The guard makes a second unbind fail with a clear message instead of a null dereference
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.txt_type_name = null;
    target.img_type = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.view_translucent = null;

    // The listeners reference the activity, so they are removed before the view references are
    // dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutRankView.setOnClickListener(null);
    layoutRankView = null;
  }
}
