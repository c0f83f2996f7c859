/*
 * Thin wrappers over android.util.Log; the variants without a tag argument log under the fixed tag
 * "Debug", including logError.
 */
package app.elsator.utils;

import android.util.Log;

public class LogUtil {

    public static void logVerbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logDebug(String msg) {
        Log.d("Debug", msg);
    }

    public static void logDebugTag(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logError(String msg) {
        Log.e("Debug", msg);
    }

    public static void logErrorTag(String tag, String msg) {
        Log.e(tag, msg);
    }
}
