/*
 * Connects PlatformChartActivity's view fields to the views under a given root. The constructor
 * looks up each resource id in source, casts the view to the field's type and stores it on the
 * activity. For eight of these views it also installs a debouncing click listener that forwards to
 * the activity's single onViewClicked, and keeps the view in a private field so unbind can detach
 * the listener later. unbind is the other half of the pair: it clears the activity's view fields
 * and those listeners, and it may run only once per binding.
 */
package app.elsator.ui.datachart.platform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.view.AnimationCircleBar;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;

import lecho.lib.hellocharts.view.PieChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * One instance serves one activity and one layout root, and it holds the activity only until
 * unbind.
 */
public class PlatformChartActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which nulls it first; that null is what makes a
     * second unbind throw.
     */
    private PlatformChartActivity target;
    /**
     * These eight View fields exist only so unbind can reach the clickable views. The view behind
     * ivQuestionView has no matching field on the activity.
     */
    private View llChartNameView;
    private View ivBackView;
    private View tvFilterView;
    private View closeDateBarView;
    private View rlDateAllView;
    private View llGoDetailsView;
    private View tvFilterDescView;
    private View ivQuestionView;

    @UiThread
    public PlatformChartActivity_ViewBinding(final PlatformChartActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up and casts in one call; the quoted text only describes
        // the field in the library's failure message.
        target.tvChartName = Utils.findRequiredViewAsType(source, R.id.tv_chartName, "field 'tvChartName'", TextView.class);
        target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
        // Clickable views are fetched as plain View first, so one reference can be cast into the
        // activity's field and also kept here for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_chartName, "field 'llChartName' and method 'onViewClicked'");
        target.llChartName = Utils.castView(view, R.id.ll_chartName, "field 'llChartName'", LinearLayout.class);
        llChartNameView = view;
        // Every listener in this constructor forwards to the same onViewClicked with the clicked
        // view p0, so the activity tells the sources apart by that argument. The debouncing base
        // class drops rapid repeat clicks before doClick is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target here is the captured final constructor parameter, not the field, so the
                // listener keeps the activity reachable until unbind removes it.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        tvFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as plain View with no cast, so any view class at view_bg is accepted;
        // viewPriceBottom, viewOrderMember, viewGoDetail, viewTop, viewGoDetailTopLine and
        // viewVipType are bound the same way.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.miDate = Utils.findRequiredViewAsType(source, R.id.mi_date, "field 'miDate'", MagicIndicator.class);
        target.filterDate = Utils.findRequiredViewAsType(source, R.id.filter_date, "field 'filterDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close_date_bar, "field 'closeDateBar' and method 'onViewClicked'");
        target.closeDateBar = Utils.castView(view, R.id.close_date_bar, "field 'closeDateBar'", ImageView.class);
        closeDateBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dateAll, "field 'rlDateAll' and method 'onViewClicked'");
        target.rlDateAll = Utils.castView(view, R.id.rl_dateAll, "field 'rlDateAll'", RelativeLayout.class);
        rlDateAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field and id names differ here (mChart for lc_chart), so renaming either side means
        // changing this line. The same applies to rgVipCheck, vipTypePieChart, rvVipPie and
        // tvBlackVipNum below.
        target.mChart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'mChart'", LineChart.class);
        target.rbTypeMoM = Utils.findRequiredViewAsType(source, R.id.rb_typeMoM, "field 'rbTypeMoM'", RadioButton.class);
        target.rbTypeYoY = Utils.findRequiredViewAsType(source, R.id.rb_typeYoY, "field 'rbTypeYoY'", RadioButton.class);
        target.rgCheckComparison = Utils.findRequiredViewAsType(source, R.id.rg_checkComparison, "field 'rgCheckComparison'", RadioGroup.class);
        target.clRadio = Utils.findRequiredViewAsType(source, R.id.cl_radio, "field 'clRadio'", ConstraintLayout.class);
        target.rvCheckItem = Utils.findRequiredViewAsType(source, R.id.rv_checkItem, "field 'rvCheckItem'", RecyclerView.class);
        target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_priceName, "field 'tvPriceName'", TextView.class);
        target.tvCustomerPrice = Utils.findRequiredViewAsType(source, R.id.tv_customerPrice, "field 'tvCustomerPrice'", TextView.class);
        target.llCustomerPrice = Utils.findRequiredViewAsType(source, R.id.ll_customerPrice, "field 'llCustomerPrice'", LinearLayout.class);
        target.viewPriceBottom = Utils.findRequiredView(source, R.id.view_priceBottom, "field 'viewPriceBottom'");
        target.tvBuyAgain = Utils.findRequiredViewAsType(source, R.id.tv_buyAgain, "field 'tvBuyAgain'", TextView.class);
        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
        target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
        target.rbPlatinum = Utils.findRequiredViewAsType(source, R.id.rb_platinum, "field 'rbPlatinum'", RadioButton.class);
        target.rgMember = Utils.findRequiredViewAsType(source, R.id.rg_member, "field 'rgMember'", RadioGroup.class);
        // Cast to PieChartView. vipTypePieChart at pcv_chart uses the same class, so the layout
        // must place a PieChartView at both ids or the cast fails.
        target.pcRepurchaseVipChart = Utils.findRequiredViewAsType(source, R.id.pc_repurchaseVipChart, "field 'pcRepurchaseVipChart'", PieChartView.class);
        target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
        target.clOrderMember = Utils.findRequiredViewAsType(source, R.id.cl_orderMember, "field 'clOrderMember'", ConstraintLayout.class);
        target.viewOrderMember = Utils.findRequiredView(source, R.id.view_orderMember, "field 'viewOrderMember'");
        target.tvVipTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_vipTotalNum, "field 'tvVipTotalNum'", TextView.class);
        // Cast to the app's AnimationCircleBar, as are acbPlatinumPercent and acbBlackPercent, so
        // each of those ids must hold that class.
        target.acbNormalPercent = Utils.findRequiredViewAsType(source, R.id.acb_normalPercent, "field 'acbNormalPercent'", AnimationCircleBar.class);
        target.tvNormalVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_normal_vip_number, "field 'tvNormalVipNumber'", TextView.class);
        target.acbPlatinumPercent = Utils.findRequiredViewAsType(source, R.id.acb_platinumPercent, "field 'acbPlatinumPercent'", AnimationCircleBar.class);
        target.tvPlatinumVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_platinum_vip_number, "field 'tvPlatinumVipNumber'", TextView.class);
        target.llVipPie = Utils.findRequiredViewAsType(source, R.id.ll_vipPie, "field 'llVipPie'", LinearLayout.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_goDetails, "field 'llGoDetails' and method 'onViewClicked'");
        target.llGoDetails = Utils.castView(view, R.id.ll_goDetails, "field 'llGoDetails'", LinearLayout.class);
        llGoDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewGoDetail = Utils.findRequiredView(source, R.id.view_goDetail, "field 'viewGoDetail'");
        target.llBlackVip = Utils.findRequiredViewAsType(source, R.id.ll_blackVip, "field 'llBlackVip'", LinearLayout.class);
        target.tvBlackVipNum = Utils.findRequiredViewAsType(source, R.id.tv_black_vip_number, "field 'tvBlackVipNum'", TextView.class);
        target.acbBlackPercent = Utils.findRequiredViewAsType(source, R.id.acb_blackPercent, "field 'acbBlackPercent'", AnimationCircleBar.class);
        target.tvPieTitle = Utils.findRequiredViewAsType(source, R.id.tv_pieTitle, "field 'tvPieTitle'", TextView.class);
        // The field tvAcbName is bound to id tv_acbName1, while tvAcbName2 uses tv_acbName2, so
        // the numbering exists on the id only.
        target.tvAcbName = Utils.findRequiredViewAsType(source, R.id.tv_acbName1, "field 'tvAcbName'", TextView.class);
        target.tvAcbName2 = Utils.findRequiredViewAsType(source, R.id.tv_acbName2, "field 'tvAcbName2'", TextView.class);
        target.tvBlackName = Utils.findRequiredViewAsType(source, R.id.tv_blackName, "field 'tvBlackName'", TextView.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
        target.rbEnding = Utils.findRequiredViewAsType(source, R.id.rb_ending, "field 'rbEnding'", RadioButton.class);
        target.rbType = Utils.findRequiredViewAsType(source, R.id.rb_type, "field 'rbType'", RadioButton.class);
        target.rbGoods = Utils.findRequiredViewAsType(source, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.viewGoDetailTopLine = Utils.findRequiredView(source, R.id.view_goDetailTopLine, "field 'viewGoDetailTopLine'");
        target.rgVipCheck = Utils.findRequiredViewAsType(source, R.id.rg_check, "field 'rgVipCheck'", RadioGroup.class);
        target.rbTypeAll = Utils.findRequiredViewAsType(source, R.id.rb_typeAll, "field 'rbTypeAll'", RadioButton.class);
        target.rbTypeNormal = Utils.findRequiredViewAsType(source, R.id.rb_typeNormal, "field 'rbTypeNormal'", RadioButton.class);
        target.rbTypePlatinum = Utils.findRequiredViewAsType(source, R.id.rb_typePlatinum, "field 'rbTypePlatinum'", RadioButton.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_filterDesc, "field 'tvFilterDesc' and method 'onViewClicked'");
        target.tvFilterDesc = Utils.castView(view, R.id.tv_filterDesc, "field 'tvFilterDesc'", TextView.class);
        tvFilterDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rgCheckC2MO2O = Utils.findRequiredViewAsType(source, R.id.rg_checkC2MO2O, "field 'rgCheckC2MO2O'", RadioGroup.class);
        // These three are cast to AppCompatRadioButton rather than RadioButton, so the matching
        // activity fields must accept that type and the layout must supply it at each id.
        target.rbTypeAllC2MO2O = Utils.findRequiredViewAsType(source, R.id.rb_typeAllC2MO2O, "field 'rbTypeAllC2MO2O'", AppCompatRadioButton.class);
        target.rbTypeO2O = Utils.findRequiredViewAsType(source, R.id.rb_typeO2O, "field 'rbTypeO2O'", AppCompatRadioButton.class);
        target.rbTypeC2M = Utils.findRequiredViewAsType(source, R.id.rb_typeC2M, "field 'rbTypeC2M'", AppCompatRadioButton.class);
        target.llVipType = Utils.findRequiredViewAsType(source, R.id.ll_vipType, "field 'llVipType'", LinearLayout.class);
        target.viewVipType = Utils.findRequiredView(source, R.id.view_vipType, "field 'viewVipType'");
        target.vipTypePieChart = Utils.findRequiredViewAsType(source, R.id.pcv_chart, "field 'vipTypePieChart'", PieChartView.class);
        target.rvVipPie = Utils.findRequiredViewAsType(source, R.id.rv_vipPieItem, "field 'rvVipPie'", RecyclerView.class);
        // The Lottie view is bound like any other field; nothing in this class starts or stops its
        // animation.
        target.lavLoadingPre = Utils.findRequiredViewAsType(source, R.id.lav_loadingPre, "field 'lavLoadingPre'", LottieAnimationView.class);
        // Bound for its click only. No activity field receives this view, so unbind only detaches
        // its listener.
        view = Utils.findRequiredView(source, R.id.iv_question, "method 'onViewClicked'");
        ivQuestionView = view;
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
        PlatformChartActivity b1 = target;
        if (b1 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, so the guard above rejects any later call.
            target = null;
            // Nulling each field drops the activity's references to this layout's views; activity
            // code that reads these fields after unbind sees null.
            b1.tvChartName = null;
            b1.ivPull = null;
            b1.llChartName = null;
            b1.ivBack = null;
            b1.tvFilter = null;
            b1.viewBg = null;
            b1.miDate = null;
            b1.filterDate = null;
            b1.closeDateBar = null;
            b1.rlDateAll = null;
            b1.mChart = null;
            b1.rbTypeMoM = null;
            b1.rbTypeYoY = null;
            b1.rgCheckComparison = null;
            b1.clRadio = null;
            b1.rvCheckItem = null;
            b1.tvPriceName = null;
            b1.tvCustomerPrice = null;
            b1.llCustomerPrice = null;
            b1.viewPriceBottom = null;
            b1.tvBuyAgain = null;
            b1.rbAll = null;
            b1.rbNormal = null;
            b1.rbPlatinum = null;
            b1.rgMember = null;
            b1.pcRepurchaseVipChart = null;
            b1.rvItem = null;
            b1.clOrderMember = null;
            b1.viewOrderMember = null;
            b1.tvVipTotalNum = null;
            b1.acbNormalPercent = null;
            b1.tvNormalVipNumber = null;
            b1.acbPlatinumPercent = null;
            b1.tvPlatinumVipNumber = null;
            b1.llVipPie = null;
            b1.tvDetail = null;
            b1.llGoDetails = null;
            b1.viewGoDetail = null;
            b1.llBlackVip = null;
            b1.tvBlackVipNum = null;
            b1.acbBlackPercent = null;
            b1.tvPieTitle = null;
            b1.tvAcbName = null;
            b1.tvAcbName2 = null;
            b1.tvBlackName = null;
            b1.rgType = null;
            b1.rbEnding = null;
            b1.rbType = null;
            b1.rbGoods = null;
            b1.viewTop = null;
            b1.viewGoDetailTopLine = null;
            b1.rgVipCheck = null;
            b1.rbTypeAll = null;
            b1.rbTypeNormal = null;
            b1.rbTypePlatinum = null;
            b1.tvValue = null;
            b1.llFilter = null;
            b1.tvFilterDesc = null;
            b1.rgCheckC2MO2O = null;
            b1.rbTypeAllC2MO2O = null;
            b1.rbTypeO2O = null;
            b1.rbTypeC2M = null;
            b1.llVipType = null;
            b1.viewVipType = null;
            b1.vipTypePieChart = null;
            b1.rvVipPie = null;
            b1.lavLoadingPre = null;
            // Removing each listener frees the view from the anonymous listener and the activity
            // it captured. The local fields are then nulled as well, so this block depends on the
            // constructor having set all eight.
            llChartNameView.setOnClickListener(null);
            llChartNameView = null;
            ivBackView.setOnClickListener(null);
            ivBackView = null;
            tvFilterView.setOnClickListener(null);
            tvFilterView = null;
            closeDateBarView.setOnClickListener(null);
            closeDateBarView = null;
            rlDateAllView.setOnClickListener(null);
            rlDateAllView = null;
            llGoDetailsView.setOnClickListener(null);
            llGoDetailsView = null;
            tvFilterDescView.setOnClickListener(null);
            tvFilterDescView = null;
            ivQuestionView.setOnClickListener(null);
            ivQuestionView = null;
        }
    }
}
