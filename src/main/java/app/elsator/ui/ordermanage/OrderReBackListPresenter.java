/*
 * Fetches one page of after-sales orders with the same paging scheme as the plain order list:
 * filters go into a request map, page 1's first order id is saved, and every later page sends it
 * back. Data, completion and error message go to the after-sales view.
 */
package app.elsator.ui.ordermanage;

import android.text.TextUtils;

import app.elsator.ApiConfig;
import app.elsator.base.SubscriptionManager;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.OrderReBackListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 售后订单列表
 */

public class OrderReBackListPresenter extends SubscriptionManager {
    private OrderReBackView view;
    //搜索请求体分页id
    private String orderId;

    public OrderReBackListPresenter(OrderReBackView view) {
        this.view = view;
    }

    public void loadOrderReBackList(final String orderType, String specificTime, final int dateType, final int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", orderType);
        map.put("dateType", dateType);
        // specificTime goes into the body only for dateType 6.
        if (dateType == 6) {
            map.put("specificTime", specificTime);
        }
        map.put("pageIndex", pageIndex);
        map.put("pageSize", String.valueOf(10));
        // Here the saved id is a String, so "not set" means null or empty rather than 0.
        if (!TextUtils.isEmpty(orderId) && pageIndex != 1) {
            map.put("orderId", orderId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadOrderBackList(map), new HttpObserver<BaseResultEntity<OrderReBackListEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<OrderReBackListEntity> entity) {
                // A page-1 response whose list is empty keeps the previously saved id.
                if (pageIndex == 1) {
                    if (entity != null && entity.getData() != null && entity.getData().getOrderList() != null) {
                        if (entity.getData().getOrderList().size() > 0) {
                            orderId = entity.getData().getOrderList().get(0).getOrderId();
                        }
                    }
                }
                view.onReBackListSuccess(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the throwable's message reaches the view, and that message may be null.
                view.onReBackListError(e.getMessage());
            }
        });

    }
}
