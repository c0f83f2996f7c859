/*
 * Turns the chart screen's filter choices into request parameters, sends them to one of several
 * backend endpoints, and relays the reply to a ChartView. Each fetch method builds a fresh
 * parameter map from the date type, an optional specific time, and a channel or store. It then
 * hands the service call and an HttpObserver to the inherited subscribe. On success the observer
 * forwards the response's data to the view. On failure it first runs the base observer's error
 * handling and then passes the exception message to the view. The role-list request takes no
 * parameters and has its own pair of view callbacks.
 */
package app.elsator.ui.datachart;

import app.elsator.ApiConfig;
import app.elsator.base.BaseActivity;
import app.elsator.base.SubscriptionManager;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.ChartListEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartPresenter extends SubscriptionManager {

    /**
     * Receives every result and failure. All list-returning chart endpoints share the same success
     * and failure callbacks, so the callback itself does not say which endpoint produced the list.
     * A caller with more than one request in flight gets the results in arrival order.
     */
    private ChartView chartView;
    private BaseActivity activity;

    /**
     * The view reference is what every observer below calls when its request completes.
     */
    public ChartPresenter(BaseActivity activity, ChartView chartView) {
        this.chartView = chartView;
        this.activity = activity;
    }

    /**
     * Queries loadCustomerTotal. Exactly one of channelId and storeId is sent. With channelId "12"
     * and storeId "5" the map is {dateType, channelId=12}. With channelId empty it becomes
     * {dateType, storeId=5}, and storeId is sent even when it is itself empty or null.
     */
    public void fetchSalesChart(String dateType, String specificTime, String channelId, String storeId) {
        Map<String, Object> params = new HashMap<>();
        // Put unconditionally, so a null or empty dateType still occupies the key.
        params.put("dateType", dateType);
        // dateType "6" carries an explicit time
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            params.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            params.put("channelId", channelId);
        } else {
            params.put("storeId", storeId);
        }
        // The map is built fresh per call, so overlapping fetches never share parameters.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadCustomerTotal(params), new HttpObserver<BaseResultEntity<List<ChartEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<ChartEntity>> o) {
                // Whatever getData returns is passed on unchanged, with no filtering or sorting
                // here.
                chartView.getChartDataSuccess(o.getData());
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's handling runs before the view is notified.
                super.onError(e);
                // Throwable.getMessage can return null for exceptions created without a message,
                // so the view may receive a null string.
                chartView.getChartDataFailed(e.getMessage());
            }
        });
    }

    /**
     * Same parameter rules as fetchSalesChart, sent to loadTotalGuideHistory; the result goes to
     * the shared chart-data callbacks.
     */
    public void fetchOrderChart(String dateType, String specificTime, String channelId, String storeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            params.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            params.put("channelId", channelId);
        } else {
            params.put("storeId", storeId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadTotalGuideHistory(params), new HttpObserver<BaseResultEntity<List<ChartEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<ChartEntity>> o) {
                chartView.getChartDataSuccess(o.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                chartView.getChartDataFailed(e.getMessage());
            }
        });
    }

    /**
     * Same parameter rules, sent to loadOnlineSaleChart.
     */
    public void fetchVisitChart(String dateType, String specificTime, String channelId, String storeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            params.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            params.put("channelId", channelId);
        } else {
            params.put("storeId", storeId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadOnlineSaleChart(params), new HttpObserver<BaseResultEntity<List<ChartEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<ChartEntity>> o) {
                chartView.getChartDataSuccess(o.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                chartView.getChartDataFailed(e.getMessage());
            }
        });
    }

    /**
     * Same parameter rules, sent to loadOutlineSaleChart.
     */
    public void fetchMemberChart(String dateType, String specificTime, String channelId, String storeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            params.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            params.put("channelId", channelId);
        } else {
            params.put("storeId", storeId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadOutlineSaleChart(params), new HttpObserver<BaseResultEntity<List<ChartEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<ChartEntity>> o) {
                chartView.getChartDataSuccess(o.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                chartView.getChartDataFailed(e.getMessage());
            }
        });
    }

    /**
     * Sends no filter parameters. Results and failures use the role-list callbacks rather than the
     * chart-data ones.
     */
    public void fetchRoleList() {
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchScreenRoleList(), new HttpObserver<BaseResultEntity<List<RoleListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<RoleListEntity>> o) {
                chartView.getRoleListSuccess(o.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                chartView.getRoleListFailed(e.getMessage());
            }
        });

    }

    /**
     * Same parameter rules, sent to loadRecentSaleNum. Unlike the list endpoints, the reply is a
     * single ChartListEntity and goes to getStoreOrderNumSuccess.
     */
    public void fetchStoreOrderNum(String dateType, String specificTime, String channelId, String storeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            params.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            params.put("channelId", channelId);
        } else {
            params.put("storeId", storeId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadRecentSaleNum(params), new HttpObserver<BaseResultEntity<ChartListEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<ChartListEntity> o) {
                chartView.getStoreOrderNumSuccess(o.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failures here go through the shared chart-data failure callback, so the view
                // cannot tell them apart from list-endpoint failures.
                chartView.getChartDataFailed(e.getMessage());
            }
        });
    }

    /**
     * Same parameter rules, sent to loadRecentSaleAmount.
     */
    public void fetchSaleAmountChart(String dateType, String specificTime, String channelId, String storeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            params.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            params.put("channelId", channelId);
        } else {
            params.put("storeId", storeId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadRecentSaleAmount(params), new HttpObserver<BaseResultEntity<List<ChartEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<ChartEntity>> o) {
                chartView.getChartDataSuccess(o.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                chartView.getChartDataFailed(e.getMessage());
            }
        });
    }

    /**
     * Same parameter rules, sent to loadMonthOrderNum.
     */
    public void fetchPerSaleAmountChart(String dateType, String specificTime, String channelId, String storeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            params.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            params.put("channelId", channelId);
        } else {
            params.put("storeId", storeId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadMonthOrderNum(params), new HttpObserver<BaseResultEntity<List<ChartEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<ChartEntity>> o) {
                chartView.getChartDataSuccess(o.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                chartView.getChartDataFailed(e.getMessage());
            }
        });
    }

    /**
     * Same parameter rules, sent to loadTodaySales.
     */
    public void fetchRefundChart(String dateType, String specificTime, String channelId, String storeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            params.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            params.put("channelId", channelId);
        } else {
            params.put("storeId", storeId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadTodaySales(params), new HttpObserver<BaseResultEntity<List<ChartEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<ChartEntity>> o) {
                chartView.getChartDataSuccess(o.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                chartView.getChartDataFailed(e.getMessage());
            }
        });
    }

    /**
     * Same parameter rules, sent to loadTotalSaleChart; like the other list fetches, success
     * reaches getChartDataSuccess.
     */
    public void fetchGoodsChart(String dateType, String specificTime, String channelId, String storeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            params.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            params.put("channelId", channelId);
        } else {
            params.put("storeId", storeId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadTotalSaleChart(params), new HttpObserver<BaseResultEntity<List<ChartEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<ChartEntity>> o) {
                chartView.getChartDataSuccess(o.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                chartView.getChartDataFailed(e.getMessage());
            }
        });
    }
}
