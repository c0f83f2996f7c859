/*
 * Binds StoreGuideDetailActivity's six annotated fields to views found under source, and routes
 * clicks on the back button and the rank row to onViewClicked. Each lookup goes through Butter
 * Knife's Utils, which fails when a required id is missing or has the wrong type. The two click
 * views are kept in fields only so unbind can detach their listeners. unbind clears every field
 * and listener, and it throws if called a second time.
 */
package app.elsator.oldui.store.guidermanage;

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
  private StoreGuideDetailActivity target;

  private View backView;

  private View rankView;

  @UiThread
  public StoreGuideDetailActivity_ViewBinding(final StoreGuideDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.txt_type_name = Utils.findRequiredViewAsType(source, R.id.txt_type_name, "field 'txt_type_name'", TextView.class);
    target.img_type = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_List, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // The overlay is bound as a plain View, so no cast is needed.
    target.view_translucent = Utils.findRequiredView(source, R.id.view_translucent, "field 'view_translucent'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rank row has no field of its own. onViewClicked receives it and uses it as the popup's
    // drop-down anchor.
    view = Utils.findRequiredView(source, R.id.layout_rank, "method 'onViewClicked'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is set to null before the fields are cleared, so a repeated unbind throws instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreGuideDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.txt_type_name = null;
    target.img_type = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.view_translucent = null;

    backView.setOnClickListener(null);
    backView = null;
    rankView.setOnClickListener(null);
    rankView = null;
  }
}
