/*
 * Requests the logged-in store's commission from the service at ApiConfig.BASE_URL and passes each
 * outcome to the attached StoreCommissionView. Success hands over the data, a finished stream
 * calls onComplete, and a failure calls netError. In each callback the base HttpObserver's own
 * onComplete or onError runs first, and only then is the view told.
 */
package app.elsator.oldui.store.commission;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.StoreMonthCommissionEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

/**
 * Loads the logged-in store's commission amounts.
 */
public class StoreCommissionPresenter extends BasePresenter<StoreCommissionView> {

    public void getStoreCommissionInfo() {
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchStoreCommission(), new HttpObserver<BaseResultEntity<StoreMonthCommissionEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreMonthCommissionEntity> result) {
                // The payload is passed on without a null check, so the view receives whatever
                // getData returns.
                getView().getStoreCommissionInfoSuccess(result.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().netError();
            }
        });
    }
}
