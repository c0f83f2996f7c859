/*
 * Receives the channel ranking rows the presenter loads, plus BaseView's shared callbacks.
 */
package app.elsator.ui.platform.guidermanage;

import app.elsator.base.BaseView;
import app.elsator.bean.ProxyBean;

import java.util.List;

public interface GuideAnalysisChannelView extends BaseView {

    void setGuideAnalysisChannel(List<ProxyBean> list);
}
