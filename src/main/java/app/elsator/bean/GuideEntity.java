/*
 * Holds one guide's row: identity, head image, customer counts by grade, an order count and two
 * sales figures, all as strings that are set and returned without conversion. It implements
 * MultiItemEntity with a fixed type of 0, so a multi-type adapter shows every guide in the same
 * layout.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class GuideEntity implements Serializable, MultiItemEntity {
    private String customerOrdinary;
    private String customerPlatinum;
    /**
     * guideCustomerId is the only identifying field. The class defines no equals or hashCode, so
     * two instances with the same id are still different objects in sets and maps.
     */
    private String guideCustomerId;
    private String guideName;
    private String headImg;
    private String orderNum;
    /**
     * The two sales strings are kept separately; no combined total is computed.
     */
    private String orderSaleC2M;
    private String orderSaleO2O;

    public String getCustomerOrdinary() {
        return customerOrdinary;
    }

    public String getCustomerPlatinum() {
        return customerPlatinum;
    }

    public String getGuideCustomerId() {
        return guideCustomerId;
    }

    public String getGuideName() {
        return guideName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderSaleC2M() {
        return orderSaleC2M;
    }

    public String getOrderSaleO2O() {
        return orderSaleO2O;
    }

    public void setCustomerOrdinary(String customerOrdinary) {
        this.customerOrdinary = customerOrdinary;
    }

    public void setCustomerPlatinum(String customerPlatinum) {
        this.customerPlatinum = customerPlatinum;
    }

    public void setGuideCustomerId(String guideCustomerId) {
        this.guideCustomerId = guideCustomerId;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderSaleC2M(String orderSaleC2M) {
        this.orderSaleC2M = orderSaleC2M;
    }

    public void setOrderSaleO2O(String orderSaleO2O) {
        this.orderSaleO2O = orderSaleO2O;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
