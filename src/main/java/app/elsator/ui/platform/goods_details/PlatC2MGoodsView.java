/*
 * Callbacks for the C2M goods-details screen: detail data, completion, network error and the role
 * list used for screening.
 */
package app.elsator.ui.platform.goods_details;

import app.elsator.base.BaseView;
import app.elsator.bean.PlatC2MCommodityDetailEntity;
import app.elsator.bean.RoleListEntity;

import java.util.List;

public interface PlatC2MGoodsView extends BaseView {
    public void getPlatformC2MGoodsDetailsSuccess(PlatC2MCommodityDetailEntity goodsDetailsEntity);
    void onComplete();
    void netError();

    void getRoleListSuccess(List<RoleListEntity> roleListEntities);
}
