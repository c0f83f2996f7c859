// Stand-in for MPAndroidChart 3.1 (not served by any reachable registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Bars and lines in one chart, drawn in the set order. */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    private DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            mDrawOrder = order;
        }
    }

    public CombinedData getCombinedData() {
        return mData;
    }

    @Override
    float barWidth() {
        BarData bars = mData == null ? null : mData.getBarData();
        return bars == null ? super.barWidth() : bars.getBarWidth();
    }

    /** With bars, the x range leaves half a bar of room at both ends. */
    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        if (!hasNoData() && mData.getBarData() != null) {
            float half = barWidth() / 2f;
            mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        }
    }

    @Override
    protected void drawData(Canvas c) {
        // Only bar and line data are drawn in this stub, while the library's CombinedChart also
        // draws bubble, candle and scatter data in the set order.
        for (DrawOrder order : mDrawOrder) {
            if (order == DrawOrder.BAR && mData.getBarData() != null) {
                for (IBarDataSet set : mData.getBarData().getDataSets()) {
                    drawBarDataSet(c, set, barWidth());
                }
            } else if (order == DrawOrder.LINE && mData.getLineData() != null) {
                LineData lines = mData.getLineData();
                for (ILineDataSet set : lines.getDataSets()) {
                    drawLineDataSet(c, set);
                }
            }
        }
    }
}
