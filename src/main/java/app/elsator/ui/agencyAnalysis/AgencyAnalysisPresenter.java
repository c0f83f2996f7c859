/*
 * Requests store statistics for one agency and routes the outcome to an AgencyAnalysisView. A
 * successful response hands its data to getStoreInfoSuccess, completion hides the loading
 * indicator, and a failure reports a network error.
 */
package app.elsator.ui.agencyAnalysis;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.StoreAnalysisEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

public class AgencyAnalysisPresenter extends BasePresenter<AgencyAnalysisView> {

    public void loadStoreInfo(String agencyId) {
        Map<String, Object> params = new HashMap<>();
        // The agency id is sent under the storeId key, and dateType is always the fixed string
        // "3".
        params.put("storeId",agencyId);
        params.put("dateType","3");
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadMerchantStatisticsStoreInfo(params),
                new HttpObserver<BaseResultEntity<StoreAnalysisEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<StoreAnalysisEntity> entity) {
                        getView().getStoreInfoSuccess(entity.getData());
                    }

                    @Override
                    public void onComplete() {
                        // The base observer's completion handling runs first, and only then is the
                        // view told to stop showing loading.
                        super.onComplete();
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Error code 0 and the flag true are passed along with a fixed message,
                        // and the view decides what they mean.
                        getView().error(0, true, "网络错误");
                    }
                });
    }
}
