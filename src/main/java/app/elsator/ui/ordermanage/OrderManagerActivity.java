/*
 * Shows a seller's orders in a paged, pull-to-refresh list, filtered by an order-state tab, a time
 * range, an optional channel or customer from the launching intent, and an optional keyword. Every
 * filter change writes a shared field (stateIndex, filterType, timeFilter, keyword, searchType)
 * and calls reloadList, which resets to page 1 and passes those fields to the presenter through
 * doRequest. The presenter answers through getOrderListSuccess or getSearchOrderListSuccess, which
 * replace the rows on page 1 and append them otherwise, or through error. Tapping a row opens an
 * order, return or refund detail screen, chosen by the current state tab.
 */
package app.elsator.ui.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.BasePageResult;
import app.elsator.bean.OrderListEntity;
import app.elsator.bean.TextStringBean;
import app.elsator.ui.ordermanage.detail.OrderDetailActivity;
import app.elsator.ui.ordermanage.detail.RefundGoodsOrderDetailActivity;
import app.elsator.ui.ordermanage.detail.RefundOrderDetailActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.view.DecorationFooter;
import app.elsator.view.DrawableTextView;
import app.elsator.view.FilterDialog;
import app.elsator.view.MyChartPageTitleView;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.picker.builder.TimePickerBuilder;
import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectChangeListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
import app.elsator.view.pickerview.view.TimePickerView;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.window.TextListPopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Serves as its own MVP view, filter dialog listener and refresh listener, so every callback reads
 * and writes the same filter and paging fields below.
 */
