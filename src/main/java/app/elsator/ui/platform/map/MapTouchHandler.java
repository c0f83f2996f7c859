/*
 * Turns touch events on a MyMapView into panning of a shared Matrix and into tap callbacks given
 * in map coordinates. On ACTION_DOWN the view decides whether this gesture is captured, and only
 * captured gestures pan. When an intercept listener is set, the parent is also told whether it may
 * intercept touches. Moves follow one active pointer, hand over to another pointer when it lifts,
 * and clamp the translation against the map and view sizes. Those sizes must be supplied through
 * setMapSize and setViewSize before clamping applies. A release within the touch slop of the down
 * point counts as a tap and is converted by undoing the matrix's translation and scale.
 */
package app.elsator.ui.platform.map;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MapTouchHandler {
    /**
     * Set to -1 on up or cancel, meaning no pointer is tracked.
     */
    private int activePointerId;
    private float lastX;
    private float lastY;
    /**
     * Where the current active pointer went down; ACTION_UP compares against it to tell a tap from
     * a drag. It is reset whenever the active pointer changes.
     */
    protected float downX = 0;
    protected float downY = 0;
    private Context context;
    private Matrix matrix;
    /**
     * Scratch array reused by Matrix.getValues so that no array is allocated per event.
     */
    private float[] matrixValues = new float[9];
    private OnTapListener tapListener;
    private int viewWidth;
    private int viewHeight;
    private int mapWidth;
    private int mapHeight;
    private MyMapView mapView;
    private boolean intercepted;
    private MyMapView.InterceptListener interceptListener;

    public MapTouchHandler(Context context, MyMapView mapView, Matrix matrix, MapTouchHandler.OnTapListener tapListener) {
        this.context = context;
        this.matrix = matrix;
        this.tapListener = tapListener;
        this.mapView = mapView;
    }

    public interface OnTapListener {
        void onTap(int x, int y);
    }

    /**
     * Maps the unscaled map bounds through the matrix to get where the map sits in view
     * coordinates. For example, a 1000x800 map at scale 2 translated by (-100,-50) gives
     * (-100,-50,1900,1550).
     */
    private RectF getMapRect() {
        RectF mapRect = new RectF();
        mapRect.set(0, 0, mapWidth, mapHeight);
        matrix.mapRect(mapRect);
        return mapRect;
    }

    private void handlePointerUp(MotionEvent event) {
        int pointerIndex = event.getActionIndex();
        int pointerId = event.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // If the lifted pointer had index 0, tracking moves to index 1, otherwise to index 0.
            // Resetting lastX/lastY to the new finger stops the next move from measuring dx
            // against the finger that left.
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = event.getPointerId(newPointerIndex);
            downX = event.getX(newPointerIndex);
            downY = event.getY(newPointerIndex);
            lastX = event.getX(newPointerIndex);
            lastY = event.getY(newPointerIndex);
        }
    }

    /**
     * Takes the X scale entry as the map's scale; a zero entry is treated as 1 so the tap
     * conversion never divides by zero.
     */
    public float getScale() {
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X] == 0 ? 1.0f : matrixValues[Matrix.MSCALE_X];
    }

    public boolean onTouchEvent(boolean canCaptureEvent, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                downX = event.getX();
                downY = event.getY();
                lastX = event.getX();
                lastY = event.getY();
                // The capture decision holds for the whole gesture until the next ACTION_DOWN.
                intercepted = mapView.shouldIntercept(canCaptureEvent, event);
                if (interceptListener != null) {
                    // The parent is only told to allow or disallow interception when an intercept
                    // listener is set.
                    if (intercepted) {
                        mapView.getParent().requestDisallowInterceptTouchEvent(true);
                        interceptListener.allowParentScroll(false);
                    } else {
                        mapView.getParent().requestDisallowInterceptTouchEvent(false);
                        interceptListener.allowParentScroll(true);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger becomes the active pointer, and its position becomes the reference
                // for both dragging and tap detection.
                int downIndex = event.getActionIndex();
                activePointerId = event.getPointerId(downIndex);
                downX = event.getX(downIndex);
                downY = event.getY(downIndex);
                lastX = event.getX(downIndex);
                lastY = event.getY(downIndex);
                break;
            case MotionEvent.ACTION_MOVE:
                if (intercepted) {
                    int pointerIndex = event.findPointerIndex(activePointerId);
                    // findPointerIndex gives -1 when the tracked pointer is no longer in the
                    // event; that move is then ignored.
                    if (pointerIndex != -1) {
                        float dx = event.getX(pointerIndex) - lastX;
                        float dy = event.getY(pointerIndex) - lastY;
                        matrix.getValues(matrixValues);
                        // Clamping only happens once all four sizes are nonzero; before that, dx
                        // and dy are applied unchanged.
                        if (viewHeight != 0 && viewWidth != 0 && mapHeight != 0 && mapWidth != 0) {
                            RectF mapRect = getMapRect();
                            // Keep the map from being dragged past half the view on each side
                            if ((float) mapWidth / mapHeight < (float) viewWidth / viewHeight) {
                                if (mapRect.left + dx >= mapWidth / 2) {
                                    dx = mapWidth / 2 - mapRect.left;
                                }
                                if (mapRect.right + dx <= mapWidth / 2) {
                                    dx = mapWidth / 2 - mapRect.right;
                                }
                                if (mapRect.bottom - (mapHeight - viewHeight) * getScale() + dy <= viewHeight / 2) {
                                    dy = viewHeight / 2 - (mapRect.bottom - (mapHeight - viewHeight) * getScale());
                                }
                                if (mapRect.top + dy >= mapHeight - viewHeight / 2) {
                                    dy = mapHeight - viewHeight / 2 - mapRect.top;
                                }
                            } else {
                                // Mirrors the branch above with the axes swapped, used when the
                                // map is not relatively narrower than the view.
                                if (mapRect.top + dy >= mapHeight / 2) {
                                    dy = mapHeight / 2 - mapRect.top;
                                }
                                if (mapRect.bottom + dy <= mapHeight / 2) {
                                    dy = mapHeight / 2 - mapRect.bottom;
                                }
                                if (mapRect.left + dx >= mapWidth - viewWidth / 2) {
                                    dx = mapWidth - viewWidth / 2 - mapRect.left;
                                }
                                if (mapRect.right - (mapWidth - viewWidth) * getScale() + dx <= viewWidth / 2) {
                                    dx = viewWidth / 2 - (mapRect.right - (mapWidth - viewWidth) * getScale());
                                }
                            }
                        }
                        // postTranslate applies after the existing scale, so dx and dy are in view
                        // pixels. The last position is only updated after the move has been
                        // applied.
                        matrix.postTranslate(dx, dy);
                        mapView.invalidate();
                        lastX = event.getX(pointerIndex);
                        lastY = event.getY(pointerIndex);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(event);
                break;
            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                // Both axes must stay within the scaled touch slop. For example, with a slop of 24
                // px, a movement of (10,30) is not a tap because 30 exceeds 24.
                float currentX = downX - event.getX();
                float currentY = downY - event.getY();
                if (Math.abs(currentX) <= ViewConfiguration.get(context).getScaledTouchSlop()
                        && Math.abs(currentY) <= ViewConfiguration.get(context).getScaledTouchSlop()) {
                    if (tapListener != null) {
                        RectF mapRect = getMapRect();
                        // Subtracts the map's current top-left and divides by the scale. For
                        // example, a tap at (500,400) with mapRect top-left (-100,-50) and scale 2
                        // gives map point (300,225).
                        PointF tapPoint = new PointF((event.getX() - mapRect.left) / getScale(), (event.getY() - mapRect.top) / getScale());
                        tapListener.onTap((int) tapPoint.x, (int) tapPoint.y);
                    }
                }
                // Parent scrolling is re-enabled at the end of every gesture, whether or not it
                // was a tap.
                if (interceptListener != null) {
                    interceptListener.allowParentScroll(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                if (interceptListener != null) {
                    interceptListener.allowParentScroll(true);
                }
                break;
        }
        int activeIndex = activePointerId != -1 ? event.findPointerIndex(activePointerId) : -1;
        if (activeIndex != -1) {
            float x = event.getX(activeIndex);
            float y = event.getY(activeIndex);
        } else {
            float x = event.getX();
            float y = event.getY();
        }
        // Every action is reported as consumed, including gestures that were not captured.
        return true;
    }

    /**
     * Until this and setMapSize have both supplied nonzero sizes, drags are not clamped.
     */
    public void setViewSize(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public void setInterceptListener(MyMapView.InterceptListener interceptListener) {
        this.interceptListener = interceptListener;
    }

    public void setMapSize(int mapWidth, int mapHeight) {
        this.mapWidth = mapWidth;
        this.mapHeight = mapHeight;
    }
}
