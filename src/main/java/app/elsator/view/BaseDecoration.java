/*
 * Sets each grid cell's offsets from its column, so that spacing is shared evenly across spanCount
 * columns. The integer arithmetic splits one spacing between the right of each cell and the left
 * of the next.
 */
package app.elsator.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid with spanCount columns; with includeEdge the outer
 * edges get the same spacing.
 */
public class BaseDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private boolean includeEdge;

    public BaseDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Assumes each item takes one span, so the column is simply the position modulo spanCount.
        int column = position % spanCount;
        if (includeEdge) {
            // With 3 columns and spacing 30, the left/right offsets are 30/10, 20/20 and 10/30, so
            // each cell loses 40 and every gap is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges, the same grid gives 0/20, 10/10 and 20/0, so each cell loses 20 and
            // the outer edges get nothing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap; the first row sits flush with the top.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
