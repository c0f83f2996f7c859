/*
 * Fetches channel ranking rows from the backend for a GuideAnalysisChannelView. The caller's
 * orderBy and sort values go into the request map unchanged, and the response's data list goes to
 * setGuideAnalysisChannel. A failure runs the base observer's onError first, then reaches the
 * view's error callback as request type 0 with the tip flag set.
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

public class GuideAnalysisChannelPresenter extends BasePresenter<GuideAnalysisChannelView> {

    public void loadGuideAnalysisChannel(int orderBy, int sort){
        Map<String, Object> map = new HashMap<>();
        map.put("orderBy",orderBy);
        map.put("sort",sort);
        // Both callbacks call getView() directly, so they rely on a view still being attached when
        // the response or error arrives.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchGuideAnalysisChannel(map),new HttpObserver<BaseResultEntity<List<ProxyBean>>>(){
            @Override
            public void onSuccess(BaseResultEntity<List<ProxyBean>> listBaseResultEntity) {
                getView().setGuideAnalysisChannel(listBaseResultEntity.getData());
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().error(0,true,e.getMessage());
            }
        });
    }
}
