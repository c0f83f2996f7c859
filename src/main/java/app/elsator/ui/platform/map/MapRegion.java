/*
 * Mutable holder for a box given as four float edges plus a list of MapRegion2 entries. The
 * setters do no checking, so nothing keeps left below right or top below bottom. The list is
 * stored and returned as the same reference.
 */
package app.elsator.ui.platform.map;

import java.util.List;

public class MapRegion {
    private float left;
    private float right;
    private float top;
    private float bottom;
    private List<MapRegion2> points;

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    public float getTop() {
        return top;
    }

    public float getBottom() {
        return bottom;
    }

    public List<MapRegion2> getPoints() {
        return points;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public void setPoints(List<MapRegion2> points) {
        this.points = points;
    }
}
