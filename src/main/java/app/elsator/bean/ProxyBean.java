/*
 * Holds one row of commission and customer figures for a list. Every value, including id and name,
 * is a String with a plain getter and setter. getItemType reports 0, so a com.chad.library
 * multi-item adapter treats every row alike. Unlike the other beans here, it does not implement
 * Serializable, so it cannot be written with Java object serialization.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProxyBean implements MultiItemEntity {
    /**
     * The commission fields are stored independently, and no method adds them up. Any total that
     * is shown must be computed by the caller after parsing each text value.
     */
    private String commissionCustomer;
    private String commissionO2O;
    /**
     * Three guide counts are kept side by side. guideNum is not derived from communityGuideNum and
     * shopGuideNum, so each one must be set on its own.
     */
    private String communityGuideNum;
    private String commissionC2M;
    private String orderSale;
    private String saleAmount;
    private String commissionOrder;
    private String serviceCommission;
    private String orderNum;
    private String id;
    private String name;
    /**
     * customerNum is held separately from the three tier counts below, and nothing checks that it
     * equals their sum. For example, "10" alongside "2", "3" and "4" is accepted as is.
     */
    private String customerNum;
    private String guideNum;
    private String shopGuideNum;
    private String customerBlackgold;
    private String customerPlatinum;
    private String customerOrdinary;

    public String getCommissionC2M() {
        return commissionC2M;
    }

    public String getCommissionCustomer() {
        return commissionCustomer;
    }

    public String getCommissionO2O() {
        return commissionO2O;
    }

    public String getCommissionOrder() {
        return commissionOrder;
    }

    public String getCommunityGuideNum() {
        return communityGuideNum;
    }

    public String getCustomerBlackgold() {
        return customerBlackgold;
    }

    public String getCustomerNum() {
        return customerNum;
    }

    public String getCustomerOrdinary() {
        return customerOrdinary;
    }

    public String getCustomerPlatinum() {
        return customerPlatinum;
    }

    public String getGuideNum() {
        return guideNum;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderSale() {
        return orderSale;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public String getServiceCommission() {
        return serviceCommission;
    }

    public String getShopGuideNum() {
        return shopGuideNum;
    }

    public void setCommissionC2M(String commissionC2M) {
        this.commissionC2M = commissionC2M;
    }

    public void setCommissionCustomer(String commissionCustomer) {
        this.commissionCustomer = commissionCustomer;
    }

    public void setCommissionO2O(String commissionO2O) {
        this.commissionO2O = commissionO2O;
    }

    public void setCommissionOrder(String commissionOrder) {
        this.commissionOrder = commissionOrder;
    }

    public void setCommunityGuideNum(String communityGuideNum) {
        this.communityGuideNum = communityGuideNum;
    }

    public void setCustomerBlackgold(String customerBlackgold) {
        this.customerBlackgold = customerBlackgold;
    }

    public void setCustomerNum(String customerNum) {
        this.customerNum = customerNum;
    }

    public void setCustomerOrdinary(String customerOrdinary) {
        this.customerOrdinary = customerOrdinary;
    }

    public void setCustomerPlatinum(String customerPlatinum) {
        this.customerPlatinum = customerPlatinum;
    }

    public void setGuideNum(String guideNum) {
        this.guideNum = guideNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderSale(String orderSale) {
        this.orderSale = orderSale;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setServiceCommission(String serviceCommission) {
        this.serviceCommission = serviceCommission;
    }

    public void setShopGuideNum(String shopGuideNum) {
        this.shopGuideNum = shopGuideNum;
    }

    @Override
    public int getItemType() {
        // Returning a constant 0 means all rows share one view type. Returning a different value
        // would require the adapter to register a layout for that type.
        return 0;
    }
}
