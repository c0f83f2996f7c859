/*
 * Callbacks telling a view about login: the entity list on success, a description on failure.
 */
package app.elsator.ui.loginnew.contract;

import app.elsator.base.BaseView;
import app.elsator.bean.LoginEntity;

import java.util.List;

public interface LoginView extends BaseView{

    void loginSuccess(List<LoginEntity> loginEntityList);

    void loginFaild(String desc);
}
