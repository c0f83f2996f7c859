/*
 * Builds filter maps for a data-chart screen, fires one network request per chart and routes each
 * reply to a DataChartView callback. Each load method builds a fresh HashMap holding dateType, an
 * optional specificTime and an optional channelId or storeId. It gets the service for
 * ApiConfig.BASE_URL from ApiClient and hands the call plus an anonymous HttpObserver to the
 * inherited subscribe. Chart results (StoreChartNormalEntity) go to getChartItemListInfo and then
 * initOnComplete, pie lists go to getNormalPieData, dealGoodsAnalysisPieData or getVipTypePieData,
 * and each onError override calls netError. The class declares no fields, so the load methods
 * share no state and can be called in any order.
 */
package app.elsator.ui.datachart.multiple_types;

import app.elsator.ApiConfig;
import app.elsator.App;
import app.elsator.base.BasePresenter;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.StoreChartNormalEntity;
import app.elsator.network.ApiClient;
import app.elsator.network.HttpObserver;
import app.elsator.utils.TextViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type argument binds getView() to DataChartView, so each anonymous observer below can call
 * the chart callbacks directly.
 */
public class DataChartPresenter extends BasePresenter<DataChartView> {

   //会员类型饼图
   public void loadVipTypePie(String consumeType, String type, String day, String branchOrchannelId) {

      // A new map per call keeps filters from one request out of the next. expenditureType and
      // dateType are put without a check, so null arguments are stored as null entries rather than
      // left out.
      Map<String, Object> map = new HashMap<>();
      map.put("expenditureType", consumeType);
      map.put("dateType", type);
      // The emptiness check runs before type.equals, so a missing type skips the comparison.
      // Example: type "6" with a day yields dateType "6" plus specificTime=day, while type "2"
      // keeps only dateType and ignores day.
      if (!TextViewUtils.isEmptyOrNull(type)) {
         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      // The key for the id depends on the login role: role 1 puts it under channelId, and any
      // other role value puts it under storeId. An empty id adds neither key, so only the date and
      // expenditure filters go out.
      if (!TextViewUtils.isEmptyOrNull(branchOrchannelId)) {
         //判断角色
         if (App.getApplication().getLogin_role() == 1) {
            //渠道
            map.put("channelId", branchOrchannelId);
         } else {
            //门店
            map.put("storeId", branchOrchannelId);
         }
      }

      // This is the only load that drives a loading indicator. onRequestStart turns it on, and
      // both onComplete and onError call onEnd, so the indicator is cleared whichever way the
      // request ends.
      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatDiscountsStaticChart(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
         @Override
         public void onRequestStart() {
            // super runs before the view call so the base observer's start handling comes first.
            super.onRequestStart();

            //加载刷动画
            getView().onStartRequestLoading();
         }

         @Override
         public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
            // The list is passed to getVipTypePieData unchanged, and no other method here uses
            // that callback. Empty or null data is left for the view to handle.
            getView().getVipTypePieData(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();
            // onEnd is called after super.onComplete, pairing with onStartRequestLoading from
            // onRequestStart.
            getView().onEnd();
         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            // Calling onEnd here as well as in onComplete clears the loading state when the
            // request fails too.
            getView().netError();
            getView().onEnd();
         }
      });
   }


