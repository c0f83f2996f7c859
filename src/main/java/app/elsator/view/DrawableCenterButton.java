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
        canvas.save();
        canvas.translate(shift, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
