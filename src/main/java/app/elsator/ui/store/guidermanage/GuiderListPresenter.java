/*
 * Fetches the guide list for one shop and hands it to the attached GuiderListView. loadGuideList
 * builds a request map from the shop id and sort settings, subscribes to the guide-analysis call,
 * and routes the data, the completion and any failure to the view.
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

public class GuiderListPresenter extends BasePresenter<GuiderListView> {
  public GuiderListPresenter() {
  }

  /**
   * orderBy and sort are passed through unchanged as request parameters, and nothing here checks
   * their range.
   */
  public void loadGuideList(String shopId,int orderBy,int sort) {
    Map<String, Object> param = new HashMap<>();
    param.put("shopId", shopId);
    param.put("orderBy",orderBy);
    param.put("sort",sort);
    subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchGuideAnalysisGuide(param),
            new HttpObserver<BaseResultEntity<List<ProxyBean>>>() {

              @Override
              public void onSuccess(BaseResultEntity<List<ProxyBean>> listBaseResultEntity) {
                getView().setGuideAnalysisGuide(listBaseResultEntity.getData());
              }

              @Override
              public void onComplete() {
                super.onComplete();
                // Loading is hidden only on completion; a failure reaches the view through error
                // instead.
                getView().hideLoading();
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                // Every failure is reported with request type 0 and firstPage true, so the view
                // always treats it as a first-page failure.
                getView().error(0, true, e.getMessage());
              }
            });
  }

}
