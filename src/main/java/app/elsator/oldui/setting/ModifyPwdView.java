package app.elsator.oldui.setting;

import app.elsator.base.BaseView;

/**
 * Callbacks of the password change: modifySuccess, then onComplete, or netError.
 */
public interface ModifyPwdView extends BaseView {

    void modifySuccess();

    void onComplete();

    void netError();
}
