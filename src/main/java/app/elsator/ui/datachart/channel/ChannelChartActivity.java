/*
 * Shows a channel chart: a line chart with one data set per chart entity, a grid of selectable
 * chart items beneath it, the guide total, and a pie chart with its list. Each filter updates a
 * field and calls doRequest, which asks StoreChartPresenter for the stats again. The filters are
 * the store from the title popup, the date tab or month picker, and the client radio group.
 * getChartItemListInfo stores the charts and redraws through refreshChart, which builds data sets
 * in chart order so that their indexes match the chart indexes used by the marker. The store list
 * is requested in init, and again if the title is tapped before the list has arrived.
 */
package app.elsator.ui.datachart.channel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.StoreChartNormalEntity;
import app.elsator.chartstyle.ChartStyler;
import app.elsator.ui.datachart.new_chart.ItemNodesAdapter;
import app.elsator.ui.datachart.store.StoreChartListAdapter;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.AnimationCircleBar;
import app.elsator.view.MyChartPageTitleView;
import app.elsator.view.NewMyMarkerView;
import app.elsator.view.picker.builder.TimePickerBuilder;
import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
import app.elsator.view.pickerview.view.TimePickerView;
import app.elsator.view.window.RoleListPopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 渠道数据图表。渠道首页只以图表类型 4（今日活跃导购）打开它：折线图按门店（顶部选择）、
 * 时间段（今日/近7日/本月/按月筛选）和端（全部/小程序/App）请求导购统计。
 */
