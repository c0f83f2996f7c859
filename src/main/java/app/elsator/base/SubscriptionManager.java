/*
 * A standalone holder for Rx subscriptions, using the same io-to-main-thread scheduling as
 * BasePresenter.subscribe. release clears and drops the container, while disposeAll disposes it
 * but keeps the reference.
 */
package app.elsator.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SubscriptionManager {

    protected CompositeDisposable disposables;

    public <S> void subscribe(Observable observable, DisposableObserver observer) {
        // A disposed CompositeDisposable disposes anything added to it at once, so subscribe
        // replaces it after disposeAll.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add((Disposable)
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer));
    }

    // call this at somewhere, like onDestroy() in activity.
    public void release() {
        if (disposables != null && disposables.size() > 0) {
            disposables.clear(); // remove all of the disposables
            disposables = null;
        }
    }

    public void disposeAll() {
        if (disposables != null && disposables.size() > 0) {
            disposables.dispose();
            disposables.clear(); // remove all of the disposables
        }
    }

}
