/*
 * Holds an overall amount and a list of Category entries. In the sample, the entries' amounts 80
 * and 70 add up to 150, and 80/150 and 70/150 give the proportions 53.33% and 46.67%. Nothing here
 * computes or checks these values.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

public class TotalCategory implements Serializable {

    /**
     * totalAmount : 150
     * list : [{"categoryId":"04b4dcf1dafd410fad68b32cdfa52b27","categoryName":"美的","proportion":"53.33%","totalAmount":"80"},{"categoryId":"04b4dcf1dafd410fad68b32cdfa52b27","categoryName":"美的","proportion":"46.67%","totalAmount":"70"}]
     */

    private String totalAmount;
    private List<Category> list;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<Category> getList() {
        return list;
    }

    public void setList(List<Category> list) {
        this.list = list;
    }
}
