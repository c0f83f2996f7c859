/*
 * Searches the store list by store name. init reads the channel, store type, date and sort from
 * the launching intent once, and every request sends these together with the current keyword
 * through StoreListPresenter. Results come back through getListSuccess, followed by onComplete or
 * netError. The keyword changes only when the keyboard's send, search or enter action fires, so
 * pull-to-refresh and the error tip repeat the last search. Tapping a row opens
 * ChannelStoreDetailsActivity with enterType 1.
 */
package app.elsator.ui.channel.merchant_manager.storesearch;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseRefreshActivity;
import app.elsator.bean.MerChant;
import app.elsator.bean.StoreListBean;
import app.elsator.ui.channel.merchant_manager.MerChartAdapter;
import app.elsator.ui.channel.merchant_manager.StoreListPresenter;
import app.elsator.ui.channel.merchant_manager.StoreListView;
import app.elsator.ui.channel.merchant_manager.new_store.ChannelStoreDetailsActivity;
import app.elsator.view.ClearEditText;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 门店搜索: the store list of MerChantManagerActivity searched by store name, under the tab, date
 * and sort that the list screen had when it opened this one.
 */
public class StoreSearchActivity extends BaseRefreshActivity implements StoreListView, OnRefreshListener {

    @BindView(R.id.ibt_back)
    ImageButton ibtBack;
    @BindView(R.id.title_search_cet)
    ClearEditText searchCet;
    @BindView(R.id.title_search_cancel_tv)
    TextView tvCancel;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private StoreListPresenter presenter;
    private MerChartAdapter adapter;
    private String channelId;
    private int storeType;
    private int dateType;
    private String specificTime;
    private String orderType;
    private String orderTypeIndex;
    /**
     * Starts empty, so the automatic first refresh in init sends no keyword.
     */
    private String keyword = "";

    /**
     * The extra keys here must match the keys read back in init. dateType and storeType go as
     * ints, and the rest go as strings.
     */
    public static void startStoreSearchActivity(Context context, String channelId, int storeType, int dateType,
                                                String specificTime, String orderType, String orderTypeIndex) {
        Intent intent = new Intent(context, StoreSearchActivity.class);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("store_type", storeType);
        intent.putExtra("date_type", dateType);
        intent.putExtra("specific_time", specificTime);
        intent.putExtra("order_type", orderType);
        intent.putExtra("order_type_index", orderTypeIndex);
        context.startActivity(intent);
    }

    private void doRequest() {
        // Every request path goes through this method: the keyboard, a refresh and the error tip.
        // So the release step always comes before a new load.
        presenter.release();
        presenter.loadStoreList(storeType, channelId, dateType, specificTime, keyword, orderType, orderTypeIndex);
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        // The tips overlay the refresh layout and report taps back to this activity through
        // onTipClick.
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
    public void init() {
        Intent intent = getIntent();
        channelId = intent.getStringExtra("channel_id");
        // Missing extras give store type 1 and date type 0, and the string fields become null.
        storeType = intent.getIntExtra("store_type", 1);
        dateType = intent.getIntExtra("date_type", 0);
        specificTime = intent.getStringExtra("specific_time");
        orderType = intent.getStringExtra("order_type");
        orderTypeIndex = intent.getStringExtra("order_type_index");
        presenter = new StoreListPresenter(this);

        searchCet.setHint("搜索门店");
        searchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Example: a soft-keyboard search button gives IME_ACTION_SEARCH, while a hardware
                // Enter arrives with the other actionId and is matched by its key code.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Trimmed, so a query made only of spaces is sent as an empty keyword.
                    keyword = searchCet.getText().toString().trim();
                    hideSoftInput(searchCet);
                    mTipsHelper.showLoading(true);
                    doRequest();
                }
                // Returning false leaves the action unconsumed, so the editor still runs its
                // default handling.
                return false;
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts with no data; rows arrive through getListSuccess.
        adapter = new MerChartAdapter(null);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MerChant item = adapter.getData().get(position);
                // The first argument is empty. enterType 1 makes ChannelStoreDetailsPresenter use
                // the channel endpoints, since it picks the platform ones only for 2.
                ChannelStoreDetailsActivity.goChannelStoreDetailsActivity(StoreSearchActivity.this, "",
                        item.getStoreId(), item.getStoreName(), 1);
            }
        });

        // The store list has no paging, so only pull-to-refresh is offered.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(this);
        // autoRefresh triggers onRefresh, which sends the first request with the empty keyword.
        srlRefresh.autoRefresh();
        // Focus goes to the search box so the user can type straight away.
        searchCet.requestFocus();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        doRequest();
    }

    @Override
    public void getListSuccess(StoreListBean result) {
        mTipsHelper.showContent();
        // A null result, a null list and an empty list all count as no results. The adapter is
        // then cleared so rows from an earlier search do not stay on screen.
        if (result == null || result.getStoreList() == null || result.getStoreList().size() == 0) {
            mTipsHelper.showEmpty();
            adapter.setNewData(null);
        } else {
            adapter.setNewData(result.getStoreList());
        }
    }

    @Override
    public void netError() {
        // Both end paths stop the loading tip and the refresh animation. netError then shows the
        // error tip, and tapping it retries through onTipClick.
        mTipsHelper.hideLoading();
        finishRefresh(srlRefresh);
        mTipsHelper.showError(true, "网络异常");
    }

    @Override
    public void onComplete() {
        mTipsHelper.hideLoading();
        finishRefresh(srlRefresh);
    }

    @Override
    public void onTipClick(View view, int type) {
        super.onTipClick(view, type);
        // Only taps on the error tip retry, and they show loading before the request, just as the
        // keyboard path does.
        if (type == TipsHelper.TIP_ERROR) {
            mTipsHelper.showLoading(true);
            doRequest();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before init created the presenter.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }

    @OnClick({R.id.ibt_back, R.id.title_search_cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and cancel both close the screen with the same animation.
            case R.id.ibt_back:
            case R.id.title_search_cancel_tv:
                finishAnimation();
                break;
        }
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_search;
    }
}
