/*
 * Fragment base that, in createView, creates the presenter and MVP view once and attaches the view
 * before delegating to BaseFragment.createView, so initView and initData can already use
 * getPresenter. onDestroyView detaches the presenter but keeps the object. Because detachView
 * clears the stored view, the next createView can attach it again.
 */
package app.elsator.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment {
    private P presenter;
    private V mvpView;

    public P getPresenter() {
        return presenter;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            presenter.detachView();
        }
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
}
