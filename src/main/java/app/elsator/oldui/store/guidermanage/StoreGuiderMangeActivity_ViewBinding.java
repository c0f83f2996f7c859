/*
 * Connects StoreGuiderMangeActivity's annotated fields and click handler to views inside the given
 * source view. The constructor looks up six required views and routes clicks on the back button
 * and rank header to onViewClicked, and unbind undoes all of it. Both click views are kept in
 * fields so that unbind can remove their listeners.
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

public class StoreGuiderMangeActivity_ViewBinding implements Unbinder {
  private StoreGuiderMangeActivity target;

  private View viewIvBack;

  private View viewLayoutRank;

  @UiThread
  public StoreGuiderMangeActivity_ViewBinding(final StoreGuiderMangeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or of the
    // wrong type, so a layout mismatch surfaces at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.txt_type_name = Utils.findRequiredViewAsType(source, R.id.txt_type_name, "field 'txt_type_name'", TextView.class);
    target.img_type = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_List, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.view_translucent = Utils.findRequiredView(source, R.id.view_translucent, "field 'view_translucent'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rank, "method 'onViewClicked'");
    viewLayoutRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGuiderMangeActivity target = this.target;
    // Unbinding twice is an error; target is cleared first so that a second call reaches this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.txt_type_name = null;
    target.img_type = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.view_translucent = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutRank.setOnClickListener(null);
    viewLayoutRank = null;
  }
}
