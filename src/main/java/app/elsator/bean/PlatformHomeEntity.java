/*
 * Holds one snapshot of platform-wide dashboard figures as plain text. Every figure, whether a
 * count, an amount, a proportion or a period comparison, is a String field with one matching
 * getter and setter, and the class does no parsing, formatting or arithmetic on any of them.
 * Values come in through the setters or through Java serialization, since the class is
 * Serializable, and go out through the getters unchanged. The one exception is
 * getThisYearRegimentalNum, which substitutes "0" for an empty value. Callers that need numbers
 * must parse the returned text themselves and must handle null, because a field that was never set
 * stays null.
 */
package app.elsator.bean;

import app.elsator.utils.TextViewUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or renaming any field changes that value, and instances serialized before the change then fail
 * to deserialize.
 */
public class PlatformHomeEntity implements Serializable {

    /**
     * The fields prefixed today, yesterday, thisMonth, thisYear, lastMonth and total are separate
     * slots with no date attached. Nothing in this class checks that they describe consistent
     * periods, so whoever fills the object decides what each one covers.
     */
    private String todayMaker;
    private String totalMaker;
    private String todayOrderNum;
    /**
     * Comparison fields such as todayMakerMonthOnMonth are stored independently of the figure they
     * compare against. No method derives them, so a comparison and its base value can disagree if
     * only one of them is updated.
     */
    private String todayMakerMonthOnMonth;
    private String todayActiveGuideNum;
    private String thisMonthC2MSaleAmount;
    private String todayOutlineSaleAmountMonthOnMonth;
    private String todaySaleAmount;
    private String thisYearOrderNum;
    private String todayMemberNum;
    private String lastMonthOnlineSaleAmount;
    private String todayRegimentalNum;
    private String todayOnlineSaleAmount;
    private String todayOutlineSaleAmount;
    /**
     * This value is stored exactly as given, so whether it reads "0.25", "25" or "25%" depends
     * entirely on the producer. No getter normalizes it, and display code must follow the
     * producer's format.
     */
    private String activeProportion;
    private String storeTotalNum;
    private String lastYearOrderNumYearOnYear;
    private String todayOnlineSaleAmountProportion;
    private String thisMonthSaleAmountProportion;
    private String todayOnlineSaleAmountMonthOnMonth;
    private String yesterdayRegimentalNum;
    private String totalRegimentalNum;
    private String thisYearC2MSaleAmountYearOnYear;
    private String yearGMV;
    private String totalGuideNum;
    private String thisYearMaker;
    private String yesterdayActiveMemberNum;
    private String todayActiveMemberNum;
    private String thisMonthOnlineSaleAmount;
    private String todayMemberNumMonthOnMonth;
    private String channelTotalNum;
    /**
     * This is the one field that is not a figure. Like every field except the this-year regimental
     * count, it is returned as set, null included, with no fallback.
     */
    private String name;
    /**
     * The getter and setter keep this exact spelling, yesterdaySaleAmout. Any code that looks the
     * value up by property name must use that spelling too.
     */
    private String yesterdaySaleAmout;
    private String thisYearC2MSaleAmount;
    private String thisMonthGuideNum;
    private String thisMonthSaleAmount;
    /**
     * This value is held apart from thisMonthOrderNum and todayOrderNum. The class does not derive
     * it from either of them, so all three are set independently and need not agree.
     */
    private String thisMonthOrderNumToday;
    /**
     * This name is spelled with a capital L (OutLine), while its today and lastMonth counterparts
     * use Outline. Java identifiers are case-sensitive, so code that builds property names from
     * the other pattern will not find this one.
     */
    private String thisMonthOutLineSaleAmount;
    private String lastMonthSaleAmount;
    private String thisMonthOrderNum;
    private String thisMonthMemberNum;
    private String lastMonthSaleAmountProportion;
    private String yearGMVYearOnYear;
    private String thisYearGuideNum;
    private String thisMonthChannelNum;
    private String thisMonthStoreNum;
    private String thisMonthGMV;
    private String yesterdayOrderNumDayOnDay;
    private String todayRegimentalNumMonthOnMonth;
    private String thisYearMemberNum;
    private String thisYearRegimentalNum;
    private String lastMonthOutlineSaleAmount;
    private String totalMemberNum;

