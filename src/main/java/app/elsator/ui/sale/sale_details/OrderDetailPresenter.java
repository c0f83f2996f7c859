/*
 * Fetches one sale order's detail from the backend and passes the outcome to an OrderDetailView.
 * loadOrderDetail sends the order id as the only request parameter through the shared API service
 * and subscribes through the base presenter. Success hands the response's data to the view.
 * Completion and error each run the base observer's own handling first and then notify the view.
 */
package app.elsator.ui.sale.sale_details;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.OrderDetailEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailPresenter extends BasePresenter {

    private OrderDetailView view;

    public OrderDetailPresenter(OrderDetailView view) {
        this.view = view;
    }

    /**
     * The map holds only the order id under the key "orderId"; no paging or other parameters are
     * sent.
     */
    public void loadOrderDetail(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadOrderDetail(map),
                new HttpObserver<BaseResultEntity<OrderDetailEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<OrderDetailEntity> result) {
                        view.getOrderDetailSuccess(result.getData());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told only that the request failed, not why, so any
                        // error-specific handling must happen in the base observer.
                        super.onError(e);
                        view.netError();
                    }
                });
    }


}
