/*
 * Connects OrdersAnalysisActivity's view fields to views found under the source view, and wires
 * clicks on the back icon and the other-order row to onViewClicked. The constructor needs the
 * activity's layout already present under source. unbind undoes the work, clearing every field and
 * both click listeners, and may be called only once.
 */
package app.elsator.ui.ordermanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;

public class OrdersAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private OrdersAnalysisActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View backIvView;
    private View rlOtherOrderView;

    @UiThread
    public OrdersAnalysisActivity_ViewBinding(final OrdersAnalysisActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout mismatch fails here rather than as a later null field.
        target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        this.backIvView = view;
        // Clicks pass through a debouncing listener, so a rapid second tap is dropped before it
        // reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTotalSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_total_sale_price, "field 'tvTotalSalePrice'", TextView.class);
        target.tvC2mSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_c2m_sale_price, "field 'tvC2mSalePrice'", TextView.class);
        target.tvO2OSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_O2O_sale_price, "field 'tvO2OSalePrice'", TextView.class);
        target.tvTotalOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_order_number, "field 'tvTotalOrderNumber'", TextView.class);
        target.tvSuccessPayOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_success_pay_order_number, "field 'tvSuccessPayOrderNumber'", TextView.class);
        target.tvCancelOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order_number, "field 'tvCancelOrderNumber'", TextView.class);
        target.tvAfterSaleOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_order_number, "field 'tvAfterSaleOrderNumber'", TextView.class);
        target.combinedChart = Utils.findRequiredViewAsType(source, R.id.combined_chart, "field 'combinedChart'", CombinedChart.class);
        target.tvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'tvTodayOrder'", TextView.class);
        target.tvTodaySalePrice = Utils.findRequiredViewAsType(source, R.id.tv_today_sale_price, "field 'tvTodaySalePrice'", TextView.class);
        target.tvOrderChainRatio = Utils.findRequiredViewAsType(source, R.id.tv_order_chain_ratio, "field 'tvOrderChainRatio'", TextView.class);
        target.tvSaleChainRatio = Utils.findRequiredViewAsType(source, R.id.tv_sale_chain_ratio, "field 'tvSaleChainRatio'", TextView.class);
        // The same view serves as both the rlOtherOrder field and the second click source.
        view = Utils.findRequiredView(source, R.id.rl_other_order, "field 'rlOtherOrder' and method 'onViewClicked'");
        target.rlOtherOrder = Utils.castView(view, R.id.rl_other_order, "field 'rlOtherOrder'", RelativeLayout.class);
        this.rlOtherOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdersAnalysisActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references once unbound.
        target.nsvScroll = null;
        target.backIv = null;
        target.tvTotalSalePrice = null;
        target.tvC2mSalePrice = null;
        target.tvO2OSalePrice = null;
        target.tvTotalOrderNumber = null;
        target.tvSuccessPayOrderNumber = null;
        target.tvCancelOrderNumber = null;
        target.tvAfterSaleOrderNumber = null;
        target.combinedChart = null;
        target.tvTodayOrder = null;
        target.tvTodaySalePrice = null;
        target.tvOrderChainRatio = null;
        target.tvSaleChainRatio = null;
        target.rlOtherOrder = null;

        // Removing the listeners ends the views' hold on these anonymous listeners, which
        // reference target.
        this.backIvView.setOnClickListener(null);
        this.backIvView = null;
        this.rlOtherOrderView.setOnClickListener(null);
        this.rlOtherOrderView = null;
    }
}
