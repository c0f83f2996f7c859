/*
 * Requests one page of promotion commodity ranking from the backend and hands the outcome to a
 * SaleRankView. loadCommodityRank builds the query map and subscribes through the base presenter.
 * The observer reports success with the requested page index, reports errors flagged by whether
 * the first page failed, and hides loading in onComplete.
 */
package app.elsator.ui.activitycenter.saleranklist;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.ActivityCommodityBean;
import app.elsator.bean.BaseResultEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.List;

public class SaleRankPresenter extends BasePresenter<SaleRankView> {
    /**
     * pageIndex is final because the anonymous observer captures it for both callbacks; every
     * request asks for a fixed page size of 10.
     */
    public void loadCommodityRank(final int pageIndex, int dateType, int orderBy, int sort, String promotionId) {
        // The raw map mixes Integer and String values, and promotionId is put as given, including
        // null, which HashMap accepts.
        HashMap hashMap = new HashMap();
        hashMap.put("dateType", Integer.valueOf(dateType));
        hashMap.put("pageIndex", Integer.valueOf(pageIndex));
        hashMap.put("pageSize", 10);
        hashMap.put("orderBy", Integer.valueOf(orderBy));
        hashMap.put("sort", Integer.valueOf(sort));
        hashMap.put("promotionId", promotionId);
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelPromotionCommodityRank(hashMap), new HttpObserver<BaseResultEntity<List<ActivityCommodityBean>>>() {
            @Override
            public void onError(Throwable th) {
                super.onError(th);
                // The needEmpty flag is true only when pageIndex is 1, so the view can tell a
                // failed first load from a failed later page, e.g. a failure on page 3 passes
                // false.
                SaleRankPresenter.this.getView().error(0, pageIndex == 1, "网络错误");
            }

            @Override
            public void onSuccess(BaseResultEntity<List<ActivityCommodityBean>> baseResultEntity) {
                // getData() is forwarded without a null check, paired with the same pageIndex that
                // was requested.
                SaleRankPresenter.this.getView().getDataSuccess(pageIndex, baseResultEntity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SaleRankPresenter.this.getView().hideLoading();
            }
        });
    }
}
