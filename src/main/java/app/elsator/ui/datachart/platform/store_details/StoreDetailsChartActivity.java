/*
 * Shows one store's metrics as a line chart, with a grid of selectable series, date tabs, a month
 * picker and an optional details link. The caller passes the chart type, date type, store id and
 * store name as extras, which init reads. The presenter then returns a StoreChartNormalEntity to
 * getChartItemListInfo, which keeps the series selection and calls refreshChart to rebuild one
 * LineDataSet per series. Tapping a point moves pointIndex, and invalidMarkView uses it to refill
 * the marker. The fields dateType, selectedMonth, charts, dates, pointIndex, entries and dataSets
 * are shared by the listeners, the formatters and the request code.
 */
package app.elsator.ui.datachart.platform.store_details;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.bean.StoreChartNormalEntity;
import app.elsator.ui.datachart.new_chart.ItemNodesAdapter;
import app.elsator.ui.datachart.sale_details.SaleListActivity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.ScreenUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.MultiColorXAxisRenderer;
import app.elsator.view.MyChartPageTitleView;
import app.elsator.view.NewMyMarkerView;
import app.elsator.view.picker.builder.TimePickerBuilder;
import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
import app.elsator.view.pickerview.view.TimePickerView;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Acts as its own StoreDetailsView, so the presenter's callbacks (getChartItemListInfo, netError
 * and the others) land directly on this activity.
 */
