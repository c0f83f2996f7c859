// Stand-in for MPAndroidChart 3.1 (not served by any reachable registry): only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

/** What axes, legend and description share: on/off, text colour and size, offsets (set in dp). */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mXOffset = Utils.convertDpToPixel(5f);
    protected float mYOffset = Utils.convertDpToPixel(5f);
    protected float mTextSize = Utils.convertDpToPixel(10f);
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setXOffset(float xOffset) {
        mXOffset = Utils.convertDpToPixel(xOffset);
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = Utils.convertDpToPixel(yOffset);
    }

    public float getYOffset() {
        return mYOffset;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
