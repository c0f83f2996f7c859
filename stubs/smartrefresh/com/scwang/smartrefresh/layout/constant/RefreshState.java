// Stand-in for SmartRefreshLayout 1.x (not served by any reachable registry): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * The states a SmartRefreshLayout goes through while pulled, refreshing or loading more.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
