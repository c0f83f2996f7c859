/*
 * Loads three data sets for CustomerView: agent customer analysis, the share of products bought by
 * customers, and a role list. Each method builds its request parameters, subscribes a HttpObserver
 * to the shared ApiClient service, and routes the success data to a matching view setter. They
 * differ in lifecycle callbacks. loadAgentCustomers and loadRoleList call hideLoading on
 * completion, while loadCustomerBuys brackets its request with onLoadingPrepare and onEnd.
 */
package app.elsator.ui.platform.customeranalysis;

import android.text.TextUtils;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.AgentCustomerBean;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.CustomerBuyBean;
import app.elsator.bean.RoleListEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerPresenter extends BasePresenter<CustomerView> {


    public CustomerPresenter() {
    }

    /**
     * 加载代理客户分析数据
     *
     * @param channelId
     */
    public void loadAgentCustomers(String channelId,int customerType,String dateType,String specificTime) {
        // channelId is omitted when it is null or empty. dateType and specificTime are sent as
        // given, even when null, and dateType is passed through as a String here.
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(channelId)) params.put("channelId", channelId);
        params.put("dateType", dateType);
        params.put("specificTime", specificTime);
        params.put("customerType", customerType);
        subscribe(ApiClient.getInstance()
                .getService(ApiConfig.BASE_URL)
                .loadPlatMemberAnalysis(params), new HttpObserver<BaseResultEntity<AgentCustomerBean>>() {
            @Override
            public void onSuccess(BaseResultEntity<AgentCustomerBean> response) {
                getView().setAgentCustomerBean(response.getData());
            }

            @Override
            public void onComplete() {
                // hideLoading runs only on completion; the error path reports through error
                // instead.
                super.onComplete();
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                getView().error(0, true, throwable.getMessage());
            }
        });
    }

    /**
     * 加载客户购买商品占比
     *
     * @param channelId 为"0"时不按渠道筛选
     */
    public void loadCustomerBuys(int dateType,String specificTime,String channelId) {

        Map<String, Object> params = new HashMap<>();
        params.put("dateType", dateType);
        params.put("specificTime", specificTime);
        // "0" means no channel filter, so the key is left out. A null channelId is not equal to
        // "0", so it is put into the map as a null value.
        if (!"0".equals(channelId))params.put("channelId", channelId);
        subscribe(ApiClient.getInstance()
                .getService(ApiConfig.BASE_URL)
                .loadPlatCustomerBuyList(params), new HttpObserver<BaseResultEntity<List<CustomerBuyBean>>>() {
            @Override
            public void onRequestStart() {
                super.onRequestStart();
                // Tells the view a load is starting before the request goes out; this pairs with
                // onEnd below.
                getView().onLoadingPrepare();
            }

            @Override
            public void onSuccess(BaseResultEntity<List<CustomerBuyBean>> response) {
                getView().setCustomerBuyBean(response.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().onEnd();
            }


            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Code 1 separates this failure from the code 0 used by the other two loads. onEnd
                // is also called on this path, so the view's end step runs whether the request
                // completes or fails.
                getView().error(1, true, throwable.getMessage());
                getView().onEnd();
            }
        });
    }

    /**
     * 获得角色列表
     *
     */
    public void loadRoleList() {
        // Takes no parameters; the role list request carries no filter.
        subscribe(ApiClient.getInstance()
                .getService(ApiConfig.BASE_URL)
                .fetchScreenRoleList(), new HttpObserver<BaseResultEntity<List<RoleListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<List<RoleListEntity>> response) {
                getView().getRoleListSuccess(response.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Unlike the other loads, the second argument is false here.
                getView().error(0, false, throwable.getMessage());
            }
        });
    }
}
