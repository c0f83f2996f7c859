/*
 * Shows a paged list of goods for the login name passed in the intent, filtered by a period picked
 * from a filter dialog or a month picker. The refresh layout drives loading: onRefresh and
 * onLoadMore ask the presenter for a page using the current filterType and filterDate, and the
 * presenter answers through setCommodityList or error. pageIndex, filterType and filterDate are
 * state shared by these callbacks. pageIndex advances only when a load-more page arrives, and
 * load-more stays disabled until a response reports more pages than have been loaded. Every filter
 * change sets the label and calls autoRefresh, so the list reloads from page one.
 */
package app.elsator.oldui.store.goodsmanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.MvpView;
import app.elsator.bean.BasePageResult;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.utils.DateUtil;
import app.elsator.utils.Logger;
import app.elsator.utils.StringUtil;
import app.elsator.oldui.plat.goodsmanage.search.GoodsManageAdapter;
import app.elsator.view.FilterDialog;
import app.elsator.view.dateorcitychoose.DateChooseDialog;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 商品分析
 */

public class GoodsAnalysisActivity extends BaseMvpRefreshActivity<GoodsAnalysisView, GoodsAnalysisPresenter> implements GoodsAnalysisView, OnRefreshLoadMoreListener, FilterDialog.FilterDialogListener {

