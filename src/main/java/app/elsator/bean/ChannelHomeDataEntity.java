/*
 * Collects the figures for a channel summary: member and guide counts, order counts, charge money,
 * commission and sale amounts, split by today, yesterday, this month and last month. It also holds
 * one promotion's id, name, date, amount, type and status. Every field is private and is read and
 * written through a matching getter and setter with no logic between them. Counts, amounts and
 * proportions are all Strings, so they can be shown directly, but any sum or comparison needs
 * parsing and a null check. It is Serializable, so a filled instance can be written as a whole by
 * Java serialization.
 */
package app.elsator.bean;

import java.io.Serializable;

/**
 * 渠道首页
 */
public class ChannelHomeDataEntity implements Serializable {

    /**
     * Proportions are stored as text with no range or format check, so whether a value carries a
     * percent sign depends entirely on what was set.
     */
    private String activeMemberNumProportion;
    private String activeProportion;
    /**
     * Last-month figures cover only the online and outline sale amounts, with no last-month total,
     * order or member field to compare against.
     */
    private String lastMonthOnlineSaleAmount;
    private String lastMonthOutlineSaleAmount;
    /**
     * These promotion fields have the same names and types as in ActivityBean, but nothing here
     * converts between the two classes.
     */
    private String promotionAmount;
    private String promotionDate;
    private String promotionId;
    private String promotionName;
    private int promotionType;
    /**
     * A plain int that defaults to 0; this class declares no status constants.
     */
    private int status;
    /**
     * This-month fields run from charge money to total sale amount, and nothing checks that the
     * online and outline amounts add up to thisMonthSaleAmount.
     */
    private String thisMonthChargeMoney;
    private String thisMonthCommissionSale;
    private String thisMonthOnlineSaleAmount;
    private String thisMonthOrderNum;
    /**
     * Spelled OutLine with a capital L, unlike the today and last-month outline fields, so any
     * lookup by field or accessor name must use this exact form.
     */
    private String thisMonthOutLineSaleAmount;
    private String thisMonthSaleAmount;
    /**
     * Today fields cover active guides and members, new orders, charge money, commission, new
     * members and sale amounts, and each is independent text.
     */
    private String todayActiveGuideNum;
    private String todayActiveMemberNum;
    private String todayAddOrderNum;
    private String todayChargeMoney;
    private String todayCommissionSale;
    private String todayMemberNum;
    private String todayOnlineSaleAmount;
    private String todayOutlineSaleAmount;
    private String todaySaleAmount;
    /**
     * Totals have no time window and are set separately from the daily counts, so todayMemberNum
     * is never added into totalMemberNum here.
     */
    private String totalGuideNum;
    private String totalMemberNum;
    /**
     * Yesterday has only an active member count and a channel sale amount.
     */
    private String yesterdayActiveMemberNum;
    private String yesterdayChannelSaleAmount;

    public String getActiveMemberNumProportion() {
        return activeMemberNumProportion;
    }

    public String getActiveProportion() {
        return activeProportion;
    }

    public String getLastMonthOnlineSaleAmount() {
        return lastMonthOnlineSaleAmount;
    }

    public String getLastMonthOutlineSaleAmount() {
        return lastMonthOutlineSaleAmount;
    }

    public String getPromotionAmount() {
        return promotionAmount;
    }

