/*
 * Uses the same presenter wiring as BaseMvpActivity, on top of BaseRefreshActivity. The presenter
 * and MVP view are created and attached before the base onCreate calls init(). onDestroy detaches
 * the presenter after the base teardown, which disposes its pending subscriptions.
 */
package app.elsator.base;

import android.os.Bundle;

public abstract class BaseMvpRefreshActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseRefreshActivity {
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
