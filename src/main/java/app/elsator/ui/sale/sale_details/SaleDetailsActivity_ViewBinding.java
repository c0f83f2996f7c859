/*
 * Binds SaleDetailsActivity's view fields to views found in a root view and routes clicks from
 * three of those views to the activity's onViewClicked. The constructor looks up each view by id.
 * Butter Knife's Utils throws if a view is absent or has the wrong type. The three clickable views
 * are kept so that unbind can detach their listeners later. unbind clears the activity's view
 * fields and those listeners, and a second call throws.
 */
package app.elsator.ui.sale.sale_details;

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

public class SaleDetailsActivity_ViewBinding
implements Unbinder {
    /**
     * unbind sets this to null, and a null target marks the bindings as already cleared.
     */
    private SaleDetailsActivity target;
    /**
     * The clickable views are held only so that unbind can remove their listeners.
     */
    private View backView;
    private View shippingInfoView;
    private View copyOrderNumView;

    @UiThread
    public SaleDetailsActivity_ViewBinding(SaleDetailsActivity target, View view) {
        this.target = target;
        // The description string goes into the exception message if no view with this id exists.
        View clickView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(clickView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.backView = clickView;
        // DebouncingOnClickListener ignores repeat clicks in quick succession. All three click
        // views call the same onViewClicked, which has to tell them apart by view id.
        clickView.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Display-only views are bound by id and type and get no listener.
        target.tvOrderStatus = Utils.findRequiredViewAsType(view, R.id.tv_orderStatus, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(view, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(view, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(view, R.id.tv_receiverName, "field 'tvReceiverName'", TextView.class);
        target.tvReceiverPhone = Utils.findRequiredViewAsType(view, R.id.tv_receiverPhone, "field 'tvReceiverPhone'", TextView.class);
        target.tvReceiverLocation = Utils.findRequiredViewAsType(view, R.id.tv_receiverLocation, "field 'tvReceiverLocation'", TextView.class);
        // The local clickView is reused for the next clickable view, with the same sequence of
        // find, cast, remember and attach a listener.
        clickView = Utils.findRequiredView(view, R.id.ll_shippingInfo, "field 'llShippingInfo' and method 'onViewClicked'");
        target.llShippingInfo = Utils.castView(clickView, R.id.ll_shippingInfo, "field 'llShippingInfo'", LinearLayout.class);
        this.shippingInfoView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The cast fails if the layout uses a different class than ExactlyListView for this id.
        target.orderGoodsLv = Utils.findRequiredViewAsType(view, R.id.order_goods_lv, "field 'orderGoodsLv'", ExactlyListView.class);
        target.tvGoodsTotalMoney = Utils.findRequiredViewAsType(view, R.id.tv_goodsTotalMoney, "field 'tvGoodsTotalMoney'", TextView.class);
        target.tvGoodsShipping = Utils.findRequiredViewAsType(view, R.id.tv_goodsShipping, "field 'tvGoodsShipping'", TextView.class);
        target.tvRealPayment = Utils.findRequiredViewAsType(view, R.id.tv_realPayment, "field 'tvRealPayment'", TextView.class);
        target.llChanneName = Utils.findRequiredViewAsType(view, R.id.ll_channeName, "field 'llChanneName'", LinearLayout.class);
        target.tvChanneName = Utils.findRequiredViewAsType(view, R.id.tv_channeName, "field 'tvChanneName'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(view, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
        target.tvStoreArea = Utils.findRequiredViewAsType(view, R.id.tv_storeArea, "field 'tvStoreArea'", TextView.class);
        target.tvOrderSource = Utils.findRequiredViewAsType(view, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
        target.tvOrderDelivery = Utils.findRequiredViewAsType(view, R.id.tv_orderDelivery, "field 'tvOrderDelivery'", TextView.class);
        target.nsvContent = Utils.findRequiredViewAsType(view, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
        target.tvTotalGoodsNum = Utils.findRequiredViewAsType(view, R.id.tv_totalGoodsNum, "field 'tvTotalGoodsNum'", TextView.class);
        // The layout id tv_copyOrderType backs the field tvCopyOrderNum, so renaming one of them
        // means changing this line.
        clickView = Utils.findRequiredView(view, R.id.tv_copyOrderType, "field 'tvCopyOrderNum' and method 'onViewClicked'");
        target.tvCopyOrderNum = Utils.castView(clickView, R.id.tv_copyOrderType, "field 'tvCopyOrderNum'", TextView.class);
        this.copyOrderNumView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so its view fields can
        // still be nulled below.
        SaleDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a later unbind call throw instead of running
        // again.
        this.target = null;
        // Nulling each field means the activity no longer holds references to the unbound views.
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
        // Each anonymous listener captures the target, so detaching the listeners stops the views
        // from referencing the activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.shippingInfoView.setOnClickListener(null);
        this.shippingInfoView = null;
        this.copyOrderNumView.setOnClickListener(null);
        this.copyOrderNumView = null;
    }

}
