/*
 * Search screen for goods management. Filter values arrive as intent extras written by
 * startActivity, and the keyword is taken from the edit text when the send action or Enter is
 * pressed. Each query goes through SearchPresenter.getCommodityList, with results returned to
 * setCommodityList and failures to error. The shared state is pageIndex. It is reset to 1 on a
 * refresh or a new keyword and raised on load-more, and a non-network error lowers it. It decides
 * whether results replace the list or are appended. Each new query first cancels the presenter's
 * pending one.
 */
package app.elsator.oldui.plat.goodsmanage.search;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.MvpView;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.utils.ToastUtils;
import app.elsator.view.ClearEditText;
import app.elsator.view.tips.BaseTipsHelper;
import app.elsator.view.tips.TipsHelper;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 描述：平台端-商品管理-搜索页
 */

public class SearchActivity extends BaseMvpRefreshActivity<SearchPresenter> implements SearchListView, OnRefreshLoadMoreListener {
    /**
     * The keys written by startActivity and read back in init, so both sides must use these
     * constants.
     */
    public static final String EXTRA_CHANNELID = "channelId";
    public static final String EXTRA_C2MORO2O = "c2mOrO2o";
    public static final String EXTRA_DATETYPE = "dateType";
    public static final String EXTRA_SPECIFICTIME = "specificTime";
    public static final String EXTRA_ORDERBYTYPE = "orderByType";
    public static final String EXTRA_SORTTYPE = "sortType";
    @BindView(R.id.rv_goodsList)
    RecyclerView rvGoodsList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    //取消或者返回
    @BindView(R.id.ibt_back)
    ImageButton backIbt;
    @BindView(R.id.title_search_cet)
    ClearEditText searchCet;
    @BindView(R.id.title_search_cancel_tv)
    TextView tvCancel;

    private GoodsManageAdapter adapter;
    /**
     * These values are only defaults. init replaces them with the intent's extras, and
     * getStringExtra gives null for a missing string extra.
     */
    private String keyword = "";
    private String channelId = "0";
    private String c2mOrO2oType = "2";
    private int dateType = 1;
    private String orderByType = "1";
    private String sortType = "2";
    private String specificTime = "";

    /**
     * 1-based. Page 1 means the results replace the list, and any higher page means they are
     * appended.
     */
    private int pageIndex = 1;
    /**
     * Sent as the request's page size and also compared with the returned count to decide whether
     * another page may exist.
     */
    private int pageSize = 20;

