/*
 * Turns screen filter choices into query maps for the platform statistics endpoints and routes
 * each response to a PlatformChartView callback. Each filtered loader builds its own HashMap, puts
 * dateType unconditionally, adds specificTime only for certain dateType values, and adds most
 * optional keys only when TextViewUtils.isEmptyOrNull reports them non-empty. Chart endpoints
 * deliver a StoreChartNormalEntity to getChartItemListInfo. Pie endpoints deliver a List of
 * NormalPieVipEntity to getNormalPieData or getVipTypePieData, and the role list has its own
 * success and failure pair. No field holds request state, so the methods can be called in any
 * order, and a repeat call simply issues another request.
 */
package app.elsator.ui.datachart.platform;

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

/**
 * Presenter for the platform data-chart screens. Each load method builds a fresh parameter map,
 * subscribes one request against ApiConfig.BASE_URL and reports back through PlatformChartView.
 * Chart requests call initOnComplete when they complete normally. Most pie requests send no
 * completion callback, so the view hears from them only through data or netError.
 */
public class DataChartPresenter extends BasePresenter<PlatformChartView> {
    /**
     * Sends the filters to loadPlatCustomerTotal. The storeType argument goes out under the key
     * memberType. Unlike the loaders that also accept "8", this one attaches specificTime only for
     * dateType "6". Example: date "6", specificTime "T", channelId null and storeType "2" give
     * {dateType=6, specificTime=T, memberType=2}, with channelId dropped.
     */
    public void loadStoreChartWithMember(String date, String specificTime, String channelId, String storeType) {
        // A new map per call means nothing carries over from an earlier filter selection, so a key
        // left out now is absent from this request even if the previous one sent it.
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", date);
        // The emptiness check comes first, so equals is reached only when date is non-empty.
        if (!TextViewUtils.isEmptyOrNull(date) && date.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(storeType)) {
            map.put("memberType", storeType);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatCustomerTotal(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> baseResultEntity) {
                // The chart entity is passed to the view exactly as getData returns it; no copying
                // or filtering happens here.
                getView().getChartItemListInfo(baseResultEntity.getData());
            }

            @Override
            public void onComplete() {
                // super.onComplete runs first, so the base observer finishes its own handling
                // before the view is told the chart load ended.
                super.onComplete();
                getView().initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the throwable first, and then the view gets the
                // generic netError callback with no details of the failure.
                super.onError(e);
                getView().netError();
            }
        });
    }

    /**
     * Calls loadPlatOrderTotalNumChart. Because && binds tighter than ||, the condition reads as
     * (non-empty and "6") or "8". specificTime is therefore attached for dateType "6" or "8": date
     * "8" with specificTime "T" yields {dateType=8, specificTime=T}, while date "3" sends only
     * dateType plus any channelId.
     */
    public void loadStoreChartByChannel(String date, String specificTime,String channelId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", date);
        if (!TextViewUtils.isEmptyOrNull(date) && date.equals("6") || date.equals("8")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOrderTotalNumChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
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
     * Builds the same map as loadStoreChartByChannel plus a fixed dimensionality of 3, and
     * requests loadPlatHistoryHeadNum. The order in which keys are put does not matter, because a
     * HashMap keeps no order.
     */
    public void loadDimensionStoreChart(String date, String specificTime,String channelId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", date);

        if (!TextViewUtils.isEmptyOrNull(date) && date.equals("6") || date.equals("8")) {
            map.put("specificTime", specificTime);
        }
        // dimensionality is the only value in these maps stored as an Integer rather than a
        // String.
        map.put("dimensionality", 3);
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatHistoryHeadNum(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                getView().getChartItemListInfo(entity.getData());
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
     * Pie counterpart of loadDimensionStoreChart. It sends the same keys, with the parameter type
     * used as the dateType, to loadPlatHistoryHeadNumPie, and hands the list to getNormalPieData.
     */
    public void loadNormalPieData(String type, String specificTime,String channelId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", type);
        if (!TextViewUtils.isEmptyOrNull(type) && type.equals("6") || type.equals("8")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        map.put("dimensionality", 3);
        // The response is a list, so the pie view receives every slice in a single
        // getNormalPieData call.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatHistoryHeadNumPie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> baseResultEntity) {
                getView().getNormalPieData(baseResultEntity.getData());
            }

            // onComplete only defers to the base observer and fires no view callback. A view that
            // needs a finish signal from this request has only getNormalPieData or netError to go
            // on.
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().netError();
            }
        });
    }

    /**
     * Uses the same dateType, specificTime and channelId rules as loadStoreChartByChannel but
     * sends no dimensionality. It requests loadPlatHistoryMemberNumPie and reports through
     * getNormalPieData.
     */
    public void loadPieByChannel(String date, String specificTime,String channelId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", date);
        if (!TextViewUtils.isEmptyOrNull(date) && date.equals("6") || date.equals("8")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatHistoryMemberNumPie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> baseResultEntity) {
                getView().getNormalPieData(baseResultEntity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().netError();
            }
        });
    }

    /**
     * Sends dateType, specificTime for "6" or "8", dimensionality 3, channelId and isCache to
     * loadPlatC2mOrderLine.
     */
    public void loadCachedDimensionChart(String date, String specificTime,String channelId,String isCache) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", date);

        if (!TextViewUtils.isEmptyOrNull(date) && date.equals("6") || date.equals("8")) {
            map.put("specificTime", specificTime);
        }
        map.put("dimensionality", 3);
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }

        // isCache is forwarded as the caller's string. Null and "" both leave the key out
        // entirely, so the request never carries an explicit empty value.
        if (!TextViewUtils.isEmptyOrNull(isCache)) {
            map.put("isCache", isCache);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatC2mOrderLine(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                getView().getChartItemListInfo(entity.getData());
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
     * Builds the same map as loadCachedDimensionChart and requests loadPlatYearGmvChart. The keys
     * are added in a different order, which a HashMap ignores.
     */
    public void loadCachedStoreChart(String date, String specificTime,String channelId,String isCache) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", date);

        if (!TextViewUtils.isEmptyOrNull(date) && date.equals("6") || date.equals("8")) {
            map.put("specificTime", specificTime);
        }
        map.put("dimensionality", 3);
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        if (!TextViewUtils.isEmptyOrNull(isCache)) {
            map.put("isCache", isCache);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatYearGmvChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                getView().getChartItemListInfo(entity.getData());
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
     * The parameter type is sent under the key type, while date supplies dateType, and pieType is
     * a key of its own. This is the only pie loader here that reports normal completion, through
     * initPieDataOnComplete.
     */
    public void loadPieByTypeAndChannel(String type,String date, String specificTime,String channelId,String pieType,String isCache){
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", date);
        // The explicit parentheses give the same grouping as the unparenthesized conditions in the
        // other loaders, so specificTime goes out for "6" or "8".
        if ((!TextViewUtils.isEmptyOrNull(date) && date.equals("6")) || date.equals("8")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        // type and pieType pass through TextViewUtils.emptyIfNull and are put unconditionally.
        // Both keys are therefore present in every request from this method, unlike channelId and
        // isCache, which are dropped when empty.
        map.put("type", TextViewUtils.emptyIfNull(type));
        map.put("dimensionality", 3);

        map.put("pieType", TextViewUtils.emptyIfNull(pieType));
        if (!TextViewUtils.isEmptyOrNull(isCache)) {
            map.put("isCache", isCache);
        }
        // Results from loadPlatOrderDetailPie reach the same getNormalPieData callback as the
        // other pie loaders. Nothing in the data marks which endpoint produced it.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOrderDetailPie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> baseResultEntity) {
                getView().getNormalPieData(baseResultEntity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().initPieDataOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().netError();
            }
        });
    }

    /**
     * Takes the same inputs and builds the same map as loadCachedStoreChart; only the endpoint,
     * loadPlatYearOrderNum, differs.
     */
    public void loadDimensionChartByDate(String date, String specificTime,String channelId,String isCache) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", date);

        if (!TextViewUtils.isEmptyOrNull(date) && date.equals("6") || date.equals("8")) {
            map.put("specificTime", specificTime);
        }
        map.put("dimensionality", 3);
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        if (!TextViewUtils.isEmptyOrNull(isCache)) {
            map.put("isCache", isCache);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatYearOrderNum(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                getView().getChartItemListInfo(entity.getData());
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
     * Fetches the role list with no parameters. It overrides neither onStart nor onComplete, so
     * the view learns the outcome only through getRoleListSuccess or getRoleListFailed.
     */
    public void loadRoleList() {
        // fetchScreenRoleList takes no map, so none of the date, channel or store filters apply to
        // it.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchScreenRoleList(), new HttpObserver<BaseResultEntity<List<RoleListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<RoleListEntity>> roleListEntityBaseResultEntity) {
                getView().getRoleListSuccess(roleListEntityBaseResultEntity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the view receives the exception's message text instead of the
                // netError callback the chart and pie loaders use.
                getView().getRoleListFailed(e.getMessage());
            }
        });
    }

    /**
     * type is sent as customerType, time is the dateType, and specificTime is attached only when
     * time is "6", never for "8". The list goes to getVipTypePieData instead of getNormalPieData.
     */
    public void loadVipTypePie(String type, String time, String specificTime,String channelId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", time);
        if (!TextViewUtils.isEmptyOrNull(time) && time.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        if (!TextViewUtils.isEmptyOrNull(type)) {
            map.put("customerType", type);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatCustomerNumExpenditurePie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                getView().onLoadingPrepare();
            }

            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> baseResultEntity) {
                getView().getVipTypePieData(baseResultEntity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // onEnd pairs with onLoadingPrepare. No other method in this presenter calls
                // either one.
                getView().onEnd();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // onEnd also runs on the error path, after netError, so the view is told the
                // request ended whether it finishes or fails.
                getView().netError();
                getView().onEnd();
            }
        });
    }

    /**
     * Sends dateType, specificTime for "6" or "8", channelId, dimensionality 3 and isCache to
     * loadPlatC2mSalePie, and passes the list to getNormalPieData. Normal completion fires no view
     * callback.
     */
    public void loadNormalPieByDimension(String type, String specificTime,String channelId,String isCache) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", type);
        if (!TextViewUtils.isEmptyOrNull(type) && type.equals("6") || type.equals("8")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        map.put("dimensionality", 3);

        if (!TextViewUtils.isEmptyOrNull(isCache)) {
            map.put("isCache", isCache);
        }
        if (!TextViewUtils.isEmptyOrNull(isCache)) {
            map.put("isCache", isCache);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatC2mSalePie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> baseResultEntity) {
                getView().getNormalPieData(baseResultEntity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().netError();
            }
        });
    }

    /**
     * Store-scoped chart: storeId takes the place of channelId as the filter key, and the request
     * goes to loadChannelOnlineOrderNumCommodityChart. specificTime is attached only for dateType
     * "6", so with "8" the specificTime argument is not sent.
     */
    public void loadStoreChartByStore(String date, String specificTime,String storeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", date);
        if (!TextViewUtils.isEmptyOrNull(date) && date.equals("6")) {
            map.put("specificTime", specificTime);
        }
        // The storeId key is omitted when empty, which lets the endpoint receive a request with no
        // store filter at all.
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            map.put("storeId", storeId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOnlineOrderNumCommodityChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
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
     * Same as loadStoreChartByStore plus an optional appType, sent to
     * loadChannelOnlineOrderNumTypeChart. Example: date "6", specificTime "T", storeId "" and
     * appType "1" give {dateType=6, specificTime=T, appType=1}, with storeId dropped because it is
     * empty.
     */
    public void loadStoreChartByStoreApp(String date, String specificTime,String storeId,String appType) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", date);
        if (!TextViewUtils.isEmptyOrNull(date) && date.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            map.put("storeId", storeId);
        }
        if (!TextViewUtils.isEmptyOrNull(appType)) {
            map.put("appType", appType);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOnlineOrderNumTypeChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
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
     * The first parameter, type, is the dateType. specificTime is attached for "6" or "8", then
     * the optional appType and channelId are added. The result of loadPlatTotalCustomerNumChart
     * feeds getChartItemListInfo.
     */
    public void loadChartByAppType(String type, String specificTime,String channelId,String appType) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", type);
        if (!TextViewUtils.isEmptyOrNull(type) && type.equals("6") || type.equals("8")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(appType)) {
            map.put("appType", appType);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatTotalCustomerNumChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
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
     * The new guide, history guide and new head requests build identical maps and differ only in
     * the endpoint they call.
     */
    public void loadNewGuideNumChart(String date, String specificTime,String channelId) {
        // Keys: dateType, specificTime when dateType is "6" or "8", dimensionality 3 and an
        // optional channelId. They are sent to loadPlatNewGuideNumChart, and the chart goes to
        // getChartItemListInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", date);

        if (!TextViewUtils.isEmptyOrNull(date) && date.equals("6") || date.equals("8")) {
            map.put("specificTime", specificTime);
        }
        map.put("dimensionality", 3);
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatNewGuideNumChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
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
     * Sends the same map as loadNewGuideNumChart to loadPlatHistoryGuideNum.
     */
    public void loadHistoryGuideNumChart(String date, String specificTime,String channelId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", date);

        if (!TextViewUtils.isEmptyOrNull(date) && date.equals("6") || date.equals("8")) {
            map.put("specificTime", specificTime);
        }
        map.put("dimensionality", 3);
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        // These three chart loaders all call getChartItemListInfo, and nothing in the callback
        // identifies which endpoint produced the data. If two requests overlap, the view receives
        // both results in whatever order they arrive.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatHistoryGuideNum(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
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
     * Sends the same map as loadNewGuideNumChart to loadPlatNewHeadNumChart.
     */
    public void loadNewHeadNumChart(String date, String specificTime,String channelId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", date);

        if (!TextViewUtils.isEmptyOrNull(date) && date.equals("6") || date.equals("8")) {
            map.put("specificTime", specificTime);
        }
        map.put("dimensionality", 3);
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatNewHeadNumChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                getView().getChartItemListInfo(entity.getData());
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
     * Unlike loadPieByChannel, this pie loader attaches specificTime only for dateType "6" and
     * sends no dimensionality. Data from loadPlatMemberNumPie reaches getNormalPieData, and normal
     * completion fires no view callback.
     */
    public void loadPieBySpecificTime(String type, String specificTime,String channelId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", type);
        if (!TextViewUtils.isEmptyOrNull(type) && type.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatMemberNumPie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> baseResultEntity) {
                getView().getNormalPieData(baseResultEntity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().netError();
            }
        });
    }

    /**
     * Channel-scoped version of loadStoreChartByStoreApp: channelId replaces storeId, the endpoint
     * is loadPlatOnlineSaleAnalyseChart, and specificTime is sent only for dateType "6".
     */
    public void loadStoreChartByApp(String date, String specificTime,String channelId,String appType) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", date);
        if (!TextViewUtils.isEmptyOrNull(date) && date.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        if (!TextViewUtils.isEmptyOrNull(appType)) {
            map.put("appType", appType);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOnlineSaleAnalyseChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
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
     * The map holds only dateType, specificTime for "6" and an optional channelId, and is sent to
     * loadPlatOnlineOrderNumCommodityChart. No store or type key is added.
     */
    public void loadChartByStoreType(String date, String specificTime,String channelId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", date);
        if (!TextViewUtils.isEmptyOrNull(date) && date.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOnlineOrderNumCommodityChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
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
     * Sends the same keys as loadStoreChartByApp (dateType, specificTime for "6", channelId and
     * appType) to loadPlatOnlineOrderNumTypeChart.
     */
    public void loadChartByAppChannel(String type, String specificTime,String channelId,String appType) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", type);
        if (!TextViewUtils.isEmptyOrNull(type) && type.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        if (!TextViewUtils.isEmptyOrNull(appType)) {
            map.put("appType", appType);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOnlineOrderNumTypeChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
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
     * Minimal map of dateType, specificTime for "6" and channelId, sent to
     * loadPlatOutlineSaleChart. specificTime itself is never checked for emptiness. Example: type
     * "6", specificTime "" and channelId "" give {dateType=6, specificTime=}, with channelId
     * dropped.
     */
    public void loadChartByChannel(String type, String specificTime,String channelId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", type);
        if (!TextViewUtils.isEmptyOrNull(type) && type.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOutlineSaleChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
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
     * Builds the same map as loadChartByAppChannel; only the endpoint,
     * loadPlatOnlineSaleTypeChart, differs.
     */
    public void loadChartByAppFilter(String type, String specificTime,String channelId,String appType) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", type);
        if (!TextViewUtils.isEmptyOrNull(type) && type.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        if (!TextViewUtils.isEmptyOrNull(appType)) {
            map.put("appType", appType);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOnlineSaleTypeChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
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
     * The other keys follow loadChartByChannel, and the request goes to
     * loadPlatOnlineSaleCommodityChart.
     */
    public void loadOrderChart(String type, String specificTime,String channelId,String hour) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", type);
        if (!TextViewUtils.isEmptyOrNull(type) && type.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        if (!TextViewUtils.isEmptyOrNull(hour)) {
            // The argument named hour is sent under the key orderType, and only when it is
            // non-empty.
            map.put("orderType", hour);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOnlineSaleCommodityChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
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
     * Sends the same map as loadChartByChannel to loadPlatTotalSaleChart.
     */
    public void loadChartByChannelOnly(String type, String specificTime,String channelId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", type);
        if (!TextViewUtils.isEmptyOrNull(type) && type.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatTotalSaleChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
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
     * Store-scoped twin of loadOrderChart: storeId replaces channelId, hour is sent as orderType,
     * and the endpoint is loadChannelOnlineSaleCommodityChart. specificTime is sent only for
     * dateType "6".
     */
    public void loadStoreOrderChart(String type, String specificTime,String storeId,String hour) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", type);
        if (!TextViewUtils.isEmptyOrNull(type) && type.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            map.put("storeId", storeId);
        }
        if (!TextViewUtils.isEmptyOrNull(hour)) {
            map.put("orderType", hour);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOnlineSaleCommodityChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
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
     * Store-scoped twin of loadChartByAppFilter. storeId and appType are each dropped when empty,
     * specificTime goes out only for dateType "6", and the request goes to
     * loadChannelOnlineSaleTypeChart.
     */
    public void loadStoreAppChart(String type, String specificTime,String storeId,String appType) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", type);
        if (!TextViewUtils.isEmptyOrNull(type) && type.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            map.put("storeId", storeId);
        }
        if (!TextViewUtils.isEmptyOrNull(appType)) {
            map.put("appType", appType);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOnlineSaleTypeChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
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
}
