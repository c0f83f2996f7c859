/*
 * Holds one item line with ids, picture path, title, quantity, discount tag and prices, all as
 * Strings that the getters return exactly as set, without parsing or checks.
 */
package app.elsator.bean;

import java.io.Serializable;

public class ItemListEntity implements Serializable{

    private String discountTag;
    /**
     * Quantity is text, so any arithmetic on it needs parsing by the caller, and a value never set
     * stays null.
     */
    private String num;
    /**
     * Two separate detail ids are kept. Nothing here requires either one to be set or links them
     * together.
     */
    private String orderBackDetailId;
    private String orderDetailId;
    private String picPath;
    private String price;
    private String productPrice;
    private String title;


    public String getDiscountTag() {
        return discountTag;
    }

    public void setDiscountTag(String discountTag) {
        this.discountTag = discountTag;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOrderBackDetailId() {
        return orderBackDetailId;
    }

    public void setOrderBackDetailId(String orderBackDetailId) {
        this.orderBackDetailId = orderBackDetailId;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
