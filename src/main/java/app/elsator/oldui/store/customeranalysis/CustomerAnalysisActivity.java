/*
 * Shows a customer analysis screen with member counts and a three-line chart of daily member
 * numbers. init asks CustomerAnalysisPresenter to load data, and setCustomerAnalysisBean fills the
 * text views and then calls initChart. initChart turns each day into parallel lists, styles the
 * chart and its marker, and hands off to setChartData, which makes one Entry per list position.
 * Tapping a point stores that position in selectedIndex, and invalidMarkView reads the same
 * position from the lists to fill the marker. The tips helper shows loading and failure states
 * over the scroll view, and tip clicks of type 2 or 3 start the load again.
 */
package app.elsator.oldui.store.customeranalysis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.MvpView;
import app.elsator.bean.CustomerAnalysisBean;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.bean.StatisticsVipNumBean;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.DateUtil;
import app.elsator.view.NewMyMarkerView;
import app.elsator.view.tips.ITipsHelper;
import app.elsator.view.tips.TipsHelper;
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

public class CustomerAnalysisActivity extends BaseMvpActivity implements CustomerAnalysisView {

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
     * These lists are filled in step, one entry per day of getStatisticsDayVipVos that parsed. A
     * single index therefore picks a date label, all three counts and, through dayIndices, the
     * matching day bean in invalidMarkView. They are only appended to, never cleared, here.
     */
    private List<Float> augmentVipNums = new ArrayList<>();
    private List<Float> platinumEliteNums = new ArrayList<>();
    private List<Float> blackGoldNums = new ArrayList<>();
    List<String> dateLabels = new ArrayList<>();
    /**
     * Maps a list position to the day's index in getStatisticsDayVipVos, since skipped days make
     * the two differ.
     */
    private List<Integer> dayIndices = new ArrayList<>();
    private List<MarkerViewEntity> markerBeans = new ArrayList<>();
    /**
     * Stays null until the first non-null result arrives; initChart and invalidMarkView both read
     * it.
     */
    private CustomerAnalysisBean analysisBean;


    /**
     * A position in the parallel lists taken from the tapped entry's x, not a day index; for
     * example, if day 1 fails to parse, dayIndices is [0, 2, 3] and selectedIndex 1 means day 2.
     */
    private int selectedIndex;

    /**
     * init reads the state extra; a value of 2 reveals rl_other_vip, and any other value,
     * including the default 1, leaves it as laid out.
     */
    public static void startActivity(Context context, int state) {
        Intent intent = new Intent(context, CustomerAnalysisActivity.class);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }

    //初始化曲线图
    private void initChart() {

        for (int i = 0; i < analysisBean.getStatisticsDayVipVos().size(); i++) {

            StatisticsVipNumBean statisticsVipNumBean = analysisBean.getStatisticsDayVipVos().get(i);

            // All adds come after the date and the three counts are converted, so an exception on
            // any of them skips the whole day and keeps every list the same length.
            try {
                String label;
                // The first label uses formatFullDate and later ones use formatShortDate.
                if (i == 0) {
                    label = DateUtil.formatFullDate(statisticsVipNumBean.getDate());
                } else {
                    label = DateUtil.formatShortDate(statisticsVipNumBean.getDate());
                }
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
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        mv.setDensity(DensityUtil.getDensity(this));
        // Must follow setMarker, because changeMarkerViewDirection reads lineChart.getMarker() and
        // casts it to NewMyMarkerView.
        changeMarkerViewDirection();

        //X轴样式
        XAxis xAxis = lineChart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // Starting the axis half a unit before the first point keeps that point off the left edge;
        // the label at -0.5 comes back empty from the formatter below.
        xAxis.setAxisMinimum(-0.5f);//设置折线图开始X轴的位置
        xAxis.setLabelCount(dateLabels.size(), false);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Values outside 0 to size-1 get no label; with no parsed days, size-1 is -1, so
                // every label is empty. Other values are cast to int, so 1.7 shows the label at
                // index 1.
                if (value < 0 || value > dateLabels.size() - 1) {
                    return "";
                }
                return dateLabels.get((int) value);
            }
        });

