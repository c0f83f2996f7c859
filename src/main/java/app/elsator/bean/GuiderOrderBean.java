/*
 * Holds one order record for the shopping-guide order screens, filled through setters and read
 * back through getters, with most fields stored as received text. Many money and id getters turn
 * that text into numbers through NumberUtils on every call, passing 0.0 or 0L as the default
 * argument. Flag getters such as isTabaoOrder, isIntegralOrder and isStorePicked report true only
 * for the value 1. The coupon value and product amount are printed with two decimals by one
 * DecimalFormat, which formatter() rebuilds when it is missing. getItemList and getGoodsModels,
 * with their setters, read and replace the same itemList field.
 */
package app.elsator.bean;

import android.text.TextUtils;

import app.elsator.utils.NumberUtils;
import app.elsator.utils.TextViewUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 导购订单bean
 */
public class GuiderOrderBean implements Serializable{

	/**
	 * Fixed stream version id: Java serialization compares it when reading a GuiderOrderBean back,
	 * so changing it makes objects serialized before the change fail to load.
	 */
	private static final long serialVersionUID = 370442435573057258L;
	private String orderMonthDate;
	private int tmallShopId;
    private String tmallShopName;
    /**
     * ID and tid both carry the order-number note, but they behave differently: getID returns the
     * stored text, while getTid parses tid into a long.
     */
    private String ID;//订单号
    private String status;//订单状态
    private String payment;
    private String taobaoTradeId;
    private String tid;//订单号
    private String createDate;//下订单时间
    private String logo;

    private String commission;
    private String reduceMoney;
    private String transportAmount;

    private String receiverName;
    private String receiverAddress;
    private String receiverMobile;

    private int totalItemNum;

    /**
     * Shared by getItemList and getGoodsModels. The getters return this list itself, so a caller
     * that edits the returned list changes the bean's contents.
     */
    private List<GoodsInfoBean> itemList;

    private String orderStatus;

    /**
     * Starts at 0, so isTabaoOrder() stays false until a 1 is set.
     */
    private int isTabaoOrder = 0;

    private String storeServerCommission;

    private String storeSpreadCommission;

    /**
     * orderFrom and guiderName start as empty strings. Their getters therefore return "" rather
     * than null unless a caller explicitly sets null.
     */
    private String orderFrom = "";

    private String guiderName = "";

    private String distributionType;
    private String cardNo;
    private String storeName;
    private String moneyNo;
    private String spreadCommission;
    private String serverCommission;

    private String realName;

    private String customerName;

    /**
     * returnGoodsStatus and refundStatus start at -1 instead of Java's int default of 0. A bean
     * where they were never set reads -1 from the getters.
     */
    private int returnGoodsStatus = -1;
    
    private int refundStatus = -1;
    
    /**
     * Starts as "0.00". getRefundMoney parses it on every call and returns a boxed Double, unlike
     * the primitive double returned by the other money getters.
     */
    private String refundMoney="0.00";
    
    /**
     * Empty by default, which makes hasUseCoupon() false and getCouponName() return "" until a
     * type code is set.
     */
    private String couponType="";

    /** 退货退款原因 */
    private String returnGoodsReason;

    private String returnGoodsTips;

    private String returnGoodsTime;

    private String returnGoodsOrderId;
    
    private String incomeStatus;
    
    private String backReason;
    
    private String backRemark;
    
    private String created;
    
    private String goodsNo;
    
    private String goodsId;
    
    /** 退款时间 */
    private String backTime;

    //    ----------门店增加积分----------------
    private int isIntegralOrder = -1;//1是积分订单，0不是

    /*---------------电商返利------------*/
    private int isTaoOrderGet;
    /**
     * Kept and returned as raw text, unlike isStorePicked, whose getter turns its text into a
     * boolean.
     */
    private String isSelfPurchaseOrder;
    private String refundTime;
    private String backExplain;
    private String moneyId;
    private String applyTime;
    private String archiveMent;
    private String refundAccountAmount;
    private String isStorePicked;//是否是门店自取订单 0：否 1：是
    private String totalTariffAmount;//总海关税
    private String couponValue;//使用的优惠券金额
    private String CouponTypeTitle;//优惠券类型

    private int integralOrderNum;

    /**
     * Marked transient so it is left out of serialization. After a bean is deserialized this field
     * is null, because field initializers do not run for a Serializable class, and formatter()
     * recreates it. The "0.00" pattern prints at least one integer digit and exactly two decimals:
     * 2 becomes 2.00 and 0.5 becomes 0.50.
     */
    private transient DecimalFormat df=new DecimalFormat("0.00");

