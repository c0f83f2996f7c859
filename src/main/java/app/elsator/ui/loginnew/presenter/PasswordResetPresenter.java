/*
 * Submits a password change for a ResetPswView. resetPassword hashes the new password with MD5 and
 * sends it with the phone, the old password, login type "2" and the authorization code under
 * "binding". It then reports success, the server message or an error to the view.
 */
package app.elsator.ui.loginnew.presenter;

import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.ApiConfig;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.ui.loginnew.contract.ResetPswView;
import app.elsator.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class PasswordResetPresenter extends BasePresenter<ResetPswView> {

    public void resetPassword(String password, String phone, String oldPassword, String authorizationCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("newPwd", StringUtil.md5(password));
        map.put("phone", phone);
        // The old password is sent exactly as passed in; only the new one is hashed here.
        map.put("oldPwd", oldPassword);
        map.put("loginType", "2");
        map.put("binding", authorizationCode);
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).updatePassword(map), new HttpObserver<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> o) {
                getView().resetPswSuccess();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                getView().resetPswFaild(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Any transport error is reported with code 1 and a fixed code-verification-failed
                // message, whatever the actual cause.
                getView().error(1, true, "验证码校验失败！");
            }
        });
    }
}
