/*
 * Contract the presenter calls back with a loaded ranking list.
 */
package app.elsator.ui.platform.storeranklist;

import app.elsator.base.BaseView;
import app.elsator.bean.StoreRanklistBean;

import java.util.List;

public interface StoreRanklistView extends BaseView {
    void getDataSuccess(List<StoreRanklistBean> list);
}
