/*
 * Connects ShopListActivity's annotated fields and click method to the views under a layout root,
 * and undoes this in unbind. The constructor finds each required id, casts it to the field's type
 * and assigns it. For the back button and the two sort buttons it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked. It keeps those three views so that
 * unbind can detach their listeners after clearing the target's fields.
 */
package app.elsator.ui.platform.map.shoplist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.view.DrawableCenterButton;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  private View ivBackView;

  private View dcbShopcountView;

  private View dcbTimeView;

  @UiThread
  public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception that is thrown when the id is missing
    // from the layout or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap on a sort
    // button flips its tag and sends a request only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFiltrate = Utils.findRequiredViewAsType(source, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dcb_shopcount, "field 'dcbShopcount' and method 'onViewClicked'");
    target.dcbShopcount = Utils.castView(view, R.id.dcb_shopcount, "field 'dcbShopcount'", DrawableCenterButton.class);
    dcbShopcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dcb_time, "field 'dcbTime' and method 'onViewClicked'");
    target.dcbTime = Utils.castView(view, R.id.dcb_time, "field 'dcbTime'", DrawableCenterButton.class);
    dcbTimeView = view;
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
    ShopListActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFiltrate = null;
    target.rvList = null;
    target.dcbShopcount = null;
    target.dcbTime = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    dcbShopcountView.setOnClickListener(null);
    dcbShopcountView = null;
    dcbTimeView.setOnClickListener(null);
    dcbTimeView = null;
  }
}
