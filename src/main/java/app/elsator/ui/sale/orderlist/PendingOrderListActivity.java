/*
 * Shows a paged list of a store's sale orders in two tabs, with a count in each tab title, and
 * opens the detail screen for a tapped row. Refresh, load-more, a tab switch and a tip retry all
 * go through doRequest, which asks the presenter for the tab counts and for page pageIndex of list
 * tabType. Results come back through the PendingOrderView callbacks. pageIndex and tabType are the
 * shared state: each handler sets them before doRequest, and getSaleListSuccess reads pageIndex to
 * choose between replacing and appending rows. init must run first, because it builds the tabs,
 * the adapter and the listeners.
 */
package app.elsator.ui.sale.orderlist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.PendingOrderCountEntity;
import app.elsator.bean.SaleDetailListEntity;
import app.elsator.ui.sale.SaleListAdapter;
import app.elsator.ui.sale.sale_details.SaleDetailsActivity;
import app.elsator.utils.ToastUtils;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.TabEntity2;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class PendingOrderListActivity extends BaseMvpRefreshActivity<PendingOrderView, PendingOrderPresenter> implements  PendingOrderView, OnRefreshLoadMoreListener {
    /**
     * 1-based page of the current list request; 1 means the rows replace the list, anything higher
     * means they are appended.
     */
    private int pageIndex = 1;
    /**
     * Always the selected tab position plus one, so the second tab (position 1) requests type 2.
     */
    private int tabType = 1;//1待发货、2退货退款
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ct_tab)
    CommonTabLayout ctTab;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private SaleListAdapter orderAdapter;

    /**
     * Kept so that a count response can rewrite the titles in place; null until init creates them.
     */
    private TabEntity2 pendingTab;
    private TabEntity2 refundTab;

    private void doRequest() {
        // Clears the presenter's pending subscriptions before starting two new requests; both
        // requests read the current pageIndex and tabType, so callers must set those first.
        getPresenter().clearDisposables();
        getPresenter().loadPendingCount();
        getPresenter().loadSaleList(pageIndex, tabType);
    }

    public static void startPendingOrderListActivity(Context context) {
        Intent intent = new Intent(context, PendingOrderListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected PendingOrderPresenter createPresenter() {
        return new PendingOrderPresenter();
    }

    @Override
    public void error(int codeType, boolean isFirstPage, String msg) {
        // Code 0 is the list request: a failed later page steps back so it is asked for again.
        if (codeType == 0 && !isFirstPage) {
            pageIndex--;
        }
        // Also runs for a failed count request (code 1), which only toasts and does not touch
        // pageIndex.
        hideLoading();
        ToastUtils.showToast(this,msg);
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        // The tips cover the refresh layout; empty tips are disabled here, while
        // getSaleListSuccess still calls showEmpty for an empty first page.
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setLoadingEnabled(true);
        builder.setErrorEnabled(true);
        builder.setEmptyEnabled(false);
        return builder.build(this);
    }

    @Override
    public void getPendingOrderCountSuccess(PendingOrderCountEntity data) {
        if (pendingTab != null) {
            pendingTab.setTitle(String.format("待发货（%d）", data.getToBedelivered()));
        }
        if (refundTab != null) {
            refundTab.setTitle(String.format("退货退款（%d）", data.getBackOrder()));
        }
        ctTab.notifyDataSetChanged();
        //因为tabindex从0开始，所以要减去1
        ctTab.setCurrentTab(tabType - 1);
    }

    @Override
    public void getSaleListSuccess(SaleDetailListEntity data) {
        if (data != null) {
            if (data != null && data.getList() != null) {
                mTipsHelper.showContent();
                if (data != null && data.getList() != null) {
                    if (pageIndex==1){
                        //如果是第一页
                        if (data.getList().size()==0){
                            mTipsHelper.showEmpty("暂无订单");
                        }
                        orderAdapter.setNewData(data.getList());
                        srlRefresh.finishRefresh();
                    }else {
                        //非第一页
                        orderAdapter.addData(data.getList());
                        srlRefresh.finishLoadMore();
                    }
                    // Load-more stays on only while more pages remain: page 2 of 5 keeps it on,
                    // page 5 of 5 turns it off.
                    srlRefresh.setEnableLoadMore(data.getPageIndex() < data.getPages());
                }
            }

        }
    }


    @Override
    public void hideLoading() {
        finishRefreshAndLoadMore(srlRefresh);
        loadingDialog.dismiss();
    }

    @Override
    public void init() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusBarDarkText();

        // List order sets the tab positions: 0 is pending and 1 is refund, which become tabType 1
        // and 2.
        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabs = new ArrayList<>();
        pendingTab = new TabEntity2("待发货");
        refundTab = new TabEntity2("退货退款");
        tabs.add(pendingTab);
        tabs.add(refundTab);
        ctTab.setTabData(tabs);
        ctTab.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                pageIndex=1;
                //因为tabindex从0开始，所以要加上1
                tabType = position + 1;
                doRequest();
            }
        });

        // Starts with no rows; the first page fills it through setNewData.
        orderAdapter = new SaleListAdapter(this,null);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(orderAdapter);

        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, which holds ListBean rows from
                // getSaleListSuccess; the row's trade id is passed on as the order id.
                SaleDetailListEntity.ListBean entity = (SaleDetailListEntity.ListBean) orderAdapter.getData().get(position);
                SaleDetailsActivity.startSaleDetailsActivity(PendingOrderListActivity.this, entity.getTradeId());
            }
        });

        srlRefresh.setEnableLoadMore(true);
        srlRefresh.setOnRefreshLoadMoreListener(this);
        // Starts the first load through the refresh listener, so the listener must be registered
        // before this call.
        srlRefresh.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is advanced before the request. A failed later page steps it back, and
        // onRefresh and a tab switch set it back to 1.
        pageIndex++;
        doRequest();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex=1;
        doRequest();
    }

    @Override
    public void onTipClick(View v, int clickType) {
        // A retry reloads the current pageIndex and tabType without resetting them.
        if (clickType == TipsHelper.TIP_ERROR || clickType == TipsHelper.TIP_EMPTY) {
            //点击重试
            doRequest();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finishAnimation();
    }

    @Override
    public void showLoading() {
        // The presenter calls this only for page-1 list requests.
        loadingDialog.show("加载中", 0);
    }


    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_orderlist_pending;
    }

    @Override
    protected PendingOrderView createMvpView() {
        return asPendingView();
    }

    /**
     * The activity itself is the view that the presenter reports to.
     */
    protected PendingOrderView asPendingView() {
        return this;
    }
}
