/*
 * Shows one store's details: a header of score, sales, growth and order figures, and a line chart
 * of member growth with a marker listing the values at the highlighted point. init reads the store
 * ids from the launching intent, sets up the chart and listeners, and asks the presenter for both
 * chart and header data. The presenter answers through the view callbacks: getChartItemListInfo
 * rebuilds the chart, and getStoreDetailTopData fills the header. The radio group reloads the
 * chart for a new range, the date tabs reload the header, and the loading dialog is closed by the
 * completion and error callbacks, which requestState gates. Selecting a chart point updates
 * selectedEntryIndex and rebuilds the marker entries for every selected chart.
 */
package app.elsator.ui.channel.merchant_manager.new_store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.bean.ChannelStoreDetailsTopEntity;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.bean.StoreChartNormalEntity;
import app.elsator.bean.StoreScoreDetailBean;
import app.elsator.ui.datachart.store.StoreChartActivity;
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
import app.elsator.view.StatusBarUtils;
import app.elsator.view.window.StoreScorePopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 门店详情
 */
public class ChannelStoreDetailsActivity extends BaseMvpActivity<ChannelStoreDetailsView, ChannelStoreDetailsPresenter> implements ChannelStoreDetailsView {


    /**
     * ButterKnife binds these header views by id; getStoreDetailTopData writes the top-data fields
     * into them.
     */
    @BindView(R.id.tv_scoreTotal)
    TextView tvScore;
    @BindView(R.id.tv_storeNo)
    TextView tvStoreNo;
    @BindView(R.id.tv_storeAddress)
    TextView tvStoreAddress;
    @BindView(R.id.tv_storeSale)
    TextView tvStoreSale;
    @BindView(R.id.tv_storeRate)
    TextView tvStoreRate;
    @BindView(R.id.tv_onlineSale)
    TextView tvOnlineSale;
    @BindView(R.id.tv_onlineRate)
    TextView tvOnlineRate;
    @BindView(R.id.tv_offlineSale)
    TextView tvOfflineSale;
    @BindView(R.id.tv_offlineRate)
    TextView tvOfflineRate;
    /**
     * Range radio buttons: the checked one is drawn bold at 15sp and the other two normal at 14sp.
     */
    @BindView(R.id.rb_chartTypeAll)
    RadioButton rbChartTypeAll;
    @BindView(R.id.rb_chartTypeSevenDay)
    RadioButton rbChartTypeSevenDay;
    @BindView(R.id.rb_chartTypeThisMonth)
    RadioButton rbChartTypeThisMonth;
    @BindView(R.id.rg_chart)
    RadioGroup rgChart;
    /**
     * Set from the date tab index (0, 1, 2 map to 0, 1, 5); sent with header reloads and passed on
     * to StoreChartActivity.
     */
    private int chartDateType = 0;//图标日期类型  默认今日
    /**
     * Set from the range radio group as 0, 1 or 5; 0 means hourly nodes, 1 fixes the x axis to 7
     * points, 5 or 6 picks the other renderer mode, and 8 is handled by the label and marker code.
     */
    private int chartRangeType = 0;//图标范围

    /**
     * Stays empty unless the intent carries a non-empty "store_id"; init skips all loading in that
     * case.
     */
    private String storeId = "";
    private String channelId = "";
    /**
     * addChartDataSet reads only index 1 of this palette, for both the line and its circles.
     */
    private int[] lineColorIds = new int[]{
            R.color.color_ef4e33,
            R.color.color_6375fe,
            R.color.color_07deb4,
            R.color.color_ff9a23,
            R.color.color_4d93fd,
            R.color.color_7bb439,
            R.color.color_f5bc21,
            R.color.color_1fbaad
    };
    /**
     * Holds the second marker icon id and is handed to the marker view on every point selection.
     */
    private int[] markerIconIds = new int[]{
            R.drawable.icon_marker_point_01,
            R.drawable.icon_marker_point_02,
            R.drawable.icon_marker_point_03,
            R.drawable.icon_marker_point_04,
            R.drawable.icon_marker_point_05,
            R.drawable.icon_marker_point_06,
            R.drawable.icon_marker_point_07,
            R.drawable.icon_marker_point_08,
    };
    private int markerColor = markerIconIds[1];

