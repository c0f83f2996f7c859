/*
 * Callbacks through which ChartPresenter delivers chart lists, the store order summary, role lists
 * and failure messages to the screen.
 */
package app.elsator.ui.datachart;

import app.elsator.bean.ChartEntity;
import app.elsator.bean.ChartListEntity;
import app.elsator.bean.RoleListEntity;

import java.util.List;

public interface ChartView {

    void getChartDataSuccess(List<ChartEntity> models);

    void getChartDataFailed(String msg);

    void getRoleListSuccess(List<RoleListEntity> models);

    void getRoleListFailed(String msg);

    void getStoreOrderNumSuccess(ChartListEntity models);
}
