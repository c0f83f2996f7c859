/*
 * Serves the order search screen with two independent paged queries: a plain order list filtered
 * by type, and a search by commodity name, order number or customer id. Each query keeps its own
 * first-order id from page 1 and sends it with its later pages, so paging one never shifts the
 * other. Results go to the attached view along with the order type, or page index and status, they
 * were asked for; completion hides loading, and a failure reports an error flagged by whether page
 * 1 failed.
 */
package app.elsator.ui.ordermanage;

import android.text.TextUtils;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BasePageResult;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.OrderListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单搜索处理
 */
public class OrderSearchPresenter extends BasePresenter<OrderListView2> {
    /**
     * listOrderId anchors loadOrderList paging and searchOrderId anchors searchOrderList paging;
     * both stay 0 until a page-1 response contains an order.
     */
    private int listOrderId;
    private int searchOrderId;

    public void loadOrderList(final int orderType, String specificTime,String channelId, int dateType, final int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        // channelId is left out entirely when null or empty, so the body then carries no channel
        // key.
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        map.put("orderType", orderType);
        map.put("dateType", dateType);
        // specificTime is sent for dateType 6 or 8, one more date type than the other order-list
        // presenters accept.
        if (dateType == 6 || dateType == 8) {
            map.put("specificTime", specificTime);
        }
        map.put("pageIndex", pageIndex);
        map.put("pageSize", String.valueOf(10));
        if (listOrderId != 0 && pageIndex != 1) {
            map.put("orderId", listOrderId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadOrderList(map), new HttpObserver<BaseResultEntity<OrderListEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<OrderListEntity> entity) {
                if (pageIndex == 1) {
                    if (entity != null && entity.getData() != null && entity.getData().getOrderList() != null) {
                        if (entity.getData().getOrderList().size() > 0) {
                            listOrderId = entity.getData().getOrderList().get(0).getOrderId();
                        }
                    }
                }
                // orderType is passed back with the data, so the view receives the type this call
                // asked for.
                getView().getOrderListSuccess(entity.getData(), orderType);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The second argument is true only when page 1 failed; for example pageIndex 3
                // gives false.
                getView().error(0, pageIndex == 1, "网络错误！");
            }
        });

    }

    public void searchOrderList(int dateType, String specificTime, String channelId, final int orderStatus, final int pageIndex, String commodityName, String orderNo, String customerId) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        // searchOrderId is independent of listOrderId, so a search's later pages follow the first
        // order of the search's own page 1.
        if (searchOrderId != 0 && pageIndex != 1) {
            map.put("orderId", searchOrderId);
        }
        map.put("dateType", dateType);
        if (dateType == 6 || dateType == 8) {
            map.put("specificTime", specificTime);
        }
        // Each optional search term is sent only when non-empty; with none given, the query
        // filters on date and status plus any channel.
        if (!TextUtils.isEmpty(commodityName)) {
            map.put("commodityName", commodityName);
        }
        if (!TextUtils.isEmpty(orderNo)) {
            map.put("orderNo", orderNo);
        }
        if (!TextUtils.isEmpty(customerId)) {
            map.put("customerId", customerId);
        }
        map.put("orderStatus", orderStatus);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", String.valueOf(10));
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadOrderListByCommodityName(map), new HttpObserver<BaseResultEntity<BasePageResult<OrderListEntity.OrderListBean>>>() {

            @Override
            public void onSuccess(BaseResultEntity<BasePageResult<OrderListEntity.OrderListBean>> entity) {
                // Paged search results are read through getList rather than getOrderList, matching
                // the BasePageResult wrapper.
                if (pageIndex == 1) {
                    if (entity != null && entity.getData() != null && entity.getData().getList() != null) {
                        if (entity.getData().getList().size() > 0) {
                            searchOrderId = entity.getData().getList().get(0).getOrderId();
                        }
                    }
                }
                getView().getSearchOrderListSuccess(pageIndex, entity.getData(), orderStatus);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().error(0, pageIndex == 1, "网络错误");
            }
        });

    }

}
