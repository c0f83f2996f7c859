/*
 * Connects the activity's annotated fields to views in the inflated layout and routes taps on the
 * back label to onViewClicked; unbind undoes both. The constructor must run before the activity
 * touches wbWeb, tvBack or tvTitle, because they stay null until this assigns them.
 */
package app.elsator.ui.loginnew;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AgreementWebActivity_ViewBinding implements Unbinder {
  private AgreementWebActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View viewTvBack;

  @UiThread
  public AgreementWebActivity_ViewBinding(final AgreementWebActivity target, View source) {
    this.target = target;

    View view;
    target.wbWeb = Utils.findRequiredViewAsType(source, R.id.wb_web, "field 'wbWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementWebActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.wbWeb = null;
    target.tvBack = null;
    target.tvTitle = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
