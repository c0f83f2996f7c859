/*
 * Callbacks the platform chart screen implements, on top of BaseView, to receive pie lists, chart
 * item info and role lists, plus loading, completion and network-error signals.
 */
package app.elsator.ui.datachart.platform;

import app.elsator.base.BaseView;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.StoreChartNormalEntity;

import java.util.List;

public interface PlatformChartView extends BaseView {
    void getNormalPieData(List<NormalPieVipEntity> data);

    void getChartItemListInfo(StoreChartNormalEntity chartItemInfo);

    void initOnComplete();

    void getRoleListSuccess(List<RoleListEntity> data);

    void getRoleListFailed(String message);

    void netError();

    void initPieDataOnComplete();

    void onLoadingPrepare();

    void getVipTypePieData(List<NormalPieVipEntity> data);

    void onEnd();
}
