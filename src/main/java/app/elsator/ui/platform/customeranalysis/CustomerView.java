/*
 * Callbacks that CustomerPresenter uses to push agent-customer data, product purchase shares and
 * the role list to its screen. It also includes the onLoadingPrepare/onEnd pair that surrounds the
 * purchase-share load.
 */
package app.elsator.ui.platform.customeranalysis;

import app.elsator.base.BaseView;
import app.elsator.bean.AgentCustomerBean;
import app.elsator.bean.CustomerBuyBean;
import app.elsator.bean.RoleListEntity;

import java.util.List;

public interface CustomerView extends BaseView{

    /**
     * 设置代理客户分析数据
     *
     * @param agentCustomerBean
     */
    void setAgentCustomerBean(AgentCustomerBean agentCustomerBean);

    /**
     * 加载前置
     */
    void onLoadingPrepare();

    /**
     * 加载后置
     */
    void onEnd();

    /**
     * 设置客户购买商品占比
     *
     * @param customerBuyBeans
     */
    void setCustomerBuyBean(List<CustomerBuyBean> customerBuyBeans);

    /**
     * 获取角色列表成功
     *
     * @param data
     */
    void getRoleListSuccess(List<RoleListEntity> data);
}
