/*
 * Callbacks the event details presenter drives: detail data, top-setting result, completion and
 * failure.
 */
package app.elsator.ui.activitycenter;

import app.elsator.base.BaseView;
import app.elsator.bean.EventDetailsEntity;

public interface EventDetailsView extends BaseView {
  void getEventDetailsSuccess(EventDetailsEntity eventDetailsEntity);

  void setEventTopSuccess(String msg);

  void onComplete();

  void onError();
}
