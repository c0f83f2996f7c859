/*
 * Dashboard screen for a channel seller: it loads home figures through its presenter, writes them
 * into ButterKnife-bound views, and opens chart, analysis or management screens when a card is
 * tapped. Setup runs in onCreateView and initViewAndData, which prepare the pull-to-refresh layout
 * and a horizontal list for the promotion amount. Both onResume and a pull gesture call
 * loadChannelHome, and results come back through the ChannelHomeView callbacks showHomeData,
 * onComplete, error and netError, each of which stops a running refresh except showHomeData.
 * Promotion fields cached by showHomeData are shared by the list item click and the promotion card
 * click.
 */
package app.elsator.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.App;
import app.elsator.base.BaseMvpFragment;
import app.elsator.base.BaseView;
import app.elsator.bean.ChannelHomeDataEntity;
import app.elsator.bean.EventNumEntity;
import app.elsator.ui.activitycenter.EventDetailsActivity;
import app.elsator.ui.activitycenter.EventNumAdapter;
import app.elsator.ui.channel.goodsmanage.GoodsAnalyseActivity;
import app.elsator.ui.channel.goodsmanage.GoodsManageActivity;
import app.elsator.ui.channel.merchant_manager.MerChantManagerActivity;
import app.elsator.ui.channel.score_analysis.ScoreAnalysisActivity;
import app.elsator.ui.datachart.channel.ChannelChartActivity;
import app.elsator.ui.datachart.channel.HotVipChartActivity;
import app.elsator.ui.datachart.channel.RechargeDetailsChartActivity;
import app.elsator.ui.datachart.multiple_types.MultipleTypesChartActivity;
import app.elsator.ui.datachart.new_chart.NewChartActivity;
import app.elsator.ui.ordermanage.OrderManagerActivity;
import app.elsator.ui.platform.customeranalysis.AgentCustomerAnalysisActivity;
import app.elsator.ui.setting.SettingAcitivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.PrefsUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the MVP view and the refresh listener, so the same instance is handed to the base
 * class as the view and to the refresh layout as its listener.
 */
