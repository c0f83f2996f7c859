/*
 * Callbacks through which StoreDetailsPresenter delivers chart data, signals that a request
 * finished and reports a failed request.
 */
package app.elsator.ui.datachart.platform.store_details;

import app.elsator.base.BaseView;
import app.elsator.bean.StoreChartNormalEntity;

/**
 * @ClassName StoreDetailsView
 */
public interface StoreDetailsView extends BaseView {

    void getChartItemListInfo(StoreChartNormalEntity bean);

    void initOnComplete();

    void netError();
}
