/*
 * Lists products ranked by commission, sales amount or sales count for a date range taken from the
 * launching intent, with pull-to-refresh and paging of ten rows. State lives in sortType,
 * sortOrder and pageIndex. Refresh, load-more, the error tip and sort-tab taps change that state
 * and call doRequest, which asks the presenter for a page. The presenter answers through
 * getListSuccess or error; these end the refresh animation, switch the empty and error tips, and
 * replace or append adapter data.
 */
package app.elsator.ui.datachart.salesrank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 商品销售排行
 */
public class GoodsSalesRankActivity extends BaseMvpRefreshActivity<GoodsSalesRankView, GoodsSalesRankPresenter> implements GoodsSalesRankView, OnRefreshLoadMoreListener {

    /**
     * These views are assigned by GoodsSalesRankActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.iv_commission)
    ImageView ivCommission;
    @BindView(R.id.ll_commission)
    LinearLayout llCommission;
    @BindView(R.id.tv_salesamount)
    TextView tvSalesamount;
    @BindView(R.id.iv_salesamount)
    ImageView ivSalesamount;
    @BindView(R.id.ll_salesamount)
    LinearLayout llSalesamount;
    @BindView(R.id.tv_salesnum)
    TextView tvSalesnum;
    @BindView(R.id.iv_salesnum)
    ImageView ivSalesnum;
    @BindView(R.id.ll_salesnum)
    LinearLayout llSalesnum;
    //    适配器
    private GoodsSalesRankAdapter adapter;
    private int sortType = 1;//排序字段 1佣金 2销售额 3销量
    private String sortOrder = "2";//排序方式 1升序 2降序（默认）
    /**
     * One-based page number: reset to 1 on refresh and on any sort change, and incremented on
     * load-more.
     */
    private int pageIndex = 1;
    private int dateType = 0;//查询时间段类型
    /**
     * init replaces this with the intent extra, which Intent.getStringExtra returns as null when
     * it is absent.
     */
    private String specificTime = "";//指定日期

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_goodssalesrank;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    /**
     * Reads the date range from the intent, installs an empty adapter and registers this activity
     * for refresh and load-more. autoRefresh then triggers onRefresh, which sends the first
     * request, so init loads nothing itself.
     */
    @Override
    public void init() {
        Intent it = getIntent();
        if (it != null) {
            dateType = it.getIntExtra("dateType", 0);
            specificTime = it.getStringExtra("specificTime");
        }
        adapter = new GoodsSalesRankAdapter(this, null);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        srlRefresh.autoRefresh();

    }

