/*
 * Carries the home screen's summary figures: daily and monthly sales, commission and order values,
 * plus guide and member counts. Every field is a String that its getter returns exactly as set,
 * with no parsing or formatting. Callers must therefore handle null, empty or non-numeric text
 * themselves, including for the count fields.
 */
package app.elsator.bean;

import java.io.Serializable;

public class HomeDataEntity implements Serializable{

    /** 今日总成交额 */
    private String dayTotalSale;

    /**
     * The day figures besides the total sale. Like every field here they are text, so a count such
     * as dayOrderNum reaches callers as null if it was never set.
     */
    private String dayCommission;

    private String dayGuideNum;

    private String dayMemberNum;

    private String dayOrderNum;



    /** 当月总成交额 */
    private String monthTotalSale;

    private String monthCommission;

    /**
     * monthOnlineSale and monthOutLineSale are stored separately. Nothing here checks that they
     * add up to monthTotalSale or that they parse as numbers.
     */
    private String monthOnlineSale;

    private String monthOutLineSale;

    private String monthTotalOrderNum;

    /**
     * totalGuideNum and totalMemberNum carry no day or month prefix, unlike dayGuideNum and
     * dayMemberNum, and are set and read independently of them.
     */
    private String totalGuideNum;

    private String totalMemberNum;


    public String getDayTotalSale() {
        return dayTotalSale;
    }

    public void setDayTotalSale(String dayTotalSale) {
        this.dayTotalSale = dayTotalSale;
    }

    public String getDayCommission() {
        return dayCommission;
    }

    public void setDayCommission(String dayCommission) {
        this.dayCommission = dayCommission;
    }

    public String getDayGuideNum() {
        return dayGuideNum;
    }

    public void setDayGuideNum(String dayGuideNum) {
        this.dayGuideNum = dayGuideNum;
    }

    public String getDayMemberNum() {
        return dayMemberNum;
    }

    public void setDayMemberNum(String dayMemberNum) {
        this.dayMemberNum = dayMemberNum;
    }

    public String getDayOrderNum() {
        return dayOrderNum;
    }

    public void setDayOrderNum(String dayOrderNum) {
        this.dayOrderNum = dayOrderNum;
    }

    public String getMonthTotalSale() {
        return monthTotalSale;
    }

    public void setMonthTotalSale(String monthTotalSale) {
        this.monthTotalSale = monthTotalSale;
    }

    public String getMonthCommission() {
        return monthCommission;
    }

    public void setMonthCommission(String monthCommission) {
        this.monthCommission = monthCommission;
    }

    public String getMonthOnlineSale() {
        return monthOnlineSale;
    }

    public void setMonthOnlineSale(String monthOnlineSale) {
        this.monthOnlineSale = monthOnlineSale;
    }

    public String getMonthOutLineSale() {
        return monthOutLineSale;
    }

    public void setMonthOutLineSale(String monthOutLineSale) {
        this.monthOutLineSale = monthOutLineSale;
    }

    public String getMonthTotalOrderNum() {
        return monthTotalOrderNum;
    }

    public void setMonthTotalOrderNum(String monthTotalOrderNum) {
        this.monthTotalOrderNum = monthTotalOrderNum;
    }

    public String getTotalGuideNum() {
        return totalGuideNum;
    }

    public void setTotalGuideNum(String totalGuideNum) {
        this.totalGuideNum = totalGuideNum;
    }

    public String getTotalMemberNum() {
        return totalMemberNum;
    }

    public void setTotalMemberNum(String totalMemberNum) {
        this.totalMemberNum = totalMemberNum;
    }
}
