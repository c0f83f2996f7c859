// Stand-in for the ChinaMapView library's SVG path parser (not served by any reachable registry): only the members this app calls.
package com.wxy.chinamapview.util;

import android.graphics.Path;
import android.graphics.RectF;

import androidx.core.graphics.PathParser;

import java.text.ParseException;

/**
 * Turns SVG path data into a Path (androidx.core's PathParser does the parsing) and keeps the
 * extents of every path it has parsed so far.
 */
public class SvgPathParserUtil {
    private float maxX = -Float.MAX_VALUE;
    private float maxY = -Float.MAX_VALUE;
    private float minX = Float.MAX_VALUE;
    private float minY = Float.MAX_VALUE;

    public Path parsePath(String pathData) throws ParseException {
        Path path;
        try {
            path = PathParser.createPathFromPathData(pathData);
        } catch (RuntimeException e) {
            throw new ParseException("bad path data: " + pathData, 0);
        }
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        if (!bounds.isEmpty()) {
            maxX = Math.max(maxX, bounds.right);
            maxY = Math.max(maxY, bounds.bottom);
            minX = Math.min(minX, bounds.left);
            minY = Math.min(minY, bounds.top);
        }
        return path;
    }

    public float getMax_X() {
        return maxX;
    }

    public float getMax_Y() {
        return maxY;
    }

    public float getMin_X() {
        return minX;
    }

    public float getMin_Y() {
        return minY;
    }
}
