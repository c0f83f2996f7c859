/*
 * Looks up every widget the store chart screen uses in a source view tree and stores each one in a
 * field of the StoreChartActivity passed in, then attaches click listeners to six views that all
 * call the activity's single onViewClicked(View) handler. The constructor does every lookup and
 * all wiring at once, so the target's fields are usable only after it returns. unbind() reverses
 * this: it nulls the same target fields, detaches the six listeners and drops its own references.
 * Call the constructor first and unbind at most once, because the cleared target reference is what
 * marks the bindings as gone.
 */
package app.elsator.ui.datachart.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.view.AnimationCircleBar;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import lecho.lib.hellocharts.view.PieChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreChartActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. The constructor sets it and unbind nulls it, and unbind
     * treats null as the already-unbound marker.
     */
    private StoreChartActivity target;

    /**
     * Kept only so unbind can remove the listener attached to the back button. The other
     * view-prefixed fields below do the same for their own clickable views.
     */
    private View viewIvBack;

    private View viewTvFilter;

    private View viewCloseDateBar;

    private View viewRlDateAll;

    private View viewLlGoDetails;

    /**
     * The question icon has no field on the target and is bound only for its click listener, so
     * this is the only reference to it.
     */
    private View viewIvQuestion;

    /**
     * Runs on the UI thread. Every lookup searches source by resource id, so source must be the
     * inflated root that contains all of these ids.
     */
    @UiThread
    public StoreChartActivity_ViewBinding(final StoreChartActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: first the untyped lookup, then the typed cast into the
        // target field, then the listener.
        View view;
        // A required lookup. If the id is absent from source or the view is not a TextView, it
        // throws IllegalStateException with the quoted description, and the constructor stops at
        // that point.
        target.tvChartName = Utils.findRequiredViewAsType(source, R.id.tv_chartName, "field 'tvChartName'", TextView.class);
        target.llChartName = Utils.findRequiredViewAsType(source, R.id.ll_chartName, "field 'llChartName'", LinearLayout.class);
        // Clickable views are found untyped first, so the same View object can be cast into the
        // target field and also kept locally for removing its listener later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener drops a click that follows another too quickly. All six
        // listeners pass the clicked view to the same onViewClicked, so that handler must tell
        // them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        viewTvFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.miDate = Utils.findRequiredViewAsType(source, R.id.mi_date, "field 'miDate'", MagicIndicator.class);
        target.filterDate = Utils.findRequiredViewAsType(source, R.id.filter_date, "field 'filterDate'", TextView.class);
        // Same pattern as the back button. Closing the date bar and tapping the date-all row below
        // both end up in the one shared handler.
        view = Utils.findRequiredView(source, R.id.close_date_bar, "field 'closeDateBar' and method 'onViewClicked'");
        target.closeDateBar = Utils.castView(view, R.id.close_date_bar, "field 'closeDateBar'", ImageView.class);
        viewCloseDateBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dateAll, "field 'rlDateAll' and method 'onViewClicked'");
        target.rlDateAll = Utils.castView(view, R.id.rl_dateAll, "field 'rlDateAll'", RelativeLayout.class);
        viewRlDateAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvChainRadio = Utils.findRequiredViewAsType(source, R.id.tv_chainRadio, "field 'tvChainRadio'", TextView.class);
        target.tvYoyRadio = Utils.findRequiredViewAsType(source, R.id.tv_yoyRadio, "field 'tvYoyRadio'", TextView.class);
        target.tvGuideTotal = Utils.findRequiredViewAsType(source, R.id.tv_guideTotal, "field 'tvGuideTotal'", TextView.class);
        target.tvGuideTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_guideTotalValue, "field 'tvGuideTotalValue'", TextView.class);
        target.clTotalShow = Utils.findRequiredViewAsType(source, R.id.cl_totalShow, "field 'clTotalShow'", ConstraintLayout.class);
        // The line chart bound to lc_chart is an MPAndroidChart LineChart. Note that the field
        // name mChart does not follow the id.
        target.mChart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'mChart'", LineChart.class);
        target.rbTypeMoM = Utils.findRequiredViewAsType(source, R.id.rb_typeMoM, "field 'rbTypeMoM'", RadioButton.class);
        target.rbTypeYoY = Utils.findRequiredViewAsType(source, R.id.rb_typeYoY, "field 'rbTypeYoY'", RadioButton.class);
        target.rgCheckComparison = Utils.findRequiredViewAsType(source, R.id.rg_checkComparison, "field 'rgCheckComparison'", RadioGroup.class);
        target.clRadio = Utils.findRequiredViewAsType(source, R.id.cl_radio, "field 'clRadio'", ConstraintLayout.class);
        target.rvCheckItem = Utils.findRequiredViewAsType(source, R.id.rv_checkItem, "field 'rvCheckItem'", RecyclerView.class);
        // Plain View fields like this one use findRequiredView with no type argument, because no
        // cast is needed.
        target.viewGoDetailTopLine = Utils.findRequiredView(source, R.id.view_goDetailTopLine, "field 'viewGoDetailTopLine'");
        target.tvCustomerPrice = Utils.findRequiredViewAsType(source, R.id.tv_customerPrice, "field 'tvCustomerPrice'", TextView.class);
        target.llCustomerPrice = Utils.findRequiredViewAsType(source, R.id.ll_customerPrice, "field 'llCustomerPrice'", LinearLayout.class);
        target.tvBuyAgain = Utils.findRequiredViewAsType(source, R.id.tv_buyAgain, "field 'tvBuyAgain'", TextView.class);
        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
        target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
        target.rbPlatinum = Utils.findRequiredViewAsType(source, R.id.rb_platinum, "field 'rbPlatinum'", RadioButton.class);
        target.rgMember = Utils.findRequiredViewAsType(source, R.id.rg_member, "field 'rgMember'", RadioGroup.class);
        // The repurchase member pie is a hellocharts PieChartView, a different chart library from
        // the LineChart above, so the activity holds chart views of two libraries.
        target.pcRepurchaseVipChart = Utils.findRequiredViewAsType(source, R.id.pc_repurchaseVipChart, "field 'pcRepurchaseVipChart'", PieChartView.class);
        target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
        target.clOrderMember = Utils.findRequiredViewAsType(source, R.id.cl_orderMember, "field 'clOrderMember'", ConstraintLayout.class);
        target.viewOrderMember = Utils.findRequiredView(source, R.id.view_orderMember, "field 'viewOrderMember'");
        target.tvVipTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_vipTotalNum, "field 'tvVipTotalNum'", TextView.class);
        // AnimationCircleBar is an app view; only its type is checked here.
        target.acbNormalPercent = Utils.findRequiredViewAsType(source, R.id.acb_normalPercent, "field 'acbNormalPercent'", AnimationCircleBar.class);
        target.tvNormalVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_normal_vip_number, "field 'tvNormalVipNumber'", TextView.class);
        target.acbPlatinumPercent = Utils.findRequiredViewAsType(source, R.id.acb_platinumPercent, "field 'acbPlatinumPercent'", AnimationCircleBar.class);
        target.tvPlatinumVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_platinum_vip_number, "field 'tvPlatinumVipNumber'", TextView.class);
        target.llVipPie = Utils.findRequiredViewAsType(source, R.id.ll_vipPie, "field 'llVipPie'", LinearLayout.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        // Clickable row leading to details; it follows the same find, cast, keep and listen steps
        // as the views above.
        view = Utils.findRequiredView(source, R.id.ll_goDetails, "field 'llGoDetails' and method 'onViewClicked'");
        target.llGoDetails = Utils.castView(view, R.id.ll_goDetails, "field 'llGoDetails'", LinearLayout.class);
        viewLlGoDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nsvScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scrollView, "field 'nsvScrollView'", NestedScrollView.class);
        target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_priceName, "field 'tvPriceName'", TextView.class);
        target.viewPriceBottom = Utils.findRequiredView(source, R.id.view_priceBottom, "field 'viewPriceBottom'");
        target.viewGoDetail = Utils.findRequiredView(source, R.id.view_goDetail, "field 'viewGoDetail'");
        target.llSaleGoal = Utils.findRequiredViewAsType(source, R.id.ll_saleGoal, "field 'llSaleGoal'", LinearLayout.class);
        target.tvSaleGoalValue = Utils.findRequiredViewAsType(source, R.id.tv_saleGoalValue, "field 'tvSaleGoalValue'", TextView.class);
        target.tvProfitGoalValue = Utils.findRequiredViewAsType(source, R.id.tv_profitGoalValue, "field 'tvProfitGoalValue'", TextView.class);
        target.acbSaleGoalValue = Utils.findRequiredViewAsType(source, R.id.acb_saleGoalValue, "field 'acbSaleGoalValue'", AnimationCircleBar.class);
        target.acbProfitGoalValue = Utils.findRequiredViewAsType(source, R.id.acb_profitGoalValue, "field 'acbProfitGoalValue'", AnimationCircleBar.class);
        target.tvFinishValue = Utils.findRequiredViewAsType(source, R.id.tv_finishValue, "field 'tvFinishValue'", TextView.class);
        target.tvProfitFinishValue = Utils.findRequiredViewAsType(source, R.id.tv_profitFinishValue, "field 'tvProfitFinishValue'", TextView.class);
        target.tvProfitGoalTitle = Utils.findRequiredViewAsType(source, R.id.tv_profitGoalTitle, "field 'tvProfitGoalTitle'", TextView.class);
        target.tvSaleGoalTitle = Utils.findRequiredViewAsType(source, R.id.tv_saleGoalTitle, "field 'tvSaleGoalTitle'", TextView.class);
        // Only a listener is attached here. The description names just the method, since no target
        // field receives this view.
        view = Utils.findRequiredView(source, R.id.iv_question, "method 'onViewClicked'");
        viewIvQuestion = view;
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
        StoreChartActivity target = this.target;
        // A second unbind throws here instead of working on fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the state flips to unbound while the local copy
        // is still used below.
        this.target = null;

        // After this, any activity code that reads these fields will see null.
        target.tvChartName = null;
        target.llChartName = null;
        target.ivBack = null;
        target.tvFilter = null;
        target.miDate = null;
        target.filterDate = null;
        target.closeDateBar = null;
        target.rlDateAll = null;
        target.tvChainRadio = null;
        target.tvYoyRadio = null;
        target.tvGuideTotal = null;
        target.tvGuideTotalValue = null;
        target.clTotalShow = null;
        target.mChart = null;
        target.rbTypeMoM = null;
        target.rbTypeYoY = null;
        target.rgCheckComparison = null;
        target.clRadio = null;
        target.rvCheckItem = null;
        target.viewGoDetailTopLine = null;
        target.tvCustomerPrice = null;
        target.llCustomerPrice = null;
        target.tvBuyAgain = null;
        target.rbAll = null;
        target.rbNormal = null;
        target.rbPlatinum = null;
        target.rgMember = null;
        target.pcRepurchaseVipChart = null;
        target.rvItem = null;
        target.clOrderMember = null;
        target.viewOrderMember = null;
        target.tvVipTotalNum = null;
        target.acbNormalPercent = null;
        target.tvNormalVipNumber = null;
        target.acbPlatinumPercent = null;
        target.tvPlatinumVipNumber = null;
        target.llVipPie = null;
        target.tvDetail = null;
        target.llGoDetails = null;
        target.nsvScrollView = null;
        target.tvPriceName = null;
        target.viewPriceBottom = null;
        target.viewGoDetail = null;
        target.llSaleGoal = null;
        target.tvSaleGoalValue = null;
        target.tvProfitGoalValue = null;
        target.acbSaleGoalValue = null;
        target.acbProfitGoalValue = null;
        target.tvFinishValue = null;
        target.tvProfitFinishValue = null;
        target.tvProfitGoalTitle = null;
        target.tvSaleGoalTitle = null;

        // Each listener holds the target. Removing them keeps the activity from staying reachable
        // through its views.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvFilter.setOnClickListener(null);
        viewTvFilter = null;
        viewCloseDateBar.setOnClickListener(null);
        viewCloseDateBar = null;
        viewRlDateAll.setOnClickListener(null);
        viewRlDateAll = null;
        viewLlGoDetails.setOnClickListener(null);
        viewLlGoDetails = null;
        // Last of the six listeners. The whole view list is now cleared and the binding holds no
        // references.
        viewIvQuestion.setOnClickListener(null);
        viewIvQuestion = null;
    }
}
