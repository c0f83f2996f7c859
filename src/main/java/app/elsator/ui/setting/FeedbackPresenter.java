/*
 * Sends a feedback text and the app version to the server and reports the outcome to a
 * FeedbackView. submitFeedback packs the fields into a map and subscribes through the base
 * presenter. Success, error and completion map onto the view's userFeedbackSuccess, error and
 * hideLoading callbacks. It never shows loading itself, so the caller shows it before calling.
 */
package app.elsator.ui.setting;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    public void submitFeedback(String content, String versions) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        // The terminal type is fixed, so every request from here reports Android whatever the
        // content.
        map.put("userTerminalType", "Android");
        map.put("versions", versions);

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).submitUserFeedback(map), new HttpObserver<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> response) {
                getView().userFeedbackSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // showTip is passed as false, and the message is fixed whatever the throwable
                // holds.
                getView().error(0, false, "网络错误！");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }
        });
    }
}
