/*
 * Shows the customer analysis screen: counts of guides and of three member tiers, plus a line
 * chart of per-day figures for those tiers. init hides the chart and asks the presenter to load.
 * The presenter answers through setCustomerAnalysisBean, which fills the counters and calls
 * setupChart; setupChart fills parallel per-day lists and hands them to setupChartData, which
 * builds three line data sets. Selecting a point stores its x position in selectedIndex, and
 * invalidMarkView turns that index into the marker's date and three tier values. Loading and error
 * states are drawn by the tips helper over the scroll view, and tapping the error tip reloads.
 */
package app.elsator.ui.platform.customeranalysis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.CustomerAnalysisBean;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.bean.StatisticsVipNumBean;
import app.elsator.utils.DateUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.ScreenUtils;
import app.elsator.view.NewMyMarkerView;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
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
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 客户分析activity
 */
public class CustomerAnalysisActivity extends BaseMvpActivity<CustomerAnalysisView,
        CustomerAnalysisPresenter> implements CustomerAnalysisView {
    /**
     * Holds the last non-null response. setupChart and invalidMarkView read its per-day list, so
     * both may run only after setCustomerAnalysisBean has stored it.
     */
    private CustomerAnalysisBean customerAnalysisBean;
    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.tv_shop_guide_number)
    TextView tvShopGuideNumber;
    @BindView(R.id.tv_black_gold_vip_number)
    TextView tvBlackGoldVipNumber;
    @BindView(R.id.tv_white_gold_vip_number)
    TextView tvWhiteGoldVipNumber;
    @BindView(R.id.tv_general_vip_number)
    TextView tvGeneralVipNumber;
    @BindView(R.id.tv_add_black_vip)
    TextView tvAddBlackVip;
    @BindView(R.id.tv_add_white_vip)
    TextView tvAddWhiteVip;
    @BindView(R.id.tv_normal_vip)
    TextView tvNormalVip;
    @BindView(R.id.rl_other_vip)
    RelativeLayout rl_other_vip;
    @BindView(R.id.line_chart)
    LineChart lineChart;

    /**
     * These three lists, dateLabels and dayIndices are appended together in setupChart, so one
     * index refers to the same chart x position in each.
     */
    private List<Float> augmentVipNums = new ArrayList<>();
    private List<Float> platinumEliteNums = new ArrayList<>();
    private List<Float> blackGoldNums = new ArrayList<>();
    List<String> dateLabels = new ArrayList<>();
    /**
     * Maps a chart x position to its row in the response's per-day list. The two differ once a row
     * is skipped because parsing it threw.
     */
    private List<Integer> dayIndices = new ArrayList<>();
    /**
     * Chart x of the last selected entry, used as an index into the parallel lists.
     */
    private int selectedIndex;
    /**
     * Reused for every selection; invalidMarkView clears it before adding the three tier rows.
     */
    private List<MarkerViewEntity> markerViewBeans = new ArrayList<>();

    /**
     * init reads the state extra; passing 2 reveals the link to the agent analysis screen.
     */
    public static void startActivity(Context context, int state) {
        Intent intent = new Intent(context, CustomerAnalysisActivity.class);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_customer_analysis;
    }

    @Override
    protected CustomerAnalysisPresenter createPresenter() {
        return new CustomerAnalysisPresenter();
    }


    /**
     * createMvpView delegates here, so a subclass can supply a different view by overriding this
     * protected method.
     */
    protected CustomerAnalysisView getCustomerView() {
        return this;
    }

    @Override
    protected CustomerAnalysisView createMvpView() {
        return getCustomerView();
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // A missing extra defaults to 1, so only an explicit 2 shows rl_other_vip.
        if (intent != null && intent.getIntExtra("state", 1) == 2) {
            rl_other_vip.setVisibility(View.VISIBLE);
        }
        // The chart stays hidden until setupChart has data. INVISIBLE keeps its space in the
        // layout, so the page does not shift when the chart appears.
        lineChart.setVisibility(View.INVISIBLE);
        getPresenter().loadCustomerAnalysis();
    }

    private void setupChart() {

        // Each row is parsed inside its own try, so a row whose date or numbers fail to parse is
        // skipped and later rows still go through. dayIndices records the original row number of
        // each kept point.
        for (int i = 0; i < customerAnalysisBean.getStatisticsDayVipVos().size(); i++) {
            StatisticsVipNumBean statisticsVipNumBean = customerAnalysisBean.getStatisticsDayVipVos().get(i);
            //设置x轴 横坐标 日期格式+渲染数据
            try {
                //第一日期月份汉字显示
                String label;
                // Only the first row gets a month-and-day label; later rows show just the day of
                // the month, so the month appears once, at the left edge.
                if (i == 0) {
                    label = DateUtil.formatMonthDayChinese(statisticsVipNumBean.getDate());
                } else {
                    label = DateUtil.getDayOfMonth(statisticsVipNumBean.getDate());
                }
                // All conversions happen before anything is appended, so a failure on this row
                // leaves every parallel list the same length.
                Float augmentVipNum = Float.valueOf(statisticsVipNumBean.getAugmentVipNum());
                Float platinumElite = Float.valueOf(statisticsVipNumBean.getPlatinumElite());
                Float blackGoldNum = Float.valueOf(statisticsVipNumBean.getBlackGoldNum());
                dateLabels.add(label);
                augmentVipNums.add(augmentVipNum);
                platinumEliteNums.add(platinumElite);
                blackGoldNums.add(blackGoldNum);
                dayIndices.add(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        lineChart.setVisibility(View.VISIBLE);
        lineChart.setNoDataText("暂无数据");
        lineChart.setDrawGridBackground(false);
        NewMyMarkerView mv = new NewMyMarkerView(this, R.layout.my_marker_view);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart
        //根据屏幕计算密度设置偏移量
        mv.setDensity(ScreenUtils.getDensity(this));
        // This must come after setMarker, because changeMarkerViewDirection reads the marker back
        // from the chart and casts it to NewMyMarkerView.
        changeMarkerViewDirection();
        //x轴渲染数据
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // Starting the axis at -0.5 leaves half a step of room before the first point at x 0. The
        // formatter below returns an empty label for that negative position.
        xAxis.setAxisMinimum(-0.5f);
        //x轴标签个数
        xAxis.setLabelCount(dateLabels.size(), false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Positions outside the label list get no text. For example, with 7 labels, value
                // 6 reads the seventh label, while -0.5 or 7 yields an empty string. The (int)
                // cast truncates, so 2.0 reads label 2.
                if (value < 0 || value > dateLabels.size() - 1) {
                    return "";
                } else
                    return dateLabels.get((int) value);
            }
        });
        YAxis leftAxis = lineChart.getAxisLeft();
        // Counts start at zero; LeftAxisFormatter may also raise the top of this axis.
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(5f, 5f, 0f);
        leftAxis.setGridColor(Color.parseColor("#ececec"));
        leftAxis.setDrawZeroLine(false);
        leftAxis.setValueFormatter(new LeftAxisFormatter());
        leftAxis.setTextColor(Color.parseColor("#999999"));
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.setDoubleTapToZoomEnabled(false);//关闭双击
        lineChart.getAxisRight().setEnabled(false);
        // 初始化Y轴
        lineChart.getAxisLeft().setAxisMinimum(0f);
        lineChart.getAxisLeft().enableGridDashedLine(5f, 5f, 0f);
        lineChart.getAxisLeft().setGridColor(Color.parseColor("#ececec"));
        lineChart.getAxisRight().setDrawGridLines(true);
        lineChart.getLegend().setFormSize(10f);
        //进行缩放
        lineChart.setScaleXEnabled(true);//设置为false表示用户不可进行x轴方向的手动缩放,可用代码中的setScaleX进行缩放
        // This later call takes effect, leaving manual horizontal zoom off.
        lineChart.setScaleXEnabled(false);
        //背景色（白色）
        lineChart.setBackgroundColor(Color.WHITE);
        //去掉描述
        lineChart.setDescription(null);
        //动画
        lineChart.animateXY(1000, 2000);
        // Data is attached last, after every axis and marker setting is in place.
        setupChartData();
    }

    /**
     * Builds one Entry per kept day for each tier, with x equal to the position in the parallel
     * lists. A selected entry's x can then be used directly as selectedIndex.
     */
    private void setupChartData() {
        ArrayList<Entry> augmentEntities = new ArrayList<Entry>();
        ArrayList<Entry> platinumEntities = new ArrayList<Entry>();
        ArrayList<Entry> blackEntities = new ArrayList<Entry>();
        // The loop length is taken from one list; the three lists have equal size because
        // setupChart appends to them in the same step.
        for (int i = 0, length = platinumEliteNums.size(); i < length; i++) {
            platinumEntities.add(new Entry(i, platinumEliteNums.get(i)));
            blackEntities.add(new Entry(i, blackGoldNums.get(i)));
            augmentEntities.add(new Entry(i, augmentVipNums.get(i)));
        }

        // 实例化第一根线
        LineDataSet augmentSet = new LineDataSet(augmentEntities, "");
        augmentSet.setAxisDependency(YAxis.AxisDependency.LEFT); // 绑定到左边Y轴
        augmentSet.setColor(Color.parseColor("#f3aa30"));
        augmentSet.setDrawCircles(false);
        augmentSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);// 设置为贝塞尔曲线模式
        // 实例化第二根线
        LineDataSet blackSet = new LineDataSet(blackEntities, "");
        blackSet.setAxisDependency(YAxis.AxisDependency.LEFT); // 绑定到左边Y轴
        blackSet.setDrawCircles(false);

        blackSet.setColor(Color.parseColor("#37c1ff"));
        blackSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);// 设置为贝塞尔曲线模式
        // 实例化第三根线
        LineDataSet eliteSet = new LineDataSet(platinumEntities, "");
        eliteSet.setAxisDependency(YAxis.AxisDependency.LEFT); // 绑定到左边Y轴
        eliteSet.setDrawCircles(false);

        eliteSet.setColor(Color.parseColor("#f11d3b"));
        eliteSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);// 设置为贝塞尔曲线模式

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(augmentSet);
        dataSets.add(blackSet);
        dataSets.add(eliteSet);

        LineData data = new LineData(dataSets);
        // Point values are not drawn on the lines; the marker shows them on selection instead.
        data.setDrawValues(false);
        // set data
        lineChart.setData(data);
        //设置一页最大显示个数，超出部分，就滑动
        lineChart.setVisibleXRangeMaximum(6);

        // Forces a redraw with the new data and visible range.
        lineChart.invalidate();
    }

    /**
     * Precondition: the chart's marker is already a NewMyMarkerView, otherwise the cast fails.
     */
    public void changeMarkerViewDirection() {
        NewMyMarkerView myMarkerView = ((NewMyMarkerView) lineChart.getMarker());
        // On each selection the listener stores the entry's x and passes the chart's measured size
        // to the marker. It then rebuilds the marker rows and redraws, so the marker shows the new
        // values. myMarkerView is captured once here, so it must remain the chart's marker.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                myMarkerView.setDrawCirclesColor(R.drawable.ic_spot01);
                // Every entry from setupChartData has a whole-number x, so the cast yields the
                // list index directly.
                selectedIndex = (int) e.getX();
                myMarkerView.setChartWidth(lineChart.getMeasuredWidth());
                myMarkerView.setChartHeight(lineChart.getMeasuredHeight());
                invalidMarkView();
                lineChart.invalidate();
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    public void invalidMarkView() {
        String time = null;
        try {
            // dayIndices translates the chart index back to the response row. For example, if row
            // 1 failed to parse, chart index 1 reads row 2's date. If formatting throws, time
            // stays null and the rows are still built.
            time = DateUtil.formatMonthDayChinese(customerAnalysisBean.getStatisticsDayVipVos().get(dayIndices.get(selectedIndex)).getDate());
        } catch (Exception e) {
            e.printStackTrace();
        }

        markerViewBeans.clear();
        // Each row pairs the selected day's date with one tier's value, formatted by
        // NumberUtil.formatFloatInteger. The order is ordinary, then platinum, then black gold.
        markerViewBeans.add(new MarkerViewEntity(time, 0, "普通会员", NumberUtil.formatFloatInteger(augmentVipNums.get(selectedIndex))));
        markerViewBeans.add(new MarkerViewEntity(time, 2, "白金会员", NumberUtil.formatFloatInteger(platinumEliteNums.get(selectedIndex))));
        markerViewBeans.add(new MarkerViewEntity(time, 1, "黑金会员", NumberUtil.formatFloatInteger(blackGoldNums.get(selectedIndex))));

        ((NewMyMarkerView) lineChart.getMarker()).setEntries(markerViewBeans);
    }

    /**
     * Formats left-axis labels as integers with two leading spaces; for example, 3.0 becomes "
     * 3".
     */
    class LeftAxisFormatter extends ValueFormatter {

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // Each label request also adjusts the axis. When the largest value in the data is
            // below 6, the maximum is pinned at 6, so a chart of small counts still spans 0 to 6;
            // otherwise the maximum returns to automatic.
            if (lineChart.getYMax() < 6) {
                lineChart.getAxisLeft().setAxisMaximum(6f);
            } else {
                lineChart.getAxisLeft().resetAxisMaximum();
            }
            return "  " + (int) value;
        }
    }

    @OnClick({R.id.back_iv, R.id.rl_other_vip, R.id.rl_vip_add_number})
    public void onViewClicked(View view) {
        // The three ids match those the generated binding wires to this method. rl_other_vip opens
        // the agent analysis screen with state 1, and back_iv calls finishAnimation.
        switch (view.getId()) {
            case R.id.rl_other_vip:
                AgentCustomerAnalysisActivity.startActivity(this, 1);
                break;
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.rl_vip_add_number:
                VipIndexActivity.startActivity(this);
                break;
        }
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
    }

    @Override
    public void error(int code, boolean showToast, String message) {
        // The code and message are ignored; the error tip always shows the same fixed
        // network-error text, with only showToast passed through.
        mTipsHelper.hideLoading();
        mTipsHelper.showError(showToast, "网络错误");
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        // Tips cover nsvScroll. Loading and error states are enabled but the empty state is not,
        // and this activity receives tip clicks through onTipClick.
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(nsvScroll);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setLoadingEnabled(true);
        builder.setErrorEnabled(true);
        builder.setEmptyEnabled(false);
        return builder.build(this);
    }

    @Override
    public void onTipClick(View view, int type) {
        super.onTipClick(view, type);
        // retry loading for tip types 2 and 3
        if (type == TipsHelper.TIP_ERROR || type == TipsHelper.TIP_EMPTY) {
            // The retry shows loading again and repeats the same presenter call that init makes.
            mTipsHelper.showLoading(true);
            getPresenter().loadCustomerAnalysis();
        }
    }

    @Override
    public void setCustomerAnalysisBean(CustomerAnalysisBean bean) {
        // Tips are cleared before the null check, so a null response still removes the loading and
        // error views but leaves the counters and chart as they were.
        mTipsHelper.hideLoading();
        mTipsHelper.hideError();
        if (bean == null) return;
        this.customerAnalysisBean = bean;
        tvShopGuideNumber.setText(bean.getTotalGuideNum());
        tvBlackGoldVipNumber.setText(customerAnalysisBean.getBlackCustomerNum());
        tvWhiteGoldVipNumber.setText(customerAnalysisBean.getPlatinaCustomerNum());
        tvGeneralVipNumber.setText(customerAnalysisBean.getOrdinaryCustomerNum());
        tvAddBlackVip.setText(customerAnalysisBean.getAdditionsBlackGoldNum());
        tvAddWhiteVip.setText(customerAnalysisBean.getAdditionsPlatinumElite());
        tvNormalVip.setText(customerAnalysisBean.getAdditionsAugmentVipNum());
        // Must follow the assignment above, because setupChart reads the per-day list from the
        // customerAnalysisBean field.
        setupChart();
    }
}
