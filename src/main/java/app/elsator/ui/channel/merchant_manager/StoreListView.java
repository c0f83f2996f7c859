/*
 * Callbacks through which StoreListPresenter reports completion, errors and results.
 */
package app.elsator.ui.channel.merchant_manager;

import app.elsator.bean.StoreListBean;

public interface StoreListView {
    void onComplete();

    void netError();

    void getListSuccess(StoreListBean storeListBean);
}
