/*
 * Callback the analysis presenter uses to deliver a loaded page of guide rows.
 */
package app.elsator.ui.store.guider;

import app.elsator.base.BaseView;
import app.elsator.bean.GuideEntity;

import java.util.List;

public interface StoreGuiderAnalyseView extends BaseView {
    void setGuideAnalysisShop(List<GuideEntity> data);

}
