/*
 * Sends one request for the per-channel performance rows and hands the result to the view. The
 * filter arguments become a string-valued query map, with two keys added only under a condition.
 * The subscribed observer passes the returned list to setAbideByTheContract, hides the loading
 * state when the stream completes, and reports an error through the view when it fails.
 */
package app.elsator.ui.platform.honouragreement;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.PerformanceBean;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the contract performance (履约) rows per channel.
 */
public class HonourAgreementPresenter extends BasePresenter<HonourAgreementView> {

    /**
     * specificTime is sent only for dateType 6 and channelName only when a search text is given.
     * orderBy is 1 sales, 2 orders, 3 members; sort is 1 ascending, 2 descending.
     */
    public void loadPerformanceData(int dateType, String specificTime, int orderBy, int sort, String searchText) {
        // Every value goes as a string: dateType 3, orderBy 1 and sort 2 with an empty search give
        // {dateType "3", orderBy "1", sort "2"} and no specificTime or channelName.
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", String.valueOf(dateType));
        if (dateType == 6) {
            map.put("specificTime", specificTime);
        }
        map.put("orderBy", String.valueOf(orderBy));
        map.put("sort", String.valueOf(sort));
        if (!TextViewUtils.isEmptyOrNull(searchText)) {
            map.put("channelName", searchText);
        }

        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadAbideByContractPerformance(map), new HttpObserver<BaseResultEntity<List<PerformanceBean>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<PerformanceBean>> result) {
                // The list is passed on as returned, with no filtering or sorting here.
                getView().setAbideByTheContract(result.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after the success callback, so the loading state is hidden once the rows
                // are set.
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error message goes to the view along with the fixed arguments 0 and true.
                getView().error(0, true, e.getMessage());
            }
        });
    }
}
