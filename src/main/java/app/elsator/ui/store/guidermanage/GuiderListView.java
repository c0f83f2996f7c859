/*
 * Callback contract through which GuiderListPresenter delivers the fetched guide list to its
 * screen.
 */
package app.elsator.ui.store.guidermanage;

import app.elsator.base.BaseView;
import app.elsator.bean.ProxyBean;

import java.util.List;

public interface GuiderListView extends BaseView {

  /**
   * 导购列表
   */
  void setGuideAnalysisGuide(List<ProxyBean> proxyBeans);


}
