/*
 * Connects RoleChoicesActivity's annotated fields and close-button click to the views in its
 * inflated layout, and clears them again on unbind. The constructor looks up ib_close and rv_list
 * in source and throws if either is missing or of the wrong type. It routes close-button clicks to
 * onViewClicked through a debouncing listener. unbind may run only once.
 */
package app.elsator.ui.loginnew;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RoleChoicesActivity_ViewBinding implements Unbinder {
  private RoleChoicesActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target's own field has been
   * nulled.
   */
  private View ibCloseView;

  @UiThread
  public RoleChoicesActivity_ViewBinding(final RoleChoicesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleChoicesActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.rvList = null;

    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
