/*
 * Callback contract for the activity list screen, receiving fetched beans with their requested
 * status.
 */
package app.elsator.ui.activitycenter;

import app.elsator.base.BaseView;
import app.elsator.bean.ActivityBean;

import java.util.List;

public interface ActivityListView extends BaseView {
  void getDataSuccess(List<ActivityBean> activityBeans, int status);
}
