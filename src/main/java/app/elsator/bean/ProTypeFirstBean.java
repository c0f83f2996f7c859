package app.elsator.bean;

import app.elsator.utils.NumberUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * First-level product type: id, name, a count held as text, and its second-level types.
 */
public class ProTypeFirstBean implements Serializable, MultiItemEntity {
    private String id;
    private String name;
    private String total;
    private List<ProTypeSecondBean> twoTypes;
    /**
     * Starts false on every new instance.
     */
    private boolean selected = false;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The setter takes a String, but this returns an int through NumberUtils.toInt. Get and
     * set are therefore not symmetric, and the raw text has no getter.
     */
    public int getTotal() {
        return NumberUtils.toInt(total);
    }

    public List<ProTypeSecondBean> getTwoTypes() {
        return twoTypes;
    }


    /**
     * Always 0, so all first-level types share one view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTwoTypes(List<ProTypeSecondBean> twoTypes) {
        this.twoTypes = twoTypes;
    }
}
