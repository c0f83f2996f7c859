/*
 * Shows the list of SearchGoodsStoreEntity rows for one commodity and lets the user narrow or
 * reorder it by keyword, date range and one of three sort columns. The commodity, channel,
 * starting date filter and goods header come from the Intent extras written by
 * goStoreSearchActivity and read in init. Each filter change updates the matching field and then
 * calls doRequest, which sends all current fields to StoreSearchPresenter and shows the loading
 * dialog. The presenter answers through searchGoodsStoreInfoSuccess, onComplete or onNetError, and
 * the last two close the dialog after a short timer. The year and year-month pickers are built on
 * first use and released in onDestroy.
 */
package app.elsator.ui.platform.goods_details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.SearchGoodsStoreEntity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.DecorationFooter;
import app.elsator.view.FilterDialog;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.picker.builder.TimePickerBuilder;
import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectChangeListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
import app.elsator.view.pickerview.view.TimePickerView;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own MVP view, as the pull-to-refresh listener and as the FilterDialog listener, so
 * all three kinds of callback land on this instance.
 */
public class StoreSearchActivity extends BaseMvpActivity<StoreSearchView, StoreSearchPresenter> implements StoreSearchView, OnRefreshListener, FilterDialog.FilterDialogListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_saleroom)
    LinearLayout llSaleRoom;
    @BindView(R.id.tv_saleRoom)
    TextView tvSaleRoom;
    @BindView(R.id.iv_saleRoom)
    ImageView ivSaleRoom;
    @BindView(R.id.ll_saleNum)
    LinearLayout llSaleNum;
    @BindView(R.id.tv_saleNum)
    TextView tvSaleNum;
    @BindView(R.id.iv_saleNum)
    ImageView ivSaleNum;
    @BindView(R.id.ll_movableSalesRate)
    LinearLayout llMovableSalesRate;
    @BindView(R.id.tv_movableSalesRate)
    TextView tvMovableSalesRate;
    @BindView(R.id.iv_movableSalesRate)
    ImageView ivMovableSalesRate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_add)
    TextView tvFilter;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_added_time)
    TextView tvGoodsAddedTime;
    //时间选择器
    private TimePickerView pvTime, pvTime1;
    //筛选弹框
    private FilterDialog cardDialog;
    /**
     * Fixed for the life of the screen, since it is read once from the Intent; every search and
     * every store detail launch passes it on.
     */
    private String commodityId;
    private StoreSearchAdapter storeAdapter;
    private View emptyView;
    private String channelId;
    /**
     * Stays null until the first IME search action or cancel tap, so the first request in init
     * goes out with a null keyword.
     */
    private String searchKeyword;
    /**
     * Holds "yyyy-MM" after a month pick, the year string from DateUtil.getYear after a year pick,
     * and whatever the caller passed at launch.
     */
    private String specificTime;
    /**
     * Numeric date mode kept as a string; the codes are listed at the label switch in init. It
     * must not be null, because init and onViewClick call equals on it directly.
     */
    private String dateType;
    private String channelName = "";
    /**
     * Active sort column: "1", "2" or "3", matching the three header cells handled in onViewClick.
     */
    private String sortType = "1";
    /**
     * "1" shows the up arrow and "2" the down arrow on the active column; a newly chosen column
     * always starts at "2".
     */
    private String sortOrder = "2";

    //有加载框的情况下重新启动计时
    private void restartLoadingTimer() {
        // The timer is armed only while the dialog is up, so a callback that arrives with no
        // dialog showing starts nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            startTime();
        }
    }

    /**
     * Builds pvTime1 with only the year and month wheels. Confirming a value switches to mode 6,
     * stores the month as "yyyy-MM", sends the request and then relabels the filter button.
     */
    private void initYearMonthPicker() {//年月选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 1, 1);
        //时间选择器
        TimePickerBuilder pvTime1Builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e(TAG, "onTimeSelect:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                // Mode 6 is set before doRequest so that this request already carries the month
                // mode together with the new specificTime.
                dateType = String.valueOf(6);
                specificTime = DateUtil.formatDate(date, "yyyy-MM");
                doRequest();
                try {
                    // The request has already gone out at this point, so a formatting failure
                    // leaves only the button label stale.
                    tvFilter.setText(DateUtil.formatYearMonthChinese(specificTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The boolean array shows only the year and month columns. The range ends at the current
        // date, so no future month can be picked.
        pvTime1Builder.setContentTextSize(18)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2)
                .setTextXOffset(50, -50, 0, 0, 0, 0)//调整布局
                .setCyclic(true)
                .setDividerColor(0xFF24AD9D)
                .setGravity(Gravity.NO_GRAVITY)
                .setDate(selectedDate)
                .setRangeDate(startDate, selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
                    @Override
                    public void customLayout(View v) {
                        final View tvConfirm = v.findViewById(R.id.tv_confirm);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime1.returnData();
                                pvTime1.dismiss();
                            }
                        });
                    }
                });
        pvTime1 = pvTime1Builder.build();
    }

    /**
     * Builds pvTime with a single year wheel. A pick does not change dateType, so it only makes
     * sense in mode 8, the only mode in which onViewClick opens this picker.
     */
    private void initYearPicker() {//年选择器
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 11, 31);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        TimePickerBuilder pvTimeBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                specificTime = DateUtil.getYear(date);
                try {
                    // Label example: a year string "2023" is shown as "2023年".
                    tvFilter.setText(specificTime + "年");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                doRequest();
            }
        });
        pvTimeBuilder.setContentTextSize(18)
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2)
                .setTextXOffset(0, 0, 0, 0, 0, 0)//调整布局
                .setCyclic(true)
                .setDividerColor(0xFF24AD9D)
                .setGravity(Gravity.NO_GRAVITY)
                .setDate(endDate)
                .setRangeDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
                    @Override
                    public void customLayout(View v) {
                        final View tvConfirm = v.findViewById(R.id.tv_confirm);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the onTimeSelect listener above with the
                                // wheel's current date; dismissing first would skip nothing but is
                                // done after so the selection is read from the live wheel.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                    }
                })

                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                });
        pvTime = pvTimeBuilder.build();


        // Puts the wheel back on the current date after build, the same as the end of the allowed
        // range.
        pvTime.setDate(Calendar.getInstance());
    }

    /**
     * All filter paths funnel through here, so callers must update the filter fields before
     * calling. The presenter's held disposables are cleared before the new search is issued. No
     * request and no dialog appear when the presenter is null.
     */
    private void doRequest() {
        if (null != getPresenter()) {
            getPresenter().clearDisposables();
            getPresenter().searchStoreGoods(searchKeyword, channelId, commodityId, dateType, specificTime, sortType, sortOrder);
            // The dialog stays up until startTime dismisses it, which is armed from onComplete or
            // onNetError.
            loadingDialog.show("加载中", 0);
        }
    }

    /**
     * Packs the launch arguments under the exact keys init reads back. dateType should be one of
     * the codes handled in init, and it must not be null.
     */
    public static void goStoreSearchActivity(Context context, String commodityId, String dateType, String specificTime, String channelId, String channelName, String goods_img, String goods_name, String goods_price, String goods_added_time) {
        Intent intent = new Intent(context, StoreSearchActivity.class);
        intent.putExtra("commodityId", commodityId);
        intent.putExtra("dateType", dateType);
        intent.putExtra("specificTime", specificTime);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channelName", channelName);
        intent.putExtra("goods_img", goods_img);
        intent.putExtra("goods_name", goods_name);
        intent.putExtra("goods_price", goods_price);
        intent.putExtra("goods_added_time", goods_added_time);
        context.startActivity(intent);
    }

    @Override
    protected StoreSearchPresenter createPresenter() {
        return new StoreSearchPresenter();
    }

    @Override
    public void dialogOnClick(int position, FilterDialog pop) {
        // The dialog is closed first so the month picker of row 3 is not shown underneath it.
        pop.dismiss();
        if (position == 0) {
            dateType = String.valueOf(0);
            doRequest();
            tvFilter.setText("今日");
            specificTime = "";
        } else if (position == 1) {
            dateType = String.valueOf(1);
            doRequest();
            tvFilter.setText("近7日");
            specificTime = "";
        } else if (position == 2) {
            dateType = String.valueOf(3);
            doRequest();
            tvFilter.setText("近30日");
            specificTime = "";
        } else if (position == 3) {
            // The picker is created on first use and reused afterwards; onDestroy nulls it, so a
            // later use would rebuild it.
            if (null == pvTime1) {
                initYearMonthPicker();
            }
            pvTime1.show();
        }
        else {//累计数据
            // Cumulative mode is the fallback for every position above 3.
            dateType = String.valueOf(-1);
            doRequest();
            tvFilter.setText("累计数据");

        }
    }

    @Override
    public int setLayoutActionBar() {
        return R.layout.title_default2;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_search_store_sale_distributed;
    }

    /**
     * Runs once when the screen is set up. It reads the launch extras, labels the filter button
     * from dateType, wires the refresh, dialog, search box and list, and sends the first request.
     */
    @Override
    public void init() {
        //修改状态栏颜色
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        //修改状态栏字体颜色
        setStatusBarDarkText();
        Intent intent = getIntent();
        channelId = intent.getStringExtra("channelId");
        commodityId = intent.getStringExtra("commodityId");
        specificTime = intent.getStringExtra("specificTime");
        dateType = intent.getStringExtra("dateType");
        channelName = intent.getStringExtra("channelName");
        String goods_img = intent.getStringExtra("goods_img");
        String goods_name = intent.getStringExtra("goods_name");
        String goods_price = intent.getStringExtra("goods_price");
        String goods_added_time = intent.getStringExtra("goods_added_time");

        // When the channel name is empty or missing, the fixed detail title is shown instead.
        tvTitle.setText(TextViewUtils.isEmptyOrNull(channelName) ? "商品详情" : channelName);
        tvFilter.setVisibility(View.VISIBLE);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
        tvFilter.setTextColor(getResources().getColor(R.color.color_333333));
        //日期类型，0:今日，1:近7日，3:近30日，-1:累计数据，6:指定月份，8:指定年
        if (dateType.equals(String.valueOf(6))) {
            // Month mode shows specificTime exactly as the caller passed it, whereas a month
            // picked on this screen is shown through formatYearMonthChinese. A code not in the
            // list leaves the button text unset here.
            tvFilter.setText(specificTime);
        } else if (dateType.equals(String.valueOf(3))) {
            tvFilter.setText("近30日");
        } else if (dateType.equals(String.valueOf(8))) {
            tvFilter.setText(specificTime + "年");
        } else if (dateType.equals(String.valueOf(1))) {
            tvFilter.setText("近7日");
        } else if (dateType.equals(String.valueOf(0))) {
            tvFilter.setText("今日");
        } else if (dateType.equals(String.valueOf(-1))) {
            tvFilter.setText("累计数据");
        }
        // Refresh is on and load-more is off, so each request replaces the whole list rather than
        // appending a page.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshFooter(new DecorationFooter(this));
        // The dialog reports the chosen row back through dialogOnClick.
        cardDialog = new FilterDialog(this);
        cardDialog.setListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a request; other actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword = etSearch.getText().toString().trim();
                    // The input is trimmed first, so "  " becomes "". That hides the cancel button
                    // and searches with an empty keyword.
                    tvCancel.setVisibility(TextUtils.isEmpty(searchKeyword) ? View.GONE : View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    doRequest();
                    return true;
                }
                return false;
            }
        });
        // Typing alone never searches; this watcher only toggles the clear icon.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon follows the total length of the text, so it hides only when the field
                // is empty.
                ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A null image address is replaced by an empty string, and the 6 dp corner radius is
        // converted to pixels for the loader.
        ImageLoader.loadRoundedCorners(this, TextViewUtils.emptyIfNull(goods_img), R.drawable.list_loading_goods, ivGoodsPic, DensityUtil.dp2px(6.0F));
        tvGoodsName.setText(TextViewUtils.emptyIfNull(goods_name));
        tvGoodsPrice.setText(goods_price);
        tvGoodsAddedTime.setText(goods_added_time);
        // The adapter starts with no data; rows arrive only through searchGoodsStoreInfoSuccess.
        storeAdapter = new StoreSearchAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(storeAdapter);
        // Inflated once and reused, and attached only when a response brings no rows.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_default_empty, null, false);
        emptyView.findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
        emptyView.findViewById(R.id.iv_empty).setVisibility(View.VISIBLE);
        emptyView.findViewById(R.id.rl_root).setBackgroundColor(Color.WHITE);
        doRequest();
        storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row supplies the store id and name. The commodity and current date
                // filter are forwarded unchanged to the detail screen.
                SearchGoodsStoreEntity searchGoodsStoreEntity = (SearchGoodsStoreEntity) adapter.getData().get(position);
                PlatformO2OGoodsDetailsActivity.goPlatformO2OGoodsDetailsActivity(StoreSearchActivity.this, false, commodityId,dateType,specificTime,searchGoodsStoreEntity.getStoreId(),searchGoodsStoreEntity.getStoreName(),"-1");
            }
        });
    }


    @Override
    public void searchGoodsStoreInfoSuccess(List<SearchGoodsStoreEntity> lists) {
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (null != lists && lists.size() > 0) {
            if (null != rvList) {
                // Jumps back to the top so a new filter or sort is seen from its first row.
                rvList.scrollToPosition(0);
            }
            storeAdapter.setNewData(lists);
        } else {
            storeAdapter.setNewData(null);
            storeAdapter.setEmptyView(emptyView);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁弹出框
        if (pvTime != null) {
            pvTime.dismiss();
            pvTime = null;
        }
        //销毁弹出框
        if (pvTime1 != null) {
            pvTime1.dismiss();
            pvTime1 = null;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onNetError() {
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        restartLoadingTimer();
    }

    @Override
    public void onComplete() {
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        restartLoadingTimer();
    }

    @Override
    public void error(int requestType, boolean showTip, String msg) {

    }

    @Override
    protected StoreSearchView createMvpView() {
        return getStoreSearchView();
    }


    protected StoreSearchView getStoreSearchView() {
        return this;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        doRequest();
    }

    @OnClick({R.id.ibt_back, R.id.iv_clear, R.id.tv_cancel, R.id.tv_add, R.id.ll_saleroom, R.id.ll_saleNum, R.id.ll_movableSalesRate})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.tv_add:
                // In year mode the filter button opens only the year picker, so the preset date
                // ranges are not offered. Every other mode resets the five dialog labels and shows
                // the dialog.
                if (dateType.equals(String.valueOf(8))) {
                    if (null == pvTime) {
                        initYearPicker();
                    }
                    pvTime.show();
                }else {
                    cardDialog.setFirstOption("今日");
                    cardDialog.setSecondOption("近7日");
                    cardDialog.setThirdOption("近30日");
                    cardDialog.setFourthOption("月度数据");
                    cardDialog.setFifthOption("累计数据");
                    cardDialog.show();
                }
                break;
            case R.id.iv_clear:
                // Clears the text only. The keyword field and the current results stay until a
                // search action or cancel.
                etSearch.setText("");
                break;
            case R.id.tv_cancel:
                // Cancel resets both the box and the stored keyword, hides itself and reloads the
                // unfiltered list.
                etSearch.setText("");
                searchKeyword = "";
                tvCancel.setVisibility(View.GONE);
                hideSoftInput(etSearch);
                doRequest();
                break;
            case R.id.ll_saleroom:
                // Each header cell passes its column code; a repeat tap on the same cell flips the
                // order in switchOrder.
                switchOrder("1");
                break;
            case R.id.ll_saleNum:
                switchOrder("2");
                break;
            case R.id.ll_movableSalesRate:
                switchOrder("3");
                break;

        }
    }

    //计时结束后关闭加载框
    public void startTime() {
        // interval(0, 1 s) emits 0 at once and 1 a second later. take(2) then completes, so
        // onCompleted dismisses the dialog on the main thread about one second after the timer
        // starts.
        rx.Observable.interval(0L, 1L, TimeUnit.SECONDS).take(2).map(new rx.functions.Func1<Long, Long>() {
            @Override
            public Long call(Long aLong) {
                // Turns the ticks 0, 1 into 1, 0 as a countdown; onNext ignores the values.
                return 1 - aLong;
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer<Long>() {
            @Override
            public void onCompleted() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error in the timer also closes the dialog, so it cannot stay open.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onNext(Long aLong) {
            }
        });
    }

    /**
     * 排序
     *
     * @param order
     */
    public void switchOrder(String order) {
        // Tapping the active column flips between "1" and "2", while a new column starts at "2".
        // Example: column "1" at "2", tap it again to get "1", tap column "2" to get sortType "2"
        // with order "2".
        if (order.equals(sortType)) {
            sortOrder = sortOrder.equals("1") ? "2" : "1";
        } else {
            sortOrder = "2";
        }
        sortType = order;
        // The chosen column is drawn in accent color and bold with an up or down arrow. The other
        // two get the neutral color, normal weight and the plain sort icon.
        switch (order) {
            case "1":
                tvSaleRoom.setTextColor(Color.parseColor("#5D6AFE"));
                tvSaleNum.setTextColor(Color.parseColor("#666666"));
                tvMovableSalesRate.setTextColor(Color.parseColor("#666666"));
                //加粗
                tvSaleRoom.setTypeface(null, Typeface.BOLD);
                tvSaleNum.setTypeface(null, Typeface.NORMAL);
                tvMovableSalesRate.setTypeface(null, Typeface.NORMAL);
                ivSaleRoom.setImageResource(sortOrder.equals("1") ? R.drawable.ic_sort_up : R.drawable.ic_sort_down);
                ivSaleNum.setImageResource(R.drawable.ic_sort);
                ivMovableSalesRate.setImageResource(R.drawable.ic_sort);
                break;
            case "2":
                tvSaleNum.setTextColor(Color.parseColor("#5D6AFE"));
                tvSaleRoom.setTextColor(Color.parseColor("#666666"));
                tvMovableSalesRate.setTextColor(Color.parseColor("#666666"));
                //加粗
                tvSaleNum.setTypeface(null, Typeface.BOLD);
                tvSaleRoom.setTypeface(null, Typeface.NORMAL);
                tvMovableSalesRate.setTypeface(null, Typeface.NORMAL);
                ivSaleNum.setImageResource(sortOrder.equals("1") ? R.drawable.ic_sort_up : R.drawable.ic_sort_down);
                ivSaleRoom.setImageResource(R.drawable.ic_sort);
                ivMovableSalesRate.setImageResource(R.drawable.ic_sort);
                break;
            case "3":
                tvMovableSalesRate.setTextColor(Color.parseColor("#5D6AFE"));
                tvSaleNum.setTextColor(Color.parseColor("#666666"));
                tvSaleRoom.setTextColor(Color.parseColor("#666666"));
                //加粗
                tvMovableSalesRate.setTypeface(null, Typeface.BOLD);
                tvSaleNum.setTypeface(null, Typeface.NORMAL);
                tvSaleRoom.setTypeface(null, Typeface.NORMAL);
                ivMovableSalesRate.setImageResource(sortOrder.equals("1") ? R.drawable.ic_sort_up : R.drawable.ic_sort_down);
                ivSaleRoom.setImageResource(R.drawable.ic_sort);
                ivSaleNum.setImageResource(R.drawable.ic_sort);
                break;
        }
        // Re-queries with the new sortType and sortOrder, so the server returns the list in the
        // new order.
        doRequest();
    }
}
