/*
 * Runs a commodity search screen whose filters come from startActivity extras and whose keyword
 * comes from the search box. SearchPresenter sends results back through setCommodityList,
 * hideLoading and error. Pull-to-refresh and the keyboard send/enter action reset to page 1, and
 * load-more increments pageIndex. doRequest derives the refresh flag from pageIndex == 1, so page
 * 1 replaces the adapter's rows and later pages append. Load-more is enabled only after a full
 * page of 10 items arrives.
 */
package app.elsator.ui.platform.goodsmanage.search;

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

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.utils.ToastUtils;
import app.elsator.view.ClearEditText;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/*
 * 商品搜索
 */

public class SearchActivity extends BaseMvpRefreshActivity<SearchView, SearchPresenter> implements SearchView, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.title_search_cet)
    ClearEditText searchCet;
    @BindView(R.id.ibt_back)
    ImageButton backIbt;
    @BindView(R.id.title_search_cancel_tv)
    TextView tvCancel;

    /**
     * Starts empty, so the first automatic refresh searches with no name filter; only the editor
     * action changes it.
     */
    private String keyword = "";
    private GoodsManageAdapter adapter;

    /**
     * Defaults that init replaces with the launching extras.
     */
    private String channelId = "0",
            commodityType = "2";

    private int dateType = 1;
    private String
            orderByType = "1",
            sortType = "2";
    private String specificTime = "";
    public static final String
            EXTRA_C2MORO2O = "c2mOrO2o",
            EXTRA_DATETYPE = "dateType",
            EXTRA_SPECIFICTIME = "specificTime",
            EXTRA_ORDERBYTYPE = "orderByType",
            EXTRA_SORTTYPE = "sortType",
            EXTRA_CHANNELID = "channelId";

    /**
     * Page number starting at 1, shared by refresh, load-more, error rollback and doRequest.
     */
    private int pageIndex = 1;

    /**
     * Packs every filter under the EXTRA_ keys that init reads back; dateType travels as an int
     * and the rest as strings.
     */
    public static void startActivity(Context context, String c2mOrO2o, int dateType,
                                     String specificTime, String orderByType, String sortType, String channelId) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_C2MORO2O, c2mOrO2o);
        intent.putExtra(EXTRA_DATETYPE, dateType);
        intent.putExtra(EXTRA_SPECIFICTIME, specificTime);
        intent.putExtra(EXTRA_ORDERBYTYPE, orderByType);
        intent.putExtra(EXTRA_SORTTYPE, sortType);
        intent.putExtra(EXTRA_CHANNELID, channelId);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            channelId = intent.getStringExtra(EXTRA_CHANNELID);
            commodityType = intent.getStringExtra(EXTRA_C2MORO2O);
            dateType = intent.getIntExtra(EXTRA_DATETYPE, 1);
            specificTime = intent.getStringExtra(EXTRA_SPECIFICTIME);
            orderByType = intent.getStringExtra(EXTRA_ORDERBYTYPE);
            sortType = intent.getStringExtra(EXTRA_SORTTYPE);
        }

        setStatusBarColor();
        setStatusBarDarkText();

        searchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME send action or an Enter key event; event is null when the
                // callback comes from a plain IME action, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    backIbt.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    keyword = searchCet.getText().toString().trim();
                    hideSoftInput(searchCet);
                    pageIndex = 1;
                    doRequest();
                }
                // Returning false leaves the event unconsumed, so default editor handling still
                // runs.
                return false;
            }
        });
        // Starts with no data; rows arrive only through setCommodityList.
        adapter = new GoodsManageAdapter(this, null);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvGoodsList.setAdapter(adapter);

        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        // Kicks off the first load: autoRefresh drives onRefresh, which requests page 1 with the
        // empty keyword.
        srlRefresh.autoRefresh();

        searchCet.setFocusable(true);
        searchCet.requestFocus();
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingLayout(R.layout.tips_loading);
        return builder.build(this);
    }

    @Override
    protected SearchView createMvpView() {
        return getSearchView();
    }

    protected SearchView getSearchView() {
        return this;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request; error rolls it back if this page fails.
        pageIndex++;
        doRequest();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset to 1 so doRequest flags the request as a refresh and the list is replaced.
        pageIndex = 1;
        if (rvGoodsList != null) {
            rvGoodsList.scrollToPosition(0);
        }
        doRequest();
    }

    @Override
    public void error(int from, boolean isRefresh, String message) {
        mTipsHelper.hideLoading();
        // A refresh failure shows the error tip and clears the list. A load-more failure keeps the
        // current rows, undoes the page increment so the next load-more asks for the same page,
        // and shows the message as a toast. Example: loading page 3 fails, pageIndex returns to 2.
        if (isRefresh) {
            mTipsHelper.showError(isRefresh, "网络异常");
            adapter.setNewData(null);
        } else {
            if (pageIndex > 1) {
                pageIndex--;
            }
            ToastUtils.showToast(this, message);
        }
    }

    @Override
    public void hideLoading() {
        finishRefreshAndLoadMore(srlRefresh);
        mTipsHelper.hideLoading();
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    @Override
    public void onTipClick(View v, int type) {
        super.onTipClick(v, type);
        // Both error and empty tips retry with the current pageIndex, which after a failed refresh
        // is still 1.
        if (type == TipsHelper.TIP_ERROR) {
            mTipsHelper.showLoading(true);
            doRequest();
        } else if (type == TipsHelper.TIP_EMPTY) {
            mTipsHelper.showLoading(true);
            doRequest();
        }
    }

    @Override
    public void setCommodityList(boolean isRefresh, List<GoodsManageBeanNew> entity) {
        mTipsHelper.hideError();
        if (isRefresh) {
            if (entity != null && entity.size() != 0) {
                mTipsHelper.hideEmpty();
            } else {
                mTipsHelper.showEmpty();
            }
            adapter.setNewData(entity);
        } else {
            adapter.addData(entity);
        }

        // Load-more stays on only when at least 10 items came back, the page size doRequest sends.
        // Example: a page of 7 items turns it off, a page of 10 leaves it on; null counts as
        // empty.
        if (entity == null || entity.size() == 0 || entity.size() < 10) {
            srlRefresh.setEnableLoadMore(false);
        } else {
            srlRefresh.setEnableLoadMore(true);
        }
    }

    /**
     * 请求
     */
    private void doRequest() {
        getPresenter().clearDisposables();
        // The refresh flag is pageIndex == 1, so only page 1 replaces the list; the page size of
        // 10 matches the threshold in setCommodityList.
        getPresenter().loadSearchCommodities(pageIndex == 1, commodityType, dateType, specificTime,
                keyword, orderByType, sortType, String.valueOf(pageIndex), channelId, String.valueOf(10));
    }


    @OnClick({R.id.ibt_back,R.id.title_search_cancel_tv})
    public void onViewClicked(View Viewe) {
        // Back and cancel behave the same: both close the screen through finishAnimation.
        switch (Viewe.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.title_search_cancel_tv:
                finishAnimation();
                break;
        }
    }

}
