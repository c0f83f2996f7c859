/*
 * Connects GoodsSalesRankActivity's annotated fields to views found in a source view, and routes
 * taps on the back button and the three sort tabs to onViewClicked. The constructor looks up each
 * required view by id, casts it to the field's type, and keeps the four clickable views so unbind
 * can detach their listeners. unbind nulls every bound field and listener, and a second call
 * throws IllegalStateException. The listeners are ButterKnife DebouncingOnClickListener instances,
 * so taps in quick succession are filtered before they reach onViewClicked.
 */
package app.elsator.ui.datachart.salesrank;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSalesRankActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private GoodsSalesRankActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View viewIvBack;

  private View viewLlCommission;

  private View viewLlSalesamount;

  private View viewLlSalesnum;

  /**
   * The description strings passed to findRequiredView and castView name the field and method in
   * the failure raised when an id is missing or has the wrong type.
   */
  @UiThread
  public GoodsSalesRankActivity_ViewBinding(final GoodsSalesRankActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, cast into the field, and
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // view1 and view2 are plain View fields, so no cast is needed.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.ivCommission = Utils.findRequiredViewAsType(source, R.id.iv_commission, "field 'ivCommission'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_commission, "field 'llCommission' and method 'onViewClicked'");
    target.llCommission = Utils.castView(view, R.id.ll_commission, "field 'llCommission'", LinearLayout.class);
    viewLlCommission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSalesamount = Utils.findRequiredViewAsType(source, R.id.tv_salesamount, "field 'tvSalesamount'", TextView.class);
    target.ivSalesamount = Utils.findRequiredViewAsType(source, R.id.iv_salesamount, "field 'ivSalesamount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_salesamount, "field 'llSalesamount' and method 'onViewClicked'");
    target.llSalesamount = Utils.castView(view, R.id.ll_salesamount, "field 'llSalesamount'", LinearLayout.class);
    viewLlSalesamount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSalesnum = Utils.findRequiredViewAsType(source, R.id.tv_salesnum, "field 'tvSalesnum'", TextView.class);
    target.ivSalesnum = Utils.findRequiredViewAsType(source, R.id.iv_salesnum, "field 'ivSalesnum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_salesnum, "field 'llSalesnum' and method 'onViewClicked'");
    target.llSalesnum = Utils.castView(view, R.id.ll_salesnum, "field 'llSalesnum'", LinearLayout.class);
    viewLlSalesnum = view;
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
    // Copying target into a local lets the field be cleared first while the activity's fields are
    // still reachable.
    GoodsSalesRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.view1 = null;
    target.view2 = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.tvTitle = null;
    target.tvCommission = null;
    target.ivCommission = null;
    target.llCommission = null;
    target.tvSalesamount = null;
    target.ivSalesamount = null;
    target.llSalesamount = null;
    target.tvSalesnum = null;
    target.ivSalesnum = null;
    target.llSalesnum = null;

    // Removing the listeners drops each view's click callback, which refers to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlCommission.setOnClickListener(null);
    viewLlCommission = null;
    viewLlSalesamount.setOnClickListener(null);
    viewLlSalesamount = null;
    viewLlSalesnum.setOnClickListener(null);
    viewLlSalesnum = null;
  }
}
