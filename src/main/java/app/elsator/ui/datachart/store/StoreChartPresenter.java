/*
 * Builds query maps for the store statistics screens, sends each one through the shared API
 * service and hands the decoded result back to a single StoreChartView. Every load method creates
 * a fresh map that holds the statistics dimension under the key "dateType", adds a time and
 * sometimes a store id or member type by its own rule, then passes the request and an HttpObserver
 * to the inherited subscribe. Results come back on two view channels: chart data goes to
 * initChartData with initOnComplete and netError, and lists of pie items go to
 * getChartItemListInfo with infoOnComplete and infoError. loadMemberInfo alone reports through
 * initVipData. The view set at construction is the only state kept, and nothing here orders one
 * load against another.
 */
package app.elsator.ui.datachart.store;

import app.elsator.ApiConfig;
import app.elsator.base.SubscriptionManager;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.bean.StoreChartNormalEntity;
import app.elsator.bean.StoreVipInfoEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each load hands its request and observer to the inherited subscribe, and this class never starts
 * or cancels a request itself. No load method returns anything. Every result reaches the caller
 * only through the view callbacks.
 */
public class StoreChartPresenter extends SubscriptionManager {
    /**
     * The single target for every callback in this class. It is assigned only in the constructor
     * and is used without a null check. It therefore has to stay valid for as long as any request
     * started here can still answer.
     */
    private StoreChartView view;

    /**
     * Takes the view that every load method will report to. The presenter neither creates nor
     * releases it, so the owner of the view controls its lifetime.
     */
    public StoreChartPresenter(StoreChartView view) {
        this.view = view;
    }


