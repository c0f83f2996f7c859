/*
 * Holds repurchase statistics for customers, grouped by how many times they bought again: zero,
 * one, two, three and more than three times, plus a vipType code. Each group has three string
 * fields: a count (Num), a value (NumValue) and a proportion. The fields carry no @SerializedName
 * annotations, so a name-based mapper can fill them only if the field names themselves match the
 * JSON keys. Accessors are plain reads and writes, and nothing converts or totals the groups.
 */
package app.elsator.bean;

import java.io.Serializable;

/**
 * Describe:回购顾客生情
 */
public class RepurchaseCustomerEntity implements Serializable {


    /**
     * zeroTimesCusNum : 1
     * zeroTimesCusNumValue : 9.21
     * zeroTimesCusProportion : 0.0%
     * oneTimesCusNum : 0
     * oneTimesCusNumValue : 3.86
     * oneTimesCusProportion : 0.0%
     * twoTimesCusNum : 0
     * twoTimesCusNumValue : 3.86
     * twoTimesCusProportion : 0.0%
     * threeTimesCusNum : 0
     * threeTimesCusNumValue : 0
     * threeTimesCusProportion : 0.0%
     * outOfThreeTimesCusNum : 0
     * outOfThreeTimesCusNumValue : 0
     * outOfThreeTimesCusProportion : 0.0%
     * vipType : 0
     */

    private String zeroTimesCusNum;
    /**
     * In the sample, NumValue is a decimal such as 9.21 beside a count of 1, so it is a separate
     * figure from the count. It is stored as text and must be parsed before it can be compared or
     * plotted.
     */
    private String zeroTimesCusNumValue;
    /**
     * Proportions arrive preformatted, for example 0.0%. To turn one into a number, strip the
     * percent sign first.
     */
    private String zeroTimesCusProportion;
    /**
     * The one, two and three times groups repeat the same triple of count, value and proportion.
     * Code written for one group can serve the others by swapping the getters.
     */
    private String oneTimesCusNum;
    private String oneTimesCusNumValue;
    private String oneTimesCusProportion;
    private String twoTimesCusNum;
    private String twoTimesCusNumValue;
    private String twoTimesCusProportion;
    private String threeTimesCusNum;
    private String threeTimesCusNumValue;
    private String threeTimesCusProportion;
    /**
     * The outOfThreeTimes triple follows the same pattern as the numbered groups and is the last
     * of the five.
     */
    private String outOfThreeTimesCusNum;
    private String outOfThreeTimesCusNumValue;
    private String outOfThreeTimesCusProportion;
    /**
     * vipType is a code kept as a string, with sample value 0. Compare it as text, since nothing
     * here maps it to a number or enum.
     */
    private String vipType;

    /**
     * Every getter returns null for a field that was never set, because all fields are Strings
     * with no initial value.
     */
    public String getZeroTimesCusNum() {
        return zeroTimesCusNum;
    }

    public String getZeroTimesCusNumValue() {
        return zeroTimesCusNumValue;
    }

    public String getZeroTimesCusProportion() {
        return zeroTimesCusProportion;
    }

    public String getOneTimesCusNum() {
        return oneTimesCusNum;
    }

    public String getOneTimesCusNumValue() {
        return oneTimesCusNumValue;
    }

    public String getOneTimesCusProportion() {
        return oneTimesCusProportion;
    }

    public String getTwoTimesCusNum() {
        return twoTimesCusNum;
    }

    public String getTwoTimesCusNumValue() {
        return twoTimesCusNumValue;
    }

    public String getTwoTimesCusProportion() {
        return twoTimesCusProportion;
    }

    public String getThreeTimesCusNum() {
        return threeTimesCusNum;
    }

    public String getThreeTimesCusNumValue() {
        return threeTimesCusNumValue;
    }

    public String getThreeTimesCusProportion() {
        return threeTimesCusProportion;
    }

    public String getOutOfThreeTimesCusNum() {
        return outOfThreeTimesCusNum;
    }

    public String getOutOfThreeTimesCusNumValue() {
        return outOfThreeTimesCusNumValue;
    }

    public String getOutOfThreeTimesCusProportion() {
        return outOfThreeTimesCusProportion;
    }

    public String getVipType() {
        return vipType;
    }

    /**
     * Setters store the argument unchanged, with no trimming, parsing or null check.
     */
    public void setZeroTimesCusNum(String zeroTimesCusNum) {
        this.zeroTimesCusNum = zeroTimesCusNum;
    }

    public void setZeroTimesCusNumValue(String zeroTimesCusNumValue) {
        this.zeroTimesCusNumValue = zeroTimesCusNumValue;
    }

    public void setZeroTimesCusProportion(String zeroTimesCusProportion) {
        this.zeroTimesCusProportion = zeroTimesCusProportion;
    }

    public void setOneTimesCusNum(String oneTimesCusNum) {
        this.oneTimesCusNum = oneTimesCusNum;
    }

    public void setOneTimesCusNumValue(String oneTimesCusNumValue) {
        this.oneTimesCusNumValue = oneTimesCusNumValue;
    }

    public void setOneTimesCusProportion(String oneTimesCusProportion) {
        this.oneTimesCusProportion = oneTimesCusProportion;
    }

    public void setTwoTimesCusNum(String twoTimesCusNum) {
        this.twoTimesCusNum = twoTimesCusNum;
    }

    public void setTwoTimesCusNumValue(String twoTimesCusNumValue) {
        this.twoTimesCusNumValue = twoTimesCusNumValue;
    }

    public void setTwoTimesCusProportion(String twoTimesCusProportion) {
        this.twoTimesCusProportion = twoTimesCusProportion;
    }

    public void setThreeTimesCusNum(String threeTimesCusNum) {
        this.threeTimesCusNum = threeTimesCusNum;
    }

    public void setThreeTimesCusNumValue(String threeTimesCusNumValue) {
        this.threeTimesCusNumValue = threeTimesCusNumValue;
    }

    public void setThreeTimesCusProportion(String threeTimesCusProportion) {
        this.threeTimesCusProportion = threeTimesCusProportion;
    }

    public void setOutOfThreeTimesCusNum(String outOfThreeTimesCusNum) {
        this.outOfThreeTimesCusNum = outOfThreeTimesCusNum;
    }

    public void setOutOfThreeTimesCusNumValue(String outOfThreeTimesCusNumValue) {
        this.outOfThreeTimesCusNumValue = outOfThreeTimesCusNumValue;
    }

    public void setOutOfThreeTimesCusProportion(String outOfThreeTimesCusProportion) {
        this.outOfThreeTimesCusProportion = outOfThreeTimesCusProportion;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }
}
