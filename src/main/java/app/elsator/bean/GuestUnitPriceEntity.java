/*
 * Holds three order figures, for home, store and total, as strings that are set and returned
 * unchanged. Nothing here computes the total from the other two or checks that they match.
 */
package app.elsator.bean;

import java.io.Serializable;

public class GuestUnitPriceEntity implements Serializable {

    private String homeOrder;
    private String storeOrder;
    private String totalOrder;

    public String getHomeOrder() {
        return homeOrder;
    }

    public String getStoreOrder() {
        return storeOrder;
    }

    public String getTotalOrder() {
        return totalOrder;
    }

    public void setHomeOrder(String homeOrder) {
        this.homeOrder = homeOrder;
    }

    public void setStoreOrder(String storeOrder) {
        this.storeOrder = storeOrder;
    }

    public void setTotalOrder(String totalOrder) {
        this.totalOrder = totalOrder;
    }

}
