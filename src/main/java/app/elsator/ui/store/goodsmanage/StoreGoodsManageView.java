package app.elsator.ui.store.goodsmanage;

import app.elsator.base.BaseView;
import app.elsator.bean.Category;
import app.elsator.bean.GoodsManageBeanNew;

import java.util.List;

/**
 * 单店的商品排行【View】
 */
public interface StoreGoodsManageView  extends BaseView {
    /**
     * 获取分类列表成功返回
     * @param categorys
     */
    void getCategoryListSuccess(List<Category> categorys);

    /**
     * 设置数据
     *
     * @param isRefresh  是否刷新
     * @param bean
     */
    void setCommodityList(boolean isRefresh,List<GoodsManageBeanNew> bean);
}
