/*
 * Shows a paged ranking of one store's goods that the user narrows by date range, category and
 * sort order. Every filter change writes its value into the activity's fields, resets pageIndex to
 * 1 and calls doRequest, which passes all current fields to
 * StoreGoodsManagePresenter.loadGoodsList. Results come back through setCommodityList, which
 * replaces the list for page 1 and appends for later pages. Pull-to-refresh restarts at page 1,
 * load-more advances pageIndex, and load-more is enabled only after a full page of 10 rows. The
 * category popup is built only after the presenter returns the category list, while the sort popup
 * is built locally on first use, and opening either one closes the other.
 */
package app.elsator.ui.store.goodsmanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.Category;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.bean.SortTypeBean;
import app.elsator.ui.channel.goodsmanage.GoodsRankingListAdapter;
import app.elsator.ui.store.goodsmanage.detail.GoodsDetailActivity;
import app.elsator.ui.store.goodsmanage.search.StoreSearchActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.view.FilterDialog;
import app.elsator.view.RecycleViewDivider;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.window.CategoryPopup;
import app.elsator.view.window.SortTypePopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 单店的商品排行
 */
public class StoreGoodsManageActivity extends BaseMvpRefreshActivity<StoreGoodsManageView, StoreGoodsManagePresenter> implements StoreGoodsManageView, OnRefreshLoadMoreListener,
        FilterDialog.FilterDialogListener {
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.tv_allcategory)
    TextView tvAllcategory;
    @BindView(R.id.iv_allcategory)
    ImageView ivAllcategory;
    @BindView(R.id.ll_allcategory)
    LinearLayout llAllcategory;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private FilterDialog filtrateDialog;//筛选框
    /**
     * Set to 0, 1 or 3 by the first three filter options, to 6 after a month is confirmed in the
     * picker, and to -1 for the cumulative option; it is sent as a string on every request.
     */
    private int dateType = 0;//日期类型
    /**
     * Only the month picker writes this, as year-month such as 2018-09, so it keeps the last
     * picked month even after another date option is chosen.
     */
    private String specificTime = "";//指定月份
    /**
     * Page numbers start at 1, and page 1 marks a request as a refresh that replaces the list
     * instead of appending to it.
     */
    private int pageIndex = 1;//页数
    /**
     * Requests use id "0" with level 1 until a category is picked in the category popup.
     */
    private String categoryId = "0";//分类id
    private int categoryLevel = 1;//分类层级

    /**
     * The defaults "1" and "2" are the same pair as the sort popup's first entry, sales from high
     * to low.
     */
    private String orderBy = "1"; //排序方式（1：销量，2：销售额，3：库存，4：动销率）
    private String sort = "2";//排序方式（1：升序，2：降序）
    private CategoryPopup categoryPopup;//分类筛选
    private SortTypePopup sortPopup;//排序筛选
    private GoodsRankingListAdapter goodsListAdapter;

    /**
     * 显示月份对话框
     */
    private void showMonthPicker() {
        // The picker opens on the current year and month; cancelling only closes it, so the
        // previous dateType and specificTime stay in effect.
        final MonthPickerDialog monthPickerDialog = new MonthPickerDialog(this, R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentMonth());
        monthPickerDialog.setStartYear(2017);
        monthPickerDialog.setStartMonth(8);
        monthPickerDialog.setTitleText("选择月份");
        monthPickerDialog.setTitleColor(Color.parseColor("#5D6AFE"));
        //当前选择日期
        monthPickerDialog.setSelectedMonth(DateUtil.getCurrentMonth());
        monthPickerDialog.setSelectedYear(DateUtil.getCurrentYear());
        monthPickerDialog.setListener(new MonthPickerDialog.MonthPickerListener() {
            @Override
            public void onCancel(MonthPickerDialog dialog) {
                dialog.dismiss();//关闭选择器dialog
            }

            @Override
            public void onConfirm(String selectedDate, MonthPickerDialog dialog) {
                LogUtil.logErrorTag(TAG, "GetChannelStoreAnalysis 当前选择年月=" + dialog.getSelectedYear() + "年" + dialog.getSelectedMonth() + "月");
                String year = dialog.getSelectedYear();
                String month = dialog.getSelectedMonth();
                // Single-digit months get a leading zero: year 2018 with month 9 gives
                // specificTime 2018-09.
                if (NumberUtils.toInt(month) < 10) {
                    month = "0" + month;
                }
                // Type 6 is the one date type whose requests rely on specificTime; the search
                // screen likewise forwards specificTime only for this type.
                dateType = 6;
                specificTime = year + "-" + month;
                tvFiltrate.setText(specificTime);

                dialog.dismiss();//关闭选择器dialog
                // The page is reset after a confirmed month so the new ranking replaces the list
                // rather than being appended to it.
                pageIndex = 1;
                doRequest();
            }
        });
        Window window = monthPickerDialog.getWindow();
        //设置窗口弹出动画
        window.setWindowAnimations(R.style.PopupAnimation);
        //设置对话框位置
        window.setGravity(Gravity.BOTTOM);
        //设置窗口横向全屏,高度自适应
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        //显示dialog
        monthPickerDialog.show();
    }


    /**
     * 显示排序选择框
     */
    private void showSortPopup() {
        // The popup and its eight fixed entries are built once and then reused; each SortTypeBean
        // pairs a label with an orderBy value (1 sales, 2 sales amount, 3 stock, 4 sell-through
        // rate) and a sort value (2 descending, 1 ascending).
        if (sortPopup == null) {
            sortPopup = new SortTypePopup(this);
            //所有排序
            List<SortTypeBean> sortTypeBeans = new ArrayList<>();
            //销量由高到低
            sortTypeBeans.add(new SortTypeBean("销量由高到低", "1", "2"));

            //销量由低到高
            sortTypeBeans.add(new SortTypeBean("销量由低到高", "1", "1"));

            //销售额由高到低
            sortTypeBeans.add(new SortTypeBean("销售额由高到低", "2", "2"));

            //销售额由低到高
            sortTypeBeans.add(new SortTypeBean("销售额由低到高", "2", "1"));


            //库存数由高到低
            sortTypeBeans.add(new SortTypeBean("库存数由高到低", "3", "2"));

            //库存数由低到高
            sortTypeBeans.add(new SortTypeBean("库存数由低到高", "3", "1"));

            //动销率由高到低
            sortTypeBeans.add(new SortTypeBean("动销率由高到低", "4", "2"));


            //动销率由低到高
            sortTypeBeans.add(new SortTypeBean("动销率由低到高", "4", "1"));

            //初始化排序的
            sortPopup.setData(sortTypeBeans);

            //选择排序
            sortPopup.setListener(new SortTypePopup.OnSortTypeSelectListener() {
                @Override
                public void onSortSelect(SortTypeBean data) {
                    Log.e(TAG, "onTypeSelected:" + data.getName() + " OrderType:" + data.getOrderType() + " OrderTypeIndex:"
                            + data.getOrderTypeIndex());
                    // Picking "sales amount low to high" sets orderBy "2" and sort "1"; the list
                    // then scrolls to the top and reloads from page 1. rvList is null-checked
                    // because unbind clears the bound view fields.
                    orderBy = data.getOrderType();
                    sort = data.getOrderTypeIndex();
                    if (rvList != null) {
                        rvList.scrollToPosition(0);
                    }

                    pageIndex = 1;
                    doRequest();
                }
            });

            //窗口消失后隐藏指示图并恢复文字颜色
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivRank.setVisibility(View.GONE);
                    tvRank.setTextColor(Color.parseColor("#666666"));
                }
            });
        }

        // Only one dropdown is shown at a time, so an open category popup is closed before the
        // sort popup opens.
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
        }

        // The indicator and highlight set here are undone by the dismiss listener registered
        // above.
        ivRank.setVisibility(View.VISIBLE);
        tvRank.setTextColor(Color.parseColor("#5D6AFE"));
        sortPopup.showAsDropDown(llRank);
    }

    private void doRequest() {
        // All list requests go through here with the current filter fields; pageIndex == 1 makes
        // the presenter show the loading dialog and makes setCommodityList replace rather than
        // append.
        getPresenter().clearDisposables();
        getPresenter().loadGoodsList(pageIndex == 1, String.valueOf(dateType),
                specificTime, orderBy, sort, categoryId, categoryLevel, String.valueOf(pageIndex));
    }

    /**
     * 跳转商品排行
     *
     * @param context
     */
    public static void startStoreGoodsManageActivity(Context context) {
        context.startActivity(new Intent(context, StoreGoodsManageActivity.class));
    }

    @Override
    protected StoreGoodsManagePresenter createPresenter() {
        return new StoreGoodsManagePresenter();
    }

    @Override
    public void dialogOnClick(int type, FilterDialog dialog) {
        // Maps the dialog's option index to a date type: 0 to 0 (today), 1 to 1 (last 7 days), 2
        // to 3 (last 30 days), and any index other than 0 to 3 to -1 (cumulative). Index 3 only
        // opens the month picker, so dateType and the list stay unchanged until a month is
        // confirmed.
        if (type == 0) {
            dateType = 0;
            tvFiltrate.setText("今日");
            pageIndex = 1;
            doRequest();
        } else if (type == 1) {
            dateType = 1;
            pageIndex = 1;
            tvFiltrate.setText("近7日");
            doRequest();
        } else if (type == 2) {
            dateType = 3;
            pageIndex = 1;
            tvFiltrate.setText("近30日");
            doRequest();
        } else if (type == 3) {
            showMonthPicker();
        } else {
            dateType = -1;
            pageIndex = 1;
            tvFiltrate.setText("累计数据");
            doRequest();
        }
        // The filter dialog closes for every option, including 3, where the month picker takes its
        // place.
        dialog.dismiss();
    }

    @Override
    public void error(int requestType, boolean firstPage, String msg) {
        // Every failure shows the same error tip, whatever the request code or first-page flag is.
        mTipsHelper.showError(true, "网络错误！");
        hideLoading();
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        // Empty and error tips are shown over srlRefresh, and taps on them come back to
        // onTipClick.
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setEmptyEnabled(true);
        builder.setErrorEnabled(true);
        builder.setLoadingEnabled(false);

        return builder.build(this);
    }

    @Override
    public void hideLoading() {
        // The presenter calls this from onComplete and the activity calls it from error, so a
        // finished request closes the dialog and ends the refresh layout's pending refresh or
        // load-more.
        loadingDialog.dismiss();
        mTipsHelper.hideLoading();
        finishRefreshAndLoadMore(srlRefresh);
    }

    @Override
    public void init() {
        ImmersionBar.with(this).init();
        // The placeholder view is sized to the status bar height so the content starts below the
        // immersive status bar.
        statusBarView.getLayoutParams().height = getStatusBarHeight();
        filtrateDialog = new FilterDialog(this);
        filtrateDialog.setListener(this);
        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        // Load-more stays off until setCommodityList receives a full page.
        srlRefresh.setEnableLoadMore(false);
        goodsListAdapter = new GoodsRankingListAdapter(this, null);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(goodsListAdapter);
        rvList.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL, 2,
                Color.parseColor("#e0e0e0")));
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data, so the position matches what is
                // on screen; the detail screen gets the current dateType and specificTime, and
                // specificTime is passed whatever the date type.
                GoodsManageBeanNew item = (GoodsManageBeanNew) goodsListAdapter.getData().get(position);
                GoodsDetailActivity.startActivity(StoreGoodsManageActivity.this,
                        item.getCommodityId(),
                        item.getChannelId(),
                        Integer.valueOf(dateType),
                        specificTime);
            }
        });

        // autoRefresh starts the first load through onRefresh, which sets page 1.
        srlRefresh.autoRefresh();
    }

    @Override
    public void getCategoryListSuccess(List<Category> data) {
        initClassifyWindow(data);
    }

    @Override
    public void setCommodityList(boolean isRefresh, List<GoodsManageBeanNew> data) {
        // On a refresh, an empty or null page shows the empty tip and still replaces the adapter
        // data, which clears the old rows; on load-more, an empty page leaves the list as it is.
        if (isRefresh) {
            if (data == null || data.size() == 0) {
                mTipsHelper.showEmpty();
            } else {
                mTipsHelper.showContent();
            }
            goodsListAdapter.setNewData(data);
        } else {
            if (data != null && data.size() != 0) {
                goodsListAdapter.addData(data);
            }
        }

        // Load-more is enabled only when the page held exactly 10 items, the page size the
        // presenter requests: 10 rows keep it on, while 7 rows or null turn it off.
        srlRefresh.setEnableLoadMore(data != null && data.size() == 10);
    }

    /**
     * 初始化商品分类选择弹窗
     */
    public void initClassifyWindow(List<Category> data) {
        // The popup is built only once and only from non-null data; with null it stays unbuilt,
        // and the next category tap asks the presenter again.
        if (categoryPopup == null && data != null) {

            categoryPopup = new CategoryPopup(this);
            categoryPopup.classifyCategories(data);
            //筛选分类
            categoryPopup.setListener(new CategoryPopup.OnCategorySelectListener() {
                @Override
                public void onCategorySelect(Category category) {
                    // Picking a category sets both the id and the level for the request, then
                    // reloads from page 1 at the top of the list.
                    categoryId = category.getCategoryId();
                    categoryLevel = category.getCategoryLevel();
                    if (rvList != null) {
                        rvList.scrollToPosition(0);
                    }
                    tvAllcategory.setText(category.getCategoryName());
                    pageIndex = 1;
                    doRequest();
                }
            });

            //窗口消失后隐藏指示图并恢复文字颜色
            categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivAllcategory.setVisibility(View.GONE);
                    tvAllcategory.setTextColor(Color.parseColor("#666666"));
                }
            });
            // This completes the first-tap path: showSelectionClassifyWindow requested the list
            // because the popup was null, and now that the popup exists the same call shows it.
            showSelectionClassifyWindow();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page number is sent with the current filters, and setCommodityList appends its
        // rows because pageIndex is no longer 1.
        pageIndex++;
        doRequest();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh keeps every filter and only resets the page.
        pageIndex = 1;
        doRequest();
    }

    @Override
    public void onTipClick(View view, int clickType) {
        // Tapping the error or empty tip retries with the current filters and page number.
        if (clickType == TipsHelper.TIP_ERROR || clickType == TipsHelper.TIP_EMPTY) {
            mTipsHelper.showLoading(true);
            doRequest();
        }
    }

    /**
     * 点击事件统一处理
     *
     * @param view
     */
    @OnClick({R.id.iv_back, R.id.tv_filtrate, R.id.ll_allcategory, R.id.ll_rank, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:      //返回
                finishAnimation();
                break;
            case R.id.tv_filtrate:      //筛选
                // The option labels are set before each show, and their order matches the indices
                // dialogOnClick handles, from 0 for today through 4 for cumulative.
                filtrateDialog.setFirstOption("今日");
                filtrateDialog.setSecondOption("近7日");
                filtrateDialog.setThirdOption("近30日");
                filtrateDialog.setFourthOption("月度数据");
                filtrateDialog.setFifthOption("累计数据");
                filtrateDialog.show();
                break;
            case R.id.ll_allcategory://分类
                // Tapping the category bar or the sort bar toggles its popup: it closes the popup
                // if open, and otherwise opens it, which also closes the other popup.
                if (categoryPopup != null && categoryPopup.isShowing()) {
                    categoryPopup.dismiss();
                } else {
                    showSelectionClassifyWindow();
                }
                break;
            case R.id.ll_rank:      //排序
                if (sortPopup != null && sortPopup.isShowing()) {
                    sortPopup.dismiss();
                } else {
                    showSortPopup();
                }
                break;
            case R.id.rl_search://搜索
                // The search screen receives the current filters, with the month only when
                // dateType is 6 (an empty string otherwise) and the category level converted to a
                // string.
                StoreSearchActivity.startSearchActivity(this,
                        dateType,
                        dateType == 6 ? specificTime : "",
                        orderBy,
                        sort,
                        String.valueOf(categoryLevel),
                        categoryId);
                break;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show("加载中", 0);
    }

    public void showSelectionClassifyWindow() {
        // Without a popup this only starts the category request; the popup opens later, once
        // getCategoryListSuccess builds it.
        if (categoryPopup == null) {
            getPresenter().loadCategoryList();
        } else {
            if (sortPopup != null && sortPopup.isShowing()) {
                sortPopup.dismiss();
            }
            ivAllcategory.setVisibility(View.VISIBLE);
            tvAllcategory.setTextColor(Color.parseColor("#5D6AFE"));
            // The popup is reset to its root categories each time before it drops below the
            // category bar.
            categoryPopup.showRootCategories("2");
            categoryPopup.showAsDropDown(llAllcategory);
        }
    }

    @Override
    protected StoreGoodsManageView createMvpView() {
        // The view handed to the presenter is this activity, unless a subclass overrides
        // getStoreView.
        return getStoreView();
    }

    protected StoreGoodsManageView getStoreView() {
        return this;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_storegoodsmanage;
    }
}
