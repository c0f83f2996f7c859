/*
 * Holds customer figures for a chart view: three tiers named black, platina and ordinary, each
 * with a count field and a matching value field, plus a total and a list of ChartEntity items.
 * Every figure is kept as a String, so callers parse or format the text themselves. The setters
 * store their arguments as given, and the getters return them as stored.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

public class VipAnalysisChartEntity implements Serializable {

    /**
     * Each tier has a Num field and a NumValue field set and read on their own, so filling one
     * leaves the other null.
     */
    private String blackCustomerNum;
    private String blackCustomerNumValue;

    private String platinaCustomerNum;
    private String platinaCustomerNumValue;

    private String ordinaryCustomerNum;
    private String ordinaryCustomerNumValue;

    /**
     * The total is a separate field that is not computed from the three tier counts, so nothing
     * keeps it equal to their sum.
     */
    private String totalCustomerNum;
    /**
     * setChart keeps the caller's list reference, so later changes to that list show through
     * getChart.
     */
    private List<ChartEntity> chart;

    public String getBlackCustomerNum() {
        return blackCustomerNum;
    }

    public void setBlackCustomerNum(String blackCustomerNum) {
        this.blackCustomerNum = blackCustomerNum;
    }

    public String getBlackCustomerNumValue() {
        return blackCustomerNumValue;
    }

    public void setBlackCustomerNumValue(String blackCustomerNumValue) {
        this.blackCustomerNumValue = blackCustomerNumValue;
    }

    public String getPlatinaCustomerNum() {
        return platinaCustomerNum;
    }

    public void setPlatinaCustomerNum(String platinaCustomerNum) {
        this.platinaCustomerNum = platinaCustomerNum;
    }

    public String getPlatinaCustomerNumValue() {
        return platinaCustomerNumValue;
    }

    public void setPlatinaCustomerNumValue(String platinaCustomerNumValue) {
        this.platinaCustomerNumValue = platinaCustomerNumValue;
    }

    public String getOrdinaryCustomerNum() {
        return ordinaryCustomerNum;
    }

    public void setOrdinaryCustomerNum(String ordinaryCustomerNum) {
        this.ordinaryCustomerNum = ordinaryCustomerNum;
    }

    public String getOrdinaryCustomerNumValue() {
        return ordinaryCustomerNumValue;
    }

    public void setOrdinaryCustomerNumValue(String ordinaryCustomerNumValue) {
        this.ordinaryCustomerNumValue = ordinaryCustomerNumValue;
    }

    public String getTotalCustomerNum() {
        return totalCustomerNum;
    }

    public void setTotalCustomerNum(String totalCustomerNum) {
        this.totalCustomerNum = totalCustomerNum;
    }

    public List<ChartEntity> getChart() {
        return chart;
    }

    public void setChart(List<ChartEntity> chart) {
        this.chart = chart;
    }
}
