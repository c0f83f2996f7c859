/*
 * Shows sales details for one commodity: a header with picture, name and price, several metric
 * tiles, a list of terminal rows and a line chart of the sale trend. The launch extras give the
 * channel and commodity ids, the period code (dateType), specificTime, the channel flag and an
 * optional stock value. init applies these to the views, sets up the chart once and calls
 * doRequest. doRequest chooses one of two presenter loads by isChannel, and each result comes back
 * through getGoodsDetails, which fills the views and rebuilds the chart series. The filter dialog,
 * the month and year pickers and the online/offline toggle each change dateType, specificTime or
 * saleChannel and then call doRequest again. selectedIndex ties the chart's highlighted point to
 * the marker entries, and dateLabels feeds the X-axis labels.
 */
package app.elsator.ui.platform.goods_details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.bean.PlatformO2OGoodsDetailsEntity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.ScreenUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.FilterDialog;
import app.elsator.view.MultiColorXAxisRenderer;
import app.elsator.view.NewMyMarkerView;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.pickerview.view.TimePickerView;
import app.elsator.view.picker.builder.TimePickerBuilder;
import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectChangeListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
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
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Serves as its own MVP view and as the filter dialog's listener, so presenter results and dialog
 * choices both arrive at this one instance and share its fields.
 */
