/*
 * Groups a customer total, a display title for it and a list of CustomerBuyListBean entries, all
 * stored as given through getters and setters.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

public class AgentCustomerBean implements Serializable{

    private List<CustomerBuyListBean> customerBuyTimesAnalysisList;
    /**
     * Set independently of the list, so it need not equal the list size; the list is null if it
     * was never set.
     */
    private int totalCustomerNum;
    private String totalCustomerNumTitle;


    public List<CustomerBuyListBean> getCustomerBuyTimesAnalysisList() {
        return customerBuyTimesAnalysisList;
    }

    public int getTotalCustomerNum() {
        return totalCustomerNum;
    }

    public String getTotalCustomerNumTitle() {
        return totalCustomerNumTitle;
    }

    public void setCustomerBuyTimesAnalysisList(List<CustomerBuyListBean> customerBuyTimesAnalysisList) {
        this.customerBuyTimesAnalysisList = customerBuyTimesAnalysisList;
    }

    public void setTotalCustomerNum(int totalCustomerNum) {
        this.totalCustomerNum = totalCustomerNum;
    }

    public void setTotalCustomerNumTitle(String totalCustomerNumTitle) {
        this.totalCustomerNumTitle = totalCustomerNumTitle;
    }

}
