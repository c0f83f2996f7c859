/*
 * Holds three commission amounts as strings formatted like 5.00, with no parsing or validation.
 * Each stays null until its setter runs. Nothing here relates the three values, so any sum or
 * difference, such as between awaitCommission and canWithdrawCommission, is left to callers.
 */
package app.elsator.bean;

import java.io.Serializable;

public class StoreMonthCommissionEntity implements Serializable {

  /**
   * awaitCommission : 5.00
   * canWithdrawCommission : 3.20
   * totalApplyCommission : 0.00
   */
  private String awaitCommission;
  private String canWithdrawCommission;
  private String totalApplyCommission;

  public String getAwaitCommission() {
    return awaitCommission;
  }

  public String getCanWithdrawCommission() {
    return canWithdrawCommission;
  }

  public String getTotalApplyCommission() {
    return totalApplyCommission;
  }

  public void setAwaitCommission(String awaitCommission) {
    this.awaitCommission = awaitCommission;
  }

  public void setCanWithdrawCommission(String canWithdrawCommission) {
    this.canWithdrawCommission = canWithdrawCommission;
  }

  public void setTotalApplyCommission(String totalApplyCommission) {
    this.totalApplyCommission = totalApplyCommission;
  }

}
