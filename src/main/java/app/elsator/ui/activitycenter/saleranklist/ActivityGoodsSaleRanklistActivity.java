/*
 * Shows a paged sales ranking for the commodities of one promotion. The promotion id and starting
 * date range come from the launching intent. The filter dialog switches between today and the
 * promotion period. Two tabs pick sorting by sales amount or by sales count, and tapping the
 * active tab flips the order. pageIndex, dateType, sortType and sortOrder together make up the
 * query that loadData sends. Every filter or sort change resets to page 1, scrolls to the top and
 * reloads, while load more moves forward one page and error steps back on failure.
 */
package app.elsator.ui.activitycenter.saleranklist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.ActivityCommodityBean;
import app.elsator.view.FilterDialog;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ActivityGoodsSaleRanklistActivity extends BaseMvpActivity<SaleRankView, SaleRankPresenter> implements FilterDialog.FilterDialogListener, SaleRankView, OnRefreshLoadMoreListener {
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.rl_amount)
    RelativeLayout rlAmount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.iv_amount)
    ImageView ivAmount;
    @BindView(R.id.v_amount)
    View vAmount;
    @BindView(R.id.rl_saleNum)
    RelativeLayout rlSaleNum;
    @BindView(R.id.tv_saleNum)
    TextView tvSaleNum;
    @BindView(R.id.iv_saleNum)
    ImageView ivSaleNum;
    @BindView(R.id.v_saleNum)
    View vSaleNum;

    /**
     * One-based page. onLoadMore increments it and error decrements it after a failed later page,
     * so a retry asks for the same page again.
     */
    private int pageIndex = 1;
    private int dateType = 0;// dateType（0 活动日期今日，-1 活动周期）
    /**
     * Starts on sales amount, so the amount tab is the active one on first load.
     */
    private int sortType = Integer.parseInt("1");//sortType（1销售额，2销量）
    /**
     * Starts descending. Switching tabs always goes back to descending.
     */
    private int sortOrder = Integer.parseInt("2");//orderType（1升序 2降序）
    private FilterDialog filterDialog;
    private ActivityGoodsSaleRanklistAdapter adapter;
    /**
     * Read from the intent in init and sent with every request. If the extra is absent it stays
     * null.
     */
    private String promotionId;


    /**
     * dateType is expected to be 0 or -1, which are the two values that init labels and that the
     * filter dialog sets.
     */
    public static void startActivityGoodsSaleRanklistActivity(Context mContext, String promotionId, int dateType) {
        Intent intent = new Intent(mContext, ActivityGoodsSaleRanklistActivity.class);
        intent.putExtra("promotionId", promotionId);
        intent.putExtra("dateType", dateType);
        mContext.startActivity(intent);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_activitygoodssaleranklist;
    }

    @Override
    protected SaleRankPresenter createPresenter() {
        return new SaleRankPresenter();
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).init();
        // Sizes the spacer view to the status bar height, so the content starts below the status
        // bar.
        statusBarView.getLayoutParams().height = getStatusBarHeight();
        Intent intent = getIntent();
        if (intent != null) {
            promotionId = intent.getStringExtra("promotionId");
            // Defaults to 0 when the extra is absent. Any value other than 0 or -1 leaves the
            // label unchanged, but it is still sent as the date type.
            dateType = intent.getIntExtra("dateType", 0);
            switch (dateType) {
                case 0:
                    tvFiltrate.setText("今日");
                    break;
                case -1:
                    tvFiltrate.setText("活动周期");
                    break;
            }
        }
        // One dialog is reused. Its two options are set each time before it is shown, and
        // dialogOnClick answers the choice.
        filterDialog = new FilterDialog(this);
        filterDialog.setListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        srlRefresh.setOnRefreshListener(this);
        // Load more stays off until a page of 10 rows arrives.
        srlRefresh.setEnableLoadMore(false);
        adapter = new ActivityGoodsSaleRanklistAdapter(this, null);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        getPresenter().clearDisposables();
        getPresenter().loadCommodityRank(pageIndex, dateType, sortType, sortOrder, promotionId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves on by one page, for example from 2 to 3. If that page fails, error brings it back
        // to 2.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadData();
    }

    @OnClick({R.id.iv_back, R.id.tv_filtrate, R.id.rl_amount, R.id.rl_saleNum})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回键
                finishAnimation();
                break;
            case R.id.tv_filtrate://筛选
                filterDialog.setFirstOption("今日");
                filterDialog.setSecondOption("活动周期");
                filterDialog.show();
                break;
            case R.id.rl_amount://销售额 排行
                if (sortType == Integer.parseInt("1")) {
                    // Tapping the active tab flips the order. For example, amount descending (1,
                    // 2) becomes ascending (1, 1), and another tap makes it descending again.
                    sortOrder = sortOrder == Integer.parseInt("2") ? Integer.parseInt("1") : Integer.parseInt("2");
                } else {
                    // Tapping the inactive tab switches to it in descending order, whatever order
                    // the other tab had.
                    sortType = Integer.parseInt("1");
                    sortOrder = Integer.parseInt("2");
                }
                refreshSortTabs();
                break;
            case R.id.rl_saleNum://销售量 排行
                if (sortType == Integer.parseInt("2")) {
                    sortOrder = sortOrder == Integer.parseInt("2") ? Integer.parseInt("1") : Integer.parseInt("2");
                } else {
                    sortType = Integer.parseInt("2");
                    sortOrder = Integer.parseInt("2");
                }
                refreshSortTabs();
                break;
        }
    }

    @Override
    public void dialogOnClick(int i, FilterDialog filterDialog) {
        // Option 0 selects today and option 1 selects the promotion period. Each resets to page 1
        // and scrolls to the top before reloading, so the old rows are replaced. Any other index
        // only dismisses the dialog.
        if (i == 0) {
            dateType = 0;
            tvFiltrate.setText("今日");
            pageIndex = 1;
            if (rvList != null) {
                rvList.scrollToPosition(0);
            }
            loadData();
        } else if (i == 1) {
            dateType = -1;
            tvFiltrate.setText("活动周期");
            pageIndex = 1;
            if (rvList != null) {
                rvList.scrollToPosition(0);
            }
            loadData();
        }
        filterDialog.dismiss();
    }

    @Override
    public void error(int code, boolean isFirstPage, String message) {
        if (isFirstPage) {
            srlRefresh.finishRefresh();
        } else {
            srlRefresh.finishLoadMore();
            // Undoes the increment from onLoadMore so that pageIndex still names the last page
            // loaded. The next load more then asks for the failed page again.
            pageIndex--;
        }
        // The code and message arguments go unused and the tip always shows fixed text.
        mTipsHelper.showError(isFirstPage, "网络异常");
        hideLoading();
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        // The tips layer covers the refresh layout and sends taps to onTipClick. Its own loading
        // tip is off, because loadingDialog shows loading instead.
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setEmptyEnabled(true);
        builder.setErrorEnabled(true);
        builder.setLoadingEnabled(false);
        return builder.build(this);
    }


    @Override
    public void getDataSuccess(int pageIndex, List<ActivityCommodityBean> data) {
        mTipsHelper.hideLoading();
        mTipsHelper.hideError();
        // Also hides the empty tip, so a first page that has rows clears an earlier empty state.
        mTipsHelper.hideEmpty();
        if (pageIndex == 1) {
            adapter.setNewData(data);
            if (data.size() == 0) {
                mTipsHelper.showEmpty();
            }
        } else {
            adapter.addData(data);
        }
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        // Load more stays on only when a full page arrives. For example, 10 rows keeps it on, and
        // 4 rows turns it off because no further page is expected.
        srlRefresh.setEnableLoadMore(data.size() == 10);
    }

    @Override
    public void hideLoading() {
        // Also dismisses after a failure, because error calls this.
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show("加载中", 0);
    }

    @Override
    public void onTipClick(View view, int tipType) {
        // Only tip types 2 and 3 reload, reusing the current page, filter and sort.
        if (tipType == TipsHelper.TIP_ERROR || tipType == TipsHelper.TIP_EMPTY) {
            loadData();
        }
    }

    /**
     * 刷新tab样式
     */
    private void refreshSortTabs() {
        // Styles the active tab in full white with its underline and an arrow for the current
        // order, and dims the other tab with a neutral arrow. It then restarts from page 1 at the
        // top, because changing the sort invalidates the rows already loaded.
        if (sortType == Integer.parseInt("1")) {
            tvAmount.setTextColor(Color.WHITE);
            vAmount.setVisibility(View.VISIBLE);
            ivAmount.setVisibility(View.VISIBLE);
            ivAmount.setImageResource(sortOrder == Integer.parseInt("2") ? R.drawable.ic_sort_white_down : R.drawable.ic_sort_white_up);

            // Semi-transparent white, with alpha 0x90, for the inactive tab's text.
            tvSaleNum.setTextColor(0x90ffffff);
            vSaleNum.setVisibility(View.GONE);
            ivSaleNum.setImageResource(R.drawable.ic_sort_white);
        } else {
            tvSaleNum.setTextColor(Color.WHITE);
            vSaleNum.setVisibility(View.VISIBLE);
            ivSaleNum.setVisibility(View.VISIBLE);
            ivSaleNum.setImageResource(sortOrder == Integer.parseInt("2") ? R.drawable.ic_sort_white_down : R.drawable.ic_sort_white_up);

            tvAmount.setTextColor(0x90ffffff);
            vAmount.setVisibility(View.GONE);
            ivAmount.setImageResource(R.drawable.ic_sort_white);
        }

        pageIndex = 1;
        if (rvList != null) {
            rvList.scrollToPosition(0);
        }
        loadData();
    }

    @Override
    protected SaleRankView createMvpView() {
        return asView();
    }

    /**
     * The activity itself is the view the presenter calls back.
     */
    protected SaleRankView asView() {
        return this;
    }
}
