/*
 * Requests the recharge details line chart and pie data for a date filter and passes each result
 * to a RechargeDetailsView. Both methods build the same parameter map and share onComplete and
 * netError on the view. Each request calls those separately, so a view that starts both should
 * expect one such call per request.
 */
package app.elsator.ui.datachart.channel;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.RechargeDetailsChartEntity;
import app.elsator.bean.RechargeDetailsPieEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.Map;

public class RechargeDetailsPresenter extends BasePresenter<RechargeDetailsView>{

    /**
     * Example: ("6", s) sends dateType "6" and specificTime s, while ("3", s) sends only dateType
     * "3". type is put into the map even when it is empty or null.
     */
    public void loadRechargeCharts(String type, String specificTime) {
        Map<String, Object> params = new HashMap<>();

        params.put("dateType", type);

        if (!TextViewUtils.isEmptyOrNull(type) && type.equals("6")) {
            params.put("specificTime", specificTime);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelChargeMoneyChart(params), new HttpObserver<BaseResultEntity<RechargeDetailsChartEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<RechargeDetailsChartEntity> baseResultEntity) {
                getView().getChannelRechargeDetailsCharts(baseResultEntity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // The inherited onError runs first, and the view then gets netError rather than
                // onComplete.
                super.onError(e);
                getView().netError();
            }
        });
    }

    /**
     * Takes the same parameters as loadRechargeCharts but sends them to loadChannelChargeMoneyPie
     * and passes the result to getChannelRechargeDetailsPieData.
     */
    public void loadRechargePie(String type, String specificTime) {
        Map<String, Object> params = new HashMap<>();

        params.put("dateType", type);

        if (!TextViewUtils.isEmptyOrNull(type) && type.equals("6")) {
            params.put("specificTime", specificTime);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelChargeMoneyPie(params), new HttpObserver<BaseResultEntity<RechargeDetailsPieEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<RechargeDetailsPieEntity> baseResultEntity) {
                getView().getChannelRechargeDetailsPieData(baseResultEntity.getData());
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