    @BindView(R.id.mi_date)
    MagicIndicator miDate;
    @BindView(R.id.mChart)
    LineChart mChart;
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.tv_orderNumRate)
    TextView tvOrderNumRate;
    @BindView(R.id.tv_channel_store_total_vip_num)
    TextView tvChannelStoreTotalVipNum;
    @BindView(R.id.tv_vipIncreaseAnalysis)
    TextView tvVipIncreaseAnalysis;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_storeName)
    TextView tvStoreName;


    /**
     * X-axis label source, refilled from the first chart's node dates; the axis value, cast to
     * int, indexes into it.
     */
    private List<String> chartDates = new ArrayList<>();
    /**
     * Tab index 0, 1, 2 maps to chartDateType 0, 1, 5 in the click handler.
     */
    private String[] dateTabTitles = {"今日","近7日","本月"};
    /**
     * One entry per selected chart for the highlighted x index; refreshChart and invalidMarkView
     * rebuild it and hand it to the marker view.
     */
    private List<MarkerViewEntity> markerEntities = new ArrayList<MarkerViewEntity>();
    /**
     * Current chart series; the isSelect flag on each decides whether it is plotted and appears in
     * the marker.
     */
    private List<ChartEntity> charts = new ArrayList<>();
    /**
     * Previous series list, kept only so its isSelect flags can be copied onto a newly loaded list
     * of the same size.
     */
    private List<ChartEntity> previousCharts = new ArrayList<>();
    /**
     * X index of the highlighted point; each use clamps it to the last node of a chart that has
     * fewer nodes.
     */
    private int selectedEntryIndex = 0;
    private int selectedChartCount = 1;
    /**
     * Holds one data set per chart, empty for unselected charts, so a chart's index is also its
     * data-set index.
     */
    ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
    /**
     * Index of the first selected chart; used as the data-set index when highlighting the default
     * point.
     */
    private int firstSelectedIndex = 0;
    private StoreScorePopup scorePopup;
    private StoreScoreDetailBean scoreDetail;
    /**
     * Size pair passed to createSizedSpannable for the online sales, offline sales and order count
     * text.
     */
    private int[] unitTextSizes = new int[]{19, 11};
    /**
     * Is -1 after a user-triggered reload and 1 after init; onComplete and netError act only at
     * -1, so the first loads do not trigger them.
     */
    private int requestState = -1;
    /**
     * Defaults to 1 when the intent has no "enter_type"; forwarded with every presenter request.
     */
    private int enterType = 1;
    private String storeName = "";
    private int selectedDateType;

    /**
     * 延时关闭loadingDialog
     */
    private void dismissLoadingDelayed() {
        // Only a showing dialog is scheduled; startTime closes it about one second later.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            startTime();
        }
    }

    /**
     * Puts the extras under the keys that init reads back; a null or empty store id makes the new
     * screen load nothing.
     */
    public static void goChannelStoreDetailsActivity(Context mContext, String channelId, String storeId, String storeName, int entryType) {
        Intent intent = new Intent(mContext, ChannelStoreDetailsActivity.class);
        intent.putExtra("store_id", storeId);
        intent.putExtra("store_name", storeName);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("enter_type", entryType);
        mContext.startActivity(intent);
    }


    /**
     * 根据范围加载数据
     */
    private void loadChartByRange(boolean isRefresh) {
        // Resetting to -1 lets onComplete and netError handle this request; a refresh first asks
        // the presenter to clear its disposables.
        requestState = -1;
        if (isRefresh) {
            getPresenter().clearDisposables();
        }
        loadingDialog.show("加载中...", 0);
        // The range is sent as a string, with an empty string as the second argument.
        getPresenter().loadChartData(String.valueOf(chartRangeType), "", storeId, channelId, this.enterType);
    }

    /**
     * 根据日期加载数据
     */
    private void loadChartByDate(boolean isRefresh) {
        requestState = -1;
        if (isRefresh) {
            getPresenter().clearDisposables();
        }
        loadingDialog.show("加载中...", 0);
        // A date tab change reloads only the header data through loadTopData, not the chart.
        getPresenter().loadTopData(String.valueOf(chartDateType), "", storeId, this.enterType);
    }

    /**
     * Gathers the entries of every data set built in one refresh; refreshChart passes its total
     * size as the x value to highlight.
     */
    private ArrayList<Entry> chartEntries = new ArrayList<>();
    //创建一条数据
    private void addChartDataSet(int lineIndex, int valueType, List<ChartEntity.NodesBean> nodes) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0, count = nodes.size(); i < count; i++) {
            ChartEntity.NodesBean entity = nodes.get(i);
            // A null node returns at once, so no data set is added for this chart and the later
            // data-set indices shift.
            if (entity == null) {
                return;
            }
            try {
                if (chartRangeType == 0) {
                    Calendar instance = new GregorianCalendar();
                    int currentHour = instance.get(Calendar.HOUR_OF_DAY);
                    if (NumberUtils.toInt(entity.getDate()) <= currentHour) {
                        if (valueType == 1) {//折线数据类型判断
                            if (NumberUtils.toDouble(entity.getNodeValue()) <= 0) {
                                entries.add(new Entry(i, 0));
                            } else {
                                entries.add(new Entry(i, (float) NumberUtils.toDouble(entity.getNodeValue())));
                            }
                        } else if (valueType == 2) {
                            entries.add(new Entry(i, entity.getNodeNumValue()));
                        }
                    }
                } else {
                    if (entity.getDate().compareTo(DateUtil.getToday()) <= 0) {
                        if (valueType == 1) {//折线数据类型判断
                            if (NumberUtils.toDouble(entity.getNodeValue()) <= 0) {
                                entries.add(new Entry(i, 0));
                            } else {
                                entries.add(new Entry(i, (float) NumberUtils.toDouble(entity.getNodeValue())));
                            }
                        } else if (valueType == 2) {
                            entries.add(new Entry(i, entity.getNodeNumValue()));
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.logError("DataChart创建数据点 value转换异常");
            }
        }

        chartEntries.addAll(entries);
        // The label stays empty because initChart disables the legend.
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawFilled(false);//去掉线底部的填充
        dataSet.setCircleColor(getResources().getColor(lineColorIds[1]));//设置线颜色
        dataSet.setLineWidth(4f);
        dataSet.setDrawValues(false);//去掉点之间的值
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//设置曲线模式

        if (lineIndex == firstSelectedIndex) {
            dataSet.setColor(getResources().getColor(lineColorIds[1]));
        } else {
            dataSet.setColor(getResources().getColor(lineColorIds[1]));
        }
        dataSet.setDrawCircleHole(false);//去掉选中时的线条
        dataSet.setDrawCircles(false);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setHighLightColor(Color.parseColor("#dcdcdc"));
        dataSet.setDrawHorizontalHighlightIndicator(false);
        // A lone point draws no line segment, so circles are turned on to keep it visible.
        if (entries.size() == 1) {
            dataSet.setDrawCircles(true);
        } else {
            dataSet.setDrawCircles(false);
        }
        dataSets.add(dataSet);

    }

    /**
     * 刷新折线图
     */
    private void refreshChart() {
        // Clears all per-refresh state so data sets, markers and entry counts are rebuilt from
        // charts alone.
        selectedChartCount = 0;
        dataSets.clear();
        markerEntities.clear();
        chartEntries.clear();
        //第一步：刷新线数量和第一个选中线的位置
        for (int i = 0; i < charts.size(); i++) {
            // The first selected chart sets firstSelectedIndex; if none is selected it keeps its
            // previous value.
            if (charts.get(i).isSelect) {
                selectedChartCount++;
                if (selectedChartCount == 1) {
                    firstSelectedIndex = i;
                }
            }
        }
        //第二步：根据数量创建dataSet和markerViewEntities
        for (int i = 0; i < charts.size(); i++) {
            if (charts.get(i).isSelect) {
                int valueType = charts.get(i).getValueType();
                List<ChartEntity.NodesBean> nodes = charts.get(i).getNodes();
                addChartDataSet(i, valueType, nodes);
                //防止节点变少导致越界
                if (selectedEntryIndex >= nodes.size()) {
                    selectedEntryIndex = nodes.size() - 1;
                }
                markerEntities.add(new MarkerViewEntity(nodes.get(selectedEntryIndex).getDate(), i, charts.get(i).getNodeName(),
                        valueType == 1 ? nodes.get(selectedEntryIndex).getNodeValue() : String.valueOf(nodes.get(selectedEntryIndex).getNodeNumValue())));
            } else {
                // Unselected charts still get an empty data set so data-set indices stay equal to
                // chart indices.
                addChartDataSet(i, -1, new ArrayList<ChartEntity.NodesBean>());
            }
        }
        //第三步：将dataSet加入到lineData中,并刷新mChart
        LineData lineData = new LineData(dataSets);
        mChart.setData(lineData);
        // Animates the lines drawing in along x over 800 ms.
        mChart.animateX(800);

        //第四步：回显默认选中点
        int chartEntryCount = chartEntries.size();
        // Highlights on the first selected chart's data set; the chart's selection listener then
        // updates selectedEntryIndex and the marker.
        mChart.highlightValue(chartEntryCount, firstSelectedIndex);
    }


    /**
     * 初始化图表样式
     */
    private void initChart() {
        // The marker must be set before changeMarkerViewDirection, which reads it back from the
        // chart.
        mChart.setDescription(null);
        mChart.setNoDataText("暂无数据");
        mChart.getAxisRight().setEnabled(false);//禁止Y轴右侧的显示
        mChart.getLegend().setEnabled(false);//图例不显示
        mChart.setScaleEnabled(false);//禁止缩放
        mChart.setHighlightPerDragEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setExtraOffsets(0f, 0f, 0f, 5f);
        final NewMyMarkerView markerView = new NewMyMarkerView(this, R.layout.my_marker_view);
        markerView.setChartView(mChart); // For bounds control
        mChart.setMarker(markerView); // Set the marker to the chart
        markerView.setDensity(ScreenUtils.getDensity(this));
        changeMarkerViewDirection();//标记是如何定位的
        XAxis xAxis = mChart.getXAxis();//X轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The offset moves the labels 10 units away from the axis line.
        xAxis.setYOffset(10f);//X轴标签字体大小
        xAxis.setDrawGridLines(false);
        // Labels come from chartDates through the formatter; the constructor argument is not
        // stored.
        xAxis.setValueFormatter(new DateAxisValueFormatter(String.valueOf(DateUtil.getCurrentMonth())));
        xAxis.setTextColor(Color.parseColor("#999999"));
        // Forcing 7 labels spaces them evenly, so positions can be fractional and the formatter
        // truncates them; with 24 nodes, max 23, the labels fall on indices 0, 3, 7, 11, 15, 19
        // and 23.
        xAxis.setLabelCount(7, true);//应该固定标签的数量
        //Y轴
        YAxis axisLeft = mChart.getAxisLeft();
        // Plotted values are never below 0, so the axis starts there; LeftAxisValueFormatter sets
        // the upper bound.
        axisLeft.setAxisMinimum(0f);//设置Y轴属性
        axisLeft.setGridColor(Color.parseColor("#ececec"));
        axisLeft.setDrawZeroLine(true);
        axisLeft.setValueFormatter(new LeftAxisValueFormatter());
        axisLeft.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * 初始化绘图页面日期autoTabLayout
     */
    private void initDateTabs() {
        CommonNavigator dateNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the indicator width.
        dateNavigator.setAdjustMode(true);
        dateNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dateTabTitles == null ? 0 : dateTabTitles.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtil.dp2px(15));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                indicator.setRoundRadius(5f);
                indicator.setYOffset(DensityUtil.dp2px(4));
                return indicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                MyChartPageTitleView scorePagerTitleView = new MyChartPageTitleView(context);
                scorePagerTitleView.setNormalColor(Color.parseColor("#CCFFFFFF"));
                scorePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                scorePagerTitleView.setTextSize(15);
                scorePagerTitleView.setText(dateTabTitles[index]);
                scorePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No ViewPager drives the indicator, so selection and scroll position are
                        // pushed to it by hand.
                        miDate.onPageSelected(index);
                        miDate.onPageScrolled(index, 0, 0);
                        // Tab index 2 maps to type 5, not 2; the header then reloads as a refresh.
                        switch (index) {
                            case 0:
                                chartDateType = 0;
                                selectedDateType = chartDateType;
                                break;
                            case 1:
                                chartDateType = 1;
                                selectedDateType = chartDateType;
                                break;
                            case 2:
                                chartDateType = 5;
                                selectedDateType = chartDateType;
                                break;
                        }
                        loadChartByDate(true);
                    }
                });
                return scorePagerTitleView;
            }
        });
        miDate.setNavigator(dateNavigator);

        // Syncs the indicator with the initial chartDateType; the default 0 selects the first tab.
        switch (chartDateType) {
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
     * 初始化事件监听
     */
    private void initListeners() {
        // Date tabs are built first; the radio group listener then ties range changes to chart
        // reloads.
        initDateTabs();
        rgChart.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each case styles the three buttons, stores the range type (0, 1 or 5) and falls
                // through to a refresh reload.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_chartTypeAll:
                        rbChartTypeAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        rbChartTypeSevenDay.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbChartTypeThisMonth.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbChartTypeAll.setTextSize(15);
                        rbChartTypeSevenDay.setTextSize(14);
                        rbChartTypeThisMonth.setTextSize(14);
                        chartRangeType = 0;
                        break;
                    case R.id.rb_chartTypeSevenDay:
                        rbChartTypeAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbChartTypeSevenDay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        rbChartTypeThisMonth.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbChartTypeAll.setTextSize(14);
                        rbChartTypeSevenDay.setTextSize(15);
                        rbChartTypeThisMonth.setTextSize(14);
                        chartRangeType = 1;
                        break;
                    case R.id.rb_chartTypeThisMonth:
                        rbChartTypeAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbChartTypeSevenDay.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        rbChartTypeThisMonth.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        rbChartTypeAll.setTextSize(14);
                        rbChartTypeSevenDay.setTextSize(14);
                        rbChartTypeThisMonth.setTextSize(15);
                        chartRangeType = 5;
                        break;
                }
                loadChartByRange(true);
            }
        });
    }

    /**
     * Works in two steps: without score details it requests them, and getStoreScoreDetail stores
     * the result and calls back here to show the popup. The popup is created and bound only the
     * first time; later calls show the same instance centred on the window.
     */
    private void showScorePopup() {
        if (scoreDetail == null) {
            loadingDialog.show("加载中...", 0);
            getPresenter().loadStoreScoreDetail(storeId);
        } else {
            if (scorePopup == null) {
                scorePopup = new StoreScorePopup(this);
                scorePopup.bindScores(scoreDetail);
            }
            scorePopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    // 更改markview定位
    public void changeMarkerViewDirection() {
        // Needs the marker set by initChart; otherwise the cast yields null and the listener fails
        // on selection.
        final NewMyMarkerView markerView = (NewMyMarkerView) mChart.getMarker();
        mChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, com.github.mikephil.charting.highlight.Highlight highlight) {
                // On each selection the entry's x becomes the highlighted index, and the marker
                // gets the chart size for placement before the entries are rebuilt and the chart
                // is redrawn.
                markerView.setDrawCirclesColor(markerColor);
                selectedEntryIndex = (int) entry.getX();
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


    @Override
    public void error(int errorCode, boolean netFlag, String message) {

        // Errors only close the dialog after the delay; no message is shown.
        dismissLoadingDelayed();
    }


    @Override
    public void getChartItemListInfo(StoreChartNormalEntity entity) {
        // Null or empty chart lists are ignored; the first chart's nodes supply the x-axis dates
        // and the "+" increase text.
        if (entity != null && entity.getCharts() != null
                && entity.getCharts().size() > 0) {
            chartDates.clear();
            if (!TextViewUtils.isEmptyOrNull(entity.getTotalMemberNum()))
                tvChannelStoreTotalVipNum.setText(entity.getTotalMemberNum());
            List<ChartEntity> charts = entity.getCharts();
            List<ChartEntity.NodesBean> nodes = charts.get(0).getNodes();
            if (nodes != null && nodes.size() > 0) {
                tvVipIncreaseAnalysis.setText("+" + TextViewUtils.zeroIfNull(charts.get(0).getTotalNumValue()));

                for (int i = 0; i < nodes.size(); i++) {
                    chartDates.add(nodes.get(i).getDate());
                }
                //保留charts的选中状态和setSelect状态
                if (this.charts != null && this.charts.size() > 0) {
                    this.previousCharts = this.charts;
                    this.charts = entity.getCharts();
                    for (int i = 0; i < this.charts.size(); i++) {
                        if (previousCharts.size() == this.charts.size()) {
                            if (previousCharts.get(i) != null) {
                                this.charts.get(i).isSelect = previousCharts.get(i).isSelect;
                            }
                        } else {
                            this.charts = entity.getCharts();
                            this.charts.get(0).isSelect = true;
                        }
                    }
                } else {
                    this.charts = entity.getCharts();
                    this.charts.get(0).isSelect = true;
                }
                // Range 1 always shows 7 slots (0 to 6); other ranges end at the last node, so 31
                // nodes give a maximum of 30.
                if (chartRangeType == 1) {
                    mChart.getXAxis().setAxisMaximum(6f);
                } else
                    mChart.getXAxis().setAxisMaximum(nodes.size() - 1);
                mChart.invalidate();
                mChart.notifyDataSetChanged();
                refreshChart();
            }
        }
    }

    @Override
    public void getStoreDetailTopData(ChannelStoreDetailsTopEntity topEntity) {
        // A null entity leaves the header unchanged; missing text becomes empty and missing
        // numbers go through zeroIfNull.
        if (topEntity != null) {
            tvStoreNo.setText("门店编号:" + TextViewUtils.emptyIfNull(topEntity.getStoreNo()));
            tvStoreAddress.setText(TextViewUtils.emptyIfNull(topEntity.getAddress()));
            tvScore.setText(TextViewUtils.zeroIfNull(topEntity.getCombined()));
            tvStoreSale.setText(TextViewUtils.zeroIfNull(topEntity.getOrderSale()));
            tvStoreRate.setText(TextViewUtils.emptyIfNull(topEntity.getOrderSaleGrow()));
            tvOnlineSale.setText(TextViewUtils.createSizedSpannable(unitTextSizes, TextViewUtils.zeroIfNull(topEntity.getOrderSaleOnLine())));
            tvOnlineRate.setText(TextViewUtils.emptyIfNull(topEntity.getOrderSaleOnLineGrow()));
            tvOfflineSale.setText(TextViewUtils.createSizedSpannable(unitTextSizes, TextViewUtils.zeroIfNull(topEntity.getOrderSaleOutLine())));
            tvOfflineRate.setText(TextViewUtils.emptyIfNull(topEntity.getOrderSaleOutLineGrow()));
            tvOrderNum.setText(TextViewUtils.createSizedSpannable(unitTextSizes, TextViewUtils.zeroIfNull(topEntity.getOrderNum())));
            tvOrderNumRate.setText(TextViewUtils.emptyIfNull(topEntity.getOrderNumGrow()));
        }
    }

    @Override
    public void getStoreScoreDetail(StoreScoreDetailBean scoreDetail) {
        // Stores the details first so showScorePopup takes its display branch.
        this.scoreDetail = scoreDetail;
        showScorePopup();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void init() {
        // The chart and listeners are set up before any data arrives. Loading starts only when the
        // intent has a non-empty store id.
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextMode(this, false);
        Intent intent = getIntent();
        initChart();
        initListeners();

        if (intent != null && !TextViewUtils.isEmptyOrNull(intent.getStringExtra("store_id"))) {
            enterType = intent.getIntExtra("enter_type", 1);
            storeId = intent.getStringExtra("store_id");
            channelId = intent.getStringExtra("channel_id");
            storeName = intent.getStringExtra("store_name");
            tvStoreName.setText(TextViewUtils.emptyIfNull(storeName));
            loadingDialog.show("加载中...", 0);
            // Marks these first loads so onComplete and netError ignore them; topOnComplete and
            // topError are not gated and still close the dialog.
            requestState = 1;
            // Both loads pass chartDateType, which starts at 0 like chartRangeType.
            getPresenter().loadChartData(String.valueOf(chartDateType), "", storeId, channelId, this.enterType);
            getPresenter().loadTopData(String.valueOf(chartDateType), "", storeId, this.enterType);
        }
    }

    /**
     * Rebuilds the marker text for every selected chart at the highlighted index. Range 0 adds
     * ":00" to the hour (node "9" shows "9:00"); range 8 drops the last three characters and adds
     * 月. Amounts (valueType 1) go through formatMoney and counts through formatWithCommas.
     */
    public void invalidMarkView() {
        markerEntities.clear();
        for (int i = 0; i < charts.size(); i++) {
            if (charts.get(i).isSelect) {
                int valueType = charts.get(i).getValueType();
                List<ChartEntity.NodesBean> nodes = charts.get(i).getNodes();
                if (selectedEntryIndex >= nodes.size()) {
                    selectedEntryIndex = nodes.size() - 1;
                }
                String date;
                if (chartRangeType == 0) {
                    date = nodes.get(selectedEntryIndex).getDate() + ":00";
                } else if (chartRangeType == 8) {
                    date = nodes.get(selectedEntryIndex).getDate().substring(0, nodes.get(selectedEntryIndex).getDate().length() - 3) + "月";
                } else {
                    date = nodes.get(selectedEntryIndex).getDate();
                }
                markerEntities.add(new MarkerViewEntity(date, i, charts.get(i).getNodeName(),
                        valueType == 1 ? NumberUtil.formatMoney(nodes.get(selectedEntryIndex).getNodeValue())
                                : NumberUtil.formatWithCommas("" + nodes.get(selectedEntryIndex).getNodeNumValue())));
            }
        }
        NewMyMarkerView marker = (NewMyMarkerView) mChart.getMarker();
        marker.setEntries(markerEntities);
    }


    @Override
    public void netError() {
        // Ignored while requestState is 1; otherwise it shows a toast and closes the dialog at
        // once.
        if(requestState != -1) return;
        ToastUtils.showToast(this, "网络异常");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onComplete() {
        // Only user-triggered reloads close the dialog here, after the one-second delay.
        if (requestState != -1) return;
        dismissLoadingDelayed();
    }

    @Override
    protected ChannelStoreDetailsPresenter createPresenter() {
        return new ChannelStoreDetailsPresenter();
    }

    @Override
    protected ChannelStoreDetailsView createMvpView() {
        // The activity is its own view, so the presenter's callbacks land on the methods above.
        return this;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_channel_store_details;
    }



    /**
     * Left empty because callers show the loading dialog themselves before each request.
     */
    @Override
    public void showLoading() {

    }

    @OnClick({R.id.ll_score, R.id.ll_storeSale, R.id.ll_onlineSale, R.id.ll_offlineSale, R.id.ll_orderNum,R.id.iv_back})
    public void onViewClicked(View view) {
        // Each header tile opens StoreChartActivity with its own type code (0, 3, 4, 1) and the
        // current chartDateType.
        switch (view.getId()) {
            case R.id.ll_score:
                showScorePopup();
                break;
            case R.id.ll_storeSale:
                StoreChartActivity.startStoreChartActivity(this, 0, chartDateType, storeName, storeId);
                break;
            case R.id.ll_onlineSale:
                StoreChartActivity.startStoreChartActivity(this, 3, chartDateType, storeName, storeId);
                break;
            case R.id.ll_offlineSale:
                StoreChartActivity.startStoreChartActivity(this, 4, chartDateType, storeName, storeId);
                break;
            case R.id.ll_orderNum:
                StoreChartActivity.startStoreChartActivity(this, 1, chartDateType, storeName, storeId);
                break;
            case R.id.iv_back:
                finishAnimation();
                break;
        }
    }

    /**
     * 左侧定义
     */
    class LeftAxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
        /**
         * Besides the label, it sets the axis maximum: below a data maximum of 6 it pins the top
         * at 6, so values up to 3 still spread over 0 to 6; otherwise it restores automatic
         * scaling. Labels are truncated to whole numbers with leading spaces for padding.
         */
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            if (mChart.getYMax() < 6.0f) {
                mChart.getAxisLeft().setAxisMaximum(6f);
            } else {
                mChart.getAxisLeft().resetAxisMaximum();
            }
            return "  " + (int) value;
        }
    }

    /**
     * 日期X轴定义
     */
    class DateAxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

        public DateAxisValueFormatter(String currentMonth) {
        }

        /**
         * Each call also installs a new x-axis renderer with two colours, mode 0 for ranges 5 and
         * 6 and mode 1 otherwise. Range 0 adds ":00" to the stored hour; range 8 shows characters
         * 5 to 7 of the date, adding 月 to the first label; other ranges show the first label
         * through formatMonthDayChinese and the rest as the day of month.
         */
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            int index = (int) value;
            List<Integer> highLightIndexs = new ArrayList<Integer>();
            if (chartRangeType == 5 || chartRangeType == 6) {
                highLightIndexs.add(getResources().getColor(R.color.light_text_color));
                highLightIndexs.add(getResources().getColor(R.color.light_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(),
                        mChart.getTransformer(YAxis.AxisDependency.LEFT), highLightIndexs, 0));
            } else {
                highLightIndexs.add(getResources().getColor(R.color.light_text_color));
                highLightIndexs.add(getResources().getColor(R.color.dark_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(),
                        mChart.getTransformer(YAxis.AxisDependency.LEFT), highLightIndexs, 1));
            }
            if (chartDates != null && chartDates.size() > 0) {
                try {
                    //按小时，需要添加 ":00"
                    if (chartRangeType == 0) {
                        return chartDates.get(index) + ":00";
                    }
                    else if (chartRangeType == 8) {
                        if (index == 0) {
                            return TextViewUtils.zeroIfNull(chartDates.get(index).substring(5, 7)) + "月";
                        } else return chartDates.get(index).substring(5, 7);
                    }
                    else {
                        if (index == 0) {
                            return DateUtil.formatMonthDayChinese(chartDates.get(0));
                        } else {
                            if (index + 1 >= 28) {
                                return DateUtil.getDayOfMonth(chartDates.get(index));
                            } else {
                                return DateUtil.getDayOfMonth(chartDates.get(index));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return "";
        }
    }

    /**
     * 计时结束后关闭loadingDialog
     */
    public void startTime() {
        // interval(0, 1s) emits at once and again after one second; take(2) then completes, so
        // onCompleted closes the dialog on the main thread about a second later. Emitted values
        // are ignored.
        rx.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(2)
                .map(new rx.functions.Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 1 - aLong;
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
                        // The dialog is closed on error as well, so a failed timer never leaves it
                        // open.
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
    public void topError() {
        // Header errors are not gated by requestState: they always toast and close the dialog at
        // once.
        ToastUtils.showToast(this, "网络异常");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void topOnComplete() {
        // Header completion is not gated either, so it also closes the dialog for the first loads
        // from init.
        dismissLoadingDelayed();
    }


}
