package app.elsator.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A sort button whose text and side icons are drawn together in the middle of the view (a plain
 * TextView puts the icons at its edges).
 */
public class DrawableCenterButton extends AppCompatTextView {

    public DrawableCenterButton(Context context) {
        this(context, null);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    /**
     * Marks the button as the chosen one; shown through the selected state of its colours and
     * backgrounds.
     */
    public void setChecked(boolean checked) {
        setSelected(checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        float content = getPaint().measureText(getText().toString());
        if (drawables[0] != null) {
            content += drawables[0].getBounds().width() + getCompoundDrawablePadding();
        }
        if (drawables[2] != null) {
            content += drawables[2].getBounds().width() + getCompoundDrawablePadding();
        }
        float room = getWidth() - getPaddingLeft() - getPaddingRight();
        float shift = Math.max(0f, (room - content) / 2f);
        if (drawables[2] == null || shift == 0f) {
            canvas.save();
            canvas.translate(shift, 0);
            super.onDraw(canvas);
            canvas.restore();
            return;
        }
        // TextView puts the right icon at the view's edge: draw the text moved to the middle,
        // then the icon moved to just after it, each clipped to its own part.
        float textEnd = getPaddingLeft() + shift + content - drawables[2].getBounds().width();
        canvas.save();
        canvas.clipRect(0, 0, textEnd, getHeight());
        canvas.translate(shift, 0);
        super.onDraw(canvas);
        canvas.restore();
        float iconAt = getWidth() - getPaddingRight() - drawables[2].getBounds().width();
        canvas.save();
        canvas.clipRect(textEnd, 0, getWidth(), getHeight());
        canvas.translate(textEnd - iconAt, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
