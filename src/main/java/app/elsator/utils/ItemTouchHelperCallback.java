/*
 * Lets a RecyclerView reorder a BaseMultiItemQuickAdapter's items by vertical drag, with swiping
 * disabled. ItemTouchHelper calls onMove each time a dragged item passes another, and the callback
 * mirrors that move in both the displayed rows and the adapter's data list.
 */
package app.elsator.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private BaseMultiItemQuickAdapter adapter;

    public ItemTouchHelperCallback(BaseMultiItemQuickAdapter adapter) {
        this.adapter = adapter;
    }

    /**返回可以拖动的方向：只允许上下拖动，不涉及侧滑，故侧滑方向返回0
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags,swipeFlags);
    }

    /**拖动到目标位置的时候回调
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        //更新UI
        this.adapter.notifyItemMoved(fromPosition,toPosition);

        //移动位置
        List data = adapter.getData();
        // Removing then inserting moves one item and shifts those in between; e.g. moving 0 to 2
        // turns A, B, C into B, C, A, matching notifyItemMoved.
        Object fromItem = data.get(fromPosition);
        data.remove(fromPosition);
        data.add(toPosition, fromItem);

        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
