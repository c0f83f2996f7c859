/*
 * Describes one store row of a merchant's list. Each figure is paired with its growth field
 * (orderSale with orderSaleGrow, orderNum with orderNumGrow, customerNum with customerNumGrow),
 * all kept as Strings with getters only.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One store of a merchant's store list: its sales, orders and customers with their growth.
 */
public class MerChant implements MultiItemEntity, Serializable {
    /**
     * Identifies the store; like every field here it is text and has no setter.
     */
    private String storeId;
    private String storeName;
    private String orderSale;
    private String orderSaleGrow;
    private String orderNum;
    private String orderNumGrow;
    private String customerNum;
    private String customerNumGrow;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getOrderSale() {
        return orderSale;
    }

    public String getOrderSaleGrow() {
        return orderSaleGrow;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderNumGrow() {
        return orderNumGrow;
    }

    public String getCustomerNum() {
        return customerNum;
    }

    public String getCustomerNumGrow() {
        return customerNumGrow;
    }

    /**
     * Always 0, so every store is the same row type in a multi-type adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
