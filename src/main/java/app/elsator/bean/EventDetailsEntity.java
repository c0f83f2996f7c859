/*
 * Holds one set of event statistics as plain fields with getters and setters and no logic, so
 * every value comes back exactly as it was set. Almost all figures are kept as strings, so callers
 * that need arithmetic must parse them and handle null or non-numeric text themselves; only
 * isShowHome is an int. Being Serializable, the object can be put into an Android Intent or
 * Bundle, and serializing it also serializes whatever list is stored in charts.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

public class EventDetailsEntity implements Serializable {

    private String balanceFee;
    private String balancePaidOrders;
    private String balanceUnpaidOrders;
    private String balanceUnpaidRatio;
    private String becomeMass;
    /**
     * setCharts stores the list by reference and getCharts returns that same list, so a change
     * made through either side shows in the other. The field stays null until it is set.
     */
    private List<ChartEntity> charts;
    private String customerUnitPrice;
    private String dateType;
    private String depositFee;
    private String groupAmount;
    private String groupSize;
    /**
     * Primitive field, so it reads 0 when it was never set or was absent from the parsed data,
     * rather than null like the string fields.
     */
    private int isShowHome;
    private String orderNum;
    private String payNum;
    private String promotionAmount;
    private String stayTogether;

    /**
     * None of the accessors below check or convert anything; a null passed to any setter is stored
     * and later returned.
     */
    public String getBalanceFee() {
        return balanceFee;
    }

    public void setBalanceFee(String balanceFee) {
        this.balanceFee = balanceFee;
    }

    public String getBalancePaidOrders() {
        return balancePaidOrders;
    }

    public void setBalancePaidOrders(String balancePaidOrders) {
        this.balancePaidOrders = balancePaidOrders;
    }

    public String getBalanceUnpaidOrders() {
        return balanceUnpaidOrders;
    }

    public void setBalanceUnpaidOrders(String balanceUnpaidOrders) {
        this.balanceUnpaidOrders = balanceUnpaidOrders;
    }

    public String getBalanceUnpaidRatio() {
        return balanceUnpaidRatio;
    }

    public void setBalanceUnpaidRatio(String balanceUnpaidRatio) {
        this.balanceUnpaidRatio = balanceUnpaidRatio;
    }

    public String getBecomeMass() {
        return becomeMass;
    }

    public void setBecomeMass(String becomeMass) {
        this.becomeMass = becomeMass;
    }

    public List<ChartEntity> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartEntity> charts) {
        this.charts = charts;
    }

    public String getCustomerUnitPrice() {
        return customerUnitPrice;
    }

    public void setCustomerUnitPrice(String customerUnitPrice) {
        this.customerUnitPrice = customerUnitPrice;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getDepositFee() {
        return depositFee;
    }

    public void setDepositFee(String depositFee) {
        this.depositFee = depositFee;
    }

    public String getGroupAmount() {
        return groupAmount;
    }

    public void setGroupAmount(String groupAmount) {
        this.groupAmount = groupAmount;
    }

    public String getGroupSize() {
        return groupSize;
    }

    public void setGroupSize(String groupSize) {
        this.groupSize = groupSize;
    }

    public int getIsShowHome() {
        return isShowHome;
    }

    public void setIsShowHome(int isShowHome) {
        this.isShowHome = isShowHome;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public String getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(String promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public String getStayTogether() {
        return stayTogether;
    }

    public void setStayTogether(String stayTogether) {
        this.stayTogether = stayTogether;
    }

}
