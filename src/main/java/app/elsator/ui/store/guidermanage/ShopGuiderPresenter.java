/*
 * Fetches per-store guide statistics for one channel and delivers them to a ShopGuiderView.
 * loadShopGuiders puts the channel id and sort settings in a request map, subscribes to the
 * shop-analysis call, and forwards either the list or the error message to the view.
 */
package app.elsator.ui.store.guidermanage;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.ProxyBean;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopGuiderPresenter extends BasePresenter<ShopGuiderView> {

    public ShopGuiderPresenter() {
    }

    /**
     * StoreGuiderMangeActivity calls this on every refresh and again on retry after the error tip
     * is tapped.
     */
    public void loadShopGuiders(String channelId, int orderBy, int sort) {
        Map<String, Object> param = new HashMap<>();
        param.put("channelId", channelId);
        param.put("orderBy", orderBy);
        param.put("sort", sort);
        subscribe(
                ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchGuideAnalysisShop(param),
                new HttpObserver<BaseResultEntity<List<ProxyBean>>>() {

                    @Override
                    public void onSuccess(BaseResultEntity<List<ProxyBean>> listBaseResultEntity) {
                        // getData() may be null or empty; the activity's setGuideAnalysisShop
                        // handles both cases.
                        getView().setGuideAnalysisShop(listBaseResultEntity.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().error(0, true, e.getMessage());
                    }
                });
    }

}