    public String getPromotionDate() {
        return promotionDate;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionName() {
        return promotionName;
    }

    /**
     * Returns the raw int, whose meaning this class does not define.
     */
    public int getPromotionType() {
        return promotionType;
    }

    public int getStatus() {
        return status;
    }

    public String getThisMonthChargeMoney() {
        return thisMonthChargeMoney;
    }

    public String getThisMonthCommissionSale() {
        return thisMonthCommissionSale;
    }

    public String getThisMonthOnlineSaleAmount() {
        return thisMonthOnlineSaleAmount;
    }

    public String getThisMonthOrderNum() {
        return thisMonthOrderNum;
    }

    /**
     * Returns the field exactly as stored, or null if it was never set.
     */
    public String getThisMonthOutLineSaleAmount() {
        return thisMonthOutLineSaleAmount;
    }

    public String getThisMonthSaleAmount() {
        return thisMonthSaleAmount;
    }

    public String getTodayActiveGuideNum() {
        return todayActiveGuideNum;
    }

    public String getTodayActiveMemberNum() {
        return todayActiveMemberNum;
    }

    public String getTodayAddOrderNum() {
        return todayAddOrderNum;
    }

    public String getTodayChargeMoney() {
        return todayChargeMoney;
    }

    public String getTodayCommissionSale() {
        return todayCommissionSale;
    }

    public String getTodayMemberNum() {
        return todayMemberNum;
    }

    public String getTodayOnlineSaleAmount() {
        return todayOnlineSaleAmount;
    }

    public String getTodayOutlineSaleAmount() {
        return todayOutlineSaleAmount;
    }

    public String getTodaySaleAmount() {
        return todaySaleAmount;
    }

    public String getTotalGuideNum() {
        return totalGuideNum;
    }

    public String getTotalMemberNum() {
        return totalMemberNum;
    }

    public String getYesterdayActiveMemberNum() {
        return yesterdayActiveMemberNum;
    }

    public String getYesterdayChannelSaleAmount() {
        return yesterdayChannelSaleAmount;
    }

    /**
     * Stores the argument unchanged; no setter here trims, parses or rejects its input.
     */
    public void setActiveMemberNumProportion(String activeMemberNumProportion) {
        this.activeMemberNumProportion = activeMemberNumProportion;
    }

    public void setActiveProportion(String activeProportion) {
        this.activeProportion = activeProportion;
    }

    public void setLastMonthOnlineSaleAmount(String lastMonthOnlineSaleAmount) {
        this.lastMonthOnlineSaleAmount = lastMonthOnlineSaleAmount;
    }

    public void setLastMonthOutlineSaleAmount(String lastMonthOutlineSaleAmount) {
        this.lastMonthOutlineSaleAmount = lastMonthOutlineSaleAmount;
    }

    public void setPromotionAmount(String promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setPromotionDate(String promotionDate) {
        this.promotionDate = promotionDate;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThisMonthChargeMoney(String thisMonthChargeMoney) {
        this.thisMonthChargeMoney = thisMonthChargeMoney;
    }

    public void setThisMonthCommissionSale(String thisMonthCommissionSale) {
        this.thisMonthCommissionSale = thisMonthCommissionSale;
    }

    public void setThisMonthOnlineSaleAmount(String thisMonthOnlineSaleAmount) {
        this.thisMonthOnlineSaleAmount = thisMonthOnlineSaleAmount;
    }

    public void setThisMonthOrderNum(String thisMonthOrderNum) {
        this.thisMonthOrderNum = thisMonthOrderNum;
    }

    public void setThisMonthOutLineSaleAmount(String thisMonthOutLineSaleAmount) {
        this.thisMonthOutLineSaleAmount = thisMonthOutLineSaleAmount;
    }

    public void setThisMonthSaleAmount(String thisMonthSaleAmount) {
        this.thisMonthSaleAmount = thisMonthSaleAmount;
    }

    public void setTodayActiveGuideNum(String todayActiveGuideNum) {
        this.todayActiveGuideNum = todayActiveGuideNum;
    }

    public void setTodayActiveMemberNum(String todayActiveMemberNum) {
        this.todayActiveMemberNum = todayActiveMemberNum;
    }

    public void setTodayAddOrderNum(String todayAddOrderNum) {
        this.todayAddOrderNum = todayAddOrderNum;
    }

    public void setTodayChargeMoney(String todayChargeMoney) {
        this.todayChargeMoney = todayChargeMoney;
    }

    public void setTodayCommissionSale(String todayCommissionSale) {
        this.todayCommissionSale = todayCommissionSale;
    }

    public void setTodayMemberNum(String todayMemberNum) {
        this.todayMemberNum = todayMemberNum;
    }

    public void setTodayOnlineSaleAmount(String todayOnlineSaleAmount) {
        this.todayOnlineSaleAmount = todayOnlineSaleAmount;
    }

    public void setTodayOutlineSaleAmount(String todayOutlineSaleAmount) {
        this.todayOutlineSaleAmount = todayOutlineSaleAmount;
    }

    public void setTodaySaleAmount(String todaySaleAmount) {
        this.todaySaleAmount = todaySaleAmount;
    }

    public void setTotalGuideNum(String totalGuideNum) {
        this.totalGuideNum = totalGuideNum;
    }

    public void setTotalMemberNum(String totalMemberNum) {
        this.totalMemberNum = totalMemberNum;
    }

    public void setYesterdayActiveMemberNum(String yesterdayActiveMemberNum) {
        this.yesterdayActiveMemberNum = yesterdayActiveMemberNum;
    }

    /**
     * Like the other setters, it overwrites any earlier value and accepts null.
     */
    public void setYesterdayChannelSaleAmount(String yesterdayChannelSaleAmount) {
        this.yesterdayChannelSaleAmount = yesterdayChannelSaleAmount;
    }
}