    /**
     * The getters are listed alphabetically, one per field. Every one except
     * getThisYearRegimentalNum returns its field unchanged, so a figure that was never set comes
     * back as null.
     */
    public String getActiveProportion() {
        return activeProportion;
    }

    public String getChannelTotalNum() {
        return channelTotalNum;
    }

    public String getLastMonthOnlineSaleAmount() {
        return lastMonthOnlineSaleAmount;
    }

    public String getLastMonthOutlineSaleAmount() {
        return lastMonthOutlineSaleAmount;
    }

    public String getLastMonthSaleAmount() {
        return lastMonthSaleAmount;
    }

    public String getLastMonthSaleAmountProportion() {
        return lastMonthSaleAmountProportion;
    }

    public String getLastYearOrderNumYearOnYear() {
        return lastYearOrderNumYearOnYear;
    }

    public String getName() {
        return name;
    }

    public String getStoreTotalNum() {
        return storeTotalNum;
    }

    public String getThisMonthC2MSaleAmount() {
        return thisMonthC2MSaleAmount;
    }

    public String getThisMonthChannelNum() {
        return thisMonthChannelNum;
    }

    public String getThisMonthGMV() {
        return thisMonthGMV;
    }

    public String getThisMonthGuideNum() {
        return thisMonthGuideNum;
    }

    public String getThisMonthMemberNum() {
        return thisMonthMemberNum;
    }

    public String getThisMonthOnlineSaleAmount() {
        return thisMonthOnlineSaleAmount;
    }

    public String getThisMonthOrderNum() {
        return thisMonthOrderNum;
    }

    public String getThisMonthOrderNumToday() {
        return thisMonthOrderNumToday;
    }

    public String getThisMonthOutLineSaleAmount() {
        return thisMonthOutLineSaleAmount;
    }

    public String getThisMonthSaleAmount() {
        return thisMonthSaleAmount;
    }

    public String getThisMonthSaleAmountProportion() {
        return thisMonthSaleAmountProportion;
    }

    public String getThisMonthStoreNum() {
        return thisMonthStoreNum;
    }

    public String getThisYearC2MSaleAmount() {
        return thisYearC2MSaleAmount;
    }

    public String getThisYearC2MSaleAmountYearOnYear() {
        return thisYearC2MSaleAmountYearOnYear;
    }

    public String getThisYearGuideNum() {
        return thisYearGuideNum;
    }

    public String getThisYearMaker() {
        return thisYearMaker;
    }

    public String getThisYearMemberNum() {
        return thisYearMemberNum;
    }

    public String getThisYearOrderNum() {
        return thisYearOrderNum;
    }

    public String getThisYearRegimentalNum() {
        // Returns "0" when TextViewUtils.isEmptyOrNull reports the stored text as empty or null,
        // and otherwise returns the text itself; for example, a stored "37" returns "37". The
        // check runs on every read, so the field keeps whatever the setter stored. The sibling
        // getters for today, yesterday and total regimental counts have no such fallback.
        return TextViewUtils.isEmptyOrNull(thisYearRegimentalNum) ? "0" : thisYearRegimentalNum;
    }

    public String getTodayActiveGuideNum() {
        return todayActiveGuideNum;
    }

    public String getTodayActiveMemberNum() {
        return todayActiveMemberNum;
    }

    public String getTodayMaker() {
        return todayMaker;
    }

    public String getTodayMakerMonthOnMonth() {
        return todayMakerMonthOnMonth;
    }

    public String getTodayMemberNum() {
        return todayMemberNum;
    }

