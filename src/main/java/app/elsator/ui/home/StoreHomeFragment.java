/*
 * Shows a store's home dashboard. Each time the fragment resumes, and on each pull-to-refresh, it
 * asks StoreHomePresenter for the store summary. The presenter calls back into this fragment as
 * StoreHomeView: showStoreHome fills the labels and the online/offline progress bar, and
 * onComplete or netError stops the refresh animation. Tapping a figure opens a detail screen. Most
 * figures open StoreChartActivity with an integer pair chosen per tile. The store's industry value
 * from each load is also written to the App singleton, so other screens read whatever the latest
 * load returned.
 */
package app.elsator.ui.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.elsator.App;
import app.elsator.base.BaseMvpFragment;
import app.elsator.base.BaseView;
import app.elsator.bean.StoreHomeDataEntity;
import app.elsator.ui.activitycenter.inventorywarning.InventoryWarningActivity;
import app.elsator.ui.datachart.store.StoreChartActivity;
import app.elsator.ui.ordermanage.OrderManagerActivity;
import app.elsator.ui.sale.orderlist.PendingOrderListActivity;
import app.elsator.ui.setting.SettingAcitivity;
import app.elsator.ui.store.goodsmanage.StoreGoodsManageActivity;
import app.elsator.ui.store.guider.StoreGuiderAnalyseActivity;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;

/**
 * 门店首页
 */

public class StoreHomeFragment extends BaseMvpFragment<StoreHomeView, StoreHomePresenter> implements StoreHomeView, OnRefreshListener {

    /**
     * Pull-to-refresh container. Only refresh is enabled; hideRefresh ends its animation after a
     * load.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Spacer whose height is set to the status bar height in initViewAndData, so content starts
     * below the immersive status bar.
     */
    @BindView(R.id.view_status)
    View viewStatus;

    @BindView(R.id.iv_setting)//设置
    ImageView ivSetting;
    @BindView(R.id.rl_goodsAnalysis)//商品分析
    RelativeLayout rlGoodsAnalysis;
    @BindView(R.id.rl_guideAnalysis)//导购分析
    RelativeLayout rlGuideAnalysis;
    @BindView(R.id.rl_customerOrderAnalysis)//客单分析
    RelativeLayout rlCustomerOrderAnalysis;
    @BindView(R.id.rl_vipAnalysis)//会员分析
    RelativeLayout rlVipAnalysis;
    /**
     * Split bar: its progress is the online share of today's sales out of 100, and the remainder
     * is the offline share.
     */
    @BindView(R.id.pb_schedule)
    ProgressBar pbSchedule;

    /**
     * Left and right labels of the split bar: the online percentage and 100 minus it. Both are
     * blanked when there were no sales today.
     */
    @BindView(R.id.tv_leftRate)
    TextView tvLeftRate;
    @BindView(R.id.tv_rightRate)
    TextView tvRightRate;
    @BindView(R.id.tv_todaySales)
    TextView tvTodaySales;
    @BindView(R.id.tv_thisMonthSaleValue)
    TextView tvThisMonthSaleValue;
    @BindView(R.id.tv_thisMonthSaleTitle)
    TextView tvThisMonthSaleTitle;
    @BindView(R.id.tv_lastMonthSaleValue)
    TextView tvLastMonthSaleValue;
    @BindView(R.id.tv_lastMonthSaleTitle)
    TextView tvLastMonthSaleTitle;
    @BindView(R.id.tv_totalTitle)
    TextView tvTotalTitle;
    @BindView(R.id.tv_thisMonthSaleRate)
    TextView tvThisMonthSaleRate;
    @BindView(R.id.tv_lastMonthSaleRate)
    TextView tvLastMonthSaleRate;
    @BindView(R.id.tv_onlineValue)
    TextView tvOnlineValue;
    @BindView(R.id.tv_outlineValue)
    TextView tvOutlineValue;
    @BindView(R.id.tv_onlineRate)
    TextView tvOnlineRate;
    @BindView(R.id.tv_outlineRate)
    TextView tvOutlineRate;
    @BindView(R.id.tv_thisMonthOrderValue)
    TextView tvThisMonthOrderValue;
    @BindView(R.id.tv_todayOrderIncrease)
    TextView tvTodayOrderIncrease;
    @BindView(R.id.tv_todayVipIncrease)
    TextView tvTodayVipIncrease;
    @BindView(R.id.tv_thisMonthPlatinumValue)
    TextView tvThisMonthPlatinumValue;
    @BindView(R.id.tv_todayPlatinumIncrease)
    TextView tvTodayPlatinumIncrease;
    @BindView(R.id.tv_totalVipValue)
    TextView tvTotalVipValue;

