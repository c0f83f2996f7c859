/*
 * Callbacks telling a view that a password reset succeeded, or failed with a description.
 */
package app.elsator.ui.loginnew.contract;

import app.elsator.base.BaseView;

public interface ResetPswView extends BaseView{

    void resetPswSuccess();

    void resetPswFaild(String desc);
}
