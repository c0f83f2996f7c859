// Stand-in for MPAndroidChart 3.1 (not served by any reachable registry): only the members this app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns axis and point values into label text; subclasses override what they need. */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
