package app.elsator.view.adapter;

import android.widget.BaseAdapter;

/**
 * Base of the ListView adapters: subclasses give getCount, getItem and getView; an item's id is
 * its position.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    @Override
    public long getItemId(int position) {
        return position;
    }
}
