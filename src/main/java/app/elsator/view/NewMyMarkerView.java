package app.elsator.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

import app.elsator.bean.MarkerViewEntity;

/**
 * The bubble shown at a selected chart point: the point's date, then one row per line
 * ("● name：value", the dot in that line's colour). The bubble sits to the right of and above
 * the point, and moves to the left or below when it would leave the chart.
 */
public class NewMyMarkerView extends MarkerView {

    private final TextView tvDate;
    private final LinearLayout llItems;
    private List<MarkerViewEntity> entries = new ArrayList<>();
    private float density = 1f;
    private int circleDrawableId;
    /** The line picked in the legend; the point is drawn in its colour. -1 = none picked. */
    private int choosePosition = -1;
    private int chartWidth;
    private int chartHeight;

    public NewMyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout gives the bubble (its background and padding); the date and the rows are
        // added to its root here.
        ViewGroup box;
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            box = (ViewGroup) getChildAt(0);
        } else {
            box = new LinearLayout(context);
            ((LinearLayout) box).setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(0xCC333333);
            addView(box);
        }
        tvDate = new TextView(context);
        tvDate.setTextColor(Color.WHITE);
        tvDate.setTextSize(12);
        box.addView(tvDate);
        llItems = new LinearLayout(context);
        llItems.setOrientation(LinearLayout.VERTICAL);
        box.addView(llItems);
    }

    public void setEntries(List<MarkerViewEntity> entries) {
        this.entries = entries == null ? new ArrayList<MarkerViewEntity>() : new ArrayList<>(entries);
        fillContent();
    }

    public void setDensity(float density) {
        this.density = density;
    }

    /** A drawable id (icon_marker_point_xx / ic_spotxx) drawn on the selected point. */
    public void setDrawCirclesColor(int drawableId) {
        this.circleDrawableId = drawableId;
    }

    public void setChoosePosition(int position) {
        this.choosePosition = position;
    }

    public void setChartWidth(int chartWidth) {
        this.chartWidth = chartWidth;
    }

    public void setChartHeight(int chartHeight) {
        this.chartHeight = chartHeight;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        fillContent();
        super.refreshContent(e, highlight);
    }

    private void fillContent() {
        tvDate.setText(entries.isEmpty() ? "" : entries.get(0).getDate());
        llItems.removeAllViews();
        for (MarkerViewEntity entry : entries) {
            SpannableStringBuilder text = new SpannableStringBuilder();
            Integer color = lineColor(entry.getIndex());
            if (color != null) {
                text.append("● ");
                text.setSpan(new ForegroundColorSpan(color), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text.append(entry.getName()).append("：").append(entry.getValue() == null ? "" : entry.getValue());
            TextView row = new TextView(getContext());
            row.setTextColor(Color.WHITE);
            row.setTextSize(12);
            row.setText(text);
            llItems.addView(row);
        }
    }

    /** The colour of data set {@code index} of the chart this marker belongs to, if known. */
    private Integer lineColor(int index) {
        Chart chart = getChartView();
        if (chart == null || index < 0) {
            return null;
        }
        ChartData data = chart.getData();
        if (data == null || index >= data.getDataSetCount()) {
            return null;
        }
        return data.getDataSetByIndex(index).getColor();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        int width = chartWidth > 0 ? chartWidth : canvas.getWidth();
        int height = chartHeight > 0 ? chartHeight : canvas.getHeight();
        float gap = 8 * density;
        float left = posX + gap;
        if (left + getWidth() > width) {
            left = posX - gap - getWidth();
        }
        float top = posY - gap - getHeight();
        if (top < 0) {
            top = posY + gap;
        }
        if (top + getHeight() > height) {
            top = Math.max(0, height - getHeight());
        }
        int saveId = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(saveId);

        if (circleDrawableId != 0) {
            Drawable circle = ContextCompat.getDrawable(getContext(), circleDrawableId);
            if (circle != null) {
                circle = circle.mutate();
                Integer chosen = lineColor(choosePosition);
                if (chosen != null) {
                    circle.setColorFilter(chosen, PorterDuff.Mode.SRC_IN);
                }
                int r = (int) (6 * density);
                circle.setBounds((int) posX - r, (int) posY - r, (int) posX + r, (int) posY + r);
                circle.draw(canvas);
            }
        }
    }
}
