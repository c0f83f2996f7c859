/*
 * Requests three parts of one store's details and hands each result to ChannelStoreDetailsView:
 * the top figures, the bottom member chart and the score detail. The first two share buildParams
 * for dateType, specificTime and storeId. Each request has its own completion and error callbacks
 * on the view, so the top and chart requests can run side by side and the view can tell which one
 * ended.
 */
package app.elsator.ui.channel.merchant_manager.new_store;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.ChannelStoreDetailsTopEntity;
import app.elsator.bean.StoreChartNormalEntity;
import app.elsator.bean.StoreScoreDetailBean;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.network.MerchantApi;
import app.elsator.utils.TextViewUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one store's details. enterType 2 (opened from the platform's merchant list) asks the
 * platform endpoints, any other value the channel ones.
 */
public class ChannelStoreDetailsPresenter extends BasePresenter<ChannelStoreDetailsView> {

    /**
     * Example: dateType "1" with any specificTime gives {dateType:"1", storeId}, while dateType
     * "6" with "yyyy-MM" text also adds specificTime. Values are put as given, so a null storeId
     * is sent as a null entry.
     */
    private Map<String, Object> buildParams(String dateType, String specificTime, String storeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", dateType);
        // specificTime is sent only with dateType "6".
        if ("6".equals(dateType)) {
            map.put("specificTime", specificTime);
        }
        map.put("storeId", storeId);
        return map;
    }

    /**
     * 门店详情顶部数据
     */
    public void loadTopData(String dateType, String specificTime, String storeId, int enterType) {
        Map<String, Object> map = buildParams(dateType, specificTime, storeId);
        MerchantApi api = ApiClient.getInstance().getService(ApiConfig.BASE_URL);
        // enterType only chooses the endpoint. Both endpoints return the same entity type, so one
        // observer serves either path.
        Observable<BaseResultEntity<ChannelStoreDetailsTopEntity>> observable =
                enterType == 2 ? api.loadPlatStoreDetailTop(map) : api.loadChannelStoreDetailTop(map);
        subscribe(observable, new HttpObserver<BaseResultEntity<ChannelStoreDetailsTopEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<ChannelStoreDetailsTopEntity> data) {
                // The top entity is passed as is, without a null check.
                getView().getStoreDetailTopData(data.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().topOnComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().topError();
            }
        });
    }

    /**
     * 门店详情底部会员走势图
     */
    public void loadChartData(String dateType, String specificTime, String storeId, String channelId, int enterType) {
        Map<String, Object> map = buildParams(dateType, specificTime, storeId);
        // An empty or null channelId is left out of the request entirely rather than sent as an
        // empty value.
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        MerchantApi api = ApiClient.getInstance().getService(ApiConfig.BASE_URL);
        Observable<BaseResultEntity<StoreChartNormalEntity>> observable =
                enterType == 2 ? api.loadPlatStoreDetailBottom(map) : api.loadChannelStoreDetailBottom(map);
        subscribe(observable, new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreChartNormalEntity> data) {
                getView().getChartItemListInfo(data.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Chart completion and failure go to onComplete and netError, not to the top
                // callbacks, so a slow chart does not end the top section's loading state.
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
     * 门店评分详情
     */
    public void loadStoreScoreDetail(String storeId) {
        // This request takes no enterType and builds its own map, so it always asks the channel
        // endpoint with storeId alone.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelStoreScoreDetail(map), new HttpObserver<BaseResultEntity<StoreScoreDetailBean>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreScoreDetailBean> data) {
                // The view asks again while it holds no detail, so an empty answer is not passed on.
                if (data.getData() != null) {
                    getView().getStoreScoreDetail(data.getData());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Completion only hides the loading indicator, so a reply with null data ends
                // silently.
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The code is 0 and the throwable's message is passed as the text, which may be
                // null.
                getView().error(0, true, e.getMessage());
            }
        });
    }
}
