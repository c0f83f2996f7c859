/*
 * Loads promotion detail data for one promotion and date type from four service endpoints and can
 * mark a promotion as top for the user. The four load methods build the same two-key parameter map
 * and differ only in the service method they call. Each reply is delivered through the same
 * getEventDetailsSuccess, with completion and errors forwarded to the view's onComplete and
 * onError after the base observer's handling. setEventTop overrides only onSuccess, so its
 * completion and errors stay with HttpObserver and never reach the view.
 */
package app.elsator.ui.activitycenter;

import app.elsator.ApiConfig;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.EventDetailsEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;

import java.util.HashMap;
import java.util.Map;

public class EventDetailsPresenter extends BasePresenter<EventDetailsView> {
  /**
   * Calls loadChannelDiscountPromotionDetail with dateType and promotionId as request parameters.
   */
  public void loadEventDetails(String dateType, String promotionId) {
    Map<String, Object> params = new HashMap<>();
    params.put("dateType", dateType);
    params.put("promotionId", promotionId);

    // Because all four loaders share this view callback, the view cannot tell from the data alone
    // which endpoint answered.
    subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelDiscountPromotionDetail(params), new HttpObserver<BaseResultEntity<EventDetailsEntity>>() {
      @Override
      public void onSuccess(BaseResultEntity<EventDetailsEntity> data) {
        getView().getEventDetailsSuccess(data.getData());
      }

      @Override
      public void onComplete() {
        super.onComplete();
        getView().onComplete();
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        getView().onError();
      }
    });

  }

  /**
   * Calls loadChannelGroupBuyPromotionDetail with the same two parameters as the other loaders.
   */
  public void loadEventStatistics(String dateType, String promotionId) {
    Map<String, Object> params = new HashMap<>();
    params.put("dateType", dateType);
    params.put("promotionId", promotionId);

    subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelGroupBuyPromotionDetail(params), new HttpObserver<BaseResultEntity<EventDetailsEntity>>() {
      @Override
      public void onSuccess(BaseResultEntity<EventDetailsEntity> data) {
        getView().getEventDetailsSuccess(data.getData());
      }

      @Override
      public void onComplete() {
        super.onComplete();
        getView().onComplete();
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        getView().onError();
      }
    });

  }

  /**
   * Calls loadChannelPreSalePromotionDetail with the same two parameters as the other loaders.
   */
  public void loadEventSummary(String dateType, String promotionId) {
    Map<String, Object> params = new HashMap<>();
    params.put("dateType", dateType);
    params.put("promotionId", promotionId);

    subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelPreSalePromotionDetail(params), new HttpObserver<BaseResultEntity<EventDetailsEntity>>() {
      @Override
      public void onSuccess(BaseResultEntity<EventDetailsEntity> data) {
        getView().getEventDetailsSuccess(data.getData());
      }

      @Override
      public void onComplete() {
        super.onComplete();
        getView().onComplete();
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        getView().onError();
      }
    });

  }

  /**
   * Calls loadChannelSeckillPromotionDetail with the same two parameters as the other loaders.
   */
  public void loadEventReport(String dateType, String promotionId) {
    Map<String, Object> params = new HashMap<>();
    params.put("dateType", dateType);
    params.put("promotionId", promotionId);

    subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelSeckillPromotionDetail(params), new HttpObserver<BaseResultEntity<EventDetailsEntity>>() {
      @Override
      public void onSuccess(BaseResultEntity<EventDetailsEntity> data) {
        getView().getEventDetailsSuccess(data.getData());
      }

      @Override
      public void onComplete() {
        super.onComplete();
        getView().onComplete();
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        getView().onError();
      }
    });

  }

  /**
   * The promotion id is passed straight to the service call, not wrapped in a parameter map like
   * the loaders use.
   */
  public void setEventTop(String promotionId) {
    subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).setUserTopPromotion(promotionId), new HttpObserver<BaseResultEntity<String>>() {
      @Override
      public void onSuccess(BaseResultEntity<String> data) {
        // The string payload of the reply is handed to the view as its message.
        getView().setEventTopSuccess(data.getData());
      }
    });
  }
}
