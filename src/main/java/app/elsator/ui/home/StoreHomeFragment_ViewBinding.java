/*
 * Looks up the views of a StoreHomeFragment layout by resource id, stores them in the fragment's
 * fields, and sends clicks on the tappable ones to the fragment's single onViewClicked handler;
 * unbind reverses all of it. The constructor does the binding once, and unbind may then be called
 * once, since a second call throws. Each clickable view is also kept in a private field of this
 * class so unbind can detach its listener, including two views that have no fragment field at all.
 * Field lookups and unbind clear-outs follow the same order, so a field added to one must be added
 * to the other.
 */
package app.elsator.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * As an Unbinder, callers need only the unbind method to release every binding the constructor
 * made.
 */
public class StoreHomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private StoreHomeFragment target;

    /**
     * Clickable views kept so unbind can call setOnClickListener(null) on them; all but the last
     * two duplicate fragment fields, and those two exist only here.
     */
    private View ivSettingView;
    private View tvTotalTitleView;
    private View tvTodaySalesView;
    private View tvLastMonthSaleTitleView;
    private View tvThisMonthSaleTitleView;
    private View tvLastMonthSaleValueView;
    private View tvThisMonthSaleValueView;
    private View tvLastMonthSaleRateView;
    private View tvThisMonthSaleRateView;
    private View llThisMonthOrderView;
    private View rlGoodsAnalysisView;
    private View rlGuideAnalysisView;
    private View rlVipAnalysisView;
    private View rlCustomerOrderAnalysisView;
    private View llMemberAnalysisView;
    private View llHonourAnalysisView;
    private View llOnlineSaleView;
    private View llOfflineSaleView;
    private View llVipTotalView;
    private View llPlatinumTotalView;
    private View llInventoryWarningView;
    private View llPendingOrderView;

    /**
     * Must run on the main thread, as UiThread states, because it reads views and sets listeners.
     * Every lookup is required: if an id is missing from source or a view has the wrong class,
     * ButterKnife throws an IllegalStateException whose message uses the quoted description, and
     * assignments already made on the fragment are not rolled back.
     */
    @UiThread
    public StoreHomeFragment_ViewBinding(final StoreHomeFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a fragment field and a click listener.
        View view;
        // Views without click handling take a single findRequiredViewAsType call, which finds and
        // casts in one step.
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Clickable views are found as plain View first so one reference can be cast for the
        // fragment field, saved for unbind, and given the listener; the description names both
        // field and method so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        // Saved separately because unbind nulls target.ivSetting before it removes listeners, so
        // the fragment field can no longer reach this view by then.
        ivSettingView = view;
        // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
        // double tap calls onViewClicked once; every listener here forwards to that same method,
        // which must tell views apart by the View argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the final constructor parameter, not this.target, so nulling the field in
                // unbind does not stop this call; only removing the listener does.
                target.onViewClicked(p0);
            }
        });
        // Same find, cast, save and listen sequence as ivSetting; the header label and each
        // month's title, value and rate labels all forward to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_totalTitle, "field 'tvTotalTitle' and method 'onViewClicked'");
        target.tvTotalTitle = Utils.castView(view, R.id.tv_totalTitle, "field 'tvTotalTitle'", TextView.class);
        tvTotalTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_todaySales, "field 'tvTodaySales' and method 'onViewClicked'");
        target.tvTodaySales = Utils.castView(view, R.id.tv_todaySales, "field 'tvTodaySales'", TextView.class);
        tvTodaySalesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lastMonthSaleTitle, "field 'tvLastMonthSaleTitle' and method 'onViewClicked'");
        target.tvLastMonthSaleTitle = Utils.castView(view, R.id.tv_lastMonthSaleTitle, "field 'tvLastMonthSaleTitle'", TextView.class);
        tvLastMonthSaleTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_thisMonthSaleTitle, "field 'tvThisMonthSaleTitle' and method 'onViewClicked'");
        target.tvThisMonthSaleTitle = Utils.castView(view, R.id.tv_thisMonthSaleTitle, "field 'tvThisMonthSaleTitle'", TextView.class);
        tvThisMonthSaleTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lastMonthSaleValue, "field 'tvLastMonthSaleValue' and method 'onViewClicked'");
        target.tvLastMonthSaleValue = Utils.castView(view, R.id.tv_lastMonthSaleValue, "field 'tvLastMonthSaleValue'", TextView.class);
        tvLastMonthSaleValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_thisMonthSaleValue, "field 'tvThisMonthSaleValue' and method 'onViewClicked'");
        target.tvThisMonthSaleValue = Utils.castView(view, R.id.tv_thisMonthSaleValue, "field 'tvThisMonthSaleValue'", TextView.class);
        tvThisMonthSaleValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lastMonthSaleRate, "field 'tvLastMonthSaleRate' and method 'onViewClicked'");
        target.tvLastMonthSaleRate = Utils.castView(view, R.id.tv_lastMonthSaleRate, "field 'tvLastMonthSaleRate'", TextView.class);
        tvLastMonthSaleRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_thisMonthSaleRate, "field 'tvThisMonthSaleRate' and method 'onViewClicked'");
        target.tvThisMonthSaleRate = Utils.castView(view, R.id.tv_thisMonthSaleRate, "field 'tvThisMonthSaleRate'", TextView.class);
        tvThisMonthSaleRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only labels: each gets a fragment field but no listener and no saved View.
        target.tvThisMonthOrderValue = Utils.findRequiredViewAsType(source, R.id.tv_thisMonthOrderValue, "field 'tvThisMonthOrderValue'", TextView.class);
        target.tvTodayOrderIncrease = Utils.findRequiredViewAsType(source, R.id.tv_todayOrderIncrease, "field 'tvTodayOrderIncrease'", TextView.class);
        // The order block is cast to LinearLayout, so the layout element must be a LinearLayout or
        // subclass or castView throws.
        view = Utils.findRequiredView(source, R.id.ll_thisMonthOrder, "field 'llThisMonthOrder' and method 'onViewClicked'");
        target.llThisMonthOrder = Utils.castView(view, R.id.ll_thisMonthOrder, "field 'llThisMonthOrder'", LinearLayout.class);
        llThisMonthOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only bindings for the pending order, inventory warning, online, outline, VIP and
        // platinum figures; none is clickable, so unbind only nulls their fields.
        target.tvPendingOrderValue = Utils.findRequiredViewAsType(source, R.id.tv_pendingOrderValue, "field 'tvPendingOrderValue'", TextView.class);
        target.tvPendingOrderIncrease = Utils.findRequiredViewAsType(source, R.id.tv_pendingOrderIncrease, "field 'tvPendingOrderIncrease'", TextView.class);
        target.tvInventoryWarningValue = Utils.findRequiredViewAsType(source, R.id.tv_inventoryWarningValue, "field 'tvInventoryWarningValue'", TextView.class);
        target.tvInventoryWarningIncrease = Utils.findRequiredViewAsType(source, R.id.tv_inventoryWarningIncrease, "field 'tvInventoryWarningIncrease'", TextView.class);
        target.tvOnlineValue = Utils.findRequiredViewAsType(source, R.id.tv_onlineValue, "field 'tvOnlineValue'", TextView.class);
        target.tvOnlineRate = Utils.findRequiredViewAsType(source, R.id.tv_onlineRate, "field 'tvOnlineRate'", TextView.class);
        // The only ProgressBar binding in this class.
        target.pbSchedule = Utils.findRequiredViewAsType(source, R.id.pb_schedule, "field 'pbSchedule'", ProgressBar.class);
        target.tvLeftRate = Utils.findRequiredViewAsType(source, R.id.tv_leftRate, "field 'tvLeftRate'", TextView.class);
        target.tvRightRate = Utils.findRequiredViewAsType(source, R.id.tv_rightRate, "field 'tvRightRate'", TextView.class);
        target.tvOutlineValue = Utils.findRequiredViewAsType(source, R.id.tv_outlineValue, "field 'tvOutlineValue'", TextView.class);
        target.tvOutlineRate = Utils.findRequiredViewAsType(source, R.id.tv_outlineRate, "field 'tvOutlineRate'", TextView.class);
        target.tvTotalVipValue = Utils.findRequiredViewAsType(source, R.id.tv_totalVipValue, "field 'tvTotalVipValue'", TextView.class);
        target.tvTodayVipIncrease = Utils.findRequiredViewAsType(source, R.id.tv_todayVipIncrease, "field 'tvTodayVipIncrease'", TextView.class);
        target.tvThisMonthPlatinumValue = Utils.findRequiredViewAsType(source, R.id.tv_thisMonthPlatinumValue, "field 'tvThisMonthPlatinumValue'", TextView.class);
        target.tvTodayPlatinumIncrease = Utils.findRequiredViewAsType(source, R.id.tv_todayPlatinumIncrease, "field 'tvTodayPlatinumIncrease'", TextView.class);
        // The four analysis entries that follow are RelativeLayouts, each clickable through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_goodsAnalysis, "field 'rlGoodsAnalysis' and method 'onViewClicked'");
        target.rlGoodsAnalysis = Utils.castView(view, R.id.rl_goodsAnalysis, "field 'rlGoodsAnalysis'", RelativeLayout.class);
        rlGoodsAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_guideAnalysis, "field 'rlGuideAnalysis' and method 'onViewClicked'");
        target.rlGuideAnalysis = Utils.castView(view, R.id.rl_guideAnalysis, "field 'rlGuideAnalysis'", RelativeLayout.class);
        rlGuideAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_vipAnalysis, "field 'rlVipAnalysis' and method 'onViewClicked'");
        target.rlVipAnalysis = Utils.castView(view, R.id.rl_vipAnalysis, "field 'rlVipAnalysis'", RelativeLayout.class);
        rlVipAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_customerOrderAnalysis, "field 'rlCustomerOrderAnalysis' and method 'onViewClicked'");
        target.rlCustomerOrderAnalysis = Utils.castView(view, R.id.rl_customerOrderAnalysis, "field 'rlCustomerOrderAnalysis'", RelativeLayout.class);
        rlCustomerOrderAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llMemberAnalysis and llHonourAnalysis are cast to RelativeLayout, so both the fragment
        // field and the layout element must be RelativeLayout-compatible for castView to succeed.
        view = Utils.findRequiredView(source, R.id.ll_memberAnalysis, "field 'llMemberAnalysis' and method 'onViewClicked'");
        target.llMemberAnalysis = Utils.castView(view, R.id.ll_memberAnalysis, "field 'llMemberAnalysis'", RelativeLayout.class);
        llMemberAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_honourAnalysis, "field 'llHonourAnalysis' and method 'onViewClicked'");
        target.llHonourAnalysis = Utils.castView(view, R.id.ll_honourAnalysis, "field 'llHonourAnalysis'", RelativeLayout.class);
        llHonourAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The refresh container is a SmartRefreshLayout bound without any listener; no refresh
        // callback is attached in this class.
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        // Online, offline, VIP and platinum blocks are LinearLayouts, each clickable.
        view = Utils.findRequiredView(source, R.id.ll_onlineSale, "field 'llOnlineSale' and method 'onViewClicked'");
        target.llOnlineSale = Utils.castView(view, R.id.ll_onlineSale, "field 'llOnlineSale'", LinearLayout.class);
        llOnlineSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_offlineSale, "field 'llOfflineSale' and method 'onViewClicked'");
        target.llOfflineSale = Utils.castView(view, R.id.ll_offlineSale, "field 'llOfflineSale'", LinearLayout.class);
        llOfflineSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vipTotal, "field 'llVipTotal' and method 'onViewClicked'");
        target.llVipTotal = Utils.castView(view, R.id.ll_vipTotal, "field 'llVipTotal'", LinearLayout.class);
        llVipTotalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_platinumTotal, "field 'llPlatinumTotal' and method 'onViewClicked'");
        target.llPlatinumTotal = Utils.castView(view, R.id.ll_platinumTotal, "field 'llPlatinumTotal'", LinearLayout.class);
        llPlatinumTotalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the click is bound: the description names just the method, no fragment field
        // receives this view, and the private field is the sole reference unbind can use to detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.ll_inventoryWarning, "method 'onViewClicked'");
        llInventoryWarningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same listener-only binding as the inventory warning block.
        view = Utils.findRequiredView(source, R.id.ll_pendingOrder, "method 'onViewClicked'");
        llPendingOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local so this.target can be nulled first while the clears below
        // still reach the fragment.
        StoreHomeFragment target = this.target;
        // A second unbind finds the field already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view reference on the fragment so it no longer holds the view hierarchy
        // once released; this list must mirror the constructor's field assignments.
        target.viewStatus = null;
        target.tvName = null;
        target.ivSetting = null;
        target.tvTotalTitle = null;
        target.tvTodaySales = null;
        target.tvLastMonthSaleTitle = null;
        target.tvThisMonthSaleTitle = null;
        target.tvLastMonthSaleValue = null;
        target.tvThisMonthSaleValue = null;
        target.tvLastMonthSaleRate = null;
        target.tvThisMonthSaleRate = null;
        target.tvThisMonthOrderValue = null;
        target.tvTodayOrderIncrease = null;
        target.llThisMonthOrder = null;
        target.tvPendingOrderValue = null;
        target.tvPendingOrderIncrease = null;
        target.tvInventoryWarningValue = null;
        target.tvInventoryWarningIncrease = null;
        target.tvOnlineValue = null;
        target.tvOnlineRate = null;
        target.pbSchedule = null;
        target.tvLeftRate = null;
        target.tvRightRate = null;
        target.tvOutlineValue = null;
        target.tvOutlineRate = null;
        target.tvTotalVipValue = null;
        target.tvTodayVipIncrease = null;
        target.tvThisMonthPlatinumValue = null;
        target.tvTodayPlatinumIncrease = null;
        target.rlGoodsAnalysis = null;
        target.rlGuideAnalysis = null;
        target.rlVipAnalysis = null;
        target.rlCustomerOrderAnalysis = null;
        target.llMemberAnalysis = null;
        target.llHonourAnalysis = null;
        target.srlRefresh = null;
        target.llOnlineSale = null;
        target.llOfflineSale = null;
        target.llVipTotal = null;
        target.llPlatinumTotal = null;

        // Each saved view loses its listener, because the listeners capture the fragment through
        // the constructor parameter and would otherwise keep calling onViewClicked; the saved
        // reference is then dropped.
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        tvTotalTitleView.setOnClickListener(null);
        tvTotalTitleView = null;
        tvTodaySalesView.setOnClickListener(null);
        tvTodaySalesView = null;
        tvLastMonthSaleTitleView.setOnClickListener(null);
        tvLastMonthSaleTitleView = null;
        tvThisMonthSaleTitleView.setOnClickListener(null);
        tvThisMonthSaleTitleView = null;
        tvLastMonthSaleValueView.setOnClickListener(null);
        tvLastMonthSaleValueView = null;
        tvThisMonthSaleValueView.setOnClickListener(null);
        tvThisMonthSaleValueView = null;
        tvLastMonthSaleRateView.setOnClickListener(null);
        tvLastMonthSaleRateView = null;
        tvThisMonthSaleRateView.setOnClickListener(null);
        tvThisMonthSaleRateView = null;
        llThisMonthOrderView.setOnClickListener(null);
        llThisMonthOrderView = null;
        rlGoodsAnalysisView.setOnClickListener(null);
        rlGoodsAnalysisView = null;
        rlGuideAnalysisView.setOnClickListener(null);
        rlGuideAnalysisView = null;
        rlVipAnalysisView.setOnClickListener(null);
        rlVipAnalysisView = null;
        rlCustomerOrderAnalysisView.setOnClickListener(null);
        rlCustomerOrderAnalysisView = null;
        llMemberAnalysisView.setOnClickListener(null);
        llMemberAnalysisView = null;
        llHonourAnalysisView.setOnClickListener(null);
        llHonourAnalysisView = null;
        llOnlineSaleView.setOnClickListener(null);
        llOnlineSaleView = null;
        llOfflineSaleView.setOnClickListener(null);
        llOfflineSaleView = null;
        llVipTotalView.setOnClickListener(null);
        llVipTotalView = null;
        llPlatinumTotalView.setOnClickListener(null);
        llPlatinumTotalView = null;
        // These two have no fragment field, so their saved Views are the only route to detaching
        // their listeners.
        llInventoryWarningView.setOnClickListener(null);
        llInventoryWarningView = null;
        llPendingOrderView.setOnClickListener(null);
        llPendingOrderView = null;
    }
}
