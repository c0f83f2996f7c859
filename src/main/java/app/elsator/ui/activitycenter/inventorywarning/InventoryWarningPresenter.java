/*
 * Builds the paged stock-warning request and passes its outcome to the view. A success hands over
 * the requested page and its rows. An error reports whether page 1 failed. Completion dismisses
 * the loading dialog.
 */
package app.elsator.ui.activitycenter.inventorywarning;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.InventoryWarningCommodityBean;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InventoryWarningPresenter extends BasePresenter<InventoryWarningView> {

  public void loadPage(int pageIndex) {
    Map<String, Object> map = new HashMap<>();
    map.put("pageIndex", pageIndex);
    // Fixed page size of 10. The activity's size check and its onLoadMore arithmetic both assume
    // this number.
    map.put("pageSize", 10);
    subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreInventoryWarning(map),
            new HttpObserver<BaseResultEntity<List<InventoryWarningCommodityBean>>>() {
              @Override
              public void onSuccess(BaseResultEntity<List<InventoryWarningCommodityBean>> resultEntity) {
                // The lambda captures pageIndex for this call, so the view learns which page these
                // rows belong to even if the activity's field has changed since.
                getView().getDataSuccess(pageIndex, resultEntity.getData());
              }

              @Override
              public void onComplete() {
                super.onComplete();
                getView().hideLoading();
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                // Passing pageIndex == 1 lets the activity stop the refresh spinner instead of the
                // load-more spinner; for example, a failed page 2 gives false.
                getView().error(0, pageIndex == 1, "网络错误");
              }
            });
  }
}
