/*
 * Runs a verification-code flow for a CodeVerifyView. sendCode requests an SMS and verifyCode
 * submits the code through the bindPhone call. sendCode encrypts the phone number with RsaUtils
 * and a fixed key string before sending, with message type "3". verifyCode sends the phone as
 * given, together with the code, the list of tokens and a type, and gets back a LoginEntity list.
 * Errors reach the view with code 0 for sending and 1 for verifying, so the view can tell which
 * step failed.
 */
package app.elsator.ui.loginnew.presenter;

import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.LoginEntity;
import app.elsator.ApiConfig;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.ui.loginnew.contract.CodeVerifyView;
import app.elsator.utils.RsaUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginSmsPresenter extends BasePresenter<CodeVerifyView> {

    public void sendCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        //此处使用RSA加密
        try {
            // If encryption throws, the exception is only printed and "phone" is left out of the
            // map, but the request is still sent.
            map.put("phone", RsaUtils.encrypt(phone, "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBANLYNaqKXbMf6mzqNctOA2nslmBVqSwOLztRR+FliHjULwdKGhJxLZStZQCm08LLbbsvW4am81jUAzq0I7yKpiUCAwEAAQ=="));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Message type "3" sets this request apart from the "2" used by PhoneSmsPresenter's
        // sendCode.
        map.put("messageType", "3");
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).sendMessage(map), new HttpObserver<BaseResultEntity<Object>>() {
            @Override
            public void onSuccess(BaseResultEntity<Object> o) {
                getView().codeSendSuccess();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                getView().error(0, true, msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().error(0, true, "网络错误！");
            }
        });
    }

    public void verifyCode(String phone, String code, List<String> tokens, String type) {
        Map<String, Object> map = new HashMap<>();
        // Unlike in sendCode, the phone number goes into this request unencrypted.
        map.put("phone", phone);
        map.put("code", code);
        // The token list is put into the map as a List object, not joined into a single string.
        map.put("tokens", tokens);
        map.put("type", type);
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).bindPhone(map), new HttpObserver<BaseResultEntity<List<LoginEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<LoginEntity>> loginEntityList) {
                getView().codeVerifySuccess(loginEntityList.getData());
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                getView().error(1, true, msg);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().error(1, true, "网络错误！");
            }
        });
    }
}
