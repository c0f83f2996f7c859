/*
 * Builds the query for one page of sale details, sends it to one of two endpoints and passes the
 * result to a SaleListView. When a first page returns rows, the first row's trade id is stored in
 * lastOrderId and sent as orderId with each later page. This ties later pages to that first page.
 * Success, completion and errors are all forwarded to the view, and requests go through the
 * inherited subscribe.
 */
package app.elsator.ui.datachart.sale_details;

import android.text.TextUtils;

import app.elsator.ApiConfig;
import app.elsator.base.SubscriptionManager;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.SaleDetailListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.Map;

public class SaleListPresenter extends SubscriptionManager {
    private SaleListView view;
    /**
     * Trade id of the first row of the latest non-empty page 1. It is null until such a page
     * arrives, and a later empty page 1 leaves it unchanged.
     */
    private String lastOrderId;

    public SaleListPresenter(SaleListView view) {

        this.view = view;
    }

    /**
     * A dataType of 1 selects loadSalesDetails; any other value selects loadSalesDetailList. Both
     * send the same map and handle the response the same way.
     */
    public void loadSaleList(int dataType, String id, String storeId, String dateTypeInt, String specificTime, int pageIndex) {

        Map<String, Object> map = new HashMap<>();
        map.put("dateType", dateTypeInt);//查询时间段类型
        // A channel id narrows to the channel; without one the storeId is sent, so exactly one of
        // the two keys is present.
        if (!TextViewUtils.isEmptyOrNull(id)) {
            map.put("channelId", id);
        } else {
            map.put("storeId", storeId);
        }
        // A specificTime that contains Chinese characters is left out of the query.
        if (!TextViewUtils.containsChinese(specificTime)) {
            map.put("specificTime", specificTime);//指定日期
        }
        // pageIndex is sent as a number, while pageSize is sent as the string "10".
        map.put("pageIndex", pageIndex);
        map.put("pageSize", String.valueOf(10));
        // The anchor is sent only from page 2 onward. Page 1 goes out without it, which lets its
        // response set a new anchor.
        if (!TextUtils.isEmpty(lastOrderId) && pageIndex != 1) {
            map.put("orderId", lastOrderId);//分页使用
        }
        if (dataType == 1) {
            subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadSalesDetails(map), new HttpObserver<BaseResultEntity<SaleDetailListEntity>>() {
                @Override
                public void onSuccess(BaseResultEntity<SaleDetailListEntity> baseResultEntity) {
                    // Only a non-empty first page updates the anchor. For example, if page 1's
                    // first row has trade id T, pages 2, 3 and so on send orderId T.
                    if (pageIndex ==1 && baseResultEntity!=null && baseResultEntity.getData()!=null &&baseResultEntity.getData().getList()!=null && baseResultEntity.getData().getList().size()>0){
                        lastOrderId = baseResultEntity.getData().getList().get(0).getTradeId();//第一页首条数据ID
                    }

                    // The view receives the data whether or not the anchor changed.
                    view.getSaleListSuccess(baseResultEntity.getData());
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    view.onComplete();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Only the exception message reaches the view, and Throwable.getMessage can
                    // return null.
                    view.netError(e.getMessage());
                }
            });
        } else {
            // Same handling as the dataType 1 branch, against the other endpoint.
            subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadSalesDetailList(map), new HttpObserver<BaseResultEntity<SaleDetailListEntity>>() {
                @Override
                public void onSuccess(BaseResultEntity<SaleDetailListEntity> baseResultEntity) {
                    if (pageIndex ==1 && baseResultEntity!=null && baseResultEntity.getData()!=null && baseResultEntity.getData().getList()!=null && baseResultEntity.getData().getList().size()>0){
                        lastOrderId = baseResultEntity.getData().getList().get(0).getTradeId();//第一页首条数据ID
                    }
                    view.getSaleListSuccess(baseResultEntity.getData());
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    view.onComplete();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.netError(e.getMessage());
                }
            });
        }
    }
}
