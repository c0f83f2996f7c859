/*
 * Callbacks through which the order-detail presenter reports loaded data, completion and network
 * failure.
 */
package app.elsator.ui.sale.sale_details;

import app.elsator.bean.OrderDetailEntity;

public interface OrderDetailView {

    void getOrderDetailSuccess(OrderDetailEntity orderDetailEntity);

    void  onComplete();

    void netError();

}