    /**
     * Every formatting call goes through here rather than reading df directly. This lets a
     * deserialized bean, whose df starts out null, format the same way as a newly built one.
     */
    private DecimalFormat formatter() {
        if (df == null) {
            df = new DecimalFormat("0.00");
        }
        return df;
    }

    /**
     * Parses totalTariffAmount on every call, with 0.0 passed as the default. The setter stores
     * the text unchanged.
     */
    public double getTotalTariffAmount() {
        return NumberUtils.toDoubleOrDefault(0.0, totalTariffAmount);
    }

    public void setTotalTariffAmount(String totalTariffAmount) {
        this.totalTariffAmount = totalTariffAmount;
    }

    public int getIsIntegralOrder() {
        return isIntegralOrder;
    }

    /**
     * True only for exactly 1. The starting value -1 and the value 0 both give false, while
     * getIsIntegralOrder exposes the raw int.
     */
    public boolean isIntegralOrder() {
        return isIntegralOrder == 1;
    }

    public void setIsIntegralOrder(int isIntegralOrder) {
        this.isIntegralOrder = isIntegralOrder;
    }

    public String getReturnGoodsOrderId() {
        return returnGoodsOrderId;
    }

    public void setReturnGoodsOrderId(String returnGoodsOrderId) {
        this.returnGoodsOrderId = returnGoodsOrderId;
    }

    public String getReturnGoodsTime() {
        return returnGoodsTime;
    }

    public void setReturnGoodsTime(String returnGoodsTime) {
        this.returnGoodsTime = returnGoodsTime;
    }

    public String getReturnGoodsTips() {
        return returnGoodsTips;
    }

    public void setReturnGoodsTips(String returnGoodsTips) {
        this.returnGoodsTips = returnGoodsTips;
    }

    public String getReturnGoodsReason() {
        return returnGoodsReason;
    }

    public void setReturnGoodsReason(String returnGoodsReason) {
        this.returnGoodsReason = returnGoodsReason;
    }

