/*
 * Requests the promotion list for one status and name filter and hands the result to the
 * ActivityListView. The request is passed to subscribe with an HttpObserver whose callbacks send
 * success, completion and error each to the view, always after the base observer's own handling.
 */
package app.elsator.ui.activitycenter;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.ActivityBean;
import app.elsator.bean.BaseResultEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityListPresenter extends BasePresenter<ActivityListView> {
  public void loadActivityList(int status, String promotionName) {
    Map<String, Object> params = new HashMap<>();
    params.put("status", status);
    params.put("promotionName", promotionName);

    // The status argument is captured by the observer and returned with the data, so the view can
    // pair a reply with the status it asked for.
    subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelPromotionList(params), new HttpObserver<BaseResultEntity<List<ActivityBean>>>() {
      @Override
      public void onSuccess(BaseResultEntity<List<ActivityBean>> data) {
        getView().getDataSuccess(data.getData(), status);
      }

      @Override
      public void onComplete() {
        super.onComplete();
        getView().hideLoading();
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        // Errors reach the view as code 0, the flag true and a fixed message string, whatever the
        // cause.
        getView().error(0, true, "网络错误");
      }
    });

  }
}
