/*
 * Shows customer analysis for a role: a total count, a percentage list, a pie chart and a summary
 * list, all drawn from one AgentCustomerBean returned by the presenter. Every request carries four
 * values: the launch role type, the selected role id kept for that type, a dateType, and a month
 * parameter of year and two-digit month joined by a hyphen. The title opens a role popup filled
 * from the role list, which is fetched at init and again on demand. The right title text opens a
 * period dialog. Changing the role or the period reissues the request. Loading and failure states
 * go through mTipsHelper, whose retry repeats the current request.
 */
package app.elsator.oldui.store.customeranalysis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.bean.AgentCustomerBean;
import app.elsator.bean.CustomerBuyListBean;
import app.elsator.bean.RoleListEntity;
import app.elsator.util.DateUtil;
import app.elsator.util.Logger;
import app.elsator.view.BottomListAdapter;
import app.elsator.view.ExactlyListView;
import app.elsator.view.FilterDialog;
import app.elsator.view.PercentListAdapter;
import app.elsator.view.PieChartHelper;
import app.elsator.view.dateorcitychoose.DateChooseDialog;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.window.RolePopupWindow;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import lecho.lib.hellocharts.view.PieChartView;

/**
 * FilterDialogListener receives the period dialog choice, and OnDismissListener receives the role
 * popup's dismissal.
 */
