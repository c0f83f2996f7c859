/*
 * Holds one attached view and the Rx subscriptions a presenter starts for it. subscribe runs an
 * Observable on the io scheduler, delivers results on the Android main thread and keeps the
 * resulting Disposable in a lazily created CompositeDisposable. detachView drops the view and
 * disposes those subscriptions, and subscribe can still be called afterwards.
 */
package app.elsator.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 基类presenter
 */

public class BasePresenter<V extends BaseView> {
    private V view;
    protected CompositeDisposable compositeDisposable;

    public <S> void subscribe(Observable observable, DisposableObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        this.compositeDisposable.add((Disposable)
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer));
    }

    /**
     * Keeps the first view it is given; later calls are ignored until detachView clears it.
     */
    public void attachView(V view) {
        if (this.view == null){
            this.view = view;
        }
    }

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
        // clear disposes the members but leaves the container open for new subscriptions.
        if (compositeDisposable != null && compositeDisposable.size() > 0) {
            compositeDisposable.clear();
        }
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void disposeAll() {
        if (compositeDisposable != null && compositeDisposable.size() > 0) {
            compositeDisposable.dispose();
            compositeDisposable.clear(); // remove all of the disposables
            compositeDisposable = null;
        }
    }
}
