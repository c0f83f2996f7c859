/*
 * Fetches the platform home page through the service for ApiConfig.BASE_URL and reports to the
 * attached PlatformHomeView: showPlatformHome with the unwrapped data on success, onComplete when
 * the request stream ends, and netError when it fails.
 */
package app.elsator.ui.home;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.PlatformHomeEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

public class PlatformHomePresenter extends BasePresenter<PlatformHomeView> {

    public void loadPlatformHome() {
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchPlatHomePage(),
                new HttpObserver<BaseResultEntity<PlatformHomeEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<PlatformHomeEntity> entity) {
                        getView().showPlatformHome(entity.getData());
                    }

                    @Override
                    public void onComplete() {
                        // The superclass handler runs before the view callback, and onError below
                        // keeps the same order.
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
