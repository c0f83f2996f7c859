/*
 * Callbacks RefundDetailPresenter uses to deliver a return or refund record, an error message and
 * completion.
 */
package app.elsator.ui.ordermanage.detail;

import app.elsator.bean.OrderReBackEntity;

public interface RefundDetailView {
    void onComplete();
    void getReBackDetailSuccess(OrderReBackEntity orderReBackEntity);
    void getReBackDetailError(String msg);
}
