/*
 * Holds member figures for a store in two forms: fields such as ordinaryCustomerNum carry a label
 * plus the count as display text, while the matching Value fields carry the bare count. The
 * proportion fields are text wrapped in parentheses with a percent sign, such as (0.0%). Every
 * field is a string and is returned exactly as it was set.
 */
package app.elsator.bean;

import java.io.Serializable;

public class StoreVipInfoEntity implements Serializable {

  /**
   * ordinaryCustomerNum : 普通会员数：0
   * ordinaryCustomerNumValue : 0
   * ordinaryProportion : (0.0%)
   * platinaCustomerNum : 白金会员数：0
   * platinaCustomerNumValue : 0
   * platinaProportion : (0.0%)
   * totalCustomerNum : 总会员数：0
   */
  private String ordinaryCustomerNum;
  /**
   * Use ordinaryCustomerNumValue rather than ordinaryCustomerNum when a number is needed, because
   * the labeled field has non-numeric text before the count and will not parse.
   */
  private String ordinaryCustomerNumValue;
  private String ordinaryProportion;
  private String platinaCustomerNum;
  private String platinaCustomerNumValue;
  private String platinaProportion;
  /**
   * totalCustomerNum exists only in labeled form, with no matching Value field. A numeric total
   * must come from parsing this label or from adding the two Value fields.
   */
  private String totalCustomerNum;

  public String getOrdinaryCustomerNum() {
    return ordinaryCustomerNum;
  }

  public String getOrdinaryCustomerNumValue() {
    return ordinaryCustomerNumValue;
  }

  public String getOrdinaryProportion() {
    return ordinaryProportion;
  }

  public String getPlatinaCustomerNum() {
    return platinaCustomerNum;
  }

  public String getPlatinaCustomerNumValue() {
    return platinaCustomerNumValue;
  }

  public String getPlatinaProportion() {
    return platinaProportion;
  }

  public String getTotalCustomerNum() {
    return totalCustomerNum;
  }

  public void setOrdinaryCustomerNum(String ordinaryCustomerNum) {
    this.ordinaryCustomerNum = ordinaryCustomerNum;
  }

  public void setOrdinaryCustomerNumValue(String ordinaryCustomerNumValue) {
    this.ordinaryCustomerNumValue = ordinaryCustomerNumValue;
  }

  public void setOrdinaryProportion(String ordinaryProportion) {
    this.ordinaryProportion = ordinaryProportion;
  }

  public void setPlatinaCustomerNum(String platinaCustomerNum) {
    this.platinaCustomerNum = platinaCustomerNum;
  }

  public void setPlatinaCustomerNumValue(String platinaCustomerNumValue) {
    this.platinaCustomerNumValue = platinaCustomerNumValue;
  }

  public void setPlatinaProportion(String platinaProportion) {
    this.platinaProportion = platinaProportion;
  }

  public void setTotalCustomerNum(String totalCustomerNum) {
    this.totalCustomerNum = totalCustomerNum;
  }
}
