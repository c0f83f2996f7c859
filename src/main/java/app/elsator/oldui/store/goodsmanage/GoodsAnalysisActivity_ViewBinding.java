/*
 * Binds GoodsAnalysisActivity's annotated fields to views found under source, and routes clicks on
 * the filter label and the back button to onViewClicked. The constructor looks up each view by id
 * through Butter Knife's Utils, which fails if a view is missing or has the wrong type. unbind
 * undoes all of this by clearing the fields and detaching both listeners, and may run only once.
 */
package app.elsator.oldui.store.goodsmanage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsAnalysisActivity_ViewBinding implements Unbinder {
  private GoodsAnalysisActivity target;

  /**
   * Kept only so unbind can detach its listener; the back button has no field on the activity.
   */
  private View backView;

  private View filtrateView;

  @UiThread
  public GoodsAnalysisActivity_ViewBinding(final GoodsAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The filter label is both a field and a click target, so it is looked up once and reused for
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tv_filtrate' and method 'onViewClicked'");
    target.tv_filtrate = Utils.castView(view, R.id.tv_filtrate, "field 'tv_filtrate'", TextView.class);
    filtrateView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goodsList, "field 'rvGoodsList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is cleared first, so a second call finds null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_filtrate = null;
    target.rvGoodsList = null;
    target.srlRefresh = null;

    filtrateView.setOnClickListener(null);
    filtrateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
