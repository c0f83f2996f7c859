/*
 * Holds one row of customer-purchase data as strings: a title, a color, times, a percent with its
 * title, and a customer count with its title. The customer count is the one field whose getter
 * converts its value. It returns an int through NumberUtils.toInt, while the setter and the
 * toString output use the raw string.
 */
package app.elsator.bean;

import app.elsator.utils.NumberUtils;

import java.io.Serializable;

public class CustomerBuyListBean implements Serializable {

    private String color;
    private String customerNum;
    private String customerNumTitle;
    private String percent;
    private String percentTitle;
    private String times;
    private String title;

    public String getColor() {
        return color;
    }

    /**
     * The return type is int while the field and setter are String, so the conversion runs on
     * every call. What it returns for null or non-numeric text depends on NumberUtils.toInt.
     */
    public int getCustomerNum() {
        return NumberUtils.toInt(customerNum);
    }

    public String getCustomerNumTitle() {
        return customerNumTitle;
    }

    public String getPercent() {
        return percent;
    }

    public String getPercentTitle() {
        return percentTitle;
    }

    public String getTimes() {
        return times;
    }

    public String getTitle() {
        return title;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCustomerNum(String customerNum) {
        this.customerNum = customerNum;
    }

    public void setCustomerNumTitle(String customerNumTitle) {
        this.customerNumTitle = customerNumTitle;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPercentTitle(String percentTitle) {
        this.percentTitle = percentTitle;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "CustomerBuyListBean{" +
                "title='" + title + '\'' +
                ", customerNumTitle='" + customerNumTitle + '\'' +
                ", percent='" + percent + '\'' +
                ", customerNum='" + customerNum + '\'' +
                ", color='" + color + '\'' +
                ", times='" + times + '\'' +
                ", percentTitle='" + percentTitle + '\'' +
                '}';
    }
}