public class ChannelHomeFragment extends BaseMvpFragment<ChannelHomeView, ChannelHomePresenter> implements com.scwang.smartrefresh.layout.listener.OnRefreshListener, ChannelHomeView {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.tv_refreshTime)
    TextView tvRefreshTime;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.iv_market)
    ImageView ivMarket;

    @BindView(R.id.tv_marketTitle)
    TextView tvMarketTitle;

    @BindView(R.id.tv_thisMonthSales)
    TextView tvThisMonthSales;

    @BindView(R.id.tv_onlineSaleTitle)
    TextView tvOnlineSaleTitle;

    @BindView(R.id.tv_onlineSaleValue)
    TextView tvOnlineSaleValue;

    @BindView(R.id.tv_onlineSaleRate)
    TextView tvOnlineSaleRate;

    @BindView(R.id.tv_offlineSaleTitle)
    TextView tvOfflineSaleTitle;

    @BindView(R.id.tv_offlineSaleValue)
    TextView tvOfflineSaleValue;

    @BindView(R.id.tv_offlineSaleRate)
    TextView tvOfflineSaleRate;

    @BindView(R.id.tv_todaySaleValue)
    TextView tvTodaySaleValue;

    @BindView(R.id.tv_yesterdayIncreaseSale)
    TextView tvYesterdayIncreaseSale;

    @BindView(R.id.tv_todayOrderValue)
    TextView tvTodayOrderValue;

    @BindView(R.id.tv_thisMonthOrderIncrease)
    TextView tvThisMonthOrderIncrease;

    @BindView(R.id.tv_thisMonthCommissionValue)
    TextView tvThisMonthCommissionValue;

    @BindView(R.id.tv_thisMonthCommissionIncrease)
    TextView tvThisMonthCommissionIncrease;

    @BindView(R.id.tv_thisMonthRechargeValue)
    TextView tvThisMonthRechargeValue;

    @BindView(R.id.tv_thisMonthRechargeIncrease)
    TextView tvThisMonthRechargeIncrease;

    @BindView(R.id.tv_totalVipValue)
    TextView tvTotalVipValue;

    @BindView(R.id.tv_todayVipIncrease)
    TextView tvTodayVipIncrease;

    @BindView(R.id.cl_active)
    ConstraintLayout clActive;

    @BindView(R.id.tv_activeName)
    TextView tvActiveName;

    @BindView(R.id.rv_eventNum)
    RecyclerView rvEventNum;

    @BindView(R.id.tv_guideTotalValue)
    TextView tvGuideTotalValue;

    @BindView(R.id.tv_guideIncreaseRate)
    TextView tvGuideIncreaseRate;

    @BindView(R.id.tv_totalMakerValue)
    TextView tvTotalMakerValue;

    @BindView(R.id.tv_totalMakerIncreaseRate)
    TextView tvTotalMakerIncreaseRate;

    @BindView(R.id.cl_thisMonthCommission)
    ConstraintLayout clThisMonthCommission;

    @BindView(R.id.cl_thisMonthRecharge)
    ConstraintLayout clThisMonthRecharge;

    @BindView(R.id.cl_todayOrderNum)
    ConstraintLayout clTodayOrderNum;

    @BindView(R.id.cl_todaySale)
    ConstraintLayout clTodaySale;

    @BindView(R.id.customer_analiysis_iv)
    ImageView customerAnaliysisIv;

    @BindView(R.id.guider_recruit_tv)
    TextView guiderRecruitTv;

    @BindView(R.id.iv_goodsAnalysis)
    ImageView ivGoodsAnalysis;

    @BindView(R.id.iv_kindsAnalysis)
    ImageView ivKindsAnalysis;

    @BindView(R.id.iv_scoreAnalysis)
    ImageView ivScoreAnalysis;

    @BindView(R.id.iv_setting)
    ImageView ivSetting;

    @BindView(R.id.iv_storeAnalysis)
    ImageView ivStoreAnalysis;

    @BindView(R.id.iv_vipAnalysis)
    ImageView ivVipAnalysis;

    @BindView(R.id.ll_honourAnalysis)
    RelativeLayout llHonourAnalysis;

    @BindView(R.id.ll_todayActiveVip)
    LinearLayout llTodayActiveVip;

    @BindView(R.id.ll_todayHotGuide)
    LinearLayout llTodayHotGuide;

    @BindView(R.id.ll_vipTotal)
    LinearLayout llVipTotal;

    @BindView(R.id.main_data2_ll)
    LinearLayout mainData2Ll;

    @BindView(R.id.rl_goodsAnalysis)
    RelativeLayout rlGoodsAnalysis;

    @BindView(R.id.rl_kindsAnalysis)
    RelativeLayout rlKindsAnalysis;

    @BindView(R.id.rl_scoreAnalysis)
    RelativeLayout rlScoreAnalysis;

    @BindView(R.id.rl_storeAnalysis)
    RelativeLayout rlStoreAnalysis;

    @BindView(R.id.rl_vipAnalysis)
    RelativeLayout rlVipAnalysis;

    @BindView(R.id.tv_totalTitle)
    TextView tvTotalTitle;

    @BindView(R.id.view_status)
    FrameLayout viewStatus;

    /**
     * Created with no data in initViewAndData; it receives the per-character list each time
     * showHomeData finds a promotion.
     */
    private EventNumAdapter adapter;

    /**
     * Holds one entry per character of the promotion amount; the same instance is cleared and
     * refilled on each update rather than replaced.
     */
    private List<EventNumEntity> list = new ArrayList<>();

    /**
     * The status and promotion fields below are copied from the last response that had a promotion
     * id; promotionType starts at 0, and 0 blocks opening event details. A later response without
     * a promotion only hides the card and leaves these values as they were.
     */
    private int status;
    private String promotionId;
    private String promotionDate;
    private String promotionName;
    private int promotionType = 0;

    /**
     * Returns this fragment, which already implements ChannelHomeView; createMvpView relies on it
     * to supply the view.
     */
    protected ChannelHomeView getChannelView() {
        return this;
    }

    @Override
    protected ChannelHomePresenter createPresenter() {
        return new ChannelHomePresenter();
    }

    @Override
    protected ChannelHomeView createMvpView() {
        return getChannelView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflation goes through the base class helper, so the view binding happens there rather
        // than in this method.
        View view = super.createView(inflater, container, R.layout.fragment_channel_new_home,
                false, false);
        // Applies ImmersionBar's status bar handling to this fragment after the view exists.
        ImmersionBar.with(this).init();
        return view;
    }

    @Override
    public void initViewAndData() {
        super.initViewAndData();
        // Sizes the placeholder to the status bar height so the header content starts below it.
        viewStatus.getLayoutParams().height = getStatusBarHeight();

        // Uses the stored title name and falls back to a default label when it is null or empty.
        String title_name = PrefsUtils.getString(App.getApplication(), "title_name");
        if (TextUtils.isEmpty(title_name)) {
            title_name = "示例商城";
        }
        tvName.setText(title_name);

        //设置是否可以在上滑和下滑进行刷新
        srlRefresh.setOnRefreshListener(this);
        // Only pull-down refresh is enabled; load-more stays off because the dashboard has no
        // paged content.
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadMore(false);
        //：设置 Material Header 固定下拉高度（100dp）。
        srlRefresh.setHeaderHeight(100);
        //：设置触发刷新距离：0.5表示刷新高度是Header的高度50%。
        srlRefresh.setHeaderTriggerRate(0.5f);
        //：内容拖动最大高度和Header的比例，内容始终跟手，0表示内容不能拖动，1表示下拉多少内容也拖多少（被弹回的距离就取决于回弹动画时间）
        srlRefresh.setDragRate(1f);

        // Every item opens the same event, whatever position was tapped, and only when a promotion
        // id, a non-empty date and a non-zero type have been cached; the string "-1" and the
        // trailing -1 are passed as they are.
        adapter = new EventNumAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!TextViewUtils.isEmptyOrNull(promotionId) && !TextViewUtils.isEmptyOrNull(promotionDate) && promotionType != 0) {
                    EventDetailsActivity.goEventDetailsActivity(getActivity(), String.valueOf(-1), promotionId, promotionType, promotionDate, promotionName, status, -1);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal, so the character cells read left to right as one amount.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvEventNum.setLayoutManager(layoutManager);
        rvEventNum.setAdapter(adapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The presenter may be null, so the load is skipped instead of throwing.
        if (getPresenter() != null) {
            getPresenter().loadChannelHome();
        }
    }

    @Override
    public void onComplete() {
        // Ends a pull-to-refresh once the load finishes; finishRefreshing ignores the call when no
        // refresh is running.
        finishRefreshing();
    }

    @Override
    public void onResume() {
        // Reloading here means the figures are fetched again each time the fragment comes back to
        // the foreground, including after returning from a detail screen; this load shows no
        // refresh header.
        super.onResume();

        if (getPresenter() != null) {
            getPresenter().loadChannelHome();
        }
    }

    @Override
    public void showHomeData(ChannelHomeDataEntity entity) {
        // A null entity leaves every view showing its previous values.
        if (entity != null) {

            //本月销售额
            SpannableString spannableString = new SpannableString("¥ " + TextViewUtils.zeroIfNull(entity.getThisMonthSaleAmount()));
            // The text is "¥ " followed by the amount, so the span 0..1 covers only the currency
            // sign and sets it to 17dp.
            spannableString.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // When the amount has Chinese characters, its last character is shrunk: with the
            // two-character prefix, "3.2万" (length 4) gives "¥ 3.2万", and the span from 5 to 6
            // covers "万" at 10dp.
            if (TextViewUtils.containsChinese(TextViewUtils.zeroIfNull(entity.getThisMonthSaleAmount())))
                spannableString.setSpan(new AbsoluteSizeSpan(10, true), entity.getThisMonthSaleAmount().length() + 1, entity.getThisMonthSaleAmount().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvThisMonthSales.setText(spannableString);

            //线上销售额
            SpannableString onlineSaleValue = new SpannableString("¥ " + TextViewUtils.zeroIfNull(entity.getThisMonthOnlineSaleAmount()));
            // Same layout as the monthly total, with a 12dp currency sign; the 10dp span again
            // lands on the amount's last character.
            onlineSaleValue.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (TextViewUtils.containsChinese(TextViewUtils.zeroIfNull(entity.getThisMonthOnlineSaleAmount())))
                onlineSaleValue.setSpan(new AbsoluteSizeSpan(10, true), entity.getThisMonthOnlineSaleAmount().length() + 1, entity.getThisMonthOnlineSaleAmount().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOnlineSaleValue.setText(onlineSaleValue);

            SpannableString OfflineSaleValue = new SpannableString("¥ " + TextViewUtils.zeroIfNull(entity.getThisMonthOutLineSaleAmount()));
            // Offline sales use the same span arithmetic as online sales.
            OfflineSaleValue.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (TextViewUtils.containsChinese(TextViewUtils.zeroIfNull(entity.getThisMonthOutLineSaleAmount())))
                OfflineSaleValue.setSpan(new AbsoluteSizeSpan(10, true), entity.getThisMonthOutLineSaleAmount().length() + 1, entity.getThisMonthOutLineSaleAmount().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOfflineSaleValue.setText(OfflineSaleValue);
            // The rate views show last month's raw amounts behind a prefix; no rate is computed
            // here.
            tvOnlineSaleRate.setText("上月 " + TextViewUtils.zeroIfNull(entity.getLastMonthOnlineSaleAmount()));
            tvOfflineSaleRate.setText("上月 " + TextViewUtils.zeroIfNull(entity.getLastMonthOutlineSaleAmount()));

            // Each remaining figure is shown as returned, with zeroIfNull covering missing values;
            // prefixed texts label the comparison period.
            tvTodaySaleValue.setText(TextViewUtils.zeroIfNull(entity.getTodaySaleAmount()));
            tvYesterdayIncreaseSale.setText("昨日 " + TextViewUtils.zeroIfNull(entity.getYesterdayChannelSaleAmount()));
            tvTodayOrderValue.setText(TextViewUtils.zeroIfNull(entity.getTodayAddOrderNum()));
            tvThisMonthOrderIncrease.setText("本月 " + TextViewUtils.zeroIfNull(entity.getThisMonthOrderNum()));
            tvThisMonthCommissionValue.setText(TextViewUtils.zeroIfNull(entity.getThisMonthCommissionSale()));
            tvThisMonthCommissionIncrease.setText("今日 +" + TextViewUtils.zeroIfNull(entity.getTodayCommissionSale()));
            tvThisMonthRechargeValue.setText(TextViewUtils.zeroIfNull(entity.getThisMonthChargeMoney()));
            tvThisMonthRechargeIncrease.setText("今日 +" + TextViewUtils.zeroIfNull(entity.getTodayChargeMoney()));
            tvTotalVipValue.setText(TextViewUtils.zeroIfNull(entity.getTotalMemberNum()));
            tvTodayVipIncrease.setText("今日 +" + TextViewUtils.zeroIfNull(entity.getTodayMemberNum()));

            // The guide views show active member counts and the maker views show the active guide
            // count and its share, as the getters name them.
            tvGuideTotalValue.setText(TextViewUtils.zeroIfNull(entity.getTodayActiveMemberNum()));
            tvGuideIncreaseRate.setText("昨日 " + TextViewUtils.zeroIfNull(entity.getYesterdayActiveMemberNum()));
            tvTotalMakerValue.setText(TextViewUtils.zeroIfNull(entity.getTodayActiveGuideNum()));
            tvTotalMakerIncreaseRate.setText("占总数 " + TextViewUtils.zeroIfNull(entity.getActiveProportion()));

            // An empty promotion id hides the whole promotion card, and the list and refresh time
            // are left untouched.
            if (TextViewUtils.isEmptyOrNull(entity.getPromotionId())) {
                clActive.setVisibility(View.GONE);
            } else {
                // Cleared first so characters from an earlier amount don't build up in the reused
                // list.
                list.clear();
                // Selection lets a marquee ellipsize scroll the name if the layout sets one.
                tvActiveName.setSelected(true);
                status = entity.getStatus();
                promotionId = entity.getPromotionId();
                promotionDate = TextViewUtils.emptyIfNull(entity.getPromotionDate());
                promotionName = TextViewUtils.emptyIfNull(entity.getPromotionName());
                promotionType = entity.getPromotionType();

                clActive.setVisibility(View.VISIBLE);
                tvActiveName.setText(entity.getPromotionName());
                // The refresh time is only updated when a promotion is present.
                tvRefreshTime.setText("刷新时间: " + DateUtil.getCurrentTime());
                String value = TextViewUtils.zeroIfNull(entity.getPromotionAmount());
                // Splits the amount into one cell per character: cells are type 0 when
                // TextViewUtils.isDigit accepts them, 2 for '.', and 1 for anything else, so
                // "1,234.5" becomes 0,1,0,0,0,2,0.
                for (int i = 0; i < value.length(); i++) {
                    EventNumEntity eventNum = new EventNumEntity();
                    char charAt = value.charAt(i);
                    eventNum.setValue(String.valueOf(charAt));
                    if (TextViewUtils.isDigit(charAt)) {
                        eventNum.setItemType(0);
                    } else {
                        if (charAt == '.') {
                            eventNum.setItemType(2);
                        } else {
                            eventNum.setItemType(1);
                        }
                    }
                    list.add(eventNum);
                }
                // Passes the same reused list instance, so later changes to list affect the
                // adapter's data.
                adapter.setNewData(list);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(int code, boolean show, String msg) {
        // Ends the refresh without showing the message, whatever show is set to.
        finishRefreshing();
    }

    @Override
    public void netError() {
        finishRefreshing();
        // Unlike error, a network failure also shows a toast.
        ToastUtils.showToast(getContext(), "网络异常");
    }

    private void finishRefreshing() {
        // 刷新停止
        if(srlRefresh != null){
            // finishRefresh runs only while a refresh is in progress, so loads started from
            // onResume don't act on an idle layout.
            if (srlRefresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
                srlRefresh.finishRefresh();
            }
        }
    }

    @Override
    public void onTipClick(View v, int tipType) {

    }

    /**
     * ll_orderManage is handled here though it has no bound field; ButterKnife finds it by id in
     * the layout.
     */
    @OnClick({R.id.iv_setting, R.id.tv_thisMonthSales, R.id.rl_vipAnalysis,
            R.id.cl_todayOrderNum, R.id.cl_todaySale, R.id.cl_thisMonthCommission,
            R.id.cl_thisMonthRecharge, R.id.ll_orderManage, R.id.ll_vipTotal, R.id.tv_onlineSaleValue,
            R.id.tv_onlineSaleTitle, R.id.tv_onlineSaleRate, R.id.tv_offlineSaleValue,
            R.id.tv_offlineSaleTitle, R.id.tv_offlineSaleRate, R.id.rl_goodsAnalysis,
            R.id.cl_active, R.id.rl_kindsAnalysis, R.id.ll_todayActiveVip, R.id.rl_storeAnalysis,
            R.id.ll_todayHotGuide, R.id.rl_scoreAnalysis})
    public void onClick(View view) {
        // Several ids share one branch so a whole card opens one screen; the numeric arguments
        // choose content inside the target screens and are passed unchanged.
        switch (view.getId()) {
            case R.id.iv_setting: // 设置
                Intent intent = new Intent(getActivity(), SettingAcitivity.class);
                startActivity(intent);
                break;
            case R.id.tv_thisMonthSales: //本月销售额
                // The monthly total, online and offline cards differ only in the second argument,
                // 3, 4 or 5.
                MultipleTypesChartActivity.goMultipleTypesActivity(getContext(), 5, 3, 0);
                break;
            case R.id.tv_onlineSaleValue: //线上销售额
            case R.id.tv_onlineSaleTitle:
            case R.id.tv_onlineSaleRate:
                MultipleTypesChartActivity.goMultipleTypesActivity(getContext(), 5, 4, 0);
                break;
            case R.id.tv_offlineSaleValue: //线下销售额
            case R.id.tv_offlineSaleTitle:
            case R.id.tv_offlineSaleRate:
                MultipleTypesChartActivity.goMultipleTypesActivity(getContext(), 5, 5, 0);
                break;
            case R.id.cl_todayOrderNum: //今日订单
                // Today's order card is the only chart call here whose last argument is 1.
                MultipleTypesChartActivity.goMultipleTypesActivity(getContext(), 0, 0, 1);
                break;
            case R.id.cl_todaySale: //今日销售额
                MultipleTypesChartActivity.goMultipleTypesActivity(getContext(), 0, 3, 0);
                break;
            case R.id.cl_thisMonthCommission: //本月佣金
                NewChartActivity.goNewChartActivity(getContext(), 2, 5);
                break;
            case R.id.cl_thisMonthRecharge: //本月充值
                startActivity(new Intent(getContext(), RechargeDetailsChartActivity.class));
                break;
            case R.id.ll_orderManage: //订单管理
                startActivity(new Intent(getActivity(), OrderManagerActivity.class));
                break;
            case R.id.rl_vipAnalysis: //贵宾分析
                AgentCustomerAnalysisActivity.startActivity(getContext(), 1);
                break;
            case R.id.ll_vipTotal: //会员总数
                NewChartActivity.goNewChartActivity(getContext(), 5, 0);
                break;
            case R.id.rl_goodsAnalysis:
                // Passes the shop name as currently displayed, trimmed, which is the stored title
                // or the default.
                GoodsAnalyseActivity.startGoodsAnalyseActivity(getActivity(), tvName.getText().toString().trim());
                break;
            case R.id.cl_active:
                // Uses the same condition and arguments as the list item click, so tapping the
                // card or a digit behaves the same.
                if (!TextViewUtils.isEmptyOrNull(promotionId) && !TextViewUtils.isEmptyOrNull(promotionDate) && promotionType != 0) {
                    EventDetailsActivity.goEventDetailsActivity(getActivity(), String.valueOf(-1), promotionId, promotionType, promotionDate, promotionName, status, -1);
                }
                break;
            case R.id.rl_kindsAnalysis: //品类销售分析
                GoodsManageActivity.startGoodsManageActivity(getActivity());
                break;
            case R.id.ll_todayActiveVip: //今日活跃会员
                HotVipChartActivity.goHotVipChartActivity(getContext(), 8, 10, 3);
                break;
            case R.id.rl_storeAnalysis: //门店分析
                // Opens the merchant list in store analysis mode with the title "门店分析" and two
                // empty strings.
                MerChantManagerActivity.startMerChantManagerActivity(getActivity(),
                        true, "", "门店分析", 5, "");
                break;
            case R.id.ll_todayHotGuide: //今日活跃导购
                ChannelChartActivity.goChannelChartActivity(getContext(), 4, 0);
                break;
            case R.id.rl_scoreAnalysis: //积分分析
                startActivity(new Intent(getActivity(), ScoreAnalysisActivity.class));
                break;
        }
    }
}
