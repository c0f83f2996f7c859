/*
 * Shows recharge statistics for a chosen period: summary figures with rates, a line chart built
 * from several series of which the user views one at a time, and a pie of recharge amounts with a
 * list beside it. The period tabs, the month picker, the comparison radio buttons and the date-bar
 * close button each change filterType or selectedMonth and then call doRequest, which asks the
 * presenter for both chart and pie data. The view callbacks getChannelRechargeDetailsCharts and
 * getChannelRechargeDetailsPieData take those results. Chart series are kept in chartEntities;
 * refreshChart turns them into line data sets, and taps on the chart update selectedNodeIndex so
 * invalidMarkView can rebuild the marker rows. init must run first, because it creates the
 * adapters, pie model and listeners that the other methods use.
 */
package app.elsator.ui.datachart.channel;

import android.content.Context;
import android.graphics.Color;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.bean.RechargeDetailsChartEntity;
import app.elsator.bean.RechargeDetailsPieEntity;
import app.elsator.chartstyle.ChartStyler;
import app.elsator.ui.datachart.new_chart.ItemNodesAdapter;
import app.elsator.ui.datachart.store.StoreChartListAdapter;
import app.elsator.utils.DateUtil;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.TextViewUtils;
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

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Acts as its own MVP view: createMvpView returns this activity, and the presenter reports back
 * through the RechargeDetailsView callbacks implemented below.
 */
