/*
 * Holds a recharge overview as sent in JSON: money amounts with their proportions for recharge
 * cards, gift cards, donations, commission and daily use, a total surplus amount, and a list of
 * chart points. Each @SerializedName annotation ties a field to a fixed JSON key for Gson, so
 * renaming a Java field does not change the keys that are read or written. All values stay strings
 * exactly as received; nothing here parses, sums or checks them. Getters and setters only read and
 * write the fields.
 */
package app.elsator.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 充值概况
 */
public class RechargeDetailsChartEntity implements Serializable {


    /**
     * rechargeCardMoney : string
     * rechargeCardProportion : string
     * giftCardMoney : string
     * giftCardProportion : string
     * donateMoney : string
     * donateMoneyProportion : string
     * commission : string
     * commissionProportion : string
     * dailyUseMoney : string
     * dailyUseMoneyProportion : string
     * totalSurplusMoney : string
     */

    @SerializedName("rechargeCardMoney")
    private String rechargeCardMoney;
    /**
     * Each amount has a paired proportion field, and both are strings. Any arithmetic needs
     * parsing first, plus a null check, because an absent key leaves its field null.
     */
    @SerializedName("rechargeCardProportion")
    private String rechargeCardProportion;
    @SerializedName("giftCardMoney")
    private String giftCardMoney;
    @SerializedName("giftCardProportion")
    private String giftCardProportion;
    @SerializedName("donateMoney")
    private String donateMoney;
    @SerializedName("donateMoneyProportion")
    private String donateMoneyProportion;
    @SerializedName("commission")
    private String commission;
    @SerializedName("commissionProportion")
    private String commissionProportion;
    @SerializedName("dailyUseMoney")
    private String dailyUseMoney;
    @SerializedName("dailyUseMoneyProportion")
    private String dailyUseMoneyProportion;
    /**
     * totalSurplusMoney is the only amount without a paired proportion field.
     */
    @SerializedName("totalSurplusMoney")
    private String totalSurplusMoney;
    /**
     * chart is the only field not in the sample comment. It holds ChartEntity items, and Java
     * serialization of this object succeeds only if ChartEntity is Serializable too.
     */
    @SerializedName("chart")
    private List<ChartEntity> chart;

    public String getRechargeCardMoney() {
        return rechargeCardMoney;
    }

    public String getRechargeCardProportion() {
        return rechargeCardProportion;
    }

    public String getGiftCardMoney() {
        return giftCardMoney;
    }

    public String getGiftCardProportion() {
        return giftCardProportion;
    }

    public String getDonateMoney() {
        return donateMoney;
    }

    public String getDonateMoneyProportion() {
        return donateMoneyProportion;
    }

    public String getCommission() {
        return commission;
    }

    public String getCommissionProportion() {
        return commissionProportion;
    }

    public String getDailyUseMoney() {
        return dailyUseMoney;
    }

    public String getDailyUseMoneyProportion() {
        return dailyUseMoneyProportion;
    }

    public String getTotalSurplusMoney() {
        return totalSurplusMoney;
    }

    /**
     * Returns the stored list itself, or null when the JSON had no chart key. Changes made through
     * the returned list alter this object's data.
     */
    public List<ChartEntity> getChart() {
        return chart;
    }

    public void setRechargeCardMoney(String rechargeCardMoney) {
        this.rechargeCardMoney = rechargeCardMoney;
    }

    public void setRechargeCardProportion(String rechargeCardProportion) {
        this.rechargeCardProportion = rechargeCardProportion;
    }

    public void setGiftCardMoney(String giftCardMoney) {
        this.giftCardMoney = giftCardMoney;
    }

    public void setGiftCardProportion(String giftCardProportion) {
        this.giftCardProportion = giftCardProportion;
    }

    public void setDonateMoney(String donateMoney) {
        this.donateMoney = donateMoney;
    }

    public void setDonateMoneyProportion(String donateMoneyProportion) {
        this.donateMoneyProportion = donateMoneyProportion;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCommissionProportion(String commissionProportion) {
        this.commissionProportion = commissionProportion;
    }

    public void setDailyUseMoney(String dailyUseMoney) {
        this.dailyUseMoney = dailyUseMoney;
    }

    public void setDailyUseMoneyProportion(String dailyUseMoneyProportion) {
        this.dailyUseMoneyProportion = dailyUseMoneyProportion;
    }

    public void setTotalSurplusMoney(String totalSurplusMoney) {
        this.totalSurplusMoney = totalSurplusMoney;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getChart.
     */
    public void setChart(List<ChartEntity> chart) {
        this.chart = chart;
    }

}
