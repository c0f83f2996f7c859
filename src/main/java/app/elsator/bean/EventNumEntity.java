/*
 * Wraps a single string value with a settable item type, so a multi-type list adapter can pick a
 * different row layout for each entry from the number that getItemType returns.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class EventNumEntity implements MultiItemEntity , Serializable {

    private int itemType ;
    private String value;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getValue() {
        return value;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
