/*
 * Callbacks through which the presenter hands the screen the tab counts and one page of orders.
 */
package app.elsator.ui.sale.orderlist;

import app.elsator.base.BaseView;
import app.elsator.bean.PendingOrderCountEntity;
import app.elsator.bean.SaleDetailListEntity;

public interface PendingOrderView extends BaseView {
  void getPendingOrderCountSuccess(PendingOrderCountEntity data);
  void getSaleListSuccess(SaleDetailListEntity saleListEntities);
}
