/*
 * Builds query maps for the sale-detail list and its search mode, sends them through the shared
 * API service and hands each page to the attached SaleDetailView. Both methods use the same
 * filters: a channel or store id, a date type, optional order and delivery types, and a page index
 * with a fixed page size of ten. Each mode keeps its own tradeId taken from its page 1 and sends
 * it as orderId on later pages, so a page-1 call should come before paging.
 */
package app.elsator.ui.platform.sale;

import android.text.TextUtils;

import app.elsator.ApiConfig;
import app.elsator.App;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.SaleDetailListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 销售总额-销售明细页面
 */

public class SaleDetailPresenter extends BasePresenter<SaleDetailView> {

    /**
     * Trade id of the first row from the last non-empty page 1 of the plain list. An empty page 1
     * leaves it unchanged, so an older value can still be sent.
     */
    private String saleTradeId;
    /**
     * Same role for the search list, kept apart so neither mode sends the other's orderId.
     */
    private String searchTradeId;

    public SaleDetailPresenter() {
    }

    /**
     * pageIndex 1 starts the list over. Logins with role 3 use the channel endpoint, and every
     * other role uses the plain one.
     */
    public void loadSalesDetails(String id, int dateType, String specificTime, int orderType, int deliveryType, final int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        // Only role 1 with a non-empty id filters by channel. Every other case sends the id as
        // storeId, including an empty or null id.
        if (!TextUtils.isEmpty(id) && App.getApplication().getLogin_role() == 1) {
            map.put("channelId", id);
        } else {
            map.put("storeId", id);
        }

        map.put("dateType", dateType);
        // Only dateType 6 carries specificTime.
        if (dateType == 6) {
            map.put("specificTime", specificTime);
        }

        // Zero means no filter, so the key is left out of the request.
        if (orderType != 0)
            map.put("orderType", orderType);
        if (deliveryType != 0)
            map.put("deliveryType", deliveryType);
        map.put("pageIndex", pageIndex);
        // pageSize goes out as the string "10", while pageIndex stays an int.
        map.put("pageSize", String.valueOf(10));

        // Example: if page 1 returns rows whose first tradeId is T1, a later call with pageIndex 2
        // adds orderId=T1. Page 1 itself never sends orderId.
        if (!TextUtils.isEmpty(saleTradeId)) {
            if (pageIndex != 1)
                map.put("orderId", saleTradeId);
        }

        if (App.getApplication().getLogin_role() == 3) {
            subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelSalesDetails(map), new HttpObserver<BaseResultEntity<SaleDetailListEntity>>() {
                @Override
                public void onSuccess(BaseResultEntity<SaleDetailListEntity> entity) {
                    // The anchor is captured only from a page-1 response that has at least one
                    // row.
                    if (pageIndex == 1 && entity != null && entity.getData() != null) {
                        if (entity.getData().getList() != null && entity.getData().getList().size() > 0)
                            saleTradeId = entity.getData().getList().get(0).getTradeId();
                    }
                    if (isViewAttached()) {
                        // isClear is true only for page 1, so the view can replace its rows rather
                        // than append them.
                        getView().getSalesDetails(pageIndex == 1, entity.getData());
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }


                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (isViewAttached()) {
                        // Error code 0 with the first-page flag lets the view tell a failed reload
                        // from a failed load-more.
                        getView().error(0, pageIndex == 1, e.getMessage());
                    }
                }
            });
        } else {
            subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadSalesDetails(map), new HttpObserver<BaseResultEntity<SaleDetailListEntity>>() {
                @Override
                public void onSuccess(BaseResultEntity<SaleDetailListEntity> entity) {
                    if (pageIndex == 1 && entity != null && entity.getData() != null) {
                        if (entity.getData().getList() != null && entity.getData().getList().size() > 0)
                            saleTradeId = entity.getData().getList().get(0).getTradeId();
                    }
                    if (isViewAttached()) {
                        getView().getSalesDetails(pageIndex == 1, entity.getData());
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }


                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (isViewAttached()) {
                        getView().error(0, pageIndex == 1, e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Same filters as loadSalesDetails plus optional commodityName and orderNo. It always calls
     * the one search endpoint, whatever the login role.
     */
    public void searchSalesDetails(String id, int dateType, String specificTime, int orderType, int deliveryType, final int pageIndex, String commodityName, String orderNo) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(id) && App.getApplication().getLogin_role() == 1) {
            map.put("channelId", id);
        } else {
            map.put("storeId", id);
        }
        map.put("dateType", dateType);
        if (dateType == 6) {
            map.put("specificTime", specificTime);
        }

        if (orderType != 0)
            map.put("orderType", orderType);
        if (deliveryType != 0)
            map.put("deliveryType", deliveryType);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", String.valueOf(10));

        if (!TextUtils.isEmpty(searchTradeId)) {
            if (pageIndex != 1)
                map.put("orderId", searchTradeId);
        }

        // Blank search terms are omitted rather than sent empty.
        if (!TextUtils.isEmpty(commodityName))
            map.put("commodityName", commodityName);
        if (!TextUtils.isEmpty(orderNo))
            map.put("orderNo", orderNo);
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadOrderListByCommodityNameSales(map), new HttpObserver<BaseResultEntity<SaleDetailListEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<SaleDetailListEntity> entity) {
                if (pageIndex == 1 && entity != null && entity.getData() != null) {
                    if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                        searchTradeId = entity.getData().getList().get(0).getTradeId();
                    }
                }
                if (isViewAttached()) {
                    // Passes the raw pageIndex, leaving the choice between clearing and appending
                    // to the view.
                    getView().getSearchSalesDetailsSuccess(pageIndex, entity.getData());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    // Shows a fixed network-error text instead of the exception message.
                    getView().error(0, pageIndex == 1, "网络错误");
                }
            }
        });
    }
}
