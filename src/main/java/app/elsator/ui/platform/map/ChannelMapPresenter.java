/*
 * Fetches channel-distribution map data and screen role lists from the backend and passes the
 * results to a MapView. Each map loader builds a query map that holds only the non-empty
 * arguments. It then subscribes through BasePresenter.subscribe with an HttpObserver and routes
 * the success, completion and error callbacks to the view. Both map loaders deliver to the same
 * view method, so the view cannot tell which endpoint produced a list. loadRoleList reports
 * failure with the throwable's message and has no completion callback.
 */
package app.elsator.ui.platform.map;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.MapEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelMapPresenter extends BasePresenter<MapView> {

    /**
     * A null or empty argument is left out of the request rather than sent blank. For example,
     * province "" and sort "desc" give params {sort=desc}.
     */
    public void loadMapInfo(String dateType, String province, String specificTime, String orderBy, String sort) {
        Map<String, Object> params = new HashMap<>();
        if (!TextViewUtils.isEmptyOrNull(dateType)) params.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(province))
            params.put("province", province);
        if (!TextViewUtils.isEmptyOrNull(specificTime))
            params.put("specificTime", specificTime);
        if (!TextViewUtils.isEmptyOrNull(orderBy))
            params.put("orderBy", orderBy);
        if (!TextViewUtils.isEmptyOrNull(sort))
            params.put("sort", sort);

        // Results go to getChannelMapInfoSuccess, the same callback that loadChannelMapInfo uses.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatChannelDistributeMap(params), new HttpObserver<BaseResultEntity<List<MapEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<MapEntity>> baseResultEntity) {
                getView().getChannelMapInfoSuccess(baseResultEntity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().onComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                // The base observer's error handling runs first, then the view is told only that a
                // network error happened, without the cause.
                super.onError(throwable);
                getView().netError();
            }
        });
    }
    /**
     * Failure passes the throwable's message to the view; no onComplete override exists here, so
     * the view's onComplete is not called for this request.
     */
    public void  loadRoleList(){
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchScreenRoleList(), new HttpObserver<BaseResultEntity<List<RoleListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<RoleListEntity>> baseResultEntity) {
                getView().getRoleListSuccess(baseResultEntity.getData());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                getView().getRoleListFailed(throwable.getMessage());
            }
        });

    }
    /**
     * Builds its query the same way as loadMapInfo, with an extra optional channelId, and calls
     * the store-distribution endpoint instead.
     */
    public void loadChannelMapInfo(String dateType, String province, String specificTime,String channelId, String orderBy, String sort) {
        Map<String, Object> params = new HashMap<>();
        if (!TextViewUtils.isEmptyOrNull(dateType)) params.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(province))
            params.put("province", province);
        if (!TextViewUtils.isEmptyOrNull(specificTime))
            params.put("specificTime", specificTime);
        if (!TextViewUtils.isEmptyOrNull(channelId))
            params.put("channelId", channelId);
        if (!TextViewUtils.isEmptyOrNull(orderBy))
            params.put("orderBy", orderBy);
        if (!TextViewUtils.isEmptyOrNull(sort))
            params.put("sort", sort);

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatStoreDistribute(params), new HttpObserver<BaseResultEntity<List<MapEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<MapEntity>> baseResultEntity) {
                getView().getChannelMapInfoSuccess(baseResultEntity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().onComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            getView().netError();
            }
        });
    }

}
