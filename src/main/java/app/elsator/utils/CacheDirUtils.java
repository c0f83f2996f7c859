package app.elsator.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its cache.
 */
public class CacheDirUtils {

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }
}
