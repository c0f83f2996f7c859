/*
 * Callbacks telling a view that a code was sent or verified.
 */
package app.elsator.ui.loginnew.contract;

import app.elsator.base.BaseView;

public interface CodeView extends BaseView{
    void codeSendSuccess();

    void codeVerifySuccess();
}
