/*
 * Callback contract through which CustomerAnalysisPresenter delivers loaded customer-analysis data
 * to its screen.
 */
package app.elsator.ui.platform.customeranalysis;

import app.elsator.base.BaseView;
import app.elsator.bean.CustomerAnalysisBean;

public interface CustomerAnalysisView extends BaseView{

    /**
     * 设置客户分析数据
     *
     * @param customerAnalysisBean
     */
    void setCustomerAnalysisBean(CustomerAnalysisBean customerAnalysisBean);
}
