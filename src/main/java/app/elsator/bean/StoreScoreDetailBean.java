/*
 * Holds five rating values for a store, covering commodity comment, commodity package, delivery
 * speed, service and store environment, each as a string such as 3.99. No parsing or range check
 * happens here. A caller that treats them as numbers must handle null or non-numeric text, and any
 * average across the five is computed elsewhere.
 */
package app.elsator.bean;

import java.io.Serializable;

public class StoreScoreDetailBean implements Serializable {

  /**
   * commodityComment : 3.99
   * commodityPackage : 3.97
   * deliverySpeed : 3.99
   * service : 3.99
   * storeEnvironment : 3.99
   */

  private String commodityComment;
  private String commodityPackage;
  private String deliverySpeed;
  private String service;
  private String storeEnvironment;

  public String getCommodityComment() {
    return commodityComment;
  }

  public String getCommodityPackage() {
    return commodityPackage;
  }

  public String getDeliverySpeed() {
    return deliverySpeed;
  }

  public String getService() {
    return service;
  }

  public String getStoreEnvironment() {
    return storeEnvironment;
  }

  public void setCommodityComment(String commodityComment) {
    this.commodityComment = commodityComment;
  }

  public void setCommodityPackage(String commodityPackage) {
    this.commodityPackage = commodityPackage;
  }

  public void setDeliverySpeed(String deliverySpeed) {
    this.deliverySpeed = deliverySpeed;
  }

  public void setService(String service) {
    this.service = service;
  }

  public void setStoreEnvironment(String storeEnvironment) {
    this.storeEnvironment = storeEnvironment;
  }

}
