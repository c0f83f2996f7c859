package app.elsator.base;

import b.a.l;

/**
 * Same subscribe pattern as BasePresenter, without a view.
 */
public class SubscriptionManager {

    protected b.a.x.a_2 disposables;

    public <S> void subscribe(l observable, b.a.c0.c_2 observer) {
        if (disposables == null) {
            disposables = new b.a.x.a_2();
        }
        disposables.c((b.a.x.b_2)
                observable.subscribeOn(b.a.e0.a_2.b())
                        .observeOn(b.a.w.b.a_2.a())
                        .subscribeWith(observer));
    }

    // call this at somewhere, like onDestroy() in activity.
    public void release() {
        // Nulls the container, so the next subscribe creates a new one. Does nothing before the
        // first subscribe.
        if (disposables != null && disposables.f() > 0) {
            disposables.d(); // remove all of the disposables
            disposables = null;
        }
    }

    /**
     * Unlike release, keeps the container object.
     */
    public void disposeAll() {
        if (disposables != null && disposables.f() > 0) {
            disposables.dispose();
            disposables.d(); // remove all of the disposables
        }
    }

}
