/*
 * Callback the presenter uses to hand a loaded commodity detail to the screen.
 */
package app.elsator.ui.store.goodsmanage.detail;

import app.elsator.base.BaseView;
import app.elsator.bean.GoodsDetailBean;

public interface GoodsDetailView extends BaseView {

	//商品详情
	void setGoodsDetail(GoodsDetailBean bean);
}
