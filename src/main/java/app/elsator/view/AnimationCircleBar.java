/*
 * Draws a ring that shows value out of total. The track is a full circle and the arc starts at the
 * top, with the text centred in the ring. The ring's size, stroke and text size all scale with the
 * smaller inner side of the view. startAnim runs an animator whose fraction multiplies the arc's
 * sweep on every frame. The text is shown as a number with up to two decimals followed by "%".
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

import java.text.DecimalFormat;

/**
 * A ring that shows a value out of a total: a grey track, an arc for the value that grows from
 * nothing when startAnim() runs, and the text (a percentage) with "%" in the middle.
 */
public class AnimationCircleBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Defaults to 100, so value reads as a percentage until setTotal changes it.
     */
    private float total = 100f;
    private float value;
    /**
     * Starts at 1, so the arc is drawn in full even if startAnim is never called.
     */
    private float fraction = 1f;
    private String text = "0";

    public AnimationCircleBar(Context context) {
        this(context, null);
    }

    public AnimationCircleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationCircleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#5D6AFE"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The value that fills the whole ring.
     */
    public void setTotal(float total) {
        this.total = total;
        invalidate();
    }

    /**
     * The value shown as the arc, out of the total.
     */
    public void setSweepAngle(float value) {
        // Despite the method's name, this is a value and not an angle: the sweep is 360 * value /
        // total.
        this.value = value;
        invalidate();
    }

    /**
     * The percentage shown in the middle, without "%".
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * Draws the arc growing from the top to its value.
     */
    public void startAnim() {
        // Each call starts a new 0-to-1 animator lasting 800 ms, and every frame stores the
        // fraction and redraws.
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
        // The ring fits the smaller of the inner width and height, and is centred along the longer
        // one.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // For size 200, the stroke is 20 and the radius is 90, so the outer edge of the stroke
        // lies exactly on the 100 half-size.
        float stroke = size / 10f;
        trackPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = (size - stroke) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Clamped to between 0 and 1. A total of 0 or less gives 0, so no arc is drawn. A value of
        // 30 out of 120 gives 0.25, which is 90 degrees at full fraction.
        float share = total > 0 ? Math.max(0f, Math.min(1f, value / total)) : 0f;
        if (share > 0) {
            // -90 degrees is the top of the ring, and a positive sweep runs clockwise.
            canvas.drawArc(oval, -90, 360 * share * fraction, false, arcPaint);
        }
        textPaint.setTextSize(size / 5f);
        // The ascent is negative, so this moves the baseline down by half the text height and
        // centres the glyphs vertically on cy.
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(displayText(), cx, baseline, textPaint);
    }

    private String displayText() {
        if (text == null) {
            return "0%";
        }
        try {
            // "12.50" shows as "12.5%" and "33.333" as "33.33%". Text that is not a number, such
            // as "n/a", shows as "n/a%".
            return new DecimalFormat("0.##").format(Double.parseDouble(text.trim())) + "%";
        } catch (NumberFormatException e) {
            return text + "%";
        }
    }
}
