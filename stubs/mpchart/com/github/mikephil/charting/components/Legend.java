// Stand-in for MPAndroidChart 3.1 (not served by any reachable registry): only the members this app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

/** A row of colour squares with the data sets' labels under the chart. */
public class Legend extends ComponentBase {

    private float mFormSize = Utils.convertDpToPixel(8f);

    public Legend() {
        mYOffset = Utils.convertDpToPixel(3f);
    }

    /** Size of the colour square in dp. */
    public void setFormSize(float size) {
        mFormSize = Utils.convertDpToPixel(size);
    }

    public float getFormSize() {
        return mFormSize;
    }
}
