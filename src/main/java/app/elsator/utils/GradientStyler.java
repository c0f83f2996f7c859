/*
 * Lazily created singleton that styles a view's background by filling a fresh
 * GradientDrawableModel with a corner radius and the main_color resource, then handing the view to
 * it. The holder class defers creation to the first getInstance call and relies on class
 * initialization for thread safety.
 */
package app.elsator.utils;

import android.view.View;

import app.elsator.bean.GradientDrawableModel;
import app.seller.quanqiuwa.R;

/**
 * 渐变色样式单例类
 */

public class GradientStyler {
    private static class InstanceHolder {
        private static GradientStyler INSTANCE = new GradientStyler();
    }

    public static GradientStyler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private GradientStyler() {
    }

    /**
     * @param view        需要设置的view
     * @param cornerRadius 圆角半径
     */
    public void setStrokeBackground(View view, int cornerRadius) {
        // A new model per call, so settings never carry over from one view to the next.
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        gradientDrawableModel.setCornerRadius(cornerRadius);
        gradientDrawableModel.setStrokeHeight(1);
        gradientDrawableModel.setStrokeColor(R.color.main_color);
        gradientDrawableModel.setGradientDrawable(view);
    }

    public void setFillBackground(View view, int cornerRadius) {
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        gradientDrawableModel.setCornerRadius(cornerRadius);
        gradientDrawableModel.setFillColor(R.color.main_color);
        gradientDrawableModel.setGradientDrawable(view);
    }
}
