/*
 * Butter Knife binding for StoreGuiderMangeActivity. The constructor looks up each bound id in the
 * source view, assigns it to the matching activity field, and attaches debounced click listeners
 * to the back button and the rank header, both of which call onViewClicked. unbind reverses this
 * by nulling the fields and detaching the listeners, and it can succeed only once per binding.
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

public class StoreGuiderMangeActivity_ViewBinding implements Unbinder {
  private StoreGuiderMangeActivity target;

  /**
   * The clicked views are kept so unbind can remove the listeners from those same views.
   */
  private View viewIvBack;

  private View viewLayoutRank;

  @UiThread
  public StoreGuiderMangeActivity_ViewBinding(final StoreGuiderMangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the quoted field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.txt_type_name = Utils.findRequiredViewAsType(source, R.id.txt_type_name, "field 'txt_type_name'", TextView.class);
    target.img_type = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_List, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.view_translucent = Utils.findRequiredView(source, R.id.view_translucent, "field 'view_translucent'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not toggle the popup
    // twice.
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
    // A second unbind fails here because the first one already set target to null.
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
