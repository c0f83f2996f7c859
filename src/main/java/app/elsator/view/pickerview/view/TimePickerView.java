/*
 * Shows a bottom-sheet dialog with NumberPicker wheels for year, month and day, built from the
 * Options a builder fills, and keeps the selected date inside a start-end range. The current
 * selection lives in date. setDate and every wheel move clamp it and then call refreshWheels(),
 * which recomputes each wheel's bounds from that date, because the months offered depend on the
 * year and the days depend on the month. readWheels() turns the wheel values back into a Calendar,
 * and returnData() passes that Calendar to the select listener.
 */
package app.elsator.view.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import app.elsator.view.picker.listener.OnTimeLayoutListener;
import app.elsator.view.picker.listener.OnTimeSelectChangeListener;
import app.elsator.view.picker.listener.OnTimeSelectListener;
import app.seller.quanqiuwa.R;

/**
 * A bottom sheet with a wheel for each shown date field (year, month, day), limited to a range.
 * returnData() hands the chosen date to the select listener.
 */
public class TimePickerView extends Dialog {

    /**
     * The settings TimePickerBuilder collects.
     */
    public static class Options {
        public Context context;
        public OnTimeSelectListener timeSelectListener;
        public OnTimeSelectChangeListener timeSelectChangeListener;
        public OnTimeLayoutListener layoutListener;
        public int layoutRes = R.layout.pickerview_custom_time;
        /**
         * Only the first three flags are read, so hour, minute and second never get a wheel here.
         */
        public boolean[] type = {true, true, true, false, false, false};
        public String[] labels = {"年", "月", "日", "时", "分", "秒"};
        /**
         * Pixel amounts passed to setTranslationX for each field's cell; they are all zero by
         * default.
         */
        public int[] xOffsets = new int[6];
        public int textSize;
        public float lineSpacingMultiplier = 1.6f;
        public boolean centerLabel = true;
        public boolean cyclic;
        public int dividerColor = 0xFFD5D5D5;
        public int bgColor = Color.WHITE;
        public int gravity = Gravity.CENTER;
        public boolean outSideCancelable = true;
        public Calendar date;
        public Calendar startDate;
        public Calendar endDate;
    }

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;

    private final Options options;
    /**
     * Indexed by YEAR, MONTH and DAY. An entry stays null when its field is hidden, and fill and
     * readWheels check for that.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final Calendar start;
    private final Calendar end;
    private Calendar date;

    public TimePickerView(Options options) {
        super(options.context, R.style.FullScreenDialog);
        this.options = options;
        Context context = options.context;
        // Cloned so that the clamping here and in setDate never shares a Calendar with the
        // caller's options. When no range is given, a wide fixed default range is used.
        start = options.startDate != null ? (Calendar) options.startDate.clone() : dayOf(1900, 0, 1);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : dayOf(2100, 11, 31);
        // Reading a field makes a lenient Calendar settle (e.g. month 12 rolls into the next year).
        start.get(Calendar.YEAR);
        end.get(Calendar.YEAR);

        View root = LayoutInflater.from(context).inflate(options.layoutRes, null);
        LinearLayout box = root.findViewById(R.id.timepicker);
        box.setBackgroundColor(options.bgColor);
        box.setGravity(options.gravity);
        // The wheels are NumberPickers; they draw their own selection divider and row spacing,
        // so dividerColor and lineSpacingMultiplier only travel with the options.
        for (int field = YEAR; field <= DAY; field++) {
            if (!options.type[field]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            // Stops the picker's inner text field from taking focus, so tapping a value does not
            // open the keyboard.
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker.setTextSize exists from API 29 on, and the sp value is converted to
            // pixels first.
            if (options.textSize > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSize,
                        context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelChanged();
                }
            });
            LinearLayout cell = new LinearLayout(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTranslationX(options.xOffsets[field]);
            cell.addView(wheel);
            // In centered mode the label sits once beside the wheel; otherwise fill() appends it
            // to every value.
            if (options.centerLabel && options.labels[field] != null && options.labels[field].length() > 0) {
                TextView label = new TextView(context);
                label.setText(options.labels[field]);
                label.setTextColor(0xFF333333);
                cell.addView(label);
            }
            // Zero width with weight 1 gives each shown wheel an equal share of the row.
            box.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[field] = wheel;
        }
        setContentView(root);
        setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = getWindow();
        // Bottom gravity, no decor padding and full width turn the dialog into a sheet along the
        // bottom edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PopupAnimation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The wheels are filled before the layout listener runs, so the caller finds them
        // populated. The current time is used when no date is set.
        setDate(options.date != null ? options.date : Calendar.getInstance());
        if (options.layoutListener != null) {
            // When a layout listener is set, nothing is wired to the confirm button here, so the
            // caller must call returnData() and dismiss() itself.
            options.layoutListener.customLayout(root);
        } else {
            // Without a caller's wiring the confirm button hands the date back and closes.
            root.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
        }
    }

    /**
     * Moves the wheels to the given date (kept inside the range).
     */
    public void setDate(Calendar calendar) {
        // Cloned so that later wheel moves do not change the caller's Calendar.
        date = (Calendar) calendar.clone();
        if (date.before(start)) {
            date = (Calendar) start.clone();
        } else if (date.after(end)) {
            date = (Calendar) end.clone();
        }
        refreshWheels();
    }

