/*
 * Holds one row of a channel or store sales list. The constructor sets only type; every other
 * field has a getter only and stays null unless filled from outside, so a row built with new
 * MerChantManagerEntity(1) carries no figures.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One channel or store row with its sales figures; type 1 marks a client-side header row.
 */
public class MerChantManagerEntity implements Serializable, MultiItemEntity {
    private String channelId;
    private String channelName;
    private String storeId;
    private String storeName;
    private String createTime;
    private String customerNum;
    private String orderNum;
    private String orderSale;
    private String storeNum;
    /**
     * Fixed at construction and separate from getItemType.
     */
    private int type;

    public MerChantManagerEntity(int type) {
        this.type = type;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerNum() {
        return customerNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderSale() {
        return orderSale;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns 0 whatever type holds, so the adapter's view type cannot tell a header row from a
     * data row; code must read getType for that.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
