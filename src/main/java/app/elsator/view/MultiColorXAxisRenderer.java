package app.elsator.view;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * An x-axis renderer that colours its labels: the last {@code lastCount} labels take the last
 * colour of {@code colors}, the others the first one. The charts pass (light, dark) with 1 to
 * mark the latest label, and (light, light) with 0 for month ranges.
 */
public class MultiColorXAxisRenderer extends XAxisRenderer {

    private final List<Integer> colors;
    private final int lastCount;
    private int labelIndex;

    public MultiColorXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans,
                                   List<Integer> colors, int lastCount) {
        super(viewPortHandler, xAxis, trans);
        this.colors = colors;
        this.lastCount = lastCount;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        labelIndex = 0;
        super.renderAxisLabels(c);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        if (colors != null && !colors.isEmpty()) {
            boolean last = labelIndex >= mXAxis.mEntryCount - lastCount;
            mAxisLabelPaint.setColor(colors.get(last ? colors.size() - 1 : 0));
        }
        labelIndex++;
        super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees);
    }
}
