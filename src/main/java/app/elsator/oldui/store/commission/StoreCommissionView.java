package app.elsator.oldui.store.commission;

import app.elsator.base.BaseView;
import app.elsator.bean.StoreMonthCommissionEntity;

/**
 * Callbacks of the store commission request: the amounts, then onComplete, or netError.
 */
public interface StoreCommissionView extends BaseView {

    void getStoreCommissionInfoSuccess(StoreMonthCommissionEntity entity);

    void onComplete();

    void netError();
}
