/*
 * Callbacks StoreHomePresenter invokes with loaded store data, on completion, or on failure.
 */
package app.elsator.ui.home;

import app.elsator.base.BaseView;
import app.elsator.bean.StoreHomeDataEntity;

public interface StoreHomeView extends BaseView {
    void showStoreHome(StoreHomeDataEntity dataEntity);

    void onComplete();

    void netError();
}
