/*
 * Connects RefundOrderDetailActivity's llContent field to the ll_content view found under the
 * given source view, and clears it on unbind.
 */
package app.elsator.ui.ordermanage.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundOrderDetailActivity_ViewBinding implements Unbinder {
    private RefundOrderDetailActivity target;

    @UiThread
    public RefundOrderDetailActivity_ViewBinding(RefundOrderDetailActivity target, View source) {
        this.target = target;

        // Fails with a message naming field 'llContent' if ll_content is absent or not a
        // LinearLayout.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundOrderDetailActivity target = this.target;
        // target is cleared after the first call, so a repeat unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
    }
}
