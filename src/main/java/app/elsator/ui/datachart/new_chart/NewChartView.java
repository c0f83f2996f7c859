/*
 * Callbacks a chart screen implements so that the data-fetching code can report loading start,
 * completion, network failure, and each kind of loaded data: chart series, node lists, totals,
 * role lists and pie data.
 */
package app.elsator.ui.datachart.new_chart;

import app.elsator.bean.ChartEntity;
import app.elsator.bean.ChartListEntity;
import app.elsator.bean.ChartListNewEntity;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.bean.RoleListEntity;

import java.util.List;

public interface NewChartView {

  void onEnd();

  void onComplete();

  void netError();

  void onLoadingPrepare();

  void getChartDataSuccess(ChartListNewEntity entity);
  void getNormalChartDataSuccess(List<ChartEntity> entity);

  void getTotalGuideNumSuccess(ChartListEntity entity);

  void getRoleListSuccess(List<RoleListEntity> mRoleList);

  void getRoleListFailed(String msg);

  void getVipTypePieData(List<NormalPieVipEntity> data);

  void getNormalPieData(List<NormalPieVipEntity> piechartdata);
}
