/*
 * Holds a DSR total with its month-on-month and year-on-year comparisons, all as strings, and an
 * int flag type documented as 0 for false and 1 for true.
 */
package app.elsator.bean;

import java.io.Serializable;

public class Score implements Serializable {
    /**
     * DSR合计
     */
    private String score;
    /**
     * 环比
     */
    private String monthOnMonth;
    /**
     * 同比
     */
    private String yearOnYear;
    /**
     * 0:false，1：true
     */
    private int type;

    public String getMonthOnMonth() {
        return monthOnMonth;
    }

    public String getScore() {
        return score;
    }

    /**
     * type defaults to 0, so an unset flag reads as false under the documented mapping.
     */
    public int getType() {
        return type;
    }

    public String getYearOnYear() {
        return yearOnYear;
    }

    public void setMonthOnMonth(String monthOnMonth) {
        this.monthOnMonth = monthOnMonth;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYearOnYear(String yearOnYear) {
        this.yearOnYear = yearOnYear;
    }
}
