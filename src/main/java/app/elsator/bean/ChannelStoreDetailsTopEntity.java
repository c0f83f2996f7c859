/*
 * Holds one store's header figures: name, number and address, plus order count and sale amount
 * split into online and outline, each with a matching growth value. All twelve fields are Strings
 * moved through plain getters and setters. Growth values are stored as given, and none is computed
 * from the sale figures here.
 */
package app.elsator.bean;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so changing the set of fields changes the
 * computed one.
 */
public class ChannelStoreDetailsTopEntity implements Serializable {

    private String address;
    /**
     * Stored and returned as an opaque string; no member here reads or builds it.
     */
    private String combined;
    private String orderNum;
    /**
     * Each Grow field pairs with the figure before it and accepts null or any text.
     */
    private String orderNumGrow;
    /**
     * Nothing checks that orderSale equals orderSaleOnLine plus orderSaleOutLine, because each is
     * set on its own.
     */
    private String orderSale;
    private String orderSaleGrow;
    private String orderSaleOnLine;
    private String orderSaleOnLineGrow;
    private String orderSaleOutLine;
    private String orderSaleOutLineGrow;
    private String storeName;
    private String storeNo;

    public String getAddress() {
        return address;
    }

    public String getCombined() {
        return combined;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderNumGrow() {
        return orderNumGrow;
    }

    public String getOrderSale() {
        return orderSale;
    }

    public String getOrderSaleGrow() {
        return orderSaleGrow;
    }

    public String getOrderSaleOnLine() {
        return orderSaleOnLine;
    }

    public String getOrderSaleOnLineGrow() {
        return orderSaleOnLineGrow;
    }

    public String getOrderSaleOutLine() {
        return orderSaleOutLine;
    }

    public String getOrderSaleOutLineGrow() {
        return orderSaleOutLineGrow;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCombined(String combined) {
        this.combined = combined;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderNumGrow(String orderNumGrow) {
        this.orderNumGrow = orderNumGrow;
    }

    /**
     * Overwrites only the total sale amount and leaves the online and outline parts as they were.
     */
    public void setOrderSale(String orderSale) {
        this.orderSale = orderSale;
    }

    public void setOrderSaleGrow(String orderSaleGrow) {
        this.orderSaleGrow = orderSaleGrow;
    }

    public void setOrderSaleOnLine(String orderSaleOnLine) {
        this.orderSaleOnLine = orderSaleOnLine;
    }

    public void setOrderSaleOnLineGrow(String orderSaleOnLineGrow) {
        this.orderSaleOnLineGrow = orderSaleOnLineGrow;
    }

    public void setOrderSaleOutLine(String orderSaleOutLine) {
        this.orderSaleOutLine = orderSaleOutLine;
    }

    public void setOrderSaleOutLineGrow(String orderSaleOutLineGrow) {
        this.orderSaleOutLineGrow = orderSaleOutLineGrow;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }
}
