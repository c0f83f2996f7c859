/*
 * Pairs a display name with an int UI tag type and an order value for a selection guide.
 */
package app.elsator.bean;

public class SelectGuideModel {
    private String typeName;//名字
    private int tagType;//UIType

    /**
     * order starts at -1. The two-argument constructor leaves it at -1, while the three-argument
     * one replaces it, so -1 marks an object built without an order.
     */
    private int order=-1;//排序

    public SelectGuideModel(String typeName, int tagType) {
        this.typeName = typeName;
        this.tagType = tagType;
    }

    public SelectGuideModel(String typeName, int tagType, int order) {
        this.typeName = typeName;
        this.tagType = tagType;
        this.order = order;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