    /**
     * The keyword is not passed in, so every search screen starts with an empty keyword.
     */
    public static void startActivity(Context context, String c2mOrO2oType, int dateType, String specificTime, String orderByType, String sortType, String channelId) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(SearchActivity.EXTRA_C2MORO2O, c2mOrO2oType);
        intent.putExtra(SearchActivity.EXTRA_DATETYPE, dateType);
        intent.putExtra(SearchActivity.EXTRA_SPECIFICTIME, specificTime);
        intent.putExtra(SearchActivity.EXTRA_ORDERBYTYPE, orderByType);
        intent.putExtra(SearchActivity.EXTRA_SORTTYPE, sortType);
        intent.putExtra(SearchActivity.EXTRA_CHANNELID, channelId);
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
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected MvpView getMvpView() {
        // The return value is discarded. The activity itself serves as the MvpView.
        getSearchView();
        return this;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            channelId = intent.getStringExtra(EXTRA_CHANNELID);
            c2mOrO2oType = intent.getStringExtra(EXTRA_C2MORO2O);
            // Only dateType has an explicit fallback (1). The string extras become null when
            // absent.
            dateType = intent.getIntExtra(EXTRA_DATETYPE, 1);
            specificTime = intent.getStringExtra(EXTRA_SPECIFICTIME);
            orderByType = intent.getStringExtra(EXTRA_ORDERBYTYPE);
            sortType = intent.getStringExtra(EXTRA_SORTTYPE);
        }
        searchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the IME send action or any Enter key event. Returning false leaves the
                // event to the default editor handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // After a search the cancel text is swapped for the back button.
                    backIbt.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    keyword = searchCet.getText().toString().trim();
                    hideKeyboard();
                    // A new keyword restarts at page 1, so getCommodityList is told to refresh and
                    // the results replace the old list.
                    pageIndex = 1;
                    // 查询
                    doRequest();
                }
                return false;
            }
        });
        // Starts with no data. Rows arrive later through setNewData or addData in
        // setCommodityList.
        adapter = new GoodsManageAdapter(this, null);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvGoodsList.setAdapter(adapter);
        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        // Triggers onRefresh, so the first query runs at once with the empty keyword and the
        // passed filters.
        srlRefresh.autoRefresh();
        //弹出键盘
        searchCet.setFocusable(true);
        searchCet.requestFocus();
    }

    protected SearchListView getSearchView() {
        return this;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) searchCet.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(searchCet.getApplicationWindowToken(), 0);
        }
    }

    @Override
    protected BaseTipsHelper createTipsHelper() {
        TipsHelper.TipsBuilder tipsBuilder = new TipsHelper.TipsBuilder();
        // Loading, error and empty tips overlay the refresh layout. Error and empty tips accept
        // clicks that reach onTipClick, but the loading tip does not.
        tipsBuilder.setTargetView(srlRefresh);
        tipsBuilder.setOnTipClickListener(this);
        tipsBuilder.setErrorLayout(R.layout.tips_loading_failed);
        tipsBuilder.setLoadingLayout(R.layout.tips_loading);
        tipsBuilder.setErrorClickable(true);
        tipsBuilder.setEmptyClickable(true);
        tipsBuilder.setLoadingClickable(false);
        return tipsBuilder.build(this);
    }

    @OnClick({R.id.ibt_back, R.id.title_search_cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
            case R.id.title_search_cancel_tv:
                // Both the back button and the cancel text close the screen the same way.
                finishAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * 获取商品管理列表
     */
    private void doRequest() {
        ((SearchPresenter) getPresenter()).cancelRequest();
        ((SearchPresenter) getPresenter()).getCommodityList(pageIndex == 1, c2mOrO2oType, dateType, specificTime, keyword, orderByType, sortType, String.valueOf(pageIndex), channelId, String.valueOf(pageSize));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refresh) {
        // A pull-to-refresh restarts at page 1 and scrolls to the top before querying.
        pageIndex = 1;
        if (rvGoodsList != null) {
            rvGoodsList.scrollToPosition(0);
        }
        doRequest();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refresh) {
        // Moves to the next page. If the request fails with a non-network error, error() steps
        // back.
        pageIndex = pageIndex + 1;
        doRequest();
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    @Override
    public void hideLoading() {
        // Ends the refresh layout's refresh state as well as hiding the loading tip.
        finishRefresh(srlRefresh);
        mTipsHelper.hideLoading();
    }

    @Override
    public void error(int requestCode, boolean isNetException, String msg) {
        mTipsHelper.hideLoading();
        // A network failure shows the error tip and clears the list, but pageIndex is not stepped
        // back.
        if (isNetException) {
            mTipsHelper.showError(isNetException, "网络异常");
            adapter.setNewData(null);
        } else {
            // A failed load-more steps back, so the same page is requested again next time.
            if (pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }
            ToastUtils.show(this, msg);
        }
    }

    @Override
    public void setCommodityList(boolean refresh, List<GoodsManageBeanNew> list) {
        // The refresh flag comes from pageIndex == 1 when the request was made.
        mTipsHelper.hideError();
        if (refresh) {
            // The empty tip is chosen only for a first page with no rows. An empty later page just
            // appends nothing.
            if (list == null || list.size() == 0) {
                mTipsHelper.showEmpty();
            } else {
                mTipsHelper.showContent();
            }
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // A page shorter than pageSize is taken as the last one. With pageSize 20, a page of 20
        // keeps load-more on, while a page of 13, or an empty one, turns it off.
        if (list == null || list.size() == 0 || list.size() < pageSize) {
            srlRefresh.setEnableLoadMore(false);
        } else {
            srlRefresh.setEnableLoadMore(true);
        }
    }

    @Override
    public void onTipClick(View view, int nowStatus) {
        super.onTipClick(view, nowStatus);
        // 点击提示后重新加载
        if (nowStatus == 2 || nowStatus == 3) {
            mTipsHelper.showLoading(true);
            doRequest();
        }
    }
}