    /**
     * Hands the date on the wheels to the select listener.
     */
    public void returnData() {
        if (options.timeSelectListener != null) {
            // Reads the wheels afresh rather than relying on date; the View argument is always
            // null.
            options.timeSelectListener.onTimeSelect(readWheels().getTime(), null);
        }
    }

    private void onWheelChanged() {
        // Bounds are rebuilt after every move. Moving from a 31-day month to a 30-day month
        // reaches readWheels with day 31, which caps the day at 30, and refreshWheels then shrinks
        // the day wheel to 1 to 30.
        date = readWheels();
        refreshWheels();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(date.getTime());
        }
    }

    /**
     * The selected date: shown fields from the wheels, hidden ones from the current date.
     */
    private Calendar readWheels() {
        // Cloned from date so that time-of-day fields carry over and hidden fields keep their
        // current values.
        Calendar result = (Calendar) date.clone();
        int year = wheels[YEAR] != null ? wheels[YEAR].getValue() : date.get(Calendar.YEAR);
        int month = wheels[MONTH] != null ? wheels[MONTH].getValue() - 1 : date.get(Calendar.MONTH);
        int day = wheels[DAY] != null ? wheels[DAY].getValue() : date.get(Calendar.DAY_OF_MONTH);
        // Day 1 is set before the new year and month so a lenient Calendar cannot roll into the
        // next month (day 31 in a 30-day month) before getActualMaximum is read.
        result.set(Calendar.DAY_OF_MONTH, 1);
        result.set(Calendar.YEAR, year);
        result.set(Calendar.MONTH, month);
        result.set(Calendar.DAY_OF_MONTH, Math.min(day, result.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // The wheels can still combine into a day outside the range, for example a newly chosen
        // first year with an earlier month, so the result is clamped to start or end.
        if (result.before(start)) {
            result = (Calendar) start.clone();
        } else if (result.after(end)) {
            result = (Calendar) end.clone();
        }
        return result;
    }

    /**
     * Sets each wheel's bounds for the current date and selects its value.
     */
    private void refreshWheels() {
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        // Months are cut only in the range's first and last year, and days only in its first and
        // last month. A start on day 15 of month 3 gives a day wheel from 15 to the month's end
        // while date is in that year and month.
        boolean firstYear = year == start.get(Calendar.YEAR);
        boolean lastYear = year == end.get(Calendar.YEAR);
        boolean firstMonth = firstYear && month == start.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && month == end.get(Calendar.MONTH) + 1;
        fill(YEAR, start.get(Calendar.YEAR), end.get(Calendar.YEAR), year);
        fill(MONTH, firstYear ? start.get(Calendar.MONTH) + 1 : 1,
                lastYear ? end.get(Calendar.MONTH) + 1 : 12, month);
        fill(DAY, firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? end.get(Calendar.DAY_OF_MONTH) : date.getActualMaximum(Calendar.DAY_OF_MONTH),
                date.get(Calendar.DAY_OF_MONTH));
    }

    private void fill(int field, int min, int max, int value) {
        NumberPicker wheel = wheels[field];
        if (wheel == null) {
            return;
        }
        // The old displayed values are dropped before the bounds change, so a label array sized
        // for the previous range is never applied to the new one.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        if (!options.centerLabel && options.labels[field] != null) {
            String[] shown = new String[max - min + 1];
            for (int i = min; i <= max; i++) {
                shown[i - min] = i + options.labels[field];
            }
            wheel.setDisplayedValues(shown);
        }
        wheel.setValue(Math.max(min, Math.min(max, value)));
        // Set after the bounds, because NumberPicker recomputes wrapping whenever its min or max
        // changes.
        wheel.setWrapSelectorWheel(options.cyclic);
    }

    private static Calendar dayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time-of-day fields, so a default range bound falls at the start of
        // its day; the month argument is zero-based.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }
}
