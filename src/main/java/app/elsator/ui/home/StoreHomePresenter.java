/*
 * Loads the store home page from the service for ApiConfig.BASE_URL and forwards the result to the
 * attached StoreHomeView: the unwrapped data on success, onComplete at the end of the stream, and
 * netError on failure.
 */
package app.elsator.ui.home;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.StoreHomeDataEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

public class StoreHomePresenter extends BasePresenter<StoreHomeView> {

    public void loadStoreHome() {
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchStoreHomePage(), new HttpObserver<BaseResultEntity<StoreHomeDataEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<StoreHomeDataEntity> stringNormalEntity) {
                getView().showStoreHome(stringNormalEntity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first; netError then tells the view, which receives no
                // details of the Throwable.
                super.onError(e);
                getView().netError();
            }
        });
    }
}
