package app.elsator.base;

import b.a.l;

/**
 * 基类presenter
 */

public class BasePresenter<V extends BaseView> {
    /**
     * Holds one view at a time. attachView ignores a new view until detachView clears the current
     * one.
     */
    private V view;
    protected b.a.x.a_2 compositeDisposable;

    /**
     * The container is created lazily and stays null until the first subscribe.
     */
    public <S> void subscribe(l observable, b.a.c0.c_2 observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new b.a.x.a_2();
        }

        this.compositeDisposable.c((b.a.x.b_2)
                observable.subscribeOn(b.a.e0.a_2.b())
                        .observeOn(b.a.w.b.a_2.a())
                        .subscribeWith(observer));
    }

    /**
     * A second attach while a view is held is ignored, even with a different view.
     */
    public void attachView(V view) {
        if (this.view == null){
            this.view = view;
        }
    }

    /**
     * Clearing the view always runs disposeAll as well.
     */
    public void detachView() {
        //绑定页面关闭直接切结关联不使用弱引用
        if (this.view != null) {
            this.view = null;
        }
        disposeAll();

    }

    /**
     * 解绑
     */
    public void clearDisposables() {
        if (compositeDisposable != null && compositeDisposable.f() > 0) {
            compositeDisposable.d();
        }
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Does nothing before the first subscribe, while compositeDisposable is still null.
     */
    public void disposeAll() {
        if (compositeDisposable != null && compositeDisposable.f() > 0) {
            compositeDisposable.dispose();
            compositeDisposable.d(); // remove all of the disposables
        }
    }
}
