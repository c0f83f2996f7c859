package app.elsator.ui.sale;

import app.elsator.base.BaseView;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.SaleDetailListEntity;

import java.util.List;

/**
 * 销售列表页视图接口
 */
public interface SaleListView extends BaseView {

    /**
     * 获取销售列表成功
     * @param saleListEntity
     */
    void getSaleListSuccess(SaleDetailListEntity saleListEntity);

    /**
     * 获取渠道角色列表失败回调
     * @param msg
     */
    void getRoleListFailed(String msg);

    /**
     * 获取渠道列表成功回调
     * @param list
     */
    void getRoleListSuccess(List<RoleListEntity> list);
}
