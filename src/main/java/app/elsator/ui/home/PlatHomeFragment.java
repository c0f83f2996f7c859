/*
 * Shows a home dashboard of sales, order, guide and customer figures. When the fragment resumes
 * with a presenter, and when the refresh button is tapped, it spins the refresh icon and asks
 * HomePresenter to load home data. The presenter answers through the HomeView callbacks:
 * showHomeData fills the figures, and hideLoading, netError and error stop the icon.
 * PlatHomeFragment_ViewBinding fills the @BindView fields and sends every tap to onViewClicked,
 * which opens chart, management, settings and analysis screens.
 */
package app.elsator.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.elsator.App;
import app.elsator.base.BaseMvpFragment;
import app.elsator.bean.HomeDataEntity;
import app.elsator.util.SpUtils;
import app.elsator.util.StringUtils;
import app.elsator.util.ToastUtils;
import app.elsator.oldui.plat.goodsmanage.PlatGoodsManageActivity;
import app.elsator.oldui.plat.guidermanage.PlatGuiderMangeActivity;
import app.elsator.oldui.plat.honouragreement.HonourAgreementActivity;
import app.elsator.oldui.plat.merchant_manager.PlatMerChantManagerActivity;
import app.elsator.oldui.store.customeranalysis.AgentCustomerAnalysisActivity;
import app.elsator.oldui.store.ordermanage.OrderManagerActivity;
import app.elsator.ui.datachart.DataChartActivity;
import app.elsator.ui.setting.SettingAcitivity;
import app.elsator.view.CustomTextView;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

