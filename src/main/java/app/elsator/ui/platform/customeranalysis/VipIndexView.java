/*
 * Callback through which VipIndexPresenter hands loaded member growth data to its screen.
 */
package app.elsator.ui.platform.customeranalysis;

import app.elsator.base.BaseView;
import app.elsator.bean.VipIndexBean;

public interface VipIndexView extends BaseView{

    /**
     * 设置会员增长指数数据
     *
     * @param vipIndexBean
     */
    void setVipIndexBean(VipIndexBean vipIndexBean);
}
