/*
 * View contract adding one callback for the loaded goods detail.
 */
package app.elsator.ui.channel.goodsmanage.detail;

import app.elsator.base.BaseView;
import app.elsator.bean.GoodsDetailBean;

public interface GoodsDetailView extends BaseView {
    void setGoodsDetail(GoodsDetailBean goodsDetailBean);

}
