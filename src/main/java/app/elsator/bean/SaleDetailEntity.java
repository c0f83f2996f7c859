/*
 * Describes one order in the sale detail views. It holds codes for order type, source, delivery
 * type and status, plus the item count, discount, creation date, store, trade id, receiver
 * details, order number, shipping fee, amounts and payment time. Every field is a String, so
 * amounts, counts, codes and times all arrive as text and must be parsed before any arithmetic or
 * comparison. The class only stores and returns these values; it derives nothing.
 */
package app.elsator.bean;

import java.io.Serializable;

/**
 * describe:售卖详情（卖出商品，已关闭，全部退款）
 */
public class SaleDetailEntity implements Serializable{

    /**
     * orderType : 1
     * orderFrom : 1
     * totalItemNum : 2
     * distributionType : 1
     * discountPrice : 0
     * createDate : 2019-07-03 21:04:55
     * status : 30
     * transportAmount : 0.00
     * payment : 274.00
     * productAmount : 300.00
     * payTime : 1562118692000
     */

    private String orderType;
    private String orderFrom;
    private String totalItemNum;
    private String distributionType;
    private String discountPrice;
    /**
     * In the sample, createDate is formatted date-time text while payTime is a long run of digits,
     * so the two times need different parsing.
     */
    private String createDate;
    /**
     * storeName, tradeId, receiverAddress, orderNo, receiverMobile and receiverName are not in the
     * sample comment. They stay null when the source omits them.
     */
    private String storeName;
    private String tradeId;
    /**
     * status is a code string, 30 in the sample. This class does not define what its values mean.
     */
    private String status;
    private String receiverAddress;
    private String orderNo;
    private String receiverMobile;
    /**
     * In the sample, productAmount 300.00 minus payment 274.00 leaves 26.00, while discountPrice
     * is 0 and transportAmount is 0.00. So payment cannot be rebuilt from these fields; read it as
     * given.
     */
    private String transportAmount;
    private String payment;
    private String productAmount;
    private String receiverName;
    private String payTime;

    /**
     * Getters return the stored text with no formatting.
     */
    public String getOrderType() {
        return orderType;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public String getTotalItemNum() {
        return totalItemNum;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTradeId() {
        return tradeId;
    }

    public String getStatus() {
        return status;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getTransportAmount() {
        return transportAmount;
    }

    public String getPayment() {
        return payment;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public void setTotalItemNum(String totalItemNum) {
        this.totalItemNum = totalItemNum;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setTransportAmount(String transportAmount) {
        this.transportAmount = transportAmount;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