    /**
     * Intent extra key for the title text; startActivity writes it and init reads it into
     * tv_title.
     */
    public static final String LOGINNAME = "loginname";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_filtrate)
    TextView tv_filtrate;
    @BindView(R.id.rv_goodsList)
    RecyclerView rvGoodsList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private FilterDialog filterDialog;
    private GoodsManageAdapter adapter;

    /**
     * The first two dialog options set "1" and "2", and the month picker sets "3". Only "3" makes
     * requests carry filterDate; the other types send an empty string instead.
     */
    private String filterType = "1";
    /**
     * Year, a hyphen and a two-digit month, set only on month-picker confirm. It stays set after
     * switching to type "1" or "2" but is not sent then.
     */
    private String filterDate = "";
    /**
     * One-based page number of the last page loaded. Refresh resets it to 1, and each successful
     * load-more increments it.
     */
    private int pageIndex = 1;

    /**
     * The presenter reports back to this activity itself, reached through getBaseView.
     */
    @Override
    protected MvpView createView() {
        return getBaseView();
    }

    @Override
    protected GoodsAnalysisPresenter createPresenter() {
        return new GoodsAnalysisPresenter();
    }


    @Override
    public int setLayoutResId() {
        return R.layout.activity_goodsanalysis;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    /**
     * Protected so a subclass can hand the presenter a different view implementation.
     */
    protected GoodsAnalysisView getBaseView() {
        return this;
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
    }

    /**
     * Every failure hides the spinner, stops both the refresh and load-more animations, and shows
     * an error tip with a fixed text; the message argument is not displayed. pageIndex is left
     * alone, so the next load-more asks for the same page again.
     */
    @Override
    public void error(int i, boolean showToast, String message) {
        mTipsHelper.hideLoading();
        finishRefreshAndLoadMore(srlRefresh);
        mTipsHelper.showError(showToast, "网络错误");
    }

    /**
     * The title comes from the intent extra when an intent is present.
     */
    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            String loginname = intent.getStringExtra(LOGINNAME);
            tv_title.setText(loginname);
        }
        filterDialog = new FilterDialog(this);
        filterDialog.setFilterDialogListener(this);
        // The adapter starts with no data; setCommodityList fills it.
        adapter = new GoodsManageAdapter(this, null);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvGoodsList.setAdapter(adapter);
        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        // Load-more stays off until the first response shows more pages. autoRefresh triggers
        // onRefresh, which requests page 1.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.autoRefresh();
    }

    //提供给 TipsHelper 使用（多种状态下的帮助类）
    @Override
    protected TipsHelper2 createTipsHelper() {
        // Tips are shown over the refresh layout without covering it, and tip clicks come back to
        // onTipClick.
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setLoadingFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setErrorTipEnabled(true);
        builder.setEmptyTipEnabled(true);
        builder.setCoverTarget(false);
        return builder.build(this);
    }

    /**
     * A refresh replaces the list and toggles the empty tip; a load-more appends and advances
     * pageIndex. Both paths then recompute whether load-more is allowed.
     */
    @Override
    public void setCommodityList(boolean refresh, BasePageResult<GoodsManageBeanNew> data) {
        mTipsHelper.hideError();
        mTipsHelper.hideLoading();
        if (refresh) {
            if (data == null || data.getList() == null || data.getList().size() == 0) {
                mTipsHelper.showEmpty();
            } else {
                mTipsHelper.hideEmpty();
            }
            // Null data gives the adapter null, which clears the list after a refresh.
            adapter.setNewData(data == null ? null : data.getList());
            finishRefresh(srlRefresh);
        } else {
            // The appended page follows the existing items, and pageIndex moves to the page just
            // received.
            adapter.addData(data.getList());
            pageIndex++;
            finishLoadMore(srlRefresh);
        }
        // The argument is false once the page just loaded reaches the reported page count, e.g.
        // pages 3 after loading page 3.
        srlRefresh.setEnableLoadMore(data != null && data.getPages() > pageIndex);
    }

    /**
     * 日期选择器
     */
    private void showDatePicker() {
        // The picker runs from the fixed start year and month up to the current year and month;
        // confirming turns the choice into a type "3" filter.
        DateChooseDialog dateDialog = new DateChooseDialog(this, R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentYear());
        dateDialog.setStartYear(2017);
        dateDialog.setStartMonth(8);
        dateDialog.setTitleText("选择月份");
        dateDialog.setThemeColor(Color.parseColor("#5D6AFE"));
        dateDialog.setEndYear(DateUtil.getCurrentYear());
        dateDialog.setEndMonth(DateUtil.getCurrentMonth());
        dateDialog.setOnDateChooseListener(new DateChooseDialog.DateChooseListener() {
            @Override
            public void onCancel(DateChooseDialog dateDialog) {
                dateDialog.dismiss();
            }

            @Override
            public void onConfirm(String timeSet, DateChooseDialog dateDialog) {

                Logger.d(TAG, "GetChannelStoreAnalysis 当前选择年月=" + dateDialog.getSelectedYear() + "年" + dateDialog.getSelectedMonth() + "月");
                String year = dateDialog.getSelectedYear();
                String month = dateDialog.getSelectedMonth();

                // Pads single-digit months so the date always has two month digits: "5" becomes
                // "05", while "11" is kept as is.
                String mon = StringUtil.toInt(month) < 10 ? ("0" + month) : month;
                // The filter is stored before autoRefresh so that onRefresh sends the new type and
                // date.
                filterType = "3";
                filterDate = year + "-" + mon;
                tv_filtrate.setText(filterDate);
                dateDialog.dismiss();

                srlRefresh.autoRefresh();
            }
        });

        // The dialog is shown at the bottom, full width, with the popup animation; setAttributes
        // must be called for the width and height changes to apply.
        Window window = dateDialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        dateDialog.show();
    }

    /**
     * Entry point for other screens; loginName becomes the title.
     */
    public static void startActivity(Context context, String loginName) {
        Intent intent = new Intent(context, GoodsAnalysisActivity.class);
        intent.putExtra(LOGINNAME, loginName);
        context.startActivity(intent);
    }

    /**
     * A refresh always restarts from page 1, whatever was loaded before.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        getPresenter().getCommodityList(true, filterType, filterType.equals("3") ? filterDate : "", String.valueOf(pageIndex));
    }

    /**
     * Only type "3" sends filterDate, matching onRefresh.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The request carries the next page; the index is incremented only when that page arrives.
        getPresenter().getCommodityList(false, filterType, filterType.equals("3") ? filterDate : "", String.valueOf(pageIndex + 1));
    }

    /**
     * Back closes with an animation. The filter label opens the dialog with three options, which
     * reach dialogOnClick as positions 0, 1 and 2.
     */
    @OnClick({R.id.iv_back, R.id.tv_filtrate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.tv_filtrate:
                filterDialog.setFirstOption("近7日");
                filterDialog.setSecondOption("近30日");
                filterDialog.setThirdOption("月度数据");
                filterDialog.show();
                break;
        }
    }

    /**
     * Tags 2 and 3 both retry. Any other tag only runs the superclass handling.
     */
    @Override
    public void onTipClick(View view, int tag) {
        super.onTipClick(view, tag);
        switch (tag) {
            case 2:
            case 3:
                mTipsHelper.showLoading(true);
                // Retries as a refresh with the current filter from the first page.
                pageIndex = 1;
                getPresenter().getCommodityList(true, filterType, filterType.equals("3") ? filterDate : "", String.valueOf(pageIndex));
                break;
        }
    }

    /**
     * Position 0 sets type "1" and position 1 sets type "2"; both reload at once. Any other
     * position opens the month picker, which changes the filter only on confirm, so cancelling
     * keeps the previous filter and label.
     */
    @Override
    public void dialogOnClick(int position, FilterDialog dialog) {
        dialog.dismiss();
        if (position == 0) {
            filterType = "1";
            tv_filtrate.setText("近7日");
            srlRefresh.autoRefresh();
        } else if (position == 1) {
            filterType = "2";
            tv_filtrate.setText("近30日");
            srlRefresh.autoRefresh();
        } else {
            showDatePicker();
        }
    }
}
