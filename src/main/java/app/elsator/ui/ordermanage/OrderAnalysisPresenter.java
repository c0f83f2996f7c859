/*
 * Fetches order-analysis data for one view. fetchOrderAnalysis subscribes a request built through
 * ApiClient to an HttpObserver, whose callbacks pass the payload, completion or failure on to the
 * OrderAnalysisView given in the constructor. detachView clears that view and calls disposeAll, so
 * callbacks that arrive afterwards reach no view.
 */
package app.elsator.ui.ordermanage;

import app.elsator.ApiConfig;
import app.elsator.base.SubscriptionManager;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.OrderAnalysisEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

public class OrderAnalysisPresenter extends SubscriptionManager {
    private OrderAnalysisView view;

    public OrderAnalysisPresenter(OrderAnalysisView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposeAll();
    }

    public void fetchOrderAnalysis() {
        Map<String, Object> params = new HashMap<>();
        // The request always carries dateType set to the string "1", and no other parameter is
        // sent.
        params.put("dateType", "1");
        subscribe(
                ApiClient.getInstance()
                        .getService(ApiConfig.BASE_URL)
                        .loadOrderAnalysis(params),
                new HttpObserver<BaseResultEntity<OrderAnalysisEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<OrderAnalysisEntity> stringBaseResultEntity) {
                        // Each callback checks view for null because detachView may run before the
                        // response arrives. getData is passed on unchecked, and the view itself
                        // returns early on a null payload.
                        if (view != null)
                            view.getOrderAnalysisInfoSuccess(stringBaseResultEntity.getData());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (view != null) {
                            view.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                            view.netError();
                        }
                    }
                }
        );
    }
}
