// Stand-in for SmartRefreshLayout 1.x (not served by any reachable registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Hosts one content view. Pulling it down at its top (or autoRefresh()) shows a header and enters
 * Refreshing, which calls the refresh listener; pulling it up at its bottom, or a list scrolled to its
 * end, shows the footer and enters Loading, which calls the load-more listener, as long as load-more is
 * enabled and there is more data. finishRefresh()/finishLoadMore() return to None.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int MAX_DRAG_RATE = 2;
    private static final int ANIMATION_DURATION = 250;

    private final TextView header;
    private RefreshFooter footer;
    private View scrollTarget;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean noMoreData = false;
    private int headerHeight;
    private int footerHeight;
    private float headerTriggerRate = 1f;
    private float dragRate = 0.5f;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float dragStartY;
    private boolean dragging;
    private boolean pullingDown;
    private int spinner;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp2px(100);
        footerHeight = dp2px(60);
        // The header is a plain TextView showing state text, and nothing in this stub can replace
        // it; the library instead builds a RefreshHeader view, from a creator set on the class or
        // its own default, and setRefreshHeader can change it.
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.GRAY);
        header.setText("下拉可以刷新");
        addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        setRefreshFooter(new DefaultFooter(context));
    }

    // ---- settings ----

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // As in the library: a load-more listener turns load-more on unless it was set by hand.
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    /** Height of the header in dp. */
    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        headerHeight = dp2px(heightDp);
        requestLayout();
        return this;
    }

    /** Share of the header height that must be pulled before releasing starts a refresh. */
    public SmartRefreshLayout setHeaderTriggerRate(float rate) {
        headerTriggerRate = rate;
        return this;
    }

    /** How far the content moves per pixel of finger movement. */
    public SmartRefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null && footer.getView().getParent() == this) {
            removeView(footer.getView());
        }
        footer = newFooter;
        addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
        footer.setNoMoreData(noMoreData);
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        if (footer != null) {
            footer.setNoMoreData(noMore);
        }
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    // ---- actions ----

    /** Opens the header and starts a refresh once the layout is shown; false when busy or disabled. */
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.None && enableRefresh) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.None);
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
            animateSpinner(0);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-footerHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private boolean canAutoLoadMore() {
        return state == RefreshState.None && enableLoadMore && !noMoreData && loadMoreListener != null;
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        switch (newState) {
            case PullDownToRefresh:
                header.setText("下拉可以刷新");
                break;
            case ReleaseToRefresh:
                header.setText("释放立即刷新");
                break;
            case Refreshing:
                header.setText("正在刷新...");
                break;
            case None:
                if (old == RefreshState.Refreshing) {
                    header.setText("刷新完成");
                }
                break;
            default:
                break;
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
    }

    // ---- moving the content ----

    private void moveSpinner(int value) {
        spinner = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    private void animateSpinner(int to) {
        if (animator != null) {
            animator.cancel();
        }
        if (spinner == to) {
            return;
        }
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfAllowed(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfAllowed(ev);
                }
                if (dragging) {
                    drag(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // Pulls are only taken at the content's edges, so the content's own scrolling never stops them.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    private void startDragIfAllowed(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (state != RefreshState.None || Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return;
        }
        View target = findScrollTarget();
        if (dy > 0 && enableRefresh && (target == null || !target.canScrollVertically(-1))) {
            pullingDown = true;
        } else if (dy < 0 && enableLoadMore && (target == null || !target.canScrollVertically(1))) {
            pullingDown = false;
        } else {
            return;
        }
        dragging = true;
        dragStartY = ev.getY();
        if (animator != null) {
            animator.cancel();
        }
    }

    private void drag(float y) {
        int offset = (int) ((y - dragStartY) * dragRate);
        if (pullingDown) {
            offset = Math.max(0, Math.min(offset, headerHeight * MAX_DRAG_RATE));
            setState(offset >= headerHeight * headerTriggerRate
                    ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            offset = Math.min(0, Math.max(offset, -footerHeight * MAX_DRAG_RATE));
            setState(-offset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
        moveSpinner(offset);
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad && !noMoreData) {
            startLoadMore();
        } else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    // ---- content ----

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    /** The view whose scrolling decides whether the content is at its top or bottom. */
    private View findScrollTarget() {
        if (scrollTarget == null) {
            scrollTarget = findScrollable(content());
            if (scrollTarget instanceof RecyclerView) {
                ((RecyclerView) scrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        // The list reached its end: load more without a pull.
                        if (dy > 0 && !recyclerView.canScrollVertically(1) && canAutoLoadMore()) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
        return scrollTarget != null ? scrollTarget : content();
    }

    private static View findScrollable(View view) {
        if (view == null || view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findScrollTarget();
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = 0;
        int height = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        int innerWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        header.measure(innerWidth, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        if (footer != null) {
            footer.getView().measure(innerWidth, MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        // The header sits just above the top edge, the footer just below the bottom edge; both are
        // clipped until the content is moved.
        header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        if (footer != null) {
            View view = footer.getView();
            int bottom = getHeight() - getPaddingBottom();
            view.layout(left, bottom, left + view.getMeasuredWidth(), bottom + view.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The footer used until setRefreshFooter gives another: one line of text for the state. */
    private static class DefaultFooter extends TextView implements RefreshFooter {
        private boolean noMoreData;

        DefaultFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(Color.GRAY);
            setText("上拉加载更多");
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            if (noMoreData) {
                return;
            }
            if (newState == RefreshState.ReleaseToLoad) {
                setText("释放立即加载");
            } else if (newState == RefreshState.Loading) {
                setText("正在加载...");
            } else {
                setText("上拉加载更多");
            }
        }

        @Override
        public boolean setNoMoreData(boolean noMore) {
            noMoreData = noMore;
            setText(noMore ? "没有更多数据了" : "上拉加载更多");
            return true;
        }
    }
}
