package app.elsator.bean;

import app.elsator.utils.NumberUtils;

import java.io.Serializable;
import java.util.List;

public class ProductTypeBean implements Serializable {
    private List<ProTypeFirstBean> oneTypes;
    private String total;

    /**
     * Returns the stored list itself, or null when never set.
     */
    public List<ProTypeFirstBean> getOneTypes() {
        return oneTypes;
    }

    /**
     * Stored as a String but read as an int through NumberUtils.toInt. The raw text has no
     * getter.
     */
    public int getTotal() {
        return NumberUtils.toInt(total);
    }

    public void setOneTypes(List<ProTypeFirstBean> oneTypes) {
        this.oneTypes = oneTypes;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
