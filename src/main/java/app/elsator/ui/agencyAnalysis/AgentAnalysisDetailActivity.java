/*
 * Shows one store's details and recent figures on an agent analysis screen. init reads storeId and
 * titleName from the intent, shows the title, and asks AgencyAnalysisPresenter for the store;
 * getStoreInfoSuccess then fills the header fields and the sales, order and member-growth figures.
 * Tapping a figure row opens StoreDetailsChartActivity for that store, and tapping a hint label
 * opens an explanatory dialog. Errors show a retry tip, and a click on it reloads the store.
 */
package app.elsator.ui.agencyAnalysis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.StoreAnalysisEntity;
import app.elsator.ui.datachart.platform.store_details.StoreDetailsChartActivity;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.tips.TipsHelper;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.concurrent.TimeUnit;

/**
 * 代理商数据分析详情页面
 */
public class AgentAnalysisDetailActivity extends BaseMvpActivity<AgencyAnalysisView, AgencyAnalysisPresenter> implements AgencyAnalysisView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_channelName)
    TextView tvChannelName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_memberNum)
    TextView tvMemberNum;
    @BindView(R.id.tv_guideNum)
    TextView tvGuideNum;
    @BindView(R.id.tv_partGuideNum)
    TextView tvPartGuideNum;
    @BindView(R.id.agent_detail_layout_ll)
    LinearLayout agentDetailLayoutLl;
    @BindView(R.id.tv_saleroom)
    TextView tvSaleroom;
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.tv_memberGrowNum)
    TextView tvMemberGrowNum;
    @BindView(R.id.tv_memberNumGrowHint)
    TextView tvMemberNumGrowHint;
    @BindView(R.id.tv_orderNumHint)
    TextView tvOrderNumHint;
    @BindView(R.id.tv_saleroomHint)
    TextView tvSaleroomHint;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Reused for every reload and every chart launch, so it must stay as read from the intent.
     */
    private String storeId;
    private String titleName;
    /**
     * Holds only the most recent dialog; each showTipsDialog call replaces it.
     */
    private AlertDialog tipsDialog;

    public static void startAgentAnalysisDetailActivity(Context context, String storeId, String titleName) {
        Intent intent = new Intent(context, AgentAnalysisDetailActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("titleName", titleName);
        context.startActivity(intent);
    }


    @Override
    protected AgencyAnalysisPresenter createPresenter() {
        return new AgencyAnalysisPresenter();
    }

    @Override
    protected AgencyAnalysisView createMvpView() {
        return getActivityView();
    }

    protected AgencyAnalysisView getActivityView() {
        return this;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_agent_detail;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public void init() {
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.color_5d6afe));
        Intent intent = getIntent();
        // A missing extra leaves storeId null, and it is passed to loadStoreInfo as is.
        storeId = intent.getStringExtra("storeId");
        titleName = intent.getStringExtra("titleName");

        // The passed-in title shows only until getStoreInfoSuccess overwrites tvTitle with the
        // store name.
        if (!TextUtils.isEmpty(titleName)) {
            tvTitle.setText(titleName);
        }

        getPresenter().loadStoreInfo(storeId);
    }


    @Override
    public void getStoreInfoSuccess(StoreAnalysisEntity entity) {
        // A null entity leaves the title as set in init and the other fields untouched.
        if (entity == null)
            return;
        // The header texts and the member and guide counts fall back to empty text, while sales,
        // order count and member growth below fall back through zeroIfNull.
        tvTitle.setText(TextViewUtils.emptyIfNull(entity.getStoreName()));
        tvStorename.setText(TextViewUtils.emptyIfNull(entity.getStoreName()));
        tvChannelName.setText(TextViewUtils.emptyIfNull(entity.getChannelName()));
        tvAddress.setText(TextViewUtils.emptyIfNull(entity.getStoreAddress()));
        tvPhone.setText(TextViewUtils.emptyIfNull(entity.getStoreMobile()));

        tvMemberNum.setText(TextViewUtils.emptyIfNull(entity.getTotalCustomerNum()));
        tvGuideNum.setText(TextViewUtils.emptyIfNull(entity.getGuiderNum()));
        // The text is "¥" followed by the amount, styled by createSizedSpannable with the sizes
        // {16, 12}; a null sale amount still shows the currency sign followed by zeroIfNull's
        // fallback.
        tvSaleroom.setText(TextViewUtils.createSizedSpannable(new int[]{16, 12}, "¥" + TextViewUtils.zeroIfNull(entity.getOrderSale())));
        tvOrderNum.setText(TextViewUtils.zeroIfNull(entity.getOrderNum()));
        tvMemberGrowNum.setText(TextViewUtils.zeroIfNull(entity.getCustomerNum()));
    }


    @OnClick({R.id.iv_back,
            R.id.rl_saleroom,
            R.id.rl_orderNum,
            R.id.rl_memberNumGrow,
            R.id.tv_saleroomHint,
            R.id.tv_orderNumHint,
            R.id.tv_memberNumGrowHint})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            // All three rows pass 5 as the first number and differ only in the second: 0 for
            // sales, 2 for orders and 1 for new members, so the numbers do not follow the row
            // order.
            case R.id.rl_saleroom:
                //销售额
                StoreDetailsChartActivity.startStoreDetailsChartActivity(
                        this, 5, 0, storeId, titleName);
                break;
            case R.id.rl_orderNum:
                //订单数
                StoreDetailsChartActivity.startStoreDetailsChartActivity(
                        this, 5, 2, storeId, titleName);
                break;
            case R.id.rl_memberNumGrow:
                //新增会员数
                StoreDetailsChartActivity.startStoreDetailsChartActivity(
                        this, 5, 1, storeId, titleName);
                break;
            // Each hint label opens the same dialog with fixed text that describes how its figure
            // is counted over the last 30 days.
            case R.id.tv_saleroomHint:
                showTipsDialog("统计最近30天销售总金额，金额包含运费、税费");
                break;
            case R.id.tv_orderNumHint:
                showTipsDialog("统计最近30天的订单数，不包含已取消的订单");
                break;
            case R.id.tv_memberNumGrowHint:
                showTipsDialog("统计最近30天的新注册的会员数");
                break;
            default:
                break;
        }
    }


    @Override
    public void onTipClick(View v, int type) {
        super.onTipClick(v, type);
        // A reload happens only for the error and empty tip types; other types get only the base
        // handling.
        if (type == TipsHelper.TIP_ERROR || type == TipsHelper.TIP_EMPTY) {
            getPresenter().loadStoreInfo(storeId);
        }
    }

    @Override
    public void error(int code, boolean needEmpty, String message) {
        // code, needEmpty and message are ignored; the same network error tip is shown, and
        // clicking it reloads through onTipClick.
        hideLoading();
        mTipsHelper.showError(true, "网络错误！");
    }

    @Override
    public void showLoading() {
        loadingDialog.show("加载中", 0);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void showTipsDialog(String content) {
        // setContentView follows show() because AlertDialog installs its own content when it is
        // first shown, which would replace a layout set earlier.
        tipsDialog = new AlertDialog.Builder(this).create();
        tipsDialog.show();
        tipsDialog.setContentView(R.layout.dialog_ok);
        // These lookups depend on dialog_ok containing the content and ok ids; a missing id would
        // give null here.
        TextView contentText = tipsDialog.findViewById(R.id.content);
        contentText.setText(content);
        TextView tvDialogOK = tipsDialog.findViewById(R.id.ok);
        tvDialogOK.setTextColor(Color.parseColor("#23b4f3"));
        // Dismiss on click, ignoring repeated clicks within one second
        com.jakewharton.rxbinding.view.RxView.clicks(tvDialogOK).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Reads the tipsDialog field at click time, which refers to the most
                        // recently created dialog.
                        if (tipsDialog.isShowing()) {
                            tipsDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        // Loading, error and empty tips are attached to scrollView, use tips_loading for loading,
        // and send their clicks back to onTipClick.
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(scrollView);
        builder.setOnTipClickListener(this);
        builder.setLoadingLayout(R.layout.tips_loading);
        return builder.build(this);
    }
}
