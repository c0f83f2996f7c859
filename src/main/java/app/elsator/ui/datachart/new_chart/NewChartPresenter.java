/*
 * Builds query maps from the screen's filter values, sends one of several chart requests through
 * ApiClient, and passes each parsed result to the NewChartView given to the constructor. Each
 * request method follows one pattern: it always puts dateType, adds optional keys only when they
 * pass TextViewUtils.isEmptyOrNull, and hands the service call plus an HttpObserver to the
 * inherited subscribe. Results, completion and failure then reach the view through its callbacks.
 * The presenter keeps no per-request state, so the view reference is the only state the requests
 * share.
 */
package app.elsator.ui.datachart.new_chart;

import app.elsator.ApiConfig;
import app.elsator.base.SubscriptionManager;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.ChartListEntity;
import app.elsator.bean.ChartListNewEntity;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewChartPresenter extends SubscriptionManager {
    /**
     * Set once by the constructor and never cleared in this class, so every observer below calls
     * into this same view when its response arrives.
     */
    private NewChartView view;

    public NewChartPresenter(NewChartView view) {
        this.view = view;
    }

    /**
     * Sends dateType every time, even when null, which HashMap accepts. specificTime is sent only
     * when dateType equals "6", and storeId only when isEmptyOrNull lets it through. For example,
     * dateType "3" with a specificTime still gives a map without specificTime, because equals
     * fails.
     */
    public void loadNormalPieData(String dateType, String specificTime, String storeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", dateType);
        // isEmptyOrNull is checked before equals, and && stops at the first false, so a dateType
        // it rejects is never dereferenced.
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            map.put("storeId", storeId);
        }

        // response.getData() goes straight to getNormalPieData with no null or empty check, so the
        // view gets whatever the server returned.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOnlineOrderNumTypePie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> response) {
                view.getNormalPieData(response.getData());
            }

            @Override
            public void onComplete() {
                // Runs the base HttpObserver handling first, then tells the view this request
                // finished; onError below follows the same order with netError.
                super.onComplete();
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }

    /**
     * Same map rules as loadNormalPieData, plus orderType when it is non-empty. The result shares
     * getChartDataSuccess with loadMemberChartData, so the callback alone does not show which of
     * the two produced a given ChartListNewEntity.
     */
    public void loadChartData(String dateType, String specificTime, String storeId, String orderType) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(orderType)) {
            map.put("orderType", orderType);
        }
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            map.put("storeId", storeId);
        }
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            map.put("specificTime", specificTime);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelTodayCommission(map), new HttpObserver<BaseResultEntity<ChartListNewEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<ChartListNewEntity> response) {
                view.getChartDataSuccess(response.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }

    /**
     * Takes no type filter: only dateType, storeId and, for dateType "6", specificTime are sent.
     * The ChartListEntity result has its own callback, getTotalGuideNumSuccess.
     */
    public void loadTotalGuideNum(String dateType, String specificTime, String storeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            map.put("storeId", storeId);
        }
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            map.put("specificTime", specificTime);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelTotalGuideChart(map), new HttpObserver<BaseResultEntity<ChartListEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<ChartListEntity> response) {
                view.getTotalGuideNumSuccess(response.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }

    /**
     * Builds the same map as loadChartData but calls a different endpoint and expects a List of
     * ChartEntity. It is delivered through getNormalChartDataSuccess, which loadOrderChartData
     * also uses.
     */
    public void loadNormalChartData(String dateType, String specificTime, String storeId, String orderType) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(orderType)) {
            map.put("orderType", orderType);
        }
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            map.put("storeId", storeId);
        }
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            map.put("specificTime", specificTime);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOrderNumChart(map), new HttpObserver<BaseResultEntity<List<ChartEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<ChartEntity>> response) {
                view.getNormalChartDataSuccess(response.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }

    /**
     * Sends no parameters and, unlike the other requests, does not override onComplete, so this
     * call never triggers view.onComplete. Failure goes to getRoleListFailed instead of netError.
     */
    public void loadRoleList() {
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchScreenRoleList(), new HttpObserver<BaseResultEntity<List<RoleListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<RoleListEntity>> response) {
                view.getRoleListSuccess(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Throwable.getMessage can return null, so getRoleListFailed may receive null.
                view.getRoleListFailed(e.getMessage());
            }
        });
    }

    /**
     * Same inputs and result type as loadNormalChartData but a different endpoint; both land in
     * getNormalChartDataSuccess.
     */
    public void loadOrderChartData(String dateType, String specificTime, String storeId, String orderType) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(orderType)) {
            map.put("orderType", orderType);
        }
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            map.put("storeId", storeId);
        }
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            map.put("specificTime", specificTime);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOrderSaleChart(map), new HttpObserver<BaseResultEntity<List<ChartEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<ChartEntity>> response) {
                view.getNormalChartDataSuccess(response.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }

    /**
     * Uses memberType in place of orderType, sent only when non-empty, and reports through
     * getChartDataSuccess like loadChartData.
     */
    public void loadMemberChartData(String dateType, String specificTime, String storeId, String memberType) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(memberType)) {
            map.put("memberType", memberType);
        }
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            map.put("storeId", storeId);
        }
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            map.put("specificTime", specificTime);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelTotalCustomer(map), new HttpObserver<BaseResultEntity<ChartListNewEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<ChartListNewEntity> response) {
                view.getChartDataSuccess(response.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
            }
        });
    }

    /**
     * The only request here that wraps itself in loading callbacks: onLoadingPrepare at the
     * observer's start and onEnd on both completion and error, instead of view.onComplete.
     */
    public void loadVipTypePieData(String dateType, String specificTime, String storeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            map.put("specificTime", specificTime);
        }
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            map.put("storeId", storeId);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatMemberNumPie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {

            // After the base onStart runs, this puts the view into its loading state through
            // onLoadingPrepare.
            @Override
            protected void onStart() {
                super.onStart();
                view.onLoadingPrepare();
            }

            @Override
            public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> response) {
                view.getVipTypePieData(response.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.onEnd();
            }

            // netError comes first. onEnd is called here as well as in onComplete, so the loading
            // state opened in onStart is also closed on failure.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.netError();
                view.onEnd();
            }
        });
    }

}
