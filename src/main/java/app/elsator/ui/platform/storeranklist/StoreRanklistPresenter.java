/*
 * Fetches one ranking list for the activity. requestRanklist packs its filter arguments into a
 * request map and picks one of two endpoints by type. It reports back through StoreRanklistView:
 * data through getDataSuccess, failure through error, and hideLoading on completion. A date or
 * keyword that is null or empty goes into the map unchanged.
 */
package app.elsator.ui.platform.storeranklist;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.StoreRanklistBean;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreRanklistPresenter extends BasePresenter<StoreRanklistView> {

public void requestRanklist(int type, int pageSize, String date, String keyword, int orderBy, int sort) {
    Map<String, Object> map = new HashMap<>();
    map.put("dateType", pageSize);
    map.put("specificTime", date);
    map.put("channelName", keyword);
    map.put("orderBy", orderBy);
    map.put("sort", sort);
        if (isViewAttached()) {
            getView().showLoading();
        }
        // type 2 requests the sales ranking, any other type the order ranking
        subscribe(type == 2 ? ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatChannelOrderSaleRank(map)
                        : ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatChannelOrderNumRank(map),
                new HttpObserver<BaseResultEntity<List<StoreRanklistBean>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<StoreRanklistBean>> result) {
                // The payload is passed on as received; a null list reaches the activity, which
                // shows the empty tip.
                getView().getDataSuccess(result.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Always reports requestType 0 and firstPage false; the activity replaces the
                // message with its own text.
                getView().error(0, false, "网络错误！");
            }
        });
    }
}
