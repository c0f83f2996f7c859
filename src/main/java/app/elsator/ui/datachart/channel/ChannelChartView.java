/*
 * Callbacks a channel chart screen implements so that ChannelChartPresenter can hand it chart
 * points, role lists, errors and completion.
 */
package app.elsator.ui.datachart.channel;

import app.elsator.base.BaseView;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.RoleListEntity;

import java.util.List;

public interface ChannelChartView extends BaseView {

    void netError();

    void initOnComplete();

    void getNormalChartDataSuccess(List<ChartEntity> data);

    void getRoleListSuccess(List<RoleListEntity> data);

    void getRoleListFailed(String msg);

}
