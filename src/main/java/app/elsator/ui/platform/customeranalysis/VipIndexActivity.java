/*
 * Shows the member growth index: three added-member counts, three ratios shown as signed
 * percentages, and a line chart of daily ordinary, platinum and black-gold numbers. init asks
 * VipIndexPresenter to load data, and the presenter then calls setVipIndexBean. That method fills
 * the text views and runs setupChart, which turns each day into parallel lists, configures the
 * axes and marker, and calls updateChartData to build three line data sets. Tapping a point stores
 * its x value in selectedIndex, and invalidMarkView then rebuilds the marker's three entries for
 * that day from the same lists.
 */
package app.elsator.ui.platform.customeranalysis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.bean.StatisticsVipNumBean;
import app.elsator.bean.VipIndexBean;
import app.elsator.utils.DateUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.ScreenUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.NewMyMarkerView;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**  会员增长指数页面 */
public class VipIndexActivity extends BaseMvpActivity<VipIndexView, VipIndexPresenter> implements VipIndexView {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.tv_add_black_vip)
    TextView tvAddBlackVip;
    @BindView(R.id.tv_add_white_vip)
    TextView tvAddWhiteVip;
    @BindView(R.id.tv_normal_vip)
    TextView tvNormalVip;

    @BindView(R.id.tv_white_vip_chain_ratio)
    TextView tvWhiteVipChainRatio;
    @BindView(R.id.tv_black_vip_chain_ratio)
    TextView tvBlackVipChainRatio;
    @BindView(R.id.tv_normal_vip_chain_ratio)
    TextView tvNormalVipChainRatio;

    @BindView(R.id.ll_vip_chain_ratio)
    LinearLayout llVipChainRatio;


    /**
     * The three value lists, dateLabels and dayIndices are appended together in setupChart, so one
     * index refers to the same day in all five. A day that fails to parse is left out of every
     * list.
     */
    private List<Float> augmentVipNumList = new ArrayList<>();// 普通会员增长数量
    private List<Float> platinumEliteList = new ArrayList<>(); // 白金会员数量
    private List<Float> blackGoldNumList = new ArrayList<>(); // 黑金会员数量
    private VipIndexBean vipIndexBean;
    List<String>dateLabels = new ArrayList<>();
    /**
     * Maps a chart position to the day's position in getStatisticsDayVipVos; the two differ once a
     * day is skipped. For example, if day 1 fails to parse, chart position 1 holds day 2 and
     * dayIndices.get(1) is 2.
     */
    private List<Integer> dayIndices = new ArrayList<>();

    /**
     * Reused for every selection; invalidMarkView clears it and refills it with three entries.
     */
    private List<MarkerViewEntity> markerViewBeans = new ArrayList<>();
    /**
     * Chart x position of the last tapped point, set by the selection listener. invalidMarkView
     * reads all the lists at this index.
     */
    private int selectedIndex;


    @Override
    protected VipIndexPresenter createPresenter() {
        return new VipIndexPresenter();
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, VipIndexActivity.class));
    }

    @Override
    protected VipIndexView createMvpView() {
        // The activity itself is the view the presenter reports to.
        return getVipIndexView();
    }

    @Override
    public void init() {
        titleTv.setText("会员增长指数");
        llVipChainRatio.setVisibility(View.VISIBLE);
        // The chart is built later, when the presenter delivers data to setVipIndexBean.
        getPresenter().loadVipIndex();
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_vip_index;
    }

    public void invalidMarkView(){
        String date = null;
        // The date comes from the original day, found through dayIndices. If formatting fails,
        // date stays null and the three entries are still built with a null date.
        try {
           date  = DateUtil.formatMonthDayChinese(vipIndexBean.getStatisticsDayVipVos().get(dayIndices.get(selectedIndex)).getDate());
        }catch (Exception e){
            e.printStackTrace();
        }
        markerViewBeans.clear();
        // Entries are added in the order ordinary, platinum, black-gold, each count formatted from
        // its Float by NumberUtil.formatFloatInteger.
        markerViewBeans.add(new MarkerViewEntity(date, 0, "普通会员", NumberUtil.formatFloatInteger(augmentVipNumList.get(selectedIndex))));
        markerViewBeans.add(new MarkerViewEntity(date, 2, "白金会员", NumberUtil.formatFloatInteger(platinumEliteList.get(selectedIndex))));
        markerViewBeans.add(new MarkerViewEntity(date, 1, "黑金会员", NumberUtil.formatFloatInteger(blackGoldNumList.get(selectedIndex))));

        ((NewMyMarkerView) lineChart.getMarker()).setEntries(markerViewBeans);

    }


    /**
     * 初始化图表
     */
    private void setupChart() {
        // Walks every day in order. All conversions sit inside the try before any list is
        // appended, so a failing day adds nothing to any list.
        for (int i = 0; i < vipIndexBean.getStatisticsDayVipVos().size(); i++) {
            StatisticsVipNumBean statisticsVipNumBean = vipIndexBean.getStatisticsDayVipVos().get(i);
            try {
                String label;
                // Only the first label carries month and day; later labels show just the day of
                // month.
                if (i==0){
                    label = DateUtil.formatMonthDayChinese(statisticsVipNumBean.getDate());
                }else {
                    label = DateUtil.getDayOfMonth(statisticsVipNumBean.getDate());
                }
                Float augmentVipNum = Float.valueOf(statisticsVipNumBean.getAugmentVipNum());
                Float platinumElite = Float.valueOf(statisticsVipNumBean.getPlatinumElite());
                Float blackGoldNum = Float.valueOf(statisticsVipNumBean.getBlackGoldNum());
                dateLabels.add(label);
                augmentVipNumList.add(augmentVipNum);
                platinumEliteList.add(platinumElite);
                blackGoldNumList.add(blackGoldNum);
                dayIndices.add(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        lineChart.setNoDataText("暂无数据");


        // 取消网格
        lineChart.setDrawGridBackground(false);
        // The marker must be set on the chart before changeMarkerViewDirection runs, because that
        // method reads it back with getMarker and casts it to NewMyMarkerView.
        NewMyMarkerView marker = new NewMyMarkerView(this, R.layout.my_marker_view);
        lineChart.setMarkerView(marker);
        marker.setDensity(ScreenUtils.getDensity(this));
        changeMarkerViewDirection();


        com.github.mikephil.charting.components.XAxis xLabels = lineChart.getXAxis();
        xLabels.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xLabels.setDrawGridLines(false);
        xLabels.setGranularity(1f);
        // Starting the axis at -0.5 leaves half a step before the first point, which sits at x 0.
        xLabels.setAxisMinimum(-0.5f);
        // Requests one label per day without forcing evenly spaced label positions.
        xLabels.setLabelCount(dateLabels.size(), false);
        // 超出日期范围的位置不显示标签
        xLabels.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Positions outside 0 to size-1 get no label. Inside that range the value is
                // truncated to an index: with 7 days, a value of 6 shows the seventh label and a
                // value of 7 shows nothing.
                if (value < 0 ){
                    return "";
                }
                if (value > dateLabels.size() -1){
                    return "";
                }
                int index = (int) value;
                return dateLabels.get(index);
            }

        });
        // 获取左侧Y轴对象
        YAxis leftAxis =  lineChart.getAxisLeft();
        // Counts start at zero; the ceiling is handled in LeftAxisFormatter.
        leftAxis.setAxisMinimum(0);
        leftAxis.enableGridDashedLine(5f, 5f, 0f);
        leftAxis.setGridColor(Color.parseColor("#ececec"));

        leftAxis.setDrawZeroLine(false);
        leftAxis.setValueFormatter(new LeftAxisFormatter());
        leftAxis.setTextColor(Color.parseColor("#999999"));
        xLabels = lineChart.getXAxis();
        xLabels.setDrawGridLines(false);

        // 关闭双击缩放
        lineChart.setDoubleTapToZoomEnabled(false);
        // 右侧对象
        YAxis mRightAxis = lineChart.getAxisRight();
        mRightAxis.setEnabled(false);
        leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0);
        leftAxis.enableGridDashedLine(5f, 5f, 0f);
        leftAxis.setGridColor(Color.parseColor("#ececec"));

        lineChart.getAxisRight().setDrawGridLines(true);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setDescription(null);
        // Animates over 1000 ms along x and 2000 ms along y.
        lineChart.animateXY(1000, 2000);

        // 更新图表数据
        updateChartData();

    }

    /**
     * y轴数值转自定义格式
     */
    class LeftAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
        LeftAxisFormatter() {
        }

        @Override
        public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
            // Runs on every left-axis label request. If the data's highest value is under 6, the
            // axis top is fixed at 6, so a maximum of 3 still draws the axis to 6; otherwise the
            // top returns to automatic. The label is the value truncated to an int after two
            // spaces, so 2.5 shows as "  2".
            if (lineChart.getYMax() < 6) {
                lineChart.getAxisLeft().setAxisMaximum(6);
            } else {
                lineChart.getAxisLeft().resetAxisMaximum();
            }
            return "  " + (int) value;
        }
    }

    private void updateChartData() {
        // yValues holds platinum counts, yValues1 black-gold counts and yValues2 ordinary counts,
        // with one Entry per chart position whose x equals the index.
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        ArrayList<Entry> yValues1 = new ArrayList<Entry>();
        ArrayList<Entry> yValues2 = new ArrayList<Entry>();
        // The loop is bounded by platinumEliteList but reads all three lists, relying on
        // setupChart to keep them the same length.
        for (int i = 0; i < platinumEliteList.size(); i++) {
            float xPoint = i;
            Entry entry1 = new Entry(xPoint,platinumEliteList.get(i));
            yValues.add(entry1);

            Entry entry2 = new Entry(xPoint, blackGoldNumList.get(i));
            yValues1.add(entry2);
            Entry entry3 = new Entry(xPoint, augmentVipNumList.get(i));
            yValues2.add(entry3);
        }
        com.github.mikephil.charting.data.LineDataSet set1;
        com.github.mikephil.charting.data.LineDataSet set2;
        com.github.mikephil.charting.data.LineDataSet set3;
        // Despite the numbering, set1 is ordinary (#f3aa30), set2 is black-gold (#37c1ff) and set3
        // is platinum (#f11d3b). The data sets are added in that order.
        set1 = new com.github.mikephil.charting.data.LineDataSet(yValues2, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(Color.parseColor("#f3aa30"));
        set1.setDrawCircles(false);
        set1.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER);
        set2 = new com.github.mikephil.charting.data.LineDataSet(yValues1, "");
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setDrawCircles(false);
        set2.setColor(Color.parseColor("#37c1ff"));
        set2.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER);
        set3 = new com.github.mikephil.charting.data.LineDataSet(yValues, "");
        set3.setAxisDependency(YAxis.AxisDependency.LEFT);
        set3.setDrawCircles(false);
        set3.setColor(Color.parseColor("#f11d3b"));
        set3.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER);
        List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> sets = new ArrayList<>();
        sets.add(set1);
        sets.add(set2);
        sets.add(set3);
        com.github.mikephil.charting.data.LineData data = new com.github.mikephil.charting.data.LineData(sets);
        // Values are not drawn on the points; the marker shows the counts when a point is
        // selected.
        data.setDrawValues(false);
        lineChart.setData(data);
        lineChart.invalidate();
    }

    public void changeMarkerViewDirection() {
        // Read from the chart, so setupChart must already have set the marker.
        final NewMyMarkerView markerView = (NewMyMarkerView) lineChart.getMarker();
        // 设置选中点击监听
        lineChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            // On selection the marker gets its circle drawable and the entry's x becomes
            // selectedIndex. The cast is exact because every x is a whole index. The chart's
            // measured size is then passed in, and the entries are rebuilt before the chart is
            // redrawn.
            @Override
            public void onValueSelected(Entry entry, com.github.mikephil.charting.highlight.Highlight highlight) {
                //选中绘制源点
                markerView.setDrawCirclesColor(R.drawable.ic_spot01);
                //保存选中点坐标
                selectedIndex = (int) entry.getX();
                markerView.setChartWidth(lineChart.getMeasuredWidth());
                markerView.setChartHeight(lineChart.getMeasuredHeight());
                invalidMarkView();
                lineChart.invalidate();
            }
            @Override
            public void onNothingSelected() {
            }
        });
    }



    @Override
    public void error(int code, boolean showToast, String throwable) {
        // Ignores the code and the showToast flag and always toasts the message.
        ToastUtils.showToast(this, throwable);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        // Only back_iv is bound to this handler.
        switch (view.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
        }
    }

    protected VipIndexView getVipIndexView() {
        return this;
    }

    @Override
    public void setVipIndexBean(VipIndexBean vipIndexBean) {
        // A null result leaves the screen and chart unchanged.
        if (vipIndexBean ==null) return;
        this.vipIndexBean = vipIndexBean;
        tvAddBlackVip.setText(vipIndexBean.getAdditionsBlackGoldNum());
        tvAddWhiteVip.setText(this.vipIndexBean.getAdditionsPlatinumElite());
        tvNormalVip.setText(this.vipIndexBean.getAdditionsAugmentVipNum());

        // A numeric ratio string is parsed with BigDecimal, multiplied by 100 and formatted to two
        // decimals; for example, "0.1234" gives 12.34 before formatting. Positive results get a
        // leading "+", while zero and negatives do not. Non-numeric text is shown as received, and
        // the black and ordinary ratios below follow the same steps.
        if (NumberUtil.isNumeric(this.vipIndexBean.getWhiteLinkRelativeRatio())) {
            BigDecimal decimal = new BigDecimal(this.vipIndexBean.getWhiteLinkRelativeRatio());
            Double aDouble = NumberUtil.multiplyPrecise(decimal.doubleValue(), 100);
            if (aDouble > 0) {
                tvWhiteVipChainRatio.setText("+" + NumberUtil.formatTwoDecimals(aDouble) + "%");
            } else {
                tvWhiteVipChainRatio.setText(NumberUtil.formatTwoDecimals(aDouble) + "%");
            }

        } else {
            tvWhiteVipChainRatio.setText(vipIndexBean.getWhiteLinkRelativeRatio());
        }

        if (NumberUtil.isNumeric(this.vipIndexBean.getBlackLinkRelativeRatio())) {
            BigDecimal decimal = new BigDecimal(this.vipIndexBean.getBlackLinkRelativeRatio());
            Double aDouble = NumberUtil.multiplyPrecise(decimal.doubleValue(), 100);
            if (aDouble > 0) {
                tvBlackVipChainRatio.setText("+" + NumberUtil.formatTwoDecimals(aDouble) + "%");
            } else {
                tvBlackVipChainRatio.setText(NumberUtil.formatTwoDecimals(aDouble) + "%");
            }

        } else {
            tvBlackVipChainRatio.setText(this.vipIndexBean.getBlackLinkRelativeRatio());
        }

        if (NumberUtil.isNumeric(this.vipIndexBean.getOrdinaryLinkRelativeRatio())) {
            BigDecimal decimal = new BigDecimal(this.vipIndexBean.getOrdinaryLinkRelativeRatio());
            Double aDouble = NumberUtil.multiplyPrecise(decimal.doubleValue(), 100);
            if (aDouble > 0) {
                tvNormalVipChainRatio.setText("+" + NumberUtil.formatTwoDecimals(aDouble) + "%");
            } else {
                tvNormalVipChainRatio.setText(NumberUtil.formatTwoDecimals(aDouble) + "%");
            }
        } else {
            tvNormalVipChainRatio.setText(vipIndexBean.getOrdinaryLinkRelativeRatio());
        }

        // The chart is built only after the text fields, from this same bean.
        setupChart();
    }

}