   //获取角色列表
   public void loadRoleList() {
      // Takes no filters. Unlike the chart loads, it overrides onFailure and passes the message to
      // getRoleListFailed, while onError reports through netError. It issues no loading or
      // completion callback.
      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchScreenRoleList(), new HttpObserver<BaseResultEntity<List<RoleListEntity>>>() {
         @Override
         public void onFailure(String message) {
            getView().getRoleListFailed(message);
         }

         @Override
         public void onSuccess(BaseResultEntity<List<RoleListEntity>> entity) {
            // The role list goes to the view as received, with no sorting or filtering here.
            getView().getRoleListSuccess(entity.getData());
         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Today/month sale chart for a channel via loadPlatTodayAndMonthSaleChart. Unlike
    * loadVipTypePie, the id is sent as channelId whatever the login role. Example: ("6", day,
    * "42") gives {dateType "6", specificTime day, channelId "42"}.
    */
   public void loadChannelOverview(String type, String day, String branchChannelId) {
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      // As in every load here, day is used only when dateType is "6" and is otherwise dropped even
      // if non-empty.
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      // An empty or null channel id leaves channelId out, so the request carries only the date
      // filter.
      if (!TextViewUtils.isEmptyOrNull(branchChannelId)) {
         map.put("channelId", branchChannelId);
      }
      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatTodayAndMonthSaleChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
         @Override
         public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
            // Many chart loads share getChartItemListInfo, so the callback alone does not tell the
            // view which endpoint answered. The caller has to track which chart it asked for.
            getView().getChartItemListInfo(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();
            // initOnComplete runs only on the completion path. The onError override calls netError
            // alone, so a view waiting for initOnComplete must also react to netError.
            getView().initOnComplete();
         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Order total count chart for a channel via loadPlatOrderTotalNumChart. The map is built the
    * same way as in loadChannelOverview; only the endpoint differs.
    */
   public void loadChannelChartItems(String type, String day, String branchOrChannelInfo) {
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {
         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrChannelInfo)) {
         map.put("channelId", branchOrChannelInfo);
      }
      // Each call creates its own observer, so two overlapping calls each deliver a result to
      // getChartItemListInfo in whatever order they finish.
      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOrderTotalNumChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
         @Override
         public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
            getView().getChartItemListInfo(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();
            getView().initOnComplete();
         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Offline order count chart for a channel via loadPlatOutlineOrderNumChart, using the same
    * callbacks as the other channel charts.
    */
   public void loadChannelChartSummary(String type, String day, String branchOrChannelInfo) {
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrChannelInfo)) {
         map.put("channelId", branchOrChannelInfo);
      }
      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOutlineOrderNumChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
         @Override
         public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
            // Offline counts arrive through the same getChartItemListInfo callback as online
            // counts.
            getView().getChartItemListInfo(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();
            getView().initOnComplete();
         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Online order count chart via loadPlatOnlineOrderNumChart, filtered by channelId and reported
    * through the getChartItemListInfo and initOnComplete pair.
    */
   public void loadChannelSummary(String type, String day, String branchOrChannelInfo) {
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrChannelInfo)) {
         map.put("channelId", branchOrChannelInfo);
      }
      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOnlineOrderNumChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
         @Override
         public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
            // The data is passed on unchanged; any empty or null check belongs to the view.
            getView().getChartItemListInfo(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();
            getView().initOnComplete();
         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Online sale chart for a channel via loadPlatOnlineSaleChart, built the same way as the other
    * channel charts.
    */
   public void loadChannelDetail(String type, String day, String branchOrChannelInfo) {
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }

      if (!TextViewUtils.isEmptyOrNull(branchOrChannelInfo)) {

         map.put("channelId", branchOrChannelInfo);
      }
      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOnlineSaleChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
         @Override
         public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
            // Completion is still signalled separately by initOnComplete, which only runs after
            // this delivery on the success path.
            getView().getChartItemListInfo(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();
            getView().initOnComplete();
         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   //渠道饼图
   public void loadChannelPie(String type, String day, String branchOrChannelInfo) {
      // Channel sale pie via loadPlatTodayAndMonthSalePie. Pie loads other than loadVipTypePie
      // only call super in onComplete and never initOnComplete, so the view gets no completion
      // signal beyond the data itself.
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrChannelInfo)) {

         map.put("channelId", branchOrChannelInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatTodayAndMonthSalePie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
         @Override
         public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
            // getNormalPieData is shared by most pies here; dealGoodsAnalysisPieData receives only
            // the order-type and sale-type pies.
            getView().getNormalPieData(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();

         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            // A failed pie request only triggers netError; nothing resets the pie's earlier data
            // here.
            getView().netError();
         }
      });
   }

   //渠道饼图(普通)
   public void loadChannelNormalPieStats(String type, String day, String branchOrChannelInfo) {
      // Order count pie via loadPlatTodayAndMonthOrderNumPie, drawn through getNormalPieData like
      // loadChannelPie.
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrChannelInfo)) {

         map.put("channelId", branchOrChannelInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatTodayAndMonthOrderNumPie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
         @Override
         public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
            getView().getNormalPieData(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();

         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   //渠道订单类型图
   public void loadChannelGoodsPieStats(String type, String day, String branchOrChannelInfo) {
      // Online order type pie via loadPlatOnlineOrderTypePie. Its result goes to
      // dealGoodsAnalysisPieData rather than getNormalPieData, matching the store order type pie.
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrChannelInfo)) {

         map.put("channelId", branchOrChannelInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOnlineOrderTypePie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
         @Override
         public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
            // The list feeds the pie together with its list, as in loadStoreGoodsAnalysisPie.
            getView().dealGoodsAnalysisPieData(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();

         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Offline sale chart for a channel via loadPlatOutlineSaleChart. Being a chart load, it calls
    * initOnComplete on completion.
    */
   public void loadChannelOfflineSaleChart(String type, String day, String branchOrChannelInfo) {
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrChannelInfo)) {

         map.put("channelId", branchOrChannelInfo);
      }
      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOutlineSaleChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
         @Override
         public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
            // Offline sale data shares getChartItemListInfo with the order count charts.
            getView().getChartItemListInfo(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();
            getView().initOnComplete();
         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   //渠道订单商品饼图
   public void loadChannelNormalPie(String type, String day, String branchOrChannelInfo) {
      // Online order goods pie via loadPlatOnlineOrderCommodityPie, delivered to getNormalPieData.
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrChannelInfo)) {

         map.put("channelId", branchOrChannelInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOnlineOrderCommodityPie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
         @Override
         public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
            getView().getNormalPieData(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();

         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   //渠道销售类型分析图
   public void loadChannelGoodsPie(String type, String day, String branchOrChannelInfo) {
      // Online sale type pie via loadPlatOnlineSaleOrderTypePie. Like the other type pies, it
      // reports to dealGoodsAnalysisPieData.
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrChannelInfo)) {

         map.put("channelId", branchOrChannelInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOnlineSaleOrderTypePie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
         @Override
         public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
            // There is no completion callback, so this delivery is the only success signal the
            // view gets.
            getView().dealGoodsAnalysisPieData(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();

         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   //渠道销售商品饼图
   public void loadChannelPieData(String type, String day, String branchOrChannelInfo) {
      // Online sale goods pie via loadPlatOnlineSaleCommodityPie, delivered to getNormalPieData.
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrChannelInfo)) {

         map.put("channelId", branchOrChannelInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatOnlineSaleCommodityPie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
         @Override
         public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
            getView().getNormalPieData(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();

         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Store order type pie (the pie with its list). The id always goes out as storeId regardless of login role, and the
    * result reaches dealGoodsAnalysisPieData.
    */
   public void loadStoreGoodsAnalysisPie(String type, String day, String branchOrStoreInfo) {
      // Uses loadChannelOnlineOrderNumTypePie. The store-side methods call the Channel-prefixed
      // endpoints, while the channel-side methods call the Plat-prefixed ones.
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrStoreInfo)) {

         // An empty store id leaves storeId out, so the request is filtered by date alone.
         map.put("storeId", branchOrStoreInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOnlineOrderNumTypePie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
         @Override
         public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
            // The list goes to dealGoodsAnalysisPieData unchanged.
            getView().dealGoodsAnalysisPieData(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();
         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Store online order count chart via loadChannelOnlineOrderNumChart with storeId. Results reach
    * getChartItemListInfo and then initOnComplete, as in the channel charts.
    */
   public void loadStoreChartDetail(String type, String day, String branchOrStoreInfo) {
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrStoreInfo)) {

         map.put("storeId", branchOrStoreInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOnlineOrderNumChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
         @Override
         public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
            // The view cannot tell store data from channel data through this shared callback.
            getView().getChartItemListInfo(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();
            getView().initOnComplete();
         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Store offline order count chart via loadChannelOutlineOrderNumChart, the store counterpart of
    * loadChannelChartSummary.
    */
   public void loadStoreChartSummary(String type, String day, String branchOrStoreInfo) {
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrStoreInfo)) {

         map.put("storeId", branchOrStoreInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOutlineOrderNumChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
         @Override
         public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
            getView().getChartItemListInfo(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();
            getView().initOnComplete();
         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Store order goods pie (the rings), filtered by storeId. The result goes to getNormalPieData rather than
    * getVipTypePieData.
    */
   public void loadStoreVipPie(String type, String day, String branchOrStoreInfo) {
      // Endpoint is loadChannelOnlineOrderCommodityPie, the store counterpart of
      // loadPlatOnlineOrderCommodityPie in loadChannelNormalPie.
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrStoreInfo)) {

         map.put("storeId", branchOrStoreInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOnlineOrderCommodityPie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
         @Override
         public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
            // This uses the same callback as the channel goods pies, so only the caller knows
            // which pie the data belongs to.
            getView().getNormalPieData(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();

         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Store sale pie via loadChannelTodayAndMonthSalePie, the store counterpart of loadChannelPie.
    * The result goes to getNormalPieData with no completion callback.
    */
   public void loadStoreNormalPie(String type, String day, String branchOrStoreInfo) {
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrStoreInfo)) {

         map.put("storeId", branchOrStoreInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelTodayAndMonthSalePie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
         @Override
         public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
            getView().getNormalPieData(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();

         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Store sale type pie (the pie with its list), filtered by storeId and handled by dealGoodsAnalysisPieData.
    */
   public void loadStoreGoodsPie(String type, String day, String branchOrStoreInfo) {
      // Calls loadChannelOnlineSaleOrderTypePie, the store counterpart of loadChannelGoodsPie's
      // endpoint.
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrStoreInfo)) {

         map.put("storeId", branchOrStoreInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOnlineSaleOrderTypePie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
         @Override
         public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
            getView().dealGoodsAnalysisPieData(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();

         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Store sale goods pie (the rings), filtered by storeId and sent to getNormalPieData with no completion callback.
    */
   public void loadStorePie(String type, String day, String branchOrStoreInfo) {
      // Calls loadChannelOnlineSaleCommodityPie, the store counterpart of loadChannelPieData.
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrStoreInfo)) {

         map.put("storeId", branchOrStoreInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOnlineSaleCommodityPie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
         @Override
         public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
            getView().getNormalPieData(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();

         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Store online sale line chart via loadChannelOnlineSaleLineChart, filtered by storeId.
    */
   public void loadStoreOrderChart(String type, String day, String branchOrStoreInfo) {
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrStoreInfo)) {

         map.put("storeId", branchOrStoreInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOnlineSaleLineChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
         @Override
         public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
            // The data is handed on unchanged, followed by initOnComplete on completion.
            getView().getChartItemListInfo(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();
            getView().initOnComplete();
         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Store order total chart via loadChannelOrderTotalNumChart, the counterpart of
    * loadChannelChartItems.
    */
   public void loadStoreChartItems(String type, String day, String branchOrStoreInfo) {
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrStoreInfo)) {

         map.put("storeId", branchOrStoreInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOrderTotalNumChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
         @Override
         public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
            getView().getChartItemListInfo(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();
            getView().initOnComplete();
         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Store delivery count pie via loadChannelDeliveryNumPie. No channel-side method here calls a
    * delivery endpoint; the result reports through getNormalPieData.
    */
   public void loadStoreSalesPie(String type, String day, String branchOrStoreInfo) {
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrStoreInfo)) {

         map.put("storeId", branchOrStoreInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelDeliveryNumPie(map), new HttpObserver<BaseResultEntity<List<NormalPieVipEntity>>>() {
         @Override
         public void onSuccess(BaseResultEntity<List<NormalPieVipEntity>> entity) {
            // There is no completion callback, as with the other pies.
            getView().getNormalPieData(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();

         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Store offline sale chart via loadChannelOutlineSaleChart, the counterpart of
    * loadChannelOfflineSaleChart.
    */
   public void loadStoreOfflineSaleChart(String type, String day, String branchOrStoreInfo) {
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrStoreInfo)) {

         map.put("storeId", branchOrStoreInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelOutlineSaleChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
         @Override
         public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
            getView().getChartItemListInfo(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();
            getView().initOnComplete();
         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().netError();
         }
      });
   }

   /**
    * Store today/month sale chart via loadChannelTodayAndMonthSaleChart, the counterpart of
    * loadChannelOverview. Example: ("1", day, "") gives only {dateType "1"}.
    */
   public void loadStoreOverview(String type, String day, String branchOrStoreInfo) {
      Map<String, Object> map = new HashMap<>();
      map.put("dateType", type);
      if (!TextViewUtils.isEmptyOrNull(type)) {

         if (type.equals("6")) {
            map.put("specificTime", day);
         }
      }
      if (!TextViewUtils.isEmptyOrNull(branchOrStoreInfo)) {

         map.put("storeId", branchOrStoreInfo);
      }

      subscribe(ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelTodayAndMonthSaleChart(map), new HttpObserver<BaseResultEntity<StoreChartNormalEntity>>() {
         @Override
         public void onSuccess(BaseResultEntity<StoreChartNormalEntity> entity) {
            getView().getChartItemListInfo(entity.getData());
         }

         @Override
         public void onComplete() {
            super.onComplete();
            getView().initOnComplete();
         }

         @Override
         public void onError(Throwable throwable) {
            super.onError(throwable);
            // As with every chart load, the error path reports netError without initOnComplete.
            getView().netError();
         }
      });
   }


}
