/*
 * Callbacks StoreChartPresenter uses: chart data from four loaders arrives through
 * getChartItemListInfo and pie lists through getNormalPieData. The others carry role list results,
 * completion and network errors.
 */
package app.elsator.ui.datachart.channel;

import app.elsator.base.BaseView;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.StoreChartNormalEntity;

import java.util.List;

public interface StoreChartView extends BaseView{

    void netError();

    void initOnComplete();

    void getNormalPieData(List<NormalPieVipEntity> data);

    void getChartItemListInfo(StoreChartNormalEntity data);

    void getRoleListSuccess(List<RoleListEntity> data);

    void getRoleListFailed(String msg);
}
