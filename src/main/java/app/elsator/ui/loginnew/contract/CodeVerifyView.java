/*
 * Callbacks through which a view receives a verified code's login entities and a sent-code
 * confirmation.
 */
package app.elsator.ui.loginnew.contract;

import app.elsator.base.BaseView;
import app.elsator.bean.LoginEntity;

import java.util.List;

public interface CodeVerifyView extends BaseView{

    void codeVerifySuccess(List<LoginEntity> loginEntityList);

    void codeSendSuccess();
}
