/*
 * Lays out a grid of adapter cells in four areas: a fixed corner cell, a header row that scrolls
 * only sideways, a first column that scrolls only vertically, and a body that scrolls both ways.
 * The header and the body rows sit in two SyncScrollViews linked as partners, so a sideways scroll
 * in either one moves the other. The first column and the body rows share one vertical ScrollView.
 * refresh() rebuilds all cells from the adapter, measures them, and gives every cell its column's
 * width and its row's height so that the separate areas line up.
 */
package app.elsator.view.scrollablepanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A table that scrolls both ways while its header row (row 0) stays at the top and its first
 * column stays at the left. The header row scrolls sideways together with the body. Cells come
 * from a {@link ScrollablePanelAdapter}; each column takes its widest cell's width and each row
 * its tallest cell's height.
 */
public class ScrollablePanel extends FrameLayout {

    private ScrollablePanelAdapter panelAdapter;

    /**
     * The corner holds cell (0,0), headerRow holds the rest of row 0, firstColumn holds column 0
     * of the other rows, and bodyRows holds one horizontal row for each of the other rows.
     */
    private final FrameLayout cornerContainer;
    private final LinearLayout headerRow;
    private final LinearLayout firstColumn;
    private final LinearLayout bodyRows;

    public ScrollablePanel(Context context) {
        this(context, null);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        cornerContainer = new FrameLayout(context);
        top.addView(cornerContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        SyncScrollView headerScroll = new SyncScrollView(context);
        headerRow = new LinearLayout(context);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        headerScroll.addView(headerRow);
        // Zero width with weight 1 lets the header scroller fill the space the corner leaves.
        top.addView(headerScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(top, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The first column and the sideways body scroller sit side by side inside this one
        // vertical scroller, so they always scroll up and down together.
        ScrollView bodyScroll = new ScrollView(context);
        bodyScroll.setVerticalScrollBarEnabled(false);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.HORIZONTAL);
        firstColumn = new LinearLayout(context);
        firstColumn.setOrientation(LinearLayout.VERTICAL);
        body.addView(firstColumn, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        SyncScrollView rowsScroll = new SyncScrollView(context);
        bodyRows = new LinearLayout(context);
        bodyRows.setOrientation(LinearLayout.VERTICAL);
        rowsScroll.addView(bodyRows);
        body.addView(rowsScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bodyScroll.addView(body, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bodyScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // The two scrollers are linked both ways so that either one drives the other.
        headerScroll.partner = rowsScroll;
        rowsScroll.partner = headerScroll;
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPanelAdapter(ScrollablePanelAdapter panelAdapter) {
        this.panelAdapter = panelAdapter;
        refresh();
    }

    /** Rebuilds every cell from the adapter. */
    public void refresh() {
        // All four areas are emptied first, so a null adapter or an empty count leaves a blank
        // panel. Cells are created anew on each call, with no reuse.
        cornerContainer.removeAllViews();
        headerRow.removeAllViews();
        firstColumn.removeAllViews();
        bodyRows.removeAllViews();
        if (panelAdapter == null) {
            return;
        }
        int rowCount = panelAdapter.getRowCount();
        int columnCount = panelAdapter.getColumnCount();
        if (rowCount <= 0 || columnCount <= 0) {
            return;
        }
        View[][] cells = new View[rowCount][columnCount];
        LinearLayout[] rows = new LinearLayout[rowCount];
        for (int row = 0; row < rowCount; row++) {
            ViewGroup parent;
            if (row == 0) {
                parent = headerRow;
            } else {
                rows[row] = new LinearLayout(getContext());
                rows[row].setOrientation(LinearLayout.HORIZONTAL);
                parent = rows[row];
            }
            for (int column = 0; column < columnCount; column++) {
                // The parent passed is the container the cell is added to further below.
                ViewGroup cellParent = column == 0 ? (row == 0 ? cornerContainer : firstColumn) : parent;
                RecyclerView.ViewHolder holder = panelAdapter.createViewHolder(cellParent, panelAdapter.getItemViewType(row, column));
                panelAdapter.bindViewHolder(holder, row, column);
                cells[row][column] = holder.itemView;
            }
        }

        // Sizes: a column is as wide as its widest cell, a row as tall as its tallest cell.
        int[] widths = new int[columnCount];
        int[] heights = new int[rowCount];
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                View cell = cells[row][column];
                ViewGroup.LayoutParams lp = cell.getLayoutParams();
                // A fixed positive width or height is measured exactly. MATCH_PARENT, WRAP_CONTENT
                // or missing params are measured unbounded, which gives the content's natural
                // size.
                int widthSpec = lp != null && lp.width > 0
                        ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int heightSpec = lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                cell.measure(widthSpec, heightSpec);
                // Column cells measuring 80, 120 and 95 pixels wide make the column 120 wide.
                widths[column] = Math.max(widths[column], cell.getMeasuredWidth());
                heights[row] = Math.max(heights[row], cell.getMeasuredHeight());
            }
        }

        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                View cell = cells[row][column];
                // Every cell gets its column's width and its row's height, so a first-column cell
                // lines up with its body row and a header cell lines up with its column.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widths[column], heights[row]);
                if (column == 0) {
                    if (row == 0) {
                        // The corner is a FrameLayout, so it needs FrameLayout params.
                        cornerContainer.addView(cell, new LayoutParams(widths[column], heights[row]));
                    } else {
                        firstColumn.addView(cell, lp);
                    }
                } else if (row == 0) {
                    headerRow.addView(cell, lp);
                } else {
                    rows[row].addView(cell, lp);
                }
            }
            if (row > 0) {
                // The row height is fixed to its tallest cell, which matches the first-column cell
                // of that row.
                bodyRows.addView(rows[row], new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, heights[row]));
            }
        }
    }

    /** A sideways scroller that keeps its partner at the same horizontal offset. */
    private static class SyncScrollView extends HorizontalScrollView {
        private SyncScrollView partner;

        SyncScrollView(Context context) {
            super(context);
            setHorizontalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            // The offset check stops the echo: scrolling A to l moves B to l, and B's callback
            // then finds A already at l and does nothing. Only x is copied, and the partner's
            // vertical offset is set to 0.
            if (partner != null && partner.getScrollX() != l) {
                partner.scrollTo(l, 0);
            }
        }
    }
}