    public String getTodayMemberNumMonthOnMonth() {
        return todayMemberNumMonthOnMonth;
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

    public String getTodayOrderNum() {
        return todayOrderNum;
    }

    public String getTodayOutlineSaleAmount() {
        return todayOutlineSaleAmount;
    }

    public String getTodayOutlineSaleAmountMonthOnMonth() {
        return todayOutlineSaleAmountMonthOnMonth;
    }

    public String getTodayRegimentalNum() {
        // Unlike getThisYearRegimentalNum, this getter has no fallback, so an unset value returns
        // null. A view that shows both counts needs its own null handling for this one.
        return todayRegimentalNum;
    }

    public String getTodayRegimentalNumMonthOnMonth() {
        return todayRegimentalNumMonthOnMonth;
    }

    public String getTodaySaleAmount() {
        return todaySaleAmount;
    }

    public String getTotalGuideNum() {
        return totalGuideNum;
    }

    public String getTotalMaker() {
        return totalMaker;
    }

    public String getTotalMemberNum() {
        return totalMemberNum;
    }

    public String getTotalRegimentalNum() {
        return totalRegimentalNum;
    }

    public String getYearGMV() {
        return yearGMV;
    }

    public String getYearGMVYearOnYear() {
        return yearGMVYearOnYear;
    }

    public String getYesterdayActiveMemberNum() {
        return yesterdayActiveMemberNum;
    }

    public String getYesterdayOrderNumDayOnDay() {
        return yesterdayOrderNumDayOnDay;
    }

    public String getYesterdayRegimentalNum() {
        return yesterdayRegimentalNum;
    }

    public String getYesterdaySaleAmout() {
        return yesterdaySaleAmout;
    }

    /**
     * The setters store the argument as given, null or empty included, with no trimming or
     * validation. Each one replaces only its own field and leaves every related comparison or
     * proportion field untouched.
     */
    public void setActiveProportion(String activeProportion) {
        this.activeProportion = activeProportion;
    }

    public void setChannelTotalNum(String channelTotalNum) {
        this.channelTotalNum = channelTotalNum;
    }

    public void setLastMonthOnlineSaleAmount(String lastMonthOnlineSaleAmount) {
        this.lastMonthOnlineSaleAmount = lastMonthOnlineSaleAmount;
    }

    public void setLastMonthOutlineSaleAmount(String lastMonthOutlineSaleAmount) {
        this.lastMonthOutlineSaleAmount = lastMonthOutlineSaleAmount;
    }

    public void setLastMonthSaleAmount(String lastMonthSaleAmount) {
        this.lastMonthSaleAmount = lastMonthSaleAmount;
    }

    public void setLastMonthSaleAmountProportion(String lastMonthSaleAmountProportion) {
        this.lastMonthSaleAmountProportion = lastMonthSaleAmountProportion;
    }

    public void setLastYearOrderNumYearOnYear(String lastYearOrderNumYearOnYear) {
        this.lastYearOrderNumYearOnYear = lastYearOrderNumYearOnYear;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStoreTotalNum(String storeTotalNum) {
        this.storeTotalNum = storeTotalNum;
    }

    public void setThisMonthC2MSaleAmount(String thisMonthC2MSaleAmount) {
        this.thisMonthC2MSaleAmount = thisMonthC2MSaleAmount;
    }

    public void setThisMonthChannelNum(String thisMonthChannelNum) {
        this.thisMonthChannelNum = thisMonthChannelNum;
    }

    public void setThisMonthGMV(String thisMonthGMV) {
        this.thisMonthGMV = thisMonthGMV;
    }

    public void setThisMonthGuideNum(String thisMonthGuideNum) {
        this.thisMonthGuideNum = thisMonthGuideNum;
    }

    public void setThisMonthMemberNum(String thisMonthMemberNum) {
        this.thisMonthMemberNum = thisMonthMemberNum;
    }

    public void setThisMonthOnlineSaleAmount(String thisMonthOnlineSaleAmount) {
        this.thisMonthOnlineSaleAmount = thisMonthOnlineSaleAmount;
    }

    public void setThisMonthOrderNum(String thisMonthOrderNum) {
        this.thisMonthOrderNum = thisMonthOrderNum;
    }

    public void setThisMonthOrderNumToday(String thisMonthOrderNumToday) {
        this.thisMonthOrderNumToday = thisMonthOrderNumToday;
    }

    public void setThisMonthOutLineSaleAmount(String thisMonthOutLineSaleAmount) {
        this.thisMonthOutLineSaleAmount = thisMonthOutLineSaleAmount;
    }

    public void setThisMonthSaleAmount(String thisMonthSaleAmount) {
        this.thisMonthSaleAmount = thisMonthSaleAmount;
    }

    public void setThisMonthSaleAmountProportion(String thisMonthSaleAmountProportion) {
        this.thisMonthSaleAmountProportion = thisMonthSaleAmountProportion;
    }

    public void setThisMonthStoreNum(String thisMonthStoreNum) {
        this.thisMonthStoreNum = thisMonthStoreNum;
    }

    public void setThisYearC2MSaleAmount(String thisYearC2MSaleAmount) {
        this.thisYearC2MSaleAmount = thisYearC2MSaleAmount;
    }

    public void setThisYearC2MSaleAmountYearOnYear(String thisYearC2MSaleAmountYearOnYear) {
        this.thisYearC2MSaleAmountYearOnYear = thisYearC2MSaleAmountYearOnYear;
    }

    public void setThisYearGuideNum(String thisYearGuideNum) {
        this.thisYearGuideNum = thisYearGuideNum;
    }

    public void setThisYearMaker(String thisYearMaker) {
        this.thisYearMaker = thisYearMaker;
    }

    public void setThisYearMemberNum(String thisYearMemberNum) {
        this.thisYearMemberNum = thisYearMemberNum;
    }

    public void setThisYearOrderNum(String thisYearOrderNum) {
        this.thisYearOrderNum = thisYearOrderNum;
    }

    /**
     * Stores the value as given, so the field itself can hold null or empty text. The "0"
     * substitution happens only in the getter, so code that reads the field directly, such as Java
     * serialization, sees the raw value.
     */
    public void setThisYearRegimentalNum(String thisYearRegimentalNum) {
        this.thisYearRegimentalNum = thisYearRegimentalNum;
    }

    public void setTodayActiveGuideNum(String todayActiveGuideNum) {
        this.todayActiveGuideNum = todayActiveGuideNum;
    }

    public void setTodayActiveMemberNum(String todayActiveMemberNum) {
        this.todayActiveMemberNum = todayActiveMemberNum;
    }

    public void setTodayMaker(String todayMaker) {
        this.todayMaker = todayMaker;
    }

    public void setTodayMakerMonthOnMonth(String todayMakerMonthOnMonth) {
        this.todayMakerMonthOnMonth = todayMakerMonthOnMonth;
    }

    public void setTodayMemberNum(String todayMemberNum) {
        this.todayMemberNum = todayMemberNum;
    }

    public void setTodayMemberNumMonthOnMonth(String todayMemberNumMonthOnMonth) {
        this.todayMemberNumMonthOnMonth = todayMemberNumMonthOnMonth;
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

    public void setTodayOrderNum(String todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }

    public void setTodayOutlineSaleAmount(String todayOutlineSaleAmount) {
        this.todayOutlineSaleAmount = todayOutlineSaleAmount;
    }

    public void setTodayOutlineSaleAmountMonthOnMonth(String todayOutlineSaleAmountMonthOnMonth) {
        this.todayOutlineSaleAmountMonthOnMonth = todayOutlineSaleAmountMonthOnMonth;
    }

    public void setTodayRegimentalNum(String todayRegimentalNum) {
        this.todayRegimentalNum = todayRegimentalNum;
    }

    public void setTodayRegimentalNumMonthOnMonth(String todayRegimentalNumMonthOnMonth) {
        this.todayRegimentalNumMonthOnMonth = todayRegimentalNumMonthOnMonth;
    }

    public void setTodaySaleAmount(String todaySaleAmount) {
        this.todaySaleAmount = todaySaleAmount;
    }

    public void setTotalGuideNum(String totalGuideNum) {
        this.totalGuideNum = totalGuideNum;
    }

    public void setTotalMaker(String totalMaker) {
        this.totalMaker = totalMaker;
    }

    public void setTotalMemberNum(String totalMemberNum) {
        this.totalMemberNum = totalMemberNum;
    }

    public void setTotalRegimentalNum(String totalRegimentalNum) {
        this.totalRegimentalNum = totalRegimentalNum;
    }

    public void setYearGMV(String yearGMV) {
        this.yearGMV = yearGMV;
    }

    public void setYearGMVYearOnYear(String yearGMVYearOnYear) {
        this.yearGMVYearOnYear = yearGMVYearOnYear;
    }

    public void setYesterdayActiveMemberNum(String yesterdayActiveMemberNum) {
        this.yesterdayActiveMemberNum = yesterdayActiveMemberNum;
    }

    public void setYesterdayOrderNumDayOnDay(String yesterdayOrderNumDayOnDay) {
        this.yesterdayOrderNumDayOnDay = yesterdayOrderNumDayOnDay;
    }

    public void setYesterdayRegimentalNum(String yesterdayRegimentalNum) {
        this.yesterdayRegimentalNum = yesterdayRegimentalNum;
    }

    public void setYesterdaySaleAmout(String yesterdaySaleAmout) {
        this.yesterdaySaleAmout = yesterdaySaleAmout;
    }
}
