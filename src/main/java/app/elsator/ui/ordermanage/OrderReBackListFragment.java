/*
 * Shows a paged list of refund orders for the order status passed in the fragment arguments.
 * Pull-to-refresh, load-more, filter events from EventBus and tip retries all end in loadOrders,
 * which asks OrderReBackListPresenter for the page held in pageIndex. The presenter answers
 * through onReBackListSuccess, onReBackListError or onComplete, which fill the adapter and stop
 * the refresh animations. pageIndex, filterType and keyword are shared by all these paths, so a
 * fresh search must reset pageIndex to 1 first. Tapping a row opens a goods-refund or money-refund
 * detail screen depending on the status.
 */
package app.elsator.ui.ordermanage;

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
import app.elsator.event.LabelledItem;
import app.elsator.ui.ordermanage.detail.RefundGoodsOrderDetailActivity;
import app.elsator.ui.ordermanage.detail.RefundOrderDetailActivity;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单数据列表Fragment
 */

public class OrderReBackListFragment extends BaseFragment implements OrderReBackView, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_orderList)
    RecyclerView rvOrderList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private OrderReBackListAdapter adapter;
    private OrderReBackListPresenter presenter;
    /**
     * Filter sent to the presenter; it starts at 1 and is replaced by the id of each LabelledItem
     * event.
     */
    private int filterType = 1;
    private int orderStatus;
    /**
     * 1-based page number; page 1 replaces the list and larger pages append to it.
     */
    private int pageIndex = 1;
    private String keyword = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.createView(inflater, container, R.layout.fragment_new_orderlist, false, true);
    }

    @Override
    public void initView() {
        super.initView();
        // Without arguments the method stops here, so no listener, EventBus registration or
        // presenter is set up, and loadOrders then returns at once.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setRefreshFooter(new DecorationFooter(getActivity()));
        EventBus.getDefault().register(this);
        orderStatus = bundle.getInt("order_status");
        presenter = new OrderReBackListPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrderList.setLayoutManager(linearLayoutManager);
        adapter = new OrderReBackListAdapter(getActivity(), null);
        rvOrderList.setAdapter(adapter);
        // Starts the refresh animation, which calls onRefresh and loads the first page; until then
        // the adapter holds null data.
        srlRefresh.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OrderReBackListEntity.OrderListBean> data = adapter.getData();
                // Status 3 opens the goods-return detail with key GOODS_ID. Any other status opens
                // the money-refund detail with key MONEY_ID. Both carry the same back-order id.
                if (orderStatus == 3){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), RefundGoodsOrderDetailActivity.class);
                    intent.putExtra("GOODS_ID", data.get(position).getOrderBackId());
                    getActivity().startActivity(intent);
                }
                else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), RefundOrderDetailActivity.class);
                    intent.putExtra("MONEY_ID", data.get(position).getOrderBackId());
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    private void loadOrders(int status, int filterType, String keyword) {
        if (presenter == null) {
            return;
        }
        // The loading tip covers the list only for page 1, so load-more keeps the rows already
        // shown visible.
        if (pageIndex == 1) {
            tipsHelper.showLoading(true);
        }
        // The status travels as a string, and the page comes from the field rather than a
        // parameter.
        presenter.loadOrderReBackList(status + "", keyword, filterType, pageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LabelledItem item) {
        this.filterType = item.getId();
        // The filter id is always taken, but an empty or null label leaves the previous keyword in
        // place.
        if (!TextViewUtils.isEmptyOrNull(item.getLabel())) {
            this.keyword = item.getLabel();
        }
        // A new filter starts over at page 1 and scrolls to the top, so the replaced list is seen
        // from its first row.
        pageIndex = 1;
        if (rvOrderList != null) {
            rvOrderList.scrollToPosition(0);
        }
        loadOrders(orderStatus, filterType, keyword);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        if (rvOrderList != null) {
            rvOrderList.scrollToPosition(0);
        }
        loadOrders(orderStatus, filterType, keyword);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so the success callback sees the page just asked for and
        // appends it.
        pageIndex++;
        loadOrders(orderStatus, filterType, keyword);
    }

    @Override
    public void onComplete() {
        // Each finish call runs only for the animation actually running, so one completion never
        // stops the other kind.
        if (srlRefresh != null && srlRefresh.getState() == RefreshState.Refreshing) {
            srlRefresh.finishRefresh();
        }
        if (srlRefresh != null && srlRefresh.getState() == RefreshState.Loading) {
            srlRefresh.finishLoadMore();
        }
        tipsHelper.hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.disposeAll();
        }
        // Checked because the early return in initView can leave this fragment unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onTipClick(View view, int tipType) {
        switch (tipType) {
            // Tip types 2 and 3 retry with the current page, filter and keyword.
            case TipsHelper.TIP_ERROR:
            case TipsHelper.TIP_EMPTY:
                loadOrders(orderStatus, filterType, keyword);
                break;
        }
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder tipsBuilder = new TipsHelper.TipsBuilder();
        // The tips overlay sits over the refresh layout and sends tip clicks back to onTipClick.
        tipsBuilder.setTargetView(srlRefresh).setOnTipClickListener(this).setFailedLayout(R.layout.tips_loading_failed);
        return tipsBuilder.build(getActivity().getApplicationContext());
    }

    @Override
    public void onReBackListSuccess(OrderReBackListEntity orderRebackListEntity) {
        tipsHelper.showContent();
        // pageIndex still holds the page just requested, which decides whether rows replace or
        // append.
        if (pageIndex == 1) {
            srlRefresh.finishRefresh();
            if (orderRebackListEntity == null || orderRebackListEntity.getOrderList() == null || orderRebackListEntity.getOrderList().size() == 0) {
                tipsHelper.showEmpty();
                adapter.setNewData(null);
                srlRefresh.setEnableLoadMore(false);
            } else {
                tipsHelper.showContent();
                adapter.setNewData(orderRebackListEntity.getOrderList());
                // Load-more stays on only for a full page of 10 rows: 10 rows means another page
                // may exist, while 7 rows means this was the last.
                srlRefresh.setEnableLoadMore(orderRebackListEntity.getOrderList().size() == 10);
            }
        } else {
            // Later pages append whatever rows came back, without the empty tip used for page 1.
            List<OrderReBackListEntity.OrderListBean> orderList = orderRebackListEntity == null ? null : orderRebackListEntity.getOrderList();
            if (orderList != null) {
                adapter.addData(orderList);
            }
            srlRefresh.finishLoadMore();
            srlRefresh.setEnableLoadMore(orderList != null && orderList.size() == 10);
        }
    }

    @Override
    public void onReBackListError(String errorMsg) {
        if (srlRefresh != null && srlRefresh.getState() == RefreshState.Refreshing) {
            srlRefresh.finishRefresh();
        }
        if (srlRefresh != null && srlRefresh.getState() == RefreshState.Loading) {
            srlRefresh.finishLoadMore();
        }
        tipsHelper.hideLoading();
        // The fixed network-error text is always shown; errorMsg is not displayed.
        tipsHelper.showError(true, "网络异常");
    }


}
