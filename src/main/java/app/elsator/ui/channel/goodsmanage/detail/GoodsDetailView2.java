/*
 * View contract for receiving one loaded Commodity from the presenter.
 */
package app.elsator.ui.channel.goodsmanage.detail;

import app.elsator.base.BaseView;
import app.elsator.bean.Commodity;

public interface GoodsDetailView2 extends BaseView {
    void setGoodsDetail(Commodity data);

}