public class PlatformO2OGoodsDetailsActivity extends BaseMvpActivity<O2OGoodsDetailsView, O2OGoodsDetailsPresenter> implements O2OGoodsDetailsView, FilterDialog.FilterDialogListener {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.mChart)
    LineChart mChart;
    @BindView(R.id.iv_goodsPic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_GoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tv_goodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_saleTrend)
    LinearLayout llSaleTrend;

    @BindView(R.id.tv_goodsAmount)
    TextView tvGoodsAmount;
    @BindView(R.id.tv_goodsSaleNum)
    TextView tvGoodsSaleNum;
    @BindView(R.id.tv_movableSalesRate)
    TextView tvMovableSalesRate;
    @BindView(R.id.tv_promotionsCount)
    TextView tvPromotionsCount;
    @BindView(R.id.tv_returnGoods)
    TextView tvReturnGoods;
    @BindView(R.id.tv_goodsStock)
    TextView tvGoodsStock;
    @BindView(R.id.tv_addTime)
    TextView tvAddTime;
    @BindView(R.id.tv_filter)
    TextView tvFilter;

    @BindView(R.id.ll_searchStoreSale)
    LinearLayout llSearchStoreSale;

    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    @BindView(R.id.tv_addTime_title)
    TextView tvAddTimeTitle;

    /**
     * Created in init with no rows; getGoodsDetails replaces its data on every response, or clears
     * it and attaches emptyView.
     */
    private O2OGoodsDetailsAdapter terminalAdapter;
    /**
     * Inflated once in init without a parent and reattached whenever a response has an empty
     * terminal list.
     */
    private View emptyView;
    private FilterDialog filterDialog;
    /**
     * Holds a "yyyy-MM" month from the month picker, a year from the year picker, or the launch
     * value. The 7-day and 30-day filters set it to "" and every request sends it.
     */
    private String specificTime;
    /**
     * Both pickers are built lazily on first use and reused after that; onDestroy dismisses them
     * and sets the fields to null.
     */
    private TimePickerView dateTimePicker;
    private TimePickerView yearPicker;

    /**
     * Period code, always compared through String.valueOf(n). The codes set in this class are "0"
     * (今日), "1" (近7日), "3" (近30日), "6" (picked month), "8" (year) and "-1" (累计数据). It must be
     * non-null by the time init runs, because equals is called on it directly.
     */
    private String dateType;
    private String channelId;
    private String commodityId;
    private String channelName = "";
    /**
     * The X index of the point the user last selected. refreshChart and invalidMarkView clamp it
     * to the last node of a series, so it stays valid when a reload returns fewer nodes.
     */
    private int selectedIndex;
    /**
     * "-1" outside channel mode, which tells getGoodsDetails to show the stock from the response.
     * In channel mode it holds the "stock" launch extra.
     */
    private String stockValue;
    //接口参数
    private String saleChannel = "1";

    /**
     * Indexed by the series position modulo 8, so the ninth series (i = 8) uses the first colour
     * again.
     */
    private int[] lineColors = {
            R.color.color_ef4e33,
            R.color.color_6375fe,
            R.color.color_07deb4,
            R.color.color_ff9a23,
            R.color.color_4d93fd,
            R.color.color_7bb439,
            R.color.color_f5bc21,
            R.color.color_1fbaad
    };

    private int[] markerIcons = {
            R.drawable.icon_marker_point_01,
            R.drawable.icon_marker_point_02,
            R.drawable.icon_marker_point_03,
            R.drawable.icon_marker_point_04,
            R.drawable.icon_marker_point_05,
            R.drawable.icon_marker_point_06,
            R.drawable.icon_marker_point_07,
            R.drawable.icon_marker_point_08
    };

    /**
     * Taken from the first icon and passed to the marker on each point selection.
     */
    private int selectedMarkerIcon = markerIcons[0];
    /**
     * Rebuilt by refreshChart and invalidMarkView, one entry for each plotted series at
     * selectedIndex, and then handed to the marker view.
     */
    private List<MarkerViewEntity> markerViewEntities = new ArrayList<>();
    /**
     * Series from the last response that carried chart data; a series is plotted only while its
     * isSelect flag is true.
     */
    private List<ChartEntity> chartEntities = new ArrayList<>();
    /**
     * Node dates of the first series, which DateAxisValueFormatter reads by truncated X index.
     */
    private List<String> dateLabels = new ArrayList<>();
    /**
     * Collects the points of all plotted series; refreshChart clears it before rebuilding.
     */
    private ArrayList<Entry> chartEntries = new ArrayList<>();
    private int visibleOffset = 0;
    /**
     * Shared series list wrapped by LineData in refreshChart. It is cleared and refilled on every
     * refresh instead of being recreated.
     */
    private ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
    /**
     * Used in cumulative mode to remember, for each year prefix, the X index where that year's
     * full label was first drawn. It is never cleared, so it keeps entries across reloads.
     */
    private Map<String, Object> yearIndexMap = new HashMap<>();

    /**
     * 商品详情
     */
    private String createDate = "";
    private String goodsPic;
    private String goodsName;
    private String goodsPriceText;
    /**
     * Selects the request endpoint in doRequest, hides the add-time row and shows the store-search
     * row.
     */
    private boolean isChannel = false;

    protected O2OGoodsDetailsView getGoodsDetailsView() {
        return this;
    }

    /**
     * Builds one series from nodes and adds only the points not later than now. In mode "0" a
     * node's date is read as an hour and compared with the current hour; in other modes the date
     * string is compared with today's. The X value is the node index j, so skipping nodes shortens
     * the series at its end instead of shifting it. For example, at 14:xx with hourly nodes "0" to
     * "23", only j = 0..14 are added, which is 15 points.
     */
    private void addLineDataSet(int i, int valueType, List<ChartEntity.NodesBean> nodes) {

        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int j = 0, len = nodes.size(); j < len; j++) {
            ChartEntity.NodesBean nodesBean = nodes.get(j);
            // This returns from the whole method rather than skipping the node, so no data set is
            // added for this series and points collected before it are dropped.
            if (nodesBean == null) {
                return;
            }
            // A node whose value fails to parse is logged and skipped, and the loop goes on to the
            // next node.
            try {
                if (dateType.equals(String.valueOf(0))) {
                    GregorianCalendar now = new GregorianCalendar();
                    int currentHour = now.get(Calendar.HOUR_OF_DAY);
                    // The hour is read fresh for every node, so the cut-off follows the clock at
                    // the moment the chart is built.
                    if (NumberUtils.toInt(nodesBean.getDate()) <= currentHour) {
                        if (valueType == 1) {
                            // Money values (valueType 1) at or below zero are plotted as 0, which
                            // matches the left axis minimum of 0 set in initChart. A valueType
                            // other than 1 or 2 adds no point.
                            if (NumberUtils.toDouble(nodesBean.getNodeValue()) <= 0) {
                                values.add(new Entry(j, 0));
                            } else {
                                values.add(new Entry(j, (float) NumberUtils.toDouble(nodesBean.getNodeValue())));
                            }
                        } else if (valueType == 2) {
                            values.add(new Entry(j, nodesBean.getNodeNumValue()));
                        }
                    }
                } else {
                    // compareTo is lexicographic, so this acts as a chronological test only when
                    // both strings use the same zero-padded layout.
                    if (nodesBean.getDate().compareTo(DateUtil.getToday()) <= 0) {
                        if (valueType == 1) {

                            if (NumberUtils.toDouble(nodesBean.getNodeValue()) <= 0) {
                                values.add(new Entry(j, 0));
                            } else {
                                values.add(new Entry(j, (float) NumberUtils.toDouble(nodesBean.getNodeValue())));
                            }
                        } else if (valueType == 2) {
                            values.add(new Entry(j, nodesBean.getNodeNumValue()));
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.logError("DataChart创建数据点 value转换异常");
            }
        }
        // Points of every plotted series are pooled here, in the order of the series.
        chartEntries.addAll(values);
        LineDataSet lineDataSet = new LineDataSet(values, "");
        lineDataSet.setDrawFilled(true);
        // Each series gets the same gradient drawable as its fill under the line.
        Drawable drawable = getResources().getDrawable(R.drawable.bg_linechart_gradient);
        lineDataSet.setFillDrawable(drawable);
        // With the modulo, for example, i = 9 maps to lineColors[1].
        lineDataSet.setCircleColor(getResources().getColor(lineColors[i % lineColors.length]));
        lineDataSet.setLineWidth(4);
        lineDataSet.setDrawValues(false);
        // Draws a smoothed curve; setCubicIntensity(0.2f) below controls how strongly it bends.
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setColor(getResources().getColor(lineColors[i % lineColors.length]));
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setHighLightColor(Color.parseColor("#dcdcdc"));
        // Only the vertical highlight line is drawn, in the colour set just above.
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        // This overrides the setDrawCircles(false) set above: only a series with exactly one point
        // drawn so far gets setDrawCircles(true).
        if (values.size() == 1) {
            lineDataSet.setDrawCircles(true);
        } else {
            lineDataSet.setDrawCircles(false);
        }
        // Series are appended in the order of chartEntities, so a data set index matches the
        // position among the selected series, not the index i.
        dataSets.add(lineDataSet);
    }


    /**
     * Rebuilds every plotted series and the marker entries from chartEntities, then swaps in new
     * LineData and redraws with an 800 ms X animation. getGoodsDetails calls it after every
     * response that carries chart data.
     */
    private void refreshChart() {
        chartEntries.clear();
        dataSets.clear();
        markerViewEntities.clear();

        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                int valueType = chartEntities.get(i).getValueType();
                List<ChartEntity.NodesBean> nodes = chartEntities.get(i).getNodes();
                addLineDataSet(i, valueType, nodes);

                // Example: after the 30-day view, selectedIndex may be 29; a new 7-node series
                // clamps it to 6.
                if (nodes != null && nodes.size() > 0 && selectedIndex >= nodes.size()) {
                    selectedIndex = nodes.size() - 1;
                }
                if (nodes != null && nodes.size() > 0) {
                    if (nodes.size() - 1 >= selectedIndex) {

                        // These entries use the raw node date and value. invalidMarkView later
                        // replaces them with formatted ones when the user selects a point.
                        markerViewEntities.add(new MarkerViewEntity(nodes.get(selectedIndex).getDate(), i,
                                chartEntities.get(i).getNodeName(),
                                valueType == 1 ? nodes.get(selectedIndex).getNodeValue() :
                                        "" + nodes.get(selectedIndex).getNodeNumValue()));
                    }
                }
            } else {
                ArrayList<LineDataSet> data = new ArrayList<>();
            }
        }


        // The chart keeps a reference to the shared dataSets list, so the clear() calls at the top
        // of this method empty the old chart data too.
        LineData data = new LineData(dataSets);
        mChart.setData(data);
        //绘制动画
        mChart.animateX(800);

        int entrySize = chartEntries.size();
        mChart.highlightValue(entrySize, visibleOffset);
        // 刷新图表标注数据
        mChart.invalidate();
        // This makes the chart recompute its ranges from the new data, including the axis maximum
        // set in getGoodsDetails.
        mChart.notifyDataSetChanged();
    }

    /**
     * Builds the month picker, with year and month wheels only, over a range from a fixed start up
     * to today and starting on today. A pick switches to mode "6", stores "yyyy-MM" in
     * specificTime, shows the trend area and reloads. If the label formatting fails, the stack
     * trace is printed, but the request has already been sent.
     */
    private void showDateTimePicker() {
        Calendar selectedCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(2017, 1, 1);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.e(TAG, "onTimeSelect:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                dateType = String.valueOf(6);
                specificTime = DateUtil.formatDate(date, "yyyy-MM");
                llSaleTrend.setVisibility(View.VISIBLE);
                doRequest();
                try {
                    tvFilter.setText(DateUtil.formatYearMonthChinese(specificTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        timePickerBuilder.setContentTextSize(18);
        // Flags in order: year, month, day, hour, minute, second; only the year and month wheels
        // are shown.
        timePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        timePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        timePickerBuilder.setLineSpacingMultiplier(2);
        timePickerBuilder.setTextXOffset(50, -50, 0, 0, 0, 0);
        timePickerBuilder.setCyclic(true);
        timePickerBuilder.setDividerColor(0xff24ad9d);
        // 0 is a fully transparent ARGB colour, so the custom layout's own background shows
        // through.
        timePickerBuilder.setBgColor(0);
        timePickerBuilder.setDate(selectedCalendar);
        // Limits picks to the range from the start calendar up to the current month, so future
        // months cannot be chosen.
        timePickerBuilder.setRangeDate(startCalendar, selectedCalendar);

        // The custom layout's confirm button must call returnData, which fires onTimeSelect,
        // before it dismisses the picker. dateTimePicker is assigned below, before any click on
        // the button can happen.
        timePickerBuilder.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                View btnSubmit = v.findViewById(R.id.tv_confirm);
                //点击确定按钮
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dateTimePicker.returnData();
                        dateTimePicker.dismiss();
                    }
                });
            }
        });

        dateTimePicker = timePickerBuilder.build();
    }


    /**
     * Called once from init, before the first request, so the marker and axis formatters exist
     * when the data arrives. It turns off the right axis, the legend and scaling, and turns on
     * highlighting by both tap and drag.
     */
    private void initChart() {
        /***图表设置***/
        mChart.setDescription(null);
        mChart.setNoDataText("暂无数据");
        mChart.getAxisRight().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        //X,Y轴的缩放
        mChart.setScaleEnabled(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // Adds 10 extra units at the left and 5 at the bottom of the chart.
        mChart.setExtraOffsets(10, 0, 0, 5);

        //点击每个点显示详情
        NewMyMarkerView mv = new NewMyMarkerView(this, R.layout.my_marker_view);
        mv.setChartView(mChart);  // For bounds control
        mChart.setMarker(mv);
        mv.setDensity(ScreenUtils.getDensity(PlatformO2OGoodsDetailsActivity.this));

        // This must come after setMarker, because the listener casts mChart.getMarker().
        changeMarkerViewDirection();

        /**处理x轴的显示**/
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(10);
        xAxis.setDrawGridLines(false);
        // The labels are worked out at draw time from dateLabels and dateType, so the same
        // formatter serves every period mode.
        xAxis.setValueFormatter(new DateAxisValueFormatter("" + DateUtil.getCurrentMonth()));
        xAxis.setTextColor(Color.parseColor("#999999"));
        // Forcing 7 evenly spaced labels makes most positions fractional, and the formatter
        // truncates them to ints. Over 0..29 the indices become 0, 4, 9, 14, 19, 24 and 29.
        xAxis.setLabelCount(7, true);

        //处理y轴的显示
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisMinimum(0);
        leftAxis.setGridColor(Color.parseColor("#ececec"));
        leftAxis.setDrawZeroLine(true);
        leftAxis.setXOffset(5);
        // This formatter also adjusts the left axis maximum each time it is asked for a label.
        leftAxis.setValueFormatter(new LeftAxisValueFormatter());
        leftAxis.setTextColor(Color.parseColor("#999999"));
    }


    /**
     * Installs the selection listener. A tapped or dragged point stores its X as selectedIndex,
     * passes the measured chart size to the marker, rebuilds the marker entries and redraws. The
     * marker is fetched once, so this must run after setMarker.
     */
    public void changeMarkerViewDirection() {
        NewMyMarkerView markerView = (NewMyMarkerView) mChart.getMarker();
        mChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                markerView.setDrawCirclesColor(selectedMarkerIcon);
                selectedIndex = (int) e.getX();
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
     * Maps the five dialog options to period codes: 0→"0", 1→"1", 2→"3", 4→"-1". Option 3 only
     * opens the month picker, and the reload waits for a pick. Options 1 and 2 set specificTime to
     * ""; options 0 and 4 leave it as it is. Only option 0 hides the trend area.
     */
    @Override
    public void dialogOnClick(int selectNum, FilterDialog dialog) {
        dialog.dismiss();
        if (selectNum == 0) {
            dateType = String.valueOf(0);
            doRequest();
            llSaleTrend.setVisibility(View.GONE);
            tvFilter.setText("今日");
        } else if (selectNum == 1) {
            dateType = String.valueOf(1);
            doRequest();
            tvFilter.setText("近7日");
            llSaleTrend.setVisibility(View.VISIBLE);
            specificTime = "";
        } else if (selectNum == 2) {
            dateType = String.valueOf(3);
            doRequest();
            tvFilter.setText("近30日");
            llSaleTrend.setVisibility(View.VISIBLE);
            specificTime = "";
        } else if (selectNum == 3) {
            // The picker is built on first use and reused after that, so it keeps the last wheel
            // position.
            if (dateTimePicker == null) {
                showDateTimePicker();
            }
            dateTimePicker.show();
        } else {
            dateType = String.valueOf(-1);
            doRequest();
            llSaleTrend.setVisibility(View.VISIBLE);
            tvFilter.setText("累计数据");
        }
    }

    /**
     * Fills the header, the tiles and the terminal list, then rebuilds the chart unless the mode
     * is "0". For the sale amount, sale count, share count and stock, a value that contains
     * Chinese characters gets its last character shrunk to 12dp. For example, a 5-character value
     * gets a span from index 4 to 5.
     */
    @Override
    public void getGoodsDetails(PlatformO2OGoodsDetailsEntity bean) {
        if (bean != null) {
            ImageLoader.loadRoundedCorners(PlatformO2OGoodsDetailsActivity.this, TextViewUtils.emptyIfNull(bean.getCommodityPic()),
                    R.drawable.list_loading_goods, ivGoodsPic, DensityUtil.dp2px(6));

            tvGoodsName.setText(TextViewUtils.emptyIfNull(bean.getCommodityName()));
            tvGoodsPrice.setText("¥ " + TextViewUtils.zeroIfNull(bean.getPrice()));
            // These header values are kept so the store-search screen can be opened with them;
            // they stay null until the first response arrives.
            goodsPic = TextViewUtils.emptyIfNull(bean.getCommodityPic());
            goodsName = TextViewUtils.emptyIfNull(bean.getCommodityName());
            goodsPriceText = "¥ " + TextViewUtils.zeroIfNull(bean.getPrice());
            createDate = TextViewUtils.emptyIfNull(bean.getCommodityCreateDate());
            // Left blank in channel mode, where init also hides this row and its title.
            tvAddTime.setText(isChannel ? "" : TextViewUtils.emptyIfNull(bean.getCommodityCreateDate()));

            SpannableString saleAmountText = new SpannableString(TextViewUtils.zeroIfNull(bean.getSaleAmount()));
            if (TextViewUtils.containsChinese(TextViewUtils.zeroIfNull(bean.getSaleAmount()))) {
                AbsoluteSizeSpan unitSpan = new AbsoluteSizeSpan(12, true);
                saleAmountText.setSpan(unitSpan, bean.getSaleAmount().length() - 1, bean.getSaleAmount().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvGoodsAmount.setText(saleAmountText);


            SpannableString saleNumText = new SpannableString(TextViewUtils.zeroIfNull(bean.getSaleNum()));
            if (TextViewUtils.containsChinese(TextViewUtils.zeroIfNull(bean.getSaleNum()))) {
                AbsoluteSizeSpan unitSpan = new AbsoluteSizeSpan(12, true);
                saleNumText.setSpan(unitSpan, bean.getSaleNum().length() - 1, bean.getSaleNum().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvGoodsSaleNum.setText(saleNumText);
            tvMovableSalesRate.setText(TextViewUtils.zeroIfNull(bean.getTurnoverRate()));
            SpannableString shareTimesText = new SpannableString(TextViewUtils.zeroIfNull(bean.getShareTimes()));
            if (TextViewUtils.containsChinese(TextViewUtils.zeroIfNull(bean.getShareTimes()))) {
                AbsoluteSizeSpan unitSpan = new AbsoluteSizeSpan(12, true);
                shareTimesText.setSpan(unitSpan, bean.getShareTimes().length() - 1, bean.getShareTimes().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvPromotionsCount.setText(shareTimesText);

            tvReturnGoods.setText(TextViewUtils.zeroIfNull(bean.getRefundRate()));
            // Outside channel mode this uses the stock from the response; in channel mode it uses
            // the value passed in at launch.
            String stock = stockValue.equals("-1") ? bean.getStock() : stockValue;
            SpannableString stockText = new SpannableString(TextViewUtils.zeroIfNull(stock));
            if (TextViewUtils.containsChinese(TextViewUtils.zeroIfNull(stock))) {
                AbsoluteSizeSpan unitSpan = new AbsoluteSizeSpan(12, true);
                stockText.setSpan(unitSpan, stock.length() - 1, stock.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvGoodsStock.setText(stockText);

            List<PlatformO2OGoodsDetailsEntity.TerminalListDTO> terminalList = bean.getTerminalList();

            // The terminal list must be non-null, because isEmpty is called on it directly.
            if (!terminalList.isEmpty()) {
                terminalAdapter.setNewData(terminalList);
            } else {
                terminalAdapter.setNewData(null);
                terminalAdapter.setEmptyView(emptyView);
            }

            // In today mode the trend area is hidden, so the method stops here and leaves the
            // chart data unchanged.
            if (dateType.equals(String.valueOf(0))) {
                return;
            }

            // Only the first series starts out selected. Axis labels come from its node dates, and
            // the X maximum becomes 6 for the 7-day mode or the node count minus one otherwise,
            // for example 29 for 30 nodes.
            if (bean != null && bean.getChart() != null && bean.getChart().size() > 0) {
                dateLabels.clear();
                List<ChartEntity.NodesBean> nodes = bean.getChart().get(0).getNodes();
                if (nodes != null && nodes.size() > 0) {
                    for (int i = 0; i < nodes.size(); i++) {
                        dateLabels.add(nodes.get(i).getDate());
                    }
                    chartEntities = bean.getChart();
                    chartEntities.get(0).isSelect = true;
                    if (dateType.equals(String.valueOf(1))) {
                        mChart.getXAxis().setAxisMaximum(6);
                    } else {
                        mChart.getXAxis().setAxisMaximum(nodes.size() - 1);
                    }
                } else {
                    return;
                }
            }
            //   刷新图表
            mChart.notifyDataSetChanged();
            refreshChart();
        }
    }

    /**
     * Rebuilds the marker entries for the point at selectedIndex in every selected series, then
     * hands them to the marker view. Dates are formatted by mode: "0" appends ":00" to the hour;
     * "8" drops the last three characters and appends 月, so a 10-character date keeps its first 7.
     * Money values go through formatMoney and counts through formatWithCommas.
     */
    public void invalidMarkView() {
        markerViewEntities.clear();

        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                int valueType = chartEntities.get(i).getValueType();
                List<ChartEntity.NodesBean> nodes = chartEntities.get(i).getNodes();

                // Unlike refreshChart, this assumes each selected series has a non-null nodes
                // list.
                if (selectedIndex >= nodes.size()) {
                    selectedIndex = nodes.size() - 1;
                }
                String date = dateType.equals(String.valueOf(0)) ? nodes.get(selectedIndex).getDate() + ":00" : dateType.equals(String.valueOf(8)) ? nodes.get(selectedIndex).getDate().substring(0, nodes.get(selectedIndex).getDate().length() - 3) + "月" : nodes.get(selectedIndex).getDate();
                markerViewEntities.add(new MarkerViewEntity(date, i,
                        chartEntities.get(i).getNodeName(),
                        valueType == 1 ? NumberUtil.formatMoney(nodes.get(selectedIndex).getNodeValue()) : NumberUtil.formatWithCommas("" + nodes.get(selectedIndex).getNodeNumValue())));
            }
        }


        NewMyMarkerView markerView = (NewMyMarkerView) mChart.getMarker();
        markerView.setEntries(markerViewEntities);
    }


    /**
     * Turns a truncated X index into a label from dateLabels according to the current dateType.
     * Any exception, such as an index past the end of the labels or a date shorter than expected,
     * returns "". Each call also installs a new MultiColorXAxisRenderer.
     */
    class DateAxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
        public DateAxisValueFormatter(String initDate) {
        }

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            int intValue = (int) value;
            List<Integer> list = new ArrayList<>();
            // In the month modes ("5" and "6") the renderer gets two light colours and 0; all
            // other modes get a light and a dark colour and 1.
            if (dateType.equals(String.valueOf(5)) || dateType.equals(String.valueOf(6))) {
                list.add(PlatformO2OGoodsDetailsActivity.this.getResources().getColor(R.color.light_text_color));
                list.add(PlatformO2OGoodsDetailsActivity.this.getResources().getColor(R.color.light_text_color));
                MultiColorXAxisRenderer multiColorXAxisRenderer = new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), list, 0);
                mChart.setXAxisRenderer(multiColorXAxisRenderer);
            } else {
                list.add(PlatformO2OGoodsDetailsActivity.this.getResources().getColor(R.color.light_text_color));
                list.add(PlatformO2OGoodsDetailsActivity.this.getResources().getColor(R.color.dark_text_color));
                MultiColorXAxisRenderer multiColorXAxisRenderer = new MultiColorXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), list, 1);
                mChart.setXAxisRenderer(multiColorXAxisRenderer);
            }

            if (dateLabels != null && dateLabels.size() > 0) {
                try {
                    if (dateType.equals(String.valueOf(0))) {
                        return dateLabels.get(intValue) + ":00";
                    } else if (dateType.equals(String.valueOf(8))) {
                        if (intValue == 0) {
                            return TextViewUtils.zeroIfNull(dateLabels.get(intValue).substring(5, 7)) + "月";
                        } else {
                            return dateLabels.get(intValue).substring(5, 7);
                        }
                    } else if (dateType.equals(String.valueOf(-1))) {
                        String subStringDate = dateLabels.get(intValue).substring(0, 4);
                        if (intValue == 0) {
                            yearIndexMap.put(subStringDate, intValue);
                            return subStringDate + "年" + TextViewUtils.zeroIfNull(dateLabels.get(intValue).substring(5, 7)) + "月";
                        } else {
                            if (!yearIndexMap.containsKey(subStringDate) || Integer.valueOf(intValue).equals(yearIndexMap.get(subStringDate))) {
                                yearIndexMap.put(subStringDate, intValue);
                                return subStringDate + "年" + TextViewUtils.zeroIfNull(dateLabels.get(intValue).substring(5, 7)) + "月";
                            } else {
                                return TextViewUtils.zeroIfNull(dateLabels.get(intValue).substring(5, 7)) + "月";
                            }
                        }
                    } else {
                        // In the remaining modes index 0 shows the Chinese month and day, and
                        // every other index shows only the day of the month.
                        if (intValue == 0) {
                            return DateUtil.formatMonthDayChinese(dateLabels.get(0));
                        } else {
                            if (intValue + 1 >= 28) {
                                return DateUtil.getDayOfMonth(dateLabels.get(intValue));
                            } else {
                                return DateUtil.getDayOfMonth(dateLabels.get(intValue));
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
     * Each label call sets 5 left-axis labels. When the data maximum is below 6 it also pins the
     * axis maximum at 6, so small counts still get spread-out ticks; for example 0, 1.5, 3, 4.5
     * and 6 are shown as 0, 1, 3, 4 and 6. Larger data returns the axis to automatic scaling.
     * Labels are truncated, so 1234.7 shows as "1234".
     */
    class LeftAxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            mChart.getAxisLeft().setLabelCount(5);
            if (mChart.getYMax() < 6) {
                mChart.getAxisLeft().setAxisMaximum(6);
            } else {
                mChart.getAxisLeft().resetAxisMaximum();
            }
            return "" + (int) value;
        }
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_o2o_goods_details;
    }

    @Override
    public int setLayoutActionBar() {
        return R.layout.title_default2;
    }


    /**
     * Reads every launch extra before it touches the views, sets the visibility of the
     * channel-specific rows and sets the filter label from dateType. It then wires the list,
     * builds the chart and makes the first request. A dateType that matches none of the branches
     * leaves the filter label unchanged.
     */
    @Override
    public void init() {
        StatusBarUtils.setStatusBarColor(PlatformO2OGoodsDetailsActivity.this, getResources().getColor(R.color.white));
        setStatusBarDarkText();
        Intent intent = getIntent();
        isChannel = intent.getBooleanExtra("isChannel", false);
        stockValue = isChannel ? intent.getStringExtra("stock") : "-1";
        channelId = intent.getStringExtra("channelId");
        commodityId = intent.getStringExtra("commodityId");
        specificTime = intent.getStringExtra("specificTime");
        dateType = intent.getStringExtra("dateType");
        channelName = intent.getStringExtra("channelName");

        tvAddTime.setVisibility(isChannel ? View.GONE : View.VISIBLE);
        tvAddTimeTitle.setVisibility(isChannel ? View.GONE : View.VISIBLE);
        llSearchStoreSale.setVisibility(isChannel ? View.VISIBLE : View.GONE);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitle.setText(TextViewUtils.isEmptyOrNull(channelName) ? "商品详情" : channelName);
        tvFilter.setTextColor(getResources().getColor(R.color.color_333333));
        tvFilter.setVisibility(View.VISIBLE);
        if (dateType.equals(String.valueOf(6))) {
            // Mode "6" shows the raw specificTime here, while the month picker shows it formatted
            // in Chinese.
            tvFilter.setText(specificTime);
            llSaleTrend.setVisibility(View.VISIBLE);
        } else if (dateType.equals(String.valueOf(3))) {
            tvFilter.setText("近30日");
            llSaleTrend.setVisibility(View.VISIBLE);
        } else if (dateType.equals(String.valueOf(8))) {
            tvFilter.setText(specificTime + "年");
            llSaleTrend.setVisibility(View.VISIBLE);
        } else if (dateType.equals(String.valueOf(1))) {
            tvFilter.setText("近7日");
            llSaleTrend.setVisibility(View.VISIBLE);
        } else if (dateType.equals(String.valueOf(0))) {
            llSaleTrend.setVisibility(View.GONE);
            tvFilter.setText("今日");
        } else if (dateType.equals(String.valueOf(-1))) {
            tvFilter.setText("累计数据");
            llSaleTrend.setVisibility(View.VISIBLE);
        }

        // The dialog is created once; its five option labels are set again each time it is opened
        // from onViewClick.
        filterDialog = new FilterDialog(this);
        filterDialog.setListener(this);
        terminalAdapter = new O2OGoodsDetailsAdapter(null);

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(terminalAdapter);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_default_empty, null, false);
        initChart();
        doRequest();
    }

    /**
     * Every reload goes through here. It clears the presenter's disposables, shows the loading
     * dialog and calls the channel or store load with the current period, time and sale channel.
     * The dialog is closed only through scheduleLoadingDismiss.
     */
    private void doRequest() {
        getPresenter().clearDisposables();
        loadingDialog.show("加载中", 0);
        // saleChannel：1 线上，2 线下
        if (isChannel) {
            getPresenter().loadGoodsDetails(channelId, commodityId, dateType, specificTime, saleChannel);
        } else {
            getPresenter().loadStoreGoodsDetails(channelId, commodityId, dateType, specificTime, saleChannel);
        }
    }

    @Override
    protected O2OGoodsDetailsPresenter createPresenter() {
        return new O2OGoodsDetailsPresenter();
    }

    @Override
    protected O2OGoodsDetailsView createMvpView() {
        getGoodsDetailsView();
        return this;
    }

    /**
     * Nothing here dismisses the loading dialog.
     */
    @Override
    public void error(int requestType, boolean showTip, String msg) {
    }

    @Override
    public void onComplete() {
        scheduleLoadingDismiss();
    }

    @Override
    public void onNetError() {
        scheduleLoadingDismiss();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    /**
     * The back button finishes the screen. The online and offline tabs swap bold styling and
     * colours, then reload with the same period. tv_add opens the year picker in mode "8" and the
     * five-option filter dialog in every other mode. The store-search row opens a search screen
     * with the current filter and the header values from the last response.
     */
    @OnClick({R.id.ibt_back, R.id.tv_add, R.id.tv_online, R.id.tv_offline, R.id.ll_searchStoreSale})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;

            case R.id.tv_offline:
                saleChannel = "2";
                tvOffline.setTextColor(getResources().getColor(R.color.color_333333));
                tvOffline.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvOnline.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvOnline.setTextColor(getResources().getColor(R.color.color_666666));
                doRequest();
                break;
            case R.id.tv_online:
                saleChannel = "1";
                tvOnline.setTextColor(getResources().getColor(R.color.color_333333));
                tvOnline.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvOffline.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvOffline.setTextColor(getResources().getColor(R.color.color_666666));
                doRequest();
                break;
            case R.id.tv_add:
                if (dateType.equals(String.valueOf(8))) {
                    if (yearPicker == null) {
                        showYearPicker();
                    }
                    yearPicker.show();
                } else {
                    filterDialog.setFirstOption("今日");
                    filterDialog.setSecondOption("近7日");
                    filterDialog.setThirdOption("近30日");
                    filterDialog.setFourthOption("月度数据");
                    filterDialog.setFifthOption("累计数据");
                    filterDialog.show();
                }
                break;
            case R.id.ll_searchStoreSale:
                StoreSearchActivity.goStoreSearchActivity(this, commodityId, dateType, specificTime, channelId, channelName, goodsPic, goodsName, goodsPriceText, createDate);
                break;
        }
    }

    /**
     * Builds a year-only picker, ranging from the end of 2016 up to now. A pick keeps dateType as
     * it is and reloads with specificTime set to the year.
     */
    private void showYearPicker() {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(2016, 11, 31);
        Calendar selectedCalendar = Calendar.getInstance();
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                specificTime = DateUtil.getYear(date);
                try {
                    tvFilter.setText(specificTime + "年");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                doRequest();
            }
        });
        timePickerBuilder.setContentTextSize(18);
        timePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
        timePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        timePickerBuilder.setLineSpacingMultiplier(2);
        timePickerBuilder.setTextXOffset(0, 0, 0, 0, 0, 0);
        timePickerBuilder.setCyclic(true);
        timePickerBuilder.setDividerColor(0xff24ad9d);
        timePickerBuilder.setBgColor(0);
        timePickerBuilder.setDate(selectedCalendar);
        timePickerBuilder.setRangeDate(startCalendar, selectedCalendar);

        timePickerBuilder.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                View btnSubmit = v.findViewById(R.id.tv_confirm);
                //点击确定按钮
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Like the month picker, the confirm button calls returnData before
                        // dismiss so that onTimeSelect runs; dateType is left unchanged.
                        yearPicker.returnData();
                        yearPicker.dismiss();
                    }
                });
            }
        });

        timePickerBuilder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        });

        yearPicker = timePickerBuilder.build();
        // After building, the picker is set to the current date again, so it opens on this year.
        Calendar calendar = Calendar.getInstance();
        yearPicker.setDate(calendar);
    }

    /**
     * The timer starts only while the dialog is showing, so a completion that arrives after the
     * dialog has closed does nothing.
     */
    private void scheduleLoadingDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            startTime();
        }
    }

    /**
     * interval(0, 1s).take(2) emits at about 0 s and 1 s and then completes, so the dialog closes
     * about one second after the load finishes. The countdown values from map are not used in
     * onNext. Both completion and error dismiss the dialog on the main thread, and the
     * subscription is not stored.
     */
    public void startTime() {
        rx.Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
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
     * Both pickers are dismissed and their fields set to null, so a picker window does not remain
     * after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (yearPicker != null) {
            yearPicker.dismiss();
            yearPicker = null;
        }

        if (dateTimePicker != null) {
            dateTimePicker.dismiss();
            dateTimePicker = null;
        }
    }

    /**
     * Starts this screen. originData is stored under "stock", which init reads only when isChannel
     * is true; in all other cases the stock from the response is shown.
     */
    public static void goPlatformO2OGoodsDetailsActivity(Context context, boolean isChannel, String commodityId,
                                                         String dateType, String specificTime, String channelId, String channelName,
                                                         String originData) {
        Intent intent = new Intent(context, PlatformO2OGoodsDetailsActivity.class);
        intent.putExtra("commodityId", commodityId);
        intent.putExtra("dateType", dateType);
        intent.putExtra("specificTime", specificTime);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channelName", channelName);
        intent.putExtra("stock", originData);
        intent.putExtra("isChannel", isChannel);
        context.startActivity(intent);
    }
}
