/*
 * View contract that receives one page of ranked activity commodities together with its requested
 * page index.
 */
package app.elsator.ui.activitycenter.saleranklist;

import app.elsator.base.BaseView;
import app.elsator.bean.ActivityCommodityBean;

import java.util.List;

public interface SaleRankView extends BaseView {
    void getDataSuccess(int pageIndex, List<ActivityCommodityBean> beans);
}
