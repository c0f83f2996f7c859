/*
 * Models a category node that can hold child categories of its own type, forming a tree through
 * children, along with sales figures, a colour and a selection flag. It is a MultiItemEntity whose
 * item type, unlike the other entities here, can be set, so one adapter can render different
 * category rows from this one class.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable, MultiItemEntity {

    /**
     * These two values match the categoryType codes 1 and 2, but setCategoryType still accepts any
     * int.
     */
    public static final int TYPE_CATEGORY_O2O = 1;
    public static final int TYPE_CATEGORY_C2M = 2;

    private int categoryType;  //分类类型：1线下商品，2C2M商品

    /**
     * Starts at 0, so every category shares view type 0 until setItemType assigns another.
     */
    private int itemType = 0;


    private String rate;
    /**
     * Sales figures and rate are kept as strings and are never parsed here.
     */
    private String saleAmount;
    private String saleNum;
    private String color;
    private String categoryId;
    private int categoryLevel;
    private String categoryName;
    /**
     * Null until setChildren is called, so code that walks the tree must treat both null and an
     * empty list as a leaf.
     */
    private List<Category> children;
    private String parentId;
    private String nextLevelId;

    /**
     * Changes only through setSelected; nothing here clears the flag on siblings or children.
     */
    private boolean selected = false;

    public String getCategoryId() {
        return categoryId;
    }

    public int getCategoryLevel() {
        return categoryLevel;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public List<Category> getChildren() {
        return children;
    }

    public String getColor() {
        return color;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getNextLevelId() {
        return nextLevelId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRate() {
        return rate;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryLevel(int categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setChildren(List<Category> children) {
        this.children = children;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setNextLevelId(String nextLevelId) {
        this.nextLevelId = nextLevelId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
