/*
 * Callbacks through which VipAnalysisChartPresenter delivers role lists, chart data, repurchase
 * data, completion and errors to the screen.
 */
package app.elsator.ui.channel.vipanalysis;

import app.elsator.base.BaseView;
import app.elsator.bean.RepurchaseCustomerEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.VipAnalysisChartEntity;

import java.util.List;

public interface VipAnalysisChartView extends BaseView {
    void getRoleListSuccess(List<RoleListEntity> mRoleListEntity);

    void getRoleListFailed(String message);

    void getVipAnalysisChartDataSuccess(VipAnalysisChartEntity mVipAnalysisChartEntity);

    /**
     * Called by both chart requests but not by the role-list request.
     */
    void onComplete();

    void netError();

    void getRepurchaseCustomerDataSuccess(RepurchaseCustomerEntity mRepurchaseCustomerEntity);
}
