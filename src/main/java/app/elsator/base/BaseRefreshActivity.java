/*
 * Helpers that end a SmartRefreshLayout's pull-to-refresh or load-more animation, each only while
 * the layout is in that state. Because of this they can be called after any request finishes, and
 * a null layout is ignored.
 */
package app.elsator.base;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseRefreshActivity extends BaseActivity {

    protected void finishRefreshAndLoadMore(SmartRefreshLayout refreshLayout) {
        finishRefresh(refreshLayout);
        finishLoadMore(refreshLayout);

    }

    protected void finishRefresh(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null && refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }

    }

    protected void finishLoadMore(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null && refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }
}
