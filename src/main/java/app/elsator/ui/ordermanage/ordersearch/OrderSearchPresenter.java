/*
 * Sends one page of the order search and hands the outcome back to the view. loadOrderList packs
 * the filters, the query and the page into a parameter map. It subscribes to the API call and
 * relays rows, failure or completion to the view's callbacks.
 */
package app.elsator.ui.ordermanage.ordersearch;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BasePageResult;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.OrderListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

public class OrderSearchPresenter extends BasePresenter<OrderSearchView> {
	public void loadOrderList(String channelId, String storeId, String specificTime, int dateType, int pageIndex, String commodityName) {
		Map<String, Object> params = new HashMap<>();
		params.put("channelId", channelId);
		params.put("storeId", storeId);
		params.put("dateType", dateType);
		params.put("specificTime", specificTime);//只有类型为6时此字段才有值且有效，否则传空字符串
		params.put("commodityName", commodityName);//订单号/商品名称
		params.put("pageIndex", pageIndex);
		// Page size is sent as the string "10". The activity treats any page not holding exactly
		// 10 rows as the last one.
		params.put("pageSize", String.valueOf(10));
		subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadOrderListByCommodityName(params), new HttpObserver<BaseResultEntity<BasePageResult<OrderListEntity.OrderListBean>>>() {
			@Override
			public void onSuccess(BaseResultEntity<BasePageResult<OrderListEntity.OrderListBean>> basePageResultBaseResultEntity) {
				// pageIndex is the argument captured for this call, so the view learns which page
				// these rows belong to.
				getView().getOrderListSuccess(pageIndex, basePageResultBaseResultEntity.getData().getList());
			}

			@Override
			public void onComplete() {
				super.onComplete();
				// Completion ends the loading dialog and pull gestures after a successful
				// response.
				getView().hideLoading();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// Only a failure on page 1 is flagged as first-page, which makes the activity show
				// the error tip instead of a toast.
				getView().error(0, pageIndex == 1, "网络错误");
			}
		});
	}
}
