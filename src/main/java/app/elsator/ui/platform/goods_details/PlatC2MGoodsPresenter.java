/*
 * Loads C2M channel goods details and the role list for a commodity, and reports each result to a
 * PlatC2MGoodsView. The details request builds its parameter map with the same dateType rules used
 * by the O2O presenter. The role-list success and error callbacks check that the view is still
 * attached before calling it.
 */
package app.elsator.ui.platform.goods_details;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.PlatC2MCommodityDetailEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatC2MGoodsPresenter extends BasePresenter<PlatC2MGoodsView> {


    /**
     * 平台--平台C2M渠道用户的商品详情
     */
    public void loadPlatC2MGoodsDetails(String key,
                                        String order,
                                        String dateType,
                                        String specificTime) {
        // dateType must be non-null. The key is sent as channelId only when it is not empty.
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dateType);
        if (!TextViewUtils.isEmptyOrNull(key))
            params.put("channelId", key);
        params.put("commodityId", order);
        // A dateType of "6" adds specificTime, and "8" adds specificTime plus dimensionality 3.
        // Any other value sends neither key.
        if (dateType.equals(String.valueOf(6)) || dateType.equals(String.valueOf(8))) {
            params.put("specificTime", specificTime);
            if (dateType.equals(String.valueOf(8))) params.put("dimensionality", 3);
        }
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadCommodityDetailC2m(params),
                new HttpObserver<BaseResultEntity<PlatC2MCommodityDetailEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<PlatC2MCommodityDetailEntity> o) {
                getView().getPlatformC2MGoodsDetailsSuccess(o.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, and then the view gets netError with no
                // details.
                super.onError(e);
                getView().netError();
            }
        });

    }

    /**
     * Fetches roles for the commodity key. The raw key is passed straight to the service, with no
     * parameter map.
     */
    public void loadRoleList(String key) {
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchScreenRoleListByCommodity(key),
                new HttpObserver<BaseResultEntity<List<RoleListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<RoleListEntity>> baseListResultEntity) {
                // The list is delivered only if the view is still attached, so a late response
                // after detach is dropped.
                if (isViewAttached()) {
                    getView().getRoleListSuccess(baseListResultEntity.getData());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    // The exception message is forwarded, with 0 and false passed as the first two
                    // arguments.
                    getView().error(0, false, e.getMessage());
                }
            }
        });
    }
}
