/*
 * Runs the two network requests behind the goods ranking screen: the category list and one page of
 * ranked goods. Each method builds a parameter map, subscribes an HttpObserver to the ApiClient
 * service call, and forwards results to the view only while the view is still attached. Both
 * report failures through error, with request code 1 for categories and 2 for goods, and both hide
 * the loading dialog from onComplete.
 */
package app.elsator.ui.store.goodsmanage;

import app.elsator.App;
import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.Category;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单店的商品排行【Presenter】
 */
public class StoreGoodsManagePresenter extends BasePresenter<StoreGoodsManageView> {

    /**
     * 获取分类
     */
    public void loadCategoryList() {
        // Unlike loadGoodsList, the loading dialog is shown on every category request.
        getView().showLoading();
        Map<String, Object> params = new HashMap<>();
        // Categories are requested for the logged-in user's role.
        params.put("userType", App.getApplication().getLogin_role());

        HttpObserver<BaseResultEntity<List<Category>>> observer = new HttpObserver<BaseResultEntity<List<Category>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<Category>> t) {
                if (isViewAttached()) {
                    // The view builds and opens the category popup from this data, and null data
                    // leaves the popup unbuilt.
                    getView().getCategoryListSuccess(t.getData());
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
                    // firstPage is always false for category failures.
                    getView().error(1, false, e.getMessage());
                }
            }
        };

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreCategoryList(params), observer);
    }

    /**
     * 获取商品排行
     *
     * @param isLoad        是否显示加载
     * @param dateType      日期类型
     * @param specificTime  特定日期(月度数据，类似2018-09)
     * @param orderBy       排序方式（1：销量，2：销售额，3：库存）
     * @param sort          排序方式（1：升序，2：降序）
     * @param categoryId    分类ID
     * @param categoryLevel 分类层级
     * @param pageIndex     第几页
     */
    public void loadGoodsList(boolean isLoad, String dateType, String specificTime, String orderBy,
                              String sort, String categoryId, int categoryLevel, String pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dateType);
        params.put("specificTime", specificTime);
        params.put("orderBy", orderBy);
        params.put("sort", sort);
        params.put("categoryLevel", String.valueOf(categoryLevel));
        params.put("categoryId", categoryId);
        params.put("pageIndex", pageIndex);
        // The page size is fixed at 10, and the activity enables load-more only when a page
        // returns exactly this many items.
        params.put("pageSize", String.valueOf(10));

        // isLoad is true for page 1: it controls the loading dialog here and is also passed on to
        // tell the view whether to replace or append rows and which page a failure belongs to.
        if (isLoad) {
            if (isViewAttached()) {
                getView().showLoading();
            }
        }

        HttpObserver<BaseResultEntity<List<GoodsManageBeanNew>>> observer = new HttpObserver<BaseResultEntity<List<GoodsManageBeanNew>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<GoodsManageBeanNew>> t) {
                if (isViewAttached()) {
                    getView().setCommodityList(isLoad, t.getData());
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
                    getView().error(2, isLoad, e.getMessage());
                }
            }
        };

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreCommodityRank(params), observer);
    }
}
