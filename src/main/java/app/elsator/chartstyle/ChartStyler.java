/*
 * Applies one fixed look to MPAndroidChart line charts and to hellocharts pie data, reached
 * through a single shared instance. styleLineChart configures the chart, attaches a
 * NewMyMarkerView built from the given Activity, and sets both axes with the caller's formatters.
 * styleLineData sets ring-style options on a PieChartData, reading one text color from the given
 * Context. Both methods only change the passed objects and keep no per-chart state.
 */
package app.elsator.chartstyle;

import com.github.mikephil.charting.formatter.ValueFormatter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import app.elsator.utils.ScreenUtils;
import app.elsator.view.NewMyMarkerView;
import app.seller.quanqiuwa.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import lecho.lib.hellocharts.model.PieChartData;

public class ChartStyler {

    /**
     * volatile makes an instance written by one thread visible to readers on other threads.
     */
    private static volatile ChartStyler instance;

    /**
     * The first call creates the styler inside a lock on the class; later calls see a non-null
     * field and return the stored object.
     */
    public static ChartStyler getInstance() {
        if (instance == null) {
            synchronized (ChartStyler.class) {
                instance = new ChartStyler();
            }
        }
        return instance;
    }

    /**
     * 设置LineChart的样式
     *
     * @param mLineChart 需要设置的LineChart
     * @param activity   设置MarkView用的
     */
    public void styleLineChart(LineChart mLineChart, Activity activity, ValueFormatter xAxisFormatter, ValueFormatter yAxisFormatter) {
        // no description text
        mLineChart.setDescription(null);
        // This text is shown in place of the chart while it has no data.
        mLineChart.setNoDataText("暂无数据");
        //右侧y轴
        mLineChart.getAxisRight().setEnabled(false);
        //右下方描述
        mLineChart.getLegend().setEnabled(false);
        //禁止拖拽放大缩小
        mLineChart.setScaleEnabled(false);
        // With scaling off, drag and tap are left to move the highlight, which is what shows the
        // marker view.
        mLineChart.setHighlightPerDragEnabled(true);
        mLineChart.setHighlightPerTapEnabled(true);
        // Only the bottom gets an extra offset of 5, leaving the other edges at the library
        // default.
        mLineChart.setExtraOffsets(0, 0, 0, 5);

        //设置MarkView
        NewMyMarkerView mv = new NewMyMarkerView(activity, R.layout.my_marker_view);
        mv.setChartView(mLineChart);  // For bounds control
        mLineChart.setMarker(mv);
        // The screen density is handed to the marker after it is set on the chart.
        mv.setDensity(ScreenUtils.getDensity(activity));
        //底部x轴所在位置
        XAxis xl = mLineChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setYOffset(10f);
        xl.setDrawGridLines(false);
        xl.setValueFormatter(xAxisFormatter);
        xl.setTextColor(Color.parseColor("#999999"));
        // Passing true forces exactly 7 labels spread evenly over the axis range, so they need not
        // sit on data points.
        xl.setLabelCount(7, true);

        YAxis leftAxis = mLineChart.getAxisLeft();
        // Fixing the minimum at 0 keeps the y axis starting at zero even when every value is
        // large, e.g. all between 80 and 100.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGridColor(Color.parseColor("#ececec"));
        leftAxis.setDrawZeroLine(true);
        leftAxis.setXOffset(5f);
        leftAxis.setValueFormatter(yAxisFormatter);
        leftAxis.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * 设置图表数据的样式
     *
     * @param lineData 图表数据
     */
    public void styleLineData(PieChartData lineData, Context context) {
        // Despite its name, this styles pie data as a ring: labels stay inside and a white center
        // circle is drawn.
        lineData.setHasLabelsOutside(false);
        lineData.setHasCenterCircle(true);
        lineData.setCenterCircleColor(Color.WHITE);
        // A scale of 0.71 makes the center circle 71% of the pie radius, leaving the outer 29% as
        // the visible ring.
        lineData.setCenterCircleScale(0.71f);
        lineData.setSlicesSpacing(0);
        lineData.setHasLabelsOnlyForSelected(false);
        lineData.setCenterText1Color(context.getResources().getColor(R.color.color_333333));
        lineData.setCenterText1FontSize(12);
    }
}
