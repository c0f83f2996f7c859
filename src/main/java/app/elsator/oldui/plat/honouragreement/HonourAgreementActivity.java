/*
 * Shows a refreshable list of per-channel fulfilment rows with a time filter and three sort
 * buttons. init builds the filter dialog, the list and the sort icons, then calls autoRefresh on
 * the SmartRefreshLayout, which runs onRefresh and so doRequest with the current filterType,
 * filterDate, sortType and sortOrder. Filter choices, confirmed months and sort taps only change
 * those fields and call autoRefresh again, so every query goes through that one path. The
 * AgreementView callbacks setAbideByTheContract and error then close the refresh and switch the
 * tips overlay between loading, failed, empty and the list.
 */
package app.elsator.oldui.plat.honouragreement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.MvpView;
import app.elsator.bean.PerformanceBean;
import app.elsator.ui.platform.honouragreement.HonourAgreementAdapter;
import app.elsator.util.DateUtil;
import app.elsator.util.StringUtil;
import app.elsator.view.DrawableCenterButton;
import app.elsator.view.FilterDialog;
import app.elsator.view.dateorcitychoose.DateChooseDialog;
import app.elsator.view.tips.TipsHelper.TipsBuilder;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Serves as its own AgreementView (getMvpView returns this), FilterDialog listener and refresh
 * listener, so the presenter, the dialog and srlRefresh all call back into this one object.
 */