public class StoreDetailsChartActivity extends BaseMvpActivity<StoreDetailsView, StoreDetailsPresenter> implements StoreDetailsView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_chart_name)
    TextView tvChartName;
    @BindView(R.id.mi_date)
    MagicIndicator miDate;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.mChart)
    LineChart mChart;
    @BindView(R.id.tv_saleAmountValue)
    TextView tvSaleAmountValue;
    @BindView(R.id.iv_question1)
    ImageView ivQuestion1;
    @BindView(R.id.tv_customerPriceValue)
    TextView tvCustomerPriceValue;
    @BindView(R.id.iv_question2)
    ImageView ivQuestion2;
    @BindView(R.id.ll_otherInfo)
    LinearLayout llOtherInfo;
    @BindView(R.id.rv_checkItem)
    RecyclerView rvCheckItem;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ll_goDetails)
    LinearLayout llGoDetails;
    @BindView(R.id.rb_typeMoM)
    RadioButton rbTypeMoM;
    @BindView(R.id.rb_typeYoY)
    RadioButton rbTypeYoY;
    @BindView(R.id.rg_check_comparison)
    RadioGroup rgCheckComparison;
    @BindView(R.id.cl_radio)
    ConstraintLayout clRadio;
    @BindView(R.id.filter_date)
    TextView filterDate;
    @BindView(R.id.close_date_bar)
    ImageView closeDateBar;
    @BindView(R.id.rl_dateAll)
    RelativeLayout rlDateAll;

    /**
     * Selects both the presenter call in doRequest and which views updateDetailViews shows. Only
     * 0, 1 and 2 are handled.
     */
    private int chartType = 0;

    private ItemNodesAdapter itemAdapter;
    private AlertDialog tipsDialog;

    private String[] tabTitles = {"近7日", "本月"};
    /**
     * Overwritten in init by the date_type extra, which defaults to 0 when absent. It is read at
     * draw time by both the X axis formatter and addLineDataSet.
     */
    private int dateType = 5;

    /**
     * Holds the last tab-chosen dateType, so closing the month bar can restore it after the picker
     * set dateType to 6.
     */
    private int savedDateType;
    /**
     * Picked by series position modulo its length, so position 9 of the eight entries uses index
     * 1. The color for a given series therefore stays the same whatever is selected.
     */
    private int[] colorIds = {R.color.color_ef4e33, R.color.color_6375fe,R.color.color_07deb4,R.color.color_ff9a23,
            R.color.color_4d93fd,R.color.color_7bb439,R.color.color_f5bc21,R.color.color_1fbaad};
    private int[] markerIcons = {R.drawable.icon_marker_point_01, R.drawable.icon_marker_point_02, R.drawable.icon_marker_point_03, R.drawable.icon_marker_point_04
    , R.drawable.icon_marker_point_05, R.drawable.icon_marker_point_06, R.drawable.icon_marker_point_07, R.drawable.icon_marker_point_08};
    /**
     * Holds the first marker drawable id and is passed to the marker's setDrawCirclesColor on
     * every selection.
     */
    private int markerCircleColor = markerIcons[0];
    /**
     * Labels for the X axis, copied from the first series' node dates on every load and read by
     * index in XAxisFormatter.
     */
    private List<String> dates = new ArrayList<>();
    /**
     * Empty unless a month was chosen in the picker; sent with every request and to the sale list
     * screen.
     */
    private String selectedMonth = "";
    private String storeId = "";
    private String storeName = "";
    private List<MarkerViewEntity> markerEntries = new ArrayList<>();
    /**
     * Current series list; each item's isSelect flag drives which lines are drawn and which values
     * the marker lists.
     */
    private List<ChartEntity> charts = new ArrayList<>();
    /**
     * Previous series list, kept only so the selection flags can be copied onto a fresh response
     * of the same size.
     */
    private List<ChartEntity> oldCharts = new ArrayList<>();
    private TimePickerView timePickerView;

    /**
     * The extra keys here must match those read in init, or init falls back to its defaults.
     */
    public static void startStoreDetailsChartActivity(Context context, int dateType, int chartType, String storeId, String storeName) {
        Intent intent = new Intent(context, StoreDetailsChartActivity.class);
        intent.putExtra("chart_type", chartType);
        intent.putExtra("date_type", dateType);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        context.startActivity(intent);
    }

    /**
     * X index of the highlighted point, taken from the tapped entry and pulled back when a series
     * has fewer nodes.
     */
    private int pointIndex = 0;

    /**
     * 关于浮标的设置
     */
    public void changeMarkerViewDirection() {
        // The marker is read once here, so initChart must install the NewMyMarkerView before
        // calling this method; the listener keeps using that instance.
        final NewMyMarkerView markerView = (NewMyMarkerView)mChart.getMarker();
        mChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
                markerView.setDrawCirclesColor(markerCircleColor);
                // Entries are built with their list index as x, so an entry at x 3.0 gives
                // pointIndex 3, the same index used into each series' nodes.
                pointIndex = (int)e.getX();
                markerView.setChartWidth(mChart.getMeasuredWidth());
                markerView.setChartHeight(mChart.getMeasuredHeight());
                // 获取点
                invalidMarkView();
                mChart.invalidate();
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Count of selected series, recomputed in refreshChart before any data set is built, because
     * addLineDataSet only fills the area when it is exactly 1.
     */
    private int selectedCount = 1;
    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
    /**
     * Rebuilds all chart data from charts: clears the shared lists, counts the selection, adds one
     * data set per series, then sets the data and highlights.
     */
    private void refreshChart() {
        entries.clear();
        selectedCount = 0;
        dataSets.clear();
        markerEntries.clear();

        // First pass counts selected series and remembers the first one; it must finish before the
        // second pass since fill depends on the final count.
        for (int i = 0; i < charts.size(); i++) {
            if (charts.get(i).isSelect){
                ++selectedCount;
                if (selectedCount == 1){
                    selectedChartIndex = i;
                }
            }
        }

        // Unselected series still get an empty data set, so with no null nodes each data set index
        // equals its series position; the highlight and the colors rely on that.
        for (int i = 0; i < charts.size(); i++) {
            if (charts.get(i).isSelect){
                int valueType = charts.get(i).getValueType();
                List<ChartEntity.NodesBean> nodes = charts.get(i).getNodes();
                addLineDataSet(i, valueType, nodes);
                // 如果所有图的数据个数都不同
                if (pointIndex >= nodes.size() && nodes.size() > 0){
                    pointIndex = nodes.size() - 1;
                }
                if (nodes.size() - 1 >= pointIndex){
                    // Money-type series (valueType 1) show the node's string value; the rest show
                    // the numeric value turned into a string.
                    markerEntries.add(new MarkerViewEntity(nodes.get(pointIndex).getDate(), i, charts.get(i).getNodeName(),
                            valueType == 1 ?
                                    nodes.get(pointIndex).getNodeValue() : "" + nodes.get(pointIndex).getNodeNumValue()));
                }
            } else {
                addLineDataSet(i, -1, new ArrayList<ChartEntity.NodesBean>());
            }
        }

        LineData lineData = new LineData(dataSets);

        mChart.setData(lineData);
        mChart.animateX(800);
        // entries holds the points of every selected series together, so one selected series of 7
        // plotted points gives 7 here.
        int customMarginRight = entries.size();

        // Highlights at the x just computed within the first selected series' data set.
        mChart.highlightValue(customMarginRight, selectedChartIndex);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_platform_store_details_chart;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    protected StoreDetailsPresenter createPresenter() {
        return new StoreDetailsPresenter();
    }

    /**
     * Returns this activity typed as the view interface.
     */
    protected StoreDetailsView asStoreDetailsView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status-bar styling is applied after super.onCreate, once the window exists.
        ImmersionBar.with(this)
                .init();
    }

    @Override
    protected StoreDetailsView createMvpView() {
        asStoreDetailsView();
        return this;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // Defaults when an extra is missing: chart type 1 and date type 0.
        chartType = intent.getIntExtra("chart_type", 1);
        dateType = intent.getIntExtra("date_type", 0);
        storeId = intent.getStringExtra("storeId");
        storeName = intent.getStringExtra("storeName");
        tvChartName.setText(storeName);
        savedDateType = dateType;
        // The month bar stays hidden until a month is picked in the time picker.
        rlDateAll.setVisibility(View.GONE);

        // Must follow reading the extras, since the tab indicator picks its initial tab from
        // dateType.
        initTabIndicator();
        initChart();

        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        rvCheckItem.setLayoutManager(layoutManager);
        itemAdapter = new ItemNodesAdapter(this, null);
        rvCheckItem.setAdapter(itemAdapter);

        updateDetailViews();

        // Span 3 for positions 3 and 4 gives two items on that row; every other item takes 2 of 6
        // spans, so three per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (i < 5 && i > 2) {
                    return 3;
                } else {
                    return 2;
                }
            }
        });

        tabSelections.add(0);
        setListeners();
        // First load passes false, so no earlier presenter disposables are cleared.
        doRequest(false);
    }

    @Override
    public void initOnComplete() {
        // Starts the short timer that dismisses the loading dialog if it is still showing.
        checkLoadingDialog();
    }

    /**
     * Turns one series' nodes into a LineDataSet and appends it to dataSets, and its points to
     * entries. An empty list (used for unselected series) still adds an empty, styled set.
     */
    private void addLineDataSet(int position, int valueType, List<ChartEntity.NodesBean> nodes){
        ArrayList<Entry> yVals = new ArrayList<>();
        int size = nodes.size();
        for (int j = 0; j < size; j++) {
            ChartEntity.NodesBean nodesBean = nodes.get(j);
            // A null node returns at once, so nothing from this series reaches entries or
            // dataSets.
            if (nodesBean == null) {
                return;
            }
            try {
                // When dateType is 0, node dates are read as hour numbers, and only hours up to
                // the current hour are plotted; at 14:30 a node dated 15 is skipped.
                if (dateType == 0){
                    Calendar todayStart = new GregorianCalendar();
                    int nowHour = todayStart.get(Calendar.HOUR_OF_DAY);
                    if (NumberUtils.toInt(nodesBean.getDate()) <= nowHour){
                        if (valueType == 1){
                            // Non-positive money values are plotted as 0; other valueTypes,
                            // including the -1 used for unselected series, add no points.
                            if (NumberUtils.toDouble(nodesBean.getNodeValue()) <= 0){
                                yVals.add(new Entry(j, 0));
                            } else {
                                yVals.add(new Entry(j, (float)NumberUtils.toDouble(nodesBean.getNodeValue())));
                            }
                        } else if (valueType == 2){
                            yVals.add(new Entry(j, nodesBean.getNodeNumValue()));
                        }
                    }
                } else {
                    // Dates are compared as strings with today's date, so nodes dated after today
                    // are left out of the line.
                    if (nodesBean.getDate().compareTo(DateUtil.getToday()) <= 0){
                        if (valueType == 1){
                            if (NumberUtils.toDouble(nodesBean.getNodeValue()) <= 0){
                                yVals.add(new Entry(j, 0));
                            } else {
                                yVals.add(new Entry(j, (float)NumberUtils.toDouble(nodesBean.getNodeValue())));
                            }
                        } else if (valueType == 2){
                            yVals.add(new Entry(j, nodesBean.getNodeNumValue()));
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.logError("DataChart创建数据点 value转换异常");
            }
        }
        entries.addAll(yVals);
        LineDataSet set1 = new LineDataSet(yVals, "");
        // The gradient fill is only used when a single series is selected, so overlapping lines
        // stay readable.
        if (selectedCount == 1){
            // 设置为渐变色
            set1.setDrawFilled(true);
            // 设置渐变颜色
            Drawable drawable = getResources().getDrawable(R.drawable.bg_linechart_gradient);
            set1.setFillDrawable(drawable);
        } else {
            set1.setDrawFilled(false);
        }

        // Line and circle share the position-based color, so a series keeps its color across
        // reloads.
        set1.setCircleColor(getResources().getColor(colorIds[position%colorIds.length]));
        set1.setLineWidth(4f);
        set1.setDrawValues(false);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setColor(getResources().getColor(colorIds[position%colorIds.length]));
        set1.setDrawCircleHole(false);
        set1.setDrawCircles(false);
        set1.setCubicIntensity(0.2f);

        set1.setHighLightColor(Color.parseColor("#dcdcdc"));
        // Only the vertical highlight line is drawn at the selected point.
        set1.setDrawHorizontalHighlightIndicator(false);

        // This overrides the setDrawCircles(false) set above. Only a data set with exactly one point
        // gets true.
        if (yVals.size() == 1){
            set1.setDrawCircles(true);
        } else {
            set1.setDrawCircles(false);
        }

        dataSets.add(set1); // add the datasets
    }

    /**
     * Data set index used for the highlight; set in refreshChart to the first selected series.
     */
    private int selectedChartIndex = 0;
    private ArrayList<Entry> entries = new ArrayList<>();
    /**
     * Sets up chart behavior, the marker and both axes once; the data itself arrives later through
     * refreshChart.
     */
    private void initChart() {
        // no description text
        mChart.setDescription(null);
        mChart.setNoDataText("暂无数据");

        // hide the right y-axis
        mChart.getAxisRight().setEnabled(false);
        mChart.getLegend().setEnabled(false);

        // disable chart zoom
        mChart.setScaleEnabled(false);

        // Tapping or dragging highlights a point, which calls the selection listener set in
        // changeMarkerViewDirection.
        mChart.setHighlightPerDragEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // paddings
        mChart.setExtraOffsets(0,0,0,5);

        NewMyMarkerView mv = new NewMyMarkerView(this, R.layout.my_marker_view);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart
        mv.setDensity(ScreenUtils.getDensity(this));
        // Called after setMarker so the listener can fetch this marker.
        changeMarkerViewDirection();

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(10f);
        xAxis.setDrawGridLines(false);
        // The formatter reads dates and dateType each time labels are drawn, so later loads change
        // the labels without replacing it.
        xAxis.setValueFormatter(new XAxisFormatter("" + DateUtil.getCurrentMonth()));
        xAxis.setTextColor(Color.parseColor("#999999"));
        // Forces exactly 7 evenly spaced labels whatever the point count.
        xAxis.setLabelCount(7, true);

        YAxis leftAxis = mChart.getAxisLeft();
        // Keeps the axis starting at zero, matching non-positive money values being drawn as 0.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGridColor(Color.parseColor("#ececec"));
        leftAxis.setDrawZeroLine(true);

        leftAxis.setValueFormatter(new LeftAxisFormatter());
        leftAxis.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * Position of the chosen series; starts at 0 to match the first series being selected on the
     * first load.
     */
    private int lastSelectedIndex = 0;
    private void setListeners() {
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChartEntity chartEntity = charts.get(position);
                if (chartEntity == null){
                    return;
                }

                // Series marked as not clickable ignore taps and keep the current selection.
                if (!chartEntity.isCanClick()){
                    return;
                }

                for (int j = 0; j < charts.size(); j++) {
                    if (position == j){
                        if (lastSelectedIndex == position){
                            return;
                        }
                        lastSelectedIndex = position;
                        charts.get(position).isSelect = true;
                        ((NewMyMarkerView)(mChart.getMarker())).setChoosePosition(position);
                    } else {
                        charts.get(j).isSelect = false;
                    }
                }

                // The chart is rebuilt before the adapter redraws so both show the new selection.
                refreshChart();
                adapter.notifyDataSetChanged();
            }
        });

        rgCheckComparison.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                switch (checkedRadioButtonId){
                    case R.id.rb_typeMoM:
                        rbTypeMoM.setTextSize(15);
                        rbTypeYoY.setTextSize(14);
                        itemAdapter.setSelectedIndex(0);
                        break;
                    case R.id.rb_typeYoY:
                        itemAdapter.setSelectedIndex(1);
                        rbTypeMoM.setTextSize(14);
                        rbTypeYoY.setTextSize(15);
                        break;
                }
            }
        });
    }

    /**
     * chartType 0 shows only the sales details link, 1 hides both the link and the extra info, and
     * 2 shows both with an order link text; other values change nothing.
     */
    private void updateDetailViews() {
        switch (chartType) {
            case 0:
                llGoDetails.setVisibility(View.VISIBLE);
                tvDetail.setText("查看销售详情");
                llOtherInfo.setVisibility(View.GONE);
                break;
            case 1:
                llGoDetails.setVisibility(View.GONE);
                llOtherInfo.setVisibility(View.GONE);
                break;
            case 2:
                tvDetail.setText("查看相关订单");
                llGoDetails.setVisibility(View.VISIBLE);
                llOtherInfo.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * showProgress true clears the presenter's pending disposables first, so a response from an
     * older request is dropped. Every user-triggered reload passes true.
     */
    private void doRequest(boolean showProgress) {
        if (showProgress) {
            getPresenter().clearDisposables();
        }
        // The dialog is shown before the switch, so a chartType outside 0 to 2 shows it without
        // sending any request.
        loadingDialog.show("加载中...", 0);
        switch (chartType) {
            case 0:
                getPresenter().loadStoreChart(String.valueOf(dateType), selectedMonth, storeId);
                break;
            case 1:
                getPresenter().loadStoreChartSummary(String.valueOf(dateType), selectedMonth, storeId);
                break;
            case 2:
                getPresenter().loadStoreChartDetail(String.valueOf(dateType), selectedMonth, storeId);
                break;
        }
    }

    /**
     * Refills the marker with one entry per selected series at pointIndex, with the date formatted
     * for the current dateType and the value formatted for its type.
     */
    public void invalidMarkView() {
        markerEntries.clear();
        for (int i = 0; i < charts.size(); i++) {
            if (charts.get(i).isSelect) {
                int valueType = charts.get(i).getValueType();
                List<ChartEntity.NodesBean> nodes = charts.get(i).getNodes();
                // pointIndex is pulled back to the last index when it exceeds the node count.
                if (pointIndex > nodes.size()) {
                    pointIndex = nodes.size() - 1;
                }
                String date;
                // dateType 0 turns an hour such as 9 into 9:00; dateType 8 drops the last three
                // characters and adds the month suffix; other types show the date as stored.
                switch (dateType) {
                    case 0:
                        date = nodes.get(pointIndex).getDate() + ":00";
                        break;
                    case 8:
                        date = nodes.get(pointIndex).getDate().substring(0, nodes.get(pointIndex).getDate().length() - 3) + "月";
                        break;
                    default:
                        date = nodes.get(pointIndex).getDate();
                        break;
                }

                // Money values go through formatMoney; counts are formatted with thousands
                // separators.
                markerEntries.add(new MarkerViewEntity(date, i, charts.get(i).getNodeName(),
                        valueType == 1 ? NumberUtil.formatMoney(nodes.get(pointIndex).getNodeValue())
                                : NumberUtil.formatWithCommas("" + nodes.get(pointIndex).getNodeNumValue())));
            }
        }

        NewMyMarkerView mv = (NewMyMarkerView) mChart.getMarker();
        mv.setEntries(markerEntries);
    }

    /**
     * Emits 0 at once and 1 after one second; take(2) then completes, so the loading dialog is
     * dismissed on the main thread about one second later. Errors dismiss it as well.
     */
    public void startTime(){
        final long count = 1;
        rx.Observable.interval(0L, count, TimeUnit.SECONDS)
                .take((int) (count+1))
                .map(new rx.functions.Func1<Long, Long>() {
                    @Override
                    public Long call(Long increaseTime) {
                        // Maps each tick to a countdown, giving 1 then 0; onNext ignores these
                        // values.
                        return count - increaseTime;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<Long>() {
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

    private void checkLoadingDialog(){
        // Only starts the timer when the dialog exists and is showing.
        if (loadingDialog != null && loadingDialog.isShowing()){
            startTime();
        }
    }

    private List<Integer> tabSelections = new ArrayList<>();
    /**
     * Builds the date tabs on the indicator by hand, with no ViewPager. Clicks move the indicator
     * directly and change the date type.
     */
    private void initTabIndicator() {

        CommonNavigator navigatorData = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the indicator's width.
        navigatorData.setAdjustMode(true);

        navigatorData.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(DensityUtil.dp2px(15));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                indicator.setRoundRadius(5);
                indicator.setYOffset(DensityUtil.dp2px(4));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyChartPageTitleView pagerTitleView = new MyChartPageTitleView(context);
                pagerTitleView.setNormalColor(Color.parseColor("#CCFFFFFF"));
                pagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                pagerTitleView.setTextSize(15);
                pagerTitleView.setText(tabTitles[index]);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a tab leaves month mode: the bar is hidden and selectedMonth
                        // cleared before the request.
                        rlDateAll.setVisibility(View.GONE);
                        selectedMonth = "";
                        // The indicator is advanced by hand because no pager drives it.
                        miDate.onPageSelected(index);
                        miDate.onPageScrolled(index, 0, 0);
                        switch (index){
                            case 0:
                                // dateType and savedDateType change together, so closing a later
                                // month bar returns to this tab's date type.
                                dateType = 1;
                                savedDateType = 1;
                                break;
                            case 1:
                                dateType = 5;
                                savedDateType = 5;
                                break;
                        }
                        doRequest(true);


                    }
                });
                return pagerTitleView;
            }
        });
        miDate.setNavigator(navigatorData);
        // The initial tab follows dateType; any value other than 1 or 5 leaves no tab highlighted.
        switch (dateType){
            case 1:
                miDate.onPageSelected(0);
                miDate.onPageScrolled(0, 0, 0);
                break;
            case 5:
                miDate.onPageSelected(1);
                miDate.onPageScrolled(1, 0, 0);
                break;
        }

    }

    /**
     * Creates a new dialog on each call. show runs before setContentView so the custom layout is
     * set on the shown dialog's window.
     */
    private void showTipsDialog(String info) {

        tipsDialog = new AlertDialog.Builder(this).create();
        tipsDialog.show();
        tipsDialog.setContentView(R.layout.dialog_ok);
        TextView content = tipsDialog.findViewById(R.id.content);
        content.setText(info);
        // OK clicks are throttled to one per second, and dismiss only runs while the dialog is
        // showing.
        com.jakewharton.rxbinding.view.RxView.clicks(tipsDialog.findViewById(R.id.ok)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void netError() {
        // Shows the error toast and lets the timer close any loading dialog still showing.
        ToastUtils.showToast(this,"网络异常");
        checkLoadingDialog();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Receives chart data from the presenter. An empty body, an empty series list or a first
     * series with no nodes returns early, leaving the previous chart as it was.
     */
    @Override
    public void getChartItemListInfo(StoreChartNormalEntity body) {
        if (body == null) {
            return;
        }
        if (body.getCharts() == null || body.getCharts().size() <= 0) {
            return;
        }

        // Only chartType 2 shows the amount and unit price rows, with nulls shown as zero.
        if (chartType == 2) {
            tvSaleAmountValue.setText("¥ " + TextViewUtils.zeroIfNull(body.getNetSaleMsg()));
            tvCustomerPriceValue.setText("¥ " + TextViewUtils.zeroIfNull(body.getGuestUnitPriceRefactor()));
        }

        // X labels always come from the first series, so other series are labeled by its dates.
        dates.clear();
        List<ChartEntity.NodesBean> nodes = body.getCharts().get(0).getNodes();
        // 获取日期
        if (nodes == null || nodes.size() <= 0) {
            return;
        }
        for (int i = 0; i < nodes.size(); i++) {
            dates.add(nodes.get(i).getDate());
        }
        // On a reload with the same series count, each series keeps its selection flag by
        // position; a different count resets the selection to the first series.
        if (charts != null && charts.size() > 0) {
            oldCharts = charts;
            charts = body.getCharts();
            for (int i = 0; i < charts.size(); i++) {

                if (oldCharts.size() == charts.size()) {
                    if (oldCharts.get(i) != null)
                        charts.get(i).isSelect = oldCharts.get(i).isSelect;
                } else {
                    charts = body.getCharts();
                    charts.get(0).isSelect = true;
                    lastSelectedIndex = 0;
                }
            }
        } else {
            // On the first load the first series starts selected, matching lastSelectedIndex 0.
            charts = body.getCharts();
            charts.get(0).isSelect = true;
        }

        // The comparison row is hidden before the new series are handed to the adapter.
        itemAdapter.hideYoyRow();
        itemAdapter.setNewData(charts);

        // dateType 1 pins the axis to x 0 to 6, seven slots; otherwise the last node's index is
        // used, so 31 nodes end at 30.
        if (dateType == 1) {
            mChart.getXAxis().setAxisMaximum(6);
        } else {
            mChart.getXAxis().setAxisMaximum(nodes.size() - 1);
        }

        mChart.invalidate();
        mChart.notifyDataSetChanged();
        // The data sets are rebuilt last, after the axis maximum and the adapter have been
        // updated.
        refreshChart();
    }

    @Override
    public void error(int type, boolean showError, String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Handles back, the two help icons, the details link, the filter and the month bar's close
     * icon.
     */
    @OnClick({R.id.iv_back, R.id.iv_question1, R.id.iv_question2, R.id.ll_goDetails, R.id.tv_filter, R.id.close_date_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.iv_question1:
                showTipsDialog("统计当前时间段内的净销售额，金额不包含运费税费");
                break;
            case R.id.iv_question2:
                showTipsDialog("统计当前时间段内下单顾客的平均消费金额，即净销售额除以用户成交数");
                break;
            case R.id.ll_goDetails:
                // Rapid repeat taps are ignored, so only one sale list screen opens.
                if (fastClickAvoider != null && !fastClickAvoider.isRapidClick()) {
                    // Passes the current date type and month so the list covers the same range as
                    // the chart.
                    SaleListActivity.startSaleListActivity(this,"",storeId,String.valueOf(dateType),selectedMonth,3);
                }
                break;
            // Leaves month mode: the month is cleared and the tab's date type restored. For date
            // type 0 the YoY button is hidden and the MoM comparison forced.
            case R.id.close_date_bar:
                rlDateAll.setVisibility(View.GONE);
                selectedMonth = "";
                dateType = savedDateType;
                if (dateType == 0){
                    rbTypeYoY.setVisibility(View.GONE);
                    rbTypeMoM.setChecked(true);
                    itemAdapter.setSelectedIndex(0);
                }
                doRequest(true);
                // Cleared labels make XAxisFormatter return empty strings until the new response
                // refills dates.
                dates.clear();
                mChart.invalidate();
                mChart.notifyDataSetChanged();
                break;
            case R.id.tv_filter:
                // The picker is built once on first use and reused afterwards.
                if (timePickerView == null){
                    initTimePicker();
                }
                timePickerView.show();
                break;
        }
    }

    /**
     * Builds a year and month picker that runs from customStartDate to the current time, with the
     * current time as the initial choice.
     */
    private void initTimePicker(){
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar customStartDate = Calendar.getInstance();
        customStartDate.set(2017, 1, 1);
        TimePickerBuilder pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e(TAG, "onTimeSelect:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                // A picked month switches to dateType 6 and sends selectedMonth as year-month. The
                // month bar and YoY button are shown before the request.
                dateType = 6;
                selectedMonth = DateUtil.formatDate(date, "yyyy-MM");
                rlDateAll.setVisibility(View.VISIBLE);
                rbTypeYoY.setVisibility(View.VISIBLE);
                doRequest(true);
                // The Chinese month label may throw on conversion; the bar then keeps its old
                // text.
                try {
                    filterDate.setText(DateUtil.formatYearMonthChinese(selectedMonth));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        pvCustomTime.setContentTextSize(18);
        pvCustomTime.setType(new boolean[]{true, true, false, false, false, false});
        pvCustomTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvCustomTime.setLineSpacingMultiplier(2F);
        pvCustomTime.setTextXOffset(50, -50, 0, 0, 0, 0);
        pvCustomTime.setOutSideCancelable(true);
        pvCustomTime.setDividerColor(0xFF24AD9D);
        pvCustomTime.setGravity(Gravity.NO_GRAVITY);
        pvCustomTime.setDate(selectedDate);
        pvCustomTime.setRangeDate(customStartDate, selectedDate);
        pvCustomTime.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                View confirm = v.findViewById(R.id.tv_confirm);

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData triggers onTimeSelect above; timePickerView is always
                        // assigned by build before this button can be tapped.
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });
        timePickerView = pvCustomTime.build();
    }

    /**
     * Builds X labels from the dates list by index. Every call also installs a new multi-color
     * renderer: one light color for date types 5 and 6, and light and dark colors for all others.
     */
    class XAxisFormatter extends ValueFormatter {
        public XAxisFormatter(String currentMonth) {
        }

        @Override
        public String getAxisLabel(float v, AxisBase axis) {
            int index = (int) v;
            List<Integer> colorList = new ArrayList<>();
            if (dateType != 5 && dateType != 6){
                colorList.add(getResources().getColor(R.color.light_text_color));
                colorList.add(getResources().getColor(R.color.dark_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT),
                        colorList, 1));
            } else {
                colorList.add(getResources().getColor(R.color.light_text_color));
                colorList.add(getResources().getColor(R.color.light_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT),
                        colorList, 0));
            }
            // dateType 0 labels hours such as 9:00. dateType 8 takes the characters at positions 5
            // to 7 (the MM of a yyyy-MM-dd date), with the month suffix on the first label only.
            // Other types label the first slot as month-day and the rest as day of month.
            if (dates != null && dates.size() > 0) {
                try {
                    if (dateType == 0) {
                        return dates.get(index) + ":00";
                    } else if (dateType == 8) {
                        if (index == 0) {
                            return TextViewUtils.zeroIfNull(dates.get(index).substring(5,7)) + "月";
                        } else {
                            return dates.get(index).substring(5,7);
                        }
                    }
                    if (index == 0) {
                        return DateUtil.formatMonthDayChinese(dates.get(0));
                    }
                    if (index + 1 >= 28) {
                        return DateUtil.getDayOfMonth(dates.get(index));
                    } else {
                        return DateUtil.getDayOfMonth(dates.get(index));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
            return "";
        }
    }

    /**
     * Labels the Y axis with whole numbers and two leading spaces, so 2.7 becomes 2.
     */
    class LeftAxisFormatter extends ValueFormatter {

        @Override
        public String getAxisLabel(float v, AxisBase axis) {
            // When the data peak is below 6, the axis top is pinned at 6 so small values still
            // spread over several labels; otherwise the axis maximum goes back to automatic.
            if (mChart.getYMax() < 6f) {
                mChart.getAxisLeft().setAxisMaximum(6f);
            } else {
                mChart.getAxisLeft().resetAxisMaximum();
            }

            return "  " + (int)v;
        }
    }

}
