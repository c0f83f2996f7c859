/*
 * Callbacks through which OrderDetailPresenter reports loaded detail, network failure and
 * completion.
 */
package app.elsator.ui.ordermanage.detail;

import app.elsator.bean.OrderDetailEntity;

public interface OrderDetailView {
    void netError();
    void getOrderDetailSuccess(OrderDetailEntity entity);
    void onComPlete();
}
