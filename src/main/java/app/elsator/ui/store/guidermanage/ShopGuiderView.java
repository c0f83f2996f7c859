/*
 * Callback contract through which ShopGuiderPresenter hands the per-store list back to the store
 * guide screen.
 */
package app.elsator.ui.store.guidermanage;

import app.elsator.base.BaseView;
import app.elsator.bean.ProxyBean;

import java.util.List;

public interface ShopGuiderView extends BaseView {

    /**
     * 门店
     */
    void setGuideAnalysisShop(List<ProxyBean> proxyBeans);


}
