/*
 * Holds one stock-warning product row for a list built on BaseRecyclerViewAdapterHelper's
 * multi-type adapter, which the class joins by implementing MultiItemEntity. The fields are plain
 * values filled through setters and returned unchanged. currentStock and securityStock are the
 * only ints, and any comparison between them is left to callers, since nothing here flags a row as
 * below its threshold.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 预警商品bean
 */
public class InventoryWarningCommodityBean implements Serializable, MultiItemEntity {
    private String id;
    private String commodityImg;
    private String commodityName;
    /**
     * Price stays text and is returned unformatted, so display rounding or currency signs are up
     * to the caller.
     */
    private String price;
    private String barCodeGb;
    private String commodityNo;
    /**
     * As an int, currentStock defaults to 0 rather than null, so a row whose stock was never set
     * reads as zero stock; the same holds for securityStock.
     */
    private int currentStock;
    private String storeNo;
    private String updateTime;
    private String brandName;
    private String categoryName;
    private String storeName;
    private int securityStock;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommodityImg() {
        return commodityImg;
    }

    public void setCommodityImg(String commodityImg) {
        this.commodityImg = commodityImg;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBarCodeGb() {
        return barCodeGb;
    }

    public void setBarCodeGb(String barCodeGb) {
        this.barCodeGb = barCodeGb;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public int getCurrentStock() {
        return currentStock;
    }

    public void setCurrentStock(int currentStock) {
        this.currentStock = currentStock;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getSecurityStock() {
        return securityStock;
    }

    public void setSecurityStock(int securityStock) {
        this.securityStock = securityStock;
    }

    /**
     * getItemType 方法返回的数字，就是在列表适配器中匹配 layout 的 type。
     */
    @Override
    public int getItemType() {
        // Constant 0 for every instance, so all rows map to the single layout registered for type
        // 0. Returning a different value would need its own layout registered with the adapter.
        return 0;
    }
}
