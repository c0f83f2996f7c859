/*
 * Shows a paged list of commodities with their current stock and warning value, with pull to
 * refresh, load more, and a button on each row that copies its commodity number. init sets up the
 * list and asks the presenter for page 1. The presenter answers through getDataSuccess or error
 * with the page it was asked for, and those two set the rows, the tips layer and whether load more
 * is on. pageIndex is the only paging state, and every request goes through loadData.
 */
package app.elsator.ui.activitycenter.inventorywarning;

import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.InventoryWarningCommodityBean;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 库存预警
 */
public class InventoryWarningActivity extends BaseMvpActivity<InventoryWarningView, InventoryWarningPresenter>
        implements InventoryWarningView, OnRefreshLoadMoreListener {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Starts with no data. getDataSuccess replaces its rows on page 1 and appends them on later
     * pages, and onLoadMore works out the next page from its row count.
     */
    private InventoryWarningAdapter adapter;
    /**
     * One-based page that the next loadData asks for. onRefresh sets it to 1 and onLoadMore
     * recomputes it, so error never has to roll it back.
     */
    private int pageIndex = 1;

    /**
     * Starts the screen without extras; everything it shows comes from the presenter.
     */
    public static void startInventoryWarningActivity(Context mContext) {
        Intent intent = new Intent(mContext, InventoryWarningActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_inventorywarning;
    }

    @Override
    protected InventoryWarningPresenter createPresenter() {
        return new InventoryWarningPresenter();
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public void init() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusBarDarkText();
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        // Load more stays off until a page of exactly 10 rows arrives, because getDataSuccess
        // turns it on only then.
        srlRefresh.setEnableLoadMore(false);
        adapter = new InventoryWarningAdapter(this, null);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        // Fires for child views that the adapter registers with addOnClickListener, which here is
        // only the copy button.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback parameter named adapter hides the field, so the field is reached
                // through the outer instance. Position indexes the adapter's current data list.
                InventoryWarningCommodityBean itemData = (InventoryWarningCommodityBean) InventoryWarningActivity.this.adapter.getData().get(position);
                // A commodity number that is empty or null copies nothing and shows no toast.
                if (!TextViewUtils.isEmptyOrNull(itemData.getCommodityNo())) {
                    // 获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(itemData.getCommodityNo());
                    ToastUtils.showToast(InventoryWarningActivity.this, "复制货号成功");
                }
            }
        });
        loadData();
    }

    private void loadData() {
        // Every request from this screen passes through here, so clearDisposables always runs
        // before a new loadPage.
        getPresenter().clearDisposables();
        getPresenter().loadPage(pageIndex);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page after the rows already shown, so a page that failed is asked for
        // again. A refresh sets it back to 1.
        pageIndex = adapter.getData().size() / 10 + 1;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh starts again at page 1, so getDataSuccess replaces the list instead of
        // appending to it.
        pageIndex = 1;
        loadData();
    }

    @OnClick()
    public void onClick(View v) {
        // iv_back is the only id handled. Its click listener is attached in the view binding, not
        // by an id in this annotation.
        switch (v.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
        }
    }

    @Override
    public void error(int code, boolean isFirstPage, String message) {
        // isFirstPage picks which spinner to stop, because page 1 comes from the initial load or a
        // refresh and later pages come from load more.
        if (isFirstPage) {
            srlRefresh.finishRefresh();
        } else {
            srlRefresh.finishLoadMore();
        }
        // The code and message arguments go unused and the tip always shows fixed text. pageIndex
        // is left as it is, so a retry from the tip asks for the same page.
        mTipsHelper.showError(isFirstPage, "网络异常");
        hideLoading();
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        // The tips layer covers the refresh layout. Empty and error tips are on, but its own
        // loading tip is off, because loadingDialog shows loading instead.
        builder.setTargetView(srlRefresh);
        // Taps on a tip go to onTipClick, which reloads for the error and empty tips.
        builder.setOnTipClickListener(this);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setEmptyEnabled(true);
        builder.setErrorEnabled(true);
        builder.setLoadingEnabled(false);
        return builder.build(this);
    }


    @Override
    public void getDataSuccess(int pageIndex, List<InventoryWarningCommodityBean> data) {
        // Clears tips left from an earlier failure before the new rows are shown.
        mTipsHelper.hideLoading();
        mTipsHelper.hideError();

        if (pageIndex == 1) {
            adapter.setNewData(data);
            // An empty first page shows the empty tip. An empty later page appends nothing and
            // turns load more off through the size check below.
            if (data.size() == 0) {
                mTipsHelper.showEmpty();
            }
        } else {
            adapter.addData(data);
        }
        // Both spinners are finished, because the callback does not say whether a refresh or a
        // load more started the request.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        // Passes whether exactly 10 rows came back, which is the pageSize the presenter sends. For
        // example, 10 rows gives true and 7 gives false. Change it, onLoadMore and the presenter together.
        srlRefresh.setEnableLoadMore(data.size() == 10);
    }

    @Override
    public void hideLoading() {
        // The presenter also calls this from onComplete, and error calls it too, so the dialog is
        // dismissed after both outcomes.
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show("加载中", 0);
    }

    @Override
    public void onTipClick(View view, int tipType) {
        // Only tip types 2 and 3 reload. The current pageIndex is reused, so a failed later page
        // retries that same page.
        if (tipType == TipsHelper.TIP_ERROR || tipType == TipsHelper.TIP_EMPTY) {
            loadData();
        }
    }

    @Override
    protected InventoryWarningView createMvpView() {
        return asView();
    }

    /**
     * The activity itself is the view the presenter calls back.
     */
    protected InventoryWarningView asView() {
        return this;
    }
}
