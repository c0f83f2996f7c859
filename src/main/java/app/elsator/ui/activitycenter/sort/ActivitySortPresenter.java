/*
 * Issues the two network calls of the promotion sorting screen and reports the results to
 * ActivitySortView. getActivityList fetches the promotions for a status and passes them to
 * getDataSuccess. saveRankOrder sends the status with the ordered rank list and calls
 * userSetPromotionRankSuccess on success. Both report failures through error(0, false, ...) and
 * hide loading in onComplete.
 */
package app.elsator.ui.activitycenter.sort;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.ActivityBean;
import app.elsator.bean.BaseResultEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitySortPresenter extends BasePresenter<ActivitySortView> {
    /**
     * status is final so the observer can hand it back to the view along with the data.
     */
    public void getActivityList(final int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL)
                .loadChannelPromotionList(map),
                new HttpObserver<BaseResultEntity<List<ActivityBean>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<List<ActivityBean>> bean) {
                        // getData() is passed on without a null check.
                        ActivitySortPresenter.this.getView().getDataSuccess(bean.getData(), status);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The Throwable is not forwarded; the view receives code 0, false and a
                        // fixed network error message.
                        ActivitySortPresenter.this.getView().error(0, false, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ActivitySortPresenter.this.getView().hideLoading();
                    }
                });
    }

    public void saveRankOrder(int status, List<ActivityBean> list) {
        Map<String, Object> map = new HashMap<>();
        // The key names here differ from the load request: the status travels as promotionStatus
        // and the list, built by ActivitySortActivity.saveRankOrder, as promotionRankList.
        map.put("promotionStatus", status);
        map.put("promotionRankList", list);
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL)
                .setUserPromotionRank(map),
                new HttpObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> bean) {
                        ActivitySortPresenter.this.getView().userSetPromotionRankSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ActivitySortPresenter.this.getView().error(0, false, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ActivitySortPresenter.this.getView().hideLoading();
                    }
                });
    }
}
