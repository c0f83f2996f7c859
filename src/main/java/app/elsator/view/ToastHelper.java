/*
 * Wraps Toast.makeText so a caller can show text for a chosen duration, and showLong fixes the
 * duration to long.
 */
package app.elsator.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short or a long toast.
 */
public class ToastHelper {

    public void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public void showLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }
}
