/*
 * Builds filter maps for store and channel sales charts and pies, sends each to its own endpoint
 * on the service from ApiClient for BASE_URL, and reports to a StoreChartView. The four chart
 * loaders all deliver through getChartItemListInfo, and both pie loaders deliver through
 * getNormalPieData, so the callback alone does not tell which endpoint answered. Every loader
 * except loadRoleList calls initOnComplete on completion and netError on failure. loadRoleList
 * reports only success, or failure with the error message.
 */
package app.elsator.ui.datachart.channel;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.StoreChartNormalEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreChartPresenter extends BasePresenter<StoreChartView>{

    /**
     * Example: ("6", s, "8") sends dateType "6", specificTime s and storeId "8" to
     * loadChannelTodaySaleAmount. With dateType "2" and an empty storeId, only dateType is sent.
     */
    public void loadStoreChart(String allDate, String specificTime, String storeId) {
        Map<String, Object> params = new HashMap<>();

        params.put("dateType", allDate);

        if (!TextViewUtils.isEmptyOrNull(allDate) && allDate.equals("6")) {
            params.put("specificTime", specificTime);
        }

        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            params.put("storeId", storeId);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelTodaySaleAmount(params), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> baseResultEntity) {
                // Whatever getData returns is passed to the view as is, with no check here.
                getView().getChartItemListInfo(baseResultEntity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs before the view is told, and the view gets netError in
                // place of initOnComplete on this path.
                super.onError(e);
                getView().netError();
            }
        });
    }

    /**
     * shopId is sent under the key storeId, the same key the other loaders use. appType is added
     * only when isEmptyOrNull returns false for it. Example: ("1", s, "8", "") sends dateType "1"
     * and storeId "8" only.
     */
    public void loadStoreChartByApp(String allDate, String specificTime, String shopId, String appType) {
        Map<String, Object> params = new HashMap<>();

        params.put("dateType", allDate);

        if (!TextViewUtils.isEmptyOrNull(allDate) && allDate.equals("6")) {
            params.put("specificTime", specificTime);
        }

        if (!TextViewUtils.isEmptyOrNull(shopId)) {
            params.put("storeId", shopId);
        }

        if (!TextViewUtils.isEmptyOrNull(appType)) {
            params.put("appType", appType);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelGuideStaticChart(params), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> baseResultEntity) {
                getView().getChartItemListInfo(baseResultEntity.getData());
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
     * Builds the same map as loadStoreChartByApp, then adds pieType and calls
     * loadChannelSalesVolumeDetailPie.
     */
    public void loadPieByType(String dateType, String specificTime, String shopId, String appType, String pieType) {
        Map<String, Object> params = new HashMap<>();

        params.put("dateType", dateType);

        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            params.put("specificTime", specificTime);
        }

        if (!TextViewUtils.isEmptyOrNull(shopId)) {
            params.put("storeId", shopId);
        }

        if (!TextViewUtils.isEmptyOrNull(appType)) {
            params.put("appType", appType);
        }

        // Unlike the other optional keys, pieType is put with no check, so a null or empty value
        // is still placed in the map.
        params.put("pieType", pieType);

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelSalesVolumeDetailPie(params), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> baseResultEntity) {
                getView().getNormalPieData(baseResultEntity.getData());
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
     * Makes the same request as the role list loader in ChannelChartPresenter. With no onComplete
     * override, the view gets no initOnComplete here. getRoleListFailed may receive null, since
     * Throwable.getMessage can be null.
     */
    public void loadRoleList(){
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchScreenRoleList(), new HttpObserver<BaseResultEntity<List<RoleListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<RoleListEntity>> baseResultEntity) {

                getView().getRoleListSuccess(baseResultEntity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                getView().getRoleListFailed(e.getMessage());
            }
        });
    }

    /**
     * Follows the same filter rules as loadStoreChart but sends to loadChannelOnlineSaleChart. The
     * storeId and specificTime checks run in the other order, which leaves the resulting map
     * unchanged.
     */
    public void loadStoreChartByStore(String allDate,String specificTime,String storeId) {
        Map<String, Object> params = new HashMap<>();

        params.put("dateType", allDate);

        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            params.put("storeId",storeId);
        }

        if (!TextViewUtils.isEmptyOrNull(allDate) && allDate.equals("6")) {
            params.put("specificTime", specificTime);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOnlineSaleChart(params), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> baseResultEntity) {
                getView().getChartItemListInfo(baseResultEntity.getData());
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
     * Builds the same map as loadStoreChartByStore and sends it to loadChannelOrderTotalNumChart.
     * Its result also arrives through getChartItemListInfo.
     */
    public void loadStoreChartSummary(String allDate,String specificTime,String storeId) {
        Map<String, Object> params = new HashMap<>();

        params.put("dateType", allDate);

        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            params.put("storeId",storeId);
        }

        if (!TextViewUtils.isEmptyOrNull(allDate) && allDate.equals("6")) {
            params.put("specificTime", specificTime);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOrderTotalNumChart(params), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> baseResultEntity) {
                getView().getChartItemListInfo(baseResultEntity.getData());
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
     * Pie counterpart of loadStoreChart: it builds the same map and sends it to
     * loadChannelOnlineSalesVolumePie. The list goes to getNormalPieData, the callback
     * loadPieByType also uses.
     */
    public void loadStorePie(String allDate,String specificTime,String storeId) {
        Map<String, Object> params = new HashMap<>();

        params.put("dateType", allDate);

        if (!TextViewUtils.isEmptyOrNull(allDate) && allDate.equals("6")) {
            params.put("specificTime", specificTime);
        }

        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            params.put("storeId", storeId);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOnlineSalesVolumePie(params), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> baseResultEntity) {
                getView().getNormalPieData(baseResultEntity.getData());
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
