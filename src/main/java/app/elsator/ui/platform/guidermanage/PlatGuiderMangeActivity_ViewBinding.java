/*
 * Connects a PlatGuiderMangeActivity to its layout. The constructor looks up six views by id and
 * stores them in the activity's fields. It also routes clicks on the back button and on the rank
 * layout to onViewClicked through debouncing listeners. unbind reverses all of this by nulling the
 * fields and detaching both listeners, and it can succeed only once per binding.
 */
package app.elsator.ui.platform.guidermanage;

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

public class PlatGuiderMangeActivity_ViewBinding implements Unbinder {
  private PlatGuiderMangeActivity target;

  /**
   * Kept so unbind can remove the click listener attached to the back button.
   */
  private View backView;

  /**
   * Kept so unbind can remove the click listener attached to the rank layout.
   */
  private View rankView;

  @UiThread
  public PlatGuiderMangeActivity_ViewBinding(final PlatGuiderMangeActivity target, View source) {
    this.target = target;

    // The quoted text names the field in ButterKnife's error message when the id is absent from
    // the layout or the view has the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.txt_type_name = Utils.findRequiredViewAsType(source, R.id.txt_type_name, "field 'txt_type_name'", TextView.class);
    target.img_type = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_List, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.view_translucent= Utils.findRequiredView(source, R.id.view_translucent, "field 'view_translucent'");
    View view;
    // Both click targets share the activity's onViewClicked, which tells them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rank, "method 'onViewClicked'");
    rankView = view;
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
    PlatGuiderMangeActivity target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title=null;
    target.txt_type_name=null;
    target.img_type=null;
    target.rvList = null;
    target.srlRefresh = null;
    target.view_translucent=null;

    // The listeners capture the activity, so they are cleared before the view references are
    // dropped; otherwise the views would keep holding the activity.
    backView.setOnClickListener(null);
    backView = null;
    rankView.setOnClickListener(null);
    rankView = null;
  }
}
