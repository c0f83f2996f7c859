/*
 * Requests one order's detail from the server and hands the result to an OrderDetailView given at
 * construction. loadOrderDetail puts the order id into a parameter map under the key "orderId" and
 * gets the service for ApiConfig.BASE_URL. It passes that call to the inherited subscribe with an
 * observer. The observer turns success, completion and error into the view's three callbacks.
 */
package app.elsator.ui.ordermanage.detail;

import app.elsator.ApiConfig;
import app.elsator.base.SubscriptionManager;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.OrderDetailEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailPresenter extends SubscriptionManager {
    private OrderDetailView detailView;

    public OrderDetailPresenter(OrderDetailView detailView) {
        this.detailView = detailView;
    }

    /**
     * 请求订单详情数据
     * @param orderId
     */
    public void loadOrderDetail(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadOrderDetail(params),
                new HttpObserver<BaseResultEntity<OrderDetailEntity>>() {

                    @Override
                    public void onSuccess(BaseResultEntity<OrderDetailEntity> orderDetailEntityBaseResultEntity) {
                        // Only the payload from getData() reaches the view; the result wrapper is
                        // dropped.
                        detailView.getOrderDetailSuccess(orderDetailEntityBaseResultEntity.getData());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        detailView.onComPlete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        detailView.netError();
                    }
                });
    }
}