    @BindView(R.id.tv_pendingOrderValue)
    TextView tvPendingOrderValue;
    @BindView(R.id.tv_pendingOrderIncrease)
    TextView tvPendingOrderIncrease;
    @BindView(R.id.tv_inventoryWarningValue)
    TextView tvInventoryWarningValue;
    @BindView(R.id.tv_inventoryWarningIncrease)
    TextView tvInventoryWarningIncrease;
    @BindView(R.id.ll_thisMonthOrder)
    LinearLayout llThisMonthOrder;
    @BindView(R.id.ll_onlineSale)
    LinearLayout llOnlineSale;
    @BindView(R.id.ll_offlineSale)
    LinearLayout llOfflineSale;
    @BindView(R.id.ll_vipTotal)
    LinearLayout llVipTotal;
    @BindView(R.id.ll_platinumTotal)
    LinearLayout llPlatinumTotal;
    @BindView(R.id.ll_honourAnalysis)
    RelativeLayout llHonourAnalysis;
    @BindView(R.id.ll_memberAnalysis)
    RelativeLayout llMemberAnalysis;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates fragment_store and does the view binding. ImmersionBar is
        // initialised after that so the status bar styling applies to this fragment's window.
        View mFragmentView = super.createView(inflater, container, R.layout.fragment_store, false, false);
        ImmersionBar.with(this).init();
        return mFragmentView;
    }

    @OnClick({R.id.iv_setting, R.id.ll_inventoryWarning, R.id.rl_goodsAnalysis, R.id.rl_guideAnalysis, R.id.rl_customerOrderAnalysis,
            R.id.rl_vipAnalysis, R.id.tv_todaySales, R.id.tv_totalTitle, R.id.tv_thisMonthSaleRate, R.id.tv_thisMonthSaleTitle, R.id.tv_thisMonthSaleValue,
            R.id.tv_lastMonthSaleRate, R.id.tv_lastMonthSaleTitle, R.id.tv_lastMonthSaleValue,
            R.id.ll_thisMonthOrder, R.id.ll_pendingOrder, R.id.ll_onlineSale, R.id.ll_offlineSale, R.id.ll_vipTotal,
            R.id.ll_platinumTotal})
    public void onViewClicked(View view) {
        // Views that show the same figure share one target. For example, the three this-month sale
        // views all pass (0, 5), and the total-members and platinum tiles both pass (2, 0).
        switch (view.getId()) {
            case R.id.iv_setting:
                Intent intentAdd = new Intent(getActivity(), SettingAcitivity.class);
                startActivity(intentAdd);
                break;
            case R.id.ll_inventoryWarning://库存清仓提醒
                // Inventory warning, goods analysis, guide analysis and pending orders open
                // through their activities' static starters with the host activity. Settings and
                // order management are started here with explicit intents.
                InventoryWarningActivity.startInventoryWarningActivity(getActivity());
                break;
            case R.id.rl_goodsAnalysis://商品分析
                StoreGoodsManageActivity.startStoreGoodsManageActivity(getActivity());
                break;
            case R.id.rl_guideAnalysis://导购分析
                StoreGuiderAnalyseActivity.startStoreGuiderAnalyseActivity(getActivity());
                break;
            case R.id.rl_customerOrderAnalysis://客单分析
                Intent intentCustomerOrderList = new Intent(getActivity(), OrderManagerActivity.class);
                startActivity(intentCustomerOrderList);
                break;
            case R.id.rl_vipAnalysis://会员分析
                StoreChartActivity.startStoreChartActivity(getContext(),5,0);
                break;
            case R.id.tv_todaySales://今日销售
            case R.id.tv_totalTitle://总销售额
                StoreChartActivity.startStoreChartActivity(getContext(),0,0);
                break;
            case R.id.tv_thisMonthSaleRate://本月销售
            case R.id.tv_thisMonthSaleTitle://本月销售
            case R.id.tv_thisMonthSaleValue://本月销售
                StoreChartActivity.startStoreChartActivity(getContext(),0,5);
                break;
            case R.id.tv_lastMonthSaleRate://上月销售
            case R.id.tv_lastMonthSaleTitle://上月销售
            case R.id.tv_lastMonthSaleValue://上月销售
                StoreChartActivity.startStoreChartActivity(getContext(),0,6);
                break;
            case R.id.ll_thisMonthOrder://本月订单
                StoreChartActivity.startStoreChartActivity(getContext(),1,5);
                break;
            case R.id.ll_pendingOrder:
                PendingOrderListActivity.startPendingOrderListActivity(getActivity());
                break;
            case R.id.ll_onlineSale://线上销售
                StoreChartActivity.startStoreChartActivity(getContext(),3,0);
                break;
            case R.id.ll_offlineSale://线下销售
                StoreChartActivity.startStoreChartActivity(getContext(),4,0);
                break;
            case R.id.ll_vipTotal://会员总数
            case R.id.ll_platinumTotal://铂金会员数
                StoreChartActivity.startStoreChartActivity(getContext(),2,0);
                break;
        }
    }

    @Override
    public void initViewAndData() {
        super.initViewAndData();
        // Changing the layout params here takes effect on the next layout pass. This is enough
        // because it runs before the view is first laid out.
        viewStatus.getLayoutParams().height = getStatusBarHeight();
        //刷新控件配置
        srlRefresh.setOnRefreshListener(this);
        // Load-more is off because the dashboard is a single summary with no paging.
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadMore(false);
        // SmartRefreshLayout takes the header height in dp. A trigger rate of 0.5 fires refresh
        // after dragging half of that (50dp), and a drag rate of 1.0 makes the content follow the
        // finger one to one.
        srlRefresh.setHeaderHeight(100.0f);
        srlRefresh.setHeaderTriggerRate(0.5f);
        srlRefresh.setDragRate(1.0f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so figures update after returning from a detail screen. The
        // presenter may not exist yet, hence the null check.
        if (getPresenter() != null) {
            getPresenter().loadStoreHome();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A manual pull runs the same load as onResume. The spinner keeps turning until onComplete
        // or netError calls hideRefresh.
        if (getPresenter() != null) {
            getPresenter().loadStoreHome();
        }
    }

    @Override
    public void error(int statusCode, boolean isShowDialog, String errorMessage) {

    }

    @Override
    public void netError() {
        // Stops the spinner before showing the toast, so a failed pull does not leave the header
        // stuck open.
        hideRefresh();
        ToastUtils.showToast(getContext(), "网络异常");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onTipClick(View view, int tipType) {

    }

    /**
     * The fragment itself implements StoreHomeView, so createMvpView hands this instance to the
     * presenter.
     */
    protected StoreHomeView asView() {
        return this;
    }

    @Override
    protected StoreHomePresenter createPresenter() {
        return new StoreHomePresenter();
    }

    @Override
    protected StoreHomeView createMvpView() {
        return asView();
    }

    @Override
    public void onComplete() {
        // Called when a load finishes. It only ends the refresh animation; the data arrives
        // separately through showStoreHome.
        hideRefresh();
    }

    @Override
    public void showStoreHome(StoreHomeDataEntity data) {
        if (data != null) {
            // Falls back to a fixed sample store name when the name is null or empty.
            tvName.setText(TextViewUtils.isEmptyOrNull(data.getStoreName()) ? "示例门店" : data.getStoreName());
            // The ¥ sign at index 0 gets a 17dp size; the second argument true makes the size dip.
            // The amount digits keep the TextView's own size.
            SpannableString spannableString = new SpannableString("¥" + TextViewUtils.zeroIfNull(data.getTodaySaleAmount()));
            spannableString.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // When the amount carries a Chinese unit, the span covers indices length to length+1
            // of the raw amount. Because "¥" shifts everything by one, this lands on the amount's
            // last character. For example, "1.2万" has length 4, and in "¥1.2万" index 4 is "万".
            if (TextViewUtils.containsChinese(TextViewUtils.zeroIfNull(data.getTodaySaleAmount()))){
                //金额后的一位字符设置字号
                spannableString.setSpan(new AbsoluteSizeSpan(17, true), data.getTodaySaleAmount().length(), data.getTodaySaleAmount().length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvTodaySales.setText(spannableString);

            // Last month and this month repeat the same currency-sign and unit sizing as today's
            // sales.
            SpannableString spannableString2 = new SpannableString("¥" + TextViewUtils.zeroIfNull(data.getLastMonthSaleAmount()));
            spannableString2.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (TextViewUtils.containsChinese(TextViewUtils.zeroIfNull(data.getLastMonthSaleAmount()))){
                //金额后的一位字符设置字号
                spannableString2.setSpan(new AbsoluteSizeSpan(17, true), data.getLastMonthSaleAmount().length(), data.getLastMonthSaleAmount().length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvLastMonthSaleValue.setText(spannableString2);

            SpannableString spannableString3 = new SpannableString("¥" + TextViewUtils.zeroIfNull(data.getThisMonthSaleAmount()));
            spannableString3.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (TextViewUtils.containsChinese(TextViewUtils.zeroIfNull(data.getThisMonthSaleAmount()))){
                //金额后的一位字符设置字号
                spannableString3.setSpan(new AbsoluteSizeSpan(17, true), data.getThisMonthSaleAmount().length(), data.getThisMonthSaleAmount().length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvThisMonthSaleValue.setText(spannableString3);

            tvLastMonthSaleRate.setText(TextViewUtils.emptyIfNull(data.getLastTwiceMonthRatioDesp()));
            tvThisMonthSaleRate.setText(TextViewUtils.emptyIfNull(data.getLastMonthRatioDesp()));
            tvThisMonthOrderValue.setText(TextViewUtils.emptyIfNull(data.getThisMonthSaleNum()));
            // The prefixes mark what each increase refers to: today for orders, nothing for
            // pending orders and inventory warnings, and this month for member counts.
            tvTodayOrderIncrease.setText("今日+" + TextViewUtils.zeroIfNull(data.getTodaySaleNum()));
            tvPendingOrderValue.setText(TextViewUtils.zeroIfNull(data.getPendingOrderNum()));
            tvPendingOrderIncrease.setText("+" + TextViewUtils.zeroIfNull(data.getPendingOrderChangeNum()));
            tvInventoryWarningValue.setText(TextViewUtils.zeroIfNull(data.getInventoryWarning()));
            tvInventoryWarningIncrease.setText("+" + TextViewUtils.zeroIfNull(data.getInventoryWarningChangeNum()));

            tvOnlineValue.setText(TextViewUtils.zeroIfNull(data.getTodayOnlineSaleAmount()));
            tvOnlineRate.setText(TextViewUtils.zeroIfNull(data.getTodayOnlineSaleAmountMonthOnMonth()));
            // The online and offline rate labels are coloured from their own text by setRateColor.
            setRateColor(tvOnlineRate,TextViewUtils.zeroIfNull(data.getTodayOnlineSaleAmountMonthOnMonth()));
            tvOutlineValue.setText(TextViewUtils.zeroIfNull(data.getTodayOutlineSaleAmount()));
            tvOutlineRate.setText(TextViewUtils.zeroIfNull(data.getTodayOutlineSaleAmountMonthOnMonth()));
            setRateColor(tvOutlineRate,TextViewUtils.zeroIfNull(data.getTodayOutlineSaleAmountMonthOnMonth()));
            tvTotalVipValue.setText(TextViewUtils.zeroIfNull(data.getHistoryMemberNum()));
            tvTodayVipIncrease.setText("本月+" + TextViewUtils.zeroIfNull(data.getThisMonthMemberNum()));
            tvThisMonthPlatinumValue.setText(TextViewUtils.zeroIfNull(data.getHistoryPlatinaMemberNum()));
            tvTodayPlatinumIncrease.setText("本月+" + TextViewUtils.zeroIfNull(data.getThisMonthPlatinaMemberNum()));

            // The bar is reset to a 0 to 100 scale on every load to match the percentage computed
            // below.
            pbSchedule.setMax(100);
            Drawable drawable;
            // The proportion string is multiplied by 100 with BigDecimal before converting to
            // double. For example, "0.3" becomes 30.0.
            double onlinePercent = new BigDecimal(TextViewUtils.zeroIfNull(data.getTodayOnlineSaleAmountProportion())).multiply(new BigDecimal(String.valueOf(100))).doubleValue();
            //线上占比接近100%或接近0%(大于0)时使用 pb_all_online
            if (onlinePercent >= 95 ) {
                // At 95% or more, or between 0 and 5% exclusive of 0, one side is almost empty, so
                // pb_all_online is used. For example, 97.0 and 3.0 both pick it, while 0 and 30.0
                // use pb_store_home.
                drawable = getResources().getDrawable(R.drawable.pb_all_online);
            } else if (onlinePercent <= 5 && onlinePercent > 0) {
                drawable = getResources().getDrawable(R.drawable.pb_all_online);
            } else {
                drawable = getResources().getDrawable(R.drawable.pb_store_home);
            }
            // The new drawable has no bounds of its own. It copies the current progress drawable's
            // bounds so it draws at the same size without waiting for a relayout.
            drawable.setBounds(pbSchedule.getProgressDrawable().getBounds());
            pbSchedule.setProgressDrawable(drawable);
            // The cast truncates, so 33.7 shows as progress 33 while the left label still prints
            // 33.7%.
            pbSchedule.setProgress((int) onlinePercent);
            // The labels are blanked only when the share is 0 and both amounts are literally "0".
            // An amount such as "0.00" does not match, so the labels would then show "0.0%" and
            // the formatted 100 on the right.
            if (onlinePercent==0&&TextViewUtils.zeroIfNull(data.getTodayOutlineSaleAmount()).equals("0")&&TextViewUtils.zeroIfNull(data.getTodayOnlineSaleAmount()).equals("0")) {
                tvLeftRate.setText("");
                tvRightRate.setText("");
            }else {
                // The left label uses the double's default text, such as "30.0%". The right label
                // goes through NumberUtil.formatTwoDecimals.
                tvLeftRate.setText(onlinePercent + "%");
                tvRightRate.setText(NumberUtil.formatTwoDecimals(100 - onlinePercent) + "%");
            }

            // Stored app-wide on each successful load, so the latest store's value replaces any
            // earlier one.
            App.getApplication().setStore_role(data.getDifferentIndustry());
        }
    }

    /**
     * Colours a rate label by the sign text it contains. The checks run in order: "+" first, then
     * "---" before "-", because "---" also contains "-". For example, "+8%" gets color_ef4e33,
     * "---" gets color_333333, "-12%" gets color_23B501, and "0%" or empty gets color_999999.
     */
    private void setRateColor(TextView textView, String rate) {
        if (TextViewUtils.emptyIfNull(rate).contains("+")) {
            textView.setTextColor(getResources().getColor(R.color.color_ef4e33));
        } else if (TextViewUtils.emptyIfNull(rate).contains("---")) {
            textView.setTextColor(getResources().getColor(R.color.color_333333));
        } else if (TextViewUtils.emptyIfNull(rate).contains("-")) {
            textView.setTextColor(getResources().getColor(R.color.color_23B501));
        } else {
            textView.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    private void hideRefresh() {
        // srlRefresh can be null if a callback arrives after the views are unbound. finishRefresh
        // is called only while the state is Refreshing, so loads started from onResume leave the
        // header alone.
        if (srlRefresh != null && srlRefresh.getState() == RefreshState.Refreshing) {
            srlRefresh.finishRefresh();
        }
    }
}
