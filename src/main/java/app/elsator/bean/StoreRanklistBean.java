/*
 * Holds one channel's ranking row, with channel id and name plus order count, order sale, rate and
 * store count, all kept as strings. It also serves as an item for a multi-type list adapter.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class StoreRanklistBean implements Serializable, MultiItemEntity {
  /**
   * orderNum : 627
   * orderSale : 627064.00
   * rate : 23.98
   * storeNum : 2
   */

  private String channelId;
  private String channelName;
  private String orderNum;
  private String orderSale;
  /**
   * rate is bare text such as 23.98 with no percent sign, and the counts such as 627 and 2 are
   * likewise stored unparsed.
   */
  private String rate;
  private String storeNum;

  public String getChannelId() {
    return channelId;
  }

  public String getChannelName() {
    return channelName;
  }

  public String getOrderNum() {
    return orderNum;
  }

  public String getOrderSale() {
    return orderSale;
  }

  public String getRate() {
    return rate;
  }

  public String getStoreNum() {
    return storeNum;
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }

  public void setChannelName(String channelName) {
    this.channelName = channelName;
  }

  public void setOrderNum(String orderNum) {
    this.orderNum = orderNum;
  }

  public void setOrderSale(String orderSale) {
    this.orderSale = orderSale;
  }

  public void setRate(String rate) {
    this.rate = rate;
  }

  public void setStoreNum(String storeNum) {
    this.storeNum = storeNum;
  }

  /**
   * Returns 0 for every row, so all StoreRanklistBean items share one adapter view type.
   */
  @Override
  public int getItemType() {
    return 0;
  }
}
