/*
 * Fetches a customer's details and hands the result to the attached CustomerInfoView.
 * loadCustomerInfo sends dateType 1 together with the ID. On success the response data, possibly
 * null, goes to getCustomerInfoSuccess; an error passes through the base observer before
 * onNetError.
 */
package app.elsator.ui.customer;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.CustomerInfoEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

public class CustomerInfoPresenter extends BasePresenter<CustomerInfoView> {

    public void loadCustomerInfo(String customerId){
        Map<String,Object> params = new HashMap<>();
        params.put("dateType",1);//加参数
        params.put("customerId",customerId);
        subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadCustomerInfo(params), new HttpObserver<BaseResultEntity<CustomerInfoEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<CustomerInfoEntity> entity) {
                getView().getCustomerInfoSuccess(entity.getData());
            }

            @Override
            public void onError(Throwable t) {
                // The base handling runs before the view shows its network error toast.
                super.onError(t);
                getView().onNetError();
            }
        });
    }


}
