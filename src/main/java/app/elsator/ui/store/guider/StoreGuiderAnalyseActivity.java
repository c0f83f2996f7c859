/*
 * Paged performance list of a store's shopping guides, with a choice of sort order and time
 * filter. The sort popup and the filter dialog, or the month picker it opens, set orderType,
 * orderTypeIndex, filterType and filterDate. Each change resets page to 1 and calls requestData.
 * The presenter replies through setGuideAnalysisShop, which fills or appends rows and turns
 * load-more on or off, or through error. Pull to refresh, load-more and the retry tip reuse the
 * same state.
 */
package app.elsator.ui.store.guider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.GuideEntity;
import app.elsator.bean.SortTypeBean;
import app.elsator.utils.DateUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.FilterDialog;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.window.SortTypePopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店导购员业绩明细
 */

public class StoreGuiderAnalyseActivity extends BaseMvpRefreshActivity<StoreGuiderAnalyseView, StoreGuiderAnalysePresenter> implements StoreGuiderAnalyseView, OnRefreshLoadMoreListener, FilterDialog.FilterDialogListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_sortname)
    TextView tvSortname;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.view_status)
    View viewStatus;

    private int page = 1;
    private String orderType = "1";//排列参数(1，O2O销售额        2，C2M销售额	3，销售订单数	4，普通会员数	5，白金会员数)
    private String orderTypeIndex = "2";//排序方式(1，升序	2，降序)
    /**
     * Time filter sent to the presenter: 0 today, 1 last 7 days, 3 last 30 days, 6 a chosen month,
     * -1 cumulative. For example, choosing "近30日" sends 3, not 2.
     */
    private int filterType = 0;
    /**
     * Year and two-digit month, set only by the month picker. Other filters leave it unchanged,
     * and it is sent with every request.
     */
    private String filterDate = "";
    private StoreGuiderAnalyseAdapter adapter;
    /**
     * Built once in initSortTypes and handed to the popup when the popup is first created.
     */
    private List<SortTypeBean> sortTypes;//排序类型列表
    private FilterDialog filterDialog;
    /**
     * Created on the first sort tap and reused afterwards, so its listeners and data are set only
     * once.
     */
    private SortTypePopup sortPopup;

    public static void startStoreGuiderAnalyseActivity(Context context) {
        Intent intent = new Intent(context, StoreGuiderAnalyseActivity.class);
        context.startActivity(intent);
    }

    /**
     * Clears the presenter's earlier work and then loads from the current sort, filter and page
     * fields.
     */
    private void requestData() {
        getPresenter().clearDisposables();
        getPresenter().loadGuideAnalysis(orderType, orderTypeIndex, page, filterType, filterDate);
    }

    @Override
    protected StoreGuiderAnalysePresenter createPresenter() {
        return new StoreGuiderAnalysePresenter();
    }

    @Override
    public void dialogOnClick(int position, FilterDialog filterDialog) {
        // Position is the option's place in the dialog, matching the labels set in onViewClicked.
        if (position == 0) {//今日
            filterType = 0;
            tvFilter.setText("今日");
            page = 1;
            requestData();
        } else if (position == 1) {//近7日
            filterType = 1;
            page = 1;
            tvFilter.setText("近7日");
            requestData();

        } else if (position == 2) {//近30日
            filterType = 3;
            page = 1;
            tvFilter.setText("近30日");
            requestData();
        } else if (position == 3) {//选择月份
            // Choosing a month only opens the picker; the filter changes and the request is made
            // when the picker is confirmed.
            showMonthPicker();
        } else {//累计数据
            filterType = -1;
            page = 1;
            tvFilter.setText("累计数据");
            requestData();
        }
        // Dismisses the dialog for every option, including the one that opens the month picker.
        filterDialog.dismiss();
    }

    /**
     * The presenter always passes showTip true, so an error shows the failed tip, clears the list
     * and goes back to page 1. Otherwise it would only show a toast and keep the current rows.
     */
    @Override
    public void error(int requestType, boolean showTip, String msg) {
        hideLoading();
        if (showTip) {
            mTipsHelper.showError(true, "网络错误");
            adapter.setNewData(null);
            page = 1;
        } else {
            ToastUtils.showToast(this, msg);
        }
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingEnabled(true);
        builder.setErrorEnabled(true);
        builder.setEmptyEnabled(false);
        return builder.build(this);
    }

    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
        finishRefreshAndLoadMore(srlRefresh);
    }

    @Override
    public void init() {
        // White status bar with dark text.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusBarDarkText();
        initSortTypes();
        filterDialog = new FilterDialog(this);
        filterDialog.setListener(this);
        adapter = new StoreGuiderAnalyseAdapter(this, null);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        srlRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a response brings 10 or more rows.
        srlRefresh.setEnableLoadMore(false);
        // autoRefresh fires onRefresh, which makes the first request with the default sort and
        // today's filter.
        srlRefresh.autoRefresh();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // error only resets page in its showTip branch; otherwise the advanced page stays.
        page++;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        requestData();
    }

    @Override
    public void onTipClick(View view, int tipType) {
        super.onTipClick(view, tipType);
        switch (tipType) {
            case TipsHelper.TIP_ERROR:
                // Retries with the current state; after a tip error page is already back to 1.
                requestData();
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_sort, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.ll_sort://排序
                showSortPopup();
                break;
            case R.id.tv_filter://选项
                // The labels are set on every open, and their order must match the position
                // branches in dialogOnClick; the fourth one opens the month picker.
                filterDialog.setFirstOption("今日");
                filterDialog.setSecondOption("近7日");
                filterDialog.setThirdOption("近30日");
                filterDialog.setFourthOption("月度数据");
                filterDialog.setFifthOption("累计数据");
                filterDialog.show();
                break;

        }
    }

    /**
     * Page 1 replaces the whole list and later pages are appended; the empty tip shows when page 1
     * has no rows. Fewer than 10 rows, or no rows, pass false; 10 or more pass true.
     */
    @Override
    public void setGuideAnalysisShop(List<GuideEntity> guideEntities) {
        mTipsHelper.showContent();
        mTipsHelper.showContent();
        if (guideEntities == null || guideEntities.size() == 0) {
            // The empty tip is shown only for the first page; an empty later page just turns
            // load-more off.
            if (page == 1) {
                mTipsHelper.showEmpty();
            }
            srlRefresh.setEnableLoadMore(false);
        } else {
            if (guideEntities.size() < 10) {
                srlRefresh.setEnableLoadMore(false);
            } else {
                srlRefresh.setEnableLoadMore(true);
            }
        }
        // Uses the activity's page field rather than a flag from the presenter, so page must not
        // change while a request is in flight.
        if (page == 1) {
            adapter.setNewData(guideEntities);
        } else if (guideEntities != null) {
            adapter.addData(guideEntities);
        }
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_store_guideranalyse;
    }

    @Override
    protected StoreGuiderAnalyseView createMvpView() {
        return asView();
    }

    protected StoreGuiderAnalyseView asView() {
        return this;
    }

    /**
     * 初始化排序方式
     */
    private void initSortTypes() {
        // Each bean holds a label, an orderType code and a direction matching the field comments,
        // where 2 is descending and 1 is ascending. For example, "C2M销售额低到高" carries "2", "1".
        // List order is popup order, with descending before ascending for each measure.
        sortTypes = new ArrayList<>();
        SortTypeBean o2oSalesDesc = new SortTypeBean("O2O销售额高到低", "1", "2");
        SortTypeBean o2oSalesAsc = new SortTypeBean("O2O销售额低到高", "1", "1");
        SortTypeBean c2mSalesDesc = new SortTypeBean("C2M销售额高到低", "2", "2");
        SortTypeBean c2mSalesAsc = new SortTypeBean("C2M销售额低到高", "2", "1");
        SortTypeBean ordersDesc = new SortTypeBean("销售订单高到低", "3", "2");
        SortTypeBean ordersAsc = new SortTypeBean("销售订单低到高", "3", "1");
        SortTypeBean normalMembersDesc = new SortTypeBean("普通会员高到低", "4", "2");
        SortTypeBean normalMembersAsc = new SortTypeBean("普通会员低到高", "4", "1");
        SortTypeBean platinumMembersDesc = new SortTypeBean("白金会员高到低", "5", "2");
        SortTypeBean platinumMembersAsc = new SortTypeBean("白金会员低到高", "5", "1");
        sortTypes.add(o2oSalesDesc);
        sortTypes.add(o2oSalesAsc);
        sortTypes.add(c2mSalesDesc);
        sortTypes.add(c2mSalesAsc);
        sortTypes.add(ordersDesc);
        sortTypes.add(ordersAsc);
        sortTypes.add(normalMembersDesc);
        sortTypes.add(normalMembersAsc);
        sortTypes.add(platinumMembersDesc);
        sortTypes.add(platinumMembersAsc);
    }

    /**
     * 排序方式弹窗
     */
    private void showSortPopup() {
        // Listeners and data are attached only when the popup is first built.
        if (sortPopup == null) {
            sortPopup = new SortTypePopup(this);
            sortPopup.setListener(new SortTypePopup.OnSortTypeSelectListener() {
                @Override
                public void onSortSelect(SortTypeBean sortBean) {
                    tvSortname.setText(sortBean.getName());
                    // A new sort applies the bean's codes and restarts from page 1.
                    orderType = sortBean.getOrderType();
                    orderTypeIndex = sortBean.getOrderTypeIndex();
                    page = 1;
                    requestData();
                }
            });
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The arrow turns back down however the popup is closed.
                    ivSort.setImageResource(R.drawable.icon_sort_down);
                }
            });
            sortPopup.setData(sortTypes);
        }
        // Shows the popup only if it is not already open, with the arrow pointing up while it is.
        if (!sortPopup.isShowing()) {
            ivSort.setImageResource(R.drawable.icon_sort_up);
            sortPopup.showAsDropDown(llSort);
        }
    }

    //展示月份选择器
    private void showMonthPicker() {
        // A new picker is built on each call, opening on the current year and month.
        MonthPickerDialog picker = new MonthPickerDialog(this, R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentMonth());
        picker.setStartYear(2017);
        picker.setStartMonth(8);
        //设置标题
        picker.setTitleText("选择月份");
        //设置标题颜色
        picker.setTitleColor(Color.parseColor("#5D6AFE"));
        picker.setSelectedMonth(DateUtil.getCurrentMonth());
        picker.setSelectedYear(DateUtil.getCurrentYear());
        picker.setListener(new MonthPickerDialog.MonthPickerListener() {
            @Override
            public void onCancel(MonthPickerDialog monthPickerDialog) {
                monthPickerDialog.dismiss();
            }

            @Override
            public void onConfirm(String tag, final MonthPickerDialog monthPickerDialog) {
                // 获取当前选择的月份
                LogUtil.logErrorTag(TAG, "GetChannelStoreAnalysis 当前选择年月=" + monthPickerDialog.getSelectedYear() + "年" + monthPickerDialog.getSelectedMonth() + "月");
                String year = monthPickerDialog.getSelectedYear(); //年
                String month = monthPickerDialog.getSelectedMonth(); //月
                // Pads single-digit months, so "7" becomes "07" and filterDate is the year, a dash
                // and "07".
                if (NumberUtils.toInt(month) < 10) {
                    month = "0" + month;
                }
                // Also resets page and requests below, like the other filter choices.
                filterType = 6;//月份类型  6，月度数据
                filterDate = year + "-" + month;
                tvFilter.setText(filterDate);
                monthPickerDialog.dismiss();
                page = 1;
                requestData();
            }
        });
        // Styles the dialog as a full-width sheet at the bottom of the screen with no decor
        // padding.
        Window window = picker.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        picker.show();
    }
}
