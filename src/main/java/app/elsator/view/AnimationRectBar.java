/*
 * Draws a horizontal pill-shaped track, with a coloured pill filled over it from the left edge.
 * The fill width is the inner width times progress times the animation fraction. startAnim drives
 * that fraction from 0 to 1 and redraws on each frame.
 */
package app.elsator.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar filled to a fraction (0 to 1) of its width; startAnim() grows the fill from the
 * left edge.
 */
public class AnimationRectBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    /**
     * Starts at 1, so a bar that is never animated is drawn at its full progress.
     */
    private float fraction = 1f;

    public AnimationRectBar(Context context) {
        this(context, null);
    }

    public AnimationRectBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationRectBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        barPaint.setColor(Color.parseColor("#5D6AFE"));
    }

    /**
     * The filled share of the bar, 0 to 1; values outside are clamped.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public void startAnim() {
        // Each call starts a new 800 ms animator from 0 to 1.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // When padding leaves no room, nothing is drawn.
        if (right <= left || bottom <= top) {
            return;
        }
        // A corner radius of half the height gives fully rounded ends.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // An inner width of 300, progress 0.4 and fraction 0.5 give a 60-pixel fill.
        float fill = (right - left) * progress * fraction;
        if (fill > 0) {
            rect.set(left, top, left + fill, bottom);
            canvas.drawRoundRect(rect, radius, radius, barPaint);
        }
    }
}
