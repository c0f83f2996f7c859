/*
 * Requests a store's detail summary and its chart entries from the channel API and hands each
 * result to a StoreDetailView. Both methods build the same parameter map and subscribe through the
 * BasePresenter base. They report success, completion and failure to the view obtained from
 * getView().
 */
package app.elsator.ui.channel.merchant_manager;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.StoreDetailBean;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreDetailPresenter extends BasePresenter<StoreDetailView>{

    public void loadStoreDetail(String storeId, int dateType, String scope) {

        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        // dateType is sent as a string, and scope is sent as specificTime only when dateType is 6;
        // otherwise scope is ignored. For example, dateType 3 with a scope set sends just storeId
        // and dateType=3.
        map.put("dateType", String.valueOf(dateType));
        if (dateType == 6) {
            map.put("specificTime", scope);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelStoreDetail(map), new HttpObserver<BaseResultEntity<StoreDetailBean>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreDetailBean> storeListBeanBaseResultEntity) {
                // The response's data is passed on as is, with no null check here.
                getView().setStoreDetailBean(storeListBeanBaseResultEntity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Loading is hidden from onComplete; on failure this override reports through
                // error(0, true, message) instead.
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().error(0, true, e.getMessage());
            }
        });
    }

    /**
     * Takes the same parameters as loadStoreDetail, but calls the particulars endpoint and
     * delivers a list of ChartEntity to setStoreParticulars.
     */
    public void loadStoreParticulars(String storeId, int dateType, String scope) {

        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("dateType", String.valueOf(dateType));
        if (dateType == 6) {
            map.put("specificTime", scope);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelStoreParticulars(map), new HttpObserver<BaseResultEntity<List<ChartEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<ChartEntity>> baseResultEntity) {
                getView().setStoreParticulars(baseResultEntity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().error(0, true, e.getMessage());
            }
        });
    }
}
