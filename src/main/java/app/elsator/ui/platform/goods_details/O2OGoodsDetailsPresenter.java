/*
 * Builds request parameters for a goods-details statistics query, sends them through the shared
 * API service and hands the result to an O2OGoodsDetailsView. The two load methods build the same
 * map and differ only in the key that carries the outlet id and in the endpoint they call. Both
 * add the time filter only for dateType "6" or "8", and add dimensionality 3 only for "8". In each
 * callback, onComplete and onError call the base observer first and then the view.
 */
package app.elsator.ui.platform.goods_details;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.PlatformO2OGoodsDetailsEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.Map;

public class O2OGoodsDetailsPresenter extends BasePresenter<O2OGoodsDetailsView> {

    /**
     * Requests goods details for a channel, sending the outlet id as channelId. dateType must not
     * be null, because the time checks below call equals on it.
     */
    public void loadGoodsDetails(String outletId,
                                 String order,
                                 String dateType,
                                 String specificTime,
                                 String online) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dateType);
        // An empty or null outletId is left out of the map rather than sent as a blank channelId.
        if (!TextViewUtils.isEmptyOrNull(outletId))
            params.put("channelId", outletId);
        params.put("commodityId", order);
        params.put("online", online);
        // specificTime is sent only for dateType "6" or "8", and "8" also gets dimensionality 3.
        // For example, "8" with "2023-05" sends both keys, while "1" ignores specificTime
        // entirely.
        if (dateType.equals(String.valueOf(6)) || dateType.equals(String.valueOf(8))) {
            params.put("specificTime", specificTime);
            if (dateType.equals(String.valueOf(8))) params.put("dimensionality", 3);
        }
        // The view receives the payload through getGoodsDetails, and onComplete or onNetError once
        // the request ends.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadCommodityDetailO2o(params),
                new HttpObserver<BaseResultEntity<PlatformO2OGoodsDetailsEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<PlatformO2OGoodsDetailsEntity> o) {
                getView().getGoodsDetails(o.getData());
            }

            @Override
            public void onComplete() {
                // The base observer's completion handling runs before the view is told the request
                // finished.
                super.onComplete();
                getView().onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().onNetError();
            }
        });

    }

    //店铺
    public void loadStoreGoodsDetails(String outletId,
                                      String order,
                                      String dateType,
                                      String specificTime,
                                      String online) {
        // Same map as loadGoodsDetails, except that the outlet id goes under storeId and the call
        // goes to the store endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dateType);
        // The id is skipped when empty or null, as in the channel variant.
        if (!TextViewUtils.isEmptyOrNull(outletId))
            params.put("storeId", outletId);
        params.put("commodityId", order);
        params.put("online", online);
        if (dateType.equals(String.valueOf(6)) || dateType.equals(String.valueOf(8))) {
            params.put("specificTime", specificTime);
            if (dateType.equals(String.valueOf(8))) params.put("dimensionality", 3);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreCommodityDetail(params),
                new HttpObserver<BaseResultEntity<PlatformO2OGoodsDetailsEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<PlatformO2OGoodsDetailsEntity> o) {
                getView().getGoodsDetails(o.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().onNetError();
            }
        });
    }
}
