/*
 * Carries one goal's name with its target and actual sale amounts, each held in two string forms,
 * for display in a list.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class GoalAnalysisEntity implements Serializable, MultiItemEntity {

    private String goalName;
    private String goalSaleAmount;
    /**
     * The plain and Value forms of each amount are separate fields with no link between them;
     * setting one never updates the other.
     */
    private String goalSaleAmountValue;
    private String saleAmount;
    private String saleAmountValue;

    public String getGoalName() {
        return goalName;
    }

    public String getGoalSaleAmount() {
        return goalSaleAmount;
    }

    public String getGoalSaleAmountValue() {
        return goalSaleAmountValue;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public String getSaleAmountValue() {
        return saleAmountValue;
    }

    public void setGoalName(String goalName) {
        this.goalName = goalName;
    }

    public void setGoalSaleAmount(String goalSaleAmount) {
        this.goalSaleAmount = goalSaleAmount;
    }

    public void setGoalSaleAmountValue(String goalSaleAmountValue) {
        this.goalSaleAmountValue = goalSaleAmountValue;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setSaleAmountValue(String saleAmountValue) {
        this.saleAmountValue = saleAmountValue;
    }

    /**
     * Every instance reports type 0, so a multi-type adapter puts all of them in the same layout;
     * the amounts play no part in choosing it.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