public class OrderManagerActivity extends BaseMvpActivity<OrderListView2, OrderSearchPresenter> implements OrderListView2, FilterDialog.FilterDialogListener, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题（渠道名字）

    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.tv_searchType)
    DrawableTextView tvSearchType;
    @BindView(R.id.mi_state)
    MagicIndicator miState;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ib_clear)
    ImageButton ibClear;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private FilterDialog filterDialog;
    private TimePickerView timePicker;
    private TextListPopup searchTypePopup;

    /**
     * A tab's position becomes stateIndex, and the row-click switch relies on positions 3 and 4
     * being the return and refund tabs.
     */
    private String[] stateNames = {"全部", "待发货", "已发货", "退货单", "退款单"};
    private OrderListAdapter orderAdapter;
    private String customerId, channelName, channelId;//顾客id；渠道名；渠道ID

    /**
     * Values 0, 1 and 3 come from dialogOnClick, 6 from the month picker and 8 from init when a
     * specific time was passed; the value goes to the presenter unchanged.
     */
    private int filterType = 1; //0 今日 1 近7日 3 近30日 6 月度数据 8 特定时间
    /**
     * The page number starts at 1. onLoadMore raises it before requesting, reloadList resets it,
     * and error lowers it again when a later page fails.
     */
    private int pageIndex = 1;
    private int stateIndex = 0;//订单状态下标
    private String timeFilter = "";//筛选时间
    private String keyword = "";//关键字
    private int searchType = 0;//搜索类型 0 商品名称 1 订单号
    /**
     * This flag is set only in init, when the channel name, channel id and time all arrived
     * non-empty. It makes the time label open the year picker instead of the filter dialog.
     */
    private boolean hasSpecificTime = false;


    /**
     * Reads the launch extras before the list is built, so the first autoRefresh request already
     * carries the channel and time filters.
     */
    @Override
    public void init() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusBarDarkText();

        Intent intent = getIntent();
        if (intent != null) {
            customerId = intent.getStringExtra("customerId");
            channelName = intent.getStringExtra("channelName");
            channelId = intent.getStringExtra("channelId");
            // A missing extra gives null here and replaces the empty default; the check below
            // treats null and empty alike.
            timeFilter = intent.getStringExtra("specificTime");
            // 如果有渠道名字 跟渠道ID 跟 时间 
            if (!TextUtils.isEmpty(channelName) && !TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(timeFilter)) {
                // 设置渠道名字
                tvTitle.setText(channelName);
                // 设置时间 
                tvFiltrate.setText(timeFilter);
                // 是否包含指定时间 
                hasSpecificTime = true;
                // 过滤器类型 
                filterType = 8;
            }
        }

        filterDialog = new FilterDialog(this);
        filterDialog.setListener(this);

        srlRefresh.setOnRefreshLoadMoreListener(this);//刷新监听
        // Load more stays off until a success callback sees a full page of 10 rows.
        srlRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        srlRefresh.setRefreshFooter(new DecorationFooter(this));//设置一个Footer

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the send action or an Enter key event; returning false leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //点击搜索的时候隐藏软键盘
                    keyword = etSearch.getText().toString().trim();
                    // The cancel button shows only while a non-empty keyword is active, since that
                    // is the state it clears.
                    tvCancel.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
                    hideSoftInput(etSearch);
                    reloadList();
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
                // The clear button follows the typed text only; emptying the field does not reset
                // keyword or reload the list.
                ibClear.setVisibility(TextUtils.isEmpty(etSearch.getText().toString().trim())
                        ? View.GONE : View.VISIBLE);
            }
        });

        initStateTabs();//订单状态选项卡

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        orderAdapter = new OrderListAdapter(this, null);
        rvList.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by position in the adapter's current data, which the last
                // success callback set.
                OrderListEntity.OrderListBean orderListBean = orderAdapter.getData().get(position);
                // The detail screen depends on the tab at click time: tabs 0 to 2 open the order
                // detail by order id, tab 3 the return detail and tab 4 the refund detail, both by
                // the back-order id. Any other index does nothing.
                switch (stateIndex) {
                    case 0:
                    case 1:
                    case 2:
                        //订单
                        OrderDetailActivity.startNewOrderDetail(OrderManagerActivity.this, String.valueOf(orderListBean.getOrderId()));
                        break;
                    case 3:
                        //退货单
                        Intent returnIntent = new Intent();
                        returnIntent.setClass(OrderManagerActivity.this, RefundGoodsOrderDetailActivity.class);
                        returnIntent.putExtra("GOODS_ID", orderListBean.getOrderBackId());
                        startActivity(returnIntent);
                        break;
                    case 4:
                        //退款单
                        Intent refundIntent = new Intent();
                        refundIntent.setClass(OrderManagerActivity.this, RefundOrderDetailActivity.class);
                        refundIntent.putExtra("MONEY_ID", orderListBean.getOrderBackId());
                        startActivity(refundIntent);
                        break;
                }

            }
        });
        // Starts the refresh, which calls onRefresh and so performs the first page-1 request.
        srlRefresh.autoRefresh();//请求加载数据
    }

    /**
     * 刷新列表
     */
    private void reloadList() {
        if (rvList != null) {
            rvList.scrollToPosition(0);
        }
        pageIndex = 1;
        showLoading();
        doRequest();
    }

    /**
     * 年份选择器
     */
    private void showTimePicker() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 1, 1);
        TimePickerBuilder pb = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e(TAG, "onTimeSelect:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                timeFilter = DateUtil.formatDate(date, "yyyy");
                tvFiltrate.setText(timeFilter);
                reloadList();
            }
        });
        pb.setContentTextSize(18);
        pb.setType(new boolean[]{true, false, false, false, false, false});
        pb.setLabel("年", "月", "日", "时", "分", "秒");
        pb.setLineSpacingMultiplier(2.0f);
        pb.setTextXOffset(0, 0, 0, 0, 0, 0);
        pb.setCenterLabel(true);
        pb.setDividerColor(0xFF24AD9D);
        pb.setBgColor(0);
        pb.setDate(selectedDate);
        pb.setRangeDate(startDate, selectedDate);
        // The custom layout has its own confirm button, which calls returnData and then dismiss on
        // timePicker. The field is assigned only after build, but the click cannot come before
        // that.
        pb.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }
        });
        pb.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        });
        timePicker = pb.build();
    }

    /**
     * 初始化订单状态标签
     */
    private void initStateTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return stateNames == null ? 0 : stateNames.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(DensityUtil.dp2px(36.0f));
                indicator.setColors(Color.parseColor("#5F6CFE"));
                indicator.setRoundRadius(3);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyChartPageTitleView numberTitle = new MyChartPageTitleView(context);
                numberTitle.setNormalColor(Color.parseColor("#333333"));
                numberTitle.setSelectedColor(Color.parseColor("#5F6CFE"));
                numberTitle.setTextSize(15f);
                // index is always within stateNames because getCount returns its length.
                numberTitle.setText(stateNames[index]);
                numberTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        miState.onPageSelected(index);
                        miState.onPageScrolled(index, 0, 0);

                        stateIndex = index;
                        reloadList();
                    }
                });
                return numberTitle;
            }
        });
        miState.setNavigator(commonNavigator);
        // Marks tab 0 as selected at start, which matches the default stateIndex of 0.
        miState.onPageSelected(0);
        miState.onPageScrolled(0, 0, 0);
    }

    /**
     * 选择月份对话框
     */
    private void showMonthPicker() {
        MonthPickerDialog dialog = new MonthPickerDialog(this, R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentYear());
        dialog.setStartYear(2017);//最小年份
        dialog.setStartMonth(8);
        dialog.setTitleText("选择月份");
        dialog.setTitleColor(Color.parseColor("#5D6AFE"));
        dialog.setSelectedYear(DateUtil.getCurrentYear());//当前显示年
        dialog.setSelectedMonth(DateUtil.getCurrentMonth());//默认选中当前月
        dialog.setListener(new MonthPickerDialog.MonthPickerListener() {
            @Override
            public void onCancel(MonthPickerDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String date, MonthPickerDialog dialog) {
                LogUtil.logDebugTag(TAG, "GetChannelStoreAnalysis 当前选择年月=" + dialog.getSelectedYear() + "年" + dialog.getSelectedMonth() + "月");
                String selectYear = dialog.getSelectedYear();
                String selectMonth = dialog.getSelectedMonth();
                // Pads single-digit months to two digits: year "2024" with month "3" gives
                // "2024-03", and month "11" gives "2024-11".
                if (NumberUtils.toInt(selectMonth) < 10) {
                    selectMonth = "0" + selectMonth;
                }

                filterType = 6;
                timeFilter = selectYear + "-" + selectMonth;
                tvFiltrate.setText(timeFilter);
                reloadList();
                dialog.dismiss();
            }
        });
        // The window attributes are set before show, so the dialog opens at the bottom with full
        // width and its own animation.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);//设置窗口弹出动画
        window.setGravity(Gravity.BOTTOM);//设置对话框的位置
        window.getDecorView().setPadding(0, 0, 0, 0);//设置填充
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * 搜索类型下拉列表弹窗
     */
    private void showSearchTypePopup() {
        if (searchTypePopup == null) {
            searchTypePopup = new TextListPopup(this);
            List<TextStringBean> typeList = new ArrayList<>();
            typeList.add(new TextStringBean("商品名称", true));
            typeList.add(new TextStringBean("订单号", false));
            searchTypePopup.setData(typeList);
            searchTypePopup.setListener(new TextListPopup.OnTextSelectListener() {
                @Override
                public void onSelect(int index, TextStringBean dataBean) {
                    searchType = index;
                    tvSearchType.setText(dataBean.getText());
                    etSearch.setHint(searchType == 0 ? "输入商品名称" : "输入订单号");
                }
            });
        }
        // Shifts the dropdown left and down by the dp_5 dimension relative to the type label.
        searchTypePopup.showAsDropDown(tvSearchType, -(int) getResources().getDimension(R.dimen.dp_5), (int) getResources().getDimension(R.dimen.dp_5));
    }

    /**
     * 请求数据
     */
    private void doRequest() {
        getPresenter().clearDisposables();
        if (TextUtils.isEmpty(customerId) && TextUtils.isEmpty(keyword)) {
            getPresenter().loadOrderList(stateIndex, timeFilter, channelId, filterType, pageIndex);
        } else {
            getPresenter().searchOrderList(filterType, timeFilter, channelId, stateIndex, pageIndex, searchType == 0 ? keyword : "", searchType == 1 ? keyword : "", customerId);
        }
    }

    /**
     * Opens the screen for one channel and time, with type taken as the channel name.
     * Specific-time mode starts only if all three values are non-empty; see init.
     */
    public static void startOrderManagerActivity(Context context, String type, String channelId, String timeFilter) {
        Intent intent = new Intent(context, OrderManagerActivity.class);
        intent.putExtra("channelName", type);
        intent.putExtra("channelId", channelId);
        intent.putExtra("specificTime", timeFilter);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for one customer. A non-empty customerId sends every request through the
     * search call.
     */
    public static void startOrderManagerByCustomerId(Context context, String customerId) {
        Intent intent = new Intent(context, OrderManagerActivity.class);
        intent.putExtra("customerId", customerId);
        context.startActivity(intent);
    }

    @Override
    public void dialogOnClick(int itemId, FilterDialog dialog) {
        dialog.dismiss();
        switch (itemId) {
            case 0:
                filterType = 0;
                tvFiltrate.setText("今日");
                reloadList();
                break;
            case 1:
                filterType = 1;
                tvFiltrate.setText("近7日");
                reloadList();
                break;
            case 2:
                filterType = 3;
                tvFiltrate.setText("近30日");
                reloadList();
                break;
            case 3:
                showMonthPicker();
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_filtrate, R.id.tv_searchType, R.id.ib_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.tv_filtrate:
                // In specific-time mode the label opens the year picker, built on first use;
                // otherwise it opens the four-option filter dialog.
                if (this.hasSpecificTime) {
                    if (timePicker == null) {
                        //初始化时间选择器
                        showTimePicker();
                    }
                    timePicker.show();
                } else {
                    filterDialog.setFirstOption("今日");
                    filterDialog.setSecondOption("近7日");
                    filterDialog.setThirdOption("近30日");
                    filterDialog.setFourthOption("月度数据");
                    filterDialog.show();
                }
                break;
            case R.id.tv_searchType:
                showSearchTypePopup();
                break;
            // Clear empties only the field; the active keyword and the list stay until the next
            // search or cancel.
            case R.id.ib_clear:
                etSearch.setText("");
                break;
            // Cancel resets both the field and the keyword, then reloads the list without a
            // keyword.
            case R.id.tv_cancel:
                etSearch.setText("");
                keyword = "";
                tvCancel.setVisibility(View.GONE);
                hideSoftInput(etSearch);
                reloadList();
                break;
        }
    }

    @Override
    protected OrderSearchPresenter createPresenter() {
        return new OrderSearchPresenter();
    }

    @Override
    protected OrderListView2 createMvpView() {
        return getOrderView();
    }

    /**
     * Returns this activity as the MVP view that createMvpView hands to the base class.
     */
    protected OrderListView2 getOrderView() {
        return OrderManagerActivity.this;
    }

    @Override
    public void getOrderListSuccess(OrderListEntity myOrders, int sortType) {
        mTipsHelper.showContent();
        hideLoading();
        if (pageIndex == 1) {
            srlRefresh.finishRefresh();
            if (myOrders == null || myOrders.getOrderList() == null || myOrders.getOrderList().size() == 0) {
                mTipsHelper.showEmpty();
                orderAdapter.setNewData(null);
            } else {
                mTipsHelper.showContent();
                orderAdapter.setNewData(myOrders.getOrderList());
            }
        } else {
            if (myOrders != null && myOrders.getOrderList() != null) {
                orderAdapter.addData(myOrders.getOrderList());
            }
            srlRefresh.finishLoadMore();
        }
        orderAdapter.setSortType(sortType);
        srlRefresh.setEnableLoadMore(myOrders != null && myOrders.getOrderList() != null && myOrders.getOrderList().size() == 10);
    }

    @Override
    public void getSearchOrderListSuccess(int pageIndex, BasePageResult<OrderListEntity.OrderListBean> searchMyOrdersBack, int sortType) {
        hideLoading();
        mTipsHelper.showContent();
        if (pageIndex == 1) {
            srlRefresh.finishRefresh();
            orderAdapter.setNewData(searchMyOrdersBack.getList());
            if (searchMyOrdersBack.getList() == null || searchMyOrdersBack.getList().size() == 0) {
                mTipsHelper.showEmpty();
            } else {
                mTipsHelper.showContent();
            }
        } else {
            srlRefresh.finishLoadMore();
            if (searchMyOrdersBack.getList() != null) {
                orderAdapter.addData(searchMyOrdersBack.getList());
            }
        }
        orderAdapter.setSortType(sortType);
        srlRefresh.setEnableLoadMore(searchMyOrdersBack.getList() != null && searchMyOrdersBack.getList().size() == 10);
    }


    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(srlRefresh);
        builder.setOnTipClickListener(this);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setLoadingEnabled(true);
        builder.setEmptyEnabled(true);
        builder.setErrorEnabled(false);
        return builder.build(this);
    }

    @Override
    public void error(int requestType, boolean firstPage, String msg) {
        // A failed later page shows no tip and keeps the rows, so it is asked for again next time.
        if (!firstPage) {
            pageIndex--;
        }
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        mTipsHelper.showError(firstPage, msg);
        hideLoading();
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_orders;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        doRequest();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        reloadList();
    }

    @Override
    public void onTipClick(View view, int tipType) {
        // Only tip types 2 and 3 retry, with the current page and filters.
        if (tipType == TipsHelper.TIP_ERROR || tipType == TipsHelper.TIP_EMPTY) {
            showLoading();
            doRequest();
        }
    }
}
