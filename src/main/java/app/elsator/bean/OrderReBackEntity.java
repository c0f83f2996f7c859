/*
 * Holds one after-sale record for its detail screen. status is an int code kept beside the display
 * text statusDesc, and nothing here keeps the two in step. Money, counts and receiver fields are
 * Strings with getters only.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One after-sale (refund or return) record: status, reason, amounts, receiver and goods list.
 */
public class OrderReBackEntity implements Serializable {
    private String orderBackNo;
    private int status;
    private String statusDesc;
    private String backReason;
    private String backRemark;
    private String applyTime;
    /**
     * backMoney and totalBackMoney are separate strings; the class computes neither from the other
     * or from itemList.
     */
    private String backMoney;
    private String totalBackMoney;
    private String totalItemNum;
    /**
     * The same ItemListEntity type as the order detail, so goods lines share one model in both
     * records.
     */
    private List<ItemListEntity> itemList;
    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;

    public String getOrderBackNo() {
        return orderBackNo;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getBackReason() {
        return backReason;
    }

    public String getBackRemark() {
        return backRemark;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getBackMoney() {
        return backMoney;
    }

    public String getTotalBackMoney() {
        return totalBackMoney;
    }

    public String getTotalItemNum() {
        return totalItemNum;
    }

    public List<ItemListEntity> getItemList() {
        return itemList;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }
}
