/*
 * Drives a member-analysis screen with four parts: a multi-series line chart, a grid of series
 * toggles under it, three tier share rings, and a five-bucket repurchase pie. The filter controls
 * are the date tabs, the month picker, the role popup and the tier radio group. They write the
 * shared fields dateType, selectedMonth, roleId and memberType, and then loadChartData or
 * reloadMemberChart asks the presenter for data. The presenter answers through
 * getVipAnalysisChartDataSuccess, which replaces chartItems and xLabels and calls refreshChart,
 * and through getRepurchaseCustomerDataSuccess, which rebuilds the pie. Chart taps set
 * selectedNodeIndex, invalidMarkView rebuilds the marker rows, and both axis formatters read
 * dateType, xLabels and the chart maximum at draw time.
 */
package app.elsator.ui.channel.vipanalysis;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.bean.RepurchaseCustomerEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.VipAnalysisChartEntity;
import app.elsator.ui.datachart.new_chart.ItemNodesAdapter;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.ScreenUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.AnimationCircleBar;
import app.elsator.view.MultiColorXAxisRenderer;
import app.elsator.view.MyChartPageTitleView;
import app.elsator.view.NewMyMarkerView;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.window.RoleListPopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.gyf.immersionbar.ImmersionBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Acts as its own MVP view and as the role popup's dismiss listener, so closing the popup goes
 * through onDismiss.
 */
