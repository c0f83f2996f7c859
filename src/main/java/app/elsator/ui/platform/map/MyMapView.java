/*
 * Draws a province map and lets the user pick a province by tapping it. The constructor sets up
 * the paints and a touch handler whose taps come back to onMapTap, then loads the map from
 * ChinaMapParser. setChinaMapModel builds a hit-test Region for every path, and fitToView fills in
 * the matrix that maps map units to view pixels. That matrix is shared with the touch handler and
 * applied in onDraw. A tap that lands in a province makes it the only selected one, redraws, and
 * reports the province's name.
 */
package app.elsator.ui.platform.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the provinces of the bundled "china.svg" (read by ChinaMapParser), scaled to fit the view.
 * A province with a count (index) is shaded by its count, the selected one in its highlight colour.
 * A tap on a province selects it and reports its name.
 */
public class MyMapView extends View {

    /**
     * Gets the name of the province that a tap selected.
     */
    public interface OnProvinceClickListener {
        void onProvinceClick(String cityname);
    }

    public interface InterceptListener {
        void allowParentScroll(boolean allow);
    }

    /**
     * Opaque base colour for count shading; onDraw replaces its alpha with one that grows with the
     * count.
     */
    private static final int SHADE_COLOR = 0xFF5D6AFE;

    /**
     * setChinaMapModel, resetSelection and onMapTap read its points without a null check, so it
     * must be set before they run.
     */
    private MapRegion chinaMapModel;
    /**
     * Map units to view pixels: fitToView fills it, onDraw concatenates it, and the touch handler
     * gets the same instance.
     */
    private final Matrix matrix = new Matrix();
    private final MapTouchHandler touchHandler;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnProvinceClickListener onProvinceClickListener;
    /**
     * Checked both by the touch handler and again in onMapTap.
     */
    private boolean enableTouch = true;
    private float scaleMax = 1;
    /**
     * Multiplies the fitted scale: 1 fills the view along its tighter side, while 0.8 leaves a
     * margin on that side.
     */
    private float scaleMin = 1;

