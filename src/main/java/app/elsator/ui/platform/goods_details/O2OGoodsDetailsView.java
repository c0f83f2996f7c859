/*
 * Callbacks a goods-details screen implements to receive the loaded entity, completion and network
 * failure.
 */
package app.elsator.ui.platform.goods_details;

import app.elsator.base.BaseView;
import app.elsator.bean.PlatformO2OGoodsDetailsEntity;

public interface O2OGoodsDetailsView extends BaseView {
    public void getGoodsDetails(PlatformO2OGoodsDetailsEntity goodsDetailsEntity);
    void onComplete();
    void onNetError();
}
