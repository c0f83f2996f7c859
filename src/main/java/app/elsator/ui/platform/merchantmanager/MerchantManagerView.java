/*
 * Callbacks through which MerchantManagerPresenter delivers a merchant statistics page and the
 * role list.
 */
package app.elsator.ui.platform.merchantmanager;

import app.elsator.base.BaseView;
import app.elsator.bean.BasePageResult;
import app.elsator.bean.MerChantManagerEntity;
import app.elsator.bean.RoleListEntity;

import java.util.List;

public interface MerchantManagerView extends BaseView {
    void getListSuccess(BasePageResult<MerChantManagerEntity> Result);

    void getRoleListSuccess(List<RoleListEntity> response);
}
