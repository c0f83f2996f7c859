/*
 * Builds the request parameters for one page of online sales, calls the sales-detail endpoint and
 * reports the result, completion and errors back to the view. It remembers the first trade id of
 * the latest non-empty page 1 and sends it as orderId with later pages. Callbacks reach the view
 * only while it is attached.
 */
package app.elsator.ui.sale.online;

import android.text.TextUtils;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.SaleDetailListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.Map;

public class OnlineSaleListPresenter extends BasePresenter<OnlineSaleListView> {

    /**
     * Set only from a non-empty page-1 response. An empty page 1 leaves the previous value in
     * place.
     */
    private String firstTradeId;

    public void loadSalesDetails(int dateType, String specificTime, int orderType, int deliveryType, final int pageIndex, String storeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dateType);// 时间 0今日 1最近7天 3最近30天 5本月 6指定月份
        params.put("specificTime", specificTime);// 指定时间 yyyy-mm
        // 0 means all, so the key is omitted instead of sent.
        if (orderType != 0)
            params.put("orderType", orderType);// 订单类型：全部:0  APP下单:1  小程序下单:2
        if (deliveryType != 0)
            params.put("deliveryType", deliveryType);// 配送类型 ：全部传0，0.全部。1.到家配送 2.到店自提 3.快递
        params.put("pageIndex", pageIndex);
        // Page size is fixed at 10 and sent as a string.
        params.put("pageSize", String.valueOf(10));
        if (!TextViewUtils.isEmptyOrNull(storeId)) {
            params.put("storeId", storeId);
        }
        // Later pages carry the first trade id of the last page 1. If page 1 held rows A, B and C,
        // page 2 is sent with orderId A.
        if (!TextUtils.isEmpty(firstTradeId) && pageIndex != 1) {
            params.put("orderId", firstTradeId);
        }

        // Only page 1 shows the loading dialog. Load-more relies on the refresh layout's own
        // indicator.
        if(pageIndex == 1 && isViewAttached()) {
            getView().showLoading();
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadSalesDetails(params), new HttpObserver<BaseResultEntity<SaleDetailListEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<SaleDetailListEntity> salesDetail) {
                if (pageIndex == 1 && salesDetail != null && salesDetail.getData() != null && salesDetail.getData().getList() != null && salesDetail.getData().getList().size() > 0) {
                    firstTradeId = salesDetail.getData().getList().get(0).getTradeId();
                }
                if(isViewAttached()) {
                    // pageIndex is final and captured, so the view learns which page this response
                    // belongs to even if the activity's counter has moved on.
                    getView().getSalesDetails(pageIndex == 1, salesDetail.getData());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if(isViewAttached()) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(isViewAttached()) {
                    // requestType is always 0 here. firstPage tells the view whether to clear the
                    // list or roll back the page.
                    getView().error(0, pageIndex == 1, e.getMessage());
                }
            }
        });
    }

}
