package app.elsator.base;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseRefreshActivity extends BaseActivity {

    /**
     * May be called after any request. Each step does nothing for a null layout or when the layout
     * is not in the matching Refreshing or Loading state.
     */
    protected void finishRefreshAndLoadMore(SmartRefreshLayout refreshLayout) {
        finishRefresh(refreshLayout);
        finishLoadMore(refreshLayout);

    }

    protected void finishRefresh(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null && refreshLayout.getState() == com.scwang.smartrefresh.layout.b.b_2.Refreshing) {
            refreshLayout.b();
        }

    }

    protected void finishLoadMore(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null && refreshLayout.getState() == com.scwang.smartrefresh.layout.b.b_2.Loading) {
            refreshLayout.a();
        }
    }
}
