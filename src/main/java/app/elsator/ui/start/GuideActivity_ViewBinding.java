/*
 * Binds GuideActivity's viewPager field to the view_pager view in the given hierarchy and nulls
 * the field on unbind. A second unbind throws, because the target reference is already cleared.
 */
package app.elsator.ui.start;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Throws when view_pager is missing or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
