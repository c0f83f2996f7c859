/*
 * Search screen for goods that keeps the date, sort and category filters it was started with and
 * lets the user query them by keyword. Pressing send or Enter in the search box, pulling to
 * refresh, loading more and tapping a retry tip all go through doRequest, which sends the current
 * filters, keyword and page to the presenter. The presenter answers through setCommodityList or
 * error, which fill or append the list and switch the tip overlay. The shared page counter decides
 * whether a result replaces the list or is appended to it. Tapping a row opens that commodity's
 * detail screen.
 */
package app.elsator.ui.store.goodsmanage.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.ui.channel.goodsmanage.GoodsRankingListAdapter;
import app.elsator.ui.platform.goodsmanage.search.SearchPresenter;
import app.elsator.ui.platform.goodsmanage.search.SearchView;
import app.elsator.ui.store.goodsmanage.detail.GoodsDetailActivity;
import app.elsator.utils.ToastUtils;
import app.elsator.view.ClearEditText;
import app.elsator.view.RecycleViewDivider;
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
 * 搜索界面
 */

public class StoreSearchActivity extends BaseMvpRefreshActivity<SearchView, SearchPresenter> implements SearchView, OnRefreshLoadMoreListener {

    /**
     * Extra keys written by startSearchActivity and read back in init; both sides must use the
     * same constant for each value.
     */
    public static final String EXTRA_DATETYPE = "dateType";
    public static final String EXTRA_SPECIFICTIME = "specificTime";
    public static final String EXTRA_ORDERBYTYPE = "orderByType";
    public static final String EXTRA_SORTTYPE = "sortType";
    public static final String EXTRA_CATEGORYLEVEL = "categoryLevel";
    public static final String EXTRA_CATEGORYID = "categoryId";

    @BindView(R.id.ibt_back)
    ImageButton backIbt;
    @BindView(R.id.rv_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.title_search_cet)
    ClearEditText searchCet;
    @BindView(R.id.title_search_cancel_tv)
    TextView tvCancel;

    private GoodsRankingListAdapter goodsListAdapter; //列表适配器
    private String keyword = ""; //商品搜索关键字
    private int dateType = 1; //时间类型
    private String orderByType = "1";//排序方式
    private String sortType = "2";//排序顺序
    private String specificTime = "";//指定时间
    /**
     * One-based page counter. A value of 1 means a fresh query whose rows replace the list; higher
     * values append rows to it.
     */
    private int page = 1; //分页Page
    private String categoryLevel;
    private String categoryId;

    public static void startSearchActivity(Context context, int dateType, String specificTime,
                                           String orderByType, String sortType, String categoryLevel, String categoryId) {
        Intent intent = new Intent(context, StoreSearchActivity.class);
        intent.putExtra(EXTRA_DATETYPE, dateType);
        intent.putExtra(EXTRA_SPECIFICTIME, specificTime);
        intent.putExtra(EXTRA_ORDERBYTYPE, orderByType);
        intent.putExtra(EXTRA_SORTTYPE, sortType);
        intent.putExtra(EXTRA_CATEGORYLEVEL, categoryLevel);
        intent.putExtra(EXTRA_CATEGORYID, categoryId);
        context.startActivity(intent);
    }

