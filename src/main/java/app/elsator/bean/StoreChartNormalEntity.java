/*
 * Holds chart data and summary figures for a store: a list of ChartEntity objects, three string
 * lists, and several single string values. Setters keep the list references they are given, and
 * getters return those same references. A caller that changes a returned list therefore changes
 * this object's data.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

public class StoreChartNormalEntity implements Serializable {
  /**
   * guestUnitPrice : ["2.00","0.00","36.86"]
   * guestUnitPriceRefactor : 19.43
   * guideTotalNum : 0
   * penUnitPrice : ["50.00","0.00","54.30"]
   * total : ["100.00","58.67","0.00","0.00"]
   * totalMemberNum : 57522
   */
  private List<ChartEntity> charts;
  /**
   * In the sample, guestUnitPrice and penUnitPrice have three entries and total has four. Nothing
   * here enforces a length, so any index a caller reads must be checked against size() first.
   */
  private List<String> guestUnitPrice;
  /**
   * guestUnitPriceRefactor is a single string kept next to the guestUnitPrice list, and no value
   * here is computed from that list.
   */
  private String guestUnitPriceRefactor;
  private String guideTotalNum;
  private String netSaleMsg;
  private List<String> penUnitPrice;
  private List<String> total;
  private String totalMemberNum;

  public List<ChartEntity> getCharts() {
    return charts;
  }

  public List<String> getGuestUnitPrice() {
    return guestUnitPrice;
  }

  public String getGuestUnitPriceRefactor() {
    return guestUnitPriceRefactor;
  }

  public String getGuideTotalNum() {
    return guideTotalNum;
  }

  public String getNetSaleMsg() {
    return netSaleMsg;
  }

  public List<String> getPenUnitPrice() {
    return penUnitPrice;
  }

  public List<String> getTotal() {
    return total;
  }

  public String getTotalMemberNum() {
    return totalMemberNum;
  }

  public void setCharts(List<ChartEntity> charts) {
    this.charts = charts;
  }

  public void setGuestUnitPrice(List<String> guestUnitPrice) {
    this.guestUnitPrice = guestUnitPrice;
  }

  public void setGuestUnitPriceRefactor(String guestUnitPriceRefactor) {
    this.guestUnitPriceRefactor = guestUnitPriceRefactor;
  }

  public void setGuideTotalNum(String guideTotalNum) {
    this.guideTotalNum = guideTotalNum;
  }

  public void setNetSaleMsg(String netSaleMsg) {
    this.netSaleMsg = netSaleMsg;
  }

  public void setPenUnitPrice(List<String> penUnitPrice) {
    this.penUnitPrice = penUnitPrice;
  }

  public void setTotal(List<String> total) {
    this.total = total;
  }

  public void setTotalMemberNum(String totalMemberNum) {
    this.totalMemberNum = totalMemberNum;
  }
}
