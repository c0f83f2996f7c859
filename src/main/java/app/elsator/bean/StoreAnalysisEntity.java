/*
 * Groups one store's identity (id, name, address, mobile) and its channel with customer, order,
 * sale and guider figures, all kept as strings. Nothing is parsed or checked, so a value such as
 * the sample 0.00 is returned exactly as it was set. Any field that is never set reads as null.
 */
package app.elsator.bean;

import java.io.Serializable;

public class StoreAnalysisEntity implements Serializable {

  /**
   * customerNum : 0
   * orderNum : 0.00
   * orderSale : 0.00
   * totalCustomerNum : 0
   * guiderNum : 0
   */

  private String channelId;
  private String channelName;
  /**
   * Counts and amounts are strings, not numbers, so callers that need arithmetic must parse them
   * and handle null or malformed text themselves. The sample shows orderNum as 0.00, so it can
   * carry decimals even though it reads like a count.
   */
  private String customerNum;
  private String orderNum;
  private String orderSale;
  private String storeAddress;
  private String storeId;
  private String storeMobile;
  private String storeName;
  /**
   * totalCustomerNum is kept apart from customerNum, and nothing here relates the two or checks
   * one against the other.
   */
  private String totalCustomerNum;
  private String guiderNum;

  public String getChannelId() {
    return channelId;
  }

  public String getChannelName() {
    return channelName;
  }

  public String getCustomerNum() {
    return customerNum;
  }

  public String getGuiderNum() {
    return guiderNum;
  }

  public String getOrderNum() {
    return orderNum;
  }

  public String getOrderSale() {
    return orderSale;
  }

  public String getStoreAddress() {
    return storeAddress;
  }

  public String getStoreId() {
    return storeId;
  }

  public String getStoreMobile() {
    return storeMobile;
  }

  public String getStoreName() {
    return storeName;
  }

  public String getTotalCustomerNum() {
    return totalCustomerNum;
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }

  public void setChannelName(String channelName) {
    this.channelName = channelName;
  }

  public void setCustomerNum(String customerNum) {
    this.customerNum = customerNum;
  }

  public void setGuiderNum(String guiderNum) {
    this.guiderNum = guiderNum;
  }

  public void setOrderNum(String orderNum) {
    this.orderNum = orderNum;
  }

  public void setOrderSale(String orderSale) {
    this.orderSale = orderSale;
  }

  public void setStoreAddress(String storeAddress) {
    this.storeAddress = storeAddress;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId;
  }

  public void setStoreMobile(String storeMobile) {
    this.storeMobile = storeMobile;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  public void setTotalCustomerNum(String totalCustomerNum) {
    this.totalCustomerNum = totalCustomerNum;
  }
}