    /**
     * 获取排名数据
     */
    private void doRequest() {
        // Every request first clears the presenter's earlier work, so a refresh, a load-more or a
        // new keyword issues exactly one new call from the current state.
        getPresenter().clearDisposables();
        // page == 1 is sent as the first-page flag and the page itself goes as a string. For
        // example, after two load-mores page is 3, so the flag is false and "3" is sent.
        getPresenter().loadCategoryCommodities(page == 1, dateType, specificTime, orderByType, sortType, categoryId, categoryLevel, String.valueOf(page), keyword);
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    /**
     * A first-page error shows the failed tip and empties the list. Any other error only shows a
     * toast and leaves the loaded rows in place.
     */
    @Override
    public void error(int requestType, boolean firstPage, String msg) {
        mTipsHelper.hideLoading();
        if (firstPage) {
            mTipsHelper.showError(firstPage, "网络异常");
            goodsListAdapter.setNewData(null);
        } else {
            // Steps the counter back after a failed load-more, so the next pull asks for the same
            // page again. For example, page 3 fails, page returns to 2, and the next onLoadMore
            // requests 3 again.
            if (page > 1) {
                page--;
            }
            ToastUtils.showToast(this, msg);
        }
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        // Taps on the failed tip are routed to onTipClick, which retries the request.
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setLoadingEnabled(true);
        builder.setErrorEnabled(true);
        builder.setEmptyEnabled(false);
        return builder.build(this);
    }

    @Override
    public void hideLoading() {
        // Stops both the refresh and the load-more animations, because the same callback ends
        // either kind of request.
        finishRefreshAndLoadMore(srlRefresh);
        mTipsHelper.hideLoading();
    }

    @Override
    public void init() {

        // Copies the filters chosen on the previous screen, so every search here uses the same
        // time window, sort and category.
        Intent intent = getIntent();
        if (intent != null) {
            this.categoryLevel = intent.getStringExtra(EXTRA_CATEGORYLEVEL);
            this.categoryId = intent.getStringExtra(EXTRA_CATEGORYID);
            this.dateType = intent.getIntExtra(EXTRA_DATETYPE, 1);
            this.specificTime = intent.getStringExtra(EXTRA_SPECIFICTIME);
            this.orderByType = intent.getStringExtra(EXTRA_ORDERBYTYPE);
            this.sortType = intent.getStringExtra(EXTRA_SORTTYPE);
        }
        searchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for plain IME actions, so it is checked before reading its key
                // code. Both the IME send action and a hardware Enter key trigger a search.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Once a search is submitted, the cancel text is swapped for the back button.
                    backIbt.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    String commodityName = searchCet.getText().toString().trim();
                    keyword = commodityName;
                    hideSoftInput(searchCet);
                    // A new keyword always starts again at page 1, so its results replace the old
                    // list instead of being appended.
                    page = 1;
                    doRequest();
                }
                // Returning false leaves the action unconsumed, so the framework's default
                // handling still runs.
                return false;
            }
        });

        // The list starts with no data; setCommodityList fills it when the first response arrives.
        goodsListAdapter = new GoodsRankingListAdapter(this, null);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvGoodsList.setAdapter(goodsListAdapter);
        rvGoodsList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, Color.parseColor("#e0e0e0")));
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data at the tapped position, so it
                // matches what is on screen, including rows appended by load-more.
                GoodsManageBeanNew goodsManageBeanNew = goodsListAdapter.getData().get(position);
                // The current dateType and specificTime are passed along, so the detail screen
                // shows the same time window as this list.
                GoodsDetailActivity.startActivity(StoreSearchActivity.this, goodsManageBeanNew.getCommodityId(), goodsManageBeanNew.getChannelId(),
                        Integer.valueOf(dateType), specificTime);
            }
        });

        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        // autoRefresh fires onRefresh, so the screen loads page 1 with the empty keyword before
        // the user types anything.
        srlRefresh.autoRefresh();
        searchCet.setFocusable(true);
        searchCet.requestFocus();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // If this page fails, error steps the counter back.
        page++;
        doRequest();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        if (rvGoodsList != null) {
            // Scrolls to the top so the replacement first page is shown from its start.
            rvGoodsList.scrollToPosition(0);
        }
        doRequest();
    }

    @Override
    public void onTipClick(View view, int tipType) {
        super.onTipClick(view, tipType);
        switch (tipType) {
            case TipsHelper.TIP_ERROR:
            case TipsHelper.TIP_EMPTY:
                // Retries with the current keyword and page; after a first-page failure that page
                // is still 1.
                mTipsHelper.showLoading(true);
                doRequest();
                break;
        }
    }

    @OnClick({R.id.ibt_back, R.id.title_search_cancel_tv})
    public void onViewClicked(View view) {
        // The back button and the cancel text both just close the screen.
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.title_search_cancel_tv:
                //取消操作
                finishAnimation();
                break;

        }
    }

    @Override
    public void setCommodityList(boolean isFirstLoad, List<GoodsManageBeanNew> commodityListBeans) {
        mTipsHelper.showContent();
        mTipsHelper.hideLoading();
        // A first load replaces the list and ends the refresh animation. A later page appends its
        // rows and ends the load-more animation.
        if (isFirstLoad) {
            if (commodityListBeans == null || commodityListBeans.size() == 0) {
                mTipsHelper.showEmpty();
            } else {
                mTipsHelper.showContent();
            }
            goodsListAdapter.setNewData(commodityListBeans);
            finishRefresh(srlRefresh);
        } else {
            goodsListAdapter.addData(commodityListBeans);
            finishLoadMore(srlRefresh);
        }
        if (commodityListBeans != null && commodityListBeans.size() != 0) {//上拉加载更多
            // Ten rows is taken as a full page. For example, 7 rows disable load-more as the last
            // page, while 10 rows keep it on so the next pull asks for page + 1.
            if (commodityListBeans.size() < 10) {
                srlRefresh.setEnableLoadMore(false);
            } else {
                srlRefresh.setEnableLoadMore(true);
            }
        } else {
            srlRefresh.setEnableLoadMore(false);
        }
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_search;
    }

    /**
     * The activity is itself the view the presenter reports to.
     */
    @Override
    protected SearchView createMvpView() {
        return asView();
    }

    protected SearchView asView() {
        return this;
    }

}
