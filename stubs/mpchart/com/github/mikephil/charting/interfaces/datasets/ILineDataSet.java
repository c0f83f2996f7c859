// Stand-in for MPAndroidChart 3.1 (not served by any reachable registry): only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Extends IDataSet directly, whereas in MPAndroidChart it extends ILineRadarDataSet, which
 * declares more members.
 */
public interface ILineDataSet extends IDataSet<Entry> {

    LineDataSet.Mode getMode();

    float getLineWidth();

    float getCubicIntensity();

    boolean isDrawCirclesEnabled();

    int getCircleColor(int index);

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    float getCircleHoleRadius();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillColor();

    int getFillAlpha();

    int getHighLightColor();

    float getHighlightLineWidth();

    boolean isHorizontalHighlightIndicatorEnabled();

    boolean isVerticalHighlightIndicatorEnabled();
}