public class PlatHomeFragment extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView {
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.mRefresh)
    ImageView mRefreshIv;//刷新按钮
    @BindView(R.id.main_shop_title_tv)
    TextView tvName;
    @BindView(R.id.main_unread_msg_tv)
    TextView mainUnreadMsgTv;

    @BindView(R.id.business_top_tips_tv)
    TextView businessTopTipsTv;

    @BindView(R.id.agent_online_sales_tv_tit)
    TextView agentOnlineSalesTvTit;
    @BindView(R.id.agent_online_sales_tv)
    CustomTextView agentOnlineSalesTv;//在线销售额

    @BindView(R.id.agent_offline_sales_tv_tit)
    TextView agentOfflineSalesTvTit;
    @BindView(R.id.agent_offline_sales_tv)
    CustomTextView agentOfflineSalesTv;//线下销售额

    @BindView(R.id.agent_month_sales_tv)
    CustomTextView agentMonthSalesTv;//本月销售额

    @BindView(R.id.tv_saleName)
    TextView tvSaleName;//今日销售额
    /**
     * Hidden by showHomeData as soon as a non-null result arrives, and not shown again in this
     * class.
     */
    @BindView(R.id.wu)
    TextView wu;

    @BindView(R.id.agent_today_sales_tv)
    TextView agentTodaySalesTv;

    @BindView(R.id.main_today_orders_tv)
    TextView mainTodayOrdersTv;//今日订单
    @BindView(R.id.agent_month_orders_tv)
    TextView agentMonthOrdersTv;

    @BindView(R.id.main_today_customers_tv)
    TextView mainTodayCustomersTv;//今日客户
    @BindView(R.id.main_customers_tv)
    TextView mainCustomersTv;

    @BindView(R.id.main_today_guide_tv)
    TextView mainTodayGuideTv;//今日导购
    @BindView(R.id.main_guide_tv)
    TextView mainGuideTv;

    @BindView(R.id.guider_recruit_tv)
    TextView guiderRecruitTv;//导购招募中

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.inflateView(inflater, container, R.layout.fragment_plat_home, false, false);
        // Lets ImmersionBar set up the status bar for this fragment; initView then sizes
        // statusBarView to match.
        ImmersionBar.with(this).init();
        return view;
    }

    @OnClick({R.id.mRefresh, R.id.rl_agent_online_sales,
            R.id.agent_offline_sales_rl, R.id.agency_month_sales_rl, R.id.agent_today_sales_rl,
            R.id.agent_month_orders_rl, R.id.main_customers_rl,
            R.id.main_guide_rl, R.id.main_setting_fl,R.id.ll_merchantManage,R.id.ll_goodsManage,R.id.ll_guideManage
    ,R.id.ll_orderManage,R.id.ll_memberAnalysis,R.id.ll_honourAnalysis})
    public void onViewClicked(View view) {
        // Every id in the @OnClick list has a case here, so an id added to that list needs a
        // matching case or its tap does nothing.
        switch (view.getId()) {
            case R.id.mRefresh:
                // The animation starts before the request, so the stop in whichever callback
                // answers has something to cancel.
                startRefreshAnim();
                getPresenter().loadHomeData();
                break;
            case R.id.rl_agent_online_sales:
                // Each chart row opens DataChartActivity with its own first code (1, 2, 0, 3, 4,
                // 5, 6 in case order) and 1 as the second argument; swapping codes sends a row to
                // another chart.
                DataChartActivity.startDataChartActivity(getActivity(), 1,1);
                break;
            case R.id.agent_offline_sales_rl:
                DataChartActivity.startDataChartActivity(getActivity(), 2,1);
                break;
            case R.id.agency_month_sales_rl:
                DataChartActivity.startDataChartActivity(getActivity(), 0,1);
                break;
            case R.id.agent_today_sales_rl:
                DataChartActivity.startDataChartActivity(getActivity(), 3,1);
                break;
            case R.id.agent_month_orders_rl:
                DataChartActivity.startDataChartActivity(getActivity(), 4,1);
                break;
            case R.id.main_customers_rl:
                DataChartActivity.startDataChartActivity(getActivity(), 5,1);
                break;
            case R.id.main_guide_rl:
                DataChartActivity.startDataChartActivity(getActivity(), 6,1);
                break;
            case R.id.main_setting_fl:
                //设置
                startActivity(new Intent(getActivity(), SettingAcitivity.class));
                break;
            case R.id.ll_merchantManage:
                // Passes true and two empty strings.
                PlatMerChantManagerActivity.startMerChantManagerActivity(getActivity(),true,"","");
                break;
            case R.id.ll_goodsManage:
                PlatGoodsManageActivity.startActivity(getActivity(),"");
                break;
            case R.id.ll_guideManage:
                // Passes the shop title now on screen, trimmed, which initView took from
                // preferences or from the placeholder.
                PlatGuiderMangeActivity.startActivity(getActivity(),"",tvName.getText().toString().trim());
                break;
            case R.id.ll_orderManage:
                startActivity(new Intent(getActivity(), OrderManagerActivity.class));
                break;
            case R.id.ll_memberAnalysis:
                AgentCustomerAnalysisActivity.startActivity(getActivity(),0);
                break;
            case R.id.ll_honourAnalysis:
                HonourAgreementActivity.startActivity(getActivity());
                break;
        }
    }

    /**
     * 开始刷新动画
     */
    private void startRefreshAnim() {
        // Loads refresh_animator and forces a linear interpolator so the speed stays even across
        // the animation's run.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh_animator);
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);
        // Only the view is checked in practice: a null animation would already have failed at
        // setInterpolator above.
        if (animation != null && mRefreshIv != null) {
            mRefreshIv.startAnimation(animation);
        }
    }

    /**
     * 停止刷新动画
     */
    private void stopRefreshAnim() {
        // Callbacks can arrive after the views are unbound, when mRefreshIv is null, so the stop
        // is skipped then.
        if (mRefreshIv != null) {
            Animation animation = mRefreshIv.getAnimation();
            if (animation != null) {
                // Cancel stops the running animation, and clearAnimation then detaches it so the
                // icon returns to its resting state.
                animation.cancel();// 停止动画
            }
            mRefreshIv.clearAnimation();// 清除动画
        }
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected HomeView createMvpView() {
        // Goes through getViewInstance so a subclass can hand the presenter a different HomeView.
        return getViewInstance();
    }

    protected HomeView getViewInstance() {
        return this;
    }

    @Override
    public void initView() {
        super.initView();
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // Gives the status bar spacer the height from getStatusBarHeight.
        layoutParams.height = getStatusBarHeight();
        // Reads the title saved under "title_name"; when it is absent or empty the fixed
        // placeholder name is shown instead.
        String mobile = SpUtils.getString(App.getApplication(), "title_name");
        if (TextUtils.isEmpty(mobile)) {
            mobile = "示例商城";
        }
        tvName.setText(mobile);
        //今日销售额
        tvSaleName.setText("今日销售额");
    }

    @Override
    public void hideLoading() {
        // The only loading work here is the refresh icon; showLoading does nothing, since callers
        // start the icon themselves.
        stopRefreshAnim();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void netError() {
        stopRefreshAnim();
        // A network failure stops the icon and shows a toast, while error below stops it silently
        // and ignores its code and message.
        ToastUtils.showToast(getContext(), "网络异常");
    }

    @Override
    public void error(int error, boolean isLocal, String msg) {
        stopRefreshAnim();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from any screen opened above
        // reloads the figures; skipped while there is no presenter.
        if (getPresenter() != null) {
            startRefreshAnim();
            getPresenter().loadHomeData();
        }
    }

    @Override
    public void showHomeData(HomeDataEntity homeDataEntity) {
        // Stops the icon before the null check, so a null result still ends the spinner but leaves
        // the old figures in place.
        stopRefreshAnim();
        if (homeDataEntity != null) {
            //本月销售额
            SpannableString tempString = new SpannableString("¥" +StringUtils.formatPrice(homeDataEntity.getMonthTotalSale()));
            // The span covers only index 0, the currency sign, at 17 dp: for a formatted price of
            // 12.50 the text is "¥12.50" and only "¥" is resized.
            tempString.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            agentMonthSalesTv.setText(tempString);

            //在线销售额
            SpannableString monthOnsSpan = new SpannableString("¥" +StringUtils.formatPrice(homeDataEntity.getMonthOnlineSale()));
            monthOnsSpan.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            agentOnlineSalesTv.setText(monthOnsSpan);

            //线下销售额
            SpannableString monthOutSpan = new SpannableString("¥" +StringUtils.formatPrice(homeDataEntity.getMonthOutLineSale()));
            monthOutSpan.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            agentOfflineSalesTv.setText(monthOutSpan);

            //今日销售额
            wu.setVisibility(View.GONE);
            SpannableString daySpan = new SpannableString("¥" +StringUtils.formatPrice(homeDataEntity.getDayTotalSale()));
            daySpan.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            agentTodaySalesTv.setText(daySpan);


            //今日订单
            String orderTemp;
            // A count of "3" shows "(今日+3)", while null, empty or "0" clears the label; the guide
            // and customer labels below follow the same rule.
            if (!StringUtils.isEmpty(homeDataEntity.getDayOrderNum()) && !homeDataEntity.getDayOrderNum().equals("0")) {
                orderTemp = "(" + "今日+" + homeDataEntity.getDayOrderNum() + ")";
            }else {
                orderTemp = "";
            }
            mainTodayOrdersTv.setText(orderTemp);


            //本月订单数
            agentMonthOrdersTv.setText(homeDataEntity.getMonthTotalOrderNum());

            //导购总数
            String guideTemp =  StringUtils.isEmpty(homeDataEntity.getTotalGuideNum()) ? "" : homeDataEntity.getTotalGuideNum();
            // The total falls back to an empty string, unlike the month order and member totals,
            // which are passed to setText as received.
            mainGuideTv.setText(guideTemp);

            //今日新增导购
            String dayGuider;
            if (!StringUtils.isEmpty(homeDataEntity.getDayGuideNum()) && !homeDataEntity.getDayGuideNum().equals("0")) {
                dayGuider = "(" + "今日+" + homeDataEntity.getDayGuideNum() + ")";
            }else {
                dayGuider = "";
            }
            mainTodayGuideTv.setText(dayGuider);

            //客户总数
            mainCustomersTv.setText(homeDataEntity.getTotalMemberNum());

            //今日新增客户
            String dayCustomer;
            if (!StringUtils.isEmpty(homeDataEntity.getDayMemberNum()) && !homeDataEntity.getDayMemberNum().equals("0")) {
                dayCustomer = "(" + "今日+" + homeDataEntity.getDayMemberNum() + ")";
            }else {
                dayCustomer = "";
            }
            mainTodayCustomersTv.setText(dayCustomer);

        }
    }

    @Override
    public void onTipClick(View view, int position) {

    }

}
