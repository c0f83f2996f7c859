/*
 * Loads one page of guide analysis rows and passes them to StoreGuiderAnalyseView. Sorting, date
 * filter and paging values go into a parameter map for the store guide analysis request. The
 * observer then hands the data, completion or error back to the view.
 */
package app.elsator.ui.store.guider;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.GuideEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreGuiderAnalysePresenter extends BasePresenter<StoreGuiderAnalyseView> {

    public void loadGuideAnalysis(String orderBy, String sort, int pageIndex,int dateType,String specificTime) {
        // The loading state appears only for the first page, so loading later pages does not cover
        // the list.
        if (pageIndex==1){
            getView().showLoading();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("specificTime", specificTime);
        params.put("dateType", dateType);
        params.put("orderBy", orderBy);
        params.put("sort", sort);
        params.put("pageIndex", pageIndex);
        // pageSize is sent as the string "10", while pageIndex and dateType go in as ints.
        params.put("pageSize",String.valueOf(10));
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadStoreGuideAnalysisGuide(params), new HttpObserver<BaseResultEntity<List<GuideEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<GuideEntity>> entity) {
                // entity.getData() is forwarded unchecked, so the view must handle a null list.
                getView().setGuideAnalysisShop(entity.getData());
            }


            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // The error reaches the view with code 0 and showTips true, carrying the
                // throwable's message.
                getView().error(0, true, throwable.getMessage());
            }
        });

    }
}
