/*
 * Declares the app's HTTP calls as a Retrofit service interface. Each method binds one server path
 * to a GET or POST request and returns an RxJava Observable that emits the parsed reply wrapped in
 * BaseResultEntity. POST methods send their caller-built Map as the request body, converted by
 * whatever converter the Retrofit instance carries. GET methods take nothing, a single @Query or
 * @Path value, or a @QueryMap whose entries become URL parameters. Paths sit under app/,
 * app/channel/, app/plat/ and app/store/, giving parallel versions of many charts and pies per
 * scope, and the interface itself keeps no state and enforces no call order.
 */
package app.elsator.network;

import app.elsator.bean.ActivityBean;
import app.elsator.bean.ActivityCommodityBean;
import app.elsator.bean.AgentCustomerBean;
import app.elsator.bean.BasePageResult;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.Category;
import app.elsator.bean.ChannelHomeDataEntity;
import app.elsator.bean.ChannelStoreDetailsTopEntity;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.ChartListEntity;
import app.elsator.bean.ChartListNewEntity;
import app.elsator.bean.Commodity;
import app.elsator.bean.CustomerAnalysisBean;
import app.elsator.bean.CustomerBuyBean;
import app.elsator.bean.CustomerInfoEntity;
import app.elsator.bean.EventDetailsEntity;
import app.elsator.bean.GoodsDetailBean;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.bean.GuideEntity;
import app.elsator.bean.InventoryWarningCommodityBean;
import app.elsator.bean.LoginEntity;
import app.elsator.bean.MapEntity;
import app.elsator.bean.MerChantManagerEntity;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.bean.OrderAnalysisEntity;
import app.elsator.bean.OrderDetailEntity;
import app.elsator.bean.OrderListEntity;
import app.elsator.bean.OrderReBackEntity;
import app.elsator.bean.OrderReBackListEntity;
import app.elsator.bean.PendingOrderCountEntity;
import app.elsator.bean.PerformanceBean;
import app.elsator.bean.PlatC2MCommodityDetailEntity;
import app.elsator.bean.PlatformHomeEntity;
import app.elsator.bean.PlatformO2OGoodsDetailsEntity;
import app.elsator.bean.ProxyBean;
import app.elsator.bean.RechargeDetailsChartEntity;
import app.elsator.bean.RechargeDetailsPieEntity;
import app.elsator.bean.RepurchaseCustomerEntity;
import app.elsator.bean.RoleListEntity;
import app.elsator.bean.SaleDetailListEntity;
import app.elsator.bean.ScoreAnalysisEntity;
import app.elsator.bean.SearchGoodsStoreEntity;
import app.elsator.bean.ShopListEntity;
import app.elsator.bean.StoreAnalysisEntity;
import app.elsator.bean.StoreChartNormalEntity;
import app.elsator.bean.StoreDetailBean;
import app.elsator.bean.StoreHomeDataEntity;
import app.elsator.bean.StoreListBean;
import app.elsator.bean.StoreMonthCommissionEntity;
import app.elsator.bean.StoreRanklistBean;
import app.elsator.bean.StoreScoreDetailBean;
import app.elsator.bean.StoreVipInfoEntity;
import app.elsator.bean.TotalCategory;
import app.elsator.bean.VersionBean;
import app.elsator.bean.VipAnalysisChartEntity;
import app.elsator.bean.VipIndexBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime from these annotations. Nothing here checks the
 * key names or value types inside each params map, so callers must supply exactly what the server
 * path expects, and changing a path or result type here changes the request or parsing for every
 * caller.
 */
public interface MerchantApi {

    /**
     * Posts the credential map and expects the data field as a list of LoginEntity, so a caller
     * that reads only the first entry must handle an empty list itself.
     */
    @POST("app/loginRefactor")
    Observable<BaseResultEntity<List<LoginEntity>>> login(@Body Map<String, Object> params);

    /**
     * The data payload is typed Object, so its content is parsed without a fixed shape and callers
     * can rely only on the BaseResultEntity wrapper fields.
     */
    @POST("app/verifyCode")
    Observable<BaseResultEntity<Object>> verifyCode(@Body Map<String, Object> params);

    /**
     * Returns the same List<LoginEntity> shape as login, so one response handler can process
     * either call's result.
     */
    @POST("app/bindingPhoneRefactor")
    Observable<BaseResultEntity<List<LoginEntity>>> bindPhone(@Body Map<String, Object> params);

    /**
     * The payload is a plain String. The body map must carry whatever password fields the server
     * path requires, since nothing here constrains its keys.
     */
    @POST("app/updatePwd")
    Observable<BaseResultEntity<String>> updatePassword(@Body Map<String, Object> params);

    /**
     * Like verifyCode, the payload is an untyped Object, and the caller's map is sent as the
     * request body.
     */
    @POST("app/sendMsgRefactor")
    Observable<BaseResultEntity<Object>> sendMessage(@Body Map<String, Object> params);

    /**
     * Takes no arguments, so the request carries nothing from the caller, and the reply arrives as
     * a String payload.
     */
    @GET("app/getMyPhoneRefactor")
    Observable<BaseResultEntity<String>> fetchMyPhone();

    /**
     * Posts a rank-setting map and returns a String payload. Compare setUserTopPromotion, which
     * sends its single id as a URL query instead of a body.
     */
    @POST("app/userSetPromotionRank")
    Observable<BaseResultEntity<String>> setUserPromotionRank(@Body Map<String, Object> params);

    /**
     * Retrofit appends promotionId as a URL query parameter. When the argument is null it omits
     * the parameter entirely, so the GET then carries no promotionId at all.
     */
    @GET("app/userSetTopPromotion")
    Observable<BaseResultEntity<String>> setUserTopPromotion(@Query("promotionId") String promotionId);

    //商户首页数据
    @GET("app/channel/homePageMerchant")
    Observable<BaseResultEntity<ChannelHomeDataEntity>> fetchChannelHomePage();

