// Stand-in for MPAndroidChart 3.1 (not served by any reachable registry): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Works out an axis' label positions and draws its line, grid, labels and limit lines. */
public abstract class AxisRenderer {

    protected ViewPortHandler mViewPortHandler;
    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mGridPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;
    protected Paint mLimitLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        mViewPortHandler = viewPortHandler;
        mTrans = trans;
        mAxis = axis;
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintAxisLabels() {
        return mAxisLabelPaint;
    }

    /** Lays out the labels for the visible range min..max. */
    public void computeAxis(float min, float max, boolean inverted) {
        // Ignores inverted and uses min..max as given, whereas MPAndroidChart first replaces them
        // with the visible range from the transformer when the view is zoomed in.
        computeAxisValues(min, max);
    }

    /**
     * Forced label count: that many labels evenly from min to max. Otherwise a round step
     * (1, 2 or 5 times a power of ten, at least the granularity) giving about the label count.
     */
    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs((double) max - min);
        if (labelCount <= 0 || range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mAxis.mEntries = new float[0];
            mAxis.mEntryCount = 0;
            return;
        }
        double step;
        float[] entries;
        if (mAxis.isForceLabelsEnabled()) {
            step = range / (labelCount - 1);
            entries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                entries[i] = (float) (min + step * i);
            }
        } else {
            step = roundStep(range / labelCount);
            if (mAxis.isGranularityEnabled() && step < mAxis.getGranularity()) {
                step = mAxis.getGranularity();
            }
            double first = Math.ceil(min / step - 1e-9) * step;
            double last = Math.floor(max / step + 1e-9) * step;
            int count = Math.max(0, (int) Math.floor((last - first) / step + 1e-6) + 1);
            entries = new float[count];
            for (int i = 0; i < count; i++) {
                float value = (float) (first + step * i);
                entries[i] = value == 0f ? 0f : value;
            }
        }
        mAxis.mEntries = entries;
        mAxis.mEntryCount = entries.length;
        mAxis.mDecimals = step < 1 ? (int) Math.ceil(-Math.log10(step)) : 0;
    }

    /**
     * Only 1, 2 or 5 times a power of ten comes out here, whereas MPAndroidChart keeps a leading
     * digit up to 5 and lifts only larger ones to 10. For example, range 30 with 10 labels gives a
     * raw step of 3, which becomes 5 here but stays 3 there.
     */
    private static double roundStep(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / magnitude;
        double nice = fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10;
        return nice * magnitude;
    }

    protected void prepareGridPaint() {
        mGridPaint.setColor(mAxis.getGridColor());
        mGridPaint.setStrokeWidth(mAxis.getGridLineWidth());
        mGridPaint.setPathEffect(mAxis.getGridDashPathEffect());
    }

    protected void prepareAxisLinePaint() {
        mAxisLinePaint.setColor(mAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mAxis.getAxisLineWidth());
    }

    protected void prepareLabelPaint() {
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        mAxisLabelPaint.setColor(mAxis.getTextColor());
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    public abstract void renderLimitLines(Canvas c);
}
