package app.elsator.ui.platform.honouragreement;

import app.elsator.base.BaseView;
import app.elsator.bean.PerformanceBean;

import java.util.List;

/**
 * Receives the performance rows of HonourAgreementPresenter; loading and errors come through
 * BaseView.
 */
public interface HonourAgreementView extends BaseView {

    void setAbideByTheContract(List<PerformanceBean> bean);
}
