/*
 * Shows toasts through a new ToastHelper created on each call; showToast passes 0 as the third
 * argument and showLongToast uses the helper's showLong.
 */
package app.elsator.utils;

import android.content.Context;

import app.elsator.view.ToastHelper;

/**
 * 描述: Toast样式和显示帮助类
 */
public class ToastUtils {
    public static void showLongToast(final Context context, final String toastString) {
        ToastHelper toastHelper = new ToastHelper();
        toastHelper.showLong(context, toastString);
    }

    public static void showToast(final Context context, final String toastString) {
        ToastHelper toastHelper = new ToastHelper();
        toastHelper.show(context, toastString, 0);
    }
}
