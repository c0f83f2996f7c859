/*
 * Binds AboutActivity's title and web view fields by id and attaches a debounced click listener on
 * the back view that calls onViewClicked. unbind clears those fields and the listener, and it may
 * run only once.
 */
package app.elsator.ui.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding
implements Unbinder {
    private AboutActivity target;
    /**
     * The back view has no field on the activity, so it is kept here for unbind to detach its
     * listener.
     */
    private View backView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity aboutActivity, View view) {
        this.target = aboutActivity;
        aboutActivity.titleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'titleTv'", TextView.class);
        aboutActivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
        // The message names only the method because this view is bound to a click handler, not to
        // a field.
        View clickView = Utils.findRequiredView(view, R.id.back_iv, "method 'onViewClicked'");
        this.backView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                aboutActivity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity aboutActivity = this.target;
        // A null target means unbind has already run, so a repeat call throws.
        if (aboutActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        aboutActivity.titleTv = null;
        aboutActivity.webView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }

}
