/*
 * Loads data for the VIP analysis chart screen from the server and hands the results to a
 * VipAnalysisChartView. Each public method builds a request on the service for ApiConfig.BASE_URL
 * and passes it with an HttpObserver to subscribe. The observer then calls back into the view on
 * success or error, and for the two chart requests also on completion. Both chart requests share
 * the same filter rules for date type, member type and store.
 */
package app.elsator.ui.channel.vipanalysis;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.RepurchaseCustomerEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.VipAnalysisChartEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipAnalysisChartPresenter extends BasePresenter<VipAnalysisChartView> {

    /**
     * Takes no parameters. On success it passes the wrapper's data list straight to the view. On
     * failure it passes only the error message, after the base observer's own error handling.
     */
    public void getRoleList() {
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchScreenRoleList(), new HttpObserver<BaseResultEntity<List<RoleListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<RoleListEntity>> entity) {
                getView().getRoleListSuccess(entity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().getRoleListFailed(e.getMessage());
            }
        });
    }

    /**
     * Only dateType is always sent. memberType and userId are added only when they are neither
     * null nor empty, under the keys hotType and storeId. Example: dateType "6", userId empty and
     * memberType "2" give dateType, hotType=2 and specificTime.
     */
    public void getVipAnalysisChart(String dateType, String specificTime, String userId, String memberType) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(memberType)) {
            params.put("hotType", memberType);
        }
        if (!TextViewUtils.isEmptyOrNull(userId)) {
            params.put("storeId", userId);
        }
        // specificTime is only sent for date type "6"
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            // specificTime is added without the emptiness check used for the optional keys, so it
            // may be null or empty. The isEmptyOrNull test before equals keeps a null dateType
            // from throwing.
            params.put("specificTime", specificTime);
        }
        // Completion and error are forwarded to the view after the base observer's own handling.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelCustomerAnalysis(params),
                new HttpObserver<BaseResultEntity<VipAnalysisChartEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<VipAnalysisChartEntity> entity) {
                        getView().getVipAnalysisChartDataSuccess(entity.getData());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().netError();
                    }
                });
    }

    /**
     * Same filter rules as getVipAnalysisChart, except that memberType is sent under the key
     * memberType instead of hotType. The result goes to getRepurchaseCustomerDataSuccess.
     */
    public void getRepurchaseCustomer(String dateType, String specificTime, String userId, String memberType) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(memberType)) {
            params.put("memberType", memberType);
        }
        if (!TextViewUtils.isEmptyOrNull(userId)) {
            params.put("storeId", userId);
        }
        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            params.put("specificTime", specificTime);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelRepurchaseCustomer(params),
                new HttpObserver<BaseResultEntity<RepurchaseCustomerEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<RepurchaseCustomerEntity> entity) {
                        getView().getRepurchaseCustomerDataSuccess(entity.getData());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().netError();
                    }
                });
    }
}
