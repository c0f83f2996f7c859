/*
 * Callbacks for the sorting screen: the loaded promotions with their status, and confirmation that
 * the order was saved.
 */
package app.elsator.ui.activitycenter.sort;

import app.elsator.base.BaseView;
import app.elsator.bean.ActivityBean;

import java.util.List;

public interface ActivitySortView extends BaseView {
    void getDataSuccess(List<ActivityBean> beans, int status);

    void userSetPromotionRankSuccess();
}
