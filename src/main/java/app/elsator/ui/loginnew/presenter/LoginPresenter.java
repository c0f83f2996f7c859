/*
 * Sends a password login request and reports the outcome to a LoginView. login shows the loading
 * state and builds a form with the account key, the MD5 hash of the password and login type "1".
 * It then subscribes to the API call. The HttpObserver callbacks pass the returned LoginEntity
 * list, the server message or a network error back to the view.
 */
package app.elsator.ui.loginnew.presenter;

import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.LoginEntity;
import app.elsator.ApiConfig;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.ui.loginnew.contract.LoginView;
import app.elsator.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {

    public void login(String loginKey, String password) {
        getView().showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("loginKey", loginKey);
        // Only the MD5 digest of the password goes into the request, not the plain text.
        map.put("loginValue", StringUtil.md5(password));
        map.put("loginType", "1");
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).login(map), new HttpObserver<BaseResultEntity<List<LoginEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<LoginEntity>> o) {
                getView().loginSuccess(o.getData());
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                getView().loginFaild(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // hideLoading is called from both onFinish and onComplete, so the view can receive
                // it more than once for one request.
                getView().hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Transport errors reach the view with code 0 and a fixed network-error message
                // instead of the exception text.
                getView().error(0, true, "网络错误");
            }
        });
    }
}
