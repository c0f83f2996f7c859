/*
 * Requests the channel score analysis for one sort mode and passes the outcome to the view.
 * requestScoreData shows loading, sends orderBy with a fixed sort value of 2 and subscribes
 * through the base presenter. Success hands the payload to getScoreDataSuccess; failure hides
 * loading and reports a network error.
 */
package app.elsator.ui.channel.score_analysis;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.ScoreAnalysisEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

public class ScoreAnalysisPresenter extends BasePresenter<ScoreAnalysisView> {
    public void requestScoreData(int orderBy) {
        getView().showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("orderBy", String.valueOf(orderBy));
        // orderBy is sent as a string, and the sort value stays the same whatever tab is selected.
        params.put("sort", "2");


        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelScoreAnalysis(params), new HttpObserver<BaseResultEntity<ScoreAnalysisEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<ScoreAnalysisEntity> result) {
                // The payload may be null, in which case the activity leaves its views untouched.
                getView().getScoreDataSuccess(result.getData());
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, then the view is told to stop loading and show
                // the error.
                super.onError(e);
                getView().hideLoading();
                getView().netError();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The loading tip is hidden when the request completes or fails.
                getView().hideLoading();
            }
        });
    }

}
