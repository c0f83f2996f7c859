/*
 * Callbacks reporting an OrderReBackListEntity result, completion, or an error message.
 */
package app.elsator.ui.ordermanage;

import app.elsator.bean.OrderReBackListEntity;

public interface OrderReBackView {
    void onReBackListSuccess(OrderReBackListEntity reBackEntity);

    void onComplete();

    void onReBackListError(String error);
}