public class HonourAgreementActivity extends BaseMvpRefreshActivity<HonourAgreementPresenter, MvpView, AgreementView>
        implements AgreementView, FilterDialog.FilterDialogListener, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_filtertext)
    TextView tvFiltertext;
    @BindView(R.id.rv_List)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.shop_analysis_saleroom_sort_btn)
    DrawableCenterButton saleroomBtn;
    @BindView(R.id.shop_analysis_order_sort_btn)
    DrawableCenterButton orderBtn;
    @BindView(R.id.shop_analysis_member_sort_btn)
    DrawableCenterButton memberBtn;
    @BindView(R.id.vip_analysis_group)
    RadioGroup vipAnalysisGroup;

    /**
     * Created with no data; rows arrive only through setNewData in setAbideByTheContract.
     */
    private HonourAgreementAdapter adapter;

    /**
     * One dialog instance is reused, and its option texts are set again before every show.
     */
    private FilterDialog filterDialog;
    private String filterType = "1"; //1近7日、2近30日、3按月查
    /**
     * Holds a "yyyy-MM" month from the picker and is sent only while filterType is "3". It keeps
     * the old month after switching back to a 7 or 30 day filter.
     */
    private String filterDate = "";

    /**
     * Each sort button keeps its own direction flag, so switching to another button and back
     * resumes from where that button was left.
     */
    private boolean saleroomDesc = true;//默认金额降序
    private boolean orderDesc;//销售单降序
    private boolean memberDesc;//会员降序

    private int sortType = 1;//排序类型 1金额，2销售单，3会员
    private int sortOrder = 2;//排序方式 1升序,2降序

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_honouragreement;
    }


    @Override
    public void init() {
        // The activity is the dialog listener, so option taps land in dialogOnClick.
        filterDialog = new FilterDialog(this);
        filterDialog.setDialogListener(this);
        // With load-more off, only refreshes reach doRequest, and onLoadMore never has work to do.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshLoadMoreListener(this);
        adapter = new HonourAgreementAdapter(this, null);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);

        // Must run before autoRefresh so that sortOrder is already 2 (descending) with sortType 1
        // when the first request goes out.
        initSortIcons();

        // Starts the first load: autoRefresh makes the layout call onRefresh, which calls
        // doRequest.
        srlRefresh.autoRefresh();
    }

    /**
     * Sends one query with the current filter and sort state; prepareRequest is always called
     * right before it.
     */
    public void doRequest() {
        getPresenter().prepareRequest();
        // The month is passed only in month mode. For example, with filterType "1" an empty date
        // is sent even if filterDate still holds a month picked earlier.
        getPresenter().getAbideByTheContract(filterType, filterType.equals("3") ? filterDate : "", sortType, sortOrder);
    }

    /**
     * 创建提示帮助类
     */
    @Override
    protected TipsHelper2 createTipsHelper() {
        // The overlay covers srlRefresh, with loading and failed states enabled and a
        // non-clickable empty state; tip clicks go to onTipClick.
        TipsBuilder builder = new TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setLoadingFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingEnabled(true);
        builder.setLoadingFailedEnabled(true);
        builder.setEmptyClickable(false);
        return builder.build(this);
    }


    /**
     * Draws starting arrows on all three buttons, but updateSortButton at the end resets all of
     * them and leaves only the saleroom button with a descending arrow and sortOrder 2. The branch
     * icons are therefore overwritten on both API paths.
     */
    private void initSortIcons() {
        Drawable drawable;
        // From API 17 the relative setter places the arrow at the end side and sizes it from its
        // intrinsic bounds. Older APIs need explicit setBounds before setCompoundDrawables, which
        // draws a drawable at its own bounds.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            drawable = getResources().getDrawable(R.drawable.analysis_ascending);
            saleroomBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            drawable = getResources().getDrawable(R.drawable.analysis_order_none);
            orderBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            drawable = getResources().getDrawable(R.drawable.analysis_order_none);
            memberBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        } else {
            drawable = getResources().getDrawable(R.drawable.analysis_descending);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            saleroomBtn.setCompoundDrawables(null, null, drawable, null);
            drawable = getResources().getDrawable(R.drawable.analysis_order_none);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            orderBtn.setCompoundDrawables(null, null, drawable, null);
            drawable = getResources().getDrawable(R.drawable.analysis_order_none);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            memberBtn.setCompoundDrawables(null, null, drawable, null);
        }
        saleroomBtn.setChecked(true);//默认金额按照降序
        updateSortButton(saleroomBtn, true, 1);
    }

    /**
     * Puts the neutral icon on all three buttons, so that after updateSortButton only the active
     * button shows an arrow.
     */
    private void resetSortIcons() {
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            saleroomBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.analysis_order_none), null);
            orderBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.analysis_order_none), null);
            memberBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.analysis_order_none), null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.analysis_order_none);
            // setCompoundDrawables uses the drawable's current bounds, so they are set to its
            // intrinsic size first or it would not be drawn at a usable size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            saleroomBtn.setCompoundDrawables(null, null, drawable, null);
            drawable = getResources().getDrawable(R.drawable.analysis_order_none);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            orderBtn.setCompoundDrawables(null, null, drawable, null);
            drawable = getResources().getDrawable(R.drawable.analysis_order_none);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            memberBtn.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Clears all arrows, then gives btn a descending arrow with sortOrder 2 when desc is true, or
     * an ascending arrow with sortOrder 1 when it is false. sortType is not set here; callers set
     * it before calling.
     */
    private void updateSortButton(DrawableCenterButton btn, boolean desc, int type) {
        resetSortIcons();
        if (desc) {
            sortOrder = 2;
            if (android.os.Build.VERSION.SDK_INT >= 17) {
                btn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.analysis_descending), null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.analysis_descending);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                btn.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            sortOrder = 1;

            if (android.os.Build.VERSION.SDK_INT >= 17) {
                btn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.analysis_ascending), null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.analysis_ascending);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                btn.setCompoundDrawables(null, null, drawable, null);
            }
        }

    }

    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    @Override
    public void error(int requestTag, boolean tips, String message) {
        mTipsHelper.hideLoading();
        finishRefresh(srlRefresh);
        mTipsHelper.showLoadingFailed(true, "网络异常");
    }

    @Override
    public void setAbideByTheContract(List<PerformanceBean> bean) {
        mTipsHelper.hideLoading();
        finishRefresh(srlRefresh);
        mTipsHelper.hideLoadingFailed();
        if (bean == null || bean.size() == 0) {
            mTipsHelper.showEmpty();
        } else {
            mTipsHelper.hideEmpty();
            adapter.setNewData(bean);
        }
    }

    /**
     * The base handler runs first; for tip id 2 the loading overlay is shown and doRequest runs
     * directly, without the refresh header animation.
     */
    @Override
    public void onTipClick(View view, int id) {
        super.onTipClick(view, id);
        if (id == 2) {
            mTipsHelper.showLoading(true);
            doRequest();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // rvList can be null once the view binding has been unbound, so the scroll to the top is
        // skipped then.
        if (rvList != null)
            rvList.scrollToPosition(0);
        doRequest();
    }

    /**
     * Load-more is disabled in init, so this callback has nothing to do.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @OnClick({R.id.iv_back, R.id.tv_filter, R.id.shop_analysis_saleroom_sort_btn, R.id.shop_analysis_order_sort_btn, R.id.shop_analysis_member_sort_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                // The texts are set before each show because the dialog instance is shared.
                filterDialog.setFirstText("近7日");
                filterDialog.setSecondText("近30日");
                filterDialog.setThirdText("月度数据");
                filterDialog.show();
                break;

            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.shop_analysis_saleroom_sort_btn:
                sortType = 1;
                // This if/else simply negates saleroomDesc; the order and member cases do the same
                // with their own flags.
                if (!saleroomDesc)
                    saleroomDesc = true;
                else
                    saleroomDesc = false;
                // view is the clicked sort button itself, so the cast matches the bound
                // DrawableCenterButton.
                updateSortButton((DrawableCenterButton) view, saleroomDesc, 1);
                srlRefresh.autoRefresh();
                break;
            case R.id.shop_analysis_order_sort_btn:
                sortType = 2;
                if (!orderDesc)
                    orderDesc = true;
                else
                    orderDesc = false;
                updateSortButton((DrawableCenterButton) view, orderDesc, 2);
                srlRefresh.autoRefresh();
                break;
            case R.id.shop_analysis_member_sort_btn:
                sortType = 3;
                if (!memberDesc)
                    memberDesc = true;
                else
                    memberDesc = false;
                updateSortButton((DrawableCenterButton) view, memberDesc, 3);
                srlRefresh.autoRefresh();
                break;
        }
    }

    /**
     * No extras are passed and no FLAG_ACTIVITY_NEW_TASK is added, so the context should be an
     * Activity.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HonourAgreementActivity.class);
        context.startActivity(intent);
    }

    /**
     * 对话框的点击事件
     *
     * @param which        idx=0代表近7天；
     *                     idx=1代表近30天；
     *                     其他代表按月份选择；
     * @param filterDialog
     */
    @Override
    public void dialogOnClick(int which, FilterDialog filterDialog) {
        // The dialog closes before any state changes, whichever option was picked.
        filterDialog.dismiss();
        // Option 0 maps to filterType "1" and option 1 to "2"; any other option only opens the
        // month picker. filterType stays unchanged until a month is confirmed, so cancelling keeps
        // the previous filter and label.
        if (which == 0) {
            filterType = "1";
            tvFiltertext.setText("以下为近7日数据");
            srlRefresh.autoRefresh();
        } else if (which == 1) {
            filterType = "2";
            tvFiltertext.setText("以下为近的30日数据");
            srlRefresh.autoRefresh();
        } else {
            showMonthPicker();
        }
    }

    /**
     * Opens a bottom-sheet month picker that starts at a fixed first year and month and preselects
     * the current year and month. Only a confirmed choice changes the filter.
     */
    private void showMonthPicker() {
        DateChooseDialog dateChooseDialog = new DateChooseDialog(this, R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentYear());
        dateChooseDialog.setStartYear(2017);
        dateChooseDialog.setStartMonth(8);
        dateChooseDialog.setTitleText("选择月份");
        dateChooseDialog.setTitleColor(Color.parseColor("#23b4f3"));
        dateChooseDialog.setSelectedYear(DateUtil.getCurrentYear());
        dateChooseDialog.setSelectedMonth(DateUtil.getCurrentMonth());
        dateChooseDialog.setDateChooseListener(new DateChooseDialog.DateChooseListener() {
            @Override
            public void onCancel(DateChooseDialog dialog) {
                // Cancel only closes the picker; filterType, filterDate and the label keep their
                // previous values.
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String time, DateChooseDialog dateChooseDialog) {

                String selectYear;
                String selectMonth;
                selectYear = dateChooseDialog.getSelectedYear();
                selectMonth = dateChooseDialog.getSelectedMonth();
                // Pads one-digit months so that filterDate keeps a "yyyy-MM" shape. For example,
                // month "8" becomes "08", and the date reads year + "-08".
                if (StringUtil.toInt(selectMonth) < 10)
                    selectMonth = "0" + selectMonth;

                filterType = "3";
                filterDate = selectYear + "-" + selectMonth;
                tvFiltertext.setText(selectYear + "年" + selectMonth + "月数据");
                // autoRefresh runs onRefresh and so doRequest with filterType "3" and the new
                // filterDate.
                srlRefresh.autoRefresh();
                dateChooseDialog.dismiss();
            }
        });
        // The window is anchored to the bottom, matches the parent width and has zero decor
        // padding, so the picker spans the screen edge to edge and slides with PopupAnimation.
        Window dialogWindow = dateChooseDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.PopupAnimation);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dateChooseDialog.show();
    }

    @Override
    protected AgreementView getMvpView() {
        return this;
    }

    @Override
    protected HonourAgreementPresenter createPresenter() {
        return new HonourAgreementPresenter();
    }
}
