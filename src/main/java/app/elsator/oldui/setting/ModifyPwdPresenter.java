/*
 * Sends the password change through updatePassword and reports back to ModifyPwdView. A success
 * calls modifySuccess, a network or parse error calls netError, and the end of the stream calls
 * onComplete.
 */
package app.elsator.oldui.setting;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the logged-in account's password, given the old and the new one already encoded. A
 * refusal (a wrong old password) shows the server's message.
 */
public class ModifyPwdPresenter extends BasePresenter<ModifyPwdView> {

    public void modifyPassword(String oldPwd, String newPwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("oldPwd", oldPwd);
        map.put("newPwd", newPwd);
        // loginType is sent as the fixed string "1" with every change.
        map.put("loginType", "1");
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).updatePassword(map), new HttpObserver<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                getView().modifySuccess();
            }

            // Runs after onNext for both a success and a refusal, so the view's onComplete fires
            // in either case; it is not called after an error.
            @Override
            public void onComplete() {
                super.onComplete();
                getView().onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().netError();
            }
        });
    }
}
