package app.elsator.view.picker.listener;

import java.util.Date;

/**
 * Told each time a wheel of a time picker moves to another value.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
