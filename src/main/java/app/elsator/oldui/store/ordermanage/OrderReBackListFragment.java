/*
 * Shows one page of return or refund orders, paged with SmartRefreshLayout. Pull-to-refresh resets
 * to page 1 and load-more asks for the next page, both through the presenter with the current
 * status, type and date filter. Results come back through onOrderListLoaded, onComplete and
 * onNetworkError, which replace or append rows, switch the no-more-data footer and close the
 * running animation. OrderFilterEvent posts arrive on the main thread and start a fresh refresh.
 * Tapping a row opens a return-goods detail screen for status 3 and a refund detail screen
 * otherwise.
 */
package app.elsator.oldui.store.ordermanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseFragment;
import app.elsator.bean.OrderReBackListEntity;
import app.elsator.event.OrderFilterEvent;
import app.elsator.utils.StringUtils;
import app.elsator.view.DecorationFooter;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.tips.builder.TipsBuilder;
import app.seller.quanqiuwa.R;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */

public class OrderReBackListFragment extends BaseFragment implements OrderListView, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_orderList)
    RecyclerView rvOrderList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private OrderReBackListAdapter adapter;
    private OrderReBackListPresenter presenter;
    private String orderType = "1";//默认近7日
    /**
     * 1-based page of the current request. It is raised before a load-more and lowered again on a
     * network error.
     */
    private int page = 1;
    /**
     * Tab index taken from the arguments; the activity's pager creates this fragment with 3 or 4.
     * It is sent to the presenter as a string.
     */
    private int orderStatus;
    /**
     * Stays empty until an event carries a date. Later events with an empty date leave it
     * unchanged.
     */
    private String dateFilter = "";


    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // Without arguments nothing is set up: there is no listener, no presenter and no EventBus
        // registration, so loadOrders and onDestroyView have nothing to act on.
        if (bundle == null) return;

        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setRefreshFooter(new DecorationFooter(getActivity()));
        // Registers for the activity's filter events. onDestroyView removes the registration.
        EventBus.getDefault().register(this);

        orderStatus = bundle.getInt("order_status");
        presenter = new OrderReBackListPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvOrderList.setLayoutManager(layoutManager);
        // Starts with no rows; the first refresh fills it.
        adapter = new OrderReBackListAdapter(getActivity(), null);
        rvOrderList.setAdapter(adapter);

        // Starts the refresh animation, which calls onRefresh and so makes the first page-1 load;
        // no direct load is made here.
        srlRefresh.autoRefresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OrderReBackListEntity.OrderListBean> datas = adapter.getData();
                // Both screens receive the row's order back id, under different extra keys.
                if (orderStatus == 3) {
                    //退货单
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), RefundGoodsOrderDetailActivity.class);
                    intent.putExtra("GOODS_ID", datas.get(position).getOrderBackId());
                    getActivity().startActivity(intent);
                } else {
                    //退款单
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), RefundOrderDetailActivity.class);
                    intent.putExtra("MONEY_ID", datas.get(position).getOrderBackId());
                    getActivity().startActivity(intent);

                }
            }
        });

    }


    public static OrderReBackListFragment newInstance(int orderStatus) {
        OrderReBackListFragment f = new OrderReBackListFragment();
        Bundle b = new Bundle();
        b.putInt("order_status", orderStatus);
        f.setArguments(b);
        return f;
    }

    private void loadOrders(int orderStatus, String orderType, String date) {
        if (null != presenter) {
            // The presenter takes the date before the type, the reverse of this method's parameter
            // order.
            tipsHelper.showLoading(true);
            presenter.loadOrderList(orderStatus + "", date, orderType, page);
        }
    }

    @Override
    public void onOrderListLoaded(OrderReBackListEntity baseEntity) {
        tipsHelper.hideTips();
        // A first page replaces the rows. An empty or missing list clears them, shows the empty
        // tip and turns load-more off.
        if (page == 1) {
            if (baseEntity == null || baseEntity.getOrderList() == null || baseEntity.getOrderList().size() == 0) {
                tipsHelper.showEmpty();
                adapter.setNewData(null);
                srlRefresh.setEnableLoadMore(false);
            } else {
                srlRefresh.setEnableLoadMore(true);
                srlRefresh.resetNoMoreData();
                adapter.setNewData(baseEntity.getOrderList());
            }

        } else if (baseEntity != null && baseEntity.getOrderList() != null) {
                adapter.addData(baseEntity.getOrderList());
        }
        // Only nextPage == 1 keeps load-more open. For example, a page with nextPage 0, or a null
        // entity, ends with the no-more-data footer.
        if (baseEntity != null && baseEntity.getNextPage() == 1) {
            srlRefresh.resetNoMoreData();
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }

    }


    @Override
    public void onComplete() {
        // The layout is in at most one of these states, so only the matching animation is finished
        // before the loading tip is hidden.
        if (null != srlRefresh && srlRefresh.getState() == RefreshState.Refreshing) {
            srlRefresh.finishRefresh();
        }
        if (null != srlRefresh && srlRefresh.getState() == RefreshState.Loading) {
            srlRefresh.finishLoadMore();
        }
        tipsHelper.hideLoading();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.createContentView(inflater, container, R.layout.fragment_new_orderlist, false, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        // Checked because registration happens only when arguments were present.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderFilterEvent event) {
        orderType = event.getOrderType();
        // An empty date keeps the last date filter, while the order type is always replaced.
        if (!StringUtils.isEmpty(event.getDate())) {
            dateFilter = event.getDate();
        }

        // Goes through onRefresh, which resets to page 1 and reloads with the new filters.
        srlRefresh.autoRefresh();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; onNetworkError lowers it again if the request
        // fails.
        page = page + 1;
        loadOrders(orderStatus, orderType, dateFilter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        if (rvOrderList != null) {
            // Jumps to the top so the new first page is seen from its start.
            rvOrderList.scrollToPosition(0);
        }
        loadOrders(orderStatus, orderType, dateFilter);
    }

    @Override
    protected TipsHelper2 createTipsView() {

        // Tips are drawn over the refresh layout with loading and empty tips enabled and the error
        // tip disabled. Tip clicks come back to onTipClick.
        TipsBuilder builder = new TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingEnabled(true);
        builder.setEmptyEnabled(true);
        builder.setErrorEnabled(false);
        return builder.build(getActivity().getApplicationContext());
    }

    @Override
    public void onTipClick(View view, int clickCount) {

        // Only click counts 2 and 3 reload with the current filters; other counts are ignored.
        if(clickCount==2||clickCount==3){
            loadOrders(orderStatus, orderType, dateFilter);
        }
    }

    @Override
    public void onNetworkError(String errorInfo) {
        // The error tip is off, so the rows stay: a failed later page is asked for again next time.
        if (page > 1) {
            page--;
        }
        // Closes whichever refresh or load animation is running, as onComplete does, then hides
        // the loading tip before asking for the network error tip.
        if (null != srlRefresh && srlRefresh.getState() == RefreshState.Refreshing) {
            srlRefresh.finishRefresh();
        }
        if (null != srlRefresh && srlRefresh.getState() == RefreshState.Loading) {
            srlRefresh.finishLoadMore();
        }
        tipsHelper.hideLoading();
        tipsHelper.showError(true,"网络异常");
    }
}