    /**
     * 加载统计图表数据
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     * @param storeId      店铺id,为空时不传
     */
    public void loadTotalSaleChart(String dataType, String specificTime, String storeId) {
        Map<String, Object> params = new HashMap<>();
        // The argument dataType is always sent, under the key "dateType". It goes in even when it
        // is null, because HashMap accepts null values.
        params.put("dateType", dataType);
        // Optional time: when TextViewUtils reports it empty or null, the key is left out
        // altogether rather than sent blank.
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        // Traced with the arguments "3", null and "12", the map ends up holding dateType "3" and
        // storeId "12", with no specificTime key.
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            params.put("storeId", storeId);
        }
        // The service is fetched again for each call. The anonymous observer's generic type must
        // match the response wrapper that the API method declares, so changing that method's
        // return type means changing this type argument as well.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreSaleAmountDetail(params), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                // getData is passed through as it is, with no null check. The view receives
                // whatever the wrapper holds.
                view.initChartData(entity.getData());
            }

            @Override
            public void onComplete() {
                // The base completion handling runs first, and only then is the view told that the
                // chart request has finished. Keep this order when adding work here.
                super.onComplete();
                view.initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The throwable goes only to the base handler. The view learns through netError
                // that a chart request failed, but not why.
                view.netError();
            }
        });
    }

    /**
     * 加载图表数据
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     */
    public void loadMemberAnalysisChart(String dataType, String specificTime) {
        // Same map shape as loadTotalSaleChart without the store id: only the dimension and the
        // optional time are sent.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        // The result lands in the same initChartData as the sales loads. The caller has to know
        // which chart the view is currently showing.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreMemberAnalysis(params), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                view.initChartData(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }

    /**
     * 获取商户会员信息
     */
    public void loadMemberInfo() {
        // Takes no parameters and uses its own view callback, initVipData. Only success is
        // observed here, so on failure or completion this method makes no call to the view.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchStoreMemberNum(), new HttpObserver<BaseResultEntity<StoreVipInfoEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreVipInfoEntity> entity) {
                view.initVipData(entity.getData());
            }
        });
    }

    /**
     * 会员统计
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     * @param memberType   会员类型,为空时不传
     */
    public void loadRepurchaseMembers(String dataType, String specificTime, String memberType) {
        // Builds the map in the same order as the other loads: the dimension first, then the
        // optional fields.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        // A third optional field. memberType is added only when present, using the same test as
        // specificTime.
        if (!TextViewUtils.isEmptyOrNull(memberType)) {
            params.put("memberType", memberType);
        }
        // The response is a list of pie entries, so it goes through the info channel instead of
        // the chart channel.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStorePurchaseTime(params), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
                // The list is forwarded unchanged. An empty or null list reaches the view exactly
                // as the server sent it.
                view.getChartItemListInfo(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // infoOnComplete and infoError are the pie-list counterparts of initOnComplete and
                // netError. Because they are separate, the view can track a chart request and a
                // list request on their own.
                view.infoOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.infoError();
            }
        });
    }


    /**
     * 获取统计信息-自定义切店
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,仅在dataType 为6时传值
     * @param storeId      店铺id,为空时不传
     */
    public void loadStoreOfflineSale(String dataType, String specificTime, String storeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        // Example: dataType "6" with specificTime null puts a null specificTime into the map.
        // dataType "2" with any time leaves the key out, even if a time was given.
        if (!TextViewUtils.isEmptyOrNull(dataType) && dataType.equals("6")) {
            params.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            params.put("storeId", storeId);
        }
        // The store id follows the optional rule just above, and the result uses the chart
        // channel.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOutlineSaleChart(params), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                // The data goes to initChartData just as in loadTotalSaleChart, so the view cannot
                // tell which endpoint answered.
                view.initChartData(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }


    /**
     * 获取统计信息列表
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     * @param storeId      店铺id
     */
    public void loadStoreOrderChart(String dataType, String specificTime, String storeId) {
        Map<String, Object> params = new HashMap<>();
        // dateType comes first and is unconditional, as in every load method here.
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        // Unlike loadTotalSaleChart, storeId is put here without a check. A null or empty id still
        // ends up in the map under "storeId" rather than being left out.
        params.put("storeId", storeId);

        // The response here is a List<ChartEntity> rather than StoreChartNormalEntity. Since it
        // still goes to initChartData, the view must also accept this list form.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelStoreOrderDetail(params), new HttpObserver<BaseResultEntity<List<ChartEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<ChartEntity>> entity) {
                // Same forwarding as the other chart loads, but with a list, so the view's
                // handling of this type is what decides how it is drawn.
                view.initChartData(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }

    /**
     * 获取会员组成
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     * @param storeId      店铺id
     */
    public void loadStoreOrderSource(String dataType, String specificTime, String storeId) {
        Map<String, Object> params = new HashMap<>();
        // Time is optional here, but the store id below is not, following the same rule as
        // loadStoreOrderChart.
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        // Always put, so whatever the caller passes, including null, becomes the storeId entry.
        params.put("storeId", storeId);
        // Pie list result, routed through the info channel with both completion and error hooked.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelNumDeliveryProportion(params), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
                view.getChartItemListInfo(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.infoOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.infoError();
            }
        });
    }

    /**
     * 统计信息
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     * @param storeId      店铺id
     */
    public void loadStoreOrderChartForUserRole(String dataType, String specificTime, String storeId) {
        // The ForUserRole counterpart of loadStoreOrderChart. It builds the same map but calls a
        // different endpoint and expects StoreChartNormalEntity instead of a list.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        // The store id is sent without a check, as in the non-role variant.
        params.put("storeId", storeId);
        // The chart channel with all three hooks: success, completion and error.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatTotalOrderNumStoreChart(params), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                view.initChartData(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }


    /**
     * 获取会员占比
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     * @param storeId      店铺id
     */
    public void loadStoreOrderSourceForUserRole(String dataType, String specificTime, String storeId) {
        // Builds the same map as loadStoreOrderSource. Only the endpoint called below differs.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        // The store id is always present in the request, even when it is null.
        params.put("storeId", storeId);
        // A pie list on the info channel, with completion and error forwarded to the view.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelDeliveryNumRatio(params), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
                view.getChartItemListInfo(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.infoOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.infoError();
            }
        });
    }

    /**
     * 获取会员占比
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     * @param storeId      店铺id,为空时不传
     */
    public void loadTotalSaleProportion(String dataType, String specificTime, String storeId) {
        // storeId is optional here, while loadStoreOrderSourceForUserRole always sends it.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            params.put("storeId", storeId);
        }
        // Only success is handled here. Unlike loadStoreOrderSourceForUserRole, a failure or the end of this
        // request never reaches infoOnComplete or infoError.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreDeliveryProportion(params), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
                view.getChartItemListInfo(entity.getData());
            }
        });
    }


    /**
     * 获取统计信息
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     */
    public void loadOrderChart(String dataType, String specificTime) {
        // No store id at all: only the dimension and the optional time are sent.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        // The chart channel, fully hooked like loadTotalSaleChart.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreSaleNumDetail(params), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                view.initChartData(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }

    /**
     * 获取会员占比
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     */
    public void loadOrderSource(String dataType, String specificTime) {
        // Same two-field map as loadOrderChart.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        // Only onSuccess is overridden, so HttpObserver's own handling is all that runs on error
        // or completion. The view never gets infoOnComplete or infoError from this request.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreDeliveryNumPie(params), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
                view.getChartItemListInfo(entity.getData());
            }
        });
    }


    /**
     * 获取统计信息
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     * @param storeId      店铺id,为空时不传
     */
    public void loadTotalSaleChartForStoreRole(String dataType, String specificTime, String storeId) {
        // Same parameter rules as loadTotalSaleChart. Only the endpoint differs.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            params.put("storeId", storeId);
        }
        // The chart channel with all three hooks.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreSaleAmountDetailDifferent(params), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                view.initChartData(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }


    /**
     * 获取会员数据
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     * @param storeId      店铺id,为空时不传
     */
    public void loadTotalSaleProportionForStoreRole(String dataType, String specificTime, String storeId) {
        // Same parameter rules as loadTotalSaleChartForStoreRole, but the answer is a pie list, not chart
        // data.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            params.put("storeId", storeId);
        }
        // Success only, like loadTotalSaleProportion. Errors and completion never reach the view.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreDeliveryProportionDifferent(params), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
                view.getChartItemListInfo(entity.getData());
            }
        });
    }


    /**
     * 获取会员占比
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     */
    public void loadOrderSourceForStoreRole(String dataType, String specificTime) {
        // Same two-field map as loadOrderSource.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        // Success only. A failed request leaves the view with no info callback at all.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreNumDeliveryProportionDifferent(params), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
                view.getChartItemListInfo(entity.getData());
            }
        });
    }

    /**
     * 获取会员占比
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     */
    public void loadOnlineSaleProportion(String dataType, String specificTime) {
        // The dimension and the optional time, as in the other store-role loads.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        // Success only, so callers cannot rely on infoOnComplete to know when this request has
        // ended.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreOnlineDeliveryProportion(params), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
                view.getChartItemListInfo(entity.getData());
            }
        });
    }

    /**
     * 获取统计信息-自定义切店
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,仅在dataType 为6时传值
     * @param storeId      店铺id,为空时不传
     */
    public void loadStoreOfflineSaleForUserRole(String dataType, String specificTime, String storeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        // Same rule as loadStoreOfflineSale: specificTime goes into the map only when dataType is
        // "6", and then it goes in unchecked. A null dataType is caught by the first test before
        // equals runs.
        if (!TextViewUtils.isEmptyOrNull(dataType) && dataType.equals("6")) {
            params.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            params.put("storeId", storeId);
        }
        // Uses a different endpoint from loadStoreOfflineSale, but the result handling is the same
        // chart channel.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOutlineSaleChart(params), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                view.initChartData(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }

    /**
     * 获取统计信息
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     * @param storeId      店铺id
     */
    public void loadStoreOnlineSaleChart(String dataType, String specificTime, String storeId) {
        // Optional time, and an unconditional store id below.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        // Always sent, as in the other channel loads that take a store id.
        params.put("storeId", storeId);
        // The chart channel, fully hooked.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOnlineStoreSaleAmount(params), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                view.initChartData(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }

    /**
     * 获取会员占比
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     * @param storeId      店铺id
     */
    public void loadStoreOnlineSaleProportion(String dataType, String specificTime, String storeId) {
        // Builds the same map as loadStoreOnlineSaleProportionForUserRole, field for field.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        params.put("storeId", storeId);
        // Calls the same endpoint, with the same handling, as
        // loadStoreOnlineSaleProportionForUserRole. The two methods send identical requests for
        // identical arguments.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOnlineDeliveryProportion(params), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
                view.getChartItemListInfo(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.infoOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.infoError();
            }
        });
    }

    /**
     * 获取统计信息
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     * @param storeId      店铺id
     */
    public void loadStoreOnlineSaleChartForUserRole(String dataType, String specificTime, String storeId) {
        // The ForUserRole counterpart of loadStoreOnlineSaleChart: the same map sent to a
        // different endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        // The store id goes in unchecked, as in the non-role variant.
        params.put("storeId", storeId);
        // The chart channel, fully hooked.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOnlineSaleStoreChart(params), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                view.initChartData(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }

    /**
     * 获取会员占比
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     * @param storeId      店铺id
     */
    public void loadStoreOnlineSaleProportionForUserRole(String dataType, String specificTime, String storeId) {
        // Same map as loadStoreOnlineSaleProportion.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        params.put("storeId", storeId);
        // The same API method as loadStoreOnlineSaleProportion, so changing that request changes
        // both methods.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOnlineDeliveryProportion(params), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
                view.getChartItemListInfo(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.infoOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.infoError();
            }
        });
    }

    /**
     * 统计信息图表
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     */
    public void loadOrderChartForStoreRole(String dataType, String specificTime) {
        // loadOrderChartForStoreRole, loadOnlineSaleChart, loadMemberChart and loadOfflineSale build
        // the same map and differ only in the API method they call.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        // The store-role endpoint. The result goes to initChartData like the plain loadOrderChart.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreSaleNumDetailDifferent(params), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                view.initChartData(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }

    /**
     * 统计信息图表
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     */
    public void loadOnlineSaleChart(String dataType, String specificTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        // A chart result for online sales, with completion and error both forwarded.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreOnlineSaleAmount(params), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                view.initChartData(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }

    /**
     * 统计信息图表
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     */
    public void loadMemberChart(String dataType, String specificTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        // The member chart uses the same chart channel as the sales charts, so the view receives
        // it through initChartData.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreAccumulatedMember(params), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                view.initChartData(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }

    /**
     * 统计信息图表
     *
     * @param dataType     统计维度
     * @param specificTime 指定时间,为空时不传
     */
    public void loadOfflineSale(String dataType, String specificTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dataType);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            params.put("specificTime", specificTime);
        }
        // The last chart load here, with the same three hooks as the others.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreOutlineSaleChart(params), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
                view.initChartData(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }
}
