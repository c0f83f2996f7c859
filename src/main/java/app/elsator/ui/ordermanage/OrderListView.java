/*
 * Callbacks for an order-list load: the parsed list, completion, or an error message.
 */
package app.elsator.ui.ordermanage;

import app.elsator.bean.OrderListEntity;

public interface OrderListView {
    void onOrderListSuccess(OrderListEntity orderListEntities);
    void onComplete();
    void onOrderListError(String error);
}
