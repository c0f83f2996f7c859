/*
 * Callback contract the presenter drives: chart data arrives through getChartItemListInfo, pie
 * lists through three separate pie methods, and role-list results, loading state and errors
 * through their own methods.
 */
package app.elsator.ui.datachart.multiple_types;

import app.elsator.base.BaseView;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.StoreChartNormalEntity;

import java.util.List;

public interface DataChartView extends BaseView {

   void initOnComplete();

   void getRoleListSuccess(List<RoleListEntity> list);

   void getRoleListFailed(String message);

   void getChartItemListInfo(StoreChartNormalEntity data);

   void getVipTypePieData(List<NormalPieVipEntity> data);

   void onStartRequestLoading();

   void onEnd();

   void getNormalPieData(List<NormalPieVipEntity> data);

   void dealGoodsAnalysisPieData(List<NormalPieVipEntity> data);

   void netError();
}
