/*
 * One shared instance finds child views by id and caches them in a SparseArray stored as the row
 * view's tag, so each id is looked up once per row.
 */
package app.elsator.ui.platform.map.storelist;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder {

    public static ViewHolder getInstance() {
        return ViewHolder.SingletonHolder.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(View view, int id) {
        // The row's tag must be unset or this cache; any other tag object makes the cast throw.
        SparseArray<View> viewHolder = (SparseArray) view.getTag();

        if (viewHolder == null) {
            viewHolder = new SparseArray();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        // An id that is not found is stored as null and looked up again on the next call.
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);

        }
        return (T) childView;
    }

    public ViewHolder setText(View view, int viewId, String text) {

        TextView textView = findView(view, viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setTextColor(View view, int viewId, int textColor) {

        TextView textView = findView(view, viewId);
        textView.setTextColor(textColor);
        return this;
    }

    private ViewHolder() {
    }

    /**
     * The nested holder class creates INSTANCE when getInstance first touches it, and class
     * initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private final static ViewHolder INSTANCE = new ViewHolder();
    }
}
