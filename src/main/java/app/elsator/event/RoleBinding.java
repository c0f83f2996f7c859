/*
 * Groups a RoleListEntity with an id, a count and a name, all fixed by the constructor and exposed
 * only through getters, so a binding cannot change after it is built.
 */
package app.elsator.event;

import app.elsator.bean.RoleListEntity;

public class RoleBinding {

    private RoleListEntity role;
    private int id;
    private int count;
    private String name;

    /**
     * The parameters come in the order id, role, count, name, which is not the field order, so
     * check positions when calling.
     */
    public RoleBinding(int id, RoleListEntity role, int count, String name) {
        this.role = role;
        this.id = id;
        this.count = count;
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public RoleListEntity getRole() {
        return role;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
