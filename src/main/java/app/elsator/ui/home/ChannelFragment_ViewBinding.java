/*
 * Connects ChannelFragment to its layout. The constructor looks up the tab bar and the pager by
 * id, casts them and stores them in the fragment's fields. unbind clears those fields and may run
 * only once.
 */
package app.elsator.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.elsator.view.NoScrollViewPager;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

public class ChannelFragment_ViewBinding implements Unbinder {
  private ChannelFragment target;

  @UiThread
  public ChannelFragment_ViewBinding(ChannelFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or not of the given type; the quoted text names the field in
    // that message.
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tablayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.nsvViewpager = Utils.findRequiredViewAsType(source, R.id.ncv_content, "field 'nsvViewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelFragment target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here and never touches
    // the released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.nsvViewpager = null;
  }
}
