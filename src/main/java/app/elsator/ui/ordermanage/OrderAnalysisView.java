/*
 * Callbacks through which OrderAnalysisPresenter reports loaded data, a network failure or
 * completion.
 */
package app.elsator.ui.ordermanage;

import app.elsator.bean.OrderAnalysisEntity;

interface OrderAnalysisView {
    void getOrderAnalysisInfoSuccess(OrderAnalysisEntity orderAnalysisEntity);

    void netError();

    void onComplete();
}
