/*
 * Holds one sales row with channel and store names, a rate, sale amount, sale count and sale type,
 * all as strings, plus a showTop flag. It also serves as an item for a multi-type list adapter.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class Terminal implements Serializable, MultiItemEntity {
  /**
   * rate : 33.33
   * saleAmount : 2024614.00
   * saleNum : 356
   * saleType : 1
   */

  private String channelName;
  private String rate;
  private String saleAmount;
  private String saleNum;
  /**
   * saleType is a string code (sample 1) whose meaning is not defined here, so any comparison must
   * match the exact text.
   */
  private String saleType;
  private String storeName;

  /**
   * showTop starts false and no constructor sets it, so it changes only through setShowTop.
   * Because it is not transient, it is written along with the other fields when the object is
   * serialized.
   */
  private boolean showTop = false;

  public String getChannelName() {
    return channelName;
  }

  public String getRate() {
    return rate;
  }

  public String getSaleAmount() {
    return saleAmount;
  }

  public String getSaleNum() {
    return saleNum;
  }

  public String getSaleType() {
    return saleType;
  }

  public String getStoreName() {
    return storeName;
  }

  public boolean isShowTop() {
    return showTop;
  }

  public void setChannelName(String channelName) {
    this.channelName = channelName;
  }

  public void setRate(String rate) {
    this.rate = rate;
  }

  public void setSaleAmount(String saleAmount) {
    this.saleAmount = saleAmount;
  }

  public void setSaleNum(String saleNum) {
    this.saleNum = saleNum;
  }

  public void setSaleType(String saleType) {
    this.saleType = saleType;
  }

  public void setShowTop(boolean showTop) {
    this.showTop = showTop;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  /**
   * Returns 0, so every Terminal item uses the same view type whatever its showTop value.
   */
  @Override
  public int getItemType() {
    return 0;
  }
}
