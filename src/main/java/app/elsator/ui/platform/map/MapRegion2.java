/*
 * Mutable holder for one map region: display name, outline paths, label center, fill, stroke and
 * highlight colors, a selection flag, an index and an optional list of Region objects.
 * ChinaMapParser fills the name, paths, center and colors; regions, selected and index are not set
 * by it.
 */
package app.elsator.ui.platform.map;

import android.graphics.Path;
import android.graphics.Region;

import java.util.List;

public class MapRegion2 {
    private float centerX;
    private float centerY;
    private int fillColor;
    /**
     * The list is stored as passed, so later changes the caller makes to it are visible through
     * getPaths.
     */
    private List<Path> paths;
    private String name;
    private int strokeColor;
    private int highlightColor;
    /**
     * Stays null until setRegions is called.
     */
    private List<Region> regions;
    private boolean selected;
    /**
     * Defaults to 0 until setIndex is called.
     */
    private int index = 0;

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public int getFillColor() {
        return fillColor;
    }

    public List<Path> getPaths() {
        return paths;
    }

    public String getName() {
        return name;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public List<Region> getRegions() {
        return regions;
    }

    public int getIndex() {
        return index;
    }

    public void setBorderWidth(int borderWidth) {
        // The border width is not stored.
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setPaths(List<Path> paths) {
        this.paths = paths;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void setRegions(List<Region> regions) {
        this.regions = regions;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
