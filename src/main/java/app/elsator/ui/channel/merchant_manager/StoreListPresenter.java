/*
 * Builds the filter, date and sort parameters for a store list request and reports the result to
 * the StoreListView given in the constructor. Unlike the detail presenter, it holds the view
 * itself and subscribes through SubscriptionManager.
 */
package app.elsator.ui.channel.merchant_manager;

import android.text.TextUtils;

import app.elsator.ApiConfig;
import app.elsator.base.SubscriptionManager;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.StoreListBean;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.Map;

public class StoreListPresenter extends SubscriptionManager {

    private StoreListView view;

    public StoreListPresenter(StoreListView view) {
        this.view = view;
    }

    public void loadStoreList(int storeType, String channelId, int dateType, String scope, String storeName, String orderBy, String sort) {
        Map<String, Object> map = new HashMap<>();

        // channelId is left out when empty or null, so the request then carries no channelId key.
        if(!TextViewUtils.isEmptyOrNull(channelId)) {
            map.put("channelId", channelId);
        }
        map.put("dateType", String.valueOf(dateType));
        // scope is sent as specificTime only for dateType 6.
        if (dateType == 6) {
            map.put("specificTime", scope);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one leaves storeName out.
        if(!TextUtils.isEmpty(storeName)) {
            map.put("storeName", storeName);
        }
        // orderBy and sort are always put, even when null, so the map may hold null values.
        map.put("orderBy", orderBy);
        map.put("sort", sort);
        // storeType goes in as an Integer, while dateType above is converted to a string.
        map.put("storeType", storeType);

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelStoreDetailsList(map), new HttpObserver<BaseResultEntity<StoreListBean>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreListBean> storeListBeanBaseResultEntity) {
                view.getListSuccess(storeListBeanBaseResultEntity.getData());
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
}
