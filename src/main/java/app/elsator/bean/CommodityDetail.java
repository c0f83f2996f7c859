/*
 * Holds one sale breakdown row: channel and store identifiers and names, sale amount and count,
 * average price, and three ratio strings. Every value is a string except storeNum, which is a
 * boxed Integer and so can be null, unlike a primitive int.
 */
package app.elsator.bean;

import java.io.Serializable;

public class CommodityDetail implements Serializable {
    private String averagePrice;
    private String averagePriceRatio;
    private String channelId;
    private String channelName;
    private String orderNumRatio;
    private String orderSaleRatio;
    private String saleAmount;
    private String saleNum;
    /**
     * storeId and storeName have no getters or setters. Only code that reads fields directly, such
     * as Java serialization, reaches them.
     */
    private String storeId;
    private String storeName;
    private Integer storeNum;

    public String getAveragePrice() {
        return averagePrice;
    }

    public String getAveragePriceRatio() {
        return averagePriceRatio;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getOrderNumRatio() {
        return orderNumRatio;
    }

    public String getOrderSaleRatio() {
        return orderSaleRatio;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public String getSaleNum() {
        return saleNum;
    }

    /**
     * Returns the boxed value as it is. Unboxing it into an int while it is null throws
     * NullPointerException.
     */
    public Integer getStoreNum() {
        return storeNum;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public void setAveragePriceRatio(String averagePriceRatio) {
        this.averagePriceRatio = averagePriceRatio;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setOrderNumRatio(String orderNumRatio) {
        this.orderNumRatio = orderNumRatio;
    }

    public void setOrderSaleRatio(String orderSaleRatio) {
        this.orderSaleRatio = orderSaleRatio;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public void setStoreNum(Integer storeNum) {
        this.storeNum = storeNum;
    }
}
