/*
 * Requests customer-analysis data for the attached CustomerAnalysisView and hands the result back
 * to it. loadCustomerAnalysis sends one request through the shared ApiClient service. The observer
 * either passes the response data to setCustomerAnalysisBean or reports the error message with
 * code 0 and the second argument true.
 */
package app.elsator.ui.platform.customeranalysis;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.CustomerAnalysisBean;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

public class CustomerAnalysisPresenter extends BasePresenter<CustomerAnalysisView> {

    public CustomerAnalysisPresenter() {

    }

    /**
     * 加载客户分析数据
     *
     */
    public void loadCustomerAnalysis() {
        // The request always carries dateType 1; callers cannot choose another period.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", 1);
        subscribe(ApiClient.getInstance()
                .getService(ApiConfig.BASE_URL)
                .loadCustomerAnalysis(params), new HttpObserver<BaseResultEntity<CustomerAnalysisBean>>() {
            @Override
            public void onSuccess(BaseResultEntity<CustomerAnalysisBean> response) {
                getView().setCustomerAnalysisBean(response.getData());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                getView().error(0, true, throwable.getMessage());
            }
        });
    }

}
