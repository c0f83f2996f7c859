/*
 * Delays a fragment's first data load until its view exists and it is visible to the user, and
 * runs it once per view lifetime. Three flags meet in lazyLoadIfReady: viewCreated is set in
 * initViewAndData, visibleToUser in setUserVisibleHint, and hasLoadedData after lazyLoad runs.
 * createView creates and attaches the presenter first. onDestroyView resets the flags and detaches
 * the presenter, so a rebuilt view loads again.
 */
package app.elsator.base;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public abstract class BaseLazyLoadFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment {
    private P presenter;
    private V mvpView;
    protected boolean hasLoadedData = false;
    private boolean viewCreated = false;
    private boolean visibleToUser = false;

    /**
     * For example, if the visibility hint arrives before the view is built, nothing runs then;
     * initViewAndData later finds all three conditions true and calls lazyLoad once.
     */
    private void lazyLoadIfReady() {
        Log.e(TAG, "isVisibleToUser:" + visibleToUser + "  hasLoaded:" + hasLoadedData + " isCreated:" + viewCreated);
        if (visibleToUser && !hasLoadedData && viewCreated) {
            lazyLoad();
            hasLoadedData = true;
        }
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        hasLoadedData = false;
        if (null != presenter) {
            presenter.detachView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG, "isVisibleToUser:" + isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        lazyLoadIfReady();
    }

    @Override
    public void initViewAndData() {
        viewCreated = true;
        super.initViewAndData();
        lazyLoadIfReady();
    }

    protected abstract P createPresenter();

    protected abstract V createMvpView();

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @LayoutRes int layoutRes, boolean createViewPre, boolean lazyLoad) {
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (mvpView == null) {
            mvpView = createMvpView();
        }
        if (mvpView != null && presenter != null) {
            presenter.attachView(mvpView);
        }
        return super.createView(inflater, container, layoutRes, createViewPre, lazyLoad);
    }


    public abstract void lazyLoad();

}
