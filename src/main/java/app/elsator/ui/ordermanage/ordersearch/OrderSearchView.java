/*
 * Callback contract the presenter uses, adding page results to the base view methods.
 */
package app.elsator.ui.ordermanage.ordersearch;

import app.elsator.base.BaseView;
import app.elsator.bean.OrderListEntity;

import java.util.List;

public interface OrderSearchView extends BaseView {
	void getOrderListSuccess(int page, List<OrderListEntity.OrderListBean> orderListBeans);

}
