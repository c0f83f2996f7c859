/*
 * Describes one order for the detail screen: header facts, receiver, money and the goods lines in
 * itemList. Every amount is text and there are no setters, so values are shown as received.
 * totalItemNum is its own field rather than a count of itemList, and nothing here keeps the two
 * equal.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One order's detail: status, receiver, amounts, channel and store, and its goods list.
 */
public class OrderDetailEntity implements Serializable {
    private String orderNo;
    private String statusDesc;
    private String payTime;
    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;
    private String totalItemNum;
    /**
     * Uses the same ItemListEntity type as OrderReBackEntity, so a change to that class affects
     * both records.
     */
    private List<ItemListEntity> itemList;
    /**
     * actualMoney, postage and totalMoney are held separately; the class adds nothing up, so how
     * they relate is set by the data it receives.
     */
    private String actualMoney;
    private String postage;
    private String totalMoney;
    private String channelName;
    private String storeName;
    private String area;
    private String typeDesc;
    private String deliveryTypeDesc;
    private String customerId;

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getTotalItemNum() {
        return totalItemNum;
    }

    public List<ItemListEntity> getItemList() {
        return itemList;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public String getPostage() {
        return postage;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getArea() {
        return area;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getDeliveryTypeDesc() {
        return deliveryTypeDesc;
    }

    public String getCustomerId() {
        return customerId;
    }
}
