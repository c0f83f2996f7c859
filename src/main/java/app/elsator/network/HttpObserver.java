package app.elsator.network;

import android.util.Log;

import app.elsator.App;
import app.elsator.bean.BaseResultEntity;
import app.elsator.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * Reads the BaseResultEntity envelope: a success goes to onSuccess, a refusal by the server to
 * onFailure with its message. Errors and completion both end in onFinish.
 */
public abstract class HttpObserver<T> extends DisposableObserver<T> {
    private static final String TAG = "HttpObserver";

    public abstract void onSuccess(T t);

    @Override
    protected void onStart() {
        super.onStart();
        onRequestStart();
    }

    public void onRequestStart() {
    }

    @Override
    public void onNext(T t) {
        BaseResultEntity<?> result = (BaseResultEntity<?>) t;
        if (result.getCode() == BaseResultEntity.SUCCESS) {
            onSuccess(t);
        } else {
            onFailure(result.getMsg());
        }
    }

    /**
     * The server refused the request; the message is shown.
     */
    public void onFailure(String msg) {
        Log.e(TAG, "failure: " + msg);
        ToastUtils.showToast(App.getApplication(), msg);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "error", e);
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public void onFinish() {
    }
}
