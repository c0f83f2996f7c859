/*
 * Loads the merchant list for one location and sort setting, and reports the outcome to the
 * attached view. loadShopList puts the six filter values into a request map and calls showLoading.
 * It then subscribes to the platform channel distribution endpoint, and the observer forwards
 * success data to setData, completion to hideLoading and failure to error.
 */
package app.elsator.ui.platform.map.shoplist;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.MerChantManagerEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopListPresenter extends BasePresenter<ShopListView> {

    public void loadShopList(String orderBy,String sort,String province,String city,int dateType,String specificTime) {
        // Null province, city or specificTime values still go into the map as keys, because
        // HashMap accepts null values.
        Map<String, Object> param = new HashMap<>();
        param.put("orderBy", orderBy);
        param.put("sort", sort);
        param.put("province", province);
        param.put("city", city);
        param.put("specificTime", specificTime);
        param.put("dateType", dateType);
        getView().showLoading();
        subscribe(ApiClient.getInstance().getService(ApiConfig.url).loadPlatChannelDistributeDetail(param), new HttpObserver<BaseResultEntity<List<MerChantManagerEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<MerChantManagerEntity>> resultEntity) {
                // Hands over the payload as it is, null included; setData shows the empty tip for
                // a null or empty list.
                getView().setData(resultEntity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // In RxJava, onComplete and onError never both run, so a failed request reaches
                // only the view's error method. That method hides the loading dialog itself.
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                getView().error(1, true, throwable.getMessage());
            }
        });
    }
}
