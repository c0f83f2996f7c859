/*
 * Activity base that creates its presenter and MVP view from the subclass factories and attaches
 * them before BaseActivity.onCreate, so the presenter is ready when init() runs. onDestroy
 * detaches the presenter, which also disposes its subscriptions.
 */
package app.elsator.base;

import android.os.Bundle;

public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity {
    private P presenter;
    private V mvpView;

    public P getPresenter() {
        return presenter;
    }

    protected abstract P createPresenter();

    protected abstract V createMvpView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (mvpView == null) {
            mvpView = createMvpView();
        }
        if (mvpView != null && presenter != null) {
            presenter.attachView(mvpView);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView();
        }
    }
}
