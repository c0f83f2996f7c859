/*
 * Backs one selectable list entry. Unlike most beans here, every field has a setter, so a screen
 * can build entries itself and toggle selected in place.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One selectable role or filter entry (id and name) with its selected flag.
 */
public class RoleListEntity implements Serializable, MultiItemEntity {
    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only this flag tracks selection, and the class does not clear other entries, so enforcing a
     * single choice is left to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
