/*
 * Builds request parameters for the platform product sales ranking, calls the service through the
 * shared ApiClient and hands results or errors back to the attached view. List requests report
 * errors with request type 1 and role requests with type 0, so the view can tell them apart.
 */
package app.elsator.ui.platform.goodssaleranklist;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.bean.RoleListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc: 商品分析：销售排行
 */


public class GoodsSaleRankListPresenter extends BasePresenter<GoodsSaleRankListView> {
    /**
     * sellCompany is sent as channelId and name as commodityName; every argument goes into the map
     * as it is, including nulls, which HashMap accepts.
     */
    public void loadGoodsList(boolean isLoadMore,int datetype,String specificTime,String name,String order,String sort, int pageIndex,String sellCompany){
        final Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("channelId", sellCompany);
        paramsMap.put("specificTime", specificTime);
        paramsMap.put("orderBy", order);
        paramsMap.put("sort", sort);
        paramsMap.put("dateType", datetype);
        paramsMap.put("commodityName", name);
        paramsMap.put("pageIndex", pageIndex);
        // Page size is fixed at 10 and sent as a string, unlike pageIndex which stays an int.
        paramsMap.put("pageSize", String.valueOf(10));

        // The loading tip appears only for the first page, so requests for further pages do not
        // show it.
        if(pageIndex==1&&isViewAttached()){
            getView().showLoading();
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatCommoditySaleRank(paramsMap), new HttpObserver<BaseResultEntity<List<GoodsManageBeanNew>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<GoodsManageBeanNew>> response) {
                List<GoodsManageBeanNew> goodsList = response.getData();

                // isLoadMore is passed through so the view can append to or replace its list.
                getView().setCommodityList(isLoadMore, goodsList);

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                getView().error(1, isLoadMore, throwable.getMessage());
            }
        });
    }

    public void loadRoleList() {
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchScreenRoleList(),new HttpObserver<BaseResultEntity<List<RoleListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<RoleListEntity>> response) {
                getView().getRoleListSuccess(response.getData());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                getView().error(0,false,throwable.getMessage());
            }
        });
    }
}
