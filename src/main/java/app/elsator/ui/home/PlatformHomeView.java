/*
 * Callbacks PlatformHomePresenter invokes with loaded platform data, on completion, or on failure.
 */
package app.elsator.ui.home;

import app.elsator.base.BaseView;
import app.elsator.bean.PlatformHomeEntity;

public interface PlatformHomeView extends BaseView {

    void showPlatformHome(PlatformHomeEntity dataEntity);

    void onComplete();

    void netError();
}
