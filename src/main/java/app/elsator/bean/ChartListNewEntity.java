/*
 * Carries chart data in two shapes, a list of ChartEntity under chart and a single ChartEntity
 * under commissionChartNodes. Alongside these it holds commission, guide and customer counts as
 * strings. Ordinary and platina customers each have a Num string and a NumValue string, and
 * totalCustomerNum is kept separately. Nothing here derives any of these from the others.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

public class ChartListNewEntity implements Serializable {
    private List<ChartEntity> chart;
    private String commission;
    /**
     * A single series, unlike the chart list, and null until set.
     */
    private ChartEntity commissionChartNodes;
    private String guideNum;
    private String ordinaryCustomerNum;
    /**
     * Stored beside ordinaryCustomerNum as an independent string, and the two are set and read
     * separately.
     */
    private String ordinaryCustomerNumValue;
    private String platinaCustomerNum;
    private String platinaCustomerNumValue;
    /**
     * Not computed from the ordinary and platina counts. It holds whatever value was set.
     */
    private String totalCustomerNum;

    public List<ChartEntity> getChart() {
        return chart;
    }

    public String getCommission() {
        return commission;
    }

    public ChartEntity getCommissionChartNodes() {
        return commissionChartNodes;
    }

    public String getGuideNum() {
        return guideNum;
    }

    public String getOrdinaryCustomerNum() {
        return ordinaryCustomerNum;
    }

    public String getOrdinaryCustomerNumValue() {
        return ordinaryCustomerNumValue;
    }

    public String getPlatinaCustomerNum() {
        return platinaCustomerNum;
    }

    public String getPlatinaCustomerNumValue() {
        return platinaCustomerNumValue;
    }

    public String getTotalCustomerNum() {
        return totalCustomerNum;
    }

    /**
     * The parameter is named list but is stored in chart. The same reference is kept and not
     * copied, so later edits to it show through getChart.
     */
    public void setChart(List<ChartEntity> list) {
        this.chart = list;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCommissionChartNodes(ChartEntity commissionChartNodes) {
        this.commissionChartNodes = commissionChartNodes;
    }

    public void setGuideNum(String guideNum) {
        this.guideNum = guideNum;
    }

    public void setOrdinaryCustomerNum(String ordinaryCustomerNum) {
        this.ordinaryCustomerNum = ordinaryCustomerNum;
    }

    public void setOrdinaryCustomerNumValue(String ordinaryCustomerNumValue) {
        this.ordinaryCustomerNumValue = ordinaryCustomerNumValue;
    }

    public void setPlatinaCustomerNum(String platinaCustomerNum) {
        this.platinaCustomerNum = platinaCustomerNum;
    }

    public void setPlatinaCustomerNumValue(String platinaCustomerNumValue) {
        this.platinaCustomerNumValue = platinaCustomerNumValue;
    }

    public void setTotalCustomerNum(String totalCustomerNum) {
        this.totalCustomerNum = totalCustomerNum;
    }
}
