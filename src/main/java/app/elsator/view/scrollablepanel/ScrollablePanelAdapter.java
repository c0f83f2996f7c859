package app.elsator.view.scrollablepanel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Cells of a {@link ScrollablePanel}: a table of rows by columns, where row 0 is the header row
 * and column 0 the fixed first column.
 */
public abstract class ScrollablePanelAdapter {

    public abstract int getRowCount();

    public abstract int getColumnCount();

    public int getItemViewType(int row, int column) {
        return 0;
    }

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int row, int column);
}
