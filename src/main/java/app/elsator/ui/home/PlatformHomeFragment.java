/*
 * Shows platform-wide sales, order, member, guide and channel figures on a pull-to-refresh screen,
 * and opens a detail or management screen when a tile is tapped. Loading starts from two places,
 * onResume and a pull on the refresh layout, and both call the presenter's loadPlatformHome. The
 * result comes back through the PlatformHomeView callbacks: showPlatformHome fills every text view
 * from the entity, and onComplete or netError stop the refresh header. Amounts are built as
 * SpannableStrings so that the currency sign and any trailing Chinese unit character are drawn at
 * a fixed, smaller size than the digits.
 */
package app.elsator.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.elsator.base.BaseMvpFragment;
import app.elsator.base.BaseView;
import app.elsator.bean.PlatformHomeEntity;
import app.elsator.ui.datachart.channel.HotVipChartActivity;
import app.elsator.ui.datachart.multiple_types.MultipleTypesChartActivity;
import app.elsator.ui.datachart.platform.PlatformChartActivity;
import app.elsator.ui.ordermanage.OrderManagerActivity;
import app.elsator.ui.platform.customeranalysis.AgentCustomerAnalysisActivity;
import app.elsator.ui.platform.goodsmanage.PlatGoodsManageActivity;
import app.elsator.ui.platform.guidermanage.PlatGuiderMangeActivity;
import app.elsator.ui.platform.honouragreement.HonourAgreementActivity;
import app.elsator.ui.platform.map.MapActivity;
import app.elsator.ui.platform.merchantmanager.PlatMerChantManagerActivity;
import app.elsator.ui.setting.SettingAcitivity;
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

/**
 * 平台主页
 */
