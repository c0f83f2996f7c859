/*
 * Builds rows for the buy-frequency list in code, overriding newRow and bind from
 * PercentListHelper. newRow lays out the three children, and bind fills them in by child index, so
 * both methods rely on the same child order.
 */
package app.elsator.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.elsator.bean.CustomerBuyListBean;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.TextViewUtils;

/**
 * The buy-frequency list: one row per group with its title, a bar as long as its percent and its
 * customer count title.
 */
public class BottomListHelper extends PercentListHelper {

    public BottomListHelper(Context context, ExactlyListView listView) {
        super(context, listView);
    }

    /** An empty row: the title, a bar and the customer count title. */
    @Override
    protected LinearLayout newRow() {
        // The child order is title, bar, count; bind reads them back by index 0, 1 and 2.
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, DensityUtil.dp2px(6), 0, DensityUtil.dp2px(6));
        TextView title = new TextView(context);
        title.setTextColor(Color.parseColor("#666666"));
        title.setTextSize(12);
        // The fixed 72 dp title width makes the bars start at the same x in every row.
        row.addView(title, new LinearLayout.LayoutParams(DensityUtil.dp2px(72), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Uses the horizontal style, so the bar shows a fill amount rather than an endless
        // spinner.
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        // Weight 1 with width 0 lets the bar take all the width left after the title and the
        // count.
        row.addView(bar, new LinearLayout.LayoutParams(0, DensityUtil.dp2px(8), 1));
        TextView num = new TextView(context);
        num.setTextColor(Color.parseColor("#333333"));
        num.setTextSize(12);
        num.setPadding(DensityUtil.dp2px(8), 0, 0, 0);
        row.addView(num);
        return row;
    }

    /**
     * The percent text is rounded to the bar's 0 to 100 scale: "37.6" becomes 38, and text that
     * will not parse becomes 0. A null title or count title shows as empty.
     */
    @Override
    protected void bind(LinearLayout row, CustomerBuyListBean bean, int position) {
        ((TextView) row.getChildAt(0)).setText(TextViewUtils.emptyIfNull(bean.getTitle()));
        ((ProgressBar) row.getChildAt(1)).setProgress(Math.round(NumberUtils.parseFloat(bean.getPercent())));
        ((TextView) row.getChildAt(2)).setText(TextViewUtils.emptyIfNull(bean.getCustomerNumTitle()));
    }
}
