/*
 * Builds filter and paging query maps for the goods-management screen, sends them through the
 * shared API client, and pushes results or failures back to the attached GoodsManageView. The two
 * commodity-list methods build identical maps and differ only in which service call they make.
 * Both pass the caller's isRefresh flag to every view callback, so the view can tell a refresh
 * from a further page load. Role loading is separate and reports its errors with a different code.
 * Each request is handed to the inherited subscribe, and results reach the view through getView().
 */
package app.elsator.ui.platform.goodsmanage;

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

public class GoodsManagePresenter extends BasePresenter<GoodsManageView> {

    /**
     * Requests one page of commodities filtered by type, date setting, time and name, and ordered
     * by orderBy and sort. pageIndex is sent as the caller gives it, while pageSize is fixed at 10
     * here, so callers cannot choose the page size.
     */
    public void loadCommodityList(boolean isRefresh, String commodityType,
                                  int dateType, String specificTime, String commodityName, String orderBy, String sort, String pageIndex, String channelId) {
        Map<String, Object> param = new HashMap<>();
        // The value "0" leaves the channelId key out of the request entirely. A null channelId
        // fails the equals check and is stored as a null value.
        if (!"0".equals(channelId)) {
            param.put("channelId", channelId);
        }
        param.put("commodityType", commodityType);
        param.put("specificTime", specificTime);
        param.put("orderBy", orderBy);
        param.put("sort", sort);
        param.put("dateType", dateType);
        param.put("commodityName", commodityName);
        param.put("pageIndex", pageIndex);
        param.put("pageSize", 10);
        subscribe(ApiClient.getInstance().getService(ApiConfig.goodsManageUrl).loadCommodityList(param), new HttpObserver<BaseResultEntity<List<GoodsManageBeanNew>>>() {

            @Override
            public void onSuccess(BaseResultEntity<List<GoodsManageBeanNew>> value) {
                List<GoodsManageBeanNew> data = value.getData();
                // data is forwarded without a check, so the view receives null if the response
                // carries none. The view decides from isRefresh how to use the page.
                getView().setCommodityList(isRefresh, data);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Loading is hidden only for refreshes, and only on this completion path. The
                // error path reports through error() instead.
                if (isRefresh)
                    getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Code 1 marks a commodity-list failure, where role loading uses 0. isRefresh is
                // echoed so the view knows which kind of load failed.
                getView().error(1, isRefresh, e.getMessage());
            }
        });
    }

    /**
     * Takes the same parameters and uses the same callbacks as loadCommodityList, but the map goes
     * to the service's loadCommodityChannelList call. A change to one map builder must be repeated
     * in the other to keep the two requests in step.
     */
    public void loadCommodityListByGet(boolean isRefresh, String commodityType,
                                  int dateType, String specificTime, String commodityName, String orderBy, String sort, String pageIndex, String channelId) {
        Map<String, Object> param = new HashMap<>();
        if (!"0".equals(channelId)) {
            param.put("channelId", channelId);
        }
        param.put("commodityType", commodityType);
        param.put("specificTime", specificTime);
        param.put("orderBy", orderBy);
        param.put("sort", sort);
        param.put("dateType", dateType);
        param.put("commodityName", commodityName);
        param.put("pageIndex", pageIndex);
        param.put("pageSize", 10);
        subscribe(ApiClient.getInstance().getService(ApiConfig.goodsManageUrl).loadCommodityChannelList(param), new HttpObserver<BaseResultEntity<List<GoodsManageBeanNew>>>() {

            @Override
            public void onSuccess(BaseResultEntity<List<GoodsManageBeanNew>> value) {
                List<GoodsManageBeanNew> data = value.getData();
                getView().setCommodityList(isRefresh, data);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (isRefresh)
                    getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().error(1, isRefresh, e.getMessage());
            }
        });
    }

    /**
     * Fetches the role list with no parameters and hands the data straight to getRoleListSuccess.
     * There is no onComplete override, so no loading indicator is touched.
     */
    public void loadRoleList() {
        subscribe(ApiClient.getInstance().getService(ApiConfig.goodsManageUrl).fetchScreenRoleList(), new HttpObserver<BaseResultEntity<List<RoleListEntity>>>() {

            @Override
            public void onSuccess(BaseResultEntity<List<RoleListEntity>> value) {
                getView().getRoleListSuccess(value.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Error code 0 with isRefresh false separates role failures from commodity-list
                // failures in the shared error callback.
                getView().error(0, false, e.getMessage());
            }
        });

    }
}
