/*
 * Lists a channel's stores under three tabs whose labels show per-category counts. Every change of
 * tab, date range, month or sort order reruns the same store query. All filters live in fields
 * that doRequest reads each time it asks StoreListPresenter to load. Results return through the
 * StoreListView callbacks getListSuccess, netError and onComplete, which drive the TipsHelper
 * loading, empty and error states and refill the adapter. init must run first because it creates
 * the presenter and adapter; until then doRequest only scrolls.
 */
package app.elsator.ui.channel.merchant_manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseRefreshActivity;
import app.elsator.bean.MerChant;
import app.elsator.bean.SortTypeBean;
import app.elsator.bean.StoreListBean;
import app.elsator.ui.channel.merchant_manager.new_store.ChannelStoreDetailsActivity;
import app.elsator.ui.channel.merchant_manager.storesearch.StoreSearchActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.FilterDialog;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.elsator.view.window.SortTypePopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的渠道--商家管理
 */
public class MerChantManagerActivity extends BaseRefreshActivity implements FilterDialog.FilterDialogListener, StoreListView {

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.ll_salesamount)
    LinearLayout llSalesamount;
    @BindView(R.id.tv_salesamount)
    TextView tvSalesamount;
    @BindView(R.id.v_salesamount)
    View vSalesamount;
    @BindView(R.id.ll_orderNum)
    LinearLayout llOrderNum;
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.v_orderNum)
    View vOrderNum;
    @BindView(R.id.ll_vipnum)
    LinearLayout llVipnum;
    @BindView(R.id.tv_vipnum)
    TextView tvVipnum;
    @BindView(R.id.v_vipnum)
    View vVipnum;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.statusBarView)
    View statusBarView;

    /**
     * Created in init with no data; each successful load replaces its whole list.
     */
    private MerChartAdapter adapter;
    private String channelId;
    private String channelName;
    private FilterDialog optionDialog;
    /**
     * Date-range code sent with each request; updateDateFilterText gives labels for 0, 1, 3, 5 and
     * 6, and 6 means specificTime holds a picked year-month. init overwrites this initial 5 with
     * the date_type extra, which defaults to 0.
     */
    private int dateType = 5;
    /**
     * Under dateType 6 this holds the month picker's result, year and two-digit month joined by a
     * dash; otherwise it is whatever the caller passed in.
     */
    private String specificTime;
    private StoreListPresenter presenter;
    /**
     * Active tab, 1 to 3, matching the three tab rows; it is also the first argument of every
     * loadStoreList call.
     */
    private int selectedTab = 1;

    /**
     * Sort field and direction codes copied from the chosen SortTypeBean; the defaults "1" and "2"
     * match the popup's first entry, sales from high to low.
     */
    private String orderType = "1";
    private String orderTypeIndex = "2";
    private SortTypePopup sortPopup;
    /**
     * Built once on first use and restarted each time the sort popup opens.
     */
    private CountDownTimer sortTimer;

    /**
     * channel_id is only added when non-empty; init passes a missing extra through
     * TextViewUtils.emptyIfNull.
     */
    public static void startMerChantManagerActivity(Context context,
                                                    boolean isChannel,
                                                    String channelId,
                                                    String channelName,
                                                    int dateType,
                                                    String specificTime
    ) {
        Intent intent = new Intent(context, MerChantManagerActivity.class);
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            intent.putExtra("channel_id", channelId);
        }
        intent.putExtra("is_channel", isChannel);
        intent.putExtra("channel_name", channelName);
        intent.putExtra("date_type", dateType);
        intent.putExtra("specific_time", specificTime);
        context.startActivity(intent);
    }

    /**
     * Rotates the sort arrow about its centre over 200 ms: expand turns it from 0 to -180 degrees
     * and collapse turns it from -180 back to 0. setFillAfter keeps the end angle, so the arrow
     * stays flipped while the popup is open.
     */
    private void startArrowAnimation(boolean expand) {
        float fromDegrees = expand ? 0f : -180f;
        float toDegrees = expand ? -180f : 0f;
        RotateAnimation ra = new RotateAnimation(
                fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        ra.setDuration(200);
        ra.setFillAfter(true);
        ivSort.startAnimation(ra);
    }

    private void initOptionDialog() {
        optionDialog = new FilterDialog(this);
        optionDialog.setListener(this);
    }

    /**
     * A tap on the tab that is already selected returns early, so no duplicate request is sent.
     */
    private void selectTab(int tab) {
        if (selectedTab == tab) {
            return;
        }
        selectedTab = tab;
        updateTabStyle(tab);
        doRequest();
    }

    /**
     * The selected tab's label becomes 17sp with its underline visible; the other two become 15sp
     * with underlines INVISIBLE, which keeps their layout space. Values outside 1 to 3 change
     * nothing.
     */
    private void updateTabStyle(int tab) {
        switch (tab) {
            case 1:
                tvSalesamount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                vSalesamount.setVisibility(View.VISIBLE);

                tvOrderNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                vOrderNum.setVisibility(View.INVISIBLE);

                tvVipnum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                vVipnum.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvSalesamount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                vSalesamount.setVisibility(View.INVISIBLE);

                tvOrderNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                vOrderNum.setVisibility(View.VISIBLE);

                tvVipnum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                vVipnum.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tvSalesamount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                vSalesamount.setVisibility(View.INVISIBLE);

                tvOrderNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                vOrderNum.setVisibility(View.INVISIBLE);

                tvVipnum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                vVipnum.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * dateType values without a case, such as 2 or 4, leave the previous label in place; for 6 the
     * label is specificTime itself.
     */
    private void updateDateFilterText() {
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

    /**
     * Last year and month confirmed in the month picker, kept as strings with the month
     * zero-padded.
     */
    private String selectedYear;
    private String selectedMonth;

    /**
     * Builds a new picker on every call, with selection starting from year 2017 and month 8 and
     * preselected to the current year and month.
     */
    private void showMonthPicker() {
        MonthPickerDialog monthPickerDialog = new MonthPickerDialog(
                this,
                R.style.FullScreenDialog,
                true,
                2017,
                DateUtil.getCurrentMonth()
        );
        monthPickerDialog.setStartYear(2017);
        monthPickerDialog.setStartMonth(8);
        monthPickerDialog.setTitleText("选择月份");
        monthPickerDialog.setTitleColor(Color.parseColor("#5D6AFE"));
        monthPickerDialog.setSelectedMonth(DateUtil.getCurrentMonth());
        monthPickerDialog.setSelectedYear(DateUtil.getCurrentYear());
        monthPickerDialog.setListener(new MonthPickerDialog.MonthPickerListener() {
            @Override
            public void onCancel(MonthPickerDialog picker) {
                picker.dismiss();
            }

            @Override
            public void onConfirm(String type, MonthPickerDialog picker) {
                LogUtil.logErrorTag(TAG, "GetChannelStoreAnalysis 当前选择年月=" + picker.getSelectedYear() + "年" + picker.getSelectedMonth() + "月");
                selectedYear = picker.getSelectedYear();
                selectedMonth = picker.getSelectedMonth();
                // Months below 10 get a leading zero, so picking month 3 gives specificTime
                // "<year>-03"; months 10 to 12 are used as returned.
                if (NumberUtils.toInt(selectedMonth) < 10) {
                    selectedMonth = "0" + selectedMonth;
                }
                // Setting 6 before updating the label makes the filter text show the picked month,
                // and the reload then sends that month.
                dateType = 6;
                specificTime = selectedYear + "-" + selectedMonth;
                updateDateFilterText();
                picker.dismiss();
                doRequest();
            }
        });
        // Window settings are applied before show(): popup animation, bottom gravity, no decor
        // padding, full width and content height.
        Window window = monthPickerDialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        monthPickerDialog.show();
    }

    /**
     * The popup and its six options are built once and reused. Each option pairs an order type (1
     * sales, 2 orders, 3 new members) with a direction (2 high to low, 1 low to high), for example
     * "订单数由低到高" gives "2" and "1".
     */
    private void showSortPopup() {
        if (sortPopup == null) {
            sortPopup = new SortTypePopup(this);
            List<SortTypeBean> list = new ArrayList<>();
            list.add(new SortTypeBean("销售额由高到低", "1", "2"));
            list.add(new SortTypeBean("销售额由低到高", "1", "1"));
            list.add(new SortTypeBean("订单数由高到低", "2", "2"));
            list.add(new SortTypeBean("订单数由低到高", "2", "1"));
            list.add(new SortTypeBean("新增会员由高到低", "3", "2"));
            list.add(new SortTypeBean("新增会员由低到高", "3", "1"));
            sortPopup.setData(list);
            sortPopup.setListener(new SortTypePopup.OnSortTypeSelectListener() {
                @Override
                public void onSortSelect(SortTypeBean item) {
                    tvSort.setText(item.getName());
                    orderType = item.getOrderType();
                    orderTypeIndex = item.getOrderTypeIndex();
                    doRequest();
                }
            });
            // Whenever the popup is dismissed the arrow rotates back, pairing with the expand
            // rotation started on show.
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    startArrowAnimation(false);
                }
            });
        }
        sortPopup.showAsDropDown(llSort);
        startSortDebounce();
        startArrowAnimation(true);
    }

    /**
     * Keeps the sort row disabled for 200 ms after the popup opens, with ticks every 6 ms. onTick
     * disables the row and onFinish enables it again.
     */
    private void startSortDebounce() {
        if (sortTimer == null) {
            sortTimer = new CountDownTimer(200, 6) {

                @Override
                public void onTick(long millisUntilFinished) {
                    llSort.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    llSort.setEnabled(true);
                }
            };
        }
        sortTimer.start();
    }

    /**
     * Scrolling to row 0 first keeps the old position from being applied to the new list.
     * presenter.release() runs before every new load, and every filter field is passed to it.
     */
    private void doRequest() {
        if (rvList != null) {
            rvList.scrollToPosition(0);
        }
        if (presenter != null) {
            presenter.release();
            mTipsHelper.showLoading(true);
            presenter.loadStoreList(selectedTab, channelId, dateType, specificTime, storeKeyword, orderType, orderTypeIndex);
        }
    }

    /**
     * Search keyword sent with each request; nothing in this class changes it after
     * initialisation.
     */
    private String storeKeyword = "";

    @Override
    public void dialogOnClick(int position, FilterDialog filterDialog) {
        filterDialog.dismiss();
        if (position == 0) {
            dateType = 0;
            updateDateFilterText();
            doRequest();
        } else if (position == 1) {
            dateType = 1;
            updateDateFilterText();
            doRequest();
        } else if (position == 2) {
            dateType = 3;
            updateDateFilterText();
            doRequest();
        } else if (position == 3) {
            dateType = 5;
            updateDateFilterText();
            doRequest();
        } else {
            showMonthPicker();
        }
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(rvList);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingEnabled(true);
        builder.setErrorEnabled(true);
        builder.setEmptyEnabled(false);
        return builder.build(this);
    }

    @Override
    public void getListSuccess(StoreListBean result) {
        mTipsHelper.showContent();
        mTipsHelper.hideLoading();

        if (result == null || result.getStoreList() == null || result.getStoreList().size() == 0) {
            mTipsHelper.showEmpty();
        } else {
            mTipsHelper.showContent();
        }
        if (result == null) {
            return;
        }

        //直营(0)，加盟(0)，异业(0)
        tvSalesamount.setText(String.format("直营(%d)", result.getOneselfNum()));
        // The tab labels show category counts, so an allianceNum of 7 shows "加盟(7)".
        tvOrderNum.setText(String.format("加盟(%d)", result.getAllianceNum()));
        tvVipnum.setText(String.format("异业(%d)", result.getDifferentNum()));
        // Row positions in the item click handler index into this latest list.
        adapter.setNewData(result.getStoreList());
    }

    @Override
    public void init() {
        ImmersionBar.with(this).init();
        // Sizes the placeholder view to the status bar height so content starts below the
        // immersive status bar.
        statusBarView.getLayoutParams().height = getStatusBarHeight();
        Intent intent = getIntent();
        intent.getBooleanExtra("is_channel", true);
        channelId = TextViewUtils.emptyIfNull(intent.getStringExtra("channel_id"));
        channelName = intent.getStringExtra("channel_name");
        dateType = intent.getIntExtra("date_type", 0);
        specificTime = intent.getStringExtra("specific_time");
        if (TextViewUtils.isEmptyOrNull(channelName)) {
            tvTitle.setText("门店分析");
        } else {
            tvTitle.setText(channelName);
        }
        updateDateFilterText();

        presenter = new StoreListPresenter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        adapter = new MerChartAdapter(null);
        rvList.setAdapter(adapter);
        initOptionDialog();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from this activity's adapter field rather than the callback
                // parameter, then opens that store's detail screen with its id and name.
                MerChant item = (MerChant) MerChantManagerActivity.this.adapter.getData().get(position);
                ChannelStoreDetailsActivity.goChannelStoreDetailsActivity(
                        MerChantManagerActivity.this,
                        "",
                        item.getStoreId(),
                        item.getStoreName(),
                        1
                );
            }
        });
        doRequest();
    }

    @Override
    public void netError() {
        mTipsHelper.showContent();
        mTipsHelper.showError(true, "网络异常");
    }

    @Override
    public void onComplete() {
        mTipsHelper.hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.disposeAll();
        }
    }

    @Override
    public void onTipClick(View view, int type) {
        super.onTipClick(view, type);
        if (type == TipsHelper.TIP_ERROR) {
            mTipsHelper.showLoading(true);
            doRequest();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_search, R.id.ll_sort, R.id.tv_filtrate, R.id.ll_salesamount, R.id.ll_orderNum, R.id.ll_vipnum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.ll_search:
                StoreSearchActivity.startStoreSearchActivity(this, channelId, selectedTab, dateType, specificTime, orderType, orderTypeIndex);
                break;
            case R.id.ll_sort:
                if (sortPopup != null && sortPopup.isShowing()) {
                    sortPopup.dismiss();
                } else if (fastClickAvoider != null && !fastClickAvoider.isRapidClick()) {
                    showSortPopup();
                }
                break;
            case R.id.tv_filtrate:
                optionDialog.setFirstOption("今日");
                optionDialog.setSecondOption("近7日");
                optionDialog.setThirdOption("近30日");
                optionDialog.setFourthOption("本月");
                optionDialog.setFifthOption("月度数据");
                optionDialog.show();
                break;
            case R.id.ll_salesamount:
                selectTab(1);
                break;
            case R.id.ll_orderNum:
                selectTab(2);
                break;
            case R.id.ll_vipnum:
                selectTab(3);
                break;
        }
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_merchant_manager;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }
}
