/*
 * Carries one commodity's data within a promotion: identifiers, names, picture, source and final
 * price, order counts, and start, end, create and update times, each stored or returned as given
 * by a getter and setter. Almost every value is a String, including prices and counts, so any
 * arithmetic or date comparison must parse them first and must handle null when a field was never
 * set. It implements MultiItemEntity with a fixed item type and is Serializable.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing
 * fields changes it, and previously serialized instances then fail to read.
 */
public class ActivityCommodityBean implements Serializable, MultiItemEntity {

    private String anotherName;
    private String channelId;
    private String commodityId;
    private String commodityName;
    private String commodityNo;
    private String commodityNums;
    private String commodityPic;
    private String createTime;
    private String endTime;
    /**
     * sourcePrice and finalPrice are independent strings; nothing here checks that the final price
     * is lower or derives one from the other.
     */
    private String finalPrice;
    private String orderCustomers;
    private String orderNums;
    private String promotionId;
    private String promotionName;
    /**
     * promotionType and promotionTypeDesc are set separately, and nothing keeps the description
     * matching the numeric type.
     */
    private int promotionType;
    private String promotionTypeDesc;
    private String sourcePrice;
    /**
     * startTime and endTime are unchecked text, so an end time earlier than the start is stored
     * unchanged.
     */
    private String startTime;
    /**
     * A plain int with no constants in this class; it stays 0 until setStatus is called.
     */
    private int status;
    private String totalAmount;
    private String updateTime;

    public String getAnotherName() {
        return anotherName;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public String getCommodityNums() {
        return commodityNums;
    }

    public String getCommodityPic() {
        return commodityPic;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getOrderCustomers() {
        return orderCustomers;
    }

    public String getOrderNums() {
        return orderNums;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public String getPromotionTypeDesc() {
        return promotionTypeDesc;
    }

    public String getSourcePrice() {
        return sourcePrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAnotherName(String anotherName) {
        this.anotherName = anotherName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public void setCommodityNums(String commodityNums) {
        this.commodityNums = commodityNums;
    }

    public void setCommodityPic(String commodityPic) {
        this.commodityPic = commodityPic;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Overwrites the previous value with no validation, and passing null clears it.
     */
    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setOrderCustomers(String orderCustomers) {
        this.orderCustomers = orderCustomers;
    }

    public void setOrderNums(String orderNums) {
        this.orderNums = orderNums;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public void setPromotionTypeDesc(String promotionTypeDesc) {
        this.promotionTypeDesc = promotionTypeDesc;
    }

    public void setSourcePrice(String sourcePrice) {
        this.sourcePrice = sourcePrice;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Always 0, the same value ActivityBean returns, so a multi-item adapter holding both would
     * see a single item type for them.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