    //我今天的佣金 渠道
    @POST("app/channel/todayCommission")
    Observable<BaseResultEntity<ChartListNewEntity>> loadChannelTodayCommission(@Body Map<String, Object> params);

    //保持合同业绩
    @POST("app/getAbideByTheContractRefactor")
    Observable<BaseResultEntity<List<PerformanceBean>>> loadAbideByContractPerformance(@Body Map<String, Object> params);

    //每月订单数走势
    @POST("app/monthOrderNum")
    Observable<BaseResultEntity<List<ChartEntity>>> loadMonthOrderNum(@Body Map<String, Object> params);

    /**
     * Posted under app/ with no scope prefix. The reply is a bare list of ChartEntity points
     * rather than the StoreChartNormalEntity wrapper used by most app/plat/ charts.
     */
    @POST("app/totalGuideHistory")
    Observable<BaseResultEntity<List<ChartEntity>>> loadTotalGuideHistory(@Body Map<String, Object> params);

    //各渠道分布
    @POST("app/plat/channelDistributeDetail")
    Observable<BaseResultEntity<List<MerChantManagerEntity>>> loadPlatChannelDistributeDetail(@Body Map<String, Object> params);

    //平台总订单数走势图
    @POST("app/plat/orderTotalNumChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatOrderTotalNumChart(@Body Map<String, Object> params);

    //平台商户统计
    @POST("app/plat/merchantStatistics")
    Observable<BaseResultEntity<BasePageResult<MerChantManagerEntity>>> loadPlatMerchantStatistics(@Body Map<String, Object> params);

    //今日&月线上销售走势图
    @POST("app/plat/todayAndMonthSaleAnalyseChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatTodayAndMonthSaleChart(@Body Map<String, Object> params);

    //平台总会员数走势
    @POST("app/plat/totalCustomerNumChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatTotalCustomerNumChart(@Body Map<String, Object> params);

    //平台新增会员数
    @POST("app/plat/newlyCustomerNumChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatNewlyCustomerNumChart(@Body Map<String, Object> params);

    //平台新增导购数
    @POST("app/plat/newGuideNumChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatNewGuideNumChart(@Body Map<String, Object> params);

    //平台首页
    @GET("/app/plat/homePage")
    Observable<BaseResultEntity<PlatformHomeEntity>> fetchPlatHomePage();

    //销售明细列表
    @POST("app/salesDetails")
    Observable<BaseResultEntity<SaleDetailListEntity>> loadSalesDetails(@Body Map<String, Object> params);

    //渠道今日销售占比
    @POST("app/channel/todayAndMonthSalePie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadChannelTodayAndMonthSalePie(@Body Map<String, Object> params);

    //平台今日销售占比
    @POST("app/plat/todayAndMonthSalePie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadPlatTodayAndMonthSalePie(@Body Map<String, Object> params);

    //平台月订单占比
    @POST("app/plat/todayAndMonthOrderNumPie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadPlatTodayAndMonthOrderNumPie(@Body Map<String, Object> params);

    //总会员数走势图
    @POST("app/channel/totalCustomer")
    Observable<BaseResultEntity<ChartListNewEntity>> loadChannelTotalCustomer(@Body Map<String, Object> params);

    /**
     * Returns List<ChartEntity>, while the platform counterpart loadPlatRecentSaleAmount returns
     * StoreChartNormalEntity, so the two replies cannot share one parser.
     */
    @POST("app/recentlySaleAmount")
    Observable<BaseResultEntity<List<ChartEntity>>> loadRecentSaleAmount(@Body Map<String, Object> params);

    //历史订单占比
    @POST("app/orderAnalysis")
    Observable<BaseResultEntity<OrderAnalysisEntity>> loadOrderAnalysis(@Body Map<String, Object> params);

    //积分统计分析
    @POST("app/channel/scoreAnalysis")
    Observable<BaseResultEntity<ScoreAnalysisEntity>> loadChannelScoreAnalysis(@Body Map<String, Object> params);

    //会员统计分析
    @POST("app/customerAnalysis")
    Observable<BaseResultEntity<CustomerAnalysisBean>> loadCustomerAnalysis(@Body Map<String, Object> params);

    //渠道会员统计分析
    @POST("app/channel/customerAnalysis")
    Observable<BaseResultEntity<VipAnalysisChartEntity>> loadChannelCustomerAnalysis(@Body Map<String, Object> params);

    /**
     * Data arrives as a single RepurchaseCustomerEntity object, not a list, requested by posting
     * the caller's filter map.
     */
    @POST("app/channel/repurchaseCustomer")
    Observable<BaseResultEntity<RepurchaseCustomerEntity>> loadChannelRepurchaseCustomer(@Body Map<String, Object> params);

    //新客户占比
    @POST("app/channel/numDeliveryProportion")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadChannelDeliveryNumPie(@Body Map<String, Object> params);

    //渠道订单来源
    @POST("app/channel/getOnlineOrderNumTypePie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadChannelOnlineOrderNumTypePie(@Body Map<String, Object> params);

    /**
     * Pairs with loadChannelOutlineOrderNumChart. Both post under app/channel/ and return
     * StoreChartNormalEntity, so the same consuming code can take either result.
     */
    @POST("app/channel/onlineOrderNumChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadChannelOnlineOrderNumChart(@Body Map<String, Object> params);

    //充值明细
    @POST("app/channel/chargeMoneyChart")
    Observable<BaseResultEntity<RechargeDetailsChartEntity>> loadChannelChargeMoneyChart(@Body Map<String, Object> params);

    //渠道充值明细
    @POST("app/channel/chargeMoneyPie")
    Observable<BaseResultEntity<RechargeDetailsPieEntity>> loadChannelChargeMoneyPie(@Body Map<String, Object> params);

    //订单详情
    @POST("app/orderDetail")
    Observable<BaseResultEntity<OrderDetailEntity>> loadOrderDetail(@Body Map<String, Object> params);

    //总会员数走势
    @POST("app/customerTotal")
    Observable<BaseResultEntity<List<ChartEntity>>> loadCustomerTotal(@Body Map<String, Object> params);

    //线上销售总额走势图
    @POST("app/onlineSaleAnalyseChart")
    Observable<BaseResultEntity<List<ChartEntity>>> loadOnlineSaleChart(@Body Map<String, Object> params);

    //线下销售总额走势图
    @POST("app/outlineSaleAnalyseChart")
    Observable<BaseResultEntity<List<ChartEntity>>> loadOutlineSaleChart(@Body Map<String, Object> params);

    /**
     * Returns ChartListEntity, a different wrapper from the List<ChartEntity> returned by
     * loadRecentSaleAmount, even though both paths sit under app/ with similar names.
     */
    @POST("app/recentlySaleNum")
    Observable<BaseResultEntity<ChartListEntity>> loadRecentSaleNum(@Body Map<String, Object> params);

    //总销售额走势图
    @POST("app/totalSaleAnalyseChart")
    Observable<BaseResultEntity<List<ChartEntity>>> loadTotalSaleChart(@Body Map<String, Object> params);

    //渠道商品排行
    @POST("app/channel/commodityRank")
    Observable<BaseResultEntity<List<GoodsManageBeanNew>>> loadCommodityRank(@Body Map<String, Object> params);

    /**
     * Shares its List<GoodsManageBeanNew> result type with loadCommodityList and the commodity
     * rank calls, so one list consumer can handle any of them.
     */
    @POST("app/commodityChannelList")
    Observable<BaseResultEntity<List<GoodsManageBeanNew>>> loadCommodityChannelList(@Body Map<String, Object> params);

    //商品列表
    @POST("app/commodityList")
    Observable<BaseResultEntity<List<GoodsManageBeanNew>>> loadCommodityList(@Body Map<String, Object> params);

    //渠道商品分类列表
    @GET("app/channel/categoryList")
    Observable<BaseResultEntity<List<Category>>> loadChannelCategoryList(@QueryMap Map<String, Object> params);

    //O2O 商品详情
    @POST("/app/channel/commodityDetailO2O")
    Observable<BaseResultEntity<GoodsDetailBean>> loadChannelCommodityDetailO2o(@Body Map<String, Object> params);

    //销售额排行
    @POST("/app/channel/commoditySaleRank")
    Observable<BaseResultEntity<List<GoodsManageBeanNew>>> loadChannelCommoditySaleRank(@Body Map<String, Object> params);

    //限时抢购促销详情
    @POST("app/channel/seckillPromotionDetail")
    Observable<BaseResultEntity<EventDetailsEntity>> loadChannelSeckillPromotionDetail(@Body Map<String, Object> params);

    //预售商品
    @POST("app/channel/preSalePromotionDetail")
    Observable<BaseResultEntity<EventDetailsEntity>> loadChannelPreSalePromotionDetail(@Body Map<String, Object> params);

    //限时团购促销详情
    @POST("app/channel/groupBuyPromotionDetail")
    Observable<BaseResultEntity<EventDetailsEntity>> loadChannelGroupBuyPromotionDetail(@Body Map<String, Object> params);

    /**
     * The payload is a list of SearchGoodsStoreEntity rather than the single detail object the
     * other commodity detail calls return, so an empty list is a possible valid reply.
     */
    @POST("app/commodityDetailO2OStore")
    Observable<BaseResultEntity<List<SearchGoodsStoreEntity>>> loadStoreCommodityDetailO2o(@Body Map<String, Object> params);

    // 平台商品销售额排名
    @POST("app/plat/commoditySaleRank")
    Observable<BaseResultEntity<List<GoodsManageBeanNew>>> loadPlatCommoditySaleRank(@Body Map<String, Object> params);

    //销售明细 商品名称 销售数量
    @POST("app/orderListByCommodityNameSales")
    Observable<BaseResultEntity<SaleDetailListEntity>> loadOrderListByCommodityNameSales(@Body Map<String, Object> params);

    //销售明细  商品名称 订单量
    @POST("app/orderListByCommodityName")
    Observable<BaseResultEntity<BasePageResult<OrderListEntity.OrderListBean>>> loadOrderListByCommodityName(@Body Map<String, Object> params);

    // 渠道商品分类排行
    @POST("app/channel/commodityCategoryRank")
    Observable<BaseResultEntity<TotalCategory>> loadChannelCommodityCategoryRank(@Body Map<String, Object> params);

    //线上销售额商品类别占比
    @POST("app/channel/getOnlineSalesVolumePie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadChannelOnlineSalesVolumePie(@Body Map<String, Object> params);

    //线上订单商品品类占比
    @POST("app/channel/getOnlineOrderNumCommodityPie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadChannelOnlineOrderCommodityPie(@Body Map<String, Object> params);

    //导购分析 某个渠道下所有导购
    @GET("app/guideAnalysisGuide")
    Observable<BaseResultEntity<List<ProxyBean>>> fetchGuideAnalysisGuide(@QueryMap Map<String, Object> params);

    //导购分析 某个店铺下所有导购
    @GET("app/guideAnalysisShop")
    Observable<BaseResultEntity<List<ProxyBean>>> fetchGuideAnalysisShop(@QueryMap Map<String, Object> params);

    //导购分析 所有渠道
    @GET("app/guideAnalysisChannel")
    Observable<BaseResultEntity<List<ProxyBean>>> fetchGuideAnalysisChannel(@QueryMap Map<String, Object> params);

    /**
     * This channel order-count chart returns a bare List<ChartEntity>, whereas
     * loadChannelOutlineOrderNumChart and loadChannelOnlineOrderNumChart return
     * StoreChartNormalEntity.
     */
    @POST("app/channel/orderNumChart")
    Observable<BaseResultEntity<List<ChartEntity>>> loadChannelOrderNumChart(@Body Map<String, Object> params);

    /**
     * Offline counterpart to loadChannelOnlineOrderNumChart, with the same body style and the same
     * StoreChartNormalEntity result.
     */
    @POST("app/channel/outlineOrderNumChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadChannelOutlineOrderNumChart(@Body Map<String, Object> params);

    /**
     * Returns a single VipIndexBean for the posted filter map. No other method in this interface
     * uses that type.
     */
    @POST("app/augmentVipNum")
    Observable<BaseResultEntity<VipIndexBean>> loadAugmentVipNum(@Body Map<String, Object> params);

    //平台售后订单列表
    @POST("app/orderListRefactor")
    Observable<BaseResultEntity<OrderReBackListEntity>> loadOrderBackList(@Body Map<String, Object> params);
    //平台售后订单详情
    @POST("app/orderBackDetail")
    Observable<BaseResultEntity<OrderReBackEntity>> loadOrderBackDetail(@Body Map<String, Object> params);

    /**
     * Returns StoreChartNormalEntity like the other channel charts. Any time range must be set by
     * the caller in the body map, since the path fixes none.
     */
    @POST("app/channel/getTodaySaleAmount")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadChannelTodaySaleAmount(@Body Map<String, Object> params);

    //渠道同类型订单量走势图
    @POST("app/channel/onlineOrderNumTypeChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadChannelOnlineOrderNumTypeChart(@Body Map<String, Object> params);

    // 平台用户活跃度
    @POST("app/plat/activeCustomer")
    Observable<BaseResultEntity<List<ChartEntity>>> loadPlatActiveCustomer(@Body Map<String, Object> params);

    //消费总人次
    @POST("app/plat/getCustomerNumExpenditurePie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadPlatCustomerNumExpenditurePie(@Body Map<String, Object> params);

    //消费总人次
    @POST("/app/plat/getCustomerNumExpenditurePie")
    Observable<BaseResultEntity<List<CustomerBuyBean>>> loadPlatCustomerBuyList(@Body Map<String, Object> params);

    //平台今日线上销售走势图
    @POST("app/plat/todayOrderNumChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatTodayOrderNumChart(@Body Map<String, Object> params);

    // 平台线上、线下订单量走势
    @POST("app/plat/onlineOrderNumChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatOnlineOrderNumChart(@Body Map<String, Object> params);

    //平台总订单数 线上走势
    @POST("app/plat/onlineOrderNumTypeChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatOnlineOrderNumTypeChart(@Body Map<String, Object> params);

    /**
     * Platform version of recent sale numbers. It returns StoreChartNormalEntity, unlike
     * loadRecentSaleNum under app/, which returns ChartListEntity.
     */
    @POST("app/plat/recentlySaleNumRefactor")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatRecentSaleNum(@Body Map<String, Object> params);

    /**
     * Offline order chart for the platform scope. It mirrors loadPlatOnlineOrderNumChart in body
     * style and result type.
     */
    @POST("app/plat/outlineOrderNumChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatOutlineOrderNumChart(@Body Map<String, Object> params);

    //线上销售额走势图
    @POST("app/plat/onlineSaleAnalyseChartStore")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatOnlineSaleStoreChart(@Body Map<String, Object> params);


    //平台店铺地理分布
    @POST("app/plat/storeDistributeDetail")
    Observable<BaseResultEntity<List<ShopListEntity>>> loadPlatStoreDistributeDetail(@Body Map<String, Object> params);

    //平台首页 获取用户订单的某种类型订单量
    @POST("app/plat/orderDetailPie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadPlatOrderDetailPie(@Body Map<String, Object> params);

    /**
     * Posts to the same path, with the same body and result types, as
     * loadChannelNumDeliveryProportion, so both methods send identical requests for the same map.
     */
    @POST("app/channel/getChannelNumDeliveryProportion")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadChannelDeliveryNumRatio(@Body Map<String, Object> params);

    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL,
     * discarding any path segments the base URL has. Paths without the slash are appended to the
     * base URL's own path instead.
     */
    @POST("/app/store/purchaseTime")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadStorePurchaseTime(@Body Map<String, Object> params);

    /**
     * Returns List<MapEntity>. loadPlatStoreDistributeDetail posts a similar path but returns
     * List<ShopListEntity>, so the two replies are not interchangeable.
     */
    @POST("app/plat/storeDistribute")
    Observable<BaseResultEntity<List<MapEntity>>> loadPlatStoreDistribute(@Body Map<String, Object> params);

    /**
     * Same List<MapEntity> result as loadPlatStoreDistribute, so the same code can consume the
     * channel result or the store result.
     */
    @POST("app/plat/channelDistributeRefactor")
    Observable<BaseResultEntity<List<MapEntity>>> loadPlatChannelDistributeMap(@Body Map<String, Object> params);

    //新增加拼购会员数变化
    @POST("app/plat/newHeadNumChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatNewHeadNumChart(@Body Map<String, Object> params);

    /**
     * The pie payload is a list of NormalPieVipEntity, the slice type that most pie endpoints in
     * this interface share.
     */
    @POST("app/plat/historyHeadNumPie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadPlatHistoryHeadNumPie(@Body Map<String, Object> params);

    //历史会员量占比
    @POST("app/plat/getHistoryMemberNumPie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadPlatHistoryMemberNumPie(@Body Map<String, Object> params);


    //线上销售总额走势图
    @POST("app/channel/onlineSaleAnalyseChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadChannelOnlineSaleChart(@Body Map<String, Object> params);

    //线下销售总额走势图
    @POST("app/channel/outlineSaleAnalyseChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadChannelOutlineSaleChart(@Body Map<String, Object> params);

    /**
     * Historical count series for the platform scope, returned as StoreChartNormalEntity.
     * loadPlatHistoryHeadNumPie returns the pie-slice form for a related path.
     */
    @POST("app/plat/getHistoryHeadNum")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatHistoryHeadNum(@Body Map<String, Object> params);

    //用户会员总量占比
    @POST("app/plat/getMemberNumPie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadPlatMemberNumPie(@Body Map<String, Object> params);

    /**
     * Posts the filter map and receives a StoreChartNormalEntity series. The c2m pie comes
     * separately from loadPlatC2mSalePie.
     */
    @POST("app/plat/getC2MOrderLine")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatC2mOrderLine(@Body Map<String, Object> params);

    //平台总订单数
    @POST("app/plat/totalOrderNumAnalyseChartStore")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatTotalOrderNumStoreChart(@Body Map<String, Object> params);

    /**
     * The leading slash resolves this path from the host root rather than under the base URL path.
     * It returns a bare List<ChartEntity>.
     */
    @POST("/app/channel/storeParticulars")
    Observable<BaseResultEntity<List<ChartEntity>>> loadChannelStoreParticulars(@Body Map<String, Object> params);

    // 平台线上销售额商品分类 占比
    @POST("app/plat/onLineSaleOrderCommodityPie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadPlatOnlineSaleCommodityPie(@Body Map<String, Object> params);

    //平台首页 -> 年GMV走势图
    @POST("app/plat/yearGmvChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatYearGmvChart(@Body Map<String, Object> params);

    //平台首页-> 年gmv各商品销售占比
    @POST("app/plat/yearGmvPie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadPlatYearGmvPie(@Body Map<String, Object> params);

    //平台首页-> 总销售额走势图
    @POST("app/plat/totalSaleAnalyseChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatTotalSaleChart(@Body Map<String, Object> params);

    //平台首页-> 线上总销售额走势图
    @POST("app/plat/onlineSaleAnalyseChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatOnlineSaleAnalyseChart(@Body Map<String, Object> params);

    //平台首页-> 线下总销售额走势图
    @POST("app/plat/outlineSaleAnalyseChartRefactor")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatOutlineSaleChart(@Body Map<String, Object> params);

    //平台首页-> 历史订单占比
    @POST("app/plat/getOnlineOrderNumTypePie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadPlatOnlineOrderTypePie(@Body Map<String, Object> params);


    //平台首页->今日&月线上订单走势图
    @POST("app/plat/onLineSaleTypeChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatOnlineSaleTypeChart(@Body Map<String, Object> params);

    //平台首页->今日&月线上销售金额走势图分渠道行业
    @POST("app/plat/onLineSaleChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatOnlineSaleChart(@Body Map<String, Object> params);

    //平台->平台->平台线上渠道销售量排行
    @POST("app/plat/channelOrderSaleRank")
    Observable<BaseResultEntity<List<StoreRanklistBean>>> loadPlatChannelOrderSaleRank(@Body Map<String, Object> params);

    //   平台->平台->平台线下渠道销售量排行
    @POST("app/plat/channelOrderNumRank")
    Observable<BaseResultEntity<List<StoreRanklistBean>>> loadPlatChannelOrderNumRank(@Body Map<String, Object> params);

    //平台首页-> 商品销售占比
    @POST("app/plat/onLineSalePie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadPlatOnlineSalePie(@Body Map<String, Object> params);

    //平台首页-> 年C2M销售占比
    @POST("app/plat/c2mSalePie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadPlatC2mSalePie(@Body Map<String, Object> params);

    @GET("app/api/new-app/version/{version}/{client}")
    @Headers({"channelNo:merchantSide"})
    Observable<BaseResultEntity<VersionBean>> fetchAppVersion(@Path("version") String version, @Path("client") String client);

    /**
     * Posts the feedback map. The String payload is the only typed result.
     */
    @POST("app/userFeedback")
    Observable<BaseResultEntity<String>> submitUserFeedback(@Body Map<String, Object> params);

    //角色列表
    @GET("app/screenRoleList")
    Observable<BaseResultEntity<List<RoleListEntity>>> fetchScreenRoleList();

    //商品详情或删除 角色列表
    @GET("app/screenRoleList")
    Observable<BaseResultEntity<List<RoleListEntity>>> fetchScreenRoleListByCommodity(@Query("commodityId") String commodityId);


    /**
     * Declared as POST with no parameters, so Retrofit sends the request with an empty body. The
     * String payload is the only reply data.
     */
    @POST("app/channel/channelLogin")
    Observable<BaseResultEntity<String>> doRecordUserActive();

    /**
     * C2M detail at the app/ level, parsed as PlatC2MCommodityDetailEntity. The channel variants
     * loadChannelCommodityDetailC2m and loadChannelCommodityDetailC2m2 parse into Commodity
     * instead.
     */
    @POST("app/commodityDetailC2M")
    Observable<BaseResultEntity<PlatC2MCommodityDetailEntity>> loadCommodityDetailC2m(@Body Map<String, Object> params);

    /**
     * O2O detail parsed as PlatformO2OGoodsDetailsEntity, the same type loadStoreCommodityDetail
     * uses. loadChannelCommodityDetailO2o returns GoodsDetailBean instead.
     */
    @POST("app/commodityDetailO2O")
    Observable<BaseResultEntity<PlatformO2OGoodsDetailsEntity>> loadCommodityDetailO2o(@Body Map<String, Object> params);

    /**
     * The leading slash resolves this path against the host root. This call and
     * loadChannelCommodityDetailC2m2 both return Commodity, so callers can switch paths without
     * changing parsing.
     */
    @POST("/app/channel/commodityDetailC2M")
    Observable<BaseResultEntity<Commodity>> loadChannelCommodityDetailC2m(@Body Map<String, Object> params);

    /**
     * A second C2M detail path with the same body and result types as
     * loadChannelCommodityDetailC2m; only the URL differs.
     */
    @POST("/app/channel/commodityDetailC2M_2")
    Observable<BaseResultEntity<Commodity>> loadChannelCommodityDetailC2m2(@Body Map<String, Object> params);

    /**
     * Leading-slash path, resolved from the host root. It returns a single StoreDetailBean for the
     * posted map.
     */
    @POST("/app/channel/storeDetail")
    Observable<BaseResultEntity<StoreDetailBean>> loadChannelStoreDetail(@Body Map<String, Object> params);

    /**
     * Leading-slash path. The member analysis arrives as AgentCustomerBean, a type no other method
     * here returns.
     */
    @POST("/app/plat/memberAnalysisRefactor")
    Observable<BaseResultEntity<AgentCustomerBean>> loadPlatMemberAnalysis(@Body Map<String, Object> params);

    /**
     * Like the seckill, pre-sale and group-buy detail calls, this returns EventDetailsEntity, so
     * one parser serves all four promotion detail requests.
     */
    @POST("app/channel/discountPromotionDetail")
    Observable<BaseResultEntity<EventDetailsEntity>> loadChannelDiscountPromotionDetail(@Body Map<String, Object> params);

    //排行榜
    @POST("app/plat/storeDetailTop")
    Observable<BaseResultEntity<ChannelStoreDetailsTopEntity>> loadPlatStoreDetailTop(@Body Map<String, Object> params);

    //排行榜
    @POST("app/channel/storeDetailTop")
    Observable<BaseResultEntity<ChannelStoreDetailsTopEntity>> loadChannelStoreDetailTop(@Body Map<String, Object> params);

    //找出排行被
    @POST("app/plat/storeDetailBottom")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatStoreDetailBottom(@Body Map<String, Object> params);

    //找出排行被
    @POST("app/channel/storeDetailBottom")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadChannelStoreDetailBottom(@Body Map<String, Object> params);

    //商品分类列表
    @GET("app/store/categoryList")
    Observable<BaseResultEntity<List<Category>>> loadStoreCategoryList(@QueryMap Map<String, Object> params);

    /**
     * Channel sales-volume detail pie, returned as List<NormalPieVipEntity> like the other channel
     * pies.
     */
    @POST("app/channel/getSalesVolumeDetailPie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadChannelSalesVolumeDetailPie(@Body Map<String, Object> params);

    /**
     * Returns StoreChartNormalEntity. Unlike fetchGuideAnalysisChannel and its siblings, it uses
     * POST with a body rather than GET with query parameters.
     */
    @POST("app/channel/getGuideStaticChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadChannelGuideStaticChart(@Body Map<String, Object> params);


    /**
     * Posts to app/orderListRefactor, the same path as loadOrderBackList, but parses the reply as
     * OrderListEntity. Because the path is shared, only the body map can distinguish the two
     * requests, so a caller must pair its map with the method whose result type matches the reply.
     */
    @POST("app/orderListRefactor")
    Observable<BaseResultEntity<OrderListEntity>> loadOrderList(@Body Map<String, Object> params);


    //本店库存预警
    @POST("app/store/getInventoryWarning")
    Observable<BaseResultEntity<List<InventoryWarningCommodityBean>>> loadStoreInventoryWarning(@Body Map<String, Object> params);

    //本店商品排行榜
    @POST("app/store/commodityRank")
    Observable<BaseResultEntity<List<GoodsManageBeanNew>>> loadStoreCommodityRank(@Body Map<String, Object> params);

    //O2O 商品详情
    @POST("app/commodityDetailStore")
    Observable<BaseResultEntity<PlatformO2OGoodsDetailsEntity>> loadStoreCommodityDetail(@Body Map<String, Object> params);

    //线下销售额走势图
    @POST("app/store/outlineSaleAnalyseChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadStoreOutlineSaleChart(@Body Map<String, Object> params);

    //本店新增注册会员走势
    @POST("app/store/memberAnalysis")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadStoreMemberAnalysis(@Body Map<String, Object> params);

    //本店累计注册会员走势
    @POST("app/store/accumulatedMember")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadStoreAccumulatedMember(@Body Map<String, Object> params);

    //本店选择导购销售额走势
    @POST("app/store/saleAmountDetail")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadStoreSaleAmountDetail(@Body Map<String, Object> params);

    /**
     * Fetches store home data by GET with no parameters, and the leading slash resolves the path
     * from the host root. fetchChannelHomePage and fetchPlatHomePage are the matching calls for
     * the other scopes.
     */
    @GET("/app/store/homePage")
    Observable<BaseResultEntity<StoreHomeDataEntity>> fetchStoreHomePage();

    //线上销售总额走势图
    @POST("app/store/onlineSaleAmount")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadStoreOnlineSaleAmount(@Body Map<String, Object> params);

    /**
     * Channel counterpart of loadPlatTodayAndMonthSaleChart, with the same StoreChartNormalEntity
     * result.
     */
    @POST("app/channel/todayAndMonthSaleAnalyseChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadChannelTodayAndMonthSaleChart(@Body Map<String, Object> params);

    //平台线上订单商品品类占比
    @POST("app/plat/getOnlineOrderNumCommodityPie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadPlatOnlineOrderCommodityPie(@Body Map<String, Object> params);

    //渠道线上线下销售商品品类占比
    @POST("app/channel/onLineSaleOrderCommodityPie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadChannelOnlineSaleCommodityPie(@Body Map<String, Object> params);

    /**
     * Returns List<ActivityCommodityBean>, unlike the other rank calls, which return lists of
     * GoodsManageBeanNew or StoreRanklistBean.
     */
    @POST("app/channel/promotionCommodityRank")
    Observable<BaseResultEntity<List<ActivityCommodityBean>>> loadChannelPromotionCommodityRank(@Body Map<String, Object> params);

    /**
     * Leading-slash path. It is the store-scope twin of loadChannelDeliveryNumPie, and both return
     * pie-slice lists.
     */
    @POST("/app/store/numDeliveryProportion")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadStoreDeliveryNumPie(@Body Map<String, Object> params);

    //消费总额占比
    @POST("app/plat/getCustomerExpenditurePie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadPlatDiscountsStaticChart(@Body Map<String, Object> params);

    /**
     * Leading-slash path. loadStoreDeliveryProportionDifferent is the Different-suffixed variant
     * with the same result type.
     */
    @POST("/app/store/deliveryProportion")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadStoreDeliveryProportion(@Body Map<String, Object> params);

    /**
     * A relative path under the base URL, unlike loadStoreDeliveryProportion's slashed path. The
     * two therefore resolve differently whenever the base URL has a path component.
     */
    @POST("app/store/onlineDeliveryProportion")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadStoreOnlineDeliveryProportion(@Body Map<String, Object> params);

    //查询新客户占比信息（不分团队）
    @POST("app/store/numDeliveryProportionDifferent")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadStoreNumDeliveryProportionDifferent(@Body Map<String, Object> params);

    //查询提货方式占比信息（不分团队）
    @POST("/app/store/deliveryProportionDifferent")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadStoreDeliveryProportionDifferent(@Body Map<String, Object> params);

    //查询实时销售额信息（不分团队）
    @POST("app/store/saleAmountDetailDifferent")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadStoreSaleAmountDetailDifferent(@Body Map<String, Object> params);

    //查询实时销售量信息（不分团队）
    @POST("app/store/saleNumDetailDifferent")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadStoreSaleNumDetailDifferent(@Body Map<String, Object> params);

    //待办提醒
    @GET("app/store/pendingOrderCount")
    Observable<BaseResultEntity<PendingOrderCountEntity>> fetchStorePendingOrderCount();

    /**
     * 门店佣金: the store's withdrawable, applied and awaiting commission (the older store
     * commission screen; the first commit declared no call for it).
     */
    @GET("app/store/commission")
    Observable<BaseResultEntity<StoreMonthCommissionEntity>> fetchStoreCommission();

    //待办提醒
    @POST("app/store/pendingOrder")
    Observable<BaseResultEntity<SaleDetailListEntity>> loadStorePendingOrder(@Body Map<String, Object> params);

    /**
     * Its platform twin is loadPlatOnlineOrderNumCommodityChart, and both return
     * StoreChartNormalEntity.
     */
    @POST("app/channel/onlineOrderNumCommodityChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadChannelOnlineOrderNumCommodityChart(@Body Map<String, Object> params);

    /**
     * Returns StoreChartNormalEntity. The body map is the only way to narrow the data, since the
     * path carries no ids.
     */
    @POST("app/channel/onlineStoreSaleAmount")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadChannelOnlineStoreSaleAmount(@Body Map<String, Object> params);

    /**
     * Its platform twin is loadPlatOnlineSaleOrderTypePie, and both return pie-slice lists.
     */
    @POST("app/channel/onLineSaleOrderTypePie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadChannelOnlineSaleOrderTypePie(@Body Map<String, Object> params);

    //提货方式占比 新客占比
    @POST("app/channel/getChannelNumDeliveryProportion")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadChannelNumDeliveryProportion(@Body Map<String, Object> params);

    /**
     * Posts the lookup map and receives one CustomerInfoEntity. Any customer identifier must
     * travel inside the map, since the path carries none.
     */
    @POST("app/customerInfo")
    Observable<BaseResultEntity<CustomerInfoEntity>> loadCustomerInfo(@Body Map<String, Object> params);

    /**
     * Returns a single StoreAnalysisEntity, not a paged BasePageResult like
     * loadPlatMerchantStatistics.
     */
    @POST("app/merchantStatisticsStoreInfo")
    Observable<BaseResultEntity<StoreAnalysisEntity>> loadMerchantStatisticsStoreInfo(@Body Map<String, Object> params);

    /**
     * Returns ChartListEntity, the wrapper also used by loadRecentSaleNum, rather than
     * StoreChartNormalEntity.
     */
    @POST("app/channel/totalGuideChart")
    Observable<BaseResultEntity<ChartListEntity>> loadChannelTotalGuideChart(@Body Map<String, Object> params);

    /**
     * Channel version of loadPlatOrderTotalNumChart, with the same result type.
     */
    @POST("app/channel/orderTotalNumChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadChannelOrderTotalNumChart(@Body Map<String, Object> params);

    /**
     * Returns platform guide history as StoreChartNormalEntity. loadTotalGuideHistory under app/
     * returns List<ChartEntity> instead.
     */
    @POST("app/plat/getHistoryGuideNum")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatHistoryGuideNum(@Body Map<String, Object> params);

    /**
     * Returns platform recent sale amount as StoreChartNormalEntity, in contrast to the
     * List<ChartEntity> returned by loadRecentSaleAmount.
     */
    @POST("app/plat/recentlySaleAmountRefactor")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatRecentSaleAmount(@Body Map<String, Object> params);

    /**
     * Posts a body and returns List<GuideEntity>, whereas the app/ guide analysis calls use GET
     * with a query map and return List<ProxyBean>.
     */
    @POST("app/store/guideAnalysisGuide")
    Observable<BaseResultEntity<List<GuideEntity>>> loadStoreGuideAnalysisGuide(@Body Map<String, Object> params);

    /**
     * Channel twin of loadPlatOnlineSaleCommodityChart; both return StoreChartNormalEntity.
     */
    @POST("app/channel/onLineSaleCommodityChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadChannelOnlineSaleCommodityChart(@Body Map<String, Object> params);

    /**
     * Returns a bare List<ChartEntity> for the channel scope, not the StoreChartNormalEntity most
     * channel charts use.
     */
    @POST("app/channel/orderSaleChart")
    Observable<BaseResultEntity<List<ChartEntity>>> loadChannelOrderSaleChart(@Body Map<String, Object> params);

    /**
     * GET with no parameters and a leading slash. It returns StoreVipInfoEntity.
     */
    @GET("/app/store/memberNum")
    Observable<BaseResultEntity<StoreVipInfoEntity>> fetchStoreMemberNum();

    /**
     * Posts the filter map under app/ and returns List<ChartEntity>, the same point type as
     * loadTotalSaleChart and loadOnlineSaleChart.
     */
    @POST("app/todaySales")
    Observable<BaseResultEntity<List<ChartEntity>>> loadTodaySales(@Body Map<String, Object> params);

    /**
     * Channel twin of loadStoreOnlineDeliveryProportion. Both post relative paths and return
     * pie-slice lists.
     */
    @POST("app/channel/onlineDeliveryProportion")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadChannelOnlineDeliveryProportion(@Body Map<String, Object> params);

    /**
     * loadStoreSaleNumDetailDifferent is the Different-suffixed twin of this call, with the same
     * result type.
     */
    @POST("app/store/saleNumDetail")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadStoreSaleNumDetail(@Body Map<String, Object> params);

    /**
     * Returns List<ChartEntity>, the same type loadChannelStoreParticulars returns from a slashed
     * path.
     */
    @POST("app/channel/storeOrderDetail")
    Observable<BaseResultEntity<List<ChartEntity>>> loadChannelStoreOrderDetail(@Body Map<String, Object> params);

    /**
     * Posted like the other platform charts, so any year selection must travel in the body map.
     * The reply is StoreChartNormalEntity.
     */
    @POST("app/plat/getYearOrderNum")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatYearOrderNum(@Body Map<String, Object> params);

    /**
     * Returns one StoreListBean object rather than a java.util.List, so the caller unwraps its
     * contents from that object.
     */
    @POST("app/channel/storeDetailsList")
    Observable<BaseResultEntity<StoreListBean>> loadChannelStoreDetailsList(@Body Map<String, Object> params);

    /**
     * Posts to app/channel/onLineSaleChart, making this the channel twin of
     * loadPlatOnlineSaleChart with the same result type.
     */
    @POST("app/channel/onLineSaleChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadChannelOnlineSaleLineChart(@Body Map<String, Object> params);

    /**
     * Leading-slash path. It returns Commodity, the same type as the channel C2M detail calls.
     */
    @POST("/app/commodityDetail")
    Observable<BaseResultEntity<Commodity>> loadCommodityDetail(@Body Map<String, Object> params);

    /**
     * Leading-slash path. It returns GoodsDetailBean like loadChannelCommodityDetailO2o, not
     * PlatformO2OGoodsDetailsEntity as loadStoreCommodityDetail does.
     */
    @POST("/app/store/commodityDetail")
    Observable<BaseResultEntity<GoodsDetailBean>> loadStoreGoodsDetail(@Body Map<String, Object> params);

    /**
     * Platform twin of loadChannelOnlineOrderNumCommodityChart, with the same result type.
     */
    @POST("app/plat/onlineOrderNumCommodityChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatOnlineOrderNumCommodityChart(@Body Map<String, Object> params);

    /**
     * Platform twin of loadChannelOnlineSaleCommodityChart, with the same result type.
     */
    @POST("app/plat/onLineSaleCommodityChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatOnlineSaleCommodityChart(@Body Map<String, Object> params);

    /**
     * Same path, body and result types as loadSalesDetails, so the two methods send identical
     * requests for the same map.
     */
    @POST("app/salesDetails")
    Observable<BaseResultEntity<SaleDetailListEntity>> loadSalesDetailList(@Body Map<String, Object> params);

    /**
     * Returns the platform customer total as StoreChartNormalEntity, whereas loadCustomerTotal
     * under app/ returns List<ChartEntity>.
     */
    @POST("app/plat/customerTotalRefactor")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadPlatCustomerTotal(@Body Map<String, Object> params);

    /**
     * Leading-slash path. Store-scope sales details share the SaleDetailListEntity result with the
     * app/ and channel versions, so one parser serves all three.
     */
    @POST("/app/store/salesDetails")
    Observable<BaseResultEntity<SaleDetailListEntity>> loadStoreSalesDetails(@Body Map<String, Object> params);

    /**
     * Channel-scope sales details on a relative path, with the same result type as
     * loadStoreSalesDetails.
     */
    @POST("app/channel/salesDetails")
    Observable<BaseResultEntity<SaleDetailListEntity>> loadChannelSalesDetails(@Body Map<String, Object> params);

    /**
     * Platform twin of loadChannelOnlineSaleOrderTypePie.
     */
    @POST("app/plat/onLineSaleOrderTypePie")
    Observable<BaseResultEntity<List<NormalPieVipEntity>>> loadPlatOnlineSaleOrderTypePie(@Body Map<String, Object> params);

    /**
     * Channel twin of loadPlatOnlineSaleTypeChart.
     */
    @POST("app/channel/onLineSaleTypeChart")
    Observable<BaseResultEntity<StoreChartNormalEntity>> loadChannelOnlineSaleTypeChart(@Body Map<String, Object> params);

    /**
     * Returns StoreScoreDetailBean. Channel-level score data otherwise comes from
     * loadChannelScoreAnalysis as ScoreAnalysisEntity.
     */
    @POST("app/channel/storeScoreDetail")
    Observable<BaseResultEntity<StoreScoreDetailBean>> loadChannelStoreScoreDetail(@Body Map<String, Object> params);

    /**
     * Posts the caller's filter map and returns List<ActivityBean>.
     */
    @POST("app/channel/getChannelPromotionList")
    Observable<BaseResultEntity<List<ActivityBean>>> loadChannelPromotionList(@Body Map<String, Object> params);

    /**
     * Channel twin of loadPlatActiveCustomer; both return a bare List<ChartEntity>.
     */
    @POST("app/channel/activeCustomer")
    Observable<BaseResultEntity<List<ChartEntity>>> loadChannelActiveCustomer(@Body Map<String, Object> params);
}
