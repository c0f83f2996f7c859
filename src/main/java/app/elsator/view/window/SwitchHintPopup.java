package app.elsator.view.window;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The notice shown over the settings screen after a data switch is flipped: which switch, whether
 * it is now on or off ("0" is off), and a button that closes it.
 */
public class SwitchHintPopup extends PopupWindow {
    private final TextView message;

    public SwitchHintPopup(Activity activity) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        FrameLayout mask = new FrameLayout(activity);
        mask.setBackgroundColor(Color.parseColor("#80000000"));

        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        card.setBackground(background);

        message = new TextView(activity);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setTextColor(Color.parseColor("#333333"));
        message.setGravity(Gravity.CENTER);
        card.addView(message);

        TextView ok = new TextView(activity);
        ok.setText("知道了");
        ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        ok.setTextColor(Color.parseColor("#5D6AFE"));
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(padding, padding, padding, padding / 2);
        ok.setOnClickListener(v -> dismiss());
        card.addView(ok);

        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                (int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mask.addView(card, cardParams);
        mask.setOnClickListener(v -> dismiss());

        setContentView(mask);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
    }

    /**
     * The offline data switch.
     */
    public void setSwitchState(String state) {
        message.setText("0".equals(state) ? "线下数据已关闭" : "线下数据已开启");
    }

    /**
     * The third-party data switch.
     */
    public void setThreeDataSwitchState(String state) {
        message.setText("0".equals(state) ? "三方数据已关闭" : "三方数据已开启");
    }
}
