/*
 * Callbacks a store detail presenter uses to deliver a store's summary bean and its list of chart
 * entries.
 */
package app.elsator.ui.channel.merchant_manager;

import app.elsator.base.BaseView;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.StoreDetailBean;

import java.util.List;

public interface StoreDetailView extends BaseView {

    void setStoreDetailBean(StoreDetailBean storeListBean);

    void setStoreParticulars(List<ChartEntity> listBeans);
}