    public String getMoneyId() {
        return moneyId;
    }

    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
    }

    public Double getRefundMoney() {
        return NumberUtils.toDoubleOrDefault(0.0, refundMoney);
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    /**
     * Declared below its accessors, which Java allows for instance fields. Unlike refundMoney, it
     * has no default and stays null until set.
     */
    private String refundReason;

    public double getRefundAccountAmount() {
        return NumberUtils.toDoubleOrDefault(0.0, refundAccountAmount);
    }

    public void setRefundAccountAmount(String refundAccountAmount) {
        this.refundAccountAmount = refundAccountAmount;
    }

    public String getBackExplain() {
        return backExplain;
    }

    public void setBackExplain(String backExplain) {
        this.backExplain = backExplain;
    }

    public String getMoneyNo() {
        return moneyNo;
    }

    public void setMoneyNo(String moneyNo) {
        this.moneyNo = moneyNo;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public double getArchiveMent() {
        return NumberUtils.toDoubleOrDefault(0.0, archiveMent);
    }

    public void setArchiveMent(String archiveMent) {
        this.archiveMent = archiveMent;
    }

    public int getIsTaoOrderGet() {
        return isTaoOrderGet;
    }

    public void setIsTaoOrderGet(int isTaoOrderGet) {
        this.isTaoOrderGet = isTaoOrderGet;
    }
    public String getIncomeStatus() {
        return incomeStatus;
    }

    public void setIncomeStatus(String incomeStatus) {
        this.incomeStatus = incomeStatus;
    }

    public String getBackReason() {
        return backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
    }

    public String getBackRemark() {
        return backRemark;
    }

    public void setBackRemark(String backRemark) {
        this.backRemark = backRemark;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
    public String getBackMoney() {
        return backMoney;
    }

    public void setBackMoney(String backMoney) {
        this.backMoney = backMoney;
    }
    public String getBackTime() {
        return backTime;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    private String backMoney;

    /**
     * Parses the stored text with NumberUtils.toInt and returns true only when the result is 1,
     * matching the 0/1 meaning noted on the field. The raw text itself has no getter.
     */
    public boolean isStorePicked() {
        return NumberUtils.toInt(isStorePicked) == 1;
    }

    public void setIsStorePicked(String isStorePicked) {
        this.isStorePicked = isStorePicked;
    }

    public String getCouponType() {
        return couponType;
    }

    /**
     * TextUtils.isEmpty short-circuits on null or empty text before any parsing, so the default ""
     * gives false without calling NumberUtils. Otherwise any code that parses to a non-zero int
     * counts: "3" gives true and "0" gives false. A code that NumberUtils reads as 2 counts as
     * used here, but getCouponName, which matches only 1, 3, 4, 5 and 10, returns an empty name
     * for it.
     */
    public boolean hasUseCoupon() {
        return !TextUtils.isEmpty(couponType) && NumberUtils.toInt(couponType) != 0;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public double getStoreSpreadCommission() {
        return NumberUtils.toDouble(storeSpreadCommission);
    }

    public double getStoreServerCommission() {
        return NumberUtils.toDouble(storeServerCommission);
    }

    public void setStoreSpreadCommission(String storeSpreadCommission) {
        this.storeSpreadCommission = storeSpreadCommission;
    }

    public void setStoreServerCommission(String storeServerCommission) {
        this.storeServerCommission = storeServerCommission;
    }

    public int getIsTabaoOrder() {
        return isTabaoOrder;
    }

    /**
     * True only for 1. The field starts at 0, and getIsTabaoOrder returns the raw value.
     */
    public boolean isTabaoOrder() {
        return isTabaoOrder == 1;
    }

    public void setIsTabaoOrder(int isTabaoOrder) {
        this.isTabaoOrder = isTabaoOrder;
    }

    public String getIsSelfPurchaseOrder() {
        return isSelfPurchaseOrder;
    }

    public void setIsSelfPurchaseOrder(String isSelfPurchaseOrder) {
        this.isSelfPurchaseOrder = isSelfPurchaseOrder;
    }

    public double getAccountAmount() {
        return NumberUtils.toDoubleOrDefault(0.0, accountAmount);
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    private String accountAmount;

    public double getCommission() {
        return NumberUtils.toDoubleOrDefault(0.0, commission);
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    /**
     * Parsed to a long with 0L passed as the default. The raw trade id text is visible only
     * through toString.
     */
    public long getTaobaoTradeId() {
        return NumberUtils.toLongOrDefault(0L, taobaoTradeId);
    }

    public void setTaobaoTradeId(String taobaoTradeId) {
        this.taobaoTradeId = taobaoTradeId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public void setGuiderName(String guiderName) {
        this.guiderName = guiderName;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    /**
     * storeId is held as text but read back as an int through the one-argument NumberUtils.toInt,
     * parsed again on every call.
     */
    public int getStoreId() {
        return NumberUtils.toInt(storeId);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    private String storeId;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public long getTid() {
        return NumberUtils.toLongOrDefault(0L, tid);
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getTmallShopId() {
        return tmallShopId;
    }

    public void setTmallShopId(int tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public void setTmallShopName(String tmallShopName) {
        this.tmallShopName = tmallShopName;
    }

    /**
     * Same field as getItemList, so a list set through either setter is seen through both getters.
     */
    public List<GoodsInfoBean> getGoodsModels() {
        return itemList;
    }

    public void setGoodsModels(List<GoodsInfoBean> itemList) {
        this.itemList = itemList;
    }

    public List<GoodsInfoBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<GoodsInfoBean> itemList) {
        this.itemList = itemList;
    }

    public int getTotalItemNum() {
        return totalItemNum;
    }

    public void setTotalItemNum(int totalItemNum) {
        this.totalItemNum = totalItemNum;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public double getTransportAmount() {
        return NumberUtils.toDoubleOrDefault(0.0, transportAmount);
    }

    public void setTransportAmount(String transportAmount) {
        this.transportAmount = transportAmount;
    }

    public double getReduceMoney() {
        return NumberUtils.toDoubleOrDefault(0.0, reduceMoney);
    }

    public void setReduceMoney(String reduceMoney) {
        this.reduceMoney = reduceMoney;
    }

    public double getPayment() {
        return NumberUtils.toDoubleOrDefault(0.0, payment);
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    /**
     * Parses the status text on every call through NumberUtils.toInt, with 0 as the leading
     * argument. The result is recomputed each time, not cached, and the separate status field
     * stays plain text.
     */
    public int getOrderStatus() {
        return NumberUtils.toInt(0, orderStatus);
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getID() {
        return ID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setProductAmount(String productAmount){
        this.productAmount = productAmount;
    }

    public String getProductAmount(){
        return formatter().format(NumberUtils.toDouble(productAmount));
    }

    private String productAmount;

    /**
     * The parameter is spelled iD, so the bare assignment targets the ID field without needing
     * this.
     */
    public void setID(String iD) {
        ID = iD;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }


    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }


    public String getOrderMonthDate() {
        return orderMonthDate;
    }

    public void setOrderMonthDate(String orderMonthDate) {
        this.orderMonthDate = orderMonthDate;
    }

    public int getReturnGoodsStatus() {
        return returnGoodsStatus;
    }

    public void setReturnGoodsStatus(int returnGoodsStatus) {
        this.returnGoodsStatus = returnGoodsStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getSpreadCommission() {
        return spreadCommission;
    }

    public void setSpreadCommission(String spreadCommission) {
        this.spreadCommission = spreadCommission;
    }

    public String getServerCommission() {
        return serverCommission;
    }

    public void setServerCommission(String serverCommission) {
        this.serverCommission = serverCommission;
    }

    public int getIntegralOrderNum() {
        return integralOrderNum;
    }

    public void setIntegralOrderNum(int integralOrderNum) {
        this.integralOrderNum = integralOrderNum;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    private String expressName;
    private String expressNo;


    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Maps the exact type codes 1, 3, 4, 5 and 10 to their Chinese coupon names and returns "" for
     * any other text. Null also gives "", because each test calls equals on the literal. Matching
     * is on the exact string, so a code with spaces or leading zeros gets no name.
     */
    public String getCouponName() {
    	String couponName = "";
    	if("1".equals(couponType)) {
    		couponName = "代金券";
    		}else if("3".equals(couponType)) {
    			couponName = "优惠券";
    		}else if("4".equals(couponType)) {
    			couponName = "礼品券";
    		}else if("5".equals(couponType)) {
    			couponName = "福利券";
    		}else if("10".equals(couponType)) {
    			couponName = "现金券";
    		}
        return couponName;
    }

    public String getCouponTypeTitle() {
        return CouponTypeTitle;
    }

    public void setCouponTypeTitle(String couponTypeTitle) {
        CouponTypeTitle = couponTypeTitle;
    }

    /**
     * Reading has a side effect: null or empty text is replaced in the field with "0.00" before it
     * is returned. This covers a bean whose couponValue was never set, since setCouponValue always
     * stores formatted text.
     */
    public String getCouponValue() {
        if (TextViewUtils.isEmptyOrNull(couponValue)) {
            couponValue = "0.00";
        }
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        String inCouponValue;
        if (TextViewUtils.isEmptyOrNull(couponValue)) {
            inCouponValue = "0.00";
        }else {
            inCouponValue = couponValue;
        }
        this.couponValue = formatter().format(NumberUtils.toDouble(inCouponValue));
    }

    public String getCustomerBelongGuiderId() {
        return customerBelongGuiderId;
    }

    public void setCustomerBelongGuiderId(String customerBelongGuiderId) {
        this.customerBelongGuiderId = customerBelongGuiderId;
    }

    private String customerBelongGuiderId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    private String customerId;

    /**
     * Lists the raw stored text of the fields it includes, not the parsed getter values, and
     * itemList prints through the list's own toString. Left out are the product amount, the coupon
     * fields, the store and customer ids, the express fields, the spread and server commissions,
     * and flags such as isIntegralOrder and isStorePicked.
     */
    @Override
	public String toString() {
		return "GuiderOrderBean [orderMonthDate=" + orderMonthDate
				+ ", tmallShopId=" + tmallShopId + ", tmallShopName="
				+ tmallShopName + ", ID=" + ID + ", status=" + status
				+ ", payment=" + payment + ", taobaoTradeId=" + taobaoTradeId
				+ ", tid=" + tid + ", createDate=" + createDate + ", logo="
				+ logo + ", commission=" + commission + ", reduceMoney="
				+ reduceMoney + ", transportAmount=" + transportAmount
				+ ", receiverName=" + receiverName + ", receiverAddress="
				+ receiverAddress + ", receiverMobile=" + receiverMobile
				+ ", totalItemNum=" + totalItemNum + ", itemList=" + itemList
				+ ", orderStatus=" + orderStatus + ", returnGoodsReason="
				+ returnGoodsReason + ", returnGoodsTips=" + returnGoodsTips
				+ ", returnGoodsTime=" + returnGoodsTime
				+ ", returnGoodsOrderId=" + returnGoodsOrderId
				+ ", incomeStatus=" + incomeStatus + ", backReason="
				+ backReason + ", backRemark=" + backRemark + ", created="
				+ created + ", goodsNo=" + goodsNo + ", goodsId=" + goodsId
				+ ", backMoney=" + backMoney + ", backTime=" + backTime
				+ ", isTabaoOrder=" + isTabaoOrder + ", orderFrom=" + orderFrom
				+ ", customerName=" + customerName + ", guiderName="
				+ guiderName + ", returnGoodsStatus=" + returnGoodsStatus
				+ ", refundStatus=" + refundStatus + ", moneyId=" + moneyId
				+ ", refundMoney=" + refundMoney + ", refundTime=" + refundTime
				+ ", refundReason=" + refundReason + ", backExplain="
				+ backExplain + ", moneyNo=" + moneyNo + ", applyTime="
				+ applyTime + ", archiveMent=" + archiveMent + ", isTaoOrderGet="
				+ isTaoOrderGet + "]";
	}
}
