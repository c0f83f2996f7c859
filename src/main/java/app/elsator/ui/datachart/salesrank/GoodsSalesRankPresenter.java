/*
 * Builds the sales-ranking query for one page of ten products and forwards the outcome to
 * GoodsSalesRankView. Every value goes into the map as a string, except specificTime, which is put
 * in as received even when null. The loading tip is shown only for page 1, and hideLoading is
 * called when the request completes.
 */
package app.elsator.ui.datachart.salesrank;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSalesRankPresenter extends BasePresenter<GoodsSalesRankView> {

    public void loadGoodsRank(String sortOrder, int sortType, int pageIndex, int dateType, String specificTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderBy", String.valueOf(sortType));//排序字段 1佣金 2销售额 3销量
        map.put("sort", sortOrder);//排序方式 1升序 2降序
        map.put("specificTime", specificTime);//指定日期
        map.put("dateType",String.valueOf(dateType));//查询时间段类型
        map.put("pageIndex",String.valueOf(pageIndex));
        map.put("pageSize",String.valueOf(10));
        // Only page 1 shows the loading tip; later pages show none from here.
        if (pageIndex == 1) {
            getView().showLoading();
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelCommoditySaleRank(map), new HttpObserver<BaseResultEntity<List<GoodsManageBeanNew>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<GoodsManageBeanNew>> listBaseResultEntity) {
                    // The flag pageIndex == 1 tells the view to replace the list rather than
                    // append to it. For example, the rows for page 3 are appended.
                    getView().getListSuccess(pageIndex == 1, listBaseResultEntity.getData());
                }

            @Override
            public void onComplete() {
                super.onComplete();
                    getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The first argument 1 and the message are fixed. The view learns only whether the
                // failed request was for page 1.
                getView().error(1, pageIndex == 1,"网络错误");
            }
        });

    }
}
