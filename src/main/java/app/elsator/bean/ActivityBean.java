/*
 * Holds one promotion's data as mutable fields with plain getters and setters, for use as a
 * multi-item adapter entry or as a Serializable value. The status field starts as STATUS_UNDERWAY
 * and changes only through setStatus; nothing here derives it from the promotion date.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ActivityBean implements Serializable, MultiItemEntity {

    /**
     * Defaults to 0, and the setter accepts any int with no check.
     */
    private int isShowHome = 0;
    private String promotionAmount;
    private String promotionDate;
    private String promotionId;
    private String promotionName;
    private int promotionType;

    /**
     * Status values are 0, 1 and 2, but setStatus does not restrict status to these three.
     */
    public static final int STATUS_UNDERWAY = 0;
    public static final int STATUS_NOTSTARTED = 1;
    public static final int STATUS_FINISHED = 2;

    private int status = STATUS_UNDERWAY;

    public int getIsShowHome() {
        return isShowHome;
    }

    public String getPromotionAmount() {
        return promotionAmount;
    }

    public String getPromotionDate() {
        return promotionDate;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public int getStatus() {
        return status;
    }

    public void setIsShowHome(int isShowHome) {
        this.isShowHome = isShowHome;
    }

    public void setPromotionAmount(String promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setPromotionDate(String promotionDate) {
        this.promotionDate = promotionDate;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int promotionIndex;

    public ActivityBean() {
    }

    /**
     * Sets only the id and the index, so every other field keeps its default: name, amount and
     * date are null, and status is 0 (STATUS_UNDERWAY).
     */
    public ActivityBean(int promotionIndex, String promotionId) {
        this.promotionId = promotionId;
        this.promotionIndex = promotionIndex;
    }

    public int getPromotionIndex() {
        return promotionIndex;
    }

    public void setPromotionIndex(int promotionIndex) {
        this.promotionIndex = promotionIndex;
    }

    /**
     * Returns 0 for every instance, so all ActivityBeans share one view type in a multi-item
     * adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
