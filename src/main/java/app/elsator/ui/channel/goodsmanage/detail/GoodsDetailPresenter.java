/*
 * Loads one commodity's detail for a channel and period. It shows loading, builds the query map
 * and subscribes through the base presenter, then hands the response data to the view. Errors are
 * reported through the view's error callback.
 */
package app.elsator.ui.channel.goodsmanage.detail;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.GoodsDetailBean;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {

    public void requestGoodsDetail(String commodityId, String channelId, String dateType, String specificTime, String online, String orderBy, String sort) {
        // Loading is shown before the request, and hideLoading is called in onComplete.
        getView().showLoading();
        Map<String, Object> params = new HashMap<>();
        // A channelId of "0" sends no channelId key at all, rather than the value "0".
        if (!"0".equals(channelId)) {
            params.put("channelId", channelId);
        }
        params.put("dateType", dateType);  // -1：累计数据、0：今日、1：近7日、3：近30日、6：月度数据
        params.put("specificTime", specificTime);
        params.put("commodityId", commodityId);
        params.put("online", online);
        params.put("orderBy", orderBy); // 排序字段(1-销量，2-销售额，3-平均售价)
        params.put("sort", sort); // 排序方式(1-升序,2-降序)
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL)
                .loadChannelCommodityDetailO2o(params), new HttpObserver<BaseResultEntity<GoodsDetailBean>>() {
            @Override
            public void onSuccess(BaseResultEntity<GoodsDetailBean> response) {

                // The data is passed on unchecked, so the view receives null if the response
                // carries none.
                getView().setGoodsDetail(response.getData());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Fixed request type 0 with showTip false; only the throwable's message is passed
                // on.
                getView().error(0, false, t.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }
        });
    }

}
