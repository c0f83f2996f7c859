/*
 * Thin static wrappers over one private SharedPreferences file named "cfg", reopened by name on
 * every call, so all keys written through these methods share that single file whichever Context
 * is passed.
 */
package app.elsator.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述:SharedPreferences工具
 */
public class PrefsUtils {

    public static boolean getBoolean(Context c, String key, boolean defValue) {
        SharedPreferences settings = c.getSharedPreferences("cfg", Context.MODE_PRIVATE);
        return settings.getBoolean(key, defValue);
    }

    public static void putBoolean(Context c, String key, boolean value) {
        SharedPreferences settings = c.getSharedPreferences("cfg", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread before returning, so a later read sees
        // the value; called from the main thread it blocks that thread on disk I/O.
        editor.commit();
    }

    public static String getString(Context c, String key) {
        SharedPreferences settings = c.getSharedPreferences("cfg", Context.MODE_PRIVATE);
        // A missing key yields "", so an absent value and a stored empty string look the same to
        // callers.
        return settings.getString(key, "");
    }

    public static String getStringWithDefault(Context c, String key, String defValue) {
        SharedPreferences settings = c.getSharedPreferences("cfg", Context.MODE_PRIVATE);
        return settings.getString(key, defValue);
    }

    public static void putString(Context c, String key, String value) {
        SharedPreferences settings = c.getSharedPreferences("cfg", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static int getInt(Context c, String key) {
        SharedPreferences settings = c.getSharedPreferences("cfg", Context.MODE_PRIVATE);
        // A missing key yields -1, so a stored -1 cannot be told apart from no value.
        return settings.getInt(key, -1);
    }

    public static int getIntWithDefault(Context c, String key, int defValue) {
        SharedPreferences settings = c.getSharedPreferences("cfg", Context.MODE_PRIVATE);
        return settings.getInt(key, defValue);
    }

    public static void putInt(Context c, String key, int value) {
        SharedPreferences settings = c.getSharedPreferences("cfg", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

}
