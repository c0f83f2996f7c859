/*
 * Shows order analysis. init shows a loading tip and asks OrderAnalysisPresenter for data, which
 * answers through getOrderAnalysisInfoSuccess, netError or onComplete, and each of these hides the
 * tip. On success, today's figures and the seven-day totals fill text views, and a non-empty
 * last-seven-days list becomes a combined chart: sales as a line on the left axis and order counts
 * as bars on the right. Tapping a point stores its x index in selectedIndex, which invalidMarkView
 * uses to fill the marker from the parallel lists. onDestroy detaches the presenter.
 */
package app.elsator.ui.ordermanage;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.elsator.base.BaseActivity;
import app.elsator.bean.MarkerViewEntity;
import app.elsator.bean.OrderAnalysisEntity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.ScreenUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.NewMyMarkerView;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrdersAnalysisActivity extends BaseActivity implements OrderAnalysisView {
    /**
     * Formats d with at most scale fraction digits, no grouping separators and no trailing zeros.
     * For example, d = 3.14159 with scale 2 formats to "3.14", which keeps both digits. d = 2.999
     * with scale 2 rounds to "3", which has no point and is returned unchanged.
     */
    public static String double2String(double d, int scale) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(scale);
        nf.setGroupingUsed(false);
        String str = nf.format(d);// 四舍五入
        if (str.contains(".")) {// 只要小数部分为0的，小数位全部去掉
            String left = str.split("\\.")[0];
            String right = str.split("\\.")[1];
            // Scans the fraction from its last digit back to the first nonzero one and cuts there,
            // so a fraction "10" leaves ".1". An all-zero fraction falls through, and only the
            // integer part is returned.
            for (int i = right.length(); i > 0; i--) {
                if (!right.substring(i - 1, i).equals("0")) {
                    return left + "." + right.substring(0, i);
                }
            }
            return left;
        } else {
            return str;
        }
    }

    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.tv_total_sale_price)
    TextView tvTotalSalePrice;
    /*C2M销售额*/
    @BindView(R.id.tv_c2m_sale_price)
    TextView tvC2mSalePrice;
    /*O2O销售额*/
    @BindView(R.id.tv_O2O_sale_price)
    TextView tvO2OSalePrice;
    @BindView(R.id.tv_total_order_number)
    TextView tvTotalOrderNumber;
    @BindView(R.id.tv_success_pay_order_number)
    TextView tvSuccessPayOrderNumber;
    @BindView(R.id.tv_cancel_order_number)
    TextView tvCancelOrderNumber;
    @BindView(R.id.tv_after_sale_order_number)
    TextView tvAfterSaleOrderNumber;
    @BindView(R.id.combined_chart)
    CombinedChart combinedChart;
    @BindView(R.id.tv_today_order)
    TextView tvTodayOrder;
    @BindView(R.id.tv_today_sale_price)
    TextView tvTodaySalePrice;
    @BindView(R.id.tv_order_chain_ratio)
    TextView tvOrderChainRatio;
    @BindView(R.id.tv_sale_chain_ratio)
    TextView tvSaleChainRatio;
    @BindView(R.id.rl_other_order)
    RelativeLayout rlOtherOrder;

    /**
     * These three lists are parallel: setupChart appends one element per day in lastSevenDaysList
     * order, so index i in each list is chart x value i.
     */
    List<String> dateLabels = new ArrayList<>();
    List<Float> saleValues = new ArrayList<>();
    List<Float> orderNumValues = new ArrayList<>();
    private OrderAnalysisPresenter presenter;
    /**
     * Holds the chart x index of the last tapped point; the selection listener sets it and
     * invalidMarkView reads it.
     */
    private int selectedIndex;
    private List<OrderAnalysisEntity.OrderAnalysisLastSevenDaysBean> lastSevenDaysList;
    private List<MarkerViewEntity> markerViews = new ArrayList<>();

    /**
     * A failed load only hides the loading tip, so the chart stays invisible and the text views
     * keep their layout values.
     */
    @Override
    public void netError() {
        mTipsHelper.hideLoading();
    }

    @Override
    public void onComplete() {
        mTipsHelper.hideLoading();
    }

    /**
     * Bar Data Set
     */
    private static BarData createBarDataSet(List<Float> values, String label) {
        // Each count becomes a bar at x equal to its list index, matching the line's x values so
        // both series line up per day.
        ArrayList<BarEntry> values1 = new ArrayList<>();
        for (int i = 0, size = values.size(); i < size; i++) {
            values1.add(new BarEntry(i, values.get(i)));
        }
        BarDataSet set1 = new BarDataSet(values1, "");
        set1.setColor(Color.parseColor("#52a1f6"));
        set1.setColors(Color.rgb(159, 143, 186));
        // Bars are scaled against the right axis, which setupChart bounds by the order counts.
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set1.setHighLightAlpha(0);
        set1.setDrawValues(false);
        BarData barData = new BarData(set1);
        barData.setValueTextSize(10.0f);
        barData.setBarWidth(0.45f);
        barData.setValueFormatter(new ValueFormatter() {
        });
        return barData;
    }

    /**
     * Line Data Set
     */
    private static LineData createLineDataSet(List<Float> values, String label) {
        // Each sales value becomes a point at x equal to its list index, plotted against the left
        // axis.
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0, size = values.size(); i < size; i++) {
            values1.add(new Entry(i, values.get(i)));
        }
        LineDataSet set1 = new LineDataSet(values1, "");
        set1.setColor(Color.rgb(233, 196, 21));
        set1.setLineWidth(2.5f);
        set1.setCircleColor(Color.rgb(244, 219, 100));
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setDrawValues(false);
        LineData lineData = new LineData(set1);
        lineData.setValueTextSize(10.0f);
        lineData.setValueFormatter(new ValueFormatter() {
        });
        return lineData;
    }

    /**
     * Callers must pass a non-empty list, because the axis bounds below use Collections.min and
     * max on the values built from it.
     */
    private void setupChart(List<OrderAnalysisEntity.OrderAnalysisLastSevenDaysBean> lastSevenDaysList) {
        combinedChart.setVisibility(View.VISIBLE);
        combinedChart.setDescription(null);

        // 支持XY轴同时缩放
        combinedChart.setPinchZoom(true);
        // 关闭双击放大
        combinedChart.setDoubleTapToZoomEnabled(false);

        // Bar和Line，先画bar，再画line
        CombinedChart.DrawOrder[] drawOrders = new CombinedChart.DrawOrder[2];
        // Bars are drawn first so the sales line stays visible on top of them.
        drawOrders[0] = CombinedChart.DrawOrder.BAR;
        drawOrders[1] = CombinedChart.DrawOrder.LINE;
        combinedChart.setDrawOrder(drawOrders);

        // The marker must be attached before changeMarkerViewDirection, which reads it back
        // through getMarkerView and casts it to NewMyMarkerView.
        final NewMyMarkerView mv = new NewMyMarkerView(this, R.layout.my_marker_view);
        combinedChart.setMarkerView(mv);
        mv.setDensity(ScreenUtils.getDensity(this));
        changeMarkerViewDirection();

        // X轴值的位置
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);

        for (int i = 0; i < lastSevenDaysList.size(); i++) {
            OrderAnalysisEntity.OrderAnalysisLastSevenDaysBean item = lastSevenDaysList.get(i);
            try {
                // Only the first day gets a month-and-day label; later days show just the day of
                // month, which keeps the seven labels short.
                if (i == 0) {
                    dateLabels.add(DateUtil.formatMonthDayChinese(item.getDate()));
                } else {
                    dateLabels.add(DateUtil.getDayOfMonth(item.getDate()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An empty label on a date error keeps dateLabels aligned with the two value
                // lists.
                dateLabels.add("");
            }
            // A missing sales or order figure is plotted as 0.
            saleValues.add(TextViewUtils.isEmptyOrNull(item.getOrderSale()) ? 0f : Float.parseFloat(item.getOrderSale()));
            orderNumValues.add(TextViewUtils.isEmptyOrNull(item.getOrderNum()) ? 0f : Float.valueOf(item.getOrderNum()));
        }
        // X轴数值格式
        xAxis.setLabelCount(dateLabels.size() + 2);
        // With seven days, x runs from -1 to 7 after the padding set below, and the label count of
        // size + 2 = 9 asks for about one label per unit. The formatter returns blank text for -1
        // and 7, which have no day.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (value < 0 || value > dateLabels.size() - 1)
                    return "";
                return dateLabels.get((int) value);
            }
        });

        // 左边Y轴，销售额
        AxisBase leftAxis = combinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // The sales axis spans exactly the lowest to the highest sale, so sales from 120 to 860
        // put the lowest point on the bottom edge and the highest on the top.
        Float min = Collections.min(saleValues);
        Float max = Collections.max(saleValues);
        leftAxis.setAxisMaxValue(max);
        leftAxis.setAxisMinValue(min);

        // 右边Y轴，订单量
        AxisBase rightAxis = combinedChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        // The order axis is padded by 10% each way, so counts from 10 to 50 give an axis from 9 to
        // 55.
        min = Double.valueOf(0.9 * Collections.min(orderNumValues)).floatValue();
        max = Double.valueOf(1.1 * Collections.max(orderNumValues)).floatValue();
        rightAxis.setAxisMaxValue(max);
        rightAxis.setAxisMinValue(min);

        // 添加数据
        CombinedData data = new CombinedData();
        // Sales go in as the line and order counts as the bars; CombinedData keeps one data object
        // per chart type.
        data.setData(createLineDataSet(saleValues, ""));
        data.setData(createBarDataSet(orderNumValues, ""));
        combinedChart.setData(data);

        // 设置X轴的范围
        xAxis.setAxisMaxValue(combinedChart.getCombinedData().getXMax() + 1f);
        // Pads the x range by one unit on each side, so x values 0 to 6 give an axis from -1 to 7
        // and the outer bars are not cut at the edges.
        xAxis.setAxisMinValue(combinedChart.getCombinedData().getXMin() - 1f);

        combinedChart.setExtraTopOffset(30f);
        combinedChart.setExtraBottomOffset(10f);

        // 设置动画
        combinedChart.animateX(1500);
        // 刷新
        combinedChart.invalidate();
    }

    /**
     * Requires the chart's marker to be a NewMyMarkerView that is already set on combinedChart,
     * because the listener captures that instance.
     */
    public void changeMarkerViewDirection() {
        final NewMyMarkerView markerView = (NewMyMarkerView) combinedChart.getMarkerView();
        combinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                markerView.setDrawCirclesColor(R.drawable.ic_spot01);
                // Entry x values are list indices, so the cast gives the index into
                // lastSevenDaysList, saleValues and orderNumValues.
                selectedIndex = (int) e.getX();
                // The chart's current measured size is passed on each selection, before the marker
                // entries are rebuilt and the chart is redrawn.
                markerView.setChartWidth(combinedChart.getMeasuredWidth());
                markerView.setChartHeight(combinedChart.getMeasuredHeight());
                invalidMarkView();
                combinedChart.invalidate();
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(nsvScroll);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setLoadingEnabled(true);
        builder.setErrorEnabled(true);
        // The empty state is disabled, which leaves loading and failure as the only tip states
        // shown over the scroll view.
        builder.setEmptyEnabled(false);
        return builder.build(this);
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_order_analysis;
    }

    @Override
    public void init() {
        // The chart stays invisible until setupChart runs, so a failed or empty load leaves it
        // hidden.
        combinedChart.setVisibility(View.INVISIBLE);
        presenter = new OrderAnalysisPresenter(this);
        mTipsHelper.showLoading(true);
        presenter.fetchOrderAnalysis();
    }

    @Override
    public void getOrderAnalysisInfoSuccess(OrderAnalysisEntity orderAnalysisEntity) {
        mTipsHelper.hideLoading();
        // A null payload leaves the chart hidden and the text views untouched.
        if (orderAnalysisEntity == null) {
            return;
        }

        OrderAnalysisEntity.OrderAnalysisTodayBean orderAnalysisTodayBean = orderAnalysisEntity.getOrderAnalysisToday();
        if (orderAnalysisTodayBean != null) {
            tvTodayOrder.setText(orderAnalysisTodayBean.getOrderNum());
            tvTodaySalePrice.setText(orderAnalysisTodayBean.getOrderSale());
            tvOrderChainRatio.setText(TextViewUtils.isEmptyOrNull(orderAnalysisTodayBean.getOrderNumRatio()) ? "---" : orderAnalysisTodayBean.getOrderNumRatio());
            tvSaleChainRatio.setText(!TextViewUtils.isEmptyOrNull(orderAnalysisTodayBean.getOrderSaleRatio()) ? orderAnalysisTodayBean.getOrderSaleRatio() : "---");
        }

        OrderAnalysisEntity.OrderAnalysisSevenDaysBean orderAnalysisSevenDaysBean = orderAnalysisEntity.getOrderAnalysisSevenDays();
        if (orderAnalysisSevenDaysBean != null) {
            // Each seven-day total shows empty text when its value is null.
            tvTotalSalePrice.setText(TextViewUtils.emptyIfNull(orderAnalysisSevenDaysBean.getTotalSales()));
            tvO2OSalePrice.setText(TextViewUtils.emptyIfNull(orderAnalysisSevenDaysBean.getO2oSales()));
            tvC2mSalePrice.setText(TextViewUtils.emptyIfNull(orderAnalysisSevenDaysBean.getC2mSales()));
            tvTotalOrderNumber.setText(TextViewUtils.emptyIfNull(orderAnalysisSevenDaysBean.getOnlineQuantity()));
            tvSuccessPayOrderNumber.setText(TextViewUtils.emptyIfNull(orderAnalysisSevenDaysBean.getVolumesAmount()));
            tvCancelOrderNumber.setText(TextViewUtils.emptyIfNull(orderAnalysisSevenDaysBean.getCancelAmount()));
            tvAfterSaleOrderNumber.setText(TextViewUtils.emptyIfNull(orderAnalysisSevenDaysBean.getBackAmount()));
        }

        lastSevenDaysList = orderAnalysisEntity.getOrderAnalysisLastSevenDays();
        // The non-empty check matters because setupChart calls Collections.min and max, which
        // throw NoSuchElementException on an empty list.
        if (lastSevenDaysList != null && lastSevenDaysList.size() > 0) {
            setupChart(lastSevenDaysList);
        }
    }

    @OnClick({
            R.id.back_iv,
            R.id.rl_other_order
    })
    public void onViewClicked(View view) {
        // The back icon finishes the screen through finishAnimation, and the other-order row opens
        // OrderManagerActivity.
        switch (view.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.rl_other_order:
                startActivity(new Intent(this, OrderManagerActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null if init never ran. Detaching it stops late network callbacks from
        // reaching this destroyed activity.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void invalidMarkView() {
        // Returns before any data has arrived, because the index lookups below need the loaded
        // lists.
        if (lastSevenDaysList == null) {
            return;
        }
        String timeString = null;
        try {
            timeString = DateUtil.formatMonthDayChinese(lastSevenDaysList.get(selectedIndex).getDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        markerViews.clear();
        // Entry 0 carries the sale and entry 1 the order count for selectedIndex, each formatted
        // to two decimals.
        MarkerViewEntity saleMarker = new MarkerViewEntity(timeString, 0, "销售额", NumberUtil.formatFloatTwoDecimals(saleValues.get(selectedIndex)));
        markerViews.add(saleMarker);
        MarkerViewEntity orderCountMarker = new MarkerViewEntity(timeString, 1, "订单量", NumberUtil.formatFloatTwoDecimals(orderNumValues.get(selectedIndex)));
        markerViews.add(orderCountMarker);
        NewMyMarkerView markerView = (NewMyMarkerView) combinedChart.getMarkerView();
        markerView.setEntries(markerViews);
    }
}
