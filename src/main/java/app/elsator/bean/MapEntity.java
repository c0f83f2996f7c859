/*
 * Carries one region's merchant and store figures for display. Nothing in the class sets its
 * fields, and every figure stays a String, so a caller must parse the text before doing
 * arithmetic.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One map region (province or city): merchant and store totals and increases, as text.
 */
public class MapEntity implements Serializable, MultiItemEntity {
    private String name;
    private String totalNum;
    private String increaseNum;
    private String totalStoreNum;
    private String increaseStoreNum;

    public String getName() {
        return name;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getIncreaseNum() {
        return increaseNum;
    }

    public String getTotalStoreNum() {
        return totalStoreNum;
    }

    public String getIncreaseStoreNum() {
        return increaseStoreNum;
    }

    /**
     * Always 0, so a multi-type adapter treats every region as the same row type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
