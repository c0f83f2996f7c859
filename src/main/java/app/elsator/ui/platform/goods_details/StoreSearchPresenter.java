/*
 * Searches store sales figures for one commodity and passes the resulting list to a
 * StoreSearchView. It combines the search text, commodity, optional channel, the time filter and
 * the sort options into one parameter map.
 */
package app.elsator.ui.platform.goods_details;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.SearchGoodsStoreEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreSearchPresenter extends BasePresenter<StoreSearchView> {
    /**
     * dateType must not be null. filterId and sort are passed through unchanged as orderBy and
     * sort.
     */
    public void searchStoreGoods(String inputContent,
                                 String outletId,
                                 String order,
                                 String dateType,
                                 String specificTime ,
                                 String filterId,
                                 String sort){
        Map<String, Object> params = new HashMap<>();
        // The typed text is sent as storeName even when it is empty.
        params.put("storeName", inputContent);
        params.put("commodityId", order);
        if (!TextViewUtils.isEmptyOrNull(outletId))
            params.put("channelId", outletId);
        params.put("dateType", dateType);
        // The time rule matches the detail presenters: "6" or "8" adds specificTime, and only "8"
        // adds dimensionality 3.
        if (dateType.equals(String.valueOf(6)) || dateType.equals(String.valueOf(8))) {
            params.put("specificTime", specificTime);
            if (dateType.equals(String.valueOf(8))) params.put("dimensionality", 3);
        }
        // The chosen sort column and its direction are sent on every request.
        params.put("orderBy", filterId);
        params.put("sort", sort);
        subscribe(ApiClient.getInstance()
                .getService(ApiConfig.BASE_URL).loadStoreCommodityDetailO2o(params),
                new HttpObserver<BaseResultEntity<List<SearchGoodsStoreEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<SearchGoodsStoreEntity>> o) {
                // The view receives the data list exactly as it came in the response.
                getView().searchGoodsStoreInfoSuccess(o.getData());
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
