/*
 * Carries three integer counts and a date string. There is only the implicit no-argument
 * constructor, so each count starts at 0 and date starts as null until a setter assigns it.
 */
package app.elsator.bean;

import java.io.Serializable;

public class StatisticsVipNumBean implements Serializable {
  /**
   * augmentVipNum : 0
   * blackGoldNum : 0
   * platinumElite : 0
   */
  private int augmentVipNum;
  private int blackGoldNum;
  /**
   * date is the only non-numeric field and is not in the sample comment above, which lists just
   * the three counts.
   */
  private String date;
  private int platinumElite;

  public int getAugmentVipNum() {
    return augmentVipNum;
  }

  public int getBlackGoldNum() {
    return blackGoldNum;
  }

  public String getDate() {
    return date;
  }

  public int getPlatinumElite() {
    return platinumElite;
  }

  public void setAugmentVipNum(int augmentVipNum) {
    this.augmentVipNum = augmentVipNum;
  }

  public void setBlackGoldNum(int blackGoldNum) {
    this.blackGoldNum = blackGoldNum;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setPlatinumElite(int platinumElite) {
    this.platinumElite = platinumElite;
  }

}
