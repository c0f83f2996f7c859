/*
 * Callbacks the presenter uses to deliver loaded customer details or report failure.
 */
package app.elsator.ui.customer;

import app.elsator.base.BaseView;
import app.elsator.bean.CustomerInfoEntity;

public interface CustomerInfoView extends BaseView {
    void getCustomerInfoSuccess(CustomerInfoEntity customerInfoEntity);

    void onNetError();
}