public class VipAnalysisChartActivity extends BaseMvpActivity<VipAnalysisChartView, VipAnalysisChartPresenter> implements VipAnalysisChartView, PopupWindow.OnDismissListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_chartName)
    LinearLayout llChartTitleName;
    @BindView(R.id.tv_chartName)
    TextView tvChartName;
    @BindView(R.id.iv_pull)
    ImageView ivPull;
    @BindView(R.id.rb_typeMoM)
    RadioButton rbTypeMoM;
    @BindView(R.id.rb_typeYoY)
    RadioButton rbTypeYoY;
    @BindView(R.id.rg_check_comparison)
    RadioGroup rgCheckComparison;
    @BindView(R.id.rb_normal)
    RadioButton rbNormal;
    @BindView(R.id.rb_platinum)
    RadioButton rbPlatinum;
    @BindView(R.id.rb_blackGold)
    RadioButton rbBlackGold;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rg_member)
    RadioGroup rgMember;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.mi_date)
    MagicIndicator miDate;
    @BindView(R.id.filter_date)
    TextView filterDate;
    @BindView(R.id.close_date_bar)
    ImageView closeDateBar;
    @BindView(R.id.rl_date_all)
    RelativeLayout rlDateAll;
    @BindView(R.id.mChart)
    LineChart mChart;
    @BindView(R.id.tv_vipTotalNum)
    TextView tvVipTotalNum;
    @BindView(R.id.ll_vipTotal)
    LinearLayout llVipTotal;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.tv_normalVipNumber)
    TextView tvNormalVipNumber;
    @BindView(R.id.acb_NormalPercent)
    AnimationCircleBar acbNormalPercent;
    @BindView(R.id.tv_platinumVipNumber)
    TextView tvPlatinumVipNumber;
    @BindView(R.id.acb_platinumPercent)
    AnimationCircleBar acbPlatinumPercent;
    @BindView(R.id.tv_blackVipNumber)
    TextView tvBlackVipNumber;
    @BindView(R.id.acb_blackPercent)
    AnimationCircleBar acbBlackPercent;
    @BindView(R.id.pc_repurchaseVip_chart)
    PieChartView pcRepurchaseVipChart;
    @BindView(R.id.tv_zeroValue)
    TextView tvZeroValue;
    @BindView(R.id.tv_zeroPercent)
    TextView tvZeroPercent;
    @BindView(R.id.tv_oneValue)
    TextView tvOneValue;
    @BindView(R.id.tv_onePercent)
    TextView tvOnePercent;
    @BindView(R.id.tv_twoValue)
    TextView tvTwoValue;
    @BindView(R.id.tv_twoPercent)
    TextView tvTwoPercent;
    @BindView(R.id.tv_threeValue)
    TextView tvThreeValue;
    @BindView(R.id.tv_threePercent)
    TextView tvThreePercent;
    @BindView(R.id.tv_outOfThreeValue)
    TextView tvOutOfThreeValue;
    @BindView(R.id.tv_outOfThreePercent)
    TextView tvOutOfThreePercent;
    @BindView(R.id.view_bg)
    View viewBg;

    /**
     * Tab titles in index order; the tab click handler maps index 0, 1 and 2 to dateType 0, 1 and
     * 5.
     */
    private String[] dateLabels = {"今日", "近7日", "本月"};
    /**
     * Period sent to the presenter as a string: 0, 1 or 5 from the tabs, and 6 after a month is
     * confirmed. Both axis formatters, addLineDataSet and invalidMarkView branch on it, and 0
     * treats node dates as hours of the day.
     */
    private int dateType = 0;
    /**
     * Last dateType chosen by a tab; the month picker never changes it, so closing the month bar
     * returns to the tab that was active before.
     */
    private int lastDateType = 0;
    private MonthPickerDialog monthPickerDialog;
    /**
     * One row per selected series for the tap marker, rebuilt by refreshChart and invalidMarkView
     * and handed to NewMyMarkerView.
     */
    private List<MarkerViewEntity> markerEntries = new ArrayList<MarkerViewEntity>();
    /**
     * Series from the latest chart response. Each item's isSelect flag decides whether it gets
     * real points or an empty data set, and its list index is also its data set index and color
     * index.
     */
    private List<ChartEntity> chartItems = new ArrayList<ChartEntity>();
    /**
     * Node dates of the first series, filled on each chart response and looked up by x index in
     * XAxisDateFormatter; while it is empty the axis shows blank labels.
     */
    private List<String> xLabels = new ArrayList<>();
    /**
     * Year and zero-padded month joined by a dash once a month is confirmed; empty while a date
     * tab is in charge.
     */
    private String selectedMonth = "";
    /**
     * Role filter sent with every request; empty for the 全部 entry that getRoleListSuccess puts at
     * the head of the role list.
     */
    private String roleId = "";
    /**
     * Line colors picked by series index modulo 8, so a series keeps its color whether or not
     * other series are shown.
     */
    private int[] dataColors = {R.color.color_ef4e33, R.color.color_6375fe, R.color.color_07deb4, R.color.color_ff9a23, R.color.color_4d93fd, R.color.color_7bb439, R.color.color_f5bc21, R.color.color_1fbaad};
    private int[] markers = {R.drawable.icon_marker_point_01, R.drawable.icon_marker_point_02, R.drawable.icon_marker_point_03, R.drawable.icon_marker_point_04, R.drawable.icon_marker_point_05, R.drawable.icon_marker_point_06, R.drawable.icon_marker_point_07, R.drawable.icon_marker_point_08};
    /**
     * One color per repurchase bucket, taken by bucket index modulo 5.
     */
    private int[] pieColors = {R.color.color_5d6afe, R.color.color_08deb4, R.color.color_f63cda, R.color.color_fe8c5a, R.color.color_ffd076};
    private int defaultMarkerColor = markers[0];
    /**
     * Rebuilt on each refresh with one data set per chartItems entry, which keeps each data set
     * index equal to its series index.
     */
    ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
    /**
     * Scratch list of selected series indexes, refilled on each legend tap.
     */
    private List<Integer> selectedIndexes = new ArrayList<>();
    /**
     * X index of the tapped node, shared by every series. It is set from the highlighted entry and
     * clamped to the last node when a series is shorter.
     */
    private int selectedNodeIndex = 0;
    /**
     * Holds the old list so that each series' isSelect can be copied onto a new response of the
     * same size.
     */
    private List<ChartEntity> previousChartItems = new ArrayList<ChartEntity>();
    private ItemNodesAdapter nodesAdapter;
    private String memberType = "";
    private List<RoleListEntity> roleList;
    private RoleListPopup rolePopup;
    /**
     * Index of the first selected series, used as the data set index when refreshChart highlights
     * a point.
     */
    private int selectedPosition = 0;
    /**
     * Timers that briefly disable the title bar after the role popup opens or closes.
     */
    private CountDownTimer showCooldownTimer;
    private CountDownTimer dismissCooldownTimer;
    /**
     * Count of selected series, computed before any data set is built; a gradient fill is drawn
     * only when it is exactly 1.
     */
    private int selectedCount;
    private boolean pendingMonthSelect;
    /**
     * While true, a role list response is only cached. A title tap sets it to false, so the
     * response that follows opens the popup.
     */
    private boolean showRolePopupOnLoad = true;
    private PieChartData pieChartData;
    private List<SliceValue> pieSlices;
    public DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");
    private Map<Double, Long> pieValueMap = new HashMap<>();
    /**
     * Repurchase buckets in fixed order: zero, one, two, three and more than three times. The
     * bucket index equals the slice index.
     */
    private List<NormalPieVipEntity> repurchaseEntities = new ArrayList<NormalPieVipEntity>();
    /**
     * Points of every data set from the last refresh; its size is the x passed to highlightValue.
     */
    private ArrayList<Entry> entries = new ArrayList<>();

    /**
     * Status bar styling is applied right after the base activity's onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
    }

    @Override
    protected VipAnalysisChartPresenter createPresenter() {
        return new VipAnalysisChartPresenter();
    }

    protected VipAnalysisChartView getViewSelf() {
        return this;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_vip_analysis_chart;
    }

    /**
     * The activity itself is the view the presenter reports to.
     */
    @Override
    protected VipAnalysisChartView createMvpView() {
        return this.getViewSelf();
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    /**
     * Tabs and chart are set up before any request goes out, so the first responses find the
     * indicator, the adapter and the pie data ready.
     */
    @Override
    public void init() {
        initDateTabs();
        initLineChart();
        // Keeps the initial role list fetch from opening the popup; the list is only cached.
        showRolePopupOnLoad = true;
        getPresenter().getRoleList();
        tvChartName.setText("全渠道");
        // Six spans per row; the lookup below decides how the items share them.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        rvItem.setLayoutManager(layoutManager);
        nodesAdapter = new ItemNodesAdapter(this, null);
        rvItem.setAdapter(nodesAdapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items 3 and 4 take half a row each and every other item takes a third. Example:
                // items 0 to 2 fill the first row (2+2+2), items 3 and 4 fill the second (3+3),
                // and from item 5 on there are three items per row.
                if (position < 5 && position > 2) {
                    return 3;
                }
                return 2;
            }
        });
        // Must come after the adapter is created, because it installs the legend click listener on
        // nodesAdapter.
        initListeners();
        // Moves the indicator to the first tab without a ViewPager, matching dateType 0.
        miDate.onPageSelected(0);
        miDate.onPageScrolled(0, 0, 0);

        // Pie settings shared by every later repurchase response and by the tier 3 placeholder.
        pieSlices = new ArrayList<>();
        pieChartData = new PieChartData();
        pieChartData.setHasLabelsOutside(false);
        pieChartData.setHasCenterCircle(true);
        pieChartData.setCenterCircleColor(Color.WHITE);
        // A center circle at 0.71 of the radius turns the pie into a ring whose hole holds the
        // selected bucket's proportion.
        pieChartData.setCenterCircleScale(0.71f);
        pieChartData.setSlicesSpacing(0);
        pieChartData.setHasLabelsOnlyForSelected(false);
        pieChartData.setCenterText1Color(getResources().getColor(R.color.color_333333));
        pieChartData.setCenterText1FontSize(12);
        pcRepurchaseVipChart.setViewportCalculationEnabled(true);
        pcRepurchaseVipChart.setChartRotationEnabled(false);
        // The first load uses the today period with no month and no role. The chart request always
        // gets an empty fourth argument, while the repurchase request carries memberType.
        getPresenter().getVipAnalysisChart("" + dateType, selectedMonth, roleId, "");
        getPresenter().getRepurchaseCustomer(String.valueOf(dateType), selectedMonth, roleId, memberType);
    }

    private void initDateTabs() {
        // Adjust mode spreads the three titles evenly across the indicator's width.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dateLabels == null ? 0 : dateLabels.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Mode 2 is LinePagerIndicator's exact mode, so the underline has the fixed 15 dp
                // width set next instead of the title's width.
                linePagerIndicator.setMode(2);

                linePagerIndicator.setLineWidth(DensityUtil.dp2px(15));
                linePagerIndicator.setColors(Color.parseColor("#FFFFFF"));
                linePagerIndicator.setRoundRadius(5f);
                linePagerIndicator.setYOffset(DensityUtil.dp2px(4));
                return linePagerIndicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int position) {

                MyChartPageTitleView titleView = new MyChartPageTitleView(context);
                titleView.setNormalColor(Color.parseColor("#CCFFFFFF"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                titleView.setTextSize(15);
                titleView.setText(dateLabels[position]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any tab tap drops the month filter and hides its bar before the period
                        // changes.
                        rlDateAll.setVisibility(View.GONE);
                        selectedMonth = "";
                        miDate.onPageSelected(position);
                        miDate.onPageScrolled(position, 0.0f, 0);
                        switch (position) {
                            // The today view disables the month-over-month button and hides
                            // year-over-year; the other two tabs bring both back.
                            case 0:
                                dateType = 0;
                                rbTypeMoM.setEnabled(false);
                                rbTypeYoY.setVisibility(View.GONE);
                                break;
                            case 1:
                                rbTypeMoM.setEnabled(true);
                                rbTypeYoY.setVisibility(View.VISIBLE);
                                dateType = 1;
                                break;
                            case 2:
                                rbTypeMoM.setEnabled(true);
                                rbTypeYoY.setVisibility(View.VISIBLE);
                                dateType = 5;
                                break;
                        }
                        // Remembered so that closing a later month filter returns to this tab.
                        lastDateType = dateType;
                        loadChartData();
                    }
                });

                return titleView;

            }
        });

        miDate.setNavigator(commonNavigator);
        // Aligns the indicator with the current dateType when the navigator is attached; when
        // called from init, dateType is 0.
        int dateTypeFlag = dateType;
        switch (dateTypeFlag) {
            case 0:
                miDate.onPageSelected(0);
                miDate.onPageScrolled(0, 0, 0);
                break;
            case 1:
                miDate.onPageSelected(1);
                miDate.onPageScrolled(1, 0, 0);
                break;
            case 5:
                miDate.onPageSelected(2);
                miDate.onPageScrolled(2, 0, 0);
                break;
        }

    }


    /**
     * 折线图设置
     */

    private void initLineChart() {

        /*图表底部自定义描述*/
        mChart.setDescription(null);

        mChart.setNoDataText("暂无数据");
        mChart.getAxisRight().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        // Scale gestures are off, while dragging and tapping both move the highlight that drives
        // the marker.
        mChart.setScaleEnabled(false);
        mChart.setHighlightPerDragEnabled(true);
        /**点击高亮*/
        mChart.setHighlightPerTapEnabled(true);
        mChart.setExtraOffsets(0f, 0f, 0f, 5f);
        // The marker must be set before changeMarkerViewDirection runs, because that method casts
        // mChart.getMarker() to NewMyMarkerView.
        NewMyMarkerView mv = new NewMyMarkerView(this, R.layout.my_marker_view);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart
        mv.setDensity(ScreenUtils.getDensity(this));
        changeMarkerViewDirection();
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setYOffset(10f);
        // The formatter reads xLabels and dateType each time labels are drawn, so labels follow
        // each new response.
        xAxis.setValueFormatter(new XAxisDateFormatter("" + DateUtil.getCurrentMonth()));
        xAxis.setTextColor(Color.parseColor("#999999"));
        // Forces exactly seven evenly spaced labels whatever the node count, so a label value can
        // fall between nodes; the formatter truncates it to an index.
        xAxis.setLabelCount(7, true);
        YAxis leftAxis = mChart.getAxisLeft();
        // The y axis starts at 0, matching the clamp of non-positive values to 0 in
        // addLineDataSet; LeftAxisValueFormatter adjusts the top.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGridColor(Color.parseColor("#ececec"));
        leftAxis.setDrawZeroLine(true);
        leftAxis.setValueFormatter(new LeftAxisValueFormatter());
        leftAxis.setTextColor(Color.parseColor("#999999"));

    }

    /**
     * 添加LineData（多折线图的话，循环调用就好）
     */
    private void addLineDataSet(int flag, int valueType, List<ChartEntity.NodesBean> nodeList) {

        // This local list shadows the field; its points are appended to the field after the loop.
        ArrayList<Entry> entries = new ArrayList<>();

        int size = nodeList.size(); //纵坐标大小
        for (int j = 0; j < size; j++) {

            ChartEntity.NodesBean nodesBean = nodeList.get(j);
            if (nodesBean == null) return;
            //判断value与_id类型
            try {
                // In the today view the node date is an hour number, and only hours up to the
                // current hour get a point. At 14:30, nodes 0 to 14 are plotted and later hours
                // are left off.
                if (dateType == 0) {
                    int currentHour = new GregorianCalendar().get(Calendar.HOUR_OF_DAY);

                    if (NumberUtils.toInt(nodesBean.getDate()) <= currentHour) {
                        // valueType 1 parses the string nodeValue and clamps anything at or below
                        // 0 to 0. valueType 2 uses the numeric nodeNumValue unchanged. Any other
                        // type, such as the -1 that refreshChart passes for unselected series,
                        // adds no point.
                        if (valueType == 1) {
                            if (NumberUtils.toDouble(nodesBean.getNodeValue()) <= 0) {
                                entries.add(new Entry(j, 0));
                            } else {
                                entries.add(new Entry(j, (float) NumberUtils.toDouble(nodesBean.getNodeValue())));
                            }
                        } else if (valueType == 2) {
                            entries.add(new Entry(j, nodesBean.getNodeNumValue()));
                        }
                    }

                } else {
                    // Other periods compare date strings with today's string lexicographically,
                    // leaving out nodes that sort after today.
                    if (nodesBean.getDate().compareTo(DateUtil.getToday()) <= 0) {
                        if (valueType == 1) {
                            if (NumberUtils.toDouble(nodesBean.getNodeValue()) <= 0) {
                                entries.add(new Entry(j, 0));
                            } else {
                                entries.add(new Entry(j, (float) NumberUtils.toDouble(nodesBean.getNodeValue())));
                            }
                        } else if (valueType == 2) {
                            entries.add(new Entry(j, nodesBean.getNodeNumValue()));
                        }
                    }
            }
            } catch (Exception exception) {
                // A node whose value or date fails to convert is logged and skipped, and the loop
                // carries on with the next node.
                LogUtil.logError("DataChart创建数据点 value转换异常");
            }

        }
        // Collects the points of every data set so that refreshChart can use the total as its
        // highlight x.
        this.entries.addAll(entries);
        // 创建一个数据集
        LineDataSet set = new LineDataSet(entries, "");
        // refreshChart sets selectedCount before calling this method; the gradient appears only
        // when a single line is visible.
        if (selectedCount == 1) {
            set.setDrawFilled(true);
            set.setFillDrawable(getResources().getDrawable(R.drawable.bg_linechart_gradient));
        } else {
            set.setDrawFilled(false);
        }
        // flag is the series index, so with eight colors series 8 reuses the color of series 0.
        set.setCircleColor(getResources().getColor(dataColors[flag % dataColors.length]));
        set.setLineWidth(4);
        set.setDrawValues(false);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setColor(getResources().getColor(dataColors[flag % dataColors.length]));
        set.setDrawCircleHole(false);
        set.setDrawCircles(false);
        set.setCubicIntensity(0.2f);
        set.setHighLightColor(Color.parseColor("#dcdcdc"));
        set.setDrawHorizontalHighlightIndicator(false);

        // A lone point has no line to draw, so a circle makes it visible.
        if (entries.size() == 1) {
            set.setDrawCircles(true);
        } else {
            set.setDrawCircles(false);
        }

        // Data sets are appended in call order, which refreshChart keeps equal to chartItems
        // order.
        lineDataSets.add(set);

    }

    /**
     * 数据刷新
     */

    private void refreshChart() {
        // Everything derived from the previous series list is reset before the rebuild.
        entries.clear();
        lineDataSets.clear();
        selectedCount = 0;
        markerEntries.clear();

        // The first pass counts selections and records the first selected index; it must finish
        // before addLineDataSet reads selectedCount.
        for (int i = 0; i < chartItems.size(); i++) {
            if (chartItems.get(i).isSelect) {
                selectedCount += 1;
                if (selectedCount == 1) {
                    selectedPosition = i;
                }
            }
        }
        // The second pass builds one data set per series in index order, so each data set index
        // matches its series index.
        for (int i = 0; i < chartItems.size(); i++) {
            if (chartItems.get(i).isSelect) {
                int type_id = chartItems.get(i).getValueType();
                List<ChartEntity.NodesBean> chartNodeList = chartItems.get(i).getNodes();
                addLineDataSet(i, type_id, chartNodeList);
                    // Marker rows hold the raw node value here; a later tap rebuilds them
                    // formatted through invalidMarkView.
                    if (selectedNodeIndex < chartNodeList.size()) {
                        if (type_id == 1) {
                            markerEntries.add(new MarkerViewEntity(chartNodeList.get(selectedNodeIndex).getDate(), i, chartItems.get(i).getNodeName(), chartNodeList.get(selectedNodeIndex).getNodeValue()));

                        } else {
                            markerEntries.add(new MarkerViewEntity(chartNodeList.get(selectedNodeIndex).getDate(), i, chartItems.get(i).getNodeName(), "" + chartNodeList.get(selectedNodeIndex).getNodeNumValue()));
                        }
                    } else if (!chartNodeList.isEmpty()) {
                        // When the shared node index is past this series' last node, it is clamped
                        // to that node, and the smaller value carries over to later series and
                        // taps.
                        selectedNodeIndex = chartNodeList.size() - 1;
                        if (type_id == 1) {
                            markerEntries.add(new MarkerViewEntity(chartNodeList.get(selectedNodeIndex).getDate(), i, chartItems.get(i).getNodeName(), chartNodeList.get(selectedNodeIndex).getNodeValue()));
                        } else {
                            markerEntries.add(new MarkerViewEntity(chartNodeList.get(selectedNodeIndex).getDate(), i, chartItems.get(i).getNodeName(), "" + chartNodeList.get(selectedNodeIndex).getNodeNumValue()));
                        }

                }
            } else {
                // Unselected series still get an empty data set so that the indexes stay aligned.
                addLineDataSet(i, -1, new ArrayList<ChartEntity.NodesBean>());
            }
        }

        LineData data = new LineData(lineDataSets);
        mChart.setData(data);
        mChart.animateX(800);
        // entries holds the points of all selected series, so this x is at or beyond the last x of
        // any of them, and the closest entry is the last plotted point of the first selected
        // series. Example: one series with seven points at x 0 to 6 gives x 7, which highlights x
        // 6.
        int dateRange = entries.size();
        mChart.highlightValue(dateRange, selectedPosition);
    }

    /**
     * Installs the selection listener. It must run after the marker is set, since it captures the
     * marker view.
     */
    public void changeMarkerViewDirection() {
        NewMyMarkerView mv = (NewMyMarkerView) mChart.getMarker();

        mChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                // The first marker drawable is passed to the marker view on every selection.
                mv.setDrawCirclesColor(defaultMarkerColor);
                // Entries are created with x equal to the node index, so the entry's x is the node
                // index shared by all series.
                selectedNodeIndex = (int) e.getX();

                // The measured chart size is handed to the marker on each tap, when layout has
                // already happened.
                mv.setChartWidth(mChart.getMeasuredWidth());
                mv.setChartHeight(mChart.getMeasuredHeight());

                // Marker rows are rebuilt for the new index before the redraw shows them.
                invalidMarkView();
                mChart.invalidate();
            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    /**
     * Rebuilds one marker row per selected series for selectedNodeIndex, holding the date, the
     * series index, the name and a formatted value.
     */
    public void invalidMarkView() {

        markerEntries.clear();

        for (int i = 0; i < chartItems.size(); i++) {
            if (chartItems.get(i).isSelect) {
                int type_id = chartItems.get(i).getValueType();

                List<ChartEntity.NodesBean> chartBeanList = chartItems.get(i).getNodes();
                // A selected series with no nodes contributes no row.
                if (chartBeanList.isEmpty()) {
                    continue;
                }

                // Clamps the shared index; once it is clamped, later series and later taps use the
                // smaller index too.
                if (selectedNodeIndex >= chartBeanList.size()) {
                    selectedNodeIndex = chartBeanList.size() - 1;

                }

                // In the today view, hour labels gain ":00", so hour 9 shows as 9:00. Type 1
                // values go through formatMoney and all others through formatWithCommas on the
                // number's text.
                if (type_id == 1) {
                    markerEntries.add(new MarkerViewEntity(dateType == 0 ? chartBeanList.get(selectedNodeIndex).getDate() + ":00" : chartBeanList.get(selectedNodeIndex).getDate(), i, chartItems.get(i).getNodeName(), NumberUtil.formatMoney(chartBeanList.get(selectedNodeIndex).getNodeValue())));
                } else {
                    markerEntries.add(new MarkerViewEntity(dateType == 0 ? chartBeanList.get(selectedNodeIndex).getDate() + ":00" : chartBeanList.get(selectedNodeIndex).getDate(), i, chartItems.get(i).getNodeName(), NumberUtil.formatWithCommas("" + chartBeanList.get(selectedNodeIndex).getNodeNumValue())));
                }

            }
        }
        // The marker reads the list it is given when it draws.
        NewMyMarkerView mv = (NewMyMarkerView) mChart.getMarker();
        mv.setEntries(markerEntries);
    }


    @Override
    public void showLoading() {
    }

    /**
     * Dismissal is scheduled only while the inherited loading dialog is showing; otherwise nothing
     * happens.
     */
    private void scheduleLoadingDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            startTime();
        }
    }

    @Override
    public void hideLoading() {
    }

    /**
     * A network failure closes the loading dialog the same way a completed request does, then
     * shows a toast.
     */
    @Override
    public void netError() {
        scheduleLoadingDismiss();
        ToastUtils.showToast(this, "网络异常");
    }


    @Override
    public void error(int requestType, boolean showTip, String msg) {

    }

    /**
     * Each completed request schedules the dialog's dismissal about a second later.
     */
    @Override
    public void onComplete() {
        scheduleLoadingDismiss();
    }

    /**
     * Rebuilds the series list and the tier rings from a chart response; a null response or an
     * empty chart list changes nothing.
     */
    @Override
    public void getVipAnalysisChartDataSuccess(VipAnalysisChartEntity data) {

        if (data != null && data.getChart() != null && data.getChart().size() > 0) {
            xLabels.clear();
            // All series share the first series' dates as x labels.
            List<ChartEntity.NodesBean> nodes = data.getChart().get(0).getNodes();
            if (nodes != null && nodes.size() > 0) {
                for (int i = 0; i < nodes.size(); i++) {
                    xLabels.add(nodes.get(i).getDate());
                }
            } else {
                // Returns after xLabels was cleared but before chartItems is touched, so the
                // previous lines stay while the axis labels are blank.
                return;
            }
            // Selections survive a reload only when the new response has as many series as the old
            // one, with each index copying its old isSelect. Otherwise, and on the first load, the
            // new list starts with only series 0 selected.
            if (chartItems != null && chartItems.size() > 0) {
                previousChartItems = chartItems;
                chartItems = data.getChart();
                // 图例开关记录
                for (int i = 0; i < chartItems.size(); i++) {
                    if (previousChartItems.size() == chartItems.size()) {
                        if (previousChartItems.get(i) != null) {
                            chartItems.get(i).isSelect = previousChartItems.get(i).isSelect;
                        }
                    } else {
                        chartItems = data.getChart();
                        chartItems.get(0).isSelect = true;
                    }

                }
            } else {
                chartItems = data.getChart();
                chartItems.get(0).isSelect = true;
            }

            // The adapter gets the same list object, so flag changes made in the legend click
            // handler show up in both.
            nodesAdapter.setNewData(chartItems);
            // The seven-day view fixes the axis at 0 to 6; other views end at the last node, so 30
            // nodes give a maximum of 29.
            if (dateType == 1) {

                mChart.getXAxis().setAxisMaximum(6);

            } else {
                mChart.getXAxis().setAxisMaximum(nodes.size() - 1);
            }
            // Runs after the axis maximum is set and the legend is refreshed, using the selections
            // just carried over.
            refreshChart();
            // Missing or empty tier counts are treated as 0.
            int normalVipNum = 0;
            int platinumVipNum = 0;
            int blackVipNum = 0;
            if (!TextViewUtils.isEmptyOrNull(data.getOrdinaryCustomerNumValue())) {
                normalVipNum = NumberUtils.toInt(data.getOrdinaryCustomerNumValue());
            }
            if (!TextViewUtils.isEmptyOrNull(data.getPlatinaCustomerNumValue())) {
                platinumVipNum = NumberUtils.toInt(data.getPlatinaCustomerNumValue());
            }
            if (!TextViewUtils.isEmptyOrNull(data.getBlackCustomerNumValue())) {
                blackVipNum = NumberUtils.toInt(data.getBlackCustomerNumValue());
            }
            // Shares are percentages of the sum of the three tiers, guarded against a zero sum.
            // Example: counts 30, 15 and 5 give 50, so the shares are 60.0, 30.0 and 10.0.
            int vipNum = normalVipNum + platinumVipNum + blackVipNum;
            float normalVipPercent = vipNum == 0 ? 0f : normalVipNum * 100f / vipNum;
            float platinumVipPercent = vipNum == 0 ? 0f : platinumVipNum * 100f / vipNum;
            float blackVipPercent = vipNum == 0 ? 0f : blackVipNum * 100f / vipNum;
            // Each ring gets the sum as its total and its own count as its sweep; with no members
            // the total becomes 100 and every sweep is 0.
            acbNormalPercent.setTotal(vipNum == 0 ? 100f : vipNum);
            acbPlatinumPercent.setTotal(vipNum == 0 ? 100f : vipNum);
            acbBlackPercent.setTotal(vipNum == 0 ? 100f : vipNum);
            // The ring text is the float's default string, such as 60.0 or 33.333332.
            acbNormalPercent.setText(String.valueOf(normalVipPercent));
            acbPlatinumPercent.setText(String.valueOf(platinumVipPercent));
            acbBlackPercent.setText(String.valueOf(blackVipPercent));
            acbNormalPercent.setSweepAngle(normalVipNum);
            acbPlatinumPercent.setSweepAngle(platinumVipNum);
            acbBlackPercent.setSweepAngle(blackVipNum);
            acbNormalPercent.startAnim();
            acbPlatinumPercent.startAnim();
            acbBlackPercent.startAnim();
            // The counts shown as text come from separate display fields, not from the values
            // parsed above.
            tvVipTotalNum.setText(data.getTotalCustomerNum());
            tvNormalVipNumber.setText(TextViewUtils.zeroIfNull(data.getOrdinaryCustomerNum()));
            tvPlatinumVipNumber.setText(TextViewUtils.zeroIfNull(data.getPlatinaCustomerNum()));
            tvBlackVipNumber.setText(TextViewUtils.zeroIfNull(data.getBlackCustomerNum()));
        }

    }

    /**
     * Turns a repurchase response into five pie slices plus the five count and proportion labels;
     * a null response changes nothing.
     */
    @Override
    public void getRepurchaseCustomerDataSuccess(RepurchaseCustomerEntity data) {
        if (data != null) {
            // Cleared first, because slices and buckets would otherwise pile up across responses.
            pieValueMap.clear();
            pieSlices.clear();
            repurchaseEntities.clear();
            // Buckets are built in fixed order from zero times to more than three times, and that
            // order is the slice index and the color index.
            NormalPieVipEntity entity1 = new NormalPieVipEntity();
            entity1.setProportion(TextViewUtils.zeroIfNull(data.getZeroTimesCusProportion()));
            entity1.setNum(data.getZeroTimesCusNumValue());
            NormalPieVipEntity entity2 = new NormalPieVipEntity();
            entity2.setNum(data.getOneTimesCusNumValue());
            entity2.setProportion(TextViewUtils.zeroIfNull(data.getOneTimesCusProportion()));
            NormalPieVipEntity entity3 = new NormalPieVipEntity();
            entity3.setNum(data.getTwoTimesCusNumValue());
            entity3.setProportion(TextViewUtils.zeroIfNull(data.getTwoTimesCusProportion()));
            NormalPieVipEntity entity4 = new NormalPieVipEntity();
            entity4.setNum(data.getThreeTimesCusNumValue());
            entity4.setProportion(TextViewUtils.zeroIfNull(data.getThreeTimesCusProportion()));
            NormalPieVipEntity entity5 = new NormalPieVipEntity();
            entity5.setNum(data.getOutOfThreeTimesCusNumValue());
            entity5.setProportion(TextViewUtils.zeroIfNull(data.getOutOfThreeTimesCusProportion()));
            repurchaseEntities.add(entity1);
            repurchaseEntities.add(entity2);
            repurchaseEntities.add(entity3);
            repurchaseEntities.add(entity4);
            repurchaseEntities.add(entity5);

            if (repurchaseEntities != null && repurchaseEntities.size() > 0) {
                // Sum of all bucket counts, used only to detect the case where every count is
                // zero.
                int cuNum = 0;
                for (int i = 0; i < repurchaseEntities.size(); i++) {
                    cuNum += NumberUtils.toInt(0, repurchaseEntities.get(i).getNum());
                }

                for (int i = 0; i < repurchaseEntities.size(); i++) {

                    // When every count is 0, bucket 0 gets value 1 so the ring is drawn as one
                    // full slice and the others get 0. Example: counts 0,0,0,0,0 become slices
                    // 1,0,0,0,0.
                    if (cuNum == 0 && i == 0) {
                        SliceValue sliceValue = new
                                SliceValue(1, getResources().getColor(pieColors[i % pieColors.length]));
                        // Each slice is labeled with its bucket index.
                        sliceValue.setLabel(String.valueOf(i));
                        pieSlices.add(sliceValue);
                    } else {
                        float amount = NumberUtils.toLongOrDefault(0, repurchaseEntities.get(i).getNum());
                        SliceValue sliceValue = new
                                SliceValue(amount, getResources().getColor(pieColors[i % pieColors.length]));
                        sliceValue.setLabel(String.valueOf(i));
                        pieSlices.add(sliceValue);
                    }

                }

                // Center text is cleared on every response, since the previous selection no longer
                // applies.
                pieChartData.setValues(pieSlices);
                pieChartData.setCenterText1("");
                pcRepurchaseVipChart.setPieChartData(pieChartData);
                pcRepurchaseVipChart.setZoomEnabled(false);
                pcRepurchaseVipChart.setValueSelectionEnabled(true);
                pcRepurchaseVipChart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
                    @Override
                    public void onValueDeselected() {
                        // Deselecting a slice clears the center text.
                        pieChartData.setCenterText1("");
                    }

                    // Finds the bucket whose count equals the slice value and shows its proportion
                    // in the center. When two buckets have equal counts the first one wins, and
                    // when nothing matches the text stays as it was.
                    @Override
                    public void onValueSelected(int arcIndex, SliceValue slice) {
                        for (int i = 0; i < repurchaseEntities.size(); i++) {
                            float bucketCount = NumberUtils.parseFloatOrDefault(0, repurchaseEntities.get(i).getNum());
                            if (bucketCount == slice.getValue()) {
                                pieChartData.setCenterText1(repurchaseEntities.get(i).getProportion());
                                return;
                            }
                        }
                    }
                });
            }
            // Labels show the server's display strings, or 0 when a string is absent, with the
            // percentages taken from the bucket entities.
            tvZeroValue.setText(TextViewUtils.zeroIfNull(data.getZeroTimesCusNum()));
            tvOneValue.setText(TextViewUtils.zeroIfNull(data.getOneTimesCusNum()));
            tvTwoValue.setText(TextViewUtils.zeroIfNull(data.getTwoTimesCusNum()));
            tvThreeValue.setText(TextViewUtils.zeroIfNull(data.getThreeTimesCusNum()));
            tvOutOfThreeValue.setText(TextViewUtils.zeroIfNull(data.getOutOfThreeTimesCusNum()));
            tvZeroPercent.setText(entity1.getProportion());
            tvOnePercent.setText(entity2.getProportion());
            tvTwoPercent.setText(entity3.getProportion());
            tvThreePercent.setText(entity4.getProportion());
            tvOutOfThreePercent.setText(entity5.getProportion());
        }
    }

    /**
     * Closing the popup starts the title cooldown and turns the arrow back.
     */
    @Override
    public void onDismiss() {
        startDismissCooldown();
        rotateArrow(false);
    }

    /**
     * A non-empty role list gets a selected 全部 entry with an empty id inserted at index 0, which
     * modifies the list passed in. A null or empty list leaves roleList as it was, so the next
     * title tap fetches the list again.
     */
    @Override
    public void getRoleListSuccess(List<RoleListEntity> roleListEntities) {
        if (roleListEntities != null && roleListEntities.size() != 0) {
            RoleListEntity entity = new RoleListEntity();
            entity.setSelected(true);
            entity.setName("全部");
            entity.setId("");
            roleListEntities.add(0, entity);
            roleList = roleListEntities;
            // Only fetches triggered by a title tap open the popup.
            if (!showRolePopupOnLoad) {
                showRolePopup();
            }
        }
    }

    @Override
    public void getRoleListFailed(String error) {}

    /**
     * Full reload: shows the loading dialog, calls clearDisposables on the presenter, then
     * requests both data sets with the current filters. The chart request always gets an empty
     * tier, and the repurchase request is skipped for tier 3, whose placeholder is drawn locally.
     */
    private void loadChartData() {
        loadingDialog.show("加载中...", 0);
        getPresenter().clearDisposables();
        getPresenter().getVipAnalysisChart("" + dateType, selectedMonth, roleId, "");
        if (memberType != "3") {
            getPresenter().getRepurchaseCustomer(String.valueOf(dateType), selectedMonth, roleId, memberType);
        }
    }

    /**
     * A tier change only affects repurchase data, so only that request is sent again.
     */
    private void reloadMemberChart() {
        loadingDialog.show("加载中...", 0);
        getPresenter().clearDisposables();
        if (memberType != "3") {
            getPresenter().getRepurchaseCustomer(String.valueOf(dateType), selectedMonth, roleId, memberType);
        }
    }

    /**
     * Back first closes the role popup if it is showing; only a later press reaches the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && closeRolePopupIfShowing()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true only when it actually dismissed a showing popup.
     */
    private boolean closeRolePopupIfShowing() {
        if (rolePopup != null && rolePopup.isShowing()) {
            rolePopup.dismiss();
            return true;
        }
        return false;
    }

    @OnClick({R.id.iv_back, R.id.ll_chartName, R.id.close_date_bar, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow behaves like the back key.
            case R.id.iv_back:
                if (!closeRolePopupIfShowing()) {
                    finishAnimation();
                }
                break;
            case R.id.ll_chartName:
                // Without a cached role list the popup cannot be built yet, so the list is fetched
                // with the flag cleared and getRoleListSuccess opens the popup; otherwise a tap
                // toggles the popup.
                if (roleList == null || roleList.size() == 0) {
                    showRolePopupOnLoad = false;
                    getPresenter().getRoleList();
                } else {
                    if (!closeRolePopupIfShowing()) {
                        showRolePopup();
                    }
                }

                break;
            case R.id.tv_filter:
                this.showMonthPicker();
                break;
            // Closing the month bar drops the month, restores the tab period saved in lastDateType
            // and reloads. For the today view, month-over-month is checked again and
            // year-over-year is hidden.
            case R.id.close_date_bar:
                rlDateAll.setVisibility(View.GONE);
                selectedMonth = "";
                xLabels.clear();
                dateType = lastDateType;
                if (dateType == 0) {
                    rbTypeYoY.setVisibility(View.GONE);
                    rbTypeMoM.setChecked(true);
                    nodesAdapter.setSelectedIndex(0);
                }
                loadChartData();
                // A fresh formatter and a redraw replace the labels drawn for the month view.
                mChart.getXAxis().setValueFormatter(new XAxisDateFormatter("" + DateUtil.getCurrentMonth()));
                mChart.invalidate();
                mChart.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Labels the x axis from xLabels by index and, on each call, installs a
     * MultiColorXAxisRenderer whose colors depend on dateType.
     */
    class XAxisDateFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

        public XAxisDateFormatter(String a) {

        }

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // The axis value is truncated to a node index.
            int index = (int) value;
            List<Integer> colors = new ArrayList<Integer>();

            // dateType 5 and 6 pass two light colors with 0; every other view passes a light and a
            // dark color with 1.
            if (dateType == 5) {
                colors.add(getResources().getColor(R.color.light_text_color));
                colors.add(getResources().getColor(R.color.light_text_color));
                mChart.setXAxisRenderer(new
                        MultiColorXAxisRenderer(mChart.getViewPortHandler(),
                        mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), colors, 0));
            } else if (dateType == 6) {
                colors.add(getResources().getColor(R.color.light_text_color));
                colors.add(getResources().getColor(R.color.light_text_color));
                mChart.setXAxisRenderer(new
                        MultiColorXAxisRenderer(mChart.getViewPortHandler(),
                        mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), colors, 0));
            } else {
                colors.add(getResources().getColor(R.color.light_text_color));
                colors.add(getResources().getColor(R.color.dark_text_color));
                mChart.setXAxisRenderer(new
                        MultiColorXAxisRenderer(mChart.getViewPortHandler(),
                        mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), colors, 1));
            }

            // With no labels loaded, every label is blank.
            if (xLabels != null && xLabels.size() > 0) {
                // The today view shows hours such as 9:00. Other views show month and day at index
                // 0 and only the day elsewhere, and any parsing failure falls back to a blank
                // label.
                if (dateType == 0) {
                    return xLabels.get(index) + ":00";
                } else {
                    try {
                        if (index == 0) {
                            return DateUtil.formatMonthDayChinese(xLabels.get(0));
                        } else if ((index + 1) >= 28) {
                            return DateUtil.getDayOfMonth(xLabels.get(index));
                        } else {
                            return DateUtil.getDayOfMonth(xLabels.get(index));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return "";
            } else {
                return "";
            }
        }
    }
    /**
     * Besides labeling the y axis, it keeps the axis top from dropping below 6.
     */
    class LeftAxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // While the data maximum is below 6 the axis stops at 6, otherwise the library
            // computes the top again. Example: values peaking at 3 are drawn on an axis from 0 to
            // 6.
            if (mChart.getYMax() < 6) {
                mChart.getAxisLeft().setAxisMaximum(6);
            }else {
                mChart.getAxisLeft().resetAxisMaximum();
            }
            // Labels are integers after two leading spaces, so 2.5 becomes "  2".
            return "  " + (int) value;
        }

    }

    /**
     * Builds the picker once and then reuses it, so its listener and its start bounds are set only
     * on the first call.
     */
    private void showMonthPicker() {
        if (monthPickerDialog == null) {
            // Start year 2017 and start month 8 set the earliest selectable month; the current
            // month and year are preselected.
            monthPickerDialog = new MonthPickerDialog(this, R.style.FullScreenDialog,
                    true, 2017, DateUtil.getCurrentMonth());
            monthPickerDialog.setStartYear(2017); //设置可以选择的最早年份
            monthPickerDialog.setStartMonth(8);
            monthPickerDialog.setTitleText("选择月份");
            monthPickerDialog.setTitleColor(Color.parseColor("#5D6AFE"));
            monthPickerDialog.setSelectedMonth(DateUtil.getCurrentMonth());
            monthPickerDialog.setSelectedYear(DateUtil.getCurrentYear());
            monthPickerDialog.setListener(new MonthPickerDialog.MonthPickerListener() {
                @Override
                public void onCancel(MonthPickerDialog dialog) { //点取消
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(String startDate, MonthPickerDialog dialog) { //点确定
                    // Single-digit months are padded, so month 3 of year Y becomes Y-03 in
                    // selectedMonth, while the bar shows the unpadded month.
                    String month = dialog.getSelectedMonth();
                    if (NumberUtils.toInt(month) < 10) {
                        month = "0" + month;
                    }
                    pendingMonthSelect = false;
                    selectedMonth = dialog.getSelectedYear() + "-" + month;
                    filterDate.setText(dialog.getSelectedYear() + "年" + dialog.getSelectedMonth() + "月");
                    rlDateAll.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                    // Month mode is dateType 6; lastDateType is left alone so that the close
                    // button can return to the tab.
                    dateType = 6;
                    loadChartData();
                    rbTypeYoY.setVisibility(View.VISIBLE);
                }
            });

            // The dialog sits at the bottom with full width and no decor padding.
            Window dialogWindow = monthPickerDialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.PopupAnimation);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);


        }

        monthPickerDialog.show();
    }

    /**
     * Wires the legend grid, the comparison radio group and the tier radio group.
     */
    private void initListeners() {
        nodesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on items marked as not clickable are ignored.
                ChartEntity item = chartItems.get(position);
                if (item == null) {
                    return;
                }
                if (!item.isCanClick()) {
                    return;
                }
                // Collects the currently selected series before any toggle.
                selectedIndexes.clear();
                for (int i = 0; i < chartItems.size(); i++) {
                    if (chartItems.get(i).isSelect) {
                        selectedIndexes.add(i);
                    }
                }
                // With several lines shown, any tap toggles that item. With exactly one shown,
                // tapping it again is ignored so one line always remains, and tapping another item
                // adds it. Example: with {2} selected, tapping 2 does nothing and tapping 4 gives
                // {2, 4}.
                if (selectedIndexes.size() > 1) {
                    item.isSelect = !item.isSelect;
                } else {
                    if (selectedIndexes.size() == 1) {

                        if (selectedIndexes.get(0) == position) {
                            return;
                        } else {
                            item.isSelect = !item.isSelect;
                        }
                    }
                }
                // The legend redraws before the chart is rebuilt from the new flags.
                adapter.notifyDataSetChanged();
                refreshChart();
            }
        });
        // 环比/同比切换监听
        rgCheckComparison.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // Switching comparison only restyles the buttons and sets the adapter's selected index
            // to 0 or 1; no data is requested.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (rgCheckComparison.getCheckedRadioButtonId()) {
                    case R.id.rb_typeMoM:
                        rbTypeMoM.setTextSize(15);
                        rbTypeYoY.setTextSize(14);
                        nodesAdapter.setSelectedIndex(0);
                        break;
                    case R.id.rb_typeYoY:
                        rbTypeMoM.setTextSize(14);
                        rbTypeYoY.setTextSize(15);
                        nodesAdapter.setSelectedIndex(1);
                        break;
                }
            }
        });
        // 会员等级切换监听
        rgMember.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // Each tier choice bolds and enlarges its button and sets memberType to "1", "2", "3",
            // or empty for all; every choice except "3" reloads repurchase data.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (rgMember.getCheckedRadioButtonId()) {
                    case R.id.rb_normal:
                        rbNormal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        rbAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbPlatinum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbBlackGold.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbNormal.setTextSize(15);
                        rbAll.setTextSize(14);
                        rbPlatinum.setTextSize(14);
                        rbBlackGold.setTextSize(14);
                        memberType = "1";
                        reloadMemberChart();
                        break;
                    case R.id.rb_platinum:
                        rbPlatinum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        rbAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbNormal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbBlackGold.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbPlatinum.setTextSize(15);
                        rbAll.setTextSize(14);
                        rbNormal.setTextSize(14);
                        rbBlackGold.setTextSize(14);
                        memberType = "2";
                        reloadMemberChart();
                        break;
                    // Tier 3 requests nothing: the pie becomes one full slice, the counts show 0
                    // with the first bucket at 100%, and the loading dialog is scheduled to close
                    // if it is showing.
                    case R.id.rb_blackGold:
                        rbBlackGold.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        rbAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbNormal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbPlatinum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        memberType = "3";
                        rbBlackGold.setTextSize(15);
                        rbAll.setTextSize(14);
                        rbNormal.setTextSize(14);
                        rbPlatinum.setTextSize(14);
                        pieSlices.clear();
                        SliceValue sliceValue = new
                                SliceValue(1, getResources().getColor(R.color.color_5d6afe));
                        sliceValue.setLabel("label1");
                        pieSlices.add(sliceValue);
                        pieChartData.setValues(pieSlices);
                        //更新头部
                        tvZeroValue.setText("0");
                        tvOneValue.setText("0");
                        tvTwoValue.setText("0");
                        tvThreeValue.setText("0");
                        tvOutOfThreeValue.setText("0");
                        tvZeroPercent.setText("100%");
                        tvOnePercent.setText("---");
                        tvTwoPercent.setText("---");
                        tvThreePercent.setText("---");
                        tvOutOfThreePercent.setText("---");
                        pcRepurchaseVipChart.setPieChartData(pieChartData);
                        scheduleLoadingDismiss();
                        break;
                    case R.id.rb_all:
                        rbAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        rbNormal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbPlatinum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbBlackGold.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbAll.setTextSize(15);
                        rbNormal.setTextSize(14);
                        rbPlatinum.setTextSize(14);
                        rbBlackGold.setTextSize(14);
                        memberType = "";
                        reloadMemberChart();
                        break;
                }
            }
        });
    }

    /**
     * Builds the popup once, with the roles cached at that moment and a listener that puts the
     * chosen role in the title and reloads everything.
     */
    private void showRolePopup() {
        if (rolePopup == null) {
            rolePopup = new RoleListPopup(this);
            rolePopup.setListener(new RoleListPopup.OnRoleSelectListener() {
                @Override
                public void onSelect(RoleListEntity entity) {

                    tvChartName.setText(entity.getName());
                    roleId = entity.getId();
                    loadChartData();
                }
            });
            rolePopup.setRoles(roleList);
        }
        // The popup reports its dismissal to onDismiss. It then opens below viewBg, while the
        // title is locked for a short time and the arrow flips.
        rolePopup.setOnDismissListener(VipAnalysisChartActivity.this);

        rolePopup.showAsDropDown(viewBg);
        startShowCooldown();
        rotateArrow(true);
    }

    /**
     * A 200 ms timer ticking every 6 ms keeps the title disabled until it finishes. It is reused
     * and restarted on each dismiss, so a tap right after closing does not reopen the popup.
     */
    private void startDismissCooldown() {
        if (dismissCooldownTimer == null) {
            dismissCooldownTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    llChartTitleName.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    llChartTitleName.setEnabled(true);
                }
            };
        }
        dismissCooldownTimer.start();
    }

    /**
     * Same 200 ms title lock, started after the popup opens.
     */
    private void startShowCooldown() {
        if (showCooldownTimer == null) {
            showCooldownTimer = new CountDownTimer(200, 6) {
                @Override
                public void onTick(long millisUntilFinished) {
                    llChartTitleName.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    llChartTitleName.setEnabled(true);
                }
            };
        }
        showCooldownTimer.start();
    }

    /**
     * Rotates the arrow about its center between 0 and -180 degrees over 200 ms, keeping the final
     * angle.
     */
    private void rotateArrow(boolean open) {
        RotateAnimation animation = new RotateAnimation(
                open ? 0 : -180, open ? -180 : 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        ivPull.startAnimation(animation);
    }

    /**
     * 开始倒计时
     */
    public void startTime() {
        // Emits at 0 s and at 1 s, then completes, so the loading dialog closes about a second
        // after this call; the mapped values 1 and 0 are not used.
        rx.Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(2) // 取两秒
                .map(new rx.functions.Func1<Long, Long>() {
                    @Override
                    public Long call(Long l) {
                        return (long) (1 - l);
                    }
                })// 将发射物转换成相应数字
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<Long>() {
                    // The dialog is dismissed on completion or on error, both delivered on the
                    // main thread.
                    @Override
                    public void onCompleted() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }
                });
    }


}
