/*
 * Fetches a phone number string from the server and forwards it to a MyPhoneView. getMyPhone shows
 * loading before subscribing. A result's data goes to getMyPhoneSuccess, a failure message to
 * getMyPhoneFaile, and a thrown error to the view's error callback with showTip set to true.
 */
package app.elsator.ui.setting;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

public class MyPhonePresenter extends BasePresenter<MyPhoneView> {

    public void getMyPhone() {
        getView().showLoading();
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchMyPhone(), new HttpObserver<BaseResultEntity<String>>() {

            @Override
            public void onSuccess(BaseResultEntity<String> response) {
                getView().getMyPhoneSuccess(response.getData());
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                getView().getMyPhoneFaile(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // hideLoading is called from both onFinish and onComplete, so if both fire for one
                // request the view's hideLoading runs twice and must tolerate that.
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Unlike the feedback presenter, this passes true for showTip.
                getView().error(0, true, "网络错误");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }
        });
    }
}
