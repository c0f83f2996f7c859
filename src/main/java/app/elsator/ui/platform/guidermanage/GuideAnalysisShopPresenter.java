/*
 * Loads ranking rows for a GuideAnalysisShopView. The presenter packs orderBy and sort into a
 * request map and subscribes to the service's fetchGuideAnalysisChannel call through
 * BasePresenter.subscribe. It passes the returned data list to setGuideAnalysisShop. On failure it
 * runs the base observer's onError first, then the view's error with request type 0 and the tip
 * flag set.
 */
package app.elsator.ui.platform.guidermanage;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.ProxyBean;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideAnalysisShopPresenter extends BasePresenter<GuideAnalysisShopView> {
    public void loadGuideAnalysisShop(String ProxyRankingId, int orderBy, int sort){
        Map<String, Object> map = new HashMap<>();
        map.put("orderBy",orderBy);
        map.put("sort",sort);
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchGuideAnalysisChannel(map),new HttpObserver<BaseResultEntity<List<ProxyBean>>>(){
            @Override
            public void onSuccess(BaseResultEntity<List<ProxyBean>> listBaseResultEntity) {
                getView().setGuideAnalysisShop(listBaseResultEntity.getData());
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().error(0,true,e.getMessage());
            }
        });
    }
}
