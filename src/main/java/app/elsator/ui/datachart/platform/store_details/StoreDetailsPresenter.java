/*
 * Requests one of three store chart data sets from the backend and reports the result to the
 * attached StoreDetailsView. Each public method builds the same query map from a date type, an
 * optional specific time and an optional store id, then subscribes to a different service endpoint
 * through the shared ApiClient. Success passes the payload to getChartItemListInfo, completion
 * calls initOnComplete and failure calls netError. The callbacks do not say which endpoint
 * answered, so the caller has to keep track of which request it made.
 */
package app.elsator.ui.datachart.platform.store_details;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.StoreChartNormalEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName StoreDetailsPresenter
 */
public class StoreDetailsPresenter extends BasePresenter<StoreDetailsView> {

    /**
     * @param dateType 日期类型
     * @param specificTime dateType为6时传入
     */
    public void loadStoreChart(String dateType, String specificTime,String storeId){
        // dateType is always sent, even when null. specificTime is added only for "6", and storeId
        // only when it is neither null nor empty. For example, ("6", "x", "") yields {dateType=6,
        // specificTime=x} with no storeId, while ("1", "x", "s1") drops specificTime and keeps
        // storeId.
        Map<String,Object> map = new HashMap<>();
        map.put("dateType", dateType);

        // The emptiness check runs before equals, so a null dateType skips the branch instead of
        // throwing.
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(storeId)){
            map.put("storeId",storeId);
        }

        // Sale amount endpoint. subscribe comes from BasePresenter and ties the request to this
        // presenter.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreSaleAmountDetail(map),new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> data) {
                // Only the data part of the wrapped result is handed to the view.
                getView().getChartItemListInfo(data.getData());
            }

            @Override
            public void onComplete() {
                // The super calls run first, so HttpObserver's own completion and error handling
                // happen before the view is notified.
                super.onComplete();
                getView().initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().netError();
            }
        });
    }


    /**
     * @param dateType 日期类型
     * @param specificTime dateType为6时传入
     */
    public void loadStoreChartDetail(String dateType, String specificTime,String storeId){
        // Same parameter rules as loadStoreChart; only the endpoint differs, here
        // loadStoreSaleNumDetail.
        Map<String,Object> map = new HashMap<>();
        map.put("dateType", dateType);

        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(storeId)){
            map.put("storeId",storeId);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreSaleNumDetail(map),new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> data) {
                getView().getChartItemListInfo(data.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().netError();
            }
        });
    }

    /**
     * @param dateType 日期类型
     * @param specificTime dateType为6时传入
     */
    public void loadStoreChartSummary(String dateType, String specificTime,String storeId){
        // Same parameter rules again, sent to loadStoreMemberAnalysis.
        Map<String,Object> map = new HashMap<>();
        map.put("dateType", dateType);

        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(storeId)){
            map.put("storeId",storeId);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreMemberAnalysis(map),new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> data) {
                getView().getChartItemListInfo(data.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().netError();
            }
        });
    }
}
