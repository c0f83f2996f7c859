/*
 * Requests the channel home page from the service built for ApiConfig.BASE_URL and routes the
 * outcome to the attached ChannelHomeView: the response data on success, onComplete when the
 * stream finishes, and netError on failure.
 */
package app.elsator.ui.home;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.ChannelHomeDataEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

public class ChannelHomePresenter extends BasePresenter<ChannelHomeView> {

    public void loadChannelHome() {
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchChannelHomePage(), new HttpObserver<BaseResultEntity<ChannelHomeDataEntity>>() {

            @Override
            public void onSuccess(BaseResultEntity<ChannelHomeDataEntity> stringNormalEntity) {
                // Hands the view only the unwrapped payload; whatever getData returns, including
                // null, reaches showHomeData unchanged.
                getView().showHomeData(stringNormalEntity.getData());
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
