/*
 * Collects customer-analysis counts as strings: the additions for each tier, the numbers of black,
 * ordinary and platina customers, and the total guide count. It also holds a list of
 * StatisticsVipNumBean entries. The counts are independent fields, so nothing here totals the
 * tiers or checks them against each other. Callers that need numbers must parse each string
 * themselves.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerAnalysisBean implements Serializable {
    private String additionsAugmentVipNum;
    private String additionsBlackGoldNum;
    private String additionsPlatinumElite;
    private String blackCustomerNum;
    private String ordinaryCustomerNum;
    private String platinaCustomerNum;
    /**
     * StatisticsVipNumBean comes from the same package. Each element must be Serializable for the
     * list to serialize with this bean.
     */
    private List<StatisticsVipNumBean> statisticsDayVipVos;
    private String totalGuideNum;

    public String getAdditionsAugmentVipNum() {
        return additionsAugmentVipNum;
    }

    public String getAdditionsBlackGoldNum() {
        return additionsBlackGoldNum;
    }

    public String getAdditionsPlatinumElite() {
        return additionsPlatinumElite;
    }

    public String getBlackCustomerNum() {
        return blackCustomerNum;
    }

    public String getOrdinaryCustomerNum() {
        return ordinaryCustomerNum;
    }

    public String getPlatinaCustomerNum() {
        return platinaCustomerNum;
    }

    public List<StatisticsVipNumBean> getStatisticsDayVipVos() {
        return statisticsDayVipVos;
    }

    public String getTotalGuideNum() {
        return totalGuideNum;
    }

    public void setAdditionsAugmentVipNum(String additionsAugmentVipNum) {
        this.additionsAugmentVipNum = additionsAugmentVipNum;
    }

    public void setAdditionsBlackGoldNum(String additionsBlackGoldNum) {
        this.additionsBlackGoldNum = additionsBlackGoldNum;
    }

    public void setAdditionsPlatinumElite(String additionsPlatinumElite) {
        this.additionsPlatinumElite = additionsPlatinumElite;
    }

    public void setBlackCustomerNum(String blackCustomerNum) {
        this.blackCustomerNum = blackCustomerNum;
    }

    public void setOrdinaryCustomerNum(String ordinaryCustomerNum) {
        this.ordinaryCustomerNum = ordinaryCustomerNum;
    }

    public void setPlatinaCustomerNum(String platinaCustomerNum) {
        this.platinaCustomerNum = platinaCustomerNum;
    }

    /**
     * Stores the given list reference as it is, so later changes to that list show through
     * getStatisticsDayVipVos.
     */
    public void setStatisticsDayVipVos(List<StatisticsVipNumBean> statisticsDayVipVos) {
        this.statisticsDayVipVos = statisticsDayVipVos;
    }

    public void setTotalGuideNum(String totalGuideNum) {
        this.totalGuideNum = totalGuideNum;
    }
}