public class RechargeDetailsChartActivity extends BaseMvpActivity<RechargeDetailsView, RechargeDetailsPresenter> implements RechargeDetailsView {

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.lc_chart)
    LineChart mChart;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_rechargeCardRechargeValue)
    TextView tvRechargeCardRechargeValue;
    @BindView(R.id.tv_rechargeCardRechargeRate)
    TextView tvRechargeCardRechargeRate;
    @BindView(R.id.tv_giftCardRechargeRate)
    TextView tvGiftCardRechargeRate;
    @BindView(R.id.tv_giftCardRechargeValue)
    TextView tvGiftCardRechargeValue;
    @BindView(R.id.tv_dayAverageUserMoneyRate)
    TextView tvDayAverageUseMoneyRate;
    @BindView(R.id.tv_dayAverageUserMoneyValue)
    TextView tvDayAverageUseMoneyValue;
    @BindView(R.id.tv_noUserTotalMoneyValue)
    TextView tvNoUseTotalMoneyValue;
    @BindView(R.id.tv_giveAwayAmount)
    TextView tvGiveAwayAmount;
    @BindView(R.id.tv_commissionWithdrawalValue)
    TextView tvCommissionWithdrawValue;
    @BindView(R.id.tv_commissionWithdrawalRate)
    TextView tvCommissionWithdrawRate;
    @BindView(R.id.tv_giveAwayRate)
    TextView tvGiveAwayRate;
    @BindView(R.id.tv_rechargeOrderNum)
    TextView tvRechargeOrderNum;
    /**
     * Grid of series buttons backed by nodesAdapter; tapping one selects which series the line
     * chart draws.
     */
    @BindView(R.id.rv_checkItem)
    RecyclerView rvCheckItem;
    /**
     * Holds the two comparison buttons; a change resets the adapter's selected index and reloads
     * both requests.
     */
    @BindView(R.id.rg_checkComparison)
    RadioGroup rgCheck;
    @BindView(R.id.rb_typeMoM)
    RadioButton rbTypeMoM;//同比
    @BindView(R.id.rb_typeYoY)
    RadioButton rbTypeYoY;//环比
    /**
     * Pie of recharge amounts, filled by initPieChartView; it is hidden and the empty image shown
     * when the pie list is empty.
     */
    @BindView(R.id.pc_repurchaseVipChart)
    PieChartView pieChartView;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.rv_item)
    RecyclerView rvPieItem;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.filter_date)
    TextView filterDate;
    /**
     * Bar that shows the picked month; it is visible only while a month filter (filterType 6) is
     * active.
     */
    @BindView(R.id.rl_dateAll)
    RelativeLayout rlDateAll;

    @BindView(R.id.mi_date)
    MagicIndicator miDate;

    /**
     * Six-column grid, so a span of 2 puts three series buttons in a row and a span of 3 puts two.
     */
    private GridLayoutManager gridLayoutManager;
    private ItemNodesAdapter nodesAdapter;
    //当前选择的什么时间段的数据
    private int dateType = 0;
    /**
     * Tab titles; the tab position maps to filterType in initDateTabs (0 to 0, 1 to 1, 2 to 5).
     */
    private String[] dateTabs = new String[]{"今日", "近7日", "本月"};
    //过滤类型 0-今日，1-近7日，5-本月，6-按月筛选
    private int filterType = 5;
    /**
     * Period set by the last tab click; closing the month bar restores filterType to this value.
     */
    private int defaultFilterType = 5;
    private TimePickerView timePicker;

    /**
     * Line colors, picked by series index modulo the length, so series 9 reuses the color of
     * series 1.
     */
    private int[] colorIds = {R.color.color_ef4e33, R.color.color_6375fe, R.color.color_07deb4, R.color.color_ff9a23,
            R.color.color_4d93fd, R.color.color_7bb439, R.color.color_f5bc21, R.color.color_1fbaad};
    private int[] markerIconIds = {R.drawable.icon_marker_point_01, R.drawable.icon_marker_point_02,
            R.drawable.icon_marker_point_03, R.drawable.icon_marker_point_04, R.drawable.icon_marker_point_05,
            R.drawable.icon_marker_point_06, R.drawable.icon_marker_point_07, R.drawable.icon_marker_point_08};
    /**
     * Pie slice colors, cycled by slice index modulo five.
     */
    private int[] pieColorIds = {R.color.color_5d6afe, R.color.color_08deb4, R.color.color_f63cda, R.color.color_fe8c5a,
            R.color.color_ffd076};

    /**
     * Only the first icon is ever assigned here and passed to the marker on each selection.
     */
    private int markerIconId = markerIconIds[0];//标记点图标
    private StoreChartListAdapter pieAdapter;
    /**
     * Created in init and reused on every pie refresh; initPieChartView only replaces its values
     * and center text.
     */
    private PieChartData pieChartData;//数据集合。
    /**
     * Cleared and refilled on each pie refresh so old slices never mix with new ones.
     */
    private List<SliceValue> pieEntries;//单个数据区的分装类，内部用几个变量表示一个区域的所有参数
    /**
     * X-axis labels, taken from the dates of the first series' nodes; the X formatter indexes it
     * by the entry's x value.
     */
    private List<String> dateList = new ArrayList<>();
    /**
     * Holds "yyyy-MM" while a month filter is active and is empty otherwise; it is sent with every
     * request.
     */
    private String selectedMonth = "";

    //当前选中的点位置
    private int selectedNodeIndex = 0;
    /**
     * Rows shown in the chart marker, one per selected series at selectedNodeIndex.
     */
    private List<MarkerViewEntity> markerEntities = new ArrayList<>();
    /**
     * Replaced by each chart response; each entry's isSelect flag decides whether its line is
     * drawn.
     */
    private List<ChartEntity> chartEntities = new ArrayList<>();
    //选中的总数
    private int selectedCount = 1;
    //每条线段
    private ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> lineDataSets = new ArrayList<>();
    //第一个被选中的图表下标
    private int firstSelectedIndex = 0;
    //当前选中的图表下标
    private int selectedChartIndex = 0;
    //所有接点的集合
    private ArrayList<Entry> entries = new ArrayList<>();


    /**
     * Used by both netError and onComplete, so the dialog is closed the same way after success or
     * failure, and only if it is still on screen.
     */
    private void checkLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // Closes the dialog about one second later rather than at once.
            startTime();
        }
    }

    /**
     * 添加线段
     *
     * @param index      图表的下标
     * @param nodeType   节点的类型（1.金额；2：次数）
     * @param nodesBeans 这一条线段的节点集合
     */
    private void addLineData(int index, int nodeType, List<ChartEntity.NodesBean> nodesBeans) {
        /**一条线段上的所有node的集合*/
        ArrayList<Entry> valsComp1 = new ArrayList<Entry>();
        // A null node list is treated as empty, which still yields an empty data set so data set
        // positions keep matching chartEntities positions.
        if (nodesBeans == null) {
            nodesBeans = new ArrayList<>();
        }

        // The entry x is the node's position i, not the count of added entries, so skipped nodes
        // leave gaps and stay aligned with dateList labels.
        for (int i = 0, len = nodesBeans.size(); i < len; i++) {
            ChartEntity.NodesBean nodesBean = nodesBeans.get(i);
            if (nodesBean == null) {
                return;
            }
            try {
                // For the today filter the node date holds an hour; at 14:20 nodes with dates up
                // to 14 are drawn and later hours are dropped.
                if (filterType == 0) {
                    //获取当前时间
                    GregorianCalendar gregorianCalendar = new GregorianCalendar();
                    //获取当前小时
                    int currentHour = gregorianCalendar.get(Calendar.HOUR_OF_DAY);
                    //只显示小于-等于当前时间的点
                    if (NumberUtils.toInt(nodesBean.getDate()) <= currentHour) {
                        if (nodeType == 1) {
                            // Money values at or below zero are plotted as zero, so a value of
                            // -12.5 sits on the axis line.
                            if (NumberUtils.toDouble(nodesBean.getNodeValue()) <= 0) {
                                valsComp1.add(new Entry(i, 0));
                            } else {
                                valsComp1.add(new Entry(i, (float) NumberUtils.toDouble(nodesBean.getNodeValue())));
                            }
                        } else if (nodeType == 2) {
                            // Count series use the numeric field directly; any other nodeType,
                            // such as the -1 passed for unselected series, adds no entry.
                            valsComp1.add(new Entry(i, nodesBean.getNodeNumValue()));
                        }
                    }
                } else {
                    //格式化数据的时候,判断如果node的Date大于当前时间 就不做算作一个node
                    if (nodesBean.getDate().compareTo(DateUtil.getToday()) <= 0) {
                        if (nodeType == 1) {
                            if (NumberUtils.toDouble(nodesBean.getNodeValue()) <= 0) {
                                valsComp1.add(new Entry(i, 0));
                            } else {
                                valsComp1.add(new Entry(i, (float) NumberUtils.toDouble(nodesBean.getNodeValue())));
                            }
                        } else if (nodeType == 2) {
                            valsComp1.add(new Entry(i, nodesBean.getNodeNumValue()));
                        }
                    }
                }
            } catch (Exception ex) {
                LogUtil.logError("DataChart创建数据点 value转换异常");
            }
        }
        // Collects every drawn entry across series; refreshChart uses the total size when it sets
        // the highlight.
        entries.addAll(valsComp1);
        //把这一小节点的集合放到chart中。
        LineDataSet set1 = new LineDataSet(valsComp1, "");
        // The gradient fill is drawn only when exactly one series is selected, so overlapping
        // fills never hide each other.
        if (selectedCount == 1) {
            set1.setDrawFilled(true);
            set1.setFillDrawable(getResources().getDrawable(R.drawable.bg_linechart_gradient));
        } else {
            set1.setDrawFilled(false);
        }
        //线条颜色
        set1.setCircleColor(getResources().getColor(colorIds[index % colorIds.length]));
        //设置每一条线的宽度
        set1.setLineWidth(4);
        set1.setDrawValues(false);
        //设置是不是曲线
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setColor(getResources().getColor(colorIds[index % colorIds.length]));
        set1.setDrawCircleHole(false);
        set1.setDrawCircles(false);
        set1.setCubicIntensity(0.2f);
        set1.setHighLightColor(Color.parseColor("#dcdcdc"));
        set1.setDrawHorizontalHighlightIndicator(false);
        //判断，如果一条线只有一个节点
        if (valsComp1.size() == 1) {
            set1.setDrawCircles(true);
        } else {
            set1.setDrawCircles(false);
        }
        //将所有的线试一遍add到所有的线的list中。
        lineDataSets.add(set1);
    }


    /**
     * Rebuilds the chart from chartEntities: every series gets a data set, but only selected ones
     * get entries, so data set i always matches chartEntities i and firstSelectedIndex addresses
     * the right set.
     */
    private void refreshChart() {
        entries.clear();
        //统计被选中的接点按钮的count
        selectedCount = 0;
        //清空所有要画的线段
        lineDataSets.clear();
        //清空所有marker
        markerEntities.clear();
        //统计自己选中的item个数
        for (int i = 0; i < chartEntities.size(); i++) {
            // The first pass counts selections before any data set is built, because addLineData
            // reads selectedCount to decide on the fill.
            if (chartEntities.get(i).isSelect) {
                selectedCount++;
                if (selectedCount == 1) {
                    firstSelectedIndex = i;
                }
            }
        }


        //判断哪几条线被选中
        for (int i = 0; i < chartEntities.size(); i++) {
            if (chartEntities.get(i).isSelect) {
                //得到节点的类型（金额，次数）
                int yNodeType = chartEntities.get(i).getValueType();
                //得到第i条线段终的节点list
                List<ChartEntity.NodesBean> nodesBeans = chartEntities.get(i).getNodes();
                //加载第i条线段
                addLineData(i, yNodeType, nodesBeans);

                // Clamps the shared node index to this series; an index of 30 carried over from a
                // month view becomes 6 for a seven-node series.
                if (nodesBeans != null && nodesBeans.size() > 0 && selectedNodeIndex >= nodesBeans.size()) {
                    selectedNodeIndex = nodesBeans.size() - 1;
                }
                //如果某一条线段的点位小于当前选中的点的位置，则不显示 小于等于的时候显示
                if (nodesBeans != null && nodesBeans.size() > 0 && nodesBeans.size() - 1 >= selectedNodeIndex) {
                    // Money series show the raw node value and count series the numeric value as
                    // text; invalidMarkView later replaces these with formatted values.
                    markerEntities.add(new MarkerViewEntity(
                            nodesBeans.get(selectedNodeIndex).getDate(), i,
                            chartEntities.get(i).getNodeName(), ((yNodeType == 1) ?
                            (nodesBeans.get(selectedNodeIndex)).getNodeValue() :
                            ("" + (nodesBeans.get(selectedNodeIndex)).getNodeNumValue()))));
                }
            } else {
                //未选中的线段不加载节点
                addLineData(i, -1, new ArrayList<>());
            }
        }
        // The list holds one set per series, including empty ones for unselected series.
        LineData data = new LineData(lineDataSets);
        mChart.setData(data);
        mChart.animateX(800);
        // Passes the total number of drawn entries as the x to highlight on the first selected
        // set; with one selected series of 31 points the x is 31, one past the last index 30.
        int hideIndex = entries.size();
        mChart.highlightValue(hideIndex, firstSelectedIndex);
    }

    /**
     * Runs for every left-axis label; besides formatting it sets five labels and keeps the axis
     * top at no less than 6.
     */
    class YAxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            mChart.getAxisLeft().setLabelCount(5);
            //如果y轴最大值小于6  默认最大值6
            if (mChart.getYMax() < 6) {
                mChart.getAxisLeft().setAxisMaximum(6);
            } else {
                mChart.getAxisLeft().resetAxisMaximum();
            }
            // Labels are truncated, not rounded, so 2.8 shows as 2.
            return "" + (int) value;
        }
    }

    /**
     * Builds each x label from dateList and also installs an X-axis renderer with colors chosen by
     * the current filterType.
     */
    class XAxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

        public XAxisValueFormatter(String orgId) {
        }

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            int index = (int) value;
            List<Integer> colorList = new ArrayList<>();
            // 如果是本月或按月筛选
            if ((filterType == 5) || (filterType == 6)) {
                colorList.add(getResources().getColor(R.color.light_text_color));
                colorList.add(getResources().getColor(R.color.light_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(),
                        mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT),
                        colorList, 0));
            } else {
                colorList.add(getResources().getColor(R.color.light_text_color));
                colorList.add(getResources().getColor(R.color.dark_text_color));
                mChart.setXAxisRenderer(new MultiColorXAxisRenderer(mChart.getViewPortHandler(),
                        mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT),
                        colorList, 1));
            }

            if (dateList != null && dateList.size() > 0) {
                try {
                    if (filterType == 0) {
                        // Hour labels get ":00", so an hour node "9" reads "9:00".
                        return dateList.get(index) + ":00";
                    } else if (filterType == 8) {


                        // Characters 5 and 6 of a "yyyy-MM..." date are the month digits; only the
                        // first label gets the 月 suffix.
                        if (index == 0) {
                            return TextViewUtils.zeroIfNull(dateList.get(index).substring(5, 7)) + "月";
                        } else {
                            return dateList.get(index).substring(5, 7);
                        }
                    } else {
                        //特殊处理
                        if (index == 0) {
                            return DateUtil.formatMonthDayChinese(dateList.get(0));
                        } else if (index + 1 >= 28) {
                            return DateUtil.getDayOfMonth(dateList.get(index));
                        } else {
                            return DateUtil.getDayOfMonth(dateList.get(index));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            } else {
                return "";
            }
        }
    }

    /**
     * 生成时间选择器
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 1, 1);

        // A picked month switches to the month filter, stores it as "yyyy-MM", shows the date bar
        // and the second comparison button, and reloads.
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e(TAG, "onTimeSelect:" + DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
                filterType = 6;//按月筛选
                selectedMonth = DateUtil.formatDate(date, "yyyy-MM");
                rlDateAll.setVisibility(View.VISIBLE);
                rbTypeYoY.setVisibility(View.VISIBLE);
                doRequest(true);
                try {
                    filterDate.setText(DateUtil.formatYearMonthChinese(selectedMonth));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        builder.setContentTextSize(18);
        // The six flags map to year, month, day, hour, minute and second; only year and month are
        // shown.
        builder.setType(new boolean[]{true, true, false, false, false, false});//只显示年月
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.setLineSpacingMultiplier(2.0f);
        builder.setTextXOffset(50, -50, 0, 0, 0, 0);

        builder.setCyclic(true);//设置是否循环滚动
        builder.setDividerColor(0xFF24ad9d);

        builder.setGravity(Gravity.NO_GRAVITY);
        builder.setDate(selectedDate);
        // The range ends at the current moment, so months after the present cannot be picked.
        builder.setRangeDate(startDate,selectedDate);
        builder.setLayoutRes(R.layout.pickerview_custom_time, new OnTimeLayoutListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout needs its own confirm handler: it calls returnData() before
                // dismiss() so the choice reaches onTimeSelect.
                v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }
        });
        timePicker = builder.build();
    }

    /**
     * 初始化时间选择控件
     */
    private void initDateTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dateTabs == null ? 0 : dateTabs.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineWidth(DensityUtil.dp2px(15));
                linePagerIndicator.setColors(Color.parseColor("#FFFFFF"));
                linePagerIndicator.setRoundRadius(5);
                linePagerIndicator.setYOffset(DensityUtil.dp2px(4));
                return linePagerIndicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                MyChartPageTitleView chartPageTitleView = new MyChartPageTitleView(context);
                chartPageTitleView.setNormalColor(Color.parseColor("#CCFFFFFF"));
                chartPageTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                chartPageTitleView.setTextSize(15);
                chartPageTitleView.setText(dateTabs[index]);
                chartPageTitleView.setOnClickListener(new View.OnClickListener() {
                    // A tab click drops any month filter, moves the indicator by hand (there is no
                    // pager to do it), sets both the active and the default filter, and reloads.
                    @Override
                    public void onClick(View v) {
                        rlDateAll.setVisibility(View.GONE);
                        selectedMonth = "";
                        miDate.onPageSelected(index);
                        miDate.onPageScrolled(index, 0, 0);
                        // When dateType is 8 only two tabs have a mapping, to filters 10 and 5.
                        if (dateType == 8) {
                            switch (index) {
                                case 0:
                                    filterType = 10;
                                    defaultFilterType = 10;
                                    break;
                                case 1:
                                    filterType = 5;
                                    defaultFilterType = 5;
                                    break;
                            }
                        } else {
                            switch (index) {
                                case 0:
                                    filterType = 0;
                                    defaultFilterType = 0;
                                    rbTypeYoY.setVisibility(View.GONE);
                                    // Checking the first button can fire the radio group listener,
                                    // which issues its own request before the doRequest(true)
                                    // below.
                                    rbTypeMoM.setChecked(true);
                                    nodesAdapter.setSelectedIndex(0);
                                    break;
                                case 1:
                                    //七日
                                    rbTypeYoY.setVisibility(View.VISIBLE);
                                    filterType = 1;
                                    defaultFilterType = 1;
                                    break;
                                case 2:
                                    //当前月
                                    rbTypeYoY.setVisibility(View.VISIBLE);
                                    filterType = 5;
                                    defaultFilterType = 5;
                                    break;
                            }
                        }

                        // doRequest(true) calls clearDisposables on the presenter before sending
                        // the new requests.
                        doRequest(true);
                    }
                });
                return chartPageTitleView;

            }
        });
        miDate.setNavigator(commonNavigator);
        // Filter 5 is the initial value, so the month tab at position 2 starts selected; filter 6
        // or 10 moves no tab.
        if (filterType == 0) {
            miDate.onPageSelected(0);
            miDate.onPageScrolled(0, 0, 0);
        } else if (filterType == 1) {
            miDate.onPageSelected(1);
            miDate.onPageScrolled(1, 0, 0);
        } else if (filterType == 5) {
            miDate.onPageSelected(2);
            miDate.onPageScrolled(2, 0, 0);
        }
    }

    /**
     * Wires the series grid and the comparison radio group; it must run after nodesAdapter is
     * created in init.
     */
    private void initListeners() {
        nodesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChartEntity chartEntity = chartEntities.get(position);
                // Only one series is selected at a time: the tapped one becomes selected and all
                // others are cleared.
                if (chartEntity != null && chartEntity.isCanClick()) {
                    // The axis maximum may still hold the value 6 forced by the Y formatter, so it
                    // is reset before the new series is drawn.
                    mChart.getAxisLeft().resetAxisMaximum();
                    for (int i = 0; i < chartEntities.size(); i++) {
                        if (position == i) {
                            //如果点击的是当前选中的图表，不处理。
                            if (selectedChartIndex == position) {
                                return;
                            }
                            //设置当前点击的item
                            selectedChartIndex = position;
                            chartEntities.get(position).isSelect = true;
                            // Tells the marker which series is current so its bubble matches that
                            // series.
                            NewMyMarkerView mv = (NewMyMarkerView) mChart.getMarker();
                            //设置点上气泡的颜色
                            mv.setChoosePosition(position);
                        } else {
                            chartEntities.get(i).isSelect = false;
                        }
                    }
                    refreshChart();
                    adapter.notifyDataSetChanged();//刷新列表
                }
            }
        });


        rgCheck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Adapter index 0 goes with rb_typeMoM and 1 with rb_typeYoY, and the checked
                // button is drawn one size larger.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_typeMoM:
                        rbTypeMoM.setTextSize(15);
                        rbTypeYoY.setTextSize(14);
                        nodesAdapter.setSelectedIndex(0);
                        break;
                    case R.id.rb_typeYoY:
                        nodesAdapter.setSelectedIndex(1);
                        rbTypeMoM.setTextSize(14);
                        rbTypeYoY.setTextSize(15);
                        break;
                }
                // Every change reloads, even when the same button ends up checked.
                doRequest(true);
            }
        });

    }


    @Override
    protected RechargeDetailsPresenter createPresenter() {
        return new RechargeDetailsPresenter();
    }

    /**
     * 改变markerView的方向
     */
    public void changeMarkerViewDirection() {
        // Fetches the marker once; the listener keeps this reference, so it assumes the chart's
        // marker is not replaced afterwards.
        final NewMyMarkerView markerView = (NewMyMarkerView) mChart.getMarker();
        //设置图标的点击事件
        mChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            // A tap stores the tapped x as the node index shared by all series, so every selected
            // series shows its value at that same position.
            @Override
            public void onValueSelected(Entry entry, com.github.mikephil.charting.highlight.Highlight highlight) {
                //设置显示点的颜色
                markerView.setDrawCirclesColor(markerIconId);
                //点中的第几个点
                selectedNodeIndex = (int) entry.getX();
                //设置图表的宽高，用来判断气泡移动到什么地点好
                markerView.setChartWidth(mChart.getMeasuredWidth());
                // The marker gets the chart's measured size to decide where its bubble fits.
                markerView.setChartHeight(mChart.getMeasuredHeight());
                //刷新气泡label
                invalidMarkView();
                mChart.invalidate();
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }


    /**
     * The dialog is shown whether or not showDialog is true; the flag only decides whether the
     * presenter's earlier work is cleared first.
     */
    public void doRequest(boolean showDialog) {
        if (showDialog) {
            getPresenter().clearDisposables();
        }
        loadingDialog.show("加载中...", 0);
        // filterType is sent as text and selectedMonth is empty unless a month is picked; chart
        // and pie requests always go out together.
        getPresenter().loadRechargeCharts(String.valueOf(filterType), selectedMonth);
        getPresenter().loadRechargePie(String.valueOf(filterType), selectedMonth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
    }

    @Override
    protected RechargeDetailsView createMvpView() {
        getView();
        return this;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_recharge_details_chart;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public void error(int errorType, boolean loadFirst, String errorMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void netError() {
        // On a network failure the dialog is closed the same delayed way as on completion.
        checkLoadingDialog();
    }

    @Override
    public void onComplete() {
        checkLoadingDialog();
    }


    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {

            // Closing the month bar returns to the last tab's period; for the today period the
            // second comparison button is hidden again.
            case R.id.close_date_bar:
                rlDateAll.setVisibility(View.GONE);
                selectedMonth = "";
                filterType = defaultFilterType;
                if (filterType == 0) {
                    rbTypeYoY.setVisibility(View.GONE);
                    rbTypeMoM.setChecked(true);
                    nodesAdapter.setSelectedIndex(0);
                }
                doRequest(true);
                // Runs after doRequest, so the labels are empty until the chart response fills
                // dateList again.
                dateList.clear();
                mChart.invalidate();
                mChart.notifyDataSetChanged();
                break;
            case R.id.iv_back:
                finishAnimation();
                break;
            // The picker is created on first use only.
            case R.id.tv_filter://按月筛选
                if (timePicker == null) {
                    initTimePicker();
                }
                timePicker.show();
                break;
            default:
                break;
        }
    }

    /**
     * Fills the summary texts, sets the grid spans, takes the x labels from the first series,
     * selects that series by default and redraws.
     */
    @Override
    public void getChannelRechargeDetailsCharts(RechargeDetailsChartEntity data) {
        if (null != data && null != data.getChart() && data.getChart().size() > 0) {
            tvRechargeCardRechargeValue.setText(TextViewUtils.zeroIfNull(data.getRechargeCardMoney()));//充值卡充值
            TextViewUtils.setColoredText(tvRechargeCardRechargeRate, TextViewUtils.emptyIfNull(data.getRechargeCardProportion()));

            tvGiftCardRechargeValue.setText(TextViewUtils.zeroIfNull(data.getGiftCardMoney()));//礼品卡充值
            TextViewUtils.setColoredText(tvGiftCardRechargeRate, TextViewUtils.emptyIfNull(data.getGiftCardProportion()));

            tvCommissionWithdrawValue.setText(TextViewUtils.zeroIfNull(data.getCommission()));//佣金提现
            TextViewUtils.setColoredText(tvCommissionWithdrawRate, TextViewUtils.emptyIfNull(data.getCommissionProportion()));

            tvDayAverageUseMoneyValue.setText(TextViewUtils.zeroIfNull(data.getDailyUseMoney()));//日均用卡金额
            TextViewUtils.setColoredText(tvDayAverageUseMoneyRate, TextViewUtils.emptyIfNull(data.getDailyUseMoneyProportion()));

            tvNoUseTotalMoneyValue.setText(TextViewUtils.zeroIfNull(data.getTotalSurplusMoney()));//未使用卡总金额

            tvGiveAwayAmount.setText(TextViewUtils.zeroIfNull(data.getDonateMoney()));//赠送金额
            TextViewUtils.setColoredText(tvGiveAwayRate, TextViewUtils.emptyIfNull(data.getDonateMoneyProportion()));

            // A new response always starts with the first series as current, matching the isSelect
            // flag set further down.
            selectedChartIndex = 0;
            dateList.clear();
            final List<ChartEntity> charts = data.getChart();
            if (null != gridLayoutManager) {
                // The span depends on the number of series; five series with dateType 0 give spans
                // 2,2,2,3,3, so three buttons fill the first row and two share the second.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {

                        // Three, six, or nine or more series get a span of 2 each, three per row.
                        if (charts.size() != 3 && charts.size() != 6 && charts.size() < 9) {
                            // Two or four series get a span of 3, two per row.
                            if (charts.size() == 2 || charts.size() == 4) {
                                return 3;
                            } else if (charts.size() == 5 || charts.size() == 7) {
                                //前两个模块各占一半
                                if (dateType == 2 ||
                                        dateType == 5) {
                                    if (position < 2) {
                                        return 3;
                                    } else {
                                        return 2;
                                    }
                                } else if (dateType == 1 ||
                                        dateType == 4) {
                                    //前三个模块各占三分之一
                                    if (position <= 2) {
                                        return 2;
                                    } else {
                                        return 3;
                                    }
                                } else {
                                    if (position < 5 && position > 2) {
                                        return 3;
                                    } else {
                                        return 2;
                                    }
                                }
                            } else {
                                //第4、5个模块各占一半
                                if (position < 5 && position > 2) {
                                    return 3;
                                } else {
                                    return 2;
                                }
                            }
                        } else {
                            return 2;
                        }
                    }
                });
            }

            List<ChartEntity.NodesBean> nodes = charts.get(0).getNodes();
            // If the first series has no nodes the method returns here, skipping the chart refresh
            // below.
            if (null == nodes || nodes.size() <= 0) {
                return;
            }
            for (int i = 0; i < nodes.size(); i++) {
                dateList.add(nodes.get(i).getDate());
            }
            charts.get(0).isSelect = true;
            chartEntities = data.getChart();
            nodesAdapter.setNewData(chartEntities);
            // The seven-day view always spans x 0 to 6; other views end at the last node, so 31
            // nodes give a maximum of 30.
            if (filterType == 1) {
                mChart.getXAxis().setAxisMaximum(6);
            } else {
                mChart.getXAxis().setAxisMaximum(nodes.size() - 1);

            }
        }
        // Also reached when the response has no series, in which case the chart is redrawn from
        // the previous chartEntities.
        mChart.notifyDataSetChanged();
        refreshChart();
    }

    /**
     * 使标记失效
     */
    public void invalidMarkView() {
        //清空标记集合
        markerEntities.clear();
        //遍历所有数据
        for (int i = 0; i < chartEntities.size(); i++) {
            //对于选中的条目
            if (chartEntities.get(i).isSelect) {
                //获取条目显示的值的类型，int
                int valueType = chartEntities.get(i).getValueType();
                //对于有数据节点的集合
                List<ChartEntity.NodesBean> nodesBeans = chartEntities.get(i).getNodes();
                // A series without nodes is skipped rather than given an empty row.
                if (nodesBeans == null) {
                    continue;
                }
                //被选中节点的位置大于节点数的时候，取最后一个节点
                if (selectedNodeIndex > nodesBeans.size()) {
                    selectedNodeIndex = nodesBeans.size() - 1;
                }
                //设置时间
                String dateResult = filterType == 0 ? nodesBeans.get(selectedNodeIndex).getDate() + ":00" :
                        (filterType == 8 ?
                                (nodesBeans.get(selectedNodeIndex).getDate().substring(0,
                                        nodesBeans.get(selectedNodeIndex).getDate().length() - 3) + "月") :
                                nodesBeans.get(selectedNodeIndex).getDate());
                markerEntities.add(new MarkerViewEntity(dateResult,
                        i, chartEntities.get(i).getNodeName(), (valueType == 1 ? NumberUtil.formatMoney(nodesBeans.get(selectedNodeIndex).getNodeValue()) :
                        NumberUtil.formatWithCommas("" + nodesBeans.get(selectedNodeIndex).getNodeNumValue()))));
            }
        }

        //获取显示的view重新set一下数据  这里类似viewholder的原理
        //聚焦在这个数据有更新现在显示的View刷新
        NewMyMarkerView mv = (NewMyMarkerView) mChart.getMarker();
        // Handing the new list to the marker is what refreshes the bubble text; the listener then
        // calls invalidate to redraw.
        mv.setEntries(markerEntities);
    }

    @Override
    public void getChannelRechargeDetailsPieData(RechargeDetailsPieEntity data) {
        // A missing or empty pie list hides the pie and its list, shows the empty image and text,
        // and clears the order count.
        if (null == data || data.getChargeMoneyPie() == null || data.getChargeMoneyPie().size() <= 0) {
            ivEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
            pieChartView.setVisibility(View.GONE);
            llItem.setVisibility(View.GONE);
            tvRechargeOrderNum.setText("");
            return;
        }
        tvRechargeOrderNum.setText("总充值笔数：" + TextViewUtils.zeroIfNull(data.getChargeMoneyNum()));
        final List<NormalPieVipEntity> chargeMoneyPieList = data.getChargeMoneyPie();

        ivEmpty.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.GONE);
        pieChartView.setVisibility(View.VISIBLE);
        llItem.setVisibility(View.VISIBLE);
        // The pie is rebuilt before the list adapter gets the same entries, so slice i and list
        // row i share index i and color.
        initPieChartView(pieChartView, chargeMoneyPieList);
        pieAdapter.setDisplayType(3);
        pieAdapter.setNewData(chargeMoneyPieList);
    }

    /**
     * Converts each entry's num into a slice, with unparsable nums counted as zero, and installs a
     * listener that shows the tapped slice's proportion in the center.
     */
    private void initPieChartView(final PieChartView pieChartView, final List<NormalPieVipEntity> genderPieEntities) {
        pieChartData.setCenterText1("");
        pieEntries.clear();
        long total = 0L;
        for (int i = 0; i < genderPieEntities.size(); i++) {
            total += NumberUtils.toLongOrDefault(0L, genderPieEntities.get(i).getNum());
        }
        for (int i = 0; i < genderPieEntities.size(); i++) {
            //总数为0时，第一块默认占满
            if (total == 0L && i == 0) {

                SliceValue sliceValue = new SliceValue(1, getResources().getColor(pieColorIds[i % pieColorIds.length]));
                sliceValue.setLabel(String.valueOf(i));

                pieEntries.add(sliceValue);
            } else {
                long num = NumberUtils.toLongOrDefault(0L, genderPieEntities.get(i).getNum());

                // Slice labels hold the index, not the name, and colors cycle every five slices.
                SliceValue sliceValue = new SliceValue(num, getResources().getColor(pieColorIds[i % pieColorIds.length]));
                sliceValue.setLabel(String.valueOf(i));

                pieEntries.add(sliceValue);
            }
        }


        pieChartData.setValues(pieEntries);// 设置饼状图数据
        pieChartView.setPieChartData(pieChartData);

        pieChartView.setZoomEnabled(false);
        pieChartView.setValueSelectionEnabled(true);
        // Deselecting clears the center text, so a new selection always starts from blank.
        pieChartView.setOnValueTouchListener(new PieChartOnValueSelectListener() {
            @Override
            public void onValueDeselected() {

                pieChartData.setCenterText1("");

            }

            @Override
            public void onValueSelected(int arcIndex, SliceValue value) {
                for (int i = 0; i < genderPieEntities.size(); i++) {
                    // Finds the entry by comparing its parsed num with the slice value, so two
                    // entries with the same num both resolve to the first one; the forced slice of
                    // 1 for an all-zero total matches no entry and leaves the text unchanged.
                    if (NumberUtils.parseFloatOrDefault(0, genderPieEntities.get(i).getNum()) == value.getValue()) {
                        pieChartData.setCenterText1(genderPieEntities.get(i).getProportion());
                        break;
                    }
                }
            }
        });

    }

    @Override
    public void init() {
        initDateTabs();
        // The line chart receives the x and y formatters defined above, which read this activity's
        // filterType and dateList on every redraw.
        ChartStyler.getInstance().styleLineChart(mChart, this, new XAxisValueFormatter("" + DateUtil.getCurrentMonth()), new YAxisValueFormatter());
        changeMarkerViewDirection();

        pieChartData = new PieChartData();
        pieEntries = new ArrayList<>();

        // Styles the shared pie model once; later refreshes only change its values.
        ChartStyler.getInstance().styleLineData(pieChartData, this);

        Calendar.getInstance().set(2016, 12, 31);

        gridLayoutManager = new GridLayoutManager(this, 6);
        rvCheckItem.setLayoutManager(gridLayoutManager);

        LinearLayoutManager pieLayoutManager = new LinearLayoutManager(this);
        pieLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The list starts without data; getChannelRechargeDetailsPieData fills it with display
        // type 3.
        pieAdapter = new StoreChartListAdapter(true, null);
        rvPieItem.setLayoutManager(pieLayoutManager);
        rvPieItem.setAdapter(pieAdapter);

        nodesAdapter = new ItemNodesAdapter(this, null);
        rvCheckItem.setAdapter(nodesAdapter);

        initListeners();
        // The first load does not clear the presenter's earlier work, since nothing has been
        // requested yet.
        doRequest(false);
    }

    protected RechargeDetailsView getView() {
        return this;
    }

    //计时开始
    public void startTime() {
        // Emits twice, at once and after one second, mapped to 1 and then 0; the dialog is
        // dismissed on completion, about one second after the call.
        rx.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(2)
                .map(new rx.functions.Func1<Long, Long>() {
                    @Override
                    public Long call(Long x) {
                        return 1 - x;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<Long>() {
                    @Override
                    public void onCompleted() {//当时间到的时候
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error also dismisses the dialog, so it cannot stay on screen.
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
