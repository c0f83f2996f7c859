/*
 * Bundles the figures for a store home screen. These cover member counts (history and this month,
 * general and platina), inventory warnings and pending orders. They also cover month sale amounts
 * with ratio descriptions, and today's todayOnline, todayOutline and total sales with
 * month-on-month values. Every field except differentIndustry is a string, so values such as 7.9%
 * or 0.00 arrive already formatted and are returned unchanged. differentIndustry reads 0 when
 * unset, and every other field reads null.
 */
package app.elsator.bean;

import java.io.Serializable;

public class StoreHomeDataEntity implements Serializable {
  /**
   * differentIndustry : 24
   * historyMemberNum : 53
   * historyPlatinaMemberNum : 23
   * inventoryWarning : 5
   * inventoryWarningChangeNum : 7
   * lastLastMonthSaleAmount : 0.00
   * lastMonthRatioDesp : 7.9%
   * lastMonthSaleAmount : 0.00
   * lastTwiceMonthRatioDesp : 0.00%
   * pendingOrderChangeNum : 6.66
   * pendingOrderNum : 21
   * thisMonthMemberNum : 20
   * thisMonthPlatinaMemberNum : 12
   * thisMonthSaleAmount : 0.00
   * thisMonthSaleNum : 0.00
   * todayOnlineSaleAmount : 0.00
   * todayOnlineSaleAmountMonthOnMonth : 4.2
   * todayOnlineSaleAmountProportion : 0.0
   * todayOutlineSaleAmount : 0.00
   * todayOutlineSaleAmountMonthOnMonth : 0.0
   * todaySaleAmount : 0.00
   * todaySaleNum : 0
   */

  private int differentIndustry;
  private String historyMemberNum;
  private String historyPlatinaMemberNum;
  /**
   * inventoryWarning and inventoryWarningChangeNum are separate strings (samples 5 and 7), and
   * nothing here derives one from the other.
   */
  private String inventoryWarning;
  private String inventoryWarningChangeNum;
  /**
   * The month sale amount fields hold text such as 0.00, and no arithmetic or comparison between
   * months happens in this class.
   */
  private String lastLastMonthSaleAmount;
  /**
   * lastMonthRatioDesp and lastTwiceMonthRatioDesp are display text that already includes the
   * percent sign (samples 7.9% and 0.00%). They cannot be parsed as plain numbers until that sign
   * is removed.
   */
  private String lastMonthRatioDesp;
  private String lastMonthSaleAmount;
  private String lastTwiceMonthRatioDesp;
  /**
   * The sample gives pendingOrderChangeNum as 6.66 but pendingOrderNum as 21, so the change value
   * can carry decimals even though the count does not.
   */
  private String pendingOrderChangeNum;
  private String pendingOrderNum;
  /**
   * storeName is not in the sample comment above and stays null unless it is supplied.
   */
  private String storeName;
  private String thisMonthMemberNum;
  private String thisMonthPlatinaMemberNum;
  private String thisMonthSaleAmount;
  /**
   * The sample shows thisMonthSaleNum as 0.00 but todaySaleNum as 0, so the two count fields do
   * not share one format.
   */
  private String thisMonthSaleNum;
  private String todayOnlineSaleAmount;
  /**
   * The MonthOnMonth fields and todayOnlineSaleAmountProportion have no percent sign in the sample
   * (4.2, 0.0). They are formatted differently from the ratio description fields, which do carry
   * the sign.
   */
  private String todayOnlineSaleAmountMonthOnMonth;
  private String todayOnlineSaleAmountProportion;
  private String todayOutlineSaleAmount;
  private String todayOutlineSaleAmountMonthOnMonth;
  /**
   * todaySaleAmount is stored on its own next to the todayOnline and todayOutline amounts, and
   * this class never adds those up or checks them against it.
   */
  private String todaySaleAmount;
  private String todaySaleNum;

  /**
   * differentIndustry is the only primitive field, so its getter and setter use int, and its
   * sample value 24 has no decimals, unlike most other fields.
   */
  public int getDifferentIndustry() {
    return differentIndustry;
  }

  public String getHistoryMemberNum() {
    return historyMemberNum;
  }

  public String getHistoryPlatinaMemberNum() {
    return historyPlatinaMemberNum;
  }

  public String getInventoryWarning() {
    return inventoryWarning;
  }

  public String getInventoryWarningChangeNum() {
    return inventoryWarningChangeNum;
  }

  public String getLastLastMontSaleAmount() {
    return lastLastMonthSaleAmount;
  }

  public String getLastMonthRatioDesp() {
    return lastMonthRatioDesp;
  }

  public String getLastMonthSaleAmount() {
    return lastMonthSaleAmount;
  }

  public String getLastTwiceMonthRatioDesp() {
    return lastTwiceMonthRatioDesp;
  }