public class AgentCustomerAnalysisActivity extends BaseMvpActivity<AgentCustomerAnalysisView, AgentCustomerAnalysisPresenter>
        implements AgentCustomerAnalysisView, FilterDialog.FilterDialogListener, PopupWindow.OnDismissListener {

    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.to_charts_tv)
    ImageView to_charts_tv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView screenTv;
    @BindView(R.id.agent_customer_total_tv)
    TextView customerTotalTv;//顾客-总顾客数

    @BindView(R.id.agent_customer_gray_percent_elv)
    ExactlyListView percentEly;//顾客-顾客总数 百分比

    @BindView(R.id.agent_customer_bottom_percent_elv)
    ExactlyListView bottomEly;//底部 顾客概况

    @BindView(R.id.agent_customer_chart_pcv)
    PieChartView pieChartView;//顾客-饼状图
    @BindView(R.id.empty_view)
    RelativeLayout empty;
    @BindView(R.id.iv_pull)
    ImageView ivPull;

    /**
     * year is set to the current year in init and replaced by the month picker. month is set only
     * by the picker.
     */
    private String year;
    private String month;

    private FilterDialog periodDialog;
    private PieChartHelper pieHelper;
    private PercentListAdapter percentAdapter;
    private BottomListAdapter bottomAdapter;
    private RolePopupWindow rolePopup;
    private List<RoleListEntity> roleList;
    /**
     * Two timers, created lazily and then reused, each keep the title disabled for 200 ms after
     * the popup opens or closes.
     */
    private CountDownTimer showTimer, dismissTimer;

    /**
     * The role is passed as the "role" extra. init reads it with a default of 0.
     */
    public static void startActivity(Context context, int role) {
        Intent intent = new Intent(context, AgentCustomerAnalysisActivity.class);
        intent.putExtra("role", role);
        context.startActivity(intent);
    }
    /**
     * Set only in init, so one activity instance always uses the same one of the two ids below.
     */
    private int roleType = 0;//启动参数中的角色类型
    /**
     * Both ids start as "0", the same id given to the entry prepended in getRoleListSuccess, so
     * the first request matches that entry.
     */
    private String typeZeroRoleId = "0", typeOneRoleId = "0";

    @Override
    public void init() {
        to_charts_tv.setVisibility(View.GONE);
        titleTv.setText("全部顾客");
        Intent intent = getIntent();
        if (intent != null) {
            roleType = intent.getIntExtra("role", 0);
        }
        ivPull.setVisibility(View.VISIBLE);
        // Time is used only to read the current year. month stays null until a month is picked.
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        year = String.valueOf(t.year);
        periodDialog = new FilterDialog(this);
        periodDialog.setFilterDialogListener(this);
        if (pieHelper == null)
            pieHelper = new PieChartHelper(this, pieChartView);
        // While isInitLoad is true, the role list response is only stored and the popup is not
        // opened.
        isInitLoad = true;
        getPresenter().getRoleList();
        // The first load sends the field-initialised dateType "2" and an empty month parameter.
        getPresenter().getCustomerAnalysis(roleType, roleType == 0 ? typeZeroRoleId : typeOneRoleId, dateType,"");
    }

    @Override
    protected AgentCustomerAnalysisPresenter createPresenter() {
        return new AgentCustomerAnalysisPresenter();
    }

    @OnClick({R.id.back_iv, R.id.title_right_tv, R.id.title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.title_right_tv:
                // The option texts are reset on every open, and the extra option is set to blank.
                periodDialog.setDaysOptionText("近30日");
                periodDialog.setMonthOptionText("月度数据");
                periodDialog.setExtraOptionText("");
                periodDialog.show();
                break;
            case R.id.title_tv:
                // With no roles stored, the list is fetched again with isInitLoad false, so
                // getRoleListSuccess opens the popup when it arrives. Otherwise the popup opens
                // only when fastClickAvoider exists and reports no fast click.
                if (roleList == null || roleList.size() == 0) {
                    isInitLoad = false;
                    getPresenter().getRoleList();
                } else {
                    if (fastClickAvoider != null && !fastClickAvoider.isFastClick()) {
                        showRolePopup();
                    }
                }
                break;
        }
    }

    //默认近30日
    private String dateType = "2", dateLabel = "近30日";//2近30日，3指定月度

    @Override
    public void dialogOnClick(int position, FilterDialog dialog) {
        // Position 0 resends with dateType "2" and an empty month parameter. Any other position
        // opens the month picker, which sends the request on confirm. The filter dialog is
        // dismissed in both cases.
        if (position == 0) {
            dateType = "2";
            dateLabel = "近30日";
            getPresenter().getCustomerAnalysis(roleType, roleType == 0 ? typeZeroRoleId : typeOneRoleId, dateType,"");
        } else {
            showDatePicker();
        }
        dialog.dismiss();
    }

    /**
     * This value is kept after switching back to the 30-day option. onRoleSelected passes it
     * whatever the dateType, while onTipClick passes it only when dateType is "3".
     */
    private String monthParam = "";

    /**
     * 日期选择器
     */
    private void showDatePicker() {

        // Years run from 2014 to the current year, and the current year and month are preselected.
        final DateChooseDialog dateDialog = new DateChooseDialog(this, R.style.FullScreenDialog, true, 2014, DateUtil.getCurrentYear());
        dateDialog.setStartYear(2014);
        dateDialog.setVisibleItemCount(8);
        dateDialog.setTitleText("选择月份");
        dateDialog.setThemeColor(Color.parseColor("#5D6AFE"));
        dateDialog.setSelectedYear(DateUtil.getCurrentYear());
        dateDialog.setSelectedMonth(DateUtil.getCurrentMonth());

        dateDialog.setDateChooseListener(new DateChooseDialog.DateChooseListener() {
            @Override
            public void onCancel(DateChooseDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String date, DateChooseDialog dialog) {
                Logger.d(TAG, "GetChannelStoreAnalysis 当前选择年月=" + dialog.getSelectedYear() + "年" + dialog.getSelectedMonth() + "月");
                year = dialog.getSelectedYear();
                month = dialog.getSelectedMonth();
                // Single-digit months are padded. For example, "7" becomes 7 and then "07", giving
                // dateLabel year+"年07月" and monthParam year+"-07". Months 10 to 12 stay as given.
                // Integer.valueOf throws if month is not numeric.
                int monthInt = Integer.valueOf(month);
                if (monthInt < 10)
                    month = "0" + monthInt;
                dateLabel = year + "年" + month + "月";
                dateType = "3";
                monthParam = year + "-"+month;
                getPresenter().getCustomerAnalysis(roleType, roleType == 0 ? typeZeroRoleId : typeOneRoleId, dateType,monthParam);
                dialog.dismiss();
            }
        });

        // Before showing, the window is pinned to the bottom with no padding, full width, content
        // height and the PopupAnimation style.
        Window window = dateDialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dateDialog.show();
    }

    @Override
    public void getRoleListSuccess(List<RoleListEntity> list) {
        // A null or empty list is ignored. roleList keeps its old value, so a later title tap
        // fetches again when nothing is stored.
        if (list == null || list.size() == 0) {
            return;
        }

        // A selected entry with id "0" is prepended by inserting into the passed list itself, so
        // that list must accept add.
        RoleListEntity entity = new RoleListEntity();
        entity.setSelected(true);
        entity.setName("全部");
        entity.setId("0");
        list.add(0, entity);
        roleList = list;
        // On an on-demand load, a popup that is already showing is dismissed instead of reopened.
        // Otherwise the popup is opened.
        if (!isInitLoad && !dismissRolePopup()) {
            showRolePopup();
        }
    }

    private boolean isInitLoad = true;

    /**
     * Returns true only when it actually dismissed a showing popup.
     */
    private boolean dismissRolePopup() {
        if (rolePopup != null && rolePopup.isShowing()) {
            rolePopup.dismiss();
            return true;
        }
        return false;
    }

    private void rotateArrow(boolean isPullDown) {
        // The arrow turns from 0 to -180 degrees on open and back on close, over 200 ms, rotating
        // about its centre. fillAfter keeps the final angle.
        RotateAnimation animation = new RotateAnimation(isPullDown ? 0f : -180f, isPullDown ? -180f : 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        ivPull.startAnimation(animation);
    }

    /**
     * 显示角色弹窗
     */
    private void showRolePopup() {
        // The popup is built once, and roleList is handed to it only at creation, so a later
        // reassignment of roleList does not reach an existing popup.
        if (rolePopup == null) {
            rolePopup = new RolePopupWindow(this);
            rolePopup.setRoleSelectListener(new RolePopupWindow.RoleSelectListener() {
                @Override
                public void onRoleSelected(RoleListEntity listEntity) {
                    titleTv.setText(listEntity.getName());
                    if (roleType == 0) {
                        typeZeroRoleId = listEntity.getId();
                    } else {
                        typeOneRoleId = listEntity.getId();
                    }
                    // The request is reissued with the new id, the current dateType and the stored
                    // monthParam.
                    getPresenter().getCustomerAnalysis(roleType, roleType == 0 ? typeZeroRoleId : typeOneRoleId, dateType,monthParam);
                }
            });
            rolePopup.setRoleList(roleList);
        }
        rolePopup.showAsDropDown(titleTv);
        // The dismiss listener is set on every show. onDismiss starts the dismiss timer and turns
        // the arrow back.
        rolePopup.setOnDismissListener(this);
        startShowTimer();
        rotateArrow(true);
    }

    @Override
    public void onDismiss() {
        startDismissTimer();
        rotateArrow(false);
    }

    //防止过快点击
    private void startDismissTimer() {
        if (dismissTimer == null) {
            // CountDownTimer(200, 6) runs for 200 ms, and onTick fires about every 6 ms to keep
            // the title disabled. onFinish re-enables it, so a tap right after closing cannot
            // reopen the popup at once.
            dismissTimer = new CountDownTimer(200, 6) {

                @Override
                public void onTick(long millisUntilFinished) {
                    titleTv.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    titleTv.setEnabled(true);
                }
            };
        }
        dismissTimer.start();
    }

    private void startShowTimer() {
        if (showTimer == null) {
            // Same 200 ms lockout as the dismiss timer, started each time the popup is shown.
            showTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    titleTv.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    titleTv.setEnabled(true);
                }
            };
        }
        showTimer.start();
    }

    @Override
    public void setAgentCustomerBean(AgentCustomerBean bean) {
        // Both tip overlays are hidden before filling the views. bean is read without a null
        // check.
        mTipsHelper.hideLoadFailed();
        mTipsHelper.hideLoading();
        customerTotalTv.setText(bean.getTotalCustomerNumTitle());
        List<CustomerBuyListBean> list = bean.getCustomerBuyTimesAnalysisList();
        // The adapters are created once and reused. The same list feeds the percentage list, the
        // pie chart (labelled with dateLabel) and the bottom list.
        if (percentAdapter == null) {
            percentAdapter = new PercentListAdapter(this, percentEly);
        }
        percentAdapter.setData(list);
        //显示饼状图
        pieHelper.setChartData(list, dateLabel);

        if (bottomAdapter == null) {
            bottomAdapter = new BottomListAdapter(this, bottomEly);
        }
        bottomAdapter.setData(list);
    }

    @Override
    public void onTipClick(View view, int clickType) {
        super.onTipClick(view, clickType);
        // Click types 2 and 3 retry with the loading tip shown. Other types get only the base
        // handling.
        switch (clickType) {
            case 2:
            case 3:
                mTipsHelper.showLoading(true);
                getPresenter().getCustomerAnalysis(roleType, roleType == 0 ? typeZeroRoleId : typeOneRoleId, dateType, "3".equals(dateType) ? monthParam : "");
                break;
        }
    }

    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
    }

    @Override
    public void error(int errorCode, boolean showToast, String msg) {
        // Every error shows the failed tip with fixed text, whatever errorCode and msg are.
        mTipsHelper.hideLoading();
        mTipsHelper.showLoadFailed(showToast, "网络错误");
    }

    @Override
    public int setLayoutActionBar() {
        return R.layout.title_customer_analysis;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_agent_customer_analysis;
    }

    @Override
    protected AgentCustomerAnalysisView getView() {
        return this;
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        // The tips overlay targets the scroll view and enables the failed and loading layouts but
        // no empty layout.
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(nsvScroll);
        builder.setTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setShowFailed(true);
        builder.setShowLoading(true);
        builder.setShowEmpty(false);
        return builder.build(this);
    }

}
