/*
 * Fetches data for the goods-management screen from four endpoints and hands each result to a
 * GoodsManageView. Each method builds a parameter map and subscribes through BasePresenter with an
 * HttpObserver. The view is called on success, completion or error only while isViewAttached() is
 * true. Every request hides loading when it completes. Failures go to view.error with a
 * per-request code: 0 for roles, 1 for the category list, 2 for commodities, 3 for the category
 * rank.
 */
package app.elsator.ui.channel.goodsmanage;

import app.elsator.App;
import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.Category;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.TotalCategory;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsManagePresenter extends BasePresenter<GoodsManageView> {

    /**
     * Requests the category rank one level below the given category. For example, a category at
     * level 2 sends categoryLevel 3 with its own id. A null category sends level 1 with an empty
     * categoryId. This method does not show loading itself.
     */
    public void loadTotalCategory(String orderBy, String sort,String dateType,String specificTime, String channelId, final Category category) {

        Map<String, Object> options = new HashMap<>();

        // The key is left out entirely rather than sent, so a request for all channels carries no
        // channelId.
        if (!"0".equals(channelId)) {
            options.put("channelId", channelId);  //渠道 id  全部传 0
        }

        options.put("orderBy", orderBy);
        options.put("sort", sort);
        options.put("dateType", dateType);
        options.put("specificTime", specificTime);
        // Here the level is sent as an Integer, while loadCommodityList sends its level as a
        // String.
        options.put("categoryLevel", category != null ? (1 + category.getCategoryLevel()) : 1);  //查询目录级别
        options.put("categoryId", category == null ? "" : category.getCategoryId());

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL)
                .loadChannelCommodityCategoryRank(options), new HttpObserver<BaseResultEntity<TotalCategory>>() {
            @Override
            public void onSuccess(BaseResultEntity<TotalCategory> resultEntity) {
                if (isViewAttached()) {
                    getView().setCategoryList(resultEntity.getData(), category);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    // Code 3 with flag true marks a failed category-rank request.
                    getView().error(3, true, e.getMessage());
                }
            }
        });
    }

    /**
     * Shows loading before the request, then asks for the channel's categories filtered by the
     * logged-in user's role.
     */
    public void loadCategoryList(String channelId) {
        getView().showLoading();
        Map<String, Object> options = new HashMap<>();

        if (!"0".equals(channelId)) {
            options.put("channelId", channelId);  //渠道 id  全部传 0
        }

        options.put("userType",App.getApplication().getLogin_role());  //角色
        subscribe(ApiClient.getInstance()
                .getService(ApiConfig.BASE_URL)
                .loadChannelCategoryList(options), new HttpObserver<BaseResultEntity<List<Category>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<Category>> resultEntity) {
                if (isViewAttached()) {
                    getView().getCategoryListSuccess(resultEntity.getData());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().error(1, false, e.getMessage());
                }
            }
        });
    }

    /**
     * Loads one page of the commodity ranking. isRefresh controls whether loading is shown, and it
     * is forwarded to setCommodityList and error so the view can tell a refresh from a later page.
     */
    public void loadCommodityList(final boolean isRefresh, String commodityType,String dateType,String specificTime, String orderBy,
                                  String sort, String categoryId, int categoryLevel, String pageIndex, String channelId,String commodityName) {

        Map<String, Object> options = new HashMap<>();

        if (!"0".equals(channelId)) {
            options.put("channelId", channelId);  //渠道 id  全部传 0
        }
        options.put("dateType", dateType);  //时间
        options.put("specificTime", specificTime);  //具体时间
        options.put("orderBy", orderBy);  //排序方式
        options.put("sort", sort);
        options.put("commodityType", commodityType);
        options.put("categoryLevel", String.valueOf(categoryLevel));  //查询目录级别
        options.put("categoryId", categoryId);  //查询目录id
        options.put("pageIndex", pageIndex);
        // The page size is fixed at 10 whatever the caller wants, so pageIndex steps through
        // blocks of ten.
        options.put("pageSize", String.valueOf(10));
        options.put("commodityName", commodityName);  //关键字

        // Only a refresh shows the loading indicator, yet onComplete calls hideLoading for every
        // page.
        if (isRefresh && isViewAttached()) {

            getView().showLoading();

        }
        subscribe(ApiClient.getInstance()
                .getService(ApiConfig.BASE_URL)
                .loadCommodityRank(options), new HttpObserver<BaseResultEntity<List<GoodsManageBeanNew>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<GoodsManageBeanNew>> resultEntity) {
                if (isViewAttached()) {
                    getView().setCommodityList(isRefresh, resultEntity.getData());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().error(2, isRefresh, e.getMessage());
                }
            }
        });

    }

    /**
     * Takes no parameters and shows no loading, but still hides loading when it completes.
     */
    public void loadRoleList() {
        subscribe(ApiClient.getInstance()
                .getService(ApiConfig.BASE_URL)
                .fetchScreenRoleList(), new HttpObserver<BaseResultEntity<List<RoleListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<RoleListEntity>> resultEntity) {
                if (isViewAttached()) {
                    getView().getRoleListSuccess(resultEntity.getData());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    // Code 0 with flag false marks a failed role-list request.
                    getView().error(0, false, e.getMessage());
                }
            }
        });
    }


}
