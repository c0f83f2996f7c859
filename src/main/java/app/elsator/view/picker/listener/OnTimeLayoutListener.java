package app.elsator.view.picker.listener;

import android.view.View;

/**
 * Called once with the root of the picker's own layout, so the caller can wire its buttons.
 */
public interface OnTimeLayoutListener {
    void customLayout(View v);
}
