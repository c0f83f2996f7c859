/*
 * Builds the query map for the platform's paged merchant statistics and loads the role list, and
 * hands each result or failure back to MerchantManagerView. Failures report whether the first page
 * was being loaded, so the view can tell a full reload from a failed append.
 */
package app.elsator.ui.platform.merchantmanager;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BasePageResult;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.MerChantManagerEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantManagerPresenter extends BasePresenter<MerchantManagerView> {

    /**
     * Only page 1 shows the loading dialog, but hideLoading runs on every completion or error,
     * whatever the page.
     */
    public void loadMerchantList(String channelId, int dateType, String specificTime, String orderBy, String sort, int pageIndex) {
        if (pageIndex == 1) {
            getView().showLoading();
        }
        Map<String, Object> maps = new HashMap<>();
        // Leaving out an empty or null channelId sends no channel filter at all, rather than an
        // empty one.
        if (!TextViewUtils.isEmptyOrNull(channelId)) {
            maps.put("channelId", channelId);
        }
        maps.put("dateType", dateType);
        // A specific time is sent only with dateType 6; for other date types specificTime is
        // ignored even if set.
        if (dateType == 6) {
            maps.put("specificTime", specificTime);
        }
        maps.put("orderBy", orderBy);
        maps.put("sort", sort);
        maps.put("pageIndex", pageIndex);
        // The page size is fixed at 10 and sent as the string "10", while pageIndex goes as an
        // int.
        maps.put("pageSize", String.valueOf(10));
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatMerchantStatistics(maps), new HttpObserver<BaseResultEntity<BasePageResult<MerChantManagerEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<BasePageResult<MerChantManagerEntity>> baseResultEntity) {
                getView().getListSuccess(baseResultEntity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The fixed message replaces the exception text, and the flag is true only for
                // page 1.
                getView().error(0, (pageIndex == 1), "网络错误！");
                getView().hideLoading();
            }
        });

    }

    // 获取角色列表
    public void loadRoleList() {
        // No loading dialog is shown or hidden here; on failure the view gets firstPage false and
        // the exception's own message.
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchScreenRoleList(), new HttpObserver<BaseResultEntity<List<RoleListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<RoleListEntity>> response) {
                getView().getRoleListSuccess(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().error(0, false, e.getMessage());
            }
        });
    }
}
