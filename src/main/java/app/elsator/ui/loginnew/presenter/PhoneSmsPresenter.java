/*
 * Sends and checks an SMS verification code for a CodeView. sendCode encrypts the phone number
 * with RsaUtils before requesting a message of type "2". verifyCode posts the plain phone number
 * and code to a separate verifyCode endpoint and only signals success, passing no data. Failures
 * go to the view's error method with code 0 for sending and 1 for verifying.
 */
package app.elsator.ui.loginnew.presenter;

import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.ApiConfig;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.ui.loginnew.contract.CodeView;
import app.elsator.utils.RsaUtils;

import java.util.HashMap;
import java.util.Map;

public class PhoneSmsPresenter extends BasePresenter<CodeView> {

    public void sendCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        //此处使用RSA加密
        try {
            // On an encryption failure the exception is printed and the request goes out without a
            // "phone" entry.
            map.put("phone", RsaUtils.encrypt(phone, "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBANLYNaqKXbMf6mzqNctOA2nslmBVqSwOLztRR+FliHjULwdKGhJxLZStZQCm08LLbbsvW4am81jUAzq0I7yKpiUCAwEAAQ=="));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("messageType", "2");
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).sendMessage(map), new HttpObserver<BaseResultEntity<Object>>() {
            @Override
            public void onSuccess(BaseResultEntity<Object> o) {
                getView().codeSendSuccess();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // The server's failure message is passed through to the view unchanged, under code
                // 0 for the sending step.
                getView().error(0, true, msg);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().error(0, true, "网络错误！");
            }
        });
    }

    public void verifyCode(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        // The phone number is sent unencrypted here, unlike in sendCode.
        map.put("phone", phone);
        map.put("code", code);
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).verifyCode(map), new HttpObserver<BaseResultEntity<Object>>() {
            @Override
            public void onSuccess(BaseResultEntity<Object> o) {
                // The response body is ignored; the view only learns that verification succeeded.
                getView().codeVerifySuccess();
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