  public String getPendingOrderChangeNum() {
    return pendingOrderChangeNum;
  }

  public String getPendingOrderNum() {
    return pendingOrderNum;
  }

  public String getStoreName() {
    return storeName;
  }

  public String getThisMonthMemberNum() {
    return thisMonthMemberNum;
  }

  public String getThisMonthPlatinaMemberNum() {
    return thisMonthPlatinaMemberNum;
  }

  public String getThisMonthSaleAmount() {
    return thisMonthSaleAmount;
  }

  public String getThisMonthSaleNum() {
    return thisMonthSaleNum;
  }

  public String getTodayOnlineSaleAmount() {
    return todayOnlineSaleAmount;
  }

  public String getTodayOnlineSaleAmountMonthOnMonth() {
    return todayOnlineSaleAmountMonthOnMonth;
  }

  public String getTodayOnlineSaleAmountProportion() {
    return todayOnlineSaleAmountProportion;
  }

  public String getTodayOutlineSaleAmount() {
    return todayOutlineSaleAmount;
  }

  public String getTodayOutlineSaleAmountMonthOnMonth() {
    return todayOutlineSaleAmountMonthOnMonth;
  }

  public String getTodaySaleAmount() {
    return todaySaleAmount;
  }

  public String getTodaySaleNum() {
    return todaySaleNum;
  }

  public void setDifferentIndustry(int differentIndustry) {
    this.differentIndustry = differentIndustry;
  }

  public void setHistoryMemberNum(String historyMemberNum) {
    this.historyMemberNum = historyMemberNum;
  }

  public void setHistoryPlatinaMemberNum(String historyPlatinaMemberNum) {
    this.historyPlatinaMemberNum = historyPlatinaMemberNum;
  }

  public void setInventoryWarning(String inventoryWarning) {
    this.inventoryWarning = inventoryWarning;
  }

  public void setInventoryWarningChangeNum(String inventoryWarningChangeNum) {
    this.inventoryWarningChangeNum = inventoryWarningChangeNum;
  }

  public void setLastLastMonthSaleAmount(String lastLastMonthSaleAmount) {
    this.lastLastMonthSaleAmount = lastLastMonthSaleAmount;
  }

  public void setLastMonthRatioDesp(String lastMonthRatioDesp) {
    this.lastMonthRatioDesp = lastMonthRatioDesp;
  }

  public void setLastMonthSaleAmount(String lastMonthSaleAmount) {
    this.lastMonthSaleAmount = lastMonthSaleAmount;
  }

  public void setLastTwiceMonthRatioDesp(String lastTwiceMonthRatioDesp) {
    this.lastTwiceMonthRatioDesp = lastTwiceMonthRatioDesp;
  }

  public void setPendingOrderChangeNum(String pendingOrderChangeNum) {
    this.pendingOrderChangeNum = pendingOrderChangeNum;
  }

  public void setPendingOrderNum(String pendingOrderNum) {
    this.pendingOrderNum = pendingOrderNum;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  public void setThisMonthMemberNum(String thisMonthMemberNum) {
    this.thisMonthMemberNum = thisMonthMemberNum;
  }

  public void setThisMonthPlatinaMemberNum(String thisMonthPlatinaMemberNum) {
    this.thisMonthPlatinaMemberNum = thisMonthPlatinaMemberNum;
  }

  public void setThisMonthSaleAmount(String thisMonthSaleAmount) {
    this.thisMonthSaleAmount = thisMonthSaleAmount;
  }

  public void setThisMonthSaleNum(String thisMonthSaleNum) {
    this.thisMonthSaleNum = thisMonthSaleNum;
  }

  public void setTodayOnlineSaleAmount(String todayOnlineSaleAmount) {
    this.todayOnlineSaleAmount = todayOnlineSaleAmount;
  }

  public void setTodayOnlineSaleAmountMonthOnMonth(String todayOnlineSaleAmountMonthOnMonth) {
    this.todayOnlineSaleAmountMonthOnMonth = todayOnlineSaleAmountMonthOnMonth;
  }

  public void setTodayOnlineSaleAmountProportion(String todayOnlineSaleAmountProportion) {
    this.todayOnlineSaleAmountProportion = todayOnlineSaleAmountProportion;
  }

  public void setTodayOutlineSaleAmount(String todayOutlineSaleAmount) {
    this.todayOutlineSaleAmount = todayOutlineSaleAmount;
  }

  public void setTodayOutlineSaleAmountMonthOnMonth(String todayOutlineSaleAmountMonthOnMonth) {
    this.todayOutlineSaleAmountMonthOnMonth = todayOutlineSaleAmountMonthOnMonth;
  }

  public void setTodaySaleAmount(String todaySaleAmount) {
    this.todaySaleAmount = todaySaleAmount;
  }

  public void setTodaySaleNum(String todaySaleNum) {
    this.todaySaleNum = todaySaleNum;
  }
}
