/*
 * Callbacks ChannelHomePresenter invokes with loaded channel data, on completion, or on failure.
 */
package app.elsator.ui.home;

import app.elsator.base.BaseView;
import app.elsator.bean.ChannelHomeDataEntity;

public interface ChannelHomeView extends BaseView {

    void showHomeData(ChannelHomeDataEntity dataEntity);

    void onComplete();

    void netError();
}
