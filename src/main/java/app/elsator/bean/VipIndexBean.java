/*
 * Bundles summary VIP figures: three counts of additions, three link-relative ratios and a list of
 * StatisticsVipNumBean items. Every scalar is held as a String with no parsing or range check, so
 * formats such as a trailing percent sign pass through untouched. Each field has a plain getter
 * and setter, and a field that was never set reads null.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

public class VipIndexBean implements Serializable {

    /**
     * The three additions fields are independent strings; none is derived from the per-day list
     * below.
     */
    private String additionsAugmentVipNum;
    private String additionsBlackGoldNum;
    private String additionsPlatinumElite;
    /**
     * Ratios are stored as text, so comparing or sorting them needs parsing by the caller.
     */
    private String blackLinkRelativeRatio;
    private String ordinaryLinkRelativeRatio;
    /**
     * The list is stored by reference, so a caller mutating it after setStatisticsDayVipVos
     * changes what getStatisticsDayVipVos returns.
     */
    private List<StatisticsVipNumBean> statisticsDayVipVos;
    private String whiteLinkRelativeRatio;

    public String getAdditionsAugmentVipNum() {
        return additionsAugmentVipNum;
    }

    public void setAdditionsAugmentVipNum(String additionsAugmentVipNum) {
        this.additionsAugmentVipNum = additionsAugmentVipNum;
    }

    public String getAdditionsBlackGoldNum() {
        return additionsBlackGoldNum;
    }

    public void setAdditionsBlackGoldNum(String additionsBlackGoldNum) {
        this.additionsBlackGoldNum = additionsBlackGoldNum;
    }

    public String getAdditionsPlatinumElite() {
        return additionsPlatinumElite;
    }

    public void setAdditionsPlatinumElite(String additionsPlatinumElite) {
        this.additionsPlatinumElite = additionsPlatinumElite;
    }

    public String getBlackLinkRelativeRatio() {
        return blackLinkRelativeRatio;
    }

    public void setBlackLinkRelativeRatio(String blackLinkRelativeRatio) {
        this.blackLinkRelativeRatio = blackLinkRelativeRatio;
    }

    public String getOrdinaryLinkRelativeRatio() {
        return ordinaryLinkRelativeRatio;
    }

    public void setOrdinaryLinkRelativeRatio(String ordinaryLinkRelativeRatio) {
        this.ordinaryLinkRelativeRatio = ordinaryLinkRelativeRatio;
    }

    public List<StatisticsVipNumBean> getStatisticsDayVipVos() {
        return statisticsDayVipVos;
    }

    public void setStatisticsDayVipVos(List<StatisticsVipNumBean> statisticsDayVipVos) {
        this.statisticsDayVipVos = statisticsDayVipVos;
    }

    public String getWhiteLinkRelativeRatio() {
        return whiteLinkRelativeRatio;
    }

    public void setWhiteLinkRelativeRatio(String whiteLinkRelativeRatio) {
        this.whiteLinkRelativeRatio = whiteLinkRelativeRatio;
    }

}
