/*
 * Sends a channel commodity detail request built from the caller's filters and hands the single
 * Commodity result to the attached view. Each method shows the loading indicator first and then
 * builds the same query map. It subscribes through the shared API client with an observer that
 * sends data to setGoodsDetail, sends errors to the view's error callback with the throwable's
 * message, and hides loading in onComplete.
 */
package app.elsator.ui.channel.goodsmanage.detail;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.Commodity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

public class GoodsDetailPresenter2 extends BasePresenter<GoodsDetailView2> {

    /**
     * Always uses the C2m endpoint; dateType is sent as its decimal string, and dateTimes goes out
     * under the key specificTime.
     */
    public void loadGoodsDetail(int type, int dateType, String channelId, String commodityId, String orderBy, String sort, String dateTimes) {
        getView().showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", String.valueOf(dateType));
        map.put("channelId", channelId);
        map.put("commodityId", commodityId);
        map.put("orderBy", orderBy);
        map.put("sort", sort);
        map.put("specificTime", dateTimes);

        // Every callback reaches the view through getView() at the time the response arrives, not
        // when the request was made.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelCommodityDetailC2m(map), new HttpObserver<BaseResultEntity<Commodity>>() {
            @Override
            public void onSuccess(BaseResultEntity<Commodity> response) {
                getView().setGoodsDetail(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after the superclass handling; the view receives code 0, false and the
                // message text, which may be null for exceptions without one.
                getView().error(0, false, e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // This is the only place the indicator shown at the start of the request is
                // hidden.
                getView().hideLoading();
            }
        });
    }

    /**
     * Sends the same query map as loadGoodsDetail, but the endpoint depends on type: 0 calls
     * loadChannelCommodityDetailC2m2, and any other value, for example 1, calls
     * loadCommodityDetail.
     */
    public void loadGoodsDetailList(int type, int dateType, String channelId, String commodityId, String orderBy, String sort, String dateTimes) {
        getView().showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", String.valueOf(dateType));
        map.put("channelId", channelId);
        map.put("commodityId", commodityId);
        map.put("orderBy", orderBy);
        map.put("sort", sort);
        map.put("specificTime", dateTimes);

        subscribe(type == 0 ? ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelCommodityDetailC2m2(map)
                : ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadCommodityDetail(map),
                new HttpObserver<BaseResultEntity<Commodity>>() {
            @Override
            public void onSuccess(BaseResultEntity<Commodity> response) {
                getView().setGoodsDetail(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().error(0, false, e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }
        });

    }

}
