/*
 * Connects ChartTestActivity to its layout. The constructor finds tv_click, stores it in the
 * activity's field and sends its clicks to onViewClicked. unbind undoes both steps and may run
 * only once.
 */
package app.elsator.ui.datachart.test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChartTestActivity_ViewBinding implements Unbinder {
  private ChartTestActivity target;

  private View clickView;

  @UiThread
  public ChartTestActivity_ViewBinding(final ChartTestActivity target, View source) {
    this.target = target;

    View view;
    // Throws if source has no tv_click; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onViewClicked'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    // Kept so that unbind can remove the listener without reading the activity's field.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartTestActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClick = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
