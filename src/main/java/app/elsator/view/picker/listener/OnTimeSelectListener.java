package app.elsator.view.picker.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the date a time picker hands back when its selection is confirmed.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
