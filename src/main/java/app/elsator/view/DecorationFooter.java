/*
 * Acts as the load-more footer for a SmartRefresh layout: a line of text with a short grey rule on
 * each side. onStateChanged picks the text from the refresh state. Once setNoMoreData(true) is
 * called, the end text and both rules stay in place and state changes are ignored until the flag
 * is cleared.
 */
package app.elsator.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Load-more footer of the paged lists: one line of text for the state, and when there is no more
 * data a closing line with a rule on each side.
 */
public class DecorationFooter extends LinearLayout implements RefreshFooter {
    private final TextView tvText;
    private final View leftLine;
    private final View rightLine;
    /**
     * While set, state changes leave the end text alone, and showText makes the rules visible.
     */
    private boolean noMoreData;

    public DecorationFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The rules are 40 dp wide and the text has 10 dp on each side, converted with the display
        // density.
        int lineWidth = (int) (40 * getResources().getDisplayMetrics().density);
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        leftLine = new View(context);
        leftLine.setBackgroundColor(Color.LTGRAY);
        rightLine = new View(context);
        rightLine.setBackgroundColor(Color.LTGRAY);
        tvText = new TextView(context);
        tvText.setTextColor(Color.GRAY);
        tvText.setTextSize(13);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.setMargins(margin, 0, margin, 0);
        // Each rule is 1 px high and stays hidden until there is no more data.
        addView(leftLine, new LayoutParams(lineWidth, 1));
        addView(tvText, textParams);
        addView(rightLine, new LayoutParams(lineWidth, 1));
        // Shows the idle prompt; noMoreData is still false here, so the rules are hidden.
        showText("上拉加载更多");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Keeps the end text from being replaced by the prompts while the list scrolls.
        if (noMoreData) {
            return;
        }
        if (newState == RefreshState.ReleaseToLoad) {
            showText("释放立即加载");
        } else if (newState == RefreshState.Loading) {
            showText("正在加载...");
        } else {
            // Any state other than release-to-load and loading falls back to the idle prompt.
            showText("上拉加载更多");
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // The flag is set before showText, because showText reads it to show or hide the rules.
        showText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return true;
    }

    private void showText(String text) {
        tvText.setText(text);
        // The rules are shown only together with the end text.
        leftLine.setVisibility(noMoreData ? VISIBLE : GONE);
        rightLine.setVisibility(noMoreData ? VISIBLE : GONE);
    }
}
