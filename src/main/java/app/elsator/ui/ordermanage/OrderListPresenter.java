/*
 * Builds a paged order-list request from the filter arguments, sends it through the shared API
 * service and passes the data, completion or error message on to the view. The id of the first
 * order on page 1 is remembered and sent with every later page, so later pages are asked for
 * relative to that same first order.
 */
package app.elsator.ui.ordermanage;

import app.elsator.ApiConfig;
import app.elsator.base.SubscriptionManager;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.OrderListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单列表
 *
 */
public class OrderListPresenter extends SubscriptionManager {
    private OrderListView view;
    //搜索请求体分页id
    private int orderId;

    public OrderListPresenter(OrderListView view) {
        this.view = view;
    }


    public void loadOrderList(final String orderType, String specificTime, int dateType, final int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", orderType);
        map.put("dateType", dateType);
        if (dateType == 6) {
            map.put("specificTime", specificTime);
        }
        map.put("pageIndex", pageIndex);
        map.put("pageSize", String.valueOf(10));
        // orderId is 0 until a page-1 response lists at least one order. Example: page 1's first
        // order is 501, so the page-2 request carries orderId 501; a page-1 request never carries
        // it.
        if (orderId != 0 && pageIndex != 1) {
            map.put("orderId", orderId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadOrderList(map), new HttpObserver<BaseResultEntity<OrderListEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<OrderListEntity> entity) {
                // Only page 1 resets the saved id, and an empty or missing list leaves the earlier
                // value in place.
                if (pageIndex == 1) {
                    if (entity != null && entity.getData() != null && entity.getData().getOrderList() != null) {
                        if (entity.getData().getOrderList().size() > 0) {
                            orderId = entity.getData().getOrderList().get(0).getOrderId();
                        }
                    }
                }
                view.onOrderListSuccess(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onOrderListError(e.getMessage());
            }
        });

    }
}
