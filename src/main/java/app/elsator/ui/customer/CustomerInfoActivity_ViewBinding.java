/*
 * Connects CustomerInfoActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by ID in source and assigns it to the matching activity
 * field. It also attaches click listeners on the back button and the details area, and both
 * forward to onViewClick. unbind reverses all of this: it nulls every field and removes both
 * listeners, and it may run only once after the constructor.
 */
package app.elsator.ui.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lecho.lib.hellocharts.view.PieChartView;

public class CustomerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private CustomerInfoActivity target;

  /**
   * Kept only so that unbind can detach the listener; goDetailsView serves the same purpose.
   */
  private View backView;

  private View goDetailsView;

  @UiThread
  public CustomerInfoActivity_ViewBinding(final CustomerInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from source or the view is of another
    // type; the quoted string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCustomerImg = Utils.findRequiredViewAsType(source, R.id.iv_userHeaderImg, "field 'ivCustomerImg'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.ivCustomerLevel = Utils.findRequiredViewAsType(source, R.id.iv_userLevelLable, "field 'ivCustomerLevel'", ImageView.class);
    target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_registerDate, "field 'tvRegisterDate'", TextView.class);
    target.tvTotalSaleAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalSaleAmount, "field 'tvTotalSaleAmount'", TextView.class);
    target.tvShoppingTime = Utils.findRequiredViewAsType(source, R.id.tv_shoppingTime, "field 'tvShoppingTime'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitPrice, "field 'tvUnitPrice'", TextView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pc_repurchaseVipChart, "field 'pieChartView'", PieChartView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.tvRecentCenterValue = Utils.findRequiredViewAsType(source, R.id.tv_recentCenterValue, "field 'tvRecentCenterValue'", TextView.class);
    target.tvDaysBetweenOrderValue = Utils.findRequiredViewAsType(source, R.id.tv_daysBetweenOrderValue, "field 'tvDaysBetweenOrderValue'", TextView.class);
    target.tvChannelNameValue = Utils.findRequiredViewAsType(source, R.id.tv_channelNameValue, "field 'tvChannelNameValue'", TextView.class);
    target.tvStoreNameValue = Utils.findRequiredViewAsType(source, R.id.tv_storeNameValue, "field 'tvStoreNameValue'", TextView.class);
    target.rlTltle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTltle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ibt_back, "method 'onViewClick'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's queue has moved on,
    // so a quick double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_goDetails, "method 'onViewClick'");
    goDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that touches them must not run after
    // unbind.
    target.tvTitle = null;
    target.ivCustomerImg = null;
    target.tvNickName = null;
    target.ivCustomerLevel = null;
    target.tvRegisterDate = null;
    target.tvTotalSaleAmount = null;
    target.tvShoppingTime = null;
    target.tvUnitPrice = null;
    target.pieChartView = null;
    target.rvItem = null;
    target.tvRecentCenterValue = null;
    target.tvDaysBetweenOrderValue = null;
    target.tvChannelNameValue = null;
    target.tvStoreNameValue = null;
    target.rlTltle = null;

    // Removing the listeners stops them from calling back into the activity once it has been
    // released.
    backView.setOnClickListener(null);
    backView = null;
    goDetailsView.setOnClickListener(null);
    goDetailsView = null;
  }
}
