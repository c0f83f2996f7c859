/*
 * Shows a paged list of orders for one order status and opens an order's detail on tap.
 * Pull-to-refresh and filter events go back to page 1 and load-more moves to the next page; all of
 * them go through requestOrders to the presenter, which answers through showOrders, onError and
 * onComplete. These paths share the pageIndex field: showOrders replaces the list when it is 1 and
 * appends otherwise. initView needs the arguments set by newInstance, since it creates the
 * presenter and registers for filter events, and onDestroyView undoes both.
 */
package app.elsator.oldui.store.ordermanage;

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
import app.elsator.bean.OrderListEntity.OrderListBean;
import app.elsator.event.OrderFilterEvent;
import app.elsator.utils.StringUtils;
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
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class OrderListFragment extends BaseFragment implements OrderListView, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_orderList)
    RecyclerView rvOrderList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private OrderListPresenter presenter;
    private OrderListAdapter adapter;
    private String filterType = "1";
    /**
     * Page number sent with each request, starting at 1. showOrders reads it to choose between
     * replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * Status read from the arguments in initView and sent to the presenter as a string.
     */
    private int orderStatus;
    /**
     * Search keyword. It keeps its last non-empty value because onEvent never clears it.
     */
    private String keyword = "";

    /**
     * The parameters shadow the fields of the same names, and every caller passes those fields;
     * the page always comes from pageIndex. Nothing is requested while presenter is null, which
     * happens when initView returned early because the arguments were missing.
     */
    private void requestOrders(int orderStatus, String filterType, String keyword) {
        if (presenter != null) {
            tipsHelper.showLoading(true);
            presenter.getOrderList(orderStatus + "", keyword, filterType, pageIndex);
        }
    }

    /**
     * The status travels in the fragment arguments under the key order_status, which is where
     * initView reads it.
     */
    public static OrderListFragment newInstance(int orderStatus) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_status", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = getArguments();
        // Without arguments none of the setup below runs: no event registration, no presenter and
        // no adapter.
        if (arguments == null) return;
        EventBus.getDefault().register(this);
        orderStatus = arguments.getInt("order_status");
        presenter = new OrderListPresenter(this);
        // The listener is set before autoRefresh so that the automatic refresh reaches onRefresh
        // and issues the first request for page 1.
        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setRefreshFooter(new DecorationFooter(getActivity()));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvOrderList.setLayoutManager(manager);
        // The adapter starts with no data and is filled by showOrders.
        adapter = new OrderListAdapter(getContext(), null);
        rvOrderList.setAdapter(adapter);
        srlRefresh.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The order id is turned into a string before it is passed to the detail screen.
                OrderListBean item = (OrderListBean) adapter.getData().get(position);
                OrderDetailActivity.startNewOrderDetail((BaseActivity) getActivity(), item.getOrderId() + "");
            }
        });
    }

    @Override
    public void showOrders(OrderListEntity entity) {
        tipsHelper.hideTips();
        // On page 1 the result replaces the list. An empty or missing list shows the empty tip and
        // turns load-more off; a non-empty list turns load-more back on and clears any earlier
        // no-more-data state.
        if (pageIndex == 1) {
            if (entity == null || entity.getOrderList() == null || entity.getOrderList().size() == 0) {
                tipsHelper.showEmpty();
                adapter.setNewData(null);
                srlRefresh.setEnableLoadMore(false);
            } else {
                tipsHelper.showContent();
                srlRefresh.setEnableLoadMore(true);
                srlRefresh.resetNoMoreData();
                adapter.setNewData(entity.getOrderList());
            }
        } else if (entity != null && entity.getOrderList() != null) {
            adapter.addData(entity.getOrderList());
        }
        // A nextPage of 1 means another page can be loaded. Any other value, or a null entity,
        // marks the footer as having no more data; for example, page 2 with nextPage 0 appends its
        // orders and then shows the end of the list.
        if (entity != null && entity.getNextPage() == 1) {
            srlRefresh.resetNoMoreData();
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onError(String message) {
        // Only the operation that is active, a refresh or a load-more, is finished, as read from
        // the layout's state. The null checks cover calls that arrive after the views were
        // unbound.
        if (srlRefresh != null && srlRefresh.getState() == RefreshState.Refreshing) {
            srlRefresh.finishRefresh();
        }
        if (srlRefresh != null && srlRefresh.getState() == RefreshState.Loading) {
            srlRefresh.finishLoadMore();
        }
        tipsHelper.hideLoading();
        tipsHelper.showFailed(true,"网络异常");
    }

    @Override
    public void onComplete() {
        if (srlRefresh != null && srlRefresh.getState() == RefreshState.Refreshing) {
            srlRefresh.finishRefresh();
        }
        if (srlRefresh != null && srlRefresh.getState() == RefreshState.Loading) {
            srlRefresh.finishLoadMore();
        }
        tipsHelper.hideLoading();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.inflateContentView(inflater, container, R.layout.fragment_new_orderlist, false, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter and the event registration are both skipped when initView found no arguments,
        // so each is checked before it is undone.
        if (presenter != null) {
            presenter.detach();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because it drives srlRefresh. The filter type always takes the
     * event's value, while an empty keyword leaves the current one in place. autoRefresh then
     * leads to onRefresh, which goes back to page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderFilterEvent event) {
        filterType = event.getFilterType();
        if (!StringUtils.isEmpty(event.getKeyword())) {
            keyword = event.getKeyword();
        }
        srlRefresh.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, so the first load-more asks for page 2.
        pageIndex++;
        requestOrders(orderStatus, filterType, keyword);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes showOrders replace the list, and the scroll shows the new
        // first rows.
        pageIndex = 1;
        if (rvOrderList != null) rvOrderList.scrollToPosition(0);
        requestOrders(orderStatus, filterType, keyword);
    }

    @Override
    public void onTipClick(View view, int id) {
        // Tips 2 and 3 reload the list
        if (id == 2 || id == 3) {
            // A retry uses the current pageIndex, so after a failed load-more the same raised page
            // is requested again.
            requestOrders(orderStatus, filterType, keyword);
        }
    }

    @Override
    protected TipsHelper2 createTipsView() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setFailedEnabled(true);
        builder.setEmptyEnabled(true);
        builder.setLoadingEnabled(false);
        return builder.build(getActivity().getApplicationContext());
    }
}
