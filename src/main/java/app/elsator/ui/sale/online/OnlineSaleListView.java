package app.elsator.ui.sale.online;

import app.elsator.base.BaseView;
import app.elsator.bean.SaleDetailListEntity;

/**
 * Callback through which the presenter hands a page of sales to the screen. isFrash is true for
 * page 1.
 */
public interface OnlineSaleListView extends BaseView {

    void getSalesDetails(boolean isFrash, SaleDetailListEntity salesDetail);

}
