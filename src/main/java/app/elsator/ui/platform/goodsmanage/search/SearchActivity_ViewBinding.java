/*
 * Wires SearchActivity's annotated fields to views found under the given root and routes clicks on
 * the back button and cancel text to onViewClicked through debouncing listeners. The constructor
 * must run before the activity touches those fields. unbind reverses it once, nulling every field
 * and detaching both listeners; a second unbind throws IllegalStateException.
 */
package app.elsator.ui.platform.goodsmanage.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.view.ClearEditText;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the click listeners after the target's fields are cleared.
   */
  private View viewBack;

  private View viewCancel;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvGoodsList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.searchCet = Utils.findRequiredViewAsType(source, R.id.title_search_cet, "field 'searchCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ibt_back, "field 'backIbt' and method 'onViewClicked'");
    target.backIbt = Utils.castView(view, R.id.ibt_back, "field 'backIbt'", ImageButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_search_cancel_tv, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.title_search_cancel_tv, "field 'tvCancel'", TextView.class);
    viewCancel = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the check above instead of clearing twice.
    this.target = null;

    target.rvGoodsList = null;
    target.srlRefresh = null;
    target.searchCet = null;
    target.backIbt = null;
    target.tvCancel = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
