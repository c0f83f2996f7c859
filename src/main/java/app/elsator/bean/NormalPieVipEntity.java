/*
 * Carries one slice or row of a share breakdown. name, attain and target are read-only, while num,
 * proportion and label have setters, so a caller can rewrite the shown count, share and label
 * after the object is built.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One pie slice or list row: name, count and share as text, plus goal target and attained values.
 */
public class NormalPieVipEntity implements Serializable, MultiItemEntity {
    private String name;
    private String num;
    private String proportion;
    private String attain;
    private String target;
    private String label;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getAttain() {
        return attain;
    }

    public String getTarget() {
        return target;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Always 0, so every slice is the same adapter row type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
