/*
 * An EditText that shows a clear icon in its end drawable slot only while it has focus and holds
 * text. The focus listener and a text watcher both call updateClearIcon, which swaps only that
 * slot. onTouchEvent treats a lift inside the icon's width at the right edge as a clear, and lets
 * every other touch fall through to normal editing.
 */
package app.elsator.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An edit field with a clear icon at its end, shown while the field has focus and text. Tapping
 * the icon empties the field. The icon is the layout's end drawable, or the system clear icon.
 */
public class ClearEditText extends AppCompatEditText {
    /**
     * Kept apart from the compound drawables, which hold it only while it is visible.
     */
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing the standard edit-text style attribute keeps the normal EditText look.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Relative drawables come in the order start, top, end, bottom, so index 2 is the end one.
        clearIcon = getCompoundDrawablesRelative()[2];
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (clearIcon != null) {
            // setCompoundDrawablesRelative draws with the drawable's own bounds, so they are set
            // here. A 40 px text size gives a 48 px icon.
            int size = (int) (getTextSize() * 1.2f);
            clearIcon.setBounds(0, 0, size, size);
        }
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // Sets the starting state; with no focus yet, the icon is hidden.
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Keeps the other three drawables and swaps only the end slot.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // The touch counts as a clear only if it lifts inside the icon's width measured in from
        // the right padding.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            // Emptying the text fires afterTextChanged, which hides the icon.
            setText("");
            // The event is consumed so the edit field does not also move the cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
