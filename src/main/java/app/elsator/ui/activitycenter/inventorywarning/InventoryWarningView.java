/*
 * Callback contract the presenter uses to hand the screen a requested page and its rows.
 */
package app.elsator.ui.activitycenter.inventorywarning;

import app.elsator.base.BaseView;
import app.elsator.bean.InventoryWarningCommodityBean;

import java.util.List;

public interface InventoryWarningView extends BaseView {
    void getDataSuccess(int pageIndex, List<InventoryWarningCommodityBean> data);

}
