/*
 * Callback for a page of ranked products; downRefresh is true for page 1, whose result replaces
 * the list.
 */
package app.elsator.ui.datachart.salesrank;

import app.elsator.base.BaseView;
import app.elsator.bean.GoodsManageBeanNew;

import java.util.List;

public interface GoodsSalesRankView extends BaseView {

    void getListSuccess(boolean downRefresh, List<GoodsManageBeanNew> Bean);

}
