/*
 * Connects ChannelStoreDetailsActivity to its layout. The constructor looks up each view under
 * source by id, casts it to the field's declared type and stores it on the target. It then
 * attaches a click listener to the back button and to the five tiles, and each listener forwards
 * the tapped view to target.onViewClicked. The six clicked views are kept in fields so that unbind
 * can later detach their listeners. unbind is meant to run once after construction, and a second
 * call throws.
 */
package app.elsator.ui.channel.merchant_manager.new_store;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the activity's fields by id and routes the five tiles and the back button to onViewClicked.
 * Every lookup is required, so a layout without one of these ids fails here.
 */
public class ChannelStoreDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind, so a null value here means the
     * bindings were already released.
     */
    private ChannelStoreDetailsActivity target;

    /**
     * Each of these six holds a view that received a listener, so unbind can remove it. Only the
     * back button is also stored on the activity; the five tiles are kept only here.
     */
    private View viewIvBack;
    private View viewLlScore;
    private View viewLlStoreSale;
    private View viewLlOnlineSale;
    private View viewLlOfflineSale;
    private View viewLlOrderNum;

    @UiThread
    public ChannelStoreDetailsActivity_ViewBinding(final ChannelStoreDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class. The quoted text names the field in that error message.
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
        target.tvStoreNo = Utils.findRequiredViewAsType(source, R.id.tv_storeNo, "field 'tvStoreNo'", TextView.class);
        target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_storeAddress, "field 'tvStoreAddress'", TextView.class);
        target.miDate = Utils.findRequiredViewAsType(source, R.id.mi_date, "field 'miDate'", MagicIndicator.class);
        target.tvStoreSale = Utils.findRequiredViewAsType(source, R.id.tv_storeSale, "field 'tvStoreSale'", TextView.class);
        target.tvStoreRate = Utils.findRequiredViewAsType(source, R.id.tv_storeRate, "field 'tvStoreRate'", TextView.class);
        target.tvOnlineSale = Utils.findRequiredViewAsType(source, R.id.tv_onlineSale, "field 'tvOnlineSale'", TextView.class);
        target.tvOnlineRate = Utils.findRequiredViewAsType(source, R.id.tv_onlineRate, "field 'tvOnlineRate'", TextView.class);
        target.tvOfflineSale = Utils.findRequiredViewAsType(source, R.id.tv_offlineSale, "field 'tvOfflineSale'", TextView.class);
        target.tvOfflineRate = Utils.findRequiredViewAsType(source, R.id.tv_offlineRate, "field 'tvOfflineRate'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
        target.tvOrderNumRate = Utils.findRequiredViewAsType(source, R.id.tv_orderNumRate, "field 'tvOrderNumRate'", TextView.class);
        // The field tvScore is bound to the id tv_scoreTotal, so the field name and the id name
        // differ here.
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_scoreTotal, "field 'tvScore'", TextView.class);
        target.tvChannelStoreTotalVipNum = Utils.findRequiredViewAsType(source, R.id.tv_channel_store_total_vip_num, "field 'tvChannelStoreTotalVipNum'", TextView.class);
        target.tvVipIncreaseAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_vipIncreaseAnalysis, "field 'tvVipIncreaseAnalysis'", TextView.class);
        target.rgChart = Utils.findRequiredViewAsType(source, R.id.rg_chart, "field 'rgChart'", RadioGroup.class);
        target.rbChartTypeAll = Utils.findRequiredViewAsType(source, R.id.rb_chartTypeAll, "field 'rbChartTypeAll'", RadioButton.class);
        target.rbChartTypeSevenDay = Utils.findRequiredViewAsType(source, R.id.rb_chartTypeSevenDay, "field 'rbChartTypeSevenDay'", RadioButton.class);
        target.rbChartTypeThisMonth = Utils.findRequiredViewAsType(source, R.id.rb_chartTypeThisMonth, "field 'rbChartTypeThisMonth'", RadioButton.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.mChart, "field 'mChart'", LineChart.class);
        // The back button serves both as a field and as a click target, so it is looked up once
        // and then cast, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        viewIvBack = view;
        // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap runs
        // onViewClicked once. The tapped view is passed on so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tiles have no field on the activity: they are bound only for clicks, which is why
        // the message names just the method.
        view = Utils.findRequiredView(source, R.id.ll_score, "method 'onViewClicked'");
        viewLlScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the score tile: a required lookup, then the view is kept for unbind,
        // then the click is forwarded.
        view = Utils.findRequiredView(source, R.id.ll_storeSale, "method 'onViewClicked'");
        viewLlStoreSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_onlineSale, "method 'onViewClicked'");
        viewLlOnlineSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_offlineSale, "method 'onViewClicked'");
        viewLlOfflineSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_orderNum, "method 'onViewClicked'");
        viewLlOrderNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelStoreDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so even a later call made after a partial unbind fails at
        // the check above.
        this.target = null;

        // Dropping the activity's view references lets the released layout be collected while the
        // activity object lives on.
        target.tvStoreName = null;
        target.tvStoreNo = null;
        target.tvStoreAddress = null;
        target.miDate = null;
        target.tvStoreSale = null;
        target.tvStoreRate = null;
        target.tvOnlineSale = null;
        target.tvOnlineRate = null;
        target.tvOfflineSale = null;
        target.tvOfflineRate = null;
        target.tvOrderNum = null;
        target.tvOrderNumRate = null;
        target.tvScore = null;
        target.tvChannelStoreTotalVipNum = null;
        target.tvVipIncreaseAnalysis = null;
        target.rgChart = null;
        target.rbChartTypeAll = null;
        target.rbChartTypeSevenDay = null;
        target.rbChartTypeThisMonth = null;
        target.mChart = null;
        target.ivBack = null;

        // Listeners are removed as well, because each one captures the target and would otherwise
        // keep it reachable through the view.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlScore.setOnClickListener(null);
        viewLlScore = null;
        viewLlStoreSale.setOnClickListener(null);
        viewLlStoreSale = null;
        viewLlOnlineSale.setOnClickListener(null);
        viewLlOnlineSale = null;
        viewLlOfflineSale.setOnClickListener(null);
        viewLlOfflineSale = null;
        viewLlOrderNum.setOnClickListener(null);
        viewLlOrderNum = null;
    }
}
