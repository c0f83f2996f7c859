/*
 * Receives the shop ranking rows the shop presenter loads, plus BaseView's shared callbacks.
 */
package app.elsator.ui.platform.guidermanage;

import app.elsator.base.BaseView;
import app.elsator.bean.ProxyBean;

import java.util.List;

public interface GuideAnalysisShopView extends BaseView {

    void setGuideAnalysisShop(List<ProxyBean> guideAnalysisChannel);
}
