/*
 * Fetches a commodity's detail for a store and period and pushes the result into GoodsDetailView.
 * loadGoodsDetail shows loading, builds the request map and subscribes. On success it passes the
 * response data to setGoodsDetail, on failure it calls error with code 0 and no toast, and on
 * completion it hides loading.
 */
package app.elsator.ui.store.goodsmanage.detail;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.GoodsDetailBean;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情--》数据获取
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {

	public void loadGoodsDetail(String commodityId, String storeId, String dateType, String specificTime) {
		getView().showLoading();
		Map<String, Object> map = new HashMap<>();
		// A store id of "0" means no store filter, so the key is left out. The other three keys
		// are always sent, even when empty.
		if (!"0".equals(storeId)) {
			map.put("store", storeId);
		}
		map.put("dateType", dateType);
		map.put("specificTime", specificTime);
		map.put("commodityId", commodityId);
		subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreGoodsDetail(map),
				new HttpObserver<BaseResultEntity<GoodsDetailBean>>() {
					@Override
					public void onSuccess(BaseResultEntity<GoodsDetailBean> value) {
						getView().setGoodsDetail(value.getData());
					}

					@Override
					public void onError(Throwable ex) {
						super.onError(ex);
						//请求错误
						getView().error(0, false, ex.getMessage());
					}

					@Override
					public void onComplete() {
						super.onComplete();
						getView().hideLoading();
					}
				});
	}


}