public class PlatformHomeFragment extends BaseMvpFragment<PlatformHomeView, PlatformHomePresenter> implements OnRefreshListener, PlatformHomeView {
    /**
     * ButterKnife binds these fields from the layout, so they can only be used after the base
     * class has created the view.
     */
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_thisMonthSales)
    TextView tvThisMonthSales;
    @BindView(R.id.tv_onlineSaleValue)
    TextView tvOnlineSaleValue;
    @BindView(R.id.tv_onlineSaleRate)
    TextView tvOnlineSaleRate;
    @BindView(R.id.tv_offlineSaleValue)
    TextView tvOfflineSaleValue;
    @BindView(R.id.tv_offlineSaleRate)
    TextView tvOfflineSaleRate;
    @BindView(R.id.guider_recruit_tv)
    TextView guiderRecruitTv;
    @BindView(R.id.tv_todaySaleValue)
    TextView tvPlatformTodaySaleValue;
    @BindView(R.id.tv_yesterdayIncrease)
    TextView tvPlatformYesterdayIncrease;
    @BindView(R.id.tv_todayOrderValue)
    TextView tvPlatformTodayOrderValue;
    @BindView(R.id.tv_thisMonthOrderIncrease)
    TextView tvPlatformThisMonthOrderIncrease;
    @BindView(R.id.tv_todayHotVipValue)
    TextView tvTodayHotVipValue;
    @BindView(R.id.tv_hotVipIncrease)
    TextView tvPlatformHotVipIncrease;
    @BindView(R.id.tv_hotGuideValue)
    TextView tvPlatformHotGuideValue;
    @BindView(R.id.tv_hotGuideIncrease)
    TextView tvPlatformHotGuideIncrease;
    @BindView(R.id.tv_totalVipValue)
    TextView tvTotalVipValue;
    @BindView(R.id.tv_vipIncreaseRate)
    TextView tvThisYearVipIncrease;
    @BindView(R.id.tv_totalGuideValue)
    TextView tvGuideTotalValue;
    @BindView(R.id.tv_guideIncreaseRate)
    TextView tvGuideIncreaseRate;
    @BindView(R.id.tv_totalMakerValue)
    TextView tvTotalMakerValue;
    @BindView(R.id.tv_totalMakerIncreaseRate)
    TextView tvTotalMakerIncreaseRate;
    @BindView(R.id.tv_gmvValue)
    TextView tvGmvValue;
    @BindView(R.id.tv_gmvIncreaseRate)
    TextView tvGmvIncreaseRate;
    @BindView(R.id.tv_thisYearC2MValue)
    TextView tvThisYearC2MValue;
    @BindView(R.id.tv_thisYearC2MIncreaseRate)
    TextView tvThisYearC2MIncreaseRate;
    @BindView(R.id.tv_yearOrderValue)
    TextView tvYearOrderValue;
    @BindView(R.id.tv_yearOrderRate)
    TextView tvYearOrderRate;
    @BindView(R.id.ll_totalGuide)
    LinearLayout llTotalGuide;
    @BindView(R.id.ll_GMV)
    LinearLayout llGMV;
    @BindView(R.id.ll_C2M)
    LinearLayout llC2M;
    @BindView(R.id.ll_yearOrder)
    LinearLayout llYearOrder;
    @BindView(R.id.ll_vipTotal)
    LinearLayout llVipTotal;

    @BindView(R.id.ll_merchantManage)
    RelativeLayout llMerchantManage;
    @BindView(R.id.ll_guideManage)
    RelativeLayout llGuideManage;
    @BindView(R.id.ll_goodsManage)
    RelativeLayout llGoodsManage;
    @BindView(R.id.ll_honourAnalysis)
    RelativeLayout llHonourAnalysis;
    @BindView(R.id.ll_memberAnalysis)
    RelativeLayout llMemberAnalysis;
    @BindView(R.id.ll_orderManage)
    RelativeLayout llOrderManage;
    @BindView(R.id.view_status)
    FrameLayout viewStatus;
    @BindView(R.id.cl_todayOrderNum)
    ConstraintLayout clTodayOrderNum;
    @BindView(R.id.cl_todaySale)
    ConstraintLayout clTodaySale;
    @BindView(R.id.cl_todayHotVip)
    ConstraintLayout clTodayHotVip;
    @BindView(R.id.cl_todayHotGuide)
    ConstraintLayout clTodayHotGuide;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_onlineSaleTitle)
    TextView tvOnlineTitle;
    @BindView(R.id.tv_offlineSaleTitle)
    TextView tvOfflineSaleTitle;
    @BindView(R.id.tv_totalTitle)
    TextView tvTotalTitle;

    /**
     * This presenter is what getPresenter() returns in onResume and onRefresh.
     */
    @Override
    protected PlatformHomePresenter createPresenter() {
        return new PlatformHomePresenter();
    }

    /**
     * The fragment acts as its own MVP view, so the presenter's callbacks arrive at
     * showPlatformHome, onComplete and netError below.
     */
    @Override
    protected PlatformHomeView createMvpView() {
        return getHomeView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ImmersionBar lets the content extend under the status bar, and initViewAndData sizes the
        // viewStatus spacer to make up for that space.
        View view = super.createView(inflater, container, R.layout.fragment_platform_new_home, false, false);
        //沉浸式状态栏
        ImmersionBar.with(this).init();
        return view;
    }

    @Override
    public void initViewAndData() {
        super.initViewAndData();
        // The spacer takes the status bar height so the header content starts below the system
        // icons instead of under them.
        viewStatus.getLayoutParams().height = getStatusBarHeight();
        //初始化
        srlRefresh.setOnRefreshListener(this);
        // Only pull-down refresh is turned on, because the whole screen is one response and there
        // is nothing to page.
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadMore(false);
        // The header is 100 high and the trigger rate is 0.5, so a pull is released as a refresh
        // once it has been dragged 50, half the header height. A drag rate of 1 makes the header
        // follow the finger one-to-one.
        srlRefresh.setHeaderHeight(100);
        srlRefresh.setHeaderTriggerRate(.5f);
        srlRefresh.setDragRate(1f);
    }

    @Override
    public void onResume() {
        // The screen reloads every time it becomes visible, so figures are fresh after returning
        // from any screen opened in onViewClicked. The null check skips the load if no presenter
        // is attached yet.
        super.onResume();
        if (getPresenter()!=null){
            getPresenter().loadPlatformHome();
        }
    }

    /**
     * Routes each tapped view to its destination screen. Several ids share a destination: the
     * month total and its title, the three online-sale views, and the three offline-sale views
     * each open the same chart. The numeric arguments are passed through to the chart activities
     * unchanged.
     */
    @OnClick({R.id.ll_merchantManage, R.id.ll_guideManage, R.id.ll_goodsManage, R.id.ll_honourAnalysis,
            R.id.ll_memberAnalysis, R.id.ll_orderManage, R.id.ll_totalChannelNum, R.id.ll_totalGuide,
            R.id.ll_GMV, R.id.ll_C2M, R.id.ll_yearOrder, R.id.ll_vipTotal, R.id.iv_setting,
            R.id.cl_todayOrderNum, R.id.cl_todaySale, R.id.cl_todayHotVip, R.id.cl_todayHotGuide,
            R.id.tv_thisMonthSales, R.id.tv_totalTitle, R.id.tv_onlineSaleValue, R.id.tv_onlineSaleRate,
            R.id.tv_onlineSaleTitle, R.id.tv_offlineSaleTitle, R.id.tv_offlineSaleValue, R.id.tv_offlineSaleRate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_merchantManage:
                PlatMerChantManagerActivity.startActivity(getActivity(), false, "", "");
                break;
            case R.id.ll_guideManage:
                // The name passed on is whatever tvName shows at the moment of the tap. After a
                // load that is the entity name or the "示例商家" fallback; before any load it is the
                // layout's own text.
                PlatGuiderMangeActivity.startActivity(getActivity(), "",tvName.getText().toString().trim());
                break;
            case R.id.ll_goodsManage:
                PlatGoodsManageActivity.startPlatGoodsManageActivity(getActivity(), "", "0", "",0);
                break;
            case R.id.ll_honourAnalysis:
                HonourAgreementActivity.startActivity(getActivity());
                break;
            case R.id.ll_memberAnalysis:
                AgentCustomerAnalysisActivity.startActivity(getActivity(), 0);
                break;
            case R.id.ll_orderManage:
                startActivity(new Intent(getActivity(), OrderManagerActivity.class));
                break;
            case R.id.ll_totalChannelNum:
                // This id has no bound field in this class. It only needs to exist in the layout
                // for the click binding to reach this case.
                MapActivity.goMapWebActivity(getContext(),1);

                break;
            case R.id.ll_totalGuide:

                PlatformChartActivity.startPlatformChartActivity(getContext(), 8, 9);
                break;
            case R.id.ll_GMV:
                PlatformChartActivity.startPlatformChartActivity(getContext(), 8, 5);
                break;
            case R.id.ll_C2M:
                PlatformChartActivity.startPlatformChartActivity(getContext(), 8, 6);
                break;
            case R.id.ll_yearOrder:
                PlatformChartActivity.startPlatformChartActivity(getContext(), 8, 7);
                break;
            case R.id.ll_vipTotal:

                PlatformChartActivity.startPlatformChartActivity(getContext(), 5, 4);
                break;
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), SettingAcitivity.class));
                break;
            case R.id.cl_todayOrderNum:
                MultipleTypesChartActivity.goMultipleTypesActivity(getContext(), 0, 0, 1);

                break;
            case R.id.cl_todaySale:
                MultipleTypesChartActivity.goMultipleTypesActivity(getContext(), 0, 3, 0);

                break;
            case R.id.cl_todayHotVip:
                HotVipChartActivity.goHotVipChartActivity(getContext(), 8, 10, 1);
                break;
            case R.id.cl_todayHotGuide:
                PlatformChartActivity.startPlatformChartActivity(getContext(), 0, 8);
                break;
            case R.id.tv_thisMonthSales:
            case R.id.tv_totalTitle:
                MultipleTypesChartActivity.goMultipleTypesActivity(getContext(), 5, 3, 0);
                break;
            case R.id.tv_onlineSaleValue:
            case R.id.tv_onlineSaleRate:
            case R.id.tv_onlineSaleTitle:
                MultipleTypesChartActivity.goMultipleTypesActivity(getContext(), 5, 4, 0);
                break;
            case R.id.tv_offlineSaleTitle:
            case R.id.tv_offlineSaleValue:
            case R.id.tv_offlineSaleRate:
                MultipleTypesChartActivity.goMultipleTypesActivity(getContext(), 5, 5, 0);

                break;
        }
    }

    /**
     * Returns this fragment, which is the PlatformHomeView that createMvpView hands to the base
     * class.
     */
    protected PlatformHomeView getHomeView() {
        return this;
    }

    /**
     * Left empty, so tip clicks have no effect on this screen.
     */
    @Override
    public void onTipClick(View view, int tip) {

    }

    /**
     * Left empty, so no separate loading indicator appears. The refresh header is the only visible
     * progress, and only when the user pulled.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * A finished request ends the pull-to-refresh animation, whether it was started by a pull or
     * by onResume.
     */
    @Override
    public void onComplete() {
        stopRefreshing();
    }

    /**
     * Ends the refresh animation first so the header does not stay open, then shows a "网络异常"
     * (network error) toast.
     */
    @Override
    public void netError() {
        stopRefreshing();
        ToastUtils.showToast(getContext(), "网络异常");
    }

    /**
     * finishRefresh is called only while the header is in the Refreshing state. A load started by
     * onResume without a pull therefore leaves the header alone, and the null check covers a call
     * that arrives when the layout field is not bound.
     */
    private void stopRefreshing() {
        if (srlRefresh != null && srlRefresh.getState() == RefreshState.Refreshing) {
            srlRefresh.finishRefresh();
        }
    }

    /**
     * Ignored, so errors reported here neither close the refresh header nor show a message.
     */
    @Override
    public void error(int type, boolean isShow, String message) {

    }

    /**
     * A pull runs the same load as onResume, and the header is closed later by onComplete or
     * netError.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (getPresenter()!=null){
            getPresenter().loadPlatformHome();
        }
    }

    /**
     * A null entity leaves every view showing its previous values. Otherwise every text view is
     * overwritten from the entity's fields.
     */
    @Override
    public void showPlatformHome(PlatformHomeEntity platformHomeEntity) {
        if (platformHomeEntity!=null){
            // An empty or null name is replaced with the fixed label "示例商家".
            tvName.setText(TextViewUtils.isEmptyOrNull(platformHomeEntity.getName())?"示例商家":TextViewUtils.emptyIfNull(platformHomeEntity.getName()));
            // The month total is shown as "¥ " followed by the amount, and the span from 0 to 1
            // draws the ¥ sign at 20 dip.
            SpannableString yiSpannableString = new SpannableString("¥ "+TextViewUtils.zeroIfNull(platformHomeEntity.getThisMonthSaleAmount()));
            yiSpannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (TextViewUtils.containsChinese(TextViewUtils.zeroIfNull(platformHomeEntity.getThisMonthSaleAmount()))){
                // The amount starts after the two-character "¥ " prefix, so the range from the
                // amount's length plus one to the length plus two covers the last character of the
                // whole text. For example, "12.5万" becomes "¥ 12.5万" (7 chars), and the range 6..7
                // resizes "万". It runs only when the amount holds Chinese text.
                yiSpannableString.setSpan(new AbsoluteSizeSpan(20, true), platformHomeEntity.getThisMonthSaleAmount().length() + 1, platformHomeEntity.getThisMonthSaleAmount().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvThisMonthSales.setText(yiSpannableString);
            // Online sales use the same layout as the month total, but at smaller sizes: the ¥
            // sign is 12 dip and a trailing Chinese unit is 10 dip. For example, "3.2万" becomes "¥
            // 3.2万"; the amount length is 4, so the range 5 to 6 covers "万".
            SpannableString yiOnlineSpannableString = new SpannableString("¥ "+TextViewUtils.zeroIfNull(platformHomeEntity.getThisMonthOnlineSaleAmount()));
            yiOnlineSpannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (TextViewUtils.containsChinese(TextViewUtils.zeroIfNull(platformHomeEntity.getThisMonthOnlineSaleAmount()))){
                yiOnlineSpannableString.setSpan(new AbsoluteSizeSpan(10, true), platformHomeEntity.getThisMonthOnlineSaleAmount().length() + 1, platformHomeEntity.getThisMonthOnlineSaleAmount().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvOnlineSaleValue.setText(yiOnlineSpannableString);
            // The previous-month value goes through emptyIfNull rather than zeroIfNull, so a
            // missing value is not filled with the zero fallback, and only the "上月 " (last month)
            // prefix is sure to show.
            tvOnlineSaleRate.setText("上月 " + TextViewUtils.emptyIfNull(platformHomeEntity.getLastMonthOnlineSaleAmount()));
            // Same formatting as online sales, using the offline (OutLine) amount fields.
            SpannableString yiOfflineSpannableString = new SpannableString("¥ "+TextViewUtils.zeroIfNull(platformHomeEntity.getThisMonthOutLineSaleAmount()));
            yiOfflineSpannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (TextViewUtils.containsChinese(TextViewUtils.zeroIfNull(platformHomeEntity.getThisMonthOutLineSaleAmount()))){
                yiOfflineSpannableString.setSpan(new AbsoluteSizeSpan(10, true), platformHomeEntity.getThisMonthOutLineSaleAmount().length() + 1, platformHomeEntity.getThisMonthOutLineSaleAmount().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvOfflineSaleValue.setText(yiOfflineSpannableString);
            tvOfflineSaleRate.setText("上月 " + TextViewUtils.emptyIfNull(platformHomeEntity.getLastMonthOutlineSaleAmount()));


            //今日销售额
            tvPlatformTodaySaleValue.setText(TextViewUtils.zeroIfNull(platformHomeEntity.getTodaySaleAmount()));
            //昨日数据
            tvPlatformYesterdayIncrease.setText("昨日 " + TextViewUtils.zeroIfNull(platformHomeEntity.getYesterdaySaleAmout()));


            //今日订单
            tvPlatformTodayOrderValue.setText(TextViewUtils.zeroIfNull(platformHomeEntity.getTodayOrderNum()));
            //本月订单
            tvPlatformThisMonthOrderIncrease.setText("本月 " + TextViewUtils.zeroIfNull(platformHomeEntity.getThisMonthOrderNumToday()));

            //热门会员
            tvTodayHotVipValue.setText(TextViewUtils.zeroIfNull(platformHomeEntity.getTodayActiveMemberNum()));
            //昨日
            tvPlatformHotVipIncrease.setText("昨日 " + TextViewUtils.zeroIfNull(platformHomeEntity.getYesterdayActiveMemberNum()));


            //活跃导购员
            tvPlatformHotGuideValue.setText(TextViewUtils.zeroIfNull(platformHomeEntity.getTodayActiveGuideNum()));
            //占总数
            tvPlatformHotGuideIncrease.setText("占总数 " + TextViewUtils.emptyIfNull(platformHomeEntity.getActiveProportion()));

            // Each yearly or overall total goes through buildSuffixSpan so that a trailing Chinese
            // unit is shrunk. The matching line below it shows the current month's increase with
            // the prefix "本月 +" (this month +).
            tvTotalVipValue.setText(buildSuffixSpan(TextViewUtils.zeroIfNull(platformHomeEntity.getTotalMemberNum())));
            tvThisYearVipIncrease.setText("本月 +" + TextViewUtils.zeroIfNull(platformHomeEntity.getThisMonthMemberNum()));
            tvGuideTotalValue.setText(buildSuffixSpan(TextViewUtils.zeroIfNull(platformHomeEntity.getTotalGuideNum())));
            tvGuideIncreaseRate.setText("本月 +" + TextViewUtils.zeroIfNull(platformHomeEntity.getThisMonthGuideNum()));
            tvTotalMakerValue.setText(buildSuffixSpan(TextViewUtils.zeroIfNull(platformHomeEntity.getChannelTotalNum())));
            tvTotalMakerIncreaseRate.setText("本月 +" + TextViewUtils.zeroIfNull(platformHomeEntity.getThisMonthChannelNum()));
            tvGmvValue.setText(buildSuffixSpan(TextViewUtils.zeroIfNull(platformHomeEntity.getYearGMV())));
            tvGmvIncreaseRate.setText("本月 +" + TextViewUtils.zeroIfNull(platformHomeEntity.getThisMonthGMV()));
            tvThisYearC2MValue.setText(buildSuffixSpan(TextViewUtils.zeroIfNull(platformHomeEntity.getThisYearC2MSaleAmount())));
            tvThisYearC2MIncreaseRate.setText("本月 +" + TextViewUtils.zeroIfNull(platformHomeEntity.getThisMonthC2MSaleAmount()));
            tvYearOrderValue.setText(buildSuffixSpan(TextViewUtils.zeroIfNull(platformHomeEntity.getThisYearOrderNum())));
            tvYearOrderRate.setText("本月 +" + TextViewUtils.zeroIfNull(platformHomeEntity.getThisMonthOrderNum()));
        }
    }
    /**
     * Shrinks the last character to 11 dip when the text contains Chinese. For example, "1.2万" has
     * length 4, so the span 3 to 4 covers "万". The check looks for Chinese anywhere in the text,
     * but only the final character is resized. Text without Chinese is returned with no span.
     */
    private SpannableString buildSuffixSpan(String origin){
        SpannableString yiSpannableString = new SpannableString(origin);
        if (TextViewUtils.containsChinese(TextViewUtils.zeroIfNull(origin))){
            yiSpannableString.setSpan(new AbsoluteSizeSpan(11, true), origin.length() - 1, origin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return yiSpannableString;
    }
}
