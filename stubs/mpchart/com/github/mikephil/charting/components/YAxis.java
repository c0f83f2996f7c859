// Stand-in for MPAndroidChart 3.1 (not served by any reachable registry): only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    private boolean mDrawZeroLine = false;
    private int mZeroLineColor = Color.GRAY;
    /** Room above and below the data, in percent of the data's range. */
    private final float mSpacePercentTop = 10f;
    /**
     * Both spaces are fixed at 10 percent in this stub, whereas in MPAndroidChart setSpaceTop and
     * setSpaceBottom can change them.
     */
    private final float mSpacePercentBottom = 10f;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
        mDrawZeroLine = drawZeroLine;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public int getZeroLineColor() {
        return mZeroLineColor;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max - min == 0f) {
            max += 1f;
            min -= 1f;
        }
        float range = Math.abs(max - min);
        mAxisMinimum = mCustomAxisMin ? min : min - range / 100f * mSpacePercentBottom;
        mAxisMaximum = mCustomAxisMax ? max : max + range / 100f * mSpacePercentTop;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }
}
