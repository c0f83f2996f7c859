/*
 * Callbacks a screen implements to receive chart items, member info and chart data in two shapes
 * (one entity or a list), plus completion and error signals.
 */
package app.elsator.ui.datachart.store;

import app.elsator.bean.ChartEntity;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.bean.StoreChartNormalEntity;
import app.elsator.bean.StoreVipInfoEntity;

import java.util.List;

public interface StoreChartView {
    void getChartItemListInfo(List<NormalPieVipEntity> chartItemInfo);

    void initVipData(StoreVipInfoEntity vipInfoEntity);

    void initChartData(StoreChartNormalEntity chartEntity);

    void initChartData(List<ChartEntity> chartEntity);

    void initOnComplete();

    void netError();

    void infoError();

    void infoOnComplete();

}
