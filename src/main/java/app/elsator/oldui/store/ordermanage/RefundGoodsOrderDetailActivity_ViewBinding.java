/*
 * Looks up the view with id ll_content in the source view, stores it as a LinearLayout in the
 * target activity's llContent field, and clears that field again on unbind.
 */
package app.elsator.oldui.store.ordermanage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundGoodsOrderDetailActivity_ViewBinding implements Unbinder {
  private RefundGoodsOrderDetailActivity target;

  @UiThread
  public RefundGoodsOrderDetailActivity_ViewBinding(RefundGoodsOrderDetailActivity target,
      View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundGoodsOrderDetailActivity target = this.target;
    // A second unbind throws, because the first call has already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
  }
}