        //左侧Y轴样式
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);

        leftAxis.enableGridDashedLine(5f, 5f, 0f);

        // 网格线
        //设置y轴多出的几条线的颜色
        leftAxis.setGridColor(Color.parseColor("#ececec"));
        leftAxis.setDrawZeroLine(false);//设置不绘制y轴线


        leftAxis.setValueFormatter(new LeftAxisFormatter());
        leftAxis.setTextColor(Color.parseColor("#999999"));


        //不显示x轴：
        lineChart.getXAxis().setDrawGridLines(false);

        //关闭双击缩放
        lineChart.setDoubleTapToZoomEnabled(false);

        //右侧Y轴样式
        lineChart.getAxisRight().setEnabled(false);

        lineChart.getAxisLeft().setAxisMinimum(0f);
        lineChart.getAxisLeft().enableGridDashedLine(5f, 5f, 0f);
        lineChart.getAxisLeft().setGridColor(Color.parseColor("#ececec"));
        lineChart.getAxisRight().setDrawGridLines(true);

        lineChart.getLegend().setFormSize(10f);


        lineChart.setScaleXEnabled(true);

        lineChart.setScaleXEnabled(false);

        lineChart.setBackgroundColor(Color.WHITE);

        //享有图标上的description文本，默认是显示的
        lineChart.setDescription(null);

        //设置动画时间
        lineChart.animateXY(1000, 2000);
        // Runs last because it builds entries from the lists filled above.
        setChartData();
    }


    //显示数据
    private void setChartData() {
        ArrayList<Entry> yAxisValues1 = new ArrayList<>();
        ArrayList<Entry> yAxisValues2 = new ArrayList<>();
        ArrayList<Entry> yAxisValues3 = new ArrayList<>();

        // Any of the three count lists gives the same length, since each parsed day was appended
        // to all of them together.
        int length = platinumEliteNums.size();

        for (int i = 0; i < length; i++) {
            // x is the list position i, which the selection listener later uses as selectedIndex.
            yAxisValues1.add(new Entry(i, platinumEliteNums.get(i)));
            yAxisValues2.add(new Entry(i, blackGoldNums.get(i)));
            yAxisValues3.add(new Entry(i, augmentVipNums.get(i)));
        }

        LineDataSet lineAugmentVipNum = new LineDataSet(yAxisValues3, "");
        lineAugmentVipNum.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineAugmentVipNum.setColor(Color.parseColor("#f3aa30"));
        lineAugmentVipNum.setDrawCircles(false);
        lineAugmentVipNum.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        LineDataSet lineBlackGoldNum = new LineDataSet(yAxisValues2, "");
        lineBlackGoldNum.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineBlackGoldNum.setDrawCircles(false);
        lineBlackGoldNum.setColor(Color.parseColor("#37c1ff"));
        lineBlackGoldNum.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        LineDataSet linePlatinumElite = new LineDataSet(yAxisValues1, "");
        linePlatinumElite.setAxisDependency(YAxis.AxisDependency.LEFT);
        linePlatinumElite.setDrawCircles(false);
        linePlatinumElite.setColor(Color.parseColor("#f11d3b"));
        linePlatinumElite.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);


        // Data sets are added in this order, and each has an empty label.
        List<ILineDataSet> dataSets = new ArrayList<>();

        dataSets.add(lineAugmentVipNum);
        dataSets.add(lineBlackGoldNum);
        dataSets.add(linePlatinumElite);


        LineData lineData = new LineData(dataSets);
        lineData.setDrawValues(false);

        lineChart.setData(lineData);
        //设置可见区域x轴最大值
        lineChart.setVisibleXRangeMaximum(6);
        lineChart.invalidate();

    }

    public void changeMarkerViewDirection() {
        final NewMyMarkerView markerView = (NewMyMarkerView) lineChart.getMarker();

        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                markerView.setDrawCirclesColor(R.drawable.ic_spot01);
                // The entry's x equals its list position from setChartData, so casting it to int
                // gives an index into the parallel lists.
                selectedIndex = (int) e.getX();
                // The measured chart size is handed to the marker on each selection, after layout
                // has taken place.
                markerView.setChartWidth(lineChart.getMeasuredWidth());
                markerView.setChartHeight(lineChart.getMeasuredHeight());
                // The marker entries are rebuilt before invalidate so the redraw shows the tapped
                // day.
                invalidMarkView();
                lineChart.invalidate();
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    // 左侧Y轴标签：轴范围小于6时固定最大值为6
    class LeftAxisFormatter extends ValueFormatter {

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // Checked each time a label is formatted. When the data's largest y is below 6, the
            // axis top is pinned at 6, so a maximum of 3 still shows a 0 to 6 scale; otherwise the
            // automatic maximum is used.
            if (lineChart.getYMax() < 6) {
                lineChart.getAxisLeft().setAxisMaximum(6);
            } else {
                lineChart.getAxisLeft().resetAxisMaximum();
            }

            // The cast truncates, so 2.5 shows as "  2", with two leading spaces.
            return "  " + (int) value;
        }

    }


    @Override
    protected ITipsHelper createTipsHelper() {
        // Loading and failure layouts cover nsvScroll, and the empty state is turned off; tip
        // clicks return to onTipClick.
        TipsHelper.TipsBuilder tipsBuilder = new TipsHelper.TipsBuilder();
        tipsBuilder.setTargetView(nsvScroll);
        tipsBuilder.setTipClickListener(this);
        tipsBuilder.setLoadingFailedLayout(R.layout.tips_loading_failed);
        tipsBuilder.setLoadingLayout(R.layout.tips_loading);
        tipsBuilder.setLoadingFailedEnabled(true);
        tipsBuilder.setLoadingEnabled(true);
        tipsBuilder.setEmptyEnabled(false);
        return tipsBuilder.build(this);
    }

    @Override
    public void error(int code, boolean firstPage, String error) {
        mTipsHelper.hideLoading();
        // The error code and text are not shown; the failure tip always gets the fixed message,
        // along with firstPage.
        mTipsHelper.showLoadingFailed(firstPage, "网络错误");
    }

    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            int state = intent.getIntExtra("state", 1);
            if (state == 2) {
                rl_other_vip.setVisibility(View.VISIBLE);
            }
        }

        // The chart stays hidden until initChart makes it visible after data arrives.
        lineChart.setVisibility(View.INVISIBLE);

        ((CustomerAnalysisPresenter) getPresenter()).loadCustomerAnalysis();
    }

    public void invalidMarkView() {
        String date = null;

        try {
            // Goes from the list position to the day's original index through dayIndices; if this
            // throws, date stays null and the marker entries are built with a null date.
            date = DateUtil.formatFullDate(analysisBean.getStatisticsDayVipVos().get(dayIndices.get(this.selectedIndex)).getDate());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared each time so the marker always holds exactly three rows for the selected
        // position.
        markerBeans.clear();

        // The three rows are added in the order augment, platinum, black gold, with codes 0, 2 and
        // 1 passed in that order.
        markerBeans.add(new MarkerViewEntity(date, 0, "普通会员", NumberUtils.formatNumber(augmentVipNums.get(selectedIndex))));
        markerBeans.add(new MarkerViewEntity(date, 2, "白金会员", NumberUtils.formatNumber(platinumEliteNums.get(selectedIndex))));
        markerBeans.add(new MarkerViewEntity(date, 1, "黑金会员", NumberUtils.formatNumber(blackGoldNums.get(selectedIndex))));

        ((NewMyMarkerView) lineChart.getMarker()).setEntries(markerBeans);
    }

    @Override
    protected MvpView getView() {
        // Hands this activity to the presenter as its view by way of getCustomerView.
        return getCustomerView();
    }

    protected CustomerAnalysisView getCustomerView() {
        return this;
    }


    @Override
    public void onTipClick(View view, int type) {
        super.onTipClick(view, type);
        // Only tip types 2 and 3 show loading again and reload; other types get just the base
        // class handling.
        if (type == 2 || type == 3) {
            mTipsHelper.showLoading(true);
            ((CustomerAnalysisPresenter) getPresenter()).loadCustomerAnalysis();
        }
    }

    @Override
    protected CustomerAnalysisPresenter createPresenter() {
        return new CustomerAnalysisPresenter();
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_customer_analysis;
    }

    @OnClick({R.id.back_iv, R.id.rl_other_vip, R.id.rl_vip_add_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.rl_other_vip:
                AgentCustomerAnalysisActivity.startActivity(this, 1);
                break;
            case R.id.rl_vip_add_number:
                VipIndexActivity.startActivity(this);
                break;
        }
    }


    @Override
    public void setCustomerAnalysisBean(CustomerAnalysisBean customerAnalysisBean) {
        mTipsHelper.hideLoading();
        mTipsHelper.hideLoadingFailed();

        // Both tips are hidden before the null check, so a null result leaves a blank screen with
        // the chart still invisible.
        if (customerAnalysisBean == null) {
            return;
        }

        // 赋值
        this.analysisBean = customerAnalysisBean;
        tvShopGuideNumber.setText(analysisBean.getTotalGuideNum());
        tvBlackGoldVipNumber.setText(analysisBean.getBlackCustomerNum());
        tvWhiteGoldVipNumber.setText(analysisBean.getPlatinaCustomerNum());
        tvGeneralVipNumber.setText(analysisBean.getOrdinaryCustomerNum());
        tvAddBlackVip.setText(analysisBean.getAdditionsBlackGoldNum());
        tvAddWhiteVip.setText(analysisBean.getAdditionsPlatinumElite());
        tvNormalVip.setText(analysisBean.getAdditionsAugmentVipNum());

        // Runs after analysisBean is set, because initChart reads the day list from it.
        initChart();
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }
}