    public MyMapView(Context context) {
        this(context, null);
    }

    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Must be created before setChinaMapModel runs, because fitToView calls into the handler.
        touchHandler = new MapTouchHandler(context, this, matrix, new MapTouchHandler.OnTapListener() {
            @Override
            public void onTap(int x, int y) {
                onMapTap(x, y);
            }
        });
        // At this point the view is usually 0 by 0, so fitToView returns early and onSizeChanged
        // does the fitting later.
        setChinaMapModel(new ChinaMapParser(context).loadMapData());
    }

    public MapRegion getChinaMapModel() {
        return chinaMapModel;
    }

    public void setChinaMapModel(MapRegion chinaMapModel) {
        this.chinaMapModel = chinaMapModel;
        if (chinaMapModel.getPoints() != null) {
            for (MapRegion2 province : chinaMapModel.getPoints()) {
                List<Region> regions = new ArrayList<>();
                for (Path path : province.getPaths()) {
                    RectF bounds = new RectF();
                    // Region.setPath needs a clip region. The bounds are rounded outwards, so left
                    // 10.4 and right 20.6 become 10 and 21, and the clip covers the whole path.
                    path.computeBounds(bounds, true);
                    Region region = new Region();
                    region.setPath(path, new Region((int) Math.floor(bounds.left), (int) Math.floor(bounds.top),
                            (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom)));
                    regions.add(region);
                }
                province.setRegions(regions);
            }
        }
        // Fits again because the map's right and bottom may have changed.
        fitToView();
        invalidate();
    }

    public void resetSelection() {
        if (chinaMapModel.getPoints() != null) {
            for (MapRegion2 province : chinaMapModel.getPoints()) {
                province.setSelected(false);
            }
        }
        invalidate();
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    /**
     * Zoom limits relative to the fitted size. The touch handler only pans, so the map is drawn at
     * the smallest one.
     */
    public void setScaleMax(float scaleMax) {
        this.scaleMax = scaleMax;
    }

    public void setScaleMin(float scaleMin) {
        this.scaleMin = scaleMin;
        fitToView();
        invalidate();
    }

    public void setOnProvinceClickLisener(OnProvinceClickListener onProvinceClickListener) {
        this.onProvinceClickListener = onProvinceClickListener;
    }

    /**
     * Pans only while touch is enabled and the finger went down on the drawn map.
     */
    public boolean shouldIntercept(boolean canCaptureEvent, MotionEvent event) {
        // The map's rectangle in map units, carried through the matrix into view pixels, so it can
        // be tested against the touch point.
        RectF mapRect = new RectF(0, 0, mapWidth(), mapHeight());
        matrix.mapRect(mapRect);
        return canCaptureEvent && mapRect.contains(event.getX(), event.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // enableTouch goes to the handler, which decides whether to consume the event.
        return touchHandler.onTouchEvent(enableTouch, event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits the matrix to the new size and passes that size on to the touch handler.
        fitToView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chinaMapModel == null || chinaMapModel.getPoints() == null) return;
        float scale = touchHandler.getScale();
        // The stroke width and text size are divided by the handler's scale, because the canvas
        // multiplies them by the matrix scale.
        strokePaint.setStrokeWidth(getResources().getDisplayMetrics().density / scale);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity / scale);
        // Stays 0 when no province has a positive count; the shading branch then never runs, so
        // the division below never divides by 0.
        int maxIndex = 0;
        for (MapRegion2 province : chinaMapModel.getPoints()) {
            maxIndex = Math.max(maxIndex, province.getIndex());
        }
        // save and restore keep the matrix from leaking into later drawing on this canvas.
        canvas.save();
        canvas.concat(matrix);
        for (MapRegion2 province : chinaMapModel.getPoints()) {
            int color = province.getFillColor();
            // A selected province takes its highlight colour whatever its count.
            if (province.isSelected()) {
                color = province.getHighlightColor();
            } else if (province.getIndex() > 0) {
                // More stores give a deeper shade: alpha from 0x50 up to 0xFF at the largest count.
                int alpha = 0x50 + (0xFF - 0x50) * province.getIndex() / maxIndex;
                // With a largest count of 10, a count of 5 gives alpha 80 + 175 * 5 / 10 = 167 in
                // integer arithmetic, and a count of 10 gives 255.
                color = Color.argb(alpha, Color.red(SHADE_COLOR), Color.green(SHADE_COLOR), Color.blue(SHADE_COLOR));
            }
            strokePaint.setColor(province.getStrokeColor());
            for (Path path : province.getPaths()) {
                // The base fill goes first, so a translucent shade sits on top of it. The outline
                // is drawn last, over both fills.
                fillPaint.setColor(province.getFillColor());
                canvas.drawPath(path, fillPaint);
                fillPaint.setColor(color);
                canvas.drawPath(path, fillPaint);
                canvas.drawPath(path, strokePaint);
            }
            // The label is placed at the province's centre in map units, so the matrix moves it
            // together with its shape.
            canvas.drawText(province.getName(), province.getCenterX(), province.getCenterY(), textPaint);
        }
        canvas.restore();
    }

    /**
     * The map is drawn from (0, 0) to its right and bottom bounds.
     */
    private float mapWidth() {
        // Returns 0 while there is no model, which makes fitToView skip its work.
        return chinaMapModel == null ? 0 : chinaMapModel.getRight();
    }

    private float mapHeight() {
        return chinaMapModel == null ? 0 : chinaMapModel.getBottom();
    }

    /**
     * Scales the map to fit the view and centres it.
     */
    private void fitToView() {
        // Before layout, or for an empty map, the matrix is left as it was.
        if (getWidth() == 0 || getHeight() == 0 || mapWidth() <= 0 || mapHeight() <= 0) return;
        // For a 1080x900 view and an 800x600 map, the ratios are 1.35 and 1.5, so the scale is
        // 1.35. At scaleMin 1 the map becomes 1080x810 and the translation is (0, 45).
        float scale = Math.min(getWidth() / mapWidth(), getHeight() / mapHeight()) * scaleMin;
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - mapWidth() * scale) / 2, (getHeight() - mapHeight() * scale) / 2);
        // Passes the view and map sizes on to the touch handler after each fit.
        touchHandler.setViewSize(getWidth(), getHeight());
        touchHandler.setMapSize((int) mapWidth(), (int) mapHeight());
    }

    /**
     * x and y are map units. The tapped province becomes the only selected one.
     */
    private void onMapTap(int x, int y) {
        // Skips the hit test while touch is disabled or the model has no provinces.
        if (!enableTouch || chinaMapModel.getPoints() == null) return;
        for (MapRegion2 province : chinaMapModel.getPoints()) {
            for (Region region : province.getRegions()) {
                if (region.contains(x, y)) {
                    // Clears every other province, so at most one is selected at a time.
                    for (MapRegion2 other : chinaMapModel.getPoints()) {
                        other.setSelected(other == province);
                    }
                    invalidate();
                    if (onProvinceClickListener != null) {
                        onProvinceClickListener.onProvinceClick(province.getName());
                    }
                    // Where regions overlap, the first province in list order that contains the
                    // point wins.
                    return;
                }
            }
        }
    }
}
