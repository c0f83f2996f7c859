/*
 * Callback the presenter uses to deliver a page of goods; isRefresh marks page one.
 */
package app.elsator.ui.recommendrank;

import app.elsator.base.BaseView;
import app.elsator.bean.GoodsManageBeanNew;

import java.util.List;

public interface RecommendRankListView extends BaseView {
    void getListSuccess(boolean isRefresh,List<GoodsManageBeanNew> bean);
}
