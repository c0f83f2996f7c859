/*
 * Connects OrderManagerActivity's annotated fields to views found under the given root view.
 * Clicks on the back button and on the right title button are routed to the activity's
 * onViewClicked. Each lookup throws at once if the id is missing or the view has another type,
 * with a message naming the field. unbind undoes this: it nulls every bound field, removes both
 * click listeners, and may run only once.
 */
package app.elsator.oldui.store.ordermanage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import app.elsator.view.PagerSlidingTabStrip;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderManagerActivity_ViewBinding implements Unbinder {
  private OrderManagerActivity target;

  /**
   * Back button view, kept so unbind can remove the click listener set on it.
   */
  private View ibtBackClickListener;

  /**
   * Right title button view, kept for the same reason as the back button.
   */
  private View tvRightBtnClickListener;

  @UiThread
  public OrderManagerActivity_ViewBinding(OrderManagerActivity target, View source) {
    this.target = target;

    View view;
    // Found once and then both stored in the field and given a click listener, because this view
    // is a bound field and also a click target.
    view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ibtBack' and method 'onViewClicked'");
    target.ibtBack = Utils.castView(view, R.id.ibt_back, "field 'ibtBack'", ImageButton.class);
    ibtBackClickListener = view;
    // The debouncing listener ignores a quick second tap before the first has been handled, then
    // forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightBtn, "field 'tvRightBtn' and method 'onViewClicked'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    tvRightBtnClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerOrderStrip = Utils.findRequiredViewAsType(source, R.id.activity_orders_tabstrip, "field 'customerOrderStrip'", PagerSlidingTabStrip.class);
    target.customerOrderViewPager = Utils.findRequiredViewAsType(source, R.id.activity_orders_viewpager, "field 'customerOrderViewPager'", ViewPager.class);
    target.llOnlineOrderContainer = Utils.findRequiredViewAsType(source, R.id.ll_online_order_container, "field 'llOnlineOrderContainer'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerActivity target = this.target;
    // target is cleared below on the first call, so a second unbind fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.customerOrderStrip = null;
    target.customerOrderViewPager = null;
    target.llOnlineOrderContainer = null;
    target.ivShare = null;

    // Listeners are removed through the kept views, since the activity's fields were already
    // nulled above.
    ibtBackClickListener.setOnClickListener(null);
    ibtBackClickListener = null;
    tvRightBtnClickListener.setOnClickListener(null);
    tvRightBtnClickListener = null;
  }
}
