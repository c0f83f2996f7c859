/*
 * Builds a GradientDrawable from stored corner, fill and stroke settings and sets it as a view's
 * background. The setters only record values; nothing is drawn until setGradientDrawable is called
 * with a view whose context resolves the color resource ids. -1 marks an unset color, and a raw
 * color value takes priority over a resource id.
 */
package app.elsator.bean;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 动态设置shape类封装
 * <p/>
 * 直接使用set方法动态改变Drawable
 */
public class GradientDrawableModel {
    private int cornerRadius = 0; //所有角的半径大小
    private int fillColor = -1;//填充色资源id
    private int strokeHeight = 0;//线宽
    private int strokeColor = -1;//线色资源id
    private int strokeRawColor = -1;//线色,常用于定义色值
    private int fillRawColor = -1;//填充色值

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getFillRawColor() {
        return fillRawColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeHeight() {
        return strokeHeight;
    }

    public int getStrokeRawColor() {
        return strokeRawColor;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setFillRawColor(int fillRawColor) {
        this.fillRawColor = fillRawColor;
    }

    /**
     * The resolved colors are written back into strokeRawColor and fillRawColor, so later calls
     * reuse them. A later setFillColor or setStrokeColor therefore has no effect unless the raw
     * field is first reset to -1. For example, with fillColor set and fillRawColor -1 the fill
     * comes from the resource; with both -1 the fill is white.
     */
    public void setGradientDrawable(View tempView) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        if (cornerRadius > 0) {
            gradientDrawable.setCornerRadius(cornerRadius);
        }
        if (strokeRawColor == -1 && strokeColor != -1) {//从资源读取线色
            strokeRawColor = tempView.getContext().getResources().getColor(strokeColor);
        }
        if (fillRawColor == -1) {//从资源读取填充色，未设置时用白色
            if (fillColor != -1) {
                fillRawColor = tempView.getContext().getResources().getColor(fillColor);
            } else {
                fillRawColor = tempView.getContext().getResources().getColor(android.R.color.white);
            }
        }

        // A stroke is drawn only when there is both a positive width and a stroke color. Width 2
        // with no stroke color gives the fill alone.
        if (strokeHeight > 0 && strokeRawColor != -1) {
            gradientDrawable.setColor(fillRawColor);
            gradientDrawable.setStroke(strokeHeight, strokeRawColor);
        } else {
            gradientDrawable.setColor(fillRawColor);
        }
        tempView.setBackgroundDrawable(gradientDrawable);

    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeHeight(int strokeHeight) {
        this.strokeHeight = strokeHeight;
    }

    public void setStrokeRawColor(int strokeRawColor) {
        this.strokeRawColor = strokeRawColor;
    }
}
