/*
 * Wraps one int id, set only by the constructor and read through getId.
 */
package app.elsator.event;

public class IdHolder {

    private int id;

    public IdHolder(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
