/*
 * Shows a ranked, paged list of goods that the user can narrow by channel tab, period, month,
 * category, sort order, role and search keyword. init wires every control and then calls
 * autoRefresh, which reaches onRefresh, then refreshList, then doRequest; doRequest sends the
 * current values of the filter fields to GoodsManagePresenter.loadCommodityList. The presenter
 * answers through setCommodityList or error. Each selector changes its own fields and then calls
 * refreshList, so the list reloads from page 1. The category, sort and role popups are built once
 * on first use; the category and role popups are only built after the presenter returns their
 * data.
 */
package app.elsator.ui.channel.goodsmanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.Category;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.SortTypeBean;
import app.elsator.bean.TotalCategory;
import app.elsator.ui.platform.goods_details.PlatformC2MGoodsDetailsActivity;
import app.elsator.ui.platform.goods_details.PlatformO2OGoodsDetailsActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.DensityUtil;
import app.elsator.view.FilterDialog;
import app.elsator.view.RecycleViewDivider;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.window.CategoryPopup;
import app.elsator.view.window.RoleListPopup;
import app.elsator.view.window.SortTypePopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:商品管理
 */
public class GoodsAnalyseActivity extends BaseMvpActivity<GoodsManageView, GoodsManagePresenter> implements GoodsManageView,
        FilterDialog.FilterDialogListener, OnRefreshLoadMoreListener {
    /**
     * Intent extra key set by startGoodsAnalyseActivity. init only checks whether the value is
     * empty: if so, the title becomes a role selector; otherwise the title is disabled.
     */
    public static final String LOGINNAME = "loginname";
    /**
     * Assigned in init before any tab, item or refresh callback can fire, so those callbacks can
     * use it without a null check.
     */
    private GoodsRankingListAdapter adapter;
    //排序弹窗
    private SortTypePopup sortWindow;
    //列表过滤弹窗
    private FilterDialog filterDialog;
    /**
     * Starts at 1, which is the 近7日 option. It is sent to loadCommodityList as a string and also
     * passed to the detail screens on item click. Only the month picker sets it to 6.
     */
    private int filterType = 1;//今日，近7日，近30日，月度数据，累计数据，分别对应0，1，3，6，-1
    /**
     * Stays set after the user switches to another period. doRequest sends it only while
     * filterType is 6, but item clicks always pass it to the detail screens.
     */
    private String filterDate = "";//月度数据的年月，格式如2019-01
    //分类弹窗
    private CategoryPopup categoryWindow;
    /**
     * Together with categoryLevel 1, the value "0" is the 全部分类 state that onTabSelected restores.
     */
    private String categoryId = "0";
    private int categoryLevel = 1;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.iv_back)
    ImageButton iv_back;
    @BindView(R.id.tv_filtrate)
    TextView tv_filtrate;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.iv_classify)
    ImageView ivClassify;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ib_clear)
    ImageButton ibClear;
    /**
     * Holds the tag of the selected tab. The tags are "2" for O2O and "1" for C2M, and the default
     * matches the O2O tab, which is selected first.
     */
    private String channelType = "2";//分类弹窗和tablayout共用                1=C2M   2=O2O
    private String orderType = "1";//排序           1=销量，2=销售额，3=库存数，4=动销率
    private String orderTypeIndex = "2";//排序2降序，1升序
    /**
     * One-based page number. doRequest passes pageIndex == 1 as the refresh flag, which makes
     * setCommodityList replace the rows instead of appending them.
     */
    private int pageIndex = 1;
    private String keyword = "";
    /**
     * "0" matches the id of the synthetic 全部 entry that getRoleListSuccess puts at the front of
     * the role list.
     */
    private String roleId = "0";
    private RoleListPopup roleWindow;
    /**
     * Tells getRoleListSuccess who asked for the roles. When true (the load started in init), the
     * list is only cached. When false (the load started from a title tap), the popup is toggled.
     */
    private boolean roleListLoadedOnInit = true;
    /**
     * Null until a non-empty role response arrives. When set, it starts with the 全部 entry.
     */
    private List<RoleListEntity> roleList;


    @Override
    protected GoodsManagePresenter createPresenter() {
        return new GoodsManagePresenter();
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_goodsanalyse;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    public static void startGoodsAnalyseActivity(Context context, String loginname) {
        Intent starter = new Intent(context, GoodsAnalyseActivity.class);
        starter.putExtra(LOGINNAME, loginname);
        context.startActivity(starter);
    }

    /**
     * Tips overlay srlRefresh. The empty and error tips route taps to onTipClick, and the loading
     * tip is disabled here.
     */
    @Override
    protected TipsHelper2 createTipsHelper() {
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
    public void init() {
        ImmersionBar.with(this).init();
        // 状态栏占位控件的高度设为状态栏高度
        statusBarView.getLayoutParams().height = getStatusBarHeight();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing or empty login name turns the title into a role picker: a down arrow is
            // drawn and roles are preloaded with the init flag, so the result is only stored.
            // Otherwise the title is disabled and cannot open the role popup.
            if (intent.getStringExtra(LOGINNAME) == null || TextUtils.isEmpty(intent.getStringExtra(LOGINNAME))) {
                updateTitleArrow(false);
                roleListLoadedOnInit = true;
                getPresenter().loadRoleList();
            } else {
                tv_title.setEnabled(false);
            }
        }
        filterDialog = new FilterDialog(this);
        filterDialog.setListener(this);

        // Tabs are added before the listener is set, so creating them starts no request; the first
        // load comes from autoRefresh at the end of init.
        TabLayout.Tab tab1 = tab_layout.newTab().setText("O2O");
        tab1.setTag("2");
        tab1.select();
        tab_layout.addTab(tab1);
        TabLayout.Tab tab2 = tab_layout.newTab().setText("C2M");
        tab2.setTag("1");
        tab_layout.addTab(tab2);
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A channel change resets the category to all categories, because the category
                // popup shows root categories for the current channel. The list then reloads from
                // page 1.
                channelType = (String) tab.getTag();
                categoryId = "0";
                categoryLevel = 1;
                tvClassify.setText("全部分类");
                adapter.setShowTurnoverRate(channelType == ("2"));
                refreshList();
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search runs on the IME send action or on an Enter key event. The trimmed text
                // becomes the applied keyword, and the cancel button shows only while that keyword
                // is non-empty. Returning false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    keyword = etSearch.getText().toString().trim();
                    tvCancel.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
                    hideSoftInput(etSearch);
                    refreshList();
                }

                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button follows the typed text, not the applied keyword. Tapping it
                // (ib_clear) only empties the field and does not reload.
                ibClear.setVisibility(TextUtils.isEmpty(etSearch.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });

        // Starts with no data. setCommodityList fills or extends it.
        adapter = new GoodsRankingListAdapter(this, null);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, Color.parseColor("#e0e0e0")));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击item跳转至商品详情页
                GoodsManageBeanNew goodsBean = (GoodsManageBeanNew) GoodsAnalyseActivity.this.adapter.getData().get(position);
                if ("O2O".equals(goodsBean.getCommodityType())) {
                    // The commodity type picks the detail screen. The current period and month go
                    // with it, so the detail matches the list; only the O2O screen also gets the
                    // stock. Items of any other type do nothing.
                    PlatformO2OGoodsDetailsActivity.goPlatformO2OGoodsDetailsActivity(GoodsAnalyseActivity.this, true,
                            goodsBean.getCommodityId(), filterType + "", filterDate, goodsBean.getChannelId(), goodsBean.getChannelName(), goodsBean.getStock());
                } else if ("C2M".equals(goodsBean.getCommodityType())) {
                    PlatformC2MGoodsDetailsActivity.goPlatformC2MGoodsDetailsActivity(GoodsAnalyseActivity.this, false,
                            goodsBean.getCommodityId(), filterType + "", filterDate, goodsBean.getChannelId(), goodsBean.getChannelName());
                }
            }
        });

        // The layout also has a separate load-more listener set to this activity, so both refresh
        // and load-more call onRefresh and onLoadMore here.
        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        //默认关闭上拉加载，数据满一页时再开启
        srlRefresh.setEnableLoadMore(false);
        // Fires onRefresh, which makes the first page request for the default filters.
        srlRefresh.autoRefresh();

    }

    private void updateTitleArrow(boolean arrowUp) {
        // Chooses the up or down arrow icon and draws it at the right of the title with a 3dp gap.
        Drawable drawable = arrowUp ? getResources().getDrawable(R.drawable.ic_up_fill)
                : getResources().getDrawable(R.drawable.ic_down_fill);
        tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tv_title.setCompoundDrawablePadding(DensityUtil.dp2px(3.0F));
    }


    @OnClick({R.id.iv_back, R.id.ll_sort, R.id.ll_classify, R.id.tv_filtrate, R.id.ib_clear, R.id.tv_cancel, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // Roles are still missing when the init load failed or returned nothing. The tap
                // then reloads them with the flag cleared, so the answer opens the popup. With
                // roles cached, rapid repeat taps are ignored.
                List<RoleListEntity> roleList = this.roleList;
                if (roleList == null || roleList.size() == 0) {
                    roleListLoadedOnInit = false;
                    getPresenter().loadRoleList();
                } else {
                    if (fastClickAvoider != null && !fastClickAvoider.isRapidClick()) {
                        showRoleWindow();
                    }
                }
                break;
            case R.id.tv_cancel:
                // Clears both the typed text and the applied keyword, then reloads. This differs
                // from ib_clear, which only clears the text.
                etSearch.setText("");
                keyword = "";
                tvCancel.setVisibility(View.GONE);
                hideSoftInput(etSearch);
                refreshList();
                break;
            case R.id.ib_clear:
                etSearch.setText("");
                break;
            case R.id.tv_filtrate:
                // The options are set on every open, in the order whose indexes 0 to 4
                // dialogOnClick maps to period values.
                filterDialog.setFirstOption("今日");
                filterDialog.setSecondOption("近7日");
                filterDialog.setThirdOption("近30日");
                filterDialog.setFourthOption("月度数据");
                filterDialog.setFifthOption("累计数据");
                filterDialog.show();
                break;
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.ll_classify:
                // A tap while the popup is open closes it instead of reopening it. The sort case
                // below works the same way.
                if (categoryWindow != null && categoryWindow.isShowing()) {
                    categoryWindow.dismiss();
                    return;
                }
                showSelectionClassifyWindow();
                break;
            case R.id.ll_sort:
                if (sortWindow != null && sortWindow.isShowing()) {
                    sortWindow.dismiss();
                    return;
                }
                showSortWindow();
                break;
        }
    }

    /**
     * Returns true only if it closed an open popup. getRoleListSuccess uses this so a repeat title
     * tap acts as a toggle.
     */
    private boolean dismissRoleWindow() {
        if (roleWindow != null && roleWindow.isShowing()) {
            roleWindow.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshList();
    }

    private void refreshList() {
        // Scrolls back to the top so the user sees the fresh first page that replaces the rows.
        if (rvList != null) {
            rvList.scrollToPosition(0);
        }
        pageIndex = 1;
        doRequest();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before requesting, so doRequest sends the next page and a false
        // refresh flag.
        pageIndex += 1;
        doRequest();
    }

    @Override
    public void onTipClick(View view, int tipType) {
        // Retries with the current pageIndex; the page is not reset to 1.
        switch (tipType) {
            case TipsHelper.TIP_ERROR:
            case TipsHelper.TIP_EMPTY:
                doRequest();
                break;
        }
    }

    @Override
    public void dialogOnClick(int i, FilterDialog dialog) {
        // Index to filterType: 0 gives 0, 1 gives 1, 2 gives 3, 3 opens the month picker, and any
        // other index gives -1. Choosing the month option changes nothing until the picker is
        // confirmed, so cancelling keeps the previous period. The filter dialog closes in every
        // case.
        if (i == 0) {
            filterType = 0;
            tv_filtrate.setText("今日");
            refreshList();
        } else if (i == 1) {
            filterType = 1;
            tv_filtrate.setText("近7日");
            refreshList();
        } else if (i == 2) {
            filterType = 3;
            tv_filtrate.setText("近30日");
            refreshList();
        } else if (i == 3) {
            showMonthPicker();
        } else {
            filterType = -1;
            tv_filtrate.setText("累计数据");
            refreshList();
        }
        dialog.dismiss();
    }

    /**
     * 请求数据接口
     */
    public void doRequest() {
        // Earlier requests are cancelled on every call, including each load-more page.
        getPresenter().clearDisposables();
        //获取列表
        getPresenter().loadCommodityList(pageIndex == 1, channelType, filterType + "", filterType == 6 ? filterDate : "",
                orderType, orderTypeIndex, categoryId, categoryLevel, pageIndex + "", roleId, keyword);
    }

    @Override
    protected GoodsManageView createMvpView() {
        // Returns this activity as the view, so presenter callbacks land in the methods below.
        return asView();
    }

    protected GoodsManageView asView() {
        return this;
    }

    @Override
    public void showLoading() {
        loadingDialog.show("加载中", 0);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void setCommodityList(boolean isRefreshing, List<GoodsManageBeanNew> result) {
        // Finishes both the refresh header and the load-more footer, since either one may have
        // started the request.
        mTipsHelper.hideLoading();
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        if (isRefreshing) {
            // Only a refresh decides between the empty tip and the content. An empty later page
            // keeps the existing rows and shows no tip.
            if (result == null || result.size() == 0) {
                mTipsHelper.showEmpty();
            } else {
                mTipsHelper.showContent();
            }
            if (result != null && result.size() > 0) {
                // Marks the first three rows of a fresh first page as positions 1, 2 and 3. A list
                // of 2 items gets only positions 1 and 2.
                result.get(0).setPosition(1);
            }
            if (result != null && result.size() > 1) {
                result.get(1).setPosition(2);
            }
            if (result != null && result.size() > 2) {
                result.get(2).setPosition(3);
            }
            adapter.setNewData(result);
        } else {
            if (result != null && result.size() != 0) {
                adapter.addData(result);
            }
        }
        // Load-more stays on only when the page returned exactly 10 items. For example, 10 items
        // keep it on, while 7 items, 0 items or null turn it off.
        srlRefresh.setEnableLoadMore(result != null && result.size() == 10);
    }

    @Override
    public void error(int errorDesc, boolean isLoadMore, String msg) {
        //列表请求失败
        if (errorDesc == 2) {
            if (isLoadMore) {
                srlRefresh.finishRefresh();
            } else {
                srlRefresh.finishLoadMore();
            }
            mTipsHelper.showError(isLoadMore, "网络异常");
            // A failed later page shows no tip and keeps the rows, so it is asked for again next time.
            if (!isLoadMore) {
                pageIndex--;
            }
        }
        hideLoading();
    }


    /**
     * 弹窗分类
     */
    public void showSelectionClassifyWindow() {
        // The first tap asks the presenter for categories using the current roleId, and
        // getCategoryListSuccess then builds the window and calls back here. Later taps reuse the
        // cached window, so a later role change does not reload the categories.
        if (categoryWindow == null) {
            getPresenter().loadCategoryList(roleId);
        } else {
            ivClassify.setImageResource(R.drawable.btn_arrow_up);
            categoryWindow.showRootCategories(channelType);
            categoryWindow.showAsDropDown(llClassify);
        }
    }

    public void initClassifyWindow(List<Category> categoryList) {
        if (categoryWindow == null) {
            // On a null list the window stays null, so the next category tap repeats the request.
            if (categoryList != null) {
                categoryWindow = new CategoryPopup(this);
                categoryWindow.classifyCategories(categoryList);
                categoryWindow.setListener(new CategoryPopup.OnCategorySelectListener() {
                    @Override
                    public void onCategorySelect(Category category) {
                        // Stores the chosen category id and level, shows its name and reloads from
                        // page 1.
                        categoryId = category.getCategoryId();
                        categoryLevel = category.getCategoryLevel();
                        if (rvList != null) {
                            rvList.scrollToPosition(0);
                        }
                        tvClassify.setText(category.getCategoryName());
                        refreshList();
                    }
                });
                // Puts the arrow back to down however the popup is closed.
                // showSelectionClassifyWindow sets it up when the popup opens.
                categoryWindow.setOnDismissListener(() -> ivClassify.setImageResource(R.drawable.btn_arrow_down));
                showSelectionClassifyWindow();
            }
        }
    }

    /**
     * 排序弹窗
     */
    private void showSortWindow() {
        if (sortWindow == null) {
            // Built once. Each entry carries a label, an orderType (1 to 4) and an orderTypeIndex,
            // where 2 is descending and 1 is ascending.
            sortWindow = new SortTypePopup(this);
            List<SortTypeBean> datas = new ArrayList<>();
            datas.add(new SortTypeBean("销量由高到低", "1", "2"));
            datas.add(new SortTypeBean("销量由低到高", "1", "1"));
            datas.add(new SortTypeBean("销售额由高到低", "2", "2"));
            datas.add(new SortTypeBean("销售额由低到高", "2", "1"));
            datas.add(new SortTypeBean("库存数由高到低", "3", "2"));
            datas.add(new SortTypeBean("库存数由低到高", "3", "1"));
            datas.add(new SortTypeBean("动销率由高到低", "4", "2"));
            datas.add(new SortTypeBean("动销率由低到高", "4", "1"));
            sortWindow.setData(datas);
            sortWindow.setListener(new SortTypePopup.OnSortTypeSelectListener() {
                @Override
                public void onSortSelect(SortTypeBean bean) {
                    Log.e(TAG, "onTypeSelected:" + bean.getName() +
                            " OrderType:" + bean.getOrderType() +
                            " OrderTypeIndex:" + bean.getOrderTypeIndex());
                    // C2M渠道不处理动销率排序
                    if (bean.getOrderType().equals("4") && channelType.equals("1")) {
                        return;
                    }
                    // Both order values are replaced together, so the field and the direction
                    // always come from the same entry.
                    orderType = bean.getOrderType();
                    orderTypeIndex = bean.getOrderTypeIndex();
                    refreshList();
                }
            });
            sortWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivSort.setImageResource(R.drawable.btn_arrow_down);
                }
            });
        }
        // The arrow points up while the popup is shown, and the dismiss listener turns it back
        // down.
        ivSort.setImageResource(R.drawable.btn_arrow_up);
        sortWindow.showAsDropDown(llSort);
    }

    /**
     * 月份筛选器
     */
    private void showMonthPicker() {
        int dialogTheme = R.style.FullScreenDialog;
        int patchFlag = 2017;
        // Opens with the current month preselected. Cancelling only closes the picker, so
        // filterType and filterDate keep their earlier values.
        MonthPickerDialog dialog = new MonthPickerDialog(this,
                dialogTheme, true, patchFlag, DateUtil.getCurrentMonth());

        dialog.setStartYear(2017);
        dialog.setStartMonth(8);
        dialog.setTitleText("选择月份");
        dialog.setTitleColor(Color.parseColor("#5D6AFE"));
        dialog.setSelectedMonth(DateUtil.getCurrentMonth());
        dialog.setSelectedYear(DateUtil.getCurrentYear());
        dialog.setListener(new MonthPickerDialog.MonthPickerListener() {
            @Override
            public void onCancel(MonthPickerDialog dialog) {
                dialog.dismiss();

            }

            @Override
            public void onConfirm(String dataPickerResult, MonthPickerDialog dialog) {
                LogUtil.logErrorTag(TAG, "GetChannelStoreAnalysis 当前选择年月=" + dialog.getSelectedYear() + "年" + dialog.getSelectedMonth() + "月");
                String year = dialog.getSelectedYear();
                String month = dialog.getSelectedMonth();
                // Pads months below 10 with a zero, so month "3" becomes "03" and filterDate
                // becomes year-03.
                if (NumberUtils.toInt(month) < 10) {
                    month = "0" + month;
                }
                // Setting 6 makes doRequest send filterDate. The label shows the chosen year and
                // month in place of an option name.
                filterType = 6;
                filterDate = year + "-" + month;
                tv_filtrate.setText(filterDate);
                refreshList();
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        // Shows the picker as a full-width sheet at the bottom of the screen with no decor
        // padding.
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
    }

    private void showRoleWindow() {
        // The popup is built once and gets the role list as it is at that moment. A later reload
        // replaces roleList but is not passed to an existing popup.
        if (roleWindow == null) {
            roleWindow = new RoleListPopup(this);
            roleWindow.setListener(new RoleListPopup.OnRoleSelectListener() {
                @Override
                public void onSelect(RoleListEntity role) {
                    // Stores the role id, shows its name in the title and reloads from page 1. An
                    // existing category window is not rebuilt for the new role.
                    roleId = role.getId();
                    tv_title.setText(role.getName());
                    refreshList();
                }
            });
            roleWindow.setRoles(roleList);
        }
        roleWindow.showAsDropDown(tv_title);
    }

    @Override
    public void getCategoryListSuccess(List<Category> result) {
        initClassifyWindow(result);
    }

    /**
     * This screen does not use this view callback, so it does nothing here.
     */
    @Override
    public void setCategoryList(TotalCategory data, Category categorie) {

    }

    @Override
    public void getRoleListSuccess(List<RoleListEntity> roles) {
        // A null or empty answer is ignored, so roleList stays null and the next title tap
        // requests the roles again.
        if (roles == null || roles.size() == 0) {
            return;
        }
        // Puts a selected 全部 entry with id "0" at the front of the list, matching the default
        // roleId. The list passed in is changed in place.
        RoleListEntity entity = new RoleListEntity();
        entity.setSelected(true);
        entity.setName("全部");
        entity.setId("0");
        roles.add(0, entity);
        roleList = roles;
        // For a load started by a title tap, an open popup is closed; otherwise the popup is
        // shown.
        if (!roleListLoadedOnInit) {
            if (dismissRoleWindow()) {
                return;
            }
            showRoleWindow();
        }
    }

}
