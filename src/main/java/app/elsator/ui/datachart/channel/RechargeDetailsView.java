/*
 * Callbacks RechargeDetailsPresenter uses to deliver recharge chart data, pie data, request
 * completion and network errors to the screen.
 */
package app.elsator.ui.datachart.channel;

import app.elsator.base.BaseView;
import app.elsator.bean.RechargeDetailsChartEntity;
import app.elsator.bean.RechargeDetailsPieEntity;

public interface RechargeDetailsView extends BaseView {

    void netError();

    void onComplete();

    void getChannelRechargeDetailsCharts(RechargeDetailsChartEntity data);

    void getChannelRechargeDetailsPieData(RechargeDetailsPieEntity pie);

}
