// Plain stand-in for umeng's analytics service (its served jar does not load on the JVM):
// the two calls BaseActivity makes. No analytics are collected or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
