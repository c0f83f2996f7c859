/*
 * Callbacks through which SaleListPresenter hands a page of sale details, the end of a request, or
 * an error message to the screen.
 */
package app.elsator.ui.datachart.sale_details;

import app.elsator.bean.SaleDetailListEntity;

public interface SaleListView {
    void getSaleListSuccess(SaleDetailListEntity saleDetailListEntity);

    void onComplete();

    void netError(String errStr);
}
