/*
 * Callbacks the sale-detail presenter drives, delivering plain and searched pages of sale rows on
 * top of BaseView's hooks.
 */
package app.elsator.ui.platform.sale;

import app.elsator.base.BaseView;
import app.elsator.bean.SaleDetailListEntity;

/**
 * 销售总额-销售明细页面
 */
public interface SaleDetailView extends BaseView {

    void getSalesDetails(boolean isClear, SaleDetailListEntity saleDetailListEntity);

    void getSearchSalesDetailsSuccess(int pageIndex, SaleDetailListEntity saleDetailListEntity);
}
