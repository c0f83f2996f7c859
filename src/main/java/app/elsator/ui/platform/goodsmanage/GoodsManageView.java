/*
 * Callbacks for a goods-management screen: a commodity page flagged as refresh or append, and a
 * loaded role list.
 */
package app.elsator.ui.platform.goodsmanage;

import app.elsator.base.BaseView;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.bean.RoleListEntity;

import java.util.List;

public interface GoodsManageView extends BaseView{
    void setCommodityList(boolean isRefresh,List<GoodsManageBeanNew> entity);
    void getRoleListSuccess(List<RoleListEntity> entities);
}
