/*
 * Holds one store's sales figures for a product: store id and name, sales amount, sales quantity
 * and turnover rate, all as strings. It implements MultiItemEntity for list adapters, and every
 * row reports item type 0.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * describe:商品门店销售数据
 */
public class SearchGoodsStoreEntity implements Serializable,MultiItemEntity {
    /**
     * 商铺id
     */
    private String storeId;
    /**
     * 商铺名称
     */
    private String storeName;
    /**
     * 销售额
     */
    private String saleAmount;
    /**
     * 销售量
     */
    private String saleNum;
    /**
     * 周转率
     */
    private String turnoverRate;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public String getSaleNum() {
        return saleNum;
    }

    /**
     * turnoverRate is stored as given; nothing here computes it from saleAmount or saleNum. Update
     * the three together so they stay consistent.
     */
    public String getTurnoverRate() {
        return turnoverRate;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public void setTurnoverRate(String turnoverRate) {
        this.turnoverRate = turnoverRate;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
