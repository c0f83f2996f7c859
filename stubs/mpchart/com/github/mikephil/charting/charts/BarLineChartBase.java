// Stand-in for MPAndroidChart 3.1 (not served by any reachable registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * A chart with an x axis and a left and right y axis. Draws grid, axes, data, highlight, labels,
 * legend, description and marker; a tap highlights the nearest entry, a drag moves the highlight
 * (or scrolls, when fewer x units are visible than the data spans). Zooming is not offered.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected YAxisRenderer mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
    protected YAxisRenderer mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);

    /**
     * The four zoom flags below are only stored and never read, so pinch, double-tap and axis
     * scaling stay off whatever they are set to; in the library they switch those gestures, and
     * all but pinch zoom are on by default.
     */
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDrawGridBackground = false;
    /** Smallest room around the content, in dp. */
    protected float mMinOffset = 15f;

    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    /** Left end (x value) of the visible window; NaN until the first draw after new data. */
    private float mViewXMin = Float.NaN;
    private float mVisibleXRange = 1f;

    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter mDefaultValueFormatter = new ValueFormatter() {
    };

    private float mTouchStartX;
    private float mTouchStartY;
    private float mLastTouchX;
    private boolean mTouchMoved;
    private boolean mDragScrolls;

    public BarLineChartBase(Context context) {
        super(context);
        setupBase();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupBase();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupBase();
    }

    private void setupBase() {
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    /** The renderer used for the x axis from the next draw on. */
    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        mXAxisRenderer = xAxisRenderer;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** At most this many x units are shown at once; the rest is reached by dragging sideways. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    @Override
    public void setData(T data) {
        mViewXMin = Float.NaN;
        super.setData(data);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.notifyDataChanged();
        calcMinMax();
        invalidate();
    }

    protected void calcMinMax() {
        if (hasNoData()) {
            return;
        }
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    /** Draws the chart's data sets (clipped to the content). */
    protected abstract void drawData(Canvas c);

    /** Bar width in x units of bar data sets. */
    float barWidth() {
        // Fixed at 0.85 x units for every bar data set; the library reads the width from the bar
        // data, where 0.85 is only the default that setBarWidth can change.
        return 0.85f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasNoData()) {
            drawNoData(canvas);
            return;
        }
        XAxisRenderer xAxisRenderer = mXAxisRenderer;
        prepareViewPort(xAxisRenderer);

        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        xAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        xAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);

        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        if (valuesToHighlight()) {
            drawHighlighted(canvas, mIndicesToHighlight);
        }
        canvas.restoreToCount(save);

        drawCircles(canvas);
        xAxisRenderer.renderLimitLines(canvas);
        mAxisRendererLeft.renderLimitLines(canvas);
        mAxisRendererRight.renderLimitLines(canvas);
        xAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        drawValues(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** Axis ranges, visible x window, label positions, content rectangle and value-to-pixel mapping. */
    private void prepareViewPort(XAxisRenderer xAxisRenderer) {
        calcMinMax();
        float xMin = mXAxis.mAxisMinimum;
        float xRange = mXAxis.mAxisRange;
        mVisibleXRange = Math.min(xRange, mVisibleXRangeMaximum);
        if (Float.isNaN(mViewXMin)) {
            mViewXMin = xMin;
        }
        mViewXMin = Math.max(xMin, Math.min(mViewXMin, xMin + xRange - mVisibleXRange));
        xAxisRenderer.computeAxis(mViewXMin, mViewXMin + mVisibleXRange, false);
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, false);
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, false);
        calculateOffsets();
        mLeftAxisTransformer.prepareMatrixValuePx(mViewXMin, mVisibleXRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mViewXMin, mVisibleXRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    /** Room for the axis labels, legend and extra offsets around the content. */
    private void calculateOffsets() {
        float left = mExtraLeftOffset;
        float top = mExtraTopOffset;
        float right = mExtraRightOffset;
        float bottom = mExtraBottomOffset;
        left += requiredWidth(mAxisLeft, mAxisRendererLeft.getPaintAxisLabels());
        right += requiredWidth(mAxisRight, mAxisRendererRight.getPaintAxisLabels());
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float height = lineHeight(mXAxis.getTextSize()) + mXAxis.getYOffset();
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += height;
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                top += height;
            }
        }
        if (mLegend.isEnabled()) {
            bottom += legendHeight();
        }
        float min = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(Math.max(min, left), Math.max(min, top),
                Math.max(min, right), Math.max(min, bottom));
    }

    private float requiredWidth(YAxis axis, Paint paint) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        paint.setTextSize(axis.getTextSize());
        float widest = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            String label = axis.getValueFormatter().getAxisLabel(axis.mEntries[i], axis);
            if (label != null) {
                widest = Math.max(widest, paint.measureText(label));
            }
        }
        return widest + axis.getXOffset() * 2f;
    }

    private float lineHeight(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float legendHeight() {
        return Math.max(mLegend.getFormSize(), lineHeight(mLegend.getTextSize())) + mLegend.getYOffset() * 2f;
    }

    /** Pixel positions (x, y pairs) of a data set's entries. */
    private float[] pixels(IDataSet<? extends Entry> set) {
        int count = set.getEntryCount();
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY();
        }
        getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    /** The line of a data set in its mode, with its fill under it. */
    void drawLineDataSet(Canvas c, ILineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0 || !set.isVisible()) {
            return;
        }
        float[] p = pixels(set);
        Path path = new Path();
        path.moveTo(p[0], p[1]);
        float k = set.getCubicIntensity();
        for (int i = 1; i < count; i++) {
            float x0 = p[i * 2 - 2];
            float y0 = p[i * 2 - 1];
            float x1 = p[i * 2];
            float y1 = p[i * 2 + 1];
            switch (set.getMode()) {
                case STEPPED:
                    path.lineTo(x1, y0);
                    path.lineTo(x1, y1);
                    break;
                case HORIZONTAL_BEZIER: {
                    float midX = (x0 + x1) / 2f;
                    path.cubicTo(midX, y0, midX, y1, x1, y1);
                    break;
                }
                case CUBIC_BEZIER: {
                    int before = Math.max(0, i - 2);
                    int after = Math.min(count - 1, i + 1);
                    path.cubicTo(x0 + (x1 - p[before * 2]) * k, y0 + (y1 - p[before * 2 + 1]) * k,
                            x1 - (p[after * 2] - x0) * k, y1 - (p[after * 2 + 1] - y0) * k, x1, y1);
                    break;
                }
                default:
                    path.lineTo(x1, y1);
                    break;
            }
        }
        if (set.isDrawFilledEnabled() && count > 1) {
            YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
            float fillValue = set.getYMin() >= 0 ? axis.mAxisMinimum : set.getYMax() <= 0 ? axis.mAxisMaximum : 0f;
            float[] base = {0f, fillValue};
            getTransformer(set.getAxisDependency()).pointValuesToPixel(base);
            Path fill = new Path(path);
            fill.lineTo(p[count * 2 - 2], base[1]);
            fill.lineTo(p[0], base[1]);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = c.save();
                c.clipPath(fill);
                RectF content = mViewPortHandler.getContentRect();
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(c);
                c.restoreToCount(save);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                c.drawPath(fill, mRenderPaint);
                mRenderPaint.setAlpha(255);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setColor(set.getColor());
        c.drawPath(path, mRenderPaint);
    }

    /** One bar per entry, from 0 to its value, width in x units. */
    void drawBarDataSet(Canvas c, IBarDataSet set, float barWidth) {
        if (!set.isVisible()) {
            return;
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            mRenderPaint.setColor(set.getColor(i));
            c.drawRect(barRect(set, set.getEntryForIndex(i), barWidth), mRenderPaint);
        }
    }

    private RectF barRect(IDataSet<? extends Entry> set, Entry e, float barWidth) {
        float[] pts = {e.getX() - barWidth / 2f, e.getY(), e.getX() + barWidth / 2f, 0f};
        getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return new RectF(pts[0], Math.min(pts[1], pts[3]), pts[2], Math.max(pts[1], pts[3]));
    }

    /** Highlight lines (lines) or shade (bars) at each highlighted entry; remembers where for the marker. */
    protected void drawHighlighted(Canvas c, Highlight[] indices) {
        for (Highlight high : indices) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isVisible()) {
                continue;
            }
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) {
                continue;
            }
            MPPointD pix = getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
            float x = (float) pix.x;
            float y = (float) pix.y;
            high.setDraw(x, y);
            if (set instanceof ILineDataSet) {
                ILineDataSet line = (ILineDataSet) set;
                mHighlightPaint.setColor(line.getHighLightColor());
                mHighlightPaint.setStrokeWidth(line.getHighlightLineWidth());
                if (line.isVerticalHighlightIndicatorEnabled()) {
                    c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
                }
                if (line.isHorizontalHighlightIndicatorEnabled()) {
                    c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
                }
            } else if (set instanceof IBarDataSet) {
                IBarDataSet bars = (IBarDataSet) set;
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(bars.getHighLightColor());
                mRenderPaint.setAlpha(bars.getHighLightAlpha());
                c.drawRect(barRect(set, e, barWidth()), mRenderPaint);
                mRenderPaint.setAlpha(255);
            }
        }
    }

    /** The circles (and holes) of line data sets that draw them. */
    private void drawCircles(Canvas c) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!(set instanceof ILineDataSet) || !set.isVisible()) {
                continue;
            }
            ILineDataSet line = (ILineDataSet) set;
            if (!line.isDrawCirclesEnabled()) {
                continue;
            }
            float[] p = pixels(set);
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = p[i * 2];
                float y = p[i * 2 + 1];
                if (!mViewPortHandler.isInBoundsX(x) || !mViewPortHandler.isInBoundsY(y)) {
                    continue;
                }
                mRenderPaint.setColor(line.getCircleColor(i));
                c.drawCircle(x, y, line.getCircleRadius(), mRenderPaint);
                if (line.isDrawCircleHoleEnabled()) {
                    // Holes are always white here; the library paints them in the data set's
                    // circle hole colour, which is white only by default.
                    mRenderPaint.setColor(Color.WHITE);
                    c.drawCircle(x, y, line.getCircleHoleRadius(), mRenderPaint);
                }
            }
        }
    }

    /** Value texts above the points of data sets that draw values. */
    private void drawValues(Canvas c) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled() || !set.isVisible()) {
                continue;
            }
            ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : mDefaultValueFormatter;
            mValuePaint.setTextSize(set.getValueTextSize());
            // Always black here; the library uses the data set's value text colour, which is black
            // only until it is set.
            mValuePaint.setColor(Color.BLACK);
            float[] p = pixels(set);
            // A fixed 5 dp lift for line and bar sets alike; the library's line renderer lifts
            // values by 1.75 times the circle radius, halved when circles are off.
            float lift = Utils.convertDpToPixel(5f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = p[i * 2];
                float y = p[i * 2 + 1];
                if (mViewPortHandler.isInBoundsX(x) && mViewPortHandler.isInBoundsY(y)) {
                    c.drawText(formatter.getFormattedValue(set.getEntryForIndex(i).getY()), x, y - lift, mValuePaint);
                }
            }
        }
    }

    /** A colour square and the label of each data set, in a row under the chart. */
    private void drawLegend(Canvas c) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float formSize = mLegend.getFormSize();
        mLegendPaint.setTextSize(mLegend.getTextSize());
        float height = legendHeight();
        float centerY = getHeight() - height / 2f;
        float x = mViewPortHandler.contentLeft();
        Paint.FontMetrics fm = mLegendPaint.getFontMetrics();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            // Each data set gets one form in its first colour; the library gives a data set with
            // several colours one legend form per colour, with the label after the last.
            mLegendPaint.setColor(set.getColor());
            c.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, mLegendPaint);
            x += formSize + Utils.convertDpToPixel(4f);
            String label = set.getLabel();
            if (label != null && !label.isEmpty()) {
                mLegendPaint.setColor(mLegend.getTextColor());
                c.drawText(label, x, centerY - (fm.ascent + fm.descent) / 2f, mLegendPaint);
                x += mLegendPaint.measureText(label);
            }
            x += Utils.convertDpToPixel(8f);
        }
    }

    /** The entry nearest a touch: nearest in x, then in y, over the visible data sets. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (hasNoData()) {
            return null;
        }
        // No distance limit applies, so a touch far from every point still picks the nearest
        // entry; the library drops entries farther than its maximum highlight distance, 500 dp by
        // default.
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isVisible()) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            Entry e = set.getEntryForXValue((float) trans.getValuesByTouchPoint(x, y).x, Float.NaN);
            if (e == null) {
                continue;
            }
            MPPointD pix = trans.getPixelForValues(e.getX(), e.getY());
            float dx = (float) Math.abs(pix.x - x);
            float dy = (float) Math.abs(pix.y - y);
            if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                best = new Highlight(e.getX(), e.getY(), i);
                bestDx = dx;
                bestDy = dy;
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (hasNoData() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                mLastTouchX = event.getX();
                mTouchMoved = false;
                mDragScrolls = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - mTouchStartX;
                float dy = event.getY() - mTouchStartY;
                if (!mTouchMoved && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mTouchMoved = true;
                    boolean sideways = Math.abs(dx) > Math.abs(dy);
                    mDragScrolls = sideways && mXAxis.mAxisRange > mVisibleXRangeMaximum;
                    ViewParent parent = getParent();
                    if (parent != null && sideways && (mDragScrolls || mHighlightPerDragEnabled)) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mTouchMoved) {
                    if (mDragScrolls) {
                        float width = mViewPortHandler.contentWidth();
                        if (width > 0) {
                            // The window moves with the finger and stops the moment it lifts, with
                            // no fling; the library keeps a drag going after release, as its drag
                            // deceleration is on by default.
                            mViewXMin -= (event.getX() - mLastTouchX) * mVisibleXRange / width;
                            prepareViewPort(mXAxisRenderer);
                            invalidate();
                        }
                    } else if (mHighlightPerDragEnabled) {
                        Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                        if (h != null && !h.equalTo(mLastHighlighted)) {
                            highlightValue(h, true);
                        }
                    }
                }
                mLastTouchX = event.getX();
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!mTouchMoved && mHighLightPerTapEnabled) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h == null || h.equalTo(mLastHighlighted)) {
                        highlightValue(null, true);
                    } else {
                        highlightValue(h, true);
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
