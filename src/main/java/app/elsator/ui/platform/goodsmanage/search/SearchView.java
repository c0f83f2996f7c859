/*
 * Callback delivering a commodity page, replacing the list when isRefresh is true and appending
 * otherwise.
 */
package app.elsator.ui.platform.goodsmanage.search;

import app.elsator.base.BaseView;
import app.elsator.bean.GoodsManageBeanNew;

import java.util.List;

public interface SearchView extends BaseView {
    void setCommodityList(boolean isRefresh, List<GoodsManageBeanNew> entity);
}
