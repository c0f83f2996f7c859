/*
 * Binds WebActivity's wbWeb field to the wb_web view of its layout, failing if that view is
 * missing or is not a WebView, and nulls the field again on unbind.
 */
package app.elsator.ui.loginnew;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.wbWeb = Utils.findRequiredViewAsType(source, R.id.wb_web, "field 'wbWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // unbind works only once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbWeb = null;
  }
}
