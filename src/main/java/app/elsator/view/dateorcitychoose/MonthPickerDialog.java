/*
 * Lets the user pick a year and month no later than the current one, and keeps both NumberPicker
 * wheels in step with the selectedYear and selectedMonth fields through refresh(). Every setter
 * and the year wheel's listener write a field and then call refresh(), which clamps the fields to
 * the allowed range and re-bounds the wheels. The getters read the wheels, not the fields. Confirm
 * formats the wheel values as year-month with a two-digit month, and the listener, when one is
 * set, decides whether the dialog closes.
 */
package app.elsator.view.dateorcitychoose;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import app.seller.quanqiuwa.R;

/**
 * A year and month picker. Months run from the start year and month up to the current month;
 * the buttons report to the listener, which closes the dialog.
 */
public class MonthPickerDialog extends Dialog {

    public interface MonthPickerListener {
        /**
         * @param date the chosen month as "yyyy-MM"
         */
        void onConfirm(String date, MonthPickerDialog dialog);

        void onCancel(MonthPickerDialog dialog);
    }

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final TextView titleView;
    private final TextView confirmView;
    /**
     * The current year and 1-based month, fixed at construction, give the newest month offered.
     */
    private final int endYear;
    private final int endMonth;
    private int startYear;
    /**
     * Defaults to 1 so the whole start year is offered until setStartMonth narrows it.
     */
    private int startMonth = 1;
    private int selectedYear;
    private int selectedMonth;
    private MonthPickerListener listener;

    /**
     * @param cancelOnTouchOutside whether a touch outside the sheet closes it
     * @param startYear            the first year offered
     * @param month                the month selected at first (1-12)
     */
    public MonthPickerDialog(Context context, int themeResId, boolean cancelOnTouchOutside, int startYear, int month) {
        super(context, themeResId);
        setContentView(R.layout.dialog_month_picker);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        yearWheel = findViewById(R.id.np_year);
        monthWheel = findViewById(R.id.np_month);
        titleView = findViewById(R.id.tv_title);
        confirmView = findViewById(R.id.tv_confirm);

        Calendar now = Calendar.getInstance();
        endYear = now.get(Calendar.YEAR);
        endMonth = now.get(Calendar.MONTH) + 1;
        this.startYear = startYear;
        // The selection starts on the current year, and the refresh() at the end of the
        // constructor clamps the given month into that year's range.
        selectedYear = endYear;
        selectedMonth = month;

        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedYear = newVal;
                // A new year can change the month bounds, because the start year and the current
                // year may be partial, so the month wheel is rebuilt.
                refresh();
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Only the field is kept here, since the month bounds depend on the year alone and
                // need no refresh.
                selectedMonth = newVal;
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(MonthPickerDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String month = getSelectedMonth();
                    // One-digit months are padded, so wheel month 3 gives "03".
                    listener.onConfirm(getSelectedYear() + "-" + (month.length() < 2 ? "0" + month : month),
                            MonthPickerDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        refresh();
    }

    public void setStartYear(int year) {
        startYear = year;
        refresh();
    }

    /**
     * The first month offered in the start year (1-12).
     */
    public void setStartMonth(int month) {
        startMonth = month;
        refresh();
    }

    public void setSelectedYear(int year) {
        selectedYear = year;
        refresh();
    }

    /**
     * @param month 1-12
     */
    public void setSelectedMonth(int month) {
        selectedMonth = month;
        refresh();
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * Colours the title and the confirm button.
     */
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
        confirmView.setTextColor(color);
    }

    public void setListener(MonthPickerListener listener) {
        this.listener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(yearWheel.getValue());
    }

    /**
     * The chosen month without a leading zero, "1" to "12".
     */
    public String getSelectedMonth() {
        return String.valueOf(monthWheel.getValue());
    }

    /**
     * Bounds both wheels to the offered range and moves them to the selection.
     */
    private void refresh() {
        // A start year after the current year collapses the range to the current year alone.
        int firstYear = Math.min(startYear, endYear);
        selectedYear = Math.max(firstYear, Math.min(endYear, selectedYear));
        yearWheel.setMinValue(firstYear);
        yearWheel.setMaxValue(endYear);
        yearWheel.setValue(selectedYear);

        // Only the start year is cut at startMonth, clamped to 1-12. A start year beyond the
        // current year never equals the clamped selectedYear, so in that case the range starts at
        // 1.
        int firstMonth = selectedYear == startYear ? Math.max(1, Math.min(12, startMonth)) : 1;
        int lastMonth = selectedYear == endYear ? endMonth : 12;
        // Keeps min no greater than max: start month 11 in the current year while the current
        // month is 5 gives first 11 and last 5, so the wheel offers only 5.
        firstMonth = Math.min(firstMonth, lastMonth);
        // Clamps the selection into the bounds, so a selected 8 in a year bounded 1 to 5 becomes
        // 5.
        selectedMonth = Math.max(firstMonth, Math.min(lastMonth, selectedMonth));
        monthWheel.setMinValue(firstMonth);
        monthWheel.setMaxValue(lastMonth);
        monthWheel.setValue(selectedMonth);
    }
}
