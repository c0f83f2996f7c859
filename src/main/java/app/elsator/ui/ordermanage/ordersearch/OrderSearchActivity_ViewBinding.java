/*
 * Wires the activity's view fields and its click handler to the inflated layout, and undoes that
 * wiring in unbind. The constructor looks up each required view and casts it to the field's type.
 * Three clickable views send clicks through debouncing listeners into onViewClicked. Those views
 * are kept so unbind can remove their listeners. unbind clears the target first, so a second call
 * throws.
 */
package app.elsator.ui.ordermanage.ordersearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  /**
   * Clickable views are held here only so unbind can detach their listeners.
   */
  private View viewIbClear;

  private View viewTvFiltrate;

  private View viewIvBack;

  @UiThread
  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the layout lacks the id.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_clear, "field 'ibClear' and method 'onViewClicked'");
    target.ibClear = Utils.castView(view, R.id.ib_clear, "field 'ibClear'", ImageButton.class);
    viewIbClear = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
    target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    viewTvFiltrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivity target = this.target;
    // The target is nulled before the fields, so binding state cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefresh = null;
    target.etSearch = null;
    target.ibClear = null;
    target.tvFiltrate = null;

    viewIbClear.setOnClickListener(null);
    viewIbClear = null;
    viewTvFiltrate.setOnClickListener(null);
    viewTvFiltrate = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
