/*
 * Callback through which the presenter delivers the loaded store statistics.
 */
package app.elsator.ui.agencyAnalysis;

import app.elsator.base.BaseView;
import app.elsator.bean.StoreAnalysisEntity;

public interface AgencyAnalysisView extends BaseView {

    void getStoreInfoSuccess(StoreAnalysisEntity data);
}
