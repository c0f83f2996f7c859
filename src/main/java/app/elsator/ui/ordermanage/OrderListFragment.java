/*
 * Shows one paged, pull-to-refresh list of orders for a status taken from the fragment arguments.
 * Refresh, load-more, tip clicks and EventBus events all funnel into loadData, which asks the
 * presenter for the current page. The presenter answers through onOrderListSuccess,
 * onOrderListError and onComplete, which replace or append rows and settle the refresh layout.
 * Paths that start over reset page to 1, while load-more increments it.
 */
package app.elsator.ui.ordermanage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseActivity;
import app.elsator.base.BaseFragment;
import app.elsator.bean.OrderListEntity;
import app.elsator.event.LabelledItem;
import app.elsator.ui.ordermanage.detail.OrderDetailActivity;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.DecorationFooter;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment implements OrderListView, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_orderList)
    RecyclerView rvOrderList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Stays null when initView returned early, which turns every loadData call into a no-op.
     */
    private OrderListPresenter presenter;
    private int orderStatus;
    private OrderListAdapter adapter;
    private int sortIndex = 1;
    /**
     * The 1-based page number. A value of 1 decides both whether the loading tip is shown here and
     * whether onOrderListSuccess replaces or appends rows.
     */
    private int page = 1;
    private String keyword = "";

    private void loadData(int orderStatus, int sortIndex, String keyword) {
        if (presenter != null) {
            if (page == 1) {
                tipsHelper.showLoading(true);
            }
            // orderStatus is sent as a decimal string, so 2 becomes "2".
            presenter.loadOrderList(orderStatus + "", keyword, sortIndex, page);
        }

    }

    @Override
    public void initView() {
        super.initView();
        Bundle args = getArguments();
        if (args == null) {
            // Without arguments nothing below runs, so there is no event subscription, presenter,
            // listener or adapter.
            return;
        }
        //注册事件
        EventBus.getDefault().register(this);
        orderStatus = args.getInt("order_status");
        presenter = new OrderListPresenter(this);
        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setRefreshFooter(new DecorationFooter(getActivity()));
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(RecyclerView.VERTICAL);
        rvOrderList.setLayoutManager(lm);
        adapter = new OrderListAdapter(getContext(), null);

        rvOrderList.setAdapter(adapter);
        // Triggers onRefresh, which performs the first page load.
        srlRefresh.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the clicked row from the adapter's data and opens its detail screen with
                // the order id as a string. The host activity must be a BaseActivity for the cast.
                OrderListEntity.OrderListBean item = (OrderListEntity.OrderListBean) adapter.getData().get(position);
                OrderDetailActivity.startNewOrderDetail((BaseActivity) getActivity(),item.getOrderId() + "");
            }
        });
    }

    @Override
    public void onOrderListSuccess(OrderListEntity orderListEntity) {
        tipsHelper.hideError();
        if (page == 1) {
            srlRefresh.finishRefresh();
            // A first page with rows replaces the list. A null or empty one shows the empty tip
            // and clears the list.
            if (orderListEntity != null && orderListEntity.getOrderList() != null && orderListEntity.getOrderList().size() != 0) {
                tipsHelper.hideEmpty();
                adapter.setNewData(orderListEntity.getOrderList());
                // Load-more stays on only for a full page of 10 rows. For example, 10 rows enable
                // it and 7 rows disable it.
                srlRefresh.setEnableLoadMore(orderListEntity.getOrderList().size() == 10);
            } else {
                tipsHelper.showEmpty();
                adapter.setNewData(null);
                srlRefresh.setEnableLoadMore(false);
            }
        } else {
            if (orderListEntity != null && orderListEntity.getOrderList() != null) {
                adapter.addData(orderListEntity.getOrderList());
            }
            srlRefresh.finishLoadMore();
            // A later page is appended and load-more is re-evaluated the same way. A null response
            // appends nothing and disables load-more.
            srlRefresh.setEnableLoadMore(orderListEntity != null && orderListEntity.getOrderList() != null
                    && orderListEntity.getOrderList().size() == 10);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.createView(inflater, container, R.layout.fragment_new_orderlist, false, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.disposeAll();
        }

        // The check covers fragments whose initView returned before registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LabelledItem event) {

        sortIndex = event.getId();

        // A null or empty label keeps the previous keyword, so an event without a label does not
        // clear an earlier keyword.
        if (!TextViewUtils.isEmptyOrNull(event.getLabel())) {
            keyword = event.getLabel();
        }
        // Any event restarts from the top at page 1, so the response replaces the list rather than
        // appending to it.
        page = 1;
        if (rvOrderList != null) {
            rvOrderList.scrollToPosition(0);
        }
        loadData(orderStatus, sortIndex, keyword);

    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingLayout(R.layout.tips_loading);
        return builder.build(getActivity().getApplicationContext());
    }

    @Override
    public void onComplete() {
        // Settles whichever gesture is in progress, then hides the loading tip shown for page 1.
        if (srlRefresh != null && srlRefresh.getState() == RefreshState.Refreshing) {
            srlRefresh.finishRefresh();
        }
        if (srlRefresh != null && srlRefresh.getState() == RefreshState.Loading) {
            srlRefresh.finishLoadMore();
        }
        tipsHelper.hideLoading();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances page before requesting, so onOrderListSuccess appends the response.
        page++;
        loadData(orderStatus, sortIndex, keyword);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page and scrolls up so the replaced list starts at its top.
        page = 1;
        if (rvOrderList != null) {
            rvOrderList.scrollToPosition(0);
        }
        loadData(orderStatus, sortIndex, keyword);
    }

    @Override
    public void onTipClick(View view, int type) {
        // Retries with the current page, sort and keyword, but only from the error or empty tip.
        if (type == TipsHelper.TIP_ERROR || type == TipsHelper.TIP_EMPTY) {
            loadData(orderStatus, sortIndex, keyword);
        }
    }

    @Override
    public void onOrderListError(String msg) {
        if (srlRefresh != null && srlRefresh.getState() == RefreshState.Refreshing) {
            srlRefresh.finishRefresh();
        }
        if (srlRefresh != null && srlRefresh.getState() == RefreshState.Loading) {
            srlRefresh.finishLoadMore();
        }
        tipsHelper.hideLoading();
        // Settles the layout the same way as onComplete, then shows the error tip with a fixed
        // network-error message.
        tipsHelper.showError(true, "网络异常");
    }
}
