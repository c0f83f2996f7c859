/*
 * Callbacks through which GoodsManagePresenter delivers the role list, the channel categories, a
 * page of commodity rankings with its refresh flag, and a category rank together with the parent
 * category it was requested for.
 */
package app.elsator.ui.channel.goodsmanage;

import app.elsator.base.BaseView;
import app.elsator.bean.Category;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.TotalCategory;

import java.util.List;

public interface GoodsManageView extends BaseView {
    void getRoleListSuccess(List<RoleListEntity> data);

    void getCategoryListSuccess(List<Category> data);

    void setCommodityList(boolean isRefresh, List<GoodsManageBeanNew> data);

    void setCategoryList(TotalCategory data, Category category);
}
