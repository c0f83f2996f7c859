/*
 * Callbacks for order search: a plain order list with its requested order type, or one page of
 * search results with page index and order status.
 */
package app.elsator.ui.ordermanage;

import app.elsator.base.BaseView;
import app.elsator.bean.BasePageResult;
import app.elsator.bean.OrderListEntity;

/**
 * 订单搜索
 */
public interface OrderListView2 extends BaseView {
    void getOrderListSuccess(OrderListEntity entity, int orderType);

    void getSearchOrderListSuccess(int pageIndex, BasePageResult<OrderListEntity.OrderListBean> entity, int orderStatus);
}
