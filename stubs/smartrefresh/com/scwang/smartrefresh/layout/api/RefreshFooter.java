// Stand-in for SmartRefreshLayout 1.x (not served by any reachable registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * A view shown under the content while it is pulled up or loading more.
 */
public interface RefreshFooter {

    View getView();

    /** Called on every state change of the layout that hosts this footer. */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Returns true when the footer shows the no-more-data look itself. */
    boolean setNoMoreData(boolean noMoreData);
}
