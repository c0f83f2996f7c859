/*
 * Carries pie chart data for recharge levels: a count string bound to the key chargeMoneyNum, and
 * a list of NormalPieVipEntity slices bound to chargeMoneyPie, each shaped like the name and value
 * pair in the sample comment.
 */
package app.elsator.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:充值概况背景等级饼图
 */
public class RechargeDetailsPieEntity implements Serializable {


    /**
     * chargeMoneyNum : string
     * chargeMoneyPie : [{"name":"string","value":"string"}]
     */

    @SerializedName("chargeMoneyNum")
    private String chargeMoneyNum;
    @SerializedName("chargeMoneyPie")
    private List<NormalPieVipEntity> chargeMoneyPie;

    public String getChargeMoneyNum() {
        return chargeMoneyNum;
    }

    /**
     * Returns the stored list, or null when the key was absent.
     */
    public List<NormalPieVipEntity> getChargeMoneyPie() {
        return chargeMoneyPie;
    }

    public void setChargeMoneyNum(String chargeMoneyNum) {
        this.chargeMoneyNum = chargeMoneyNum;
    }

    public void setChargeMoneyPie(List<NormalPieVipEntity> chargeMoneyPie) {
        this.chargeMoneyPie = chargeMoneyPie;
    }

}
