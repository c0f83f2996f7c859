/*
 * Builds the ranking query from the activity's state, calls loadChannelCommoditySaleRank, and
 * reports the outcome back through the view. The page number decides both whether a loading
 * indicator is shown and whether the result replaces or extends the list.
 */
package app.elsator.ui.recommendrank;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendRankListPresenter extends BasePresenter<RecommendRankListView>  {

    /**
     * pageIndex is final because the callbacks below read it to derive isRefresh.
     */
    public void loadList(int orderBy, String sort, final int pageIndex, int dateType, String specificTime) {
        // Only the first page shows the full loading tip; later pages rely on the load-more
        // footer.
        if (pageIndex == 1) {
            getView().showLoading();
        }
        Map<String, Object> param = new HashMap<>();
        param.put("orderBy", orderBy);
        param.put("sort", sort);
        param.put("pageIndex", pageIndex);
        // specificTime is included only for month mode, so a null or stale value is ignored for
        // other dateTypes.
        if (dateType == 6) {//特定月份
            param.put("specificTime", specificTime);
        }
        param.put("dateType", dateType);
        // Sent as the string "10". The activity's load-more check compares the result size against
        // this same 10.
        param.put("pageSize", String.valueOf(10));
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL)
                        .loadChannelCommoditySaleRank(param)
                , new HttpObserver<BaseResultEntity<List<GoodsManageBeanNew>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<List<GoodsManageBeanNew>> listBaseResultEntity) {
                        getView().getListSuccess(pageIndex == 1, listBaseResultEntity.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Action 0 and this message go to the view. The activity's error method
                        // hides loading itself for this path.
                        getView().error(0, pageIndex == 1, "网络错误！");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().hideLoading();
                    }
                });
    }


}
