/*
 * Callbacks the sales-rank presenter uses to deliver a page of products, with its load-more flag,
 * and the role list.
 */
package app.elsator.ui.platform.goodssaleranklist;

import app.elsator.base.BaseView;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.bean.RoleListEntity;

import java.util.List;

public interface GoodsSaleRankListView extends BaseView {
    void setCommodityList(boolean isLoadMore, List<GoodsManageBeanNew> allResult);

    void getRoleListSuccess(List<RoleListEntity> list);

}
