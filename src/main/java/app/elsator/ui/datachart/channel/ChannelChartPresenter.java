/*
 * Builds query maps from the channel chart filters (date, store or channel), sends them through
 * the service that ApiClient returns for BASE_URL, and passes each result to a ChannelChartView.
 * Both chart loaders report through the same three callbacks: data goes to
 * getNormalChartDataSuccess, completion to initOnComplete and errors to netError. The callback
 * alone therefore does not say which endpoint answered. loadRoleList stands apart: it reports only
 * success or failure and never calls initOnComplete. Each request is handed to the inherited
 * subscribe together with its observer.
 */
package app.elsator.ui.datachart.channel;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelChartPresenter extends BasePresenter<ChannelChartView>{

    /**
     * Example: ("6", s, "12") sends dateType "6", storeId "12" and specificTime s, while ("1", s,
     * null) sends only dateType "1". specificTime is added only when dateType equals "6", and
     * storeId only when isEmptyOrNull returns false.
     */
    public void loadChannelChart(String dateType,String specificTime,String storeId) {
        Map<String, Object> params = new HashMap<>();

        params.put("dateType", dateType);

        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            params.put("storeId", storeId);
        }

        if (!TextViewUtils.isEmptyOrNull(dateType) && dateType.equals("6")) {
            params.put("specificTime", specificTime);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelActiveCustomer(params), new HttpObserver<BaseResultEntity<List<ChartEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<ChartEntity>> baseResultEntity) {
                getView().getNormalChartDataSuccess(baseResultEntity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().initOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                // The inherited onError runs before the view is told, and on this path the view
                // gets netError instead of initOnComplete, since only onComplete calls
                // initOnComplete.
                super.onError(e);
                getView().netError();
            }
        });
    }

    public void loadRoleList(){
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchScreenRoleList(), new HttpObserver<BaseResultEntity<List<RoleListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<RoleListEntity>> baseResultEntity) {

                getView().getRoleListSuccess(baseResultEntity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // Throwable.getMessage may return null, so getRoleListFailed can receive null.
                getView().getRoleListFailed(e.getMessage());
            }
        });
    }

    /**
     * Follows the same filter rules as loadChannelChart, but sends allDate as dateType, puts the
     * id under channelId and calls loadPlatActiveCustomer.
     */
    public void loadChannelChartById(String allDate,String specificTime,String channelId) {
        Map<String, Object> params = new HashMap<>();

        params.put("dateType", allDate);

        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            params.put("channelId",channelId);
        }

        if (!TextViewUtils.isEmptyOrNull(allDate) && allDate.equals("6")) {
            params.put("specificTime", specificTime);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatActiveCustomer(params), new HttpObserver<BaseResultEntity<List<ChartEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<ChartEntity>> baseResultEntity) {
                getView().getNormalChartDataSuccess(baseResultEntity.getData());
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
