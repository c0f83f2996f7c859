/*
 * Builds parameter maps for two commodity list endpoints and relays each result to a SearchView.
 * Success goes to setCommodityList with the caller's refresh flag, completion to hideLoading, and
 * failure to error with source code 2 for the category list and 1 for the search. Each callback
 * checks isViewAttached first, so responses arriving after the view detaches are dropped.
 */
package app.elsator.ui.platform.goodsmanage.search;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchView> {

    /**
     * 按分类获取商品列表
     */
    public void loadCategoryCommodities(final boolean isRefresh, int dateType, String specificTime,String orderBy, String sort,
                                       String categoryId, String categoryLevel , String pageIndex, String commodityName) {
        // dateType goes in as an Integer here, while the search request sends it as a string; page
        // size is fixed at 10.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType",dateType);
        params.put("specificTime", specificTime);
        params.put("orderBy", orderBy);
        params.put("sort", sort);
        params.put("categoryLevel", String.valueOf(categoryLevel));
        params.put("categoryId", categoryId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", String.valueOf(10));
        params.put("commodityName", commodityName);
        //显示加载
        if(isRefresh && isViewAttached()){
            getView().showLoading();
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreCommodityRank(params), new HttpObserver<BaseResultEntity<List<GoodsManageBeanNew>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<GoodsManageBeanNew>> entity) {
                if (isViewAttached()){
                    // getData may be null; SearchActivity treats null on a refresh like an empty
                    // list, showing the empty tip and disabling load-more.
                    getView().setCommodityList(isRefresh, entity.getData());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }

            //错误type=2
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(isViewAttached()){
                    getView().error(2,isRefresh,e.getMessage());
                }
            }
        });
    }

    /**
     * 搜索商品列表
     */
    public void loadSearchCommodities(final boolean isRefresh, String commodityType,int dateType, String specificTime,
                                      String commodityName, String orderBy, String sort, String pageIndex,
                                      String channelId, String pageSize){
        // This method never calls showLoading; pageSize comes from the caller, which passes 10.
        Map<String, Object> params = new HashMap<>();
        // The string "0" leaves channelId out of the request entirely; any other value, including
        // null, is sent.
        if(!"0".equals(channelId)){
            params.put("channelId", channelId);
        }
        params.put("commodityType", commodityType);
        params.put("specificTime", specificTime);
        params.put("orderBy", orderBy);
        params.put("sort", sort);
        params.put("dateType", String.valueOf(dateType));
        params.put("commodityName", commodityName);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadCommodityList(params), new HttpObserver<BaseResultEntity<List<GoodsManageBeanNew>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<GoodsManageBeanNew>> entity) {
                if (isViewAttached()){
                    getView().setCommodityList(isRefresh, entity.getData());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }

            //搜索商品列表错误type=1
            @Override
            public void onError(Throwable e) {
                // super.onError runs first. The view then gets source code 1 and the refresh flag,
                // so it can tell a failed first page from a failed later page.
                super.onError(e);
                if(isViewAttached()){
                    getView().error(1,isRefresh,e.getMessage());
                }
            }
        });
    }
}
