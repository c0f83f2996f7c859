/*
 * Looks up each view the order detail screen needs in the given root view, stores it in the
 * matching field of the OrderDetailActivity, and hooks the back button to the activity's
 * onViewClicked. The constructor does every lookup at once, and unbind later nulls the same fields
 * and removes the click listener, so the two must be kept in step: each field assigned in the
 * constructor is cleared again in unbind. The target field is the shared state that tells whether
 * the bindings are still live.
 */
package app.elsator.oldui.store.ordermanage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.elsator.view.ExactlyListView;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private OrderDetailActivity target;

  /**
   * The back view is kept here so unbind can remove its click listener even after target.iBBack
   * has been nulled.
   */
  private View backIvView;

  /**
   * Each findRequiredViewAsType call throws an exception naming the quoted field when the id is
   * missing from source or the view has another class. A layout change that drops or retypes a
   * view therefore fails here at bind time instead of leaving a null field for later.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    // Views bound with findRequiredView get no class check, so any View at that id is accepted.
    target.activityOrderDetailReceiverTopBorderView = Utils.findRequiredView(source, R.id.activity_order_detail_receiver_top_border_view, "field 'activityOrderDetailReceiverTopBorderView'");
    target.receiverNameTv = Utils.findRequiredViewAsType(source, R.id.receiver_name_tv, "field 'receiverNameTv'", TextView.class);
    target.receiverPhoneTv = Utils.findRequiredViewAsType(source, R.id.receiver_phone_tv, "field 'receiverPhoneTv'", TextView.class);
    target.receiverAddressTv = Utils.findRequiredViewAsType(source, R.id.receiver_address_tv, "field 'receiverAddressTv'", TextView.class);
    target.activityOrderDetailReceiverIdcardNameTv = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_receiver_idcard_name_tv, "field 'activityOrderDetailReceiverIdcardNameTv'", TextView.class);
    target.activityOrderDetailReceiverIdcardTv = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_receiver_idcard_tv, "field 'activityOrderDetailReceiverIdcardTv'", TextView.class);
    target.activityOrderDetailReceiverIdcardLl = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_receiver_idcard_ll, "field 'activityOrderDetailReceiverIdcardLl'", LinearLayout.class);
    target.orderDetailReceiverRl = Utils.findRequiredViewAsType(source, R.id.order_detail_receiver_rl, "field 'orderDetailReceiverRl'", RelativeLayout.class);
    target.totalGoodsNumTv = Utils.findRequiredViewAsType(source, R.id.total_goods_num_tv, "field 'totalGoodsNumTv'", TextView.class);
    target.orderGoodsLv = Utils.findRequiredViewAsType(source, R.id.order_goods_lv, "field 'orderGoodsLv'", ExactlyListView.class);
    target.goodsTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_total_price_tv, "field 'goodsTotalPriceTv'", TextView.class);
    target.orderTransportAmountTv = Utils.findRequiredViewAsType(source, R.id.order_transport_amount_tv, "field 'orderTransportAmountTv'", TextView.class);
    target.realPaymentTv = Utils.findRequiredViewAsType(source, R.id.real_payment_tv, "field 'realPaymentTv'", TextView.class);
    target.customerOrderWalletPaymentTv = Utils.findRequiredViewAsType(source, R.id.customer_order_wallet_payment_tv, "field 'customerOrderWalletPaymentTv'", TextView.class);
    target.SoildLine002 = Utils.findRequiredView(source, R.id.SoildLine002, "field 'SoildLine002'");
    target.orderDetailStoreNameBorderView = Utils.findRequiredView(source, R.id.order_detail_store_name_border_view, "field 'orderDetailStoreNameBorderView'");
    target.orderDetailStoreNameDesTv = Utils.findRequiredViewAsType(source, R.id.order_detail_store_name_des_tv, "field 'orderDetailStoreNameDesTv'", TextView.class);
    target.orderDetailStoreNameTv = Utils.findRequiredViewAsType(source, R.id.order_detail_store_name_tv, "field 'orderDetailStoreNameTv'", TextView.class);
    target.orderDetailStoreNameLl = Utils.findRequiredViewAsType(source, R.id.order_detail_store_name_ll, "field 'orderDetailStoreNameLl'", LinearLayout.class);
    target.SoildLine003 = Utils.findRequiredView(source, R.id.SoildLine003, "field 'SoildLine003'");
    target.orderFromTv = Utils.findRequiredViewAsType(source, R.id.order_from_tv, "field 'orderFromTv'", TextView.class);
    target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'orderTypeTv'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    // The back view is looked up once and used for both the field and the click listener. The
    // description names both uses, so an error for a missing view mentions each of them.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'iBBack' and method 'onViewClicked'");
    // castView checks that the already found view really is an ImageButton before storing it.
    target.iBBack = Utils.castView(view, R.id.back_iv, "field 'iBBack'", ImageButton.class);
    backIvView = view;
    // The debouncing listener drops clicks that arrive in quick succession after one is handled,
    // so rapid repeated taps are not each passed to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener uses the captured target parameter, not this.target, so it keeps the
        // activity referenced until unbind removes the listener.
        target.onViewClicked(clickedView);
      }
    });
    target.svDetail = Utils.findRequiredViewAsType(source, R.id.order_detail_sv, "field 'svDetail'", ScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvStoreChannelValueName = Utils.findRequiredViewAsType(source, R.id.tv_storeChannelValueName, "field 'tvStoreChannelValueName'", TextView.class);
  }

  /**
   * target is read into a local and the field is nulled first, so a second call throws
   * IllegalStateException instead of clearing fields twice. After that the activity's view fields
   * are nulled, so the activity no longer holds views of this layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStatusTv = null;
    target.orderTimeTv = null;
    target.orderNumberTv = null;
    target.activityOrderDetailReceiverTopBorderView = null;
    target.receiverNameTv = null;
    target.receiverPhoneTv = null;
    target.receiverAddressTv = null;
    target.activityOrderDetailReceiverIdcardNameTv = null;
    target.activityOrderDetailReceiverIdcardTv = null;
    target.activityOrderDetailReceiverIdcardLl = null;
    target.orderDetailReceiverRl = null;
    target.totalGoodsNumTv = null;
    target.orderGoodsLv = null;
    target.goodsTotalPriceTv = null;
    target.orderTransportAmountTv = null;
    target.realPaymentTv = null;
    target.customerOrderWalletPaymentTv = null;
    target.SoildLine002 = null;
    target.orderDetailStoreNameBorderView = null;
    target.orderDetailStoreNameDesTv = null;
    target.orderDetailStoreNameTv = null;
    target.orderDetailStoreNameLl = null;
    target.SoildLine003 = null;
    target.orderFromTv = null;
    target.orderTypeTv = null;
    target.tvTitle = null;
    target.iBBack = null;
    target.svDetail = null;
    target.llContent = null;
    target.tvArea = null;
    target.tvStoreChannelValueName = null;

    // Removing the listener drops the anonymous listener's reference to the activity, and then the
    // stored view itself is released.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