    @Override
    protected GoodsSalesRankPresenter createPresenter() {
        return new GoodsSalesRankPresenter();
    }


    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
    }

    /**
     * None of the parameters are read. Any failure, on the first page or a later one, ends the
     * refresh or load animation and shows the error tip with a fixed message.
     */
    @Override
    public void error(int dataType, boolean isDownRefresh, String errStr) {
        finishRefreshAndLoadMore(srlRefresh);
        mTipsHelper.hideLoading();
        mTipsHelper.hideEmpty();
        mTipsHelper.showError(true, "网络异常");
    }

    @Override//获取列表成功
    public void getListSuccess(boolean isDownRefresh, List<GoodsManageBeanNew> rankingBeans) {
        mTipsHelper.hideError();//隐藏错误布局
        finishRefreshAndLoadMore(srlRefresh);
        // A first page replaces the list and toggles the empty tip. A later page appends only
        // non-empty results, so an empty later page leaves the list as it was.
        if (isDownRefresh) {
            if (rankingBeans == null || rankingBeans.size() == 0) {
                mTipsHelper.showEmpty();
            } else {
                mTipsHelper.hideEmpty();
            }
            adapter.setNewData(rankingBeans);

        } else if (!isDownRefresh && rankingBeans != null && rankingBeans.size() != 0) {
            adapter.addData(rankingBeans);
        }
        // The presenter asks for 10 rows per page, so load-more stays on only after a full page.
        // For example, 10 rows keep it enabled, while 7 rows or a null list turn it off.
        if (rankingBeans != null && rankingBeans.size()==10){
            srlRefresh.setEnableLoadMore(true);
        }else {
            srlRefresh.setEnableLoadMore(false);
        }

    }

    protected GoodsSalesRankView getSalesRankView() {
        return this;
    }

    /**
     * The MVP base receives this activity as its view, through getSalesRankView.
     */
    @Override
    protected GoodsSalesRankView createMvpView() {
        return getSalesRankView();
    }


    /**
     * Loading and error tips (the error tip uses tips_loading_failed) are attached to srlRefresh,
     * and taps on them come back to onTipClick.
     */
    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingEnabled(true);
        builder.setErrorEnabled(true);
        return builder.build(this);
    }

    @Override
    public void onTipClick(View v, int tipType) {
        super.onTipClick(v, tipType);
        // Only a tap on the error tip retries. It shows loading and repeats the request for the
        // current page and sort.
        if (tipType == TipsHelper.TIP_ERROR) {
            mTipsHelper.showLoading(true);
            doRequest();
        }
    }

    private void doRequest() {
        // Each load first calls clearDisposables on the presenter, then requests the page for the
        // current sortOrder, sortType, pageIndex, dateType and specificTime.
        getPresenter().clearDisposables();
        getPresenter().loadGoodsRank(sortOrder, sortType, pageIndex, dateType, specificTime);
    }

    @Override//上拉加载
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The increment happens before the request, so the first load-more after a refresh asks
        // for page 2.
        pageIndex++;
        doRequest();
    }

    @Override//下拉刷新
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // rvList is null once unbind has cleared the bindings.
        if (rvList != null) {
            rvList.scrollToPosition(0);
        }
        doRequest();
    }

    /**
     * Each sort tab passes its sortType code to selectSortTab; the back button closes through
     * finishAnimation.
     */
    @OnClick({R.id.iv_back , R.id.ll_commission, R.id.ll_salesamount, R.id.ll_salesnum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.ll_commission:
                selectSortTab(1);
                break;
            case R.id.ll_salesamount:
                selectSortTab(2);
                break;
            case R.id.ll_salesnum:
                selectSortTab(3);
                break;
        }
    }

    //设置Tab的字体和颜色
    private void setTabStyle(int itemIndex, boolean isSelected) {
        // The selected tab's text is bold #5D6AFE, and the others are normal #666666. An index
        // outside 1 to 3 changes nothing.
        switch (itemIndex) {
            case 1:
                tvCommission.setTextColor(isSelected ? Color.parseColor("#5D6AFE") : Color.parseColor("#666666"));
                tvCommission.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
                break;
            case 2:
                tvSalesamount.setTextColor(isSelected ? Color.parseColor("#5D6AFE") : Color.parseColor("#666666"));
                tvSalesamount.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
                break;
            case 3:
                tvSalesnum.setTextColor(isSelected ? Color.parseColor("#5D6AFE") : Color.parseColor("#666666"));
                tvSalesnum.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
                break;
        }
    }

    //设置图标的的样式
    private void setSortIcon(int itemIndex, int iconResId) {
        // An index outside 1 to 3 leaves every icon unchanged.
        switch (itemIndex) {
            case 1:
                ivCommission.setImageResource(iconResId);
                break;
            case 2:
                ivSalesamount.setImageResource(iconResId);
                break;
            case 3:
                ivSalesnum.setImageResource(iconResId);
                break;
        }
    }

    /**
     * Tapping the active tab flips sortOrder between "2" and "1" and swaps its down and up icons.
     * Tapping another tab resets the old tab and selects the new one, starting at "2". For
     * example, with commission active at "2", tapping commission gives "1" and ic_sort_up. Tapping
     * sales count next turns commission back to ic_sort and sets sortType 3, sortOrder "2" and
     * ic_sort_down. Either way, loading restarts from page 1 at the top.
     */
    private void selectSortTab(int newIndex) {
        //选中逻辑：
        if (sortType == newIndex) {//如果是已经选中，则切换排序，同时切换图标排序升序，降序
            if (sortOrder.equals("2")) {
                sortOrder = "1";
                //升序/降序图标
                setSortIcon(newIndex, R.drawable.ic_sort_up);
            } else {
                sortOrder = "2";
                //升序/降序图标
                setSortIcon(newIndex, R.drawable.ic_sort_down);
            }
        } else {//如果不是选中，则变成选择选中，取消之前选中的tab
            //恢复之前的图标
            setSortIcon(sortType, R.drawable.ic_sort);
            //取消选中之前的选中item文本样式
            setTabStyle(sortType, false);
            sortOrder = "2";
            // sortType is overwritten only after the old tab has been reset above, because those
            // calls read it.
            sortType = newIndex;//选中新的position
            setSortIcon(newIndex, R.drawable.ic_sort_down);
            //选中新的 设置文本样式
            setTabStyle(newIndex, true);
        }
        //切换sortType OR sortOrder 后立即刷新
        if (rvList != null) {
            rvList.scrollToPosition(0);
        }
        pageIndex = 1;
        doRequest();
    }

    /**
     * @param dateType     查询时间段类型
     * @param specificTime 指定日期
     */
    public static void startGoodsSalesRankActivity(Context context, int dateType, String specificTime) {
        // The extra keys and types must match what init reads: dateType as an int and specificTime
        // as a string.
        Intent it = new Intent(context, GoodsSalesRankActivity.class);
        it.putExtra("dateType", dateType);
        it.putExtra("specificTime", specificTime);
        context.startActivity(it);
    }

}
