// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any reachable registry):
// written from this app's callers, with only the members they use.
package com.chad.library.adapter.base.entity;

/** An item of a multi-type list: its type picks the item layout. */
public interface MultiItemEntity {
    int getItemType();
}
