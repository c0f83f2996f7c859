/*
 * Loads member growth index data for VipIndexView. A request with a fixed dateType of 1 goes
 * through the shared ApiClient service. The observer passes the response data to setVipIndexBean
 * or reports the error message with code 0 and the second argument true.
 */
package app.elsator.ui.platform.customeranalysis;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.VipIndexBean;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

public class VipIndexPresenter extends BasePresenter<VipIndexView> {

    public VipIndexPresenter() {

    }

    /**
     * 加载会员增长指数数据
     *
     */
    public void loadVipIndex() {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", 1);
        subscribe(ApiClient.getInstance()
                .getService(ApiConfig.BASE_URL)
                .loadAugmentVipNum(params), new HttpObserver<BaseResultEntity<VipIndexBean>>() {
            @Override
            public void onSuccess(BaseResultEntity<VipIndexBean> response) {
                getView().setVipIndexBean(response.getData());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // VipIndexActivity's error implementation toasts this message whatever the code or
                // flag.
                getView().error(0, true, throwable.getMessage());
            }
        });
    }

}
