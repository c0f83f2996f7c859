/*
 * Binds the order detail activity's view fields to views found by id under a source view, and
 * routes clicks on the back button, shipping-info row and copy text to its onViewClicked. unbind
 * reverses this: it nulls every bound field and removes the three click listeners, and it may be
 * called only once per binding. The constructor must run on the UI thread after the layout
 * containing all these ids has been inflated.
 */
package app.elsator.ui.ordermanage.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import app.elsator.view.ExactlyListView;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private OrderDetailActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View viewIvBack;
    private View viewLlShippingInfo;
    private View viewTvCopyOrderType;

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // One local is reused for each view that needs both a field and a click listener.
        View view;
        // findRequiredView fails with an exception naming this field and method if the id is
        // absent; castView then checks the type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view
        // to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and type check in one step for fields without a
        // click handler.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiverName, "field 'tvReceiverName'", TextView.class);
        target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiverPhone, "field 'tvReceiverPhone'", TextView.class);
        target.tvReceiverLocation = Utils.findRequiredViewAsType(source, R.id.tv_receiverLocation, "field 'tvReceiverLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shippingInfo, "field 'llShippingInfo' and method 'onViewClicked'");
        target.llShippingInfo = Utils.castView(view, R.id.ll_shippingInfo, "field 'llShippingInfo'", LinearLayout.class);
        viewLlShippingInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.orderGoodsLv = Utils.findRequiredViewAsType(source, R.id.order_goods_lv, "field 'orderGoodsLv'", ExactlyListView.class);
        target.tvGoodsTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_goodsTotalMoney, "field 'tvGoodsTotalMoney'", TextView.class);
        target.tvGoodsShipping = Utils.findRequiredViewAsType(source, R.id.tv_goodsShipping, "field 'tvGoodsShipping'", TextView.class);
        target.tvRealPayment = Utils.findRequiredViewAsType(source, R.id.tv_realPayment, "field 'tvRealPayment'", TextView.class);
        target.llChanneName = Utils.findRequiredViewAsType(source, R.id.ll_channeName, "field 'llChanneName'", LinearLayout.class);
        target.tvChanneName = Utils.findRequiredViewAsType(source, R.id.tv_channeName, "field 'tvChanneName'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
        target.tvStoreArea = Utils.findRequiredViewAsType(source, R.id.tv_storeArea, "field 'tvStoreArea'", TextView.class);
        target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
        target.tvOrderDelivery = Utils.findRequiredViewAsType(source, R.id.tv_orderDelivery, "field 'tvOrderDelivery'", TextView.class);
        // nsvContent is the view the activity's tips layer covers.
        target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
        target.tvTotalGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_totalGoodsNum, "field 'tvTotalGoodsNum'", TextView.class);
        // The field name tvCopyOrderNum differs from its id tv_copyOrderType; the id is what
        // onViewClicked matches on.
        view = Utils.findRequiredView(source, R.id.tv_copyOrderType, "field 'tvCopyOrderNum' and method 'onViewClicked'");
        target.tvCopyOrderNum = Utils.castView(view, R.id.tv_copyOrderType, "field 'tvCopyOrderNum'", TextView.class);
        viewTvCopyOrderType = view;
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
        OrderDetailActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the nulling below, so even if a later step throws, the
        // binding already counts as unbound.
        this.target = null;

        // After this every bound view field is null, so activity code reached after unbind must
        // not use them.
        target.ivBack = null;
        target.tvOrderStatus = null;
        target.tvOrderTime = null;
        target.tvOrderNo = null;
        target.tvReceiverName = null;
        target.tvReceiverPhone = null;
        target.tvReceiverLocation = null;
        target.llShippingInfo = null;
        target.orderGoodsLv = null;
        target.tvGoodsTotalMoney = null;
        target.tvGoodsShipping = null;
        target.tvRealPayment = null;
        target.llChanneName = null;
        target.tvChanneName = null;
        target.tvStoreName = null;
        target.tvStoreArea = null;
        target.tvOrderSource = null;
        target.tvOrderDelivery = null;
        target.nsvContent = null;
        target.tvTotalGoodsNum = null;
        target.tvCopyOrderNum = null;

        // Removing the listeners stops the cleared views from calling onViewClicked on the
        // activity after unbind.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlShippingInfo.setOnClickListener(null);
        viewLlShippingInfo = null;
        viewTvCopyOrderType.setOnClickListener(null);
        viewTvCopyOrderType = null;
    }
}
