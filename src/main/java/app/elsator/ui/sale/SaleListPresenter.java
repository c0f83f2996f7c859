/*
 * Issues the two network calls behind SaleListActivity and reports back through SaleListView.
 * requestRoleList fetches the channel entries for the drop-down. requestSaleList asks for one page
 * of sales for the given channel, date type and month. It shows the loading dialog only for page
 * 1, hides it on completion and routes failures to error.
 */
package app.elsator.ui.sale;

import android.text.TextUtils;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.SaleDetailListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销售列表Presenter
 */
public class SaleListPresenter extends BasePresenter<SaleListView> {
    /**
     * Kept across calls on this presenter and replaced only by a page-1 response with rows, so an
     * empty page 1 leaves the earlier id in place.
     */
    private String lastOrderId; //第一页首条订单ID，翻页时作为orderId传递

    /**
     * 获取下拉列表数据
     */
    public void requestRoleList() {
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchScreenRoleList(), new HttpObserver<BaseResultEntity<List<RoleListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<RoleListEntity>> t) {
                // Hands over the data as received, possibly null or empty; getRoleListSuccess
                // ignores both.
                getView().getRoleListSuccess(t.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().getRoleListFailed(e.getMessage());
            }
        });
    }

    /**
     * 获取销售列表
     * @param storeId
     * @param data
     * @param specificTime
     * @param page
     */
    public void requestSaleList(String storeId, String data, String specificTime, int page) {
        // Only page 1 shows the dialog; load-more relies on the refresh layout's footer.
        if (page == 1) {
            getView().showLoading();
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("dateType", data);
        paramsMap.put("storeId", storeId);
        if (!TextViewUtils.isEmptyOrNull(specificTime)) {
            paramsMap.put("specificTime", specificTime);
        }
        paramsMap.put("pageIndex", page);
        // The page size is fixed at 10 and sent as a string, while pageIndex goes as an int.
        paramsMap.put("pageSize", String.valueOf(10));
        // Later pages carry page 1's first order id: after page 1 begins with trade id T, a page-2
        // request includes orderId T.
        if (!TextUtils.isEmpty(lastOrderId) && page != 1) {
            paramsMap.put("orderId", lastOrderId);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelSalesDetails(paramsMap), new HttpObserver<BaseResultEntity<SaleDetailListEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<SaleDetailListEntity> t) {
                if (page == 1 && t != null && t.getData() != null) {
                    if (t.getData().getList() != null && t.getData().getList().size() > 0) {
                        lastOrderId = t.getData().getList().get(0).getTradeId();
                    }
                }
                getView().getSaleListSuccess(t.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Completion closes the dialog and stops the refresh or load-more indicator; on
                // failure the view's error does the same.
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().error(0, true, e.getMessage());
            }
        });
    }
}
