/*
 * Searches orders by order number or product name within a date filter, a sales channel and a
 * store handed over by the launching screen. Pressing send or Enter, pulling to refresh, picking a
 * filter option or confirming a month each set pageIndex to 1 and go through doRequest. doRequest
 * passes the query and the shared filter fields to OrderSearchPresenter. Results come back through
 * getOrderListSuccess, and failures come back through error. Load more is switched on only after a
 * page of exactly 10 rows arrives, and each load-more then asks for the next page.
 */
package app.elsator.ui.ordermanage.ordersearch;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpRefreshActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.OrderListEntity;
import app.elsator.ui.ordermanage.OrderListAdapter;
import app.elsator.ui.ordermanage.detail.OrderDetailActivity;
import app.elsator.utils.ToastUtils;
import app.elsator.view.FilterDialog;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.picker.builder.TimePickerBuilder;
import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectChangeListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
import app.elsator.view.pickerview.view.TimePickerView;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 订单检索页
 */
public class OrderSearchActivity extends BaseMvpRefreshActivity<OrderSearchView, OrderSearchPresenter>
        implements OrderSearchView, OnRefreshLoadMoreListener, FilterDialog.FilterDialogListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ib_clear)
    ImageButton ibClear;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * The value is sent to the presenter as it is. Filter dialog indices map onto it out of order
     * (option 2 gives 5, option 3 gives 3), and no option produces 2 or 4.
     */
    private int dateType;//时间筛选类型:0今日，1近7日，3近30日，5本月，6其它月份
    /**
     * Holds a "yyyy-MM" string once a month is confirmed in the picker. doRequest sends it only
     * while dateType is 6 and sends an empty string otherwise.
     */
    private String specificTime = "";//特定时间（dateType为6时有值）
    private String channelId = "";//销售渠道id
    private String storeId = "";//销售门店id
    private FilterDialog filterDialog;
    private OrderListAdapter orderAdapter;
    /**
     * One-based page sent with each request. Every new search resets it to 1, onLoadMore raises
     * it, and error lowers it again when a later page fails.
     */
    private int pageIndex;
    /**
     * Built lazily the first time the fifth filter option is chosen, then reused for later picks.
     */
    private TimePickerView timePicker;

    /**
     * Puts the caller's filter state into extras under the same four keys that init reads back.
     */
    public static void startOrderSearchActivity(Context context, int dateType, String specificTime, String channelId, String storeId) {
        Intent intent = new Intent(context, OrderSearchActivity.class);
        intent.putExtra("dateType", dateType);
        intent.putExtra("specificTime", specificTime);
        intent.putExtra("channelId", channelId);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_ordersearch;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    protected OrderSearchView getOrderSearchView() {
        return this;
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        // Tips are laid over the refresh layout, and their clicks come back to onTipClick. The
        // loading tip is disabled because showLoading uses the loading dialog instead.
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
    protected OrderSearchPresenter createPresenter() {
        return new OrderSearchPresenter();
    }

    @Override
    protected OrderSearchView createMvpView() {
        return getOrderSearchView();
    }

    @Override
    public void init() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusBarDarkText();
        Intent intent = getIntent();
        if (intent != null) {
            //只有类型为6时specificTime才有意义
            dateType = intent.getIntExtra("dateType", 5);
            specificTime = intent.getStringExtra("specificTime");
            channelId = intent.getStringExtra("channelId");
            storeId = intent.getStringExtra("storeId");
            // Any other dateType leaves the label as it is in the layout.
            switch (dateType) {
                case 0:
                    tvFiltrate.setText("今日");
                    break;
                case 1:
                    tvFiltrate.setText("近7日");
                    break;
                case 3:
                    tvFiltrate.setText("近30日");
                    break;
                case 5:
                    tvFiltrate.setText("本月");
                    break;
                case 6:
                    tvFiltrate.setText(specificTime);
                    break;
            }
        }
        // Load more stays off until getOrderListSuccess sees a full page of 10 rows.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnLoadMoreListener(this);
        srlRefresh.setOnRefreshListener(this);
        //筛选控件
        filterDialog = new FilterDialog(this);
        filterDialog.setListener(this);
        //搜索框点击搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME send action or to any event whose key code is Enter. Returning
                // false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //隐藏软键盘
                    hideSoftInput(etSearch);
                    //发送请求
                    pageIndex = 1;
                    if (rvList != null) {
                        // Jumps back to the top so the new first page is seen from its first row.
                        rvList.scrollToPosition(0);
                    }
                    doRequest();
                }
                return false;
            }
        });
        //搜索框展示X按钮
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed, so a box holding only spaces hides the clear button.
                ibClear.setVisibility(TextUtils.isEmpty(etSearch.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });
        //RecycleView
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with no data; rows arrive only through getOrderListSuccess.
        orderAdapter = new OrderListAdapter(this, null);
        rvList.setAdapter(orderAdapter);
        //订单列表项点击
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is cast to OrderListBean, and its order id, turned into a
                // string, opens the detail screen.
                OrderListEntity.OrderListBean item = (OrderListEntity.OrderListBean) adapter.getData().get(position);
                OrderDetailActivity.startNewOrderDetail(OrderSearchActivity.this, item.getOrderId() + "");
            }
        });
        //输入框获取焦点
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                etSearch.requestFocus();
            }
        }, 0);
    }

    @Override
    public void showLoading() {
        // doRequest calls this only for page 1; later pages rely on the load-more footer instead.
        loadingDialog.show("加载中", 0);
    }

    @Override
    public void hideLoading() {
        // Ends both pull gestures as well as the dialog. This runs from the presenter's
        // onComplete, from error and from getOrderListSuccess, so it can run more than once per
        // request.
        finishRefreshAndLoadMore(srlRefresh);
        loadingDialog.dismiss();
    }

    @Override
    public void error(int requestType, boolean firstPage, String msg) {
        hideLoading();
        // The presenter passes pageIndex == 1 as firstPage. A failed first page replaces the list
        // with the error tip, while a failed later page only toasts, keeps loaded rows and steps
        // pageIndex back so that page is asked for again.
        if (firstPage) {
            mTipsHelper.showError(true, "网络错误！");
            orderAdapter.setNewData(null);
        } else {
            pageIndex--;
            ToastUtils.showToast(this, msg);
        }
    }

    @Override
    public void onTipClick(View v, int tip) {
        // Retrying from the error or empty tip repeats the request with the current pageIndex.
        // After a first-page failure that value is still 1.
        super.onTipClick(v, tip);
        switch (tip) {
            case TipsHelper.TIP_ERROR:
            case TipsHelper.TIP_EMPTY:
                doRequest();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull to refresh always starts over at page 1 with the current query and filters.
        pageIndex = 1;
        doRequest();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page only advances when there is a query. With an empty box, doRequest just toasts
        // and ends the gesture, so pageIndex does not drift.
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            pageIndex++;
        }
        doRequest();
    }

    /**
     * 调用接口获取数据
     */
    private void doRequest() {
        //检查输入框内容
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            // The pull gestures are finished here because no response will arrive to finish them.
            ToastUtils.showToast(this, "请输入订单号/商品名称");
            finishRefreshAndLoadMore(srlRefresh);
            return;
        }
        //发送请求前清空任务
        getPresenter().clearDisposables();
        //开启加载
        if (pageIndex == 1) {
            showLoading();
        }
        // The trimmed query is sent as commodityName. specificTime is blanked unless a specific
        // month is selected.
        getPresenter().loadOrderList(channelId, storeId, dateType == 6 ? specificTime : "", dateType, pageIndex, etSearch.getText().toString().trim());
    }

    //获取订单列表成功
    @Override
    public void getOrderListSuccess(int pageIndex, List<OrderListEntity.OrderListBean> orderListBeans) {
        //关闭加载
        hideLoading();
        // The pageIndex used below is the parameter, which is the page the presenter requested; it
        // shadows the field.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        // Both tips are hidden first, so only the outcome of this response decides what is shown.
        mTipsHelper.hideEmpty();
        mTipsHelper.hideError();
        //重置刷新页面状态
        if (pageIndex == 1) {
            // Page 1 replaces the list. A null or empty result clears it and shows the empty tip.
            orderAdapter.setNewData(orderListBeans);
            if (orderListBeans == null || orderListBeans.size() == 0) {
                mTipsHelper.showEmpty();
            }
        } else if (orderListBeans != null) {
            // Later pages append to the rows already shown. A null later page adds nothing.
            orderAdapter.addData(orderListBeans);
        }
        //判断是否开启上拉加载
        if (orderListBeans == null || orderListBeans.size() == 0 || orderListBeans.size() != 10) {
            // Any page that does not hold exactly 10 rows (the presenter's pageSize) is treated as
            // the last one. For example, 10 rows enables load more, while 7 rows disables it and
            // marks no more data.
            srlRefresh.setEnableLoadMore(false);
            srlRefresh.setNoMoreData(true);
        } else {
            srlRefresh.setEnableLoadMore(true);
            srlRefresh.setNoMoreData(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.ib_clear, R.id.tv_filtrate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.ib_clear:
                // Clearing the text fires afterTextChanged, which hides this button; no request is
                // sent.
                etSearch.setText("");
                break;
            case R.id.tv_filtrate:
                // Labels are set before every show. Their order fixes the result index that
                // dialogOnClick receives: 0 today, 1 last 7 days, 2 this month, 3 last 30 days, 4
                // monthly data.
                filterDialog.setFirstOption("今日");
                filterDialog.setSecondOption("近7日");
                filterDialog.setThirdOption("本月");
                filterDialog.setFourthOption("近30日");
                filterDialog.setFifthOption("月度数据");
                filterDialog.show();
                break;
        }
    }

    //筛选选项点击
    @Override
    public void dialogOnClick(int result, FilterDialog dialog) {
        dialog.dismiss();
        Log.e(TAG, "dialogOnClick:" + result);
        // Options 0 to 3 set dateType and the label, then search from page 1. Option 4 only opens
        // the month picker, and dateType changes when a month is confirmed.
        switch (result) {
            case 0:
                dateType = 0;
                tvFiltrate.setText("今日");
                pageIndex = 1;
                if (rvList != null) {
                    rvList.scrollToPosition(0);
                }
                doRequest();
                break;
            case 1:
                dateType = 1;
                tvFiltrate.setText("近7日");
                pageIndex = 1;
                if (rvList != null) {
                    rvList.scrollToPosition(0);
                }
                doRequest();
                break;
            case 2:
                dateType = 5;
                tvFiltrate.setText("本月");
                pageIndex = 1;
                if (rvList != null) {
                    rvList.scrollToPosition(0);
                }
                doRequest();
                break;
            case 3:
                dateType = 3;
                tvFiltrate.setText("近30日");
                pageIndex = 1;
                if (rvList != null) {
                    rvList.scrollToPosition(0);
                }
                doRequest();
                break;
            case 4:
                if (timePicker == null) {
                    initTimePicker();
                }
                timePicker.show();
                break;
        }
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 here is February. The picker range runs from
        // that day up to now.
        startDate.set(2017, 1, 1);
        //时间选择器
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.e(TAG, "onTimeSelect:" + app.elsator.utils.DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                dateType = 6;
                // Only the year and month are kept, matching the two wheels the picker shows.
                specificTime = app.elsator.utils.DateUtil.formatDate(date, "yyyy-MM");
                tvFiltrate.setText(specificTime);
                pageIndex = 1;
                if (rvList != null) {
                    rvList.scrollToPosition(0);
                }
                doRequest();
            }
        });
        timePickerBuilder.setContentTextSize(18);
        // Only the year and month wheels are shown. Labels and x offsets are still given for all
        // six positions, but only the first two apply.
        timePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        timePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        timePickerBuilder.setLineSpacingMultiplier(2f);//条目间距倍数
        timePickerBuilder.setTextXOffset(50, -50, 0, 0, 0, 0);
        timePickerBuilder.setCenterLabel(true);
        timePickerBuilder.setDividerColor(0xFF24AD9D);
        // An ARGB value of 0 is fully transparent.
        timePickerBuilder.setBgColor(0);
        timePickerBuilder.setDate(selectedDate);//系统当前时间
        timePickerBuilder.setRangeDate(startDate, selectedDate);
        timePickerBuilder.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout's confirm button calls returnData, which delivers the current
                // wheel value to onTimeSelect, and then closes the picker.
                v.findViewById(R.id.tv_confirm)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });

            }
        });
        timePickerBuilder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        });
        timePicker = timePickerBuilder.build();
    }

}