public class ChannelChartActivity extends BaseMvpActivity<StoreChartView, StoreChartPresenter> implements StoreChartView, PopupWindow.OnDismissListener {
    @BindView(R.id.tv_chartName)
    TextView tvChartName;
    @BindView(R.id.iv_pull)
    ImageView ivPull;
    @BindView(R.id.ll_chartName)
    LinearLayout llChartName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.mi_date)
    MagicIndicator miDate;
    @BindView(R.id.filter_date)
    TextView filterDate;
    @BindView(R.id.close_date_bar)
    ImageView closeDateBar;
    @BindView(R.id.rl_dateAll)
    RelativeLayout rlDateAll;
    @BindView(R.id.cl_chartHead)
    ConstraintLayout clChartHead;
    @BindView(R.id.cl_totalShow)
    ConstraintLayout clTotalShow;
    @BindView(R.id.lc_chart)
    LineChart mChart;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rb_typeMoM)
    RadioButton rbTypeMoM;
    @BindView(R.id.rb_typeYoY)
    RadioButton rbTypeYoY;
    @BindView(R.id.rg_checkComparison)
    RadioGroup rgCheckComparison;
    @BindView(R.id.cl_radio)
    ConstraintLayout clRadio;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.rv_checkItem)
    RecyclerView rvCheckItem;
    @BindView(R.id.view_goDetailTopLine)
    View viewGoDetailTopLine;
    @BindView(R.id.tv_priceName)
    TextView tvPriceName;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.tv_customerPrice)
    TextView tvCustomerPrice;
    @BindView(R.id.ll_customerPrice)
    LinearLayout llCustomerPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.ll_totalGuide)
    LinearLayout llTotalGuide;
    @BindView(R.id.view_priceBottom)
    View viewPriceBottom;
    @BindView(R.id.tv_buyAgain)
    TextView tvBuyAgain;
    @BindView(R.id.rb_type)
    RadioButton rbType;
    @BindView(R.id.rb_goods)
    RadioButton rbGoods;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rg_check)
    RadioGroup rgCheck;
    @BindView(R.id.rb_typeAll)
    RadioButton rbTypeAll;
    @BindView(R.id.rb_typeApplets)
    RadioButton rbTypeApplets;
    @BindView(R.id.rb_typeApp)
    RadioButton rbTypeApp;
    @BindView(R.id.pc_repurchaseVipChart)
    PieChartView pcRepurchaseVipChart;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.cl_orderMember)
    ConstraintLayout clOrderMember;
    @BindView(R.id.view_orderMember)
    View viewOrderMember;
    @BindView(R.id.tv_pieTitle)
    TextView tvPieTitle;
    @BindView(R.id.tv_vipTotalNum)
    TextView tvVipTotalNum;
    @BindView(R.id.acb_normalPercent)
    AnimationCircleBar acbNormalPercent;
    @BindView(R.id.tv_acbName1)
    TextView tvAcbName1;
    @BindView(R.id.tv_normal_vip_number)
    TextView tvNormalVipNumber;
    @BindView(R.id.acb_platinumPercent)
    AnimationCircleBar acbPlatinumPercent;
    @BindView(R.id.tv_acbName2)
    TextView tvAcbName2;
    @BindView(R.id.tv_platinum_vip_number)
    TextView tvPlatinumVipNumber;
    @BindView(R.id.acb_blackPercent)
    AnimationCircleBar acbBlackPercent;
    @BindView(R.id.tv_blackName)
    TextView tvBlackName;
    @BindView(R.id.tv_black_vip_number)
    TextView tvBlackVipNumber;
    @BindView(R.id.ll_blackVip)
    LinearLayout llBlackVip;
    @BindView(R.id.ll_vipPie)
    LinearLayout llVipPie;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ll_goDetails)
    LinearLayout llGoDetails;
    @BindView(R.id.view_goDetail)
    View viewGoDetail;
    @BindView(R.id.nsv_scrollView)
    NestedScrollView nsvScrollView;
    @BindView(R.id.ll_saleGoal)
    LinearLayout llSaleGoal;
    @BindView(R.id.tv_saleGoalValue)
    TextView tvSaleGoalValue;
    @BindView(R.id.tv_profitGoalValue)
    TextView tvProfitGoalValue;
    @BindView(R.id.acb_saleGoalValue)
    AnimationCircleBar acbSaleGoalValue;
    @BindView(R.id.acb_profitGoalValue)
    AnimationCircleBar acbProfitGoalValue;
    @BindView(R.id.tv_finishValue)
    TextView tvFinishValue;
    @BindView(R.id.tv_profitFinishValue)
    TextView tvProfitFinishValue;
    @BindView(R.id.ll_salePie)
    LinearLayout llSalePie;
    @BindView(R.id.acb_onlinePercent)
    AnimationCircleBar acbOnlinePercent;
    @BindView(R.id.tv_acbOnlineTitle)
    TextView tvAcbOnlineTitle;
    @BindView(R.id.tv_onlineNumber)
    TextView tvOnlineNumber;
    @BindView(R.id.acb_offlinePercent)
    AnimationCircleBar acbOfflinePercent;
    @BindView(R.id.tv_offlineTitle)
    TextView tvOfflineTitle;
    @BindView(R.id.tv_offlineNumber)
    TextView tvOfflineNumber;
    @BindView(R.id.tv_profitGoalTitle)
    TextView tvProfitGoalTitle;
    @BindView(R.id.tv_saleGoalTitle)
    TextView tvSaleGoalTitle;

    // 图表类型 4:活跃导购
    private int chartType = 4;
    /**
     * Tab indexes 0, 1 and 2 map to dateType 0, 1 and 5 in the tab click handler, and initDateTabs
     * maps them back.
     */
    private String[] dateTabs = {"今日", "近7日", "本月"};
    // 0今日 1近7日 5本月 6按月筛选
    private int dateType = 0;
    // 关闭按月筛选时回到的时间段，跟随最后点的页签
    private int defaultDateType = 0;
    // 按月筛选的月份 yyyy-MM，其他时间段为空
    private String specificTime = "";
    // 选中的门店，空为全部门店
    private String storeId = "";
    // 端：""全部 "2"小程序 "1"App
    private String appType = "";
    /**
     * Lines take their color from the chart index modulo eight, so a ninth chart reuses the first
     * color.
     */
    private int[] lineColors = {R.color.color_ef4e33, R.color.color_6375fe, R.color.color_07deb4, R.color.color_ff9a23,
            R.color.color_4d93fd, R.color.color_7bb439, R.color.color_f5bc21, R.color.color_1fbaad};
    private int[] markerIcons = {R.drawable.icon_marker_point_01, R.drawable.icon_marker_point_02,
            R.drawable.icon_marker_point_03, R.drawable.icon_marker_point_04, R.drawable.icon_marker_point_05,
            R.drawable.icon_marker_point_06, R.drawable.icon_marker_point_07, R.drawable.icon_marker_point_08};
    /**
     * Slices take their color from the slice index modulo five.
     */
    private int[] pieColors = {R.color.color_5d6afe, R.color.color_08deb4, R.color.color_f63cda, R.color.color_fe8c5a,
            R.color.color_ffd076};
    // 横坐标
    private List<String> xAxisDates = new ArrayList<>();
    /**
     * Replaced by the list from each response. The isSelect flag on each entry decides which lines
     * refreshChart draws.
     */
    private List<ChartEntity> chartEntities = new ArrayList<>();
    /**
     * Rebuilt by invalidMarkView on every redraw or selection, with one entry per selected chart
     * that has nodes.
     */
    private List<MarkerViewEntity> markerEntities = new ArrayList<>();
    /**
     * Rebuilt by refreshChart. Position i always holds chart i's data set, which is empty when
     * that chart is unselected.
     */
    private ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
    // 当前选中的节点位置
    private int selectedNodeIndex = 0;
    // 当前选中的图表下标
    private int selectedChartIndex = 0;
    /**
     * Index of the first selected chart. refreshChart uses it as the data set index to highlight.
     */
    private int firstSelectedIndex = 0;
    /**
     * Counted in refreshChart before any data set is built, because addLineData fills the area
     * under the line only when this is 1.
     */
    private int selectedCount = 1;
    private GridLayoutManager gridLayoutManager;
    private ItemNodesAdapter nodesAdapter;
    private StoreChartListAdapter pieListAdapter;
    private PieChartData pieData;
    private TimePickerView timePicker;
    /**
     * Empty until the first reply. After that it always starts with the "全部" entry, whose id is
     * empty.
     */
    private List<RoleListEntity> roleList = new ArrayList<>();
    private RoleListPopup rolePopup;
    // 点标题时门店列表还没有，置为 false，列表返回后打开弹窗
    private boolean firstLoad = true;
    /**
     * Created once, then restarted each time the store popup opens or closes.
     */
    private CountDownTimer titleTimer;

    /**
     * A dateType other than 1 or 5 highlights the first tab but is still sent to the server as
     * given.
     */
    public static void goChannelChartActivity(Context context, int chartType, int dateType) {
        Intent intent = new Intent(context, ChannelChartActivity.class);
        intent.putExtra("chart_type", chartType);
        intent.putExtra("date_type", dateType);
        context.startActivity(intent);
    }

    @Override
    protected StoreChartPresenter createPresenter() {
        return new StoreChartPresenter();
    }

    @Override
    protected StoreChartView createMvpView() {
        return this;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_channel_chart;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // Defaults are chart type 4 and date type 0 when the extras are missing.
        chartType = intent.getIntExtra("chart_type", 4);
        dateType = intent.getIntExtra("date_type", 0);
        // The first close of the month bar returns to the period the screen was opened with.
        defaultDateType = dateType;
        rlDateAll.setVisibility(View.GONE);
        if (dateType == 0) {
            rbTypeYoY.setVisibility(View.GONE);//今日不能同比
        }
        // Only chart type 4 sets up the header. For any other value the title and total stay as
        // laid out, and doRequest sends nothing.
        switch (chartType) {
            case 4:
                tvChartName.setText("活跃导购");
                tvTitle.setText("导购总数");
                llTotalGuide.setVisibility(View.VISIBLE);
                rgCheck.setVisibility(View.VISIBLE);
                break;
        }
        initDateTabs();
        // The formatters read xAxisDates and dateType each time labels are drawn, so they follow
        // every new response without being set again.
        ChartStyler.getInstance().styleLineChart(mChart, this, new XAxisValueFormatter(), new YAxisValueFormatter());
        // Uses the marker present on the chart at this point and updates it whenever a value is
        // selected.
        changeMarkerViewDirection();
        // 6 列：每项占 3 列是两个一行，占 2 列是三个一行
        gridLayoutManager = new GridLayoutManager(this, 6);
        rvCheckItem.setLayoutManager(gridLayoutManager);
        nodesAdapter = new ItemNodesAdapter(this, null);
        rvCheckItem.setAdapter(nodesAdapter);
        pieData = new PieChartData();
        ChartStyler.getInstance().styleLineData(pieData, this);
        pieListAdapter = new StoreChartListAdapter(null);
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        rvItem.setAdapter(pieListAdapter);
        initListeners();
        // The store list request goes out first. doRequest(false) below does not clear pending
        // requests, so both run.
        getPresenter().loadRoleList();
        doRequest(false);
    }

    /**
     * init 传 false，不取消刚发出的门店列表请求；筛选变化传 true。
     */
    private void doRequest(boolean clear) {
        if (clear) {
            getPresenter().clearDisposables();
        }
        // The dialog is shown before every request and closed by initOnComplete, netError or
        // error.
        loadingDialog.show("加载中...", 0);
        switch (chartType) {
            case 4://活跃导购
                // dateType is sent as text, for example 5 becomes "5", and specificTime is empty
                // outside month mode.
                getPresenter().loadStoreChartByApp(String.valueOf(dateType), specificTime, storeId, appType);
                break;
        }
    }

    private void initDateTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode shares the width evenly among the three tabs.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dateTabs.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtil.dp2px(15));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                indicator.setRoundRadius(5);
                indicator.setYOffset(DensityUtil.dp2px(4));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyChartPageTitleView titleView = new MyChartPageTitleView(context);
                titleView.setNormalColor(Color.parseColor("#CCFFFFFF"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                titleView.setTextSize(15);
                titleView.setText(dateTabs[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点页签关闭按月筛选，回到页签的时间段
                        rlDateAll.setVisibility(View.GONE);
                        specificTime = "";
                        // No pager drives this indicator, so the tab is selected and the line
                        // placed by hand: onPageSelected, then onPageScrolled with offset 0.
                        miDate.onPageSelected(index);
                        miDate.onPageScrolled(index, 0, 0);
                        switch (index) {
                            case 0:
                                dateType = 0;
                                rbTypeYoY.setVisibility(View.GONE);
                                // Checking MoM fires the comparison listener, so the grid switches
                                // back to MoM values when YoY disappears.
                                rbTypeMoM.setChecked(true);
                                break;
                            case 1:
                                dateType = 1;
                                rbTypeYoY.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                dateType = 5;
                                rbTypeYoY.setVisibility(View.VISIBLE);
                                break;
                        }
                        // Remembered so that closing a later month filter returns to this tab's
                        // period.
                        defaultDateType = dateType;
                        doRequest(true);
                    }
                });
                return titleView;
            }
        });
        miDate.setNavigator(commonNavigator);
        // Example: dateType 5 highlights tab 2 and 1 highlights tab 1; any other value, including
        // 6, highlights tab 0.
        int tab = dateType == 1 ? 1 : (dateType == 5 ? 2 : 0);
        miDate.onPageSelected(tab);
        miDate.onPageScrolled(tab, 0, 0);
    }

    /**
     * 按月筛选
     */
    private void initTimePicker() {
        Calendar now = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 1, 1);
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Picking a month switches to dateType 6 with specificTime as "yyyy-MM" and shows
                // the month bar. The request goes out before the bar text is set, so a label
                // formatting failure only logs and does not stop the request.
                dateType = 6;
                specificTime = DateUtil.formatDate(date, "yyyy-MM");
                rlDateAll.setVisibility(View.VISIBLE);
                rbTypeYoY.setVisibility(View.VISIBLE);
                doRequest(true);
                try {
                    filterDate.setText(DateUtil.formatYearMonthChinese(specificTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setContentTextSize(18);
        builder.setType(new boolean[]{true, true, false, false, false, false});//只显示年月
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.setLineSpacingMultiplier(2f);
        builder.setTextXOffset(50, -50, 0, 0, 0, 0);
        builder.setDate(now);
        // Choices run from startDate up to the current month, and the picker opens on the current
        // month.
        builder.setRangeDate(startDate, now);
        builder.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the chosen date to onTimeSelect. It must run before
                        // dismiss so that the choice is applied.
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }
        });
        // Built on first use from onViewClicked and reused afterwards.
        timePicker = builder.build();
    }

    private void initListeners() {
        // 单选：点中的图表显示折线，其他取消
        nodesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChartEntity chartEntity = chartEntities.get(position);
                // Taps on a null entry, a non-clickable chart or the chart already shown do
                // nothing, so one chart always stays selected.
                if (chartEntity == null || !chartEntity.isCanClick() || selectedChartIndex == position) {
                    return;
                }
                // Drops the fixed maximum that YAxisValueFormatter may have set, so the new line's
                // range is measured again.
                mChart.getAxisLeft().resetAxisMaximum();
                selectedChartIndex = position;
                for (int i = 0; i < chartEntities.size(); i++) {
                    // Example: with three charts and index 0 shown, tapping 2 leaves the flags
                    // false, false, true.
                    chartEntities.get(i).isSelect = i == position;
                }
                ((NewMyMarkerView) mChart.getMarker()).setChoosePosition(position);
                refreshChart();
                adapter.notifyDataSetChanged();
            }
        });
        // 环比/同比只换列表显示的比较值
        rgCheckComparison.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // YoY maps to 1 and any other checked id to 0. Only the grid display changes, and
                // no new request is sent.
                nodesAdapter.setSelectedIndex(checkedId == R.id.rb_typeYoY ? 1 : 0);
            }
        });
        rgCheck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: App sets appType "1" and the request goes out again with the current
                // store and period.
                switch (checkedId) {
                    case R.id.rb_typeAll:
                        appType = "";
                        break;
                    case R.id.rb_typeApplets:
                        appType = "2";
                        break;
                    case R.id.rb_typeApp:
                        appType = "1";
                        break;
                }
                doRequest(true);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_chartName, R.id.tv_filter, R.id.rl_dateAll, R.id.close_date_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // 门店弹窗开着时先关弹窗
                if (!dismissRolePopup()) {
                    finishAnimation();
                }
                break;
            case R.id.ll_chartName://选择门店
                // With no store list yet, the tap fetches it and clears firstLoad, so
                // getRoleListSuccess opens the popup when the list arrives.
                if (roleList == null || roleList.size() == 0) {
                    firstLoad = false;
                    getPresenter().loadRoleList();
                    return;
                }
                // Tapping the title while the popup is open closes it instead of reopening it.
                if (!dismissRolePopup()) {
                    showRolePopup();
                }
                break;
            case R.id.tv_filter:
            case R.id.rl_dateAll:
                if (timePicker == null) {
                    initTimePicker();
                }
                timePicker.show();
                break;
            case R.id.close_date_bar:
                // Example: opened on 近7日, then a month picked, then closed gives dateType 1 again
                // and YoY stays visible. Only a return to 0 hides YoY and checks MoM.
                rlDateAll.setVisibility(View.GONE);
                specificTime = "";
                dateType = defaultDateType;
                if (dateType == 0) {
                    rbTypeYoY.setVisibility(View.GONE);
                    rbTypeMoM.setChecked(true);
                }
                doRequest(true);
                break;
        }
    }

    private boolean dismissRolePopup() {
        // Returns true only when the popup was open and has now been dismissed, so callers treat
        // the tap as used up.
        if (rolePopup != null && rolePopup.isShowing()) {
            rolePopup.dismiss();
            return true;
        }
        return false;
    }

    private void showRolePopup() {
        if (rolePopup == null) {
            // Created on first show with the list held at that moment, and then reused for later
            // shows.
            rolePopup = new RoleListPopup(this);
            rolePopup.setListener(new RoleListPopup.OnRoleSelectListener() {
                @Override
                public void onSelect(RoleListEntity role) {
                    tvChartName.setText(role.getName());
                    // Choosing "全部" sets storeId back to empty, so no store is sent.
                    storeId = role.getId();
                    doRequest(true);
                }
            });
            rolePopup.setRoles(roleList);
            rolePopup.setOnDismissListener(this);
        }
        rolePopup.showAsDropDown(viewBg);
        // Runs on open here and on close in onDismiss, so the title is briefly disabled both ways.
        disableTitleBriefly();
        rotatePullIcon(true);
    }

    @Override
    public void onDismiss() {
        disableTitleBriefly();
        rotatePullIcon(false);
    }

    /**
     * 弹窗开关后 200ms 内标题不可点，免得点外部关闭弹窗的同一下又把它打开
     */
    private void disableTitleBriefly() {
        if (titleTimer == null) {
            // Runs for 200 ms with a tick every 6 ms. Each tick keeps the title disabled, and
            // onFinish enables it again.
            titleTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    llChartName.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    llChartName.setEnabled(true);
                }
            };
        }
        titleTimer.start();
    }

    private void rotatePullIcon(boolean up) {
        // Example: opening turns the arrow from 0 to -180 degrees about its center, and closing
        // turns it back from -180 to 0. setFillAfter keeps the end angle.
        RotateAnimation animation = new RotateAnimation(up ? 0f : -180f, up ? -180f : 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        ivPull.startAnimation(animation);
    }

    @Override
    public void getRoleListSuccess(List<RoleListEntity> data) {
        if (data == null) {
            // A null reply is treated as empty, leaving only the "全部" entry.
            data = new ArrayList<>();
        }
        // 列表前加“全部”，id 为空即不按门店
        RoleListEntity all = new RoleListEntity();
        all.setSelected(true);
        all.setName("全部");
        all.setId("");
        // Inserted at position 0, so the first row of the popup is always all stores.
        data.add(0, all);
        roleList = data;
        // Only a fetch the user asked for opens the popup. The fetch made in init just stores the
        // list.
        if (!firstLoad && !dismissRolePopup()) {
            showRolePopup();
        }
    }

    @Override
    public void getRoleListFailed(String msg) {
        // A failure of the fetch made in init stays silent; only a user-triggered fetch shows the
        // toast.
        if (!firstLoad) {
            ToastUtils.showToast(this, "门店列表获取失败");
        }
    }

    @Override
    public void getChartItemListInfo(StoreChartNormalEntity data) {
        // Null data or a null or empty chart list takes the else branch.
        if (data != null && data.getCharts() != null && data.getCharts().size() > 0) {
            // A null guide total is shown as 0.
            tvValue.setText(NumberUtil.formatWithCommas(TextViewUtils.zeroIfNull(data.getGuideTotalNum())));
            final List<ChartEntity> charts = data.getCharts();
            // 2 个或 4 个图表两个一行，其他三个一行
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return charts.size() == 2 || charts.size() == 4 ? 3 : 2;
                }
            });
            // 横坐标取第一个图表的节点日期
            xAxisDates.clear();
            // Labels come from the first chart's nodes, and every line is plotted against them by
            // node index.
            List<ChartEntity.NodesBean> nodes = charts.get(0).getNodes();
            if (nodes != null) {
                for (ChartEntity.NodesBean node : nodes) {
                    xAxisDates.add(node.getDate());
                }
            }
            // 图表个数不变时按位置保留选中，否则选中第一个
            if (chartEntities.size() == charts.size() && selectedChartIndex < charts.size()) {
                charts.get(selectedChartIndex).isSelect = true;
            } else {
                selectedChartIndex = 0;
                charts.get(0).isSelect = true;
            }
            chartEntities = charts;
            nodesAdapter.setNewData(chartEntities);
            // Seven-day mode fixes the axis end at 6, giving points 0 to 6. Other periods use the
            // date count minus one, and never less than 0.
            mChart.getXAxis().setAxisMaximum(dateType == 1 ? 6 : Math.max(xAxisDates.size() - 1, 0));
        } else {
            // The total is still shown, and the grid and labels are cleared. refreshChart below
            // then draws with no data sets.
            tvValue.setText(NumberUtil.formatWithCommas(TextViewUtils.zeroIfNull(data != null ? data.getGuideTotalNum() : null)));
            xAxisDates.clear();
            chartEntities = new ArrayList<>();
            nodesAdapter.setNewData(chartEntities);
        }
        // The chart must be told of the new axis settings before refreshChart sets new data.
        mChart.notifyDataSetChanged();
        refreshChart();
    }

    @Override
    public void getNormalPieData(final List<NormalPieVipEntity> data) {
        // A null or empty list leaves the previous pie and its list in place.
        if (data == null || data.size() == 0) {
            return;
        }
        pieData.setCenterText1("");
        List<SliceValue> slices = new ArrayList<>();
        long total = 0;
        for (NormalPieVipEntity entity : data) {
            // Counts that do not parse are added as 0.
            total += NumberUtils.toLongOrDefault(0, entity.getNum());
        }
        for (int i = 0; i < data.size(); i++) {
            // 全为 0 时第一块占满
            long num = total == 0 && i == 0 ? 1 : NumberUtils.toLongOrDefault(0, data.get(i).getNum());
            slices.add(new SliceValue(num, getResources().getColor(pieColors[i % pieColors.length])));
        }
        pieData.setValues(slices);
        pcRepurchaseVipChart.setPieChartData(pieData);
        pcRepurchaseVipChart.setValueSelectionEnabled(true);
        pcRepurchaseVipChart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int arcIndex, SliceValue value) {
                // Slices were added in data order, so the tapped arc index is also the data index.
                pieData.setCenterText1(TextViewUtils.emptyIfNull(data.get(arcIndex).getProportion()));
            }

            @Override
            public void onValueDeselected() {
                pieData.setCenterText1("");
            }
        });
        pieListAdapter.setNewData(data);
    }

    /**
     * 每个图表一组数据，未选中的给空数据，数据组下标与图表下标一致
     */
    private void refreshChart() {
        // Two passes over the charts: this first pass counts selections and finds the first
        // selected index, because addLineData needs the final count.
        selectedCount = 0;
        lineDataSets.clear();
        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                selectedCount++;
                if (selectedCount == 1) {
                    firstSelectedIndex = i;
                }
            }
        }
        int pointCount = 0;
        for (int i = 0; i < chartEntities.size(); i++) {
            ChartEntity chartEntity = chartEntities.get(i);
            // Unselected charts get an empty node list but still add a data set, which keeps data
            // set indexes equal to chart indexes.
            List<ChartEntity.NodesBean> nodes = chartEntity.isSelect && chartEntity.getNodes() != null ? chartEntity.getNodes() : new ArrayList<ChartEntity.NodesBean>();
            pointCount += addLineData(i, chartEntity.getValueType(), nodes);
        }
        mChart.setData(new LineData(lineDataSets));
        mChart.animateX(800);
        invalidMarkView();
        // The x passed is the total number of points drawn across all lines, and the data set is
        // the first selected chart.
        mChart.highlightValue(pointCount, firstSelectedIndex);
    }

    /**
     * @param valueType 1:金额 2:数量
     * @return 这条线的点数
     */
    private int addLineData(int index, int valueType, List<ChartEntity.NodesBean> nodes) {
        ArrayList<Entry> values = new ArrayList<>();
        // Read once per line and compared against hour nodes.
        int currentHour = new GregorianCalendar().get(Calendar.HOUR_OF_DAY);
        for (int i = 0; i < nodes.size(); i++) {
            ChartEntity.NodesBean node = nodes.get(i);
            // 只画到当前时间：今日按小时，其他按日期
            boolean past = dateType == 0 ? NumberUtils.toInt(node.getDate()) <= currentHour
                    : TextViewUtils.emptyIfNull(node.getDate()).compareTo(DateUtil.getToday()) <= 0;
            if (past) {
                // Amounts are parsed as doubles and clamped at 0, while counts use nodeNumValue
                // directly.
                float y = valueType == 1 ? (float) Math.max(0, NumberUtils.toDouble(node.getNodeValue())) : node.getNodeNumValue();
                // x is the node's position, so each point sits under its label in xAxisDates.
                values.add(new Entry(i, y));
            }
        }
        LineDataSet dataSet = new LineDataSet(values, "");
        int color = getResources().getColor(lineColors[index % lineColors.length]);
        // The gradient fill is drawn only when exactly one line is shown.
        if (selectedCount == 1) {
            dataSet.setDrawFilled(true);
            dataSet.setFillDrawable(getResources().getDrawable(R.drawable.bg_linechart_gradient));
        }
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(4);
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setDrawCircleHole(false);
        // 只有一个点时画圆点
        dataSet.setDrawCircles(values.size() == 1);
        dataSet.setHighLightColor(Color.parseColor("#dcdcdc"));
        dataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSets.add(dataSet);
        // Counts only the points drawn, that is, nodes up to now.
        return values.size();
    }

    private void changeMarkerViewDirection() {
        final NewMyMarkerView markerView = (NewMyMarkerView) mChart.getMarker();
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                markerView.setDrawCirclesColor(markerIcons[0]);
                // The node under the tap becomes the node the marker describes. The chart's size
                // is passed so the marker can place itself within it.
                selectedNodeIndex = (int) entry.getX();
                markerView.setChartWidth(mChart.getMeasuredWidth());
                markerView.setChartHeight(mChart.getMeasuredHeight());
                invalidMarkView();
                mChart.invalidate();
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * 选中节点处每条选中折线的值
     */
    private void invalidMarkView() {
        markerEntities.clear();
        for (int i = 0; i < chartEntities.size(); i++) {
            ChartEntity chartEntity = chartEntities.get(i);
            List<ChartEntity.NodesBean> nodes = chartEntity.getNodes();
            if (!chartEntity.isSelect || nodes == null || nodes.size() == 0) {
                continue;
            }
            // Example: with node 20 selected and a chart of 10 nodes, the index becomes 9 and
            // stays 9 for the charts after it.
            if (selectedNodeIndex >= nodes.size()) {
                selectedNodeIndex = nodes.size() - 1;
            }
            ChartEntity.NodesBean node = nodes.get(selectedNodeIndex);
            // In today mode node dates are hours, so "9" is shown as "9:00".
            String date = dateType == 0 ? node.getDate() + ":00" : node.getDate();
            // Amounts are formatted as money and counts with thousands separators.
            String value = chartEntity.getValueType() == 1 ? NumberUtil.formatMoney(node.getNodeValue()) : NumberUtil.formatWithCommas(String.valueOf(node.getNodeNumValue()));
            markerEntities.add(new MarkerViewEntity(date, i, chartEntity.getNodeName(), value));
        }
        ((NewMyMarkerView) mChart.getMarker()).setEntries(markerEntities);
    }

    /**
     * 横坐标：今日为小时，其他第一个显示月日、其余显示日
     */
    class XAxisValueFormatter extends ValueFormatter {
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            int index = (int) value;
            // An index outside the label list gives an empty label, and any date formatting
            // failure below also gives an empty label.
            if (index < 0 || index >= xAxisDates.size()) {
                return "";
            }
            try {
                if (dateType == 0) {
                    return xAxisDates.get(index) + ":00";
                }
                // The first label shows month and day, and the others show only the day.
                return index == 0 ? DateUtil.formatMonthDayChinese(xAxisDates.get(0)) : DateUtil.getDayOfMonth(xAxisDates.get(index));
            } catch (Exception e) {
                return "";
            }
        }
    }

    class YAxisValueFormatter extends ValueFormatter {
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // 最大值小于 6 时固定为 6
            if (mChart.getYMax() < 6) {
                // This is set while labels are formatted, so it takes effect on the next layout. A
                // tap on a chart item resets it.
                mChart.getAxisLeft().setAxisMaximum(6);
            } else {
                mChart.getAxisLeft().resetAxisMaximum();
            }
            return "" + (int) value;
        }
    }

    @Override
    public void initOnComplete() {
        // Closes the loading dialog shown by doRequest.
        hideLoading();
    }

    @Override
    public void netError() {
        ToastUtils.showToast(this, "网络异常");
        hideLoading();
    }

    @Override
    public void showLoading() {
        loadingDialog.show("加载中...", 0);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void error(int code, boolean isShow, String msg) {
        // The code and message are ignored, and only the dialog is closed.
        hideLoading();
    }
}
