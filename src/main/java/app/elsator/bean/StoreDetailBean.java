/*
 * Describes one store: its number, name and address, a list of Score entries, and an actual amount
 * measured against a performance objective with a yield rate. The amounts are strings while
 * yieldRate is a float, so only the rate can be used as a number without parsing.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

public class StoreDetailBean implements Serializable{
    /**
     * actualAmount : 1003666.50
     * performanceObjectives : 1053000.00
     * yieldRate : 95.3
     */
    private String actualAmount;
    private String address;
    private String performanceObjectives;
    private List<Score> scores;
    private String storeName;
    private String storeNo;
    /**
     * yieldRate is a primitive float, so an unset value reads as 0.0 rather than null. In the
     * sample, 1003666.50 divided by 1053000.00 is about 0.953, which lines up with 95.3, but
     * nothing here computes or checks that relation.
     */
    private float yieldRate;

    public String getActualAmount() {
        return actualAmount;
    }

    public String getAddress() {
        return address;
    }

    public String getPerformanceObjectives() {
        return performanceObjectives;
    }

    public List<Score> getScores() {
        return scores;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public float getYieldRate() {
        return yieldRate;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPerformanceObjectives(String performanceObjectives) {
        this.performanceObjectives = performanceObjectives;
    }

    public void setScores(List<Score> scores) {
        this.scores = scores;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public void setYieldRate(float yieldRate) {
        this.yieldRate = yieldRate;
    }
}
