// Stand-in for MPAndroidChart 3.1 (not served by any reachable registry): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {

    protected YAxis mYAxis;
    protected Paint mZeroLinePaint;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
        mZeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mZeroLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** Pixel y of each label value. */
    private float[] labelPositions() {
        float[] positions = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            positions[i * 2 + 1] = mYAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        prepareLabelPaint();
        float x;
        // The label position is ignored and labels always go outside the content, whereas
        // MPAndroidChart also places them inside the chart when the axis asks for that.
        if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            x = mViewPortHandler.contentLeft() - mYAxis.getXOffset();
        } else {
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
            x = mViewPortHandler.contentRight() + mYAxis.getXOffset();
        }
        // Labels are lowered by half the height of "A", whereas MPAndroidChart divides that height
        // by 2.5.
        float halfText = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2f;
        float[] positions = labelPositions();
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            float y = positions[i * 2 + 1];
            if (!mViewPortHandler.isInBoundsY(y)) {
                continue;
            }
            String label = mYAxis.getValueFormatter().getAxisLabel(mYAxis.mEntries[i], mYAxis);
            if (label != null) {
                c.drawText(label, x, y + halfText + mYAxis.getYOffset(), mAxisLabelPaint);
            }
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        if (mYAxis.isDrawGridLinesEnabled()) {
            prepareGridPaint();
            float[] positions = labelPositions();
            for (int i = 0; i < mYAxis.mEntryCount; i++) {
                float y = positions[i * 2 + 1];
                if (mViewPortHandler.isInBoundsY(y)) {
                    c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
                }
            }
        }
        if (mYAxis.isDrawZeroLineEnabled()) {
            float[] pts = {0f, 0f};
            mTrans.pointValuesToPixel(pts);
            if (mViewPortHandler.isInBoundsY(pts[1])) {
                mZeroLinePaint.setColor(mYAxis.getZeroLineColor());
                // The width is fixed at 1dp, whereas MPAndroidChart uses the axis's zero-line
                // width.
                mZeroLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
                c.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mZeroLinePaint);
            }
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) {
            return;
        }
        prepareAxisLinePaint();
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT
                ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    @Override
    public void renderLimitLines(Canvas c) {
        for (LimitLine line : mYAxis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float[] pts = {0f, line.getLimit()};
            mTrans.pointValuesToPixel(pts);
            mLimitLinePaint.setColor(line.getLineColor());
            mLimitLinePaint.setStrokeWidth(line.getLineWidth());
            c.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mLimitLinePaint);
            String label = line.getLabel();
            if (label != null && !label.isEmpty()) {
                mAxisLabelPaint.setTextSize(line.getTextSize());
                mAxisLabelPaint.setColor(line.getTextColor());
                // The label always goes right-aligned above the line, whereas MPAndroidChart
                // places it by the limit line's label position.
                mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                c.drawText(label, mViewPortHandler.contentRight() - line.getXOffset(),
                        pts[1] - line.getLineWidth() - line.getYOffset(), mAxisLabelPaint);
            }
        }
    }
}
