/*
 * Shows one page of activities for a single status taken from its arguments. It loads through
 * ActivityListPresenter the first time the page is lazily shown and on each pull-to-refresh, and
 * fills an ActivityCenterAdapter. After each successful load it records a refresh time and posts
 * it as a TextHolder for the parent's label. A user pull also posts an IdHolder, and every other
 * page that has already loaded refreshes in response. The refreshFromEvent flag stops those
 * follow-up refreshes from posting again, which would otherwise bounce refreshes between pages
 * without end. Load-more is off, and error and empty tips retry the load when tapped.
 */
package app.elsator.ui.activitycenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseLazyLoadFragment;
import app.elsator.base.BaseView;
import app.elsator.bean.ActivityBean;
import app.elsator.event.IdHolder;
import app.elsator.event.TextHolder;
import app.elsator.utils.DateUtil;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description ：活动列表
 */
public class ActivityCenterListFragment extends BaseLazyLoadFragment<ActivityListView, ActivityListPresenter> implements OnRefreshListener, ActivityListView {


    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    /**
     * Created in initViewAndData, so getDataSuccess and the click listener depend on that having
     * run first.
     */
    private ActivityCenterAdapter adapter;
    /**
     * Overwritten from the "status" argument in initViewAndData and used for every request and for
     * the adapter's colouring.
     */
    private int status = ActivityBean.STATUS_UNDERWAY;// 活动类型 0:进行中 1：未开始 2：已结束
    /**
     * Stays "" until the first successful load; the parent reads it when this page is selected.
     */
    private String refreshTime = "";
    /**
     * True only from the moment an IdHolder triggers autoRefresh until the resulting onRefresh
     * runs.
     */
    private boolean refreshFromEvent = false;
    public String getRefreshTime() {
        return refreshTime;
    }

    /**
     * 创建带活动类型参数的实例
     */
    public static ActivityCenterListFragment newInstance(int status) {
        final ActivityCenterListFragment fragment = new ActivityCenterListFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }




    /**
     * Finishes only while a refresh is in progress, so a lazy or tip-triggered load that never
     * started the pull animation leaves the layout alone. The null check covers a response that
     * arrives after the view is unbound.
     */
    private void finishRefreshing() {
        if (srlRefresh != null && srlRefresh.getState() == RefreshState.Refreshing) {
            srlRefresh.finishRefresh();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(int requestType, boolean firstPage, String msg) {
        // firstPage picks which of the two calls ends the refresh, and it is also passed to
        // the error tip.
        if (firstPage) {
            srlRefresh.finishRefresh();
        } else {
            srlRefresh.finishLoadMore();
        }
        tipsHelper.showError(firstPage, "网络异常");
    }

    /**
     * Scrolls back to the top and clears the presenter's pending disposables before requesting the
     * same status with an empty keyword.
     */
    public void loadData() {
        if (rvList != null)
            rvList.scrollToPosition(0);
        getPresenter().clearDisposables();
        getPresenter().loadActivityList(status, "");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // When the user pulls, posting IdHolder makes the other pages that have already loaded
        // refresh as well (see onEvent).
        loadData();
        // Example: a user pull on page 0 posts IdHolder(0). Page 2, already loaded, sets its flag
        // and auto-refreshes. When page 2 reaches this point, the flag is reset and nothing is
        // posted, so page 0 is not refreshed again.
        if (refreshFromEvent) {
            refreshFromEvent = false;
        } else {
            EventBus.getDefault().post(new IdHolder(status));
        }
    }

    @Override
    public void getDataSuccess(List<ActivityBean> activityBeans, int status) {
        tipsHelper.hideLoading();
        tipsHelper.hideError();
        tipsHelper.hideEmpty();
        if (activityBeans == null || activityBeans.size() == 0) {
            tipsHelper.showEmpty();
        }
        // Builds a time text from the current time and posts it on every success, so the parent
        // label follows whichever page loaded last.
        refreshTime="刷新时间:"+ DateUtil.getCurrentTime();
        EventBus.getDefault().post(new TextHolder(refreshTime));
        // The status returned with the data is set before setNewData, so the new rows bind with
        // matching colours.
        adapter.setStatus(status);
        adapter.setNewData(activityBeans);
        finishRefreshing();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.createView(inflater, container, R.layout.layout_refresh_noroot, false, false);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    // 其他列表刷新时，已加载过的列表跟着刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IdHolder idHolder) {
        // Ignores its own status and pages that have never loaded, since those fetch fresh data in
        // lazyLoad anyway.
        if (status != idHolder.getId() && hasLoadedData) {
            refreshFromEvent = true;
            // When autoRefresh reports false, no onRefresh will follow. Resetting the flag here
            // keeps this page's next user pull posting its own event.
            if (!srlRefresh.autoRefresh()) {
                refreshFromEvent = false;
            }
        }
    }

    @Override
    public void onTipClick(View v, int tipType) {
        // Only the error and empty tips retry; other tip types do nothing.
        if (tipType == TipsHelper.TIP_ERROR || tipType == TipsHelper.TIP_EMPTY) {
            loadData();
        }
    }

    @Override
    public void initViewAndData() {
        super.initViewAndData();
        // Registered here and unregistered in onDestroyView, so IdHolder events reach this page
        // only while its view exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("status");
        }
        // Load-more is disabled because each request returns the whole list for the status.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(this);
        // Starts with no data; rows appear only after getDataSuccess calls setNewData.
        adapter = new ActivityCenterAdapter(getActivity(), null);
        adapter.setStatus(status);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                    false));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The item is read from this fragment's adapter by position. The details screen
                // receives the promotion's own status and this page's status separately, with -1
                // as the first argument.
                ActivityBean bean = (ActivityBean) ActivityCenterListFragment.this.adapter.getData().get(position);
                EventDetailsActivity.goEventDetailsActivity(getContext(), String.valueOf(-1), bean.getPromotionId(), bean.getPromotionType(), bean.getPromotionDate(), bean.getPromotionName(), bean.getStatus(), status);
            }
        });
    }

    /**
     * The first load happens here and not in initViewAndData, so pages the user has not opened
     * send no request.
     */
    @Override
    public void lazyLoad() {
        loadData();
    }
    @Override
    protected TipsHelper2 createTipsHelper() {
        // The tips overlay the refresh layout, and only the error and empty tips are enabled. Taps
        // on them come back to onTipClick.
        final TipsHelper.TipsBuilder tipsBuilder = new TipsHelper.TipsBuilder();
        tipsBuilder.setTargetView(srlRefresh);
        tipsBuilder.setOnTipClickListener(this);
        tipsBuilder.setLoadingLayout(R.layout.tips_loading);
        tipsBuilder.setErrorEnabled(true);
        tipsBuilder.setEmptyEnabled(true);
        tipsBuilder.setLoadingEnabled(false);
        return tipsBuilder.build(getActivity());
    }

    @Override
    protected ActivityListPresenter createPresenter() {
        return new ActivityListPresenter();
    }

    /**
     * The fragment itself acts as the view that the presenter reports to.
     */
    @Override
    protected ActivityListView createMvpView() {
        return getMvpView();
    }

    protected ActivityListView getMvpView() {
        return this;
    }
}
