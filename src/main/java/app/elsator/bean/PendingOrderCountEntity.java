package app.elsator.bean;

import java.io.Serializable;

/**
 * Store to-do counts: orders waiting for delivery and after-sale orders.
 */
public class PendingOrderCountEntity implements Serializable {
    private int toBedelivered;
    private int backOrder;

    public int getToBedelivered() {
        return toBedelivered;
    }

    public int getBackOrder() {
        return backOrder;
    }
}
