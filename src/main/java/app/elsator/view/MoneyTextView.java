/*
 * Shows an amount string as the currency sign shrunk beside the digits, with a colour chosen from
 * the activity status on each call.
 */
package app.elsator.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.elsator.bean.ActivityBean;

/**
 * An amount shown as a small "¥" and the number; grey for an ended activity (status 2), red
 * otherwise.
 */
public class MoneyTextView extends AppCompatTextView {

    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMoney(String money, int status) {
        // A null amount is shown as "¥0"; an empty string leaves only the sign.
        SpannableString text = new SpannableString("¥" + (money == null ? "0" : money));
        // The span covers index 0 to 1, so only the sign is drawn at 70% size; in "¥12.5", "12.5"
        // stays at full size.
        text.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setTextColor(Color.parseColor(status == ActivityBean.STATUS_FINISHED ? "#999999" : "#EF4E33"));
        setText(text);
    }
}
