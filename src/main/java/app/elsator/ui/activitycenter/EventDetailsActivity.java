/*
 * Shows the statistics page for one promotion. init reads the launch extras, labels the views for
 * the promotion type and asks the presenter for data; getEventDetailsSuccess then fills the amount
 * digits, the counters and the chart. Each success copies the first chart's node dates into
 * xAxisDates, stores the chart list, selects the first series and calls updateChart, which builds
 * one LineDataSet per chart entry through buildLineDataSet. chartEntities, selectedIndex and
 * chartDateType are shared by the data set builder, both axis formatters and the marker refresh
 * that runs when a point is tapped or dragged to.
 */
package app.elsator.ui.activitycenter;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.ActivityBean;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.EventDetailsEntity;
import app.elsator.bean.EventNumEntity;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.event.IdHolder;
import app.elsator.ui.activitycenter.saleranklist.ActivityGoodsSaleRanklistActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.ScreenUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.FilterDialog;
import app.elsator.view.MultiColorXAxisRenderer;
import app.elsator.view.NewMyMarkerView;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 活动详情
 */
public class EventDetailsActivity extends BaseMvpActivity<EventDetailsView, EventDetailsPresenter> implements EventDetailsView, FilterDialog.FilterDialogListener {
    @BindView(R.id.lc_chart)
    LineChart mChart;
    @BindView(R.id.cl_goDetails)
    ConstraintLayout clGoDetails;
    @BindView(R.id.rv_eventNum)
    RecyclerView rvEventNum;
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.tv_payMoneyUserNum)
    TextView tvPayMoneyUserNum;
    @BindView(R.id.tv_setHomePageVisible)
    TextView tvSetHomePageVisible;
    @BindView(R.id.tv_dynamicTitle)
    TextView tvDynamicTitle;
    @BindView(R.id.tv_dynamicValue)
    TextView tvDynamicValue;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_eventName)
    TextView tvEventName;
    @BindView(R.id.tv_eventCycle)
    TextView tvEventCycle;
    @BindView(R.id.tv_refreshTime)
    TextView tvRefreshTime;
    /**
     * Shown only for types 4 and 8, whose four module title and value pairs are filled here; other
     * types hide it.
     */
    @BindView(R.id.cl_detailsDataDesc)
    ConstraintLayout clDetailsDateDesc;
    @BindView(R.id.tv_module1TitleName)
    TextView tvModule1Title;
    @BindView(R.id.tv_module1Value)
    TextView tvModule1Value;
    @BindView(R.id.tv_module2TitleName)
    TextView tvModule2TitleName;
    @BindView(R.id.tv_module2Value)
    TextView tvModule2Value;
    @BindView(R.id.tv_module3TitleName)
    TextView tvModule3TitleName;
    @BindView(R.id.tv_module3Value)
    TextView tvModule3Value;
    @BindView(R.id.tv_module4TitleName)
    TextView tvModule4TitleName;
    @BindView(R.id.tv_module4Value)
    TextView tvModule4Value;
    /**
     * Spacer whose height init sets to the status bar height, so content sits below the bar that
     * ImmersionBar draws over.
     */
    @BindView(R.id.statusBarView)
    View statusBarView;
    // 1:限时促销 4:预售促销 5:秒杀促销 8:拼团促销
    private int detailsType;
    // "0":当天 "-1":整个活动周期
    private String dateType;
    /**
     * Sent with every presenter request and with setEventTop, and passed on to the sale rank list
     * screen.
     */
    private String promotionId;
    /**
     * Set from isShowHome == 1 on each details success and flipped locally when setEventTop
     * succeeds; the click handler reads it to pick what to send.
     */
    private boolean homePageVisible;
    private String eventName;
    private String eventCycle;
    /**
     * Created in init with this activity as listener, so the chosen option arrives in
     * dialogOnClick.
     */
    private FilterDialog eventCycleDialog;

    /**
     * Holds one EventNumEntity per character of the promotion amount, laid out in a horizontal
     * row.
     */
    private EventNumAdapter eventNumAdapter;

    // 图列颜色
    private int[] lineColors = {R.color.color_ef4e33, R.color.color_6375fe, R.color.color_07deb4, R.color.color_ff9a23, R.color.color_4d93fd, R.color.color_7bb439, R.color.color_f5bc21, R.color.color_1fbaad};

    /**
     * Only index 1 is read, through highlightColor.
     */
    private int[] markerDrawables = {R.drawable.icon_marker_point_01, R.drawable.icon_marker_point_02,
            R.drawable.icon_marker_point_03, R.drawable.icon_marker_point_04, R.drawable.icon_marker_point_05,
            R.drawable.icon_marker_point_06, R.drawable.icon_marker_point_07, R.drawable.icon_marker_point_08};

    /**
     * Holds a drawable resource id taken from markerDrawables[1], and the chart listener passes it
     * to the marker's setDrawCirclesColor.
     */
    private int highlightColor = markerDrawables[1];

    // x轴数据
    private List<String> xAxisDates = new ArrayList<>();
    /**
     * One row per selected series for the point at selectedIndex; refilled by updateChart and
     * invalidMarkView, and only invalidMarkView hands it to the marker.
     */
    private List<MarkerViewEntity> markerEntities = new ArrayList<>();
    /**
     * Replaced by the entity's chart list on each success; the isSelect flag of each entry decides
     * whether its series gets points.
     */
    private List<ChartEntity> chartEntities = new ArrayList<>();

    /**
     * Reused across responses and cleared at the start of each details success.
     */
    private List<EventNumEntity> eventNumList = new ArrayList<>();

    /**
     * Appended to by buildLineDataSet and cleared at the start of updateChart before being wrapped
     * in a new LineData.
     */
    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
    /**
     * Collects every point of every series built in one updateChart pass; its size becomes the x
     * value given to highlightValue.
     */
    private ArrayList<Entry> allEntries = new ArrayList<>();

    // 选中索引
    private int selectedIndex = 0;
    /**
     * Stays 0 in this class and is passed as the data set index to highlightValue.
     */
    private int visibleStartIndex = 0;

    /**
     * Read from the "event_activitystatus" extra with default 0; any value other than -1 makes
     * setEventTopSuccess post an IdHolder(-1) on the default EventBus.
     */
    private int activityStatus = -1;
    /**
     * Defaults to STATUS_UNDERWAY. STATUS_NOTSTARTED forces the today query and hides the rank
     * list entry; STATUS_FINISHED lets an hourly chart show every hour instead of stopping at the
     * current one.
     */
    private int eventStatus = -1;

    /**
     * Taken from the server response. "0" means hourly nodes: later hours are dropped and labels
     * get ":00". 8 reads two characters of the date for the x labels, and any other value treats
     * node dates as days.
     */
    private String chartDateType = "0";

    @Override
    public int setLayoutResId() {
        return R.layout.activity_event_details;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public void init() {
        // 状态栏高度
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = getStatusBarHeight();

        Intent intent = getIntent();
        // A missing extra falls back to type 1, so the page then behaves as the type-1 case in
        // setupViewsByType.
        detailsType = intent.getIntExtra("details_type", 1);
        dateType = intent.getStringExtra("date_type");
        promotionId = intent.getStringExtra("promotion_Id");
        eventCycle = intent.getStringExtra("event_cycle");
        eventName = intent.getStringExtra("event_name");
        eventStatus = intent.getIntExtra("event_status", ActivityBean.STATUS_UNDERWAY);
        activityStatus = intent.getIntExtra("event_activitystatus", 0);

        // A promotion that has not started is always queried with "0", whatever date type the
        // caller passed.
        if (eventStatus == ActivityBean.STATUS_NOTSTARTED) {
            dateType = "0";
        }

        // setupViewsByType already sends the first request and shows the loading dialog, so it
        // runs before the chart, dialog and adapter are set up here.
        setupViewsByType();
        setupChart();

        eventCycleDialog = new FilterDialog(this);
        eventCycleDialog.setListener(this);

        // Starts without data; getEventDetailsSuccess supplies the list through setNewData.
        eventNumAdapter = new EventNumAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvEventNum.setLayoutManager(layoutManager);
        rvEventNum.setAdapter(eventNumAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; the empty status bar spacer is sized separately in init.
        ImmersionBar.with(this).init();
    }

    @Override
    protected EventDetailsPresenter createPresenter() {
        return new EventDetailsPresenter();
    }

    @Override
    protected EventDetailsView createMvpView() {
        return getEventView();
    }

    /**
     * Protected so a subclass can supply a different view to createMvpView; here the activity
     * itself is the view.
     */
    protected EventDetailsView getEventView(){
        return this;
    }
    // 处理加载框时间
    private void restartTimerIfLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            startTime();
        }
    }

    /**
     * Builds one series from nodes. Type 1 parses nodeValue as a double and clamps zero or
     * negative values to 0 (for example "-3.5" becomes 0 and "12.80" becomes 12.8). Type 2 uses
     * nodeNumValue, and any other type, such as the -1 used for unselected charts, adds no points.
     * Each point's x is its node index, so skipped nodes leave gaps rather than shifting later
     * points.
     */
    private void buildLineDataSet(int index,int type,List<ChartEntity.NodesBean> nodes) {
        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0; i < nodes.size(); i++) {
            ChartEntity.NodesBean node = nodes.get(i);
            // A null node ends the method at once, so no entries reach allEntries and no data set
            // is appended for this series.
            if (node == null) {
                return;
            }
            // A node whose value fails to convert is logged and skipped, and the loop goes on with
            // the next node.
            try {
                if (NumberUtils.toInt(chartDateType) == 0) {
                    if (eventStatus == ActivityBean.STATUS_FINISHED) {
                        if (type == 1) {
                            if (NumberUtils.toDouble(node.getNodeValue()) <= 0) {
                                entries.add(new Entry(i, 0));
                            } else {
                                entries.add(new Entry(i, (float) NumberUtils.toDouble(node.getNodeValue())));
                            }
                        } else if (type == 2) {
                            entries.add(new Entry(i, node.getNodeNumValue()));
                        }
                    } else {
                        GregorianCalendar gregorianCalendar = new GregorianCalendar();
                        // Hour in device local time, 0 to 23; at 14:30 a node dated "14" is kept
                        // and "15" is dropped, so an unfinished day stops at the current hour.
                        int currentHour = gregorianCalendar.get(Calendar.HOUR_OF_DAY);
                        if (NumberUtils.toInt(node.getDate()) <= currentHour) {
                            if (type == 1) {
                                if (NumberUtils.toDouble(node.getNodeValue()) <= 0) {
                                    entries.add(new Entry(i, 0));
                                } else {
                                    entries.add(new Entry(i, (float) NumberUtils.toDouble(node.getNodeValue())));
                                }
                            } else if (type == 2) {
                                entries.add(new Entry(i, node.getNodeNumValue()));
                            }
                        }
                    }
                } else {
                    // Compares strings, so the filter is chronological when node dates and
                    // DateUtil.getToday() share one zero-padded, year-first layout; days after
                    // today get no point.
                    if (node.getDate().compareTo(DateUtil.getToday()) <= 0) {
                        if (type == 1) {
                            if (NumberUtils.toDouble(node.getNodeValue()) <= 0) {
                                entries.add(new Entry(i, 0));
                            } else {
                                entries.add(new Entry(i, (float) NumberUtils.toDouble(node.getNodeValue())));
                            }
                        } else if (type == 2) {
                            entries.add(new Entry(i, node.getNodeNumValue()));
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.logError("DataChart创建数据点 value转换异常");
            }
        }
        // Added before the data set is created, so allEntries counts every point of every selected
        // series built in this pass.
        allEntries.addAll(entries);

        LineDataSet dataSet = new LineDataSet(entries, "");

        // Every series uses the same gradient fill and lineColors[1] for line and circles.
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(getResources().getDrawable(R.drawable.bg_linechart_gradient));
        dataSet.setCircleColor(getResources().getColor(lineColors[1]));
        dataSet.setLineWidth(4f);
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setColor(getResources().getColor(lineColors[1]));
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawCircles(false);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setHighLightColor(Color.parseColor("#dcdcdc"));
        dataSet.setDrawHorizontalHighlightIndicator(false);
        // A series with one point drawn so far gets setDrawCircles(true); every other series keeps
        // the false set above.
        if (entries.size() == 1) {
            dataSet.setDrawCircles(true);
        } else {
            dataSet.setDrawCircles(false);
        }

        dataSets.add(dataSet);
    }

    /**
     * Rebuilds all series from chartEntities in list order. Unselected charts get an empty data
     * set, so a data set's position matches its chart's index whenever no null node cuts a build
     * short. The marker rows made here hold raw nodeValue and are not handed to the marker; the
     * chart listener later replaces them through invalidMarkView.
     */
    private void updateChart() {
        allEntries.clear();
        dataSets.clear();
        markerEntities.clear();
        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                int valueType = chartEntities.get(i).getValueType();
                List<ChartEntity.NodesBean> nodes = chartEntities.get(i).getNodes();
                buildLineDataSet(i, valueType, nodes);
                // Clamps selectedIndex into the series; with 24 nodes a selectedIndex of 30
                // becomes 23.
                if (nodes != null && nodes.size() > 0 && selectedIndex >= nodes.size()) {
                    selectedIndex = nodes.size() - 1;
                }
                if (nodes != null && nodes.size() > 0 && nodes.size() - 1 >= selectedIndex) {
                    markerEntities.add(new MarkerViewEntity(nodes.get(selectedIndex).getDate(), i,
                            chartEntities.get(i).getNodeName(), valueType == 1 ? nodes.get(selectedIndex).getNodeValue() :
                            "" + nodes.get(selectedIndex).getNodeNumValue()));
                }
            } else {
                // Empty nodes with type -1 give an empty data set that keeps the later series at
                // their chart index.
                buildLineDataSet(i,-1,new ArrayList<ChartEntity.NodesBean>());
            }
        }

        LineData lineData = new LineData(dataSets);
        mChart.setData(lineData);
        mChart.animateX(800);

        int size = allEntries.size();
        // Requests a highlight at x equal to the total point count on data set visibleStartIndex;
        // with 10 points in all that is x = 10 on data set 0.
        mChart.highlightValue(size, visibleStartIndex);
    }

    /**
     * Configures the chart once; data arrives later through updateChart.
     */
    private void setupChart() {
        mChart.setDescription(null);
        mChart.setNoDataText("暂无数据");
        mChart.getAxisRight().setEnabled(false);

        mChart.getLegend().setEnabled(false);
        mChart.setScaleEnabled(false);//不可缩放
        mChart.setHighlightPerDragEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setExtraOffsets(10, 0, 0, 5);

        NewMyMarkerView mv = new NewMyMarkerView(this, R.layout.my_marker_view);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv);
        mv.setDensity(ScreenUtils.getDensity(this));
        // Must follow setMarker, because the listener it installs reads the marker back from the
        // chart.
        changeMarkerViewDirection();

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(10f);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new XAxisValueFormatter("" + DateUtil.getCurrentMonth()));
        xAxis.setTextColor(Color.parseColor("#999999"));
        // Forced count of 2 places labels only at the axis ends, so the x formatter is asked for
        // the first and last index.
        xAxis.setLabelCount(2, true);

        YAxis leftAxis = mChart.getAxisLeft();
        // The y axis starts at 0, matching the clamping of non-positive type-1 values in
        // buildLineDataSet.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGridColor(Color.parseColor("#ececec"));
        leftAxis.setDrawZeroLine(true);
        leftAxis.setXOffset(5f);
        leftAxis.setValueFormatter(new LeftAxisValueFormatter());
        leftAxis.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * Each known type sets its title and labels, then sends its request; an unknown type sends
     * nothing, yet the loading dialog is still shown.
     */
    private void setupViewsByType() {
        tvEventCycle.setText("活动周期:" + TextViewUtils.emptyIfNull(eventCycle));
        // Not-started promotions hide the rank list entry.
        clGoDetails.setVisibility(eventStatus == ActivityBean.STATUS_NOTSTARTED ? View.GONE : View.VISIBLE);
        // 使用switch-case进行类型判断
        switch (detailsType) {
            case 1: // 限时促销
                tvTitle.setText("限时促销");
                clDetailsDateDesc.setVisibility(View.GONE);
                tvDynamicTitle.setText("客单价");
                doRequest();
                break;
            case 4: // 预售促销
                tvTitle.setText("预售活动");
                clDetailsDateDesc.setVisibility(View.VISIBLE);
                tvDynamicTitle.setText("尾款比例");
                tvModule1Title.setText("定金金额");
                tvModule2TitleName.setText("尾款金额");
                tvModule3TitleName.setText("已付尾款单数");
                tvModule4TitleName.setText("待付尾款单数");
                doRequest();
                break;
            case 5: // 秒杀促销
                tvTitle.setText("秒杀活动");
                clDetailsDateDesc.setVisibility(View.GONE);
                tvDynamicTitle.setText("客单价");
                doRequest();
                break;
            case 8: // 拼团促销
                tvTitle.setText("拼团活动");
                clDetailsDateDesc.setVisibility(View.VISIBLE);
                tvDynamicTitle.setText("客单价");
                tvModule1Title.setText("待成团数");
                tvModule2TitleName.setText("已成团数");
                tvModule3TitleName.setText("成团人数");
                tvModule4TitleName.setText("成团金额");
                doRequest();
                break;
            default: // 默认情况
                break;
        }
        loadingDialog.show("加载中", 0);
    }

    /**
     * Each of the four types calls a different presenter method with the same dateType and
     * promotionId; other types send nothing.
     */
    private void doRequest() {
        // 使用switch-case进行类型判断
        switch (detailsType) {
            case 1: // 限时促销
                getPresenter().loadEventDetails(dateType, promotionId);
                break;
            case 4: // 预售促销
                getPresenter().loadEventSummary(dateType, promotionId);
                break;
            case 5: // 秒杀促销
                getPresenter().loadEventReport(dateType, promotionId);
                break;
            case 8: // 拼团促销
                getPresenter().loadEventStatistics(dateType, promotionId);
                break;
            default: // 默认情况
                break;
        }
    }

    @OnClick(value = {R.id.iv_back, R.id.tv_setHomePageVisible, R.id.cl_goDetails, R.id.tv_eventCycle})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.tv_setHomePageVisible:
                // Sends promotionId to put the promotion on the home screen and an empty string to
                // take it off, based on the current flag.
                getPresenter().setEventTop(!homePageVisible ? promotionId : "");
                break;
            case R.id.cl_goDetails:
                // dateType is passed as an int, "0" for today and "-1" for the whole cycle.
                ActivityGoodsSaleRanklistActivity.startActivityGoodsSaleRanklistActivity(this, promotionId, NumberUtils.toInt(dateType));
                break;
            case R.id.tv_eventCycle:
                // Only the first two options get text, and they map to results 0 and 1 in
                // dialogOnClick.
                eventCycleDialog.setFirstOption("今日");
                eventCycleDialog.setSecondOption("活动周期");
                eventCycleDialog.setThirdOption("");
                eventCycleDialog.setFourthOption("");
                eventCycleDialog.setFifthOption("");
                eventCycleDialog.show();
                break;
        }
    }

    @Override
    public void error(int requestType, boolean showTip, String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Keys here must match those read in init; status is compared with the ActivityBean status
     * constants.
     */
    public static void goEventDetailsActivity(Context context, String dateType, String promotionId, int detailsType, String eventCycle, String eventName, int status, int actStatus) {
        Intent intent = new Intent(context, EventDetailsActivity.class);
        intent.putExtra("date_type", dateType);
        intent.putExtra("promotion_Id", promotionId);
        intent.putExtra("details_type", detailsType);
        intent.putExtra("event_cycle", eventCycle);
        intent.putExtra("event_name", eventName);
        intent.putExtra("event_status", status);
        intent.putExtra("event_activitystatus", actStatus);
        context.startActivity(intent);
    }

    /**
     * 监听图表选中点，更新MarkerView的内容和尺寸
     */
    public void changeMarkerViewDirection() {
        final NewMyMarkerView marker = (NewMyMarkerView) mChart.getMarker();
        mChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                marker.setDrawCirclesColor(highlightColor);
                // The entry's x is its node index, so selectedIndex indexes the nodes of each
                // selected series.
                selectedIndex = (int) e.getX();
                // Chart size is passed on every selection, after layout, so measured width and
                // height are known.
                marker.setChartWidth(mChart.getMeasuredWidth());
                marker.setChartHeight(mChart.getMeasuredHeight());
                invalidMarkView();
                mChart.invalidate();
            }

            @Override
            public void onNothingSelected() {

            }


        });
    }

    @Override
    public void dialogOnClick(int result, FilterDialog dialog) {
        if (result == 0) {
            //day
            dateType = String.valueOf(0);
            tvEventCycle.setText("今日");
        } else if (result == 1) {
            //event cycle
            dateType = String.valueOf(-1);
            tvEventCycle.setText("活动周期:" + eventCycle);
        }
        doRequest();
        dialog.dismiss();
    }

    /**
     * Builds x labels from xAxisDates and chartDateType; the month string given to the constructor
     * is not stored.
     */
    class XAxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

        public XAxisValueFormatter(String currentMonth) {

        }

        @Override
        public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
            int index = (int) value;
            List<Integer> colors = new ArrayList<>();

            // dateType 5 or 6 uses two light colors and renderer argument 0; every other value
            // uses light and dark with argument 1. A new renderer is set on every label request.
            if (NumberUtils.toInt(dateType) == 5 || NumberUtils.toInt(dateType) == 6) {
                colors.add(getResources().getColor(R.color.light_text_color));
                colors.add(getResources().getColor(R.color.light_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), colors, 0));
            } else {
                colors.add(getResources().getColor(R.color.light_text_color));
                colors.add(getResources().getColor(R.color.dark_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), colors, 1));
            }
            if (xAxisDates != null && xAxisDates.size() > 0) {
                try {
                    if (NumberUtils.toInt(chartDateType) == 0) {
                        // Hourly labels append ":00", so node date "9" reads "9:00".
                        return xAxisDates.get(index) + ":00";
                    } else if (NumberUtils.toInt(chartDateType) == 8) {
                        if (index == 0) {
                            // For a year-first "yyyy-MM..." date, characters 5 and 6 are the
                            // month; only the first label gets the month suffix.
                            return TextViewUtils.zeroIfNull(xAxisDates.get(index).substring(5, 7)) + "月";
                        } else {
                            return xAxisDates.get(index).substring(5, 7);
                        }
                    } else {
                        if (index == 0) {
                            return DateUtil.formatMonthDayChinese(xAxisDates.get(0));
                        } else {
                            if (index + 1 >= 28) {
                                return DateUtil.getDayOfMonth(xAxisDates.get(index));
                            } else {
                                return DateUtil.getDayOfMonth(xAxisDates.get(index));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
            return "";
        }
    }

    @Override
    public void getEventDetailsSuccess(EventDetailsEntity entity) {
        if (entity != null) {
            eventNumList.clear();
            homePageVisible = entity.getIsShowHome() == 1;
            tvSetHomePageVisible.setSelected(homePageVisible);
            tvSetHomePageVisible.setText(homePageVisible ? "取消首屏" : "首屏展示");
            tvRefreshTime.setText("刷新时间:" + DateUtil.getCurrentTime());
            tvEventName.setText(TextViewUtils.emptyIfNull(eventName));
            tvEventName.setSelected(true);

            String promotionAmount = TextViewUtils.zeroIfNull(entity.getPromotionAmount());
            // Splits the amount into characters: digits get type 0, '.' type 2 and anything else
            // type 1, so "1,234.5" gives 1, then ',' as type 1, then 2, 3, 4, '.' as type 2, and
            // 5.
            for (int i = 0; i < promotionAmount.length(); i++) {
                EventNumEntity eventNumEntity = new EventNumEntity();
                char c = promotionAmount.charAt(i);
                eventNumEntity.setValue(String.valueOf(c));
                if (TextViewUtils.isDigit(c)) {
                    eventNumEntity.setItemType(0);
                } else if (c == '.') {
                    eventNumEntity.setItemType(2);
                } else {
                    eventNumEntity.setItemType(1);
                }
                eventNumList.add(eventNumEntity);
            }
            eventNumAdapter.setNewData(eventNumList);

            tvOrderNum.setText(TextViewUtils.zeroIfNull(entity.getOrderNum()));
            tvPayMoneyUserNum.setText(TextViewUtils.zeroIfNull(entity.getPayNum()));

            // 使用switch-case进行类型判断
            switch (detailsType) {
                case 1: // 限时促销
                    break;
                case 4: // 预售促销
                    tvDynamicValue.setText(TextViewUtils.zeroIfNull(entity.getBalanceUnpaidRatio()));
                    tvModule1Value.setText(TextViewUtils.zeroIfNull(entity.getDepositFee()));
                    tvModule2Value.setText(TextViewUtils.zeroIfNull(entity.getBalanceFee()));
                    tvModule3Value.setText(TextViewUtils.zeroIfNull(entity.getBalancePaidOrders()));
                    tvModule4Value.setText(TextViewUtils.zeroIfNull(entity.getBalanceUnpaidOrders()));
                    break;
                case 5: // 秒杀促销
                    break;
                case 8: // 拼团促销
                    tvModule1Value.setText(TextViewUtils.zeroIfNull(entity.getStayTogether()));
                    tvModule2Value.setText(TextViewUtils.zeroIfNull(entity.getBecomeMass()));
                    tvModule3Value.setText(TextViewUtils.zeroIfNull(entity.getGroupSize()));
                    tvModule4Value.setText(TextViewUtils.zeroIfNull(entity.getGroupAmount()));
                    break;
                default:
                    break;
            }

            // 赋值动态参数
            if (detailsType != 4) {
                tvDynamicValue.setText(TextViewUtils.zeroIfNull(entity.getCustomerUnitPrice()));
            }
            // Must be set before updateChart, since buildLineDataSet, both formatters and
            // invalidMarkView read it.
            chartDateType = entity.getDateType();

            if (entity.getCharts() != null && entity.getCharts().size() > 0) {
                xAxisDates.clear();
                // X labels come from the first chart's nodes only, and every series places its
                // points at its own node index on that axis.
                List<ChartEntity.NodesBean> nodes = entity.getCharts().get(0).getNodes();
                if (nodes != null && nodes.size() > 0) {
                    for (int i = 0; i < nodes.size(); i++) {
                        xAxisDates.add(nodes.get(i).getDate());
                    }
                    chartEntities = entity.getCharts();
                    // Sets isSelect on the entity's own list, which chartEntities now refers to,
                    // so the first series is always drawn; the other entries keep the flag as
                    // received.
                    chartEntities.get(0).isSelect = true;
                    // With 24 nodes the x axis spans 0 to 23, so the forced end labels fall on the
                    // first and last node.
                    mChart.getXAxis().setAxisMaximum(nodes.size() - 1);
                    mChart.notifyDataSetChanged();
                    updateChart();
                }
            }
        }
    }

    @Override
    public void setEventTopSuccess(String string) {
        homePageVisible = !homePageVisible;
        tvSetHomePageVisible.setSelected(homePageVisible);
        tvSetHomePageVisible.setText(homePageVisible ? "取消首屏" : "首屏展示");
        ToastUtils.showToast(getApplication(), homePageVisible ? "活动已展示至首屏" : "活动已取消首屏展示");
        if (activityStatus != -1) {
            EventBus.getDefault().post(new IdHolder(-1));
        }
    }

    /**
     * 启动定时器
     */
    public void startTime() {
        // Emits 0 at once and 1 a second later, then completes because of take(2); completion, or
        // an error, closes the loading dialog on the main thread about one second after the call.
        rx.Observable.interval(0, 1, TimeUnit.SECONDS).take(2).map(new rx.functions.Func1<Long, Long>() {
            @Override
            public Long call(Long aLong) {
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
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onNext(Long aLong) {

            }
        });
    }

    @Override
    public void onComplete() {
        restartTimerIfLoading();
    }

    @Override
    public void onError() {
        restartTimerIfLoading();
    }

    public void onConfirm() {

    }

    public void onCancel() {

    }

    /**
     * Rebuilds one marker row per selected series for selectedIndex. Hourly titles get ":00"
     * appended. Value type 1 is formatted with NumberUtil.formatMoney; other types show the count.
     */
    public void invalidMarkView() {
        markerEntities.clear();
        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                List<ChartEntity.NodesBean> nodes = chartEntities.get(i).getNodes();
                // selectedIndex comes from a tapped entry's x, which is a node index of some
                // selected series, and it is clamped only when larger than this series' node
                // count.
                if (selectedIndex > nodes.size()) {
                    selectedIndex = nodes.size() - 1;
                }
                String title;
                // Hourly titles append ":00" to the node date; other date types show the date as
                // given.
                if (NumberUtils.toInt(chartDateType) == 0) {
                    title = nodes.get(selectedIndex).getDate() + ":" + "00";
                } else {
                    title = nodes.get(selectedIndex).getDate();
                }
                // Money values go through NumberUtil.formatMoney here, unlike the raw nodeValue
                // stored by updateChart.
                markerEntities.add(new MarkerViewEntity(title, i, chartEntities.get(i).getNodeName(), chartEntities.get(i).getValueType() == 1 ?
                        NumberUtil.formatMoney(nodes.get(selectedIndex).getNodeValue()) : "" + nodes.get(selectedIndex).getNodeNumValue()));
            }
        }

        // The marker receives this same list object, which updateChart and this method clear and
        // refill later.
        NewMyMarkerView marker = (NewMyMarkerView) mChart.getMarker();
        marker.setEntries(markerEntities);
    }

    /**
     * Formats left-axis labels and, on each call, sets 5 labels and keeps the axis maximum at no
     * less than 6.
     */
    class LeftAxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

        public LeftAxisValueFormatter() {

        }

        @Override
        public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
            mChart.getAxisLeft().setLabelCount(5);
            // When the data maximum is below 6 the axis is fixed at 6, so small counts still
            // spread over 0 to 6; larger data lets the chart pick the maximum again.
            if (mChart.getYMax() < 6.0f) {
                mChart.getAxisLeft().setAxisMaximum(6f);
            } else {
                mChart.getAxisLeft().resetAxisMaximum();
            }
            // The cast truncates, so 2.5 is shown as "2".
            return "" + (int) value;
        }
    }
}
