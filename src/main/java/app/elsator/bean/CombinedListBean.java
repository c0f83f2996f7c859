/*
 * Holds one store's combined figure and combined rate as strings, along with the store name. As a
 * MultiItemEntity it returns item type 0 from a constant, so every instance reports the same item
 * type.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CombinedListBean implements Serializable, MultiItemEntity {
    private String combined;
    private String combinedRate;
    private String storeName;

    public String getCombined() {
        return combined;
    }

    public String getCombinedRate() {
        return combinedRate;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setCombined(String combined) {
        this.combined = combined;
    }

    public void setCombinedRate(String combinedRate) {
        this.combinedRate = combinedRate;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
