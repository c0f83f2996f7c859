/*
 * Requests the detail of one return or refund record and reports it to a RefundDetailView given at
 * construction. loadRefundDetail sends the id under the key "orderBackId" through the service for
 * ApiConfig.BASE_URL. It hands that call to the inherited subscribe with an observer that maps
 * success, completion and error to the view's callbacks. Both refund detail screens below use this
 * presenter.
 */
package app.elsator.ui.ordermanage.detail;

import app.elsator.ApiConfig;
import app.elsator.base.SubscriptionManager;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.OrderReBackEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

public class RefundDetailPresenter extends SubscriptionManager {
    private RefundDetailView refundView;

    public RefundDetailPresenter(RefundDetailView refundView) {
        this.refundView = refundView;
    }

    /**
     * 请求退货/退款详情
     * @param orderBackId
     */
    public void loadRefundDetail(String orderBackId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderBackId", orderBackId);
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadOrderBackDetail(params),
                new HttpObserver<BaseResultEntity<OrderReBackEntity>>() {

                    @Override
                    public void onSuccess(BaseResultEntity<OrderReBackEntity> orderBackEntity) {
                        refundView.getReBackDetailSuccess(orderBackEntity.getData());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refundView.onComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // The view gets only the throwable's message, which can be null.
                        refundView.getReBackDetailError(error.getMessage());
                    }
                });
    }
}
