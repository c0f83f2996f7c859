/*
 * Fetches the tab counts and the paged order list from the store order service, and passes each
 * result, each completion and each failure to the PendingOrderView. lastOrderId is taken from the
 * first row of a page-1 result and is sent with every later page of the list. Failures report code
 * 0 for the list and code 1 for the counts, together with whether the list request was for page 1.
 */
package app.elsator.ui.sale.orderlist;

import android.text.TextUtils;

import app.elsator.ApiConfig;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.PendingOrderCountEntity;
import app.elsator.bean.SaleDetailListEntity;
import app.elsator.base.BasePresenter;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

public class PendingOrderPresenter extends BasePresenter<PendingOrderView> {
    /**
     * Trade id of the first row of the latest non-empty page 1; an empty page 1 leaves the earlier
     * value in place.
     */
    private String lastOrderId;

    /**
     * 加载订单列表
     */
    public void loadSaleList(final int pageIndex, int type) {
        if (pageIndex==1){
            // Only page 1 shows the loading dialog; later pages rely on the refresh layout's
            // load-more footer.
            getView().showLoading();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("pageIndex", pageIndex);
        // The page size goes out as the string "10", while type and pageIndex go out as integers.
        params.put("pageSize", String.valueOf(10));
        // If page 1's first row has trade id X, the requests for page 2 onward carry orderId X.
        if (!TextUtils.isEmpty(lastOrderId)&&pageIndex!=1){
            params.put("orderId", lastOrderId);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStorePendingOrder(params), new HttpObserver<BaseResultEntity<SaleDetailListEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<SaleDetailListEntity> saleListEntity) {
                if (pageIndex==1&&saleListEntity!=null&&saleListEntity.getData()!=null&&saleListEntity.getData().getList()!=null&&saleListEntity.getData().getList().size()>0){
                    lastOrderId = saleListEntity.getData().getList().get(0).getTradeId();
                }
                getView().getSaleListSuccess(saleListEntity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs for list requests only, so the refresh animations and the dialog end here;
                // the count request never calls hideLoading.
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().error(0,pageIndex==1, e.getMessage());
            }
        });
    }

    /**
     * 加载待发货订单数量
     */
    public void loadPendingCount() {
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchStorePendingOrderCount(), new HttpObserver<BaseResultEntity<PendingOrderCountEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<PendingOrderCountEntity> entity) {
                getView().getPendingOrderCountSuccess(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // isFirstPage is true, and with code 1 the activity leaves pageIndex unchanged.
                getView().error(1,true, e.getMessage());
            }
        });
    }
}
