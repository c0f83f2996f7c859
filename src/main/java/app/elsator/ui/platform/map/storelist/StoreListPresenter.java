/*
 * Builds the store-list query from the activity's filter values and posts it to the platform store
 * distribution endpoint. It drives the view through showLoading, then setData on success and
 * either hideLoading on completion or error on failure.
 */
package app.elsator.ui.platform.map.storelist;

import android.text.TextUtils;

import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.ShopListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.ApiConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreListPresenter extends BasePresenter<StoreListView> {

    public void loadStoreList(String province, String city, int dateType, String specificTime, String channelId) {
        Map<String, Object> map = new HashMap<>();
        // Province, city and specificTime go into the map even when null, while channelId is added
        // only when it is non-empty.
        map.put("province", province);
        map.put("city", city);
        map.put("specificTime", specificTime);
        map.put("dateType", dateType);

        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }

        // Loading is shown before subscribing. onComplete hides it on success, and the view's
        // error method hides it on failure.
        getView().showLoading();
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatStoreDistributeDetail(map), new HttpObserver<BaseResultEntity<List<ShopListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<ShopListEntity>> result) {
                // getData may be null; the activity's setData then empties the list.
                StoreListPresenter.this.getView().setData(result.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                StoreListPresenter.this.getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The activity ignores requestType, showTip and the message, and shows its own
                // fixed text.
                StoreListPresenter.this.getView().error(1, true, e.getMessage());
            }
        });
    }
}
