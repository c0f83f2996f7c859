/*
 * Pairs a list of ChartEntity series with a guide total and an OrderSaleMsgBean that carries net
 * sale and per-customer transaction figures as strings. The getters return the stored list and
 * nested bean by reference, so changes a caller makes to them show through this object.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

public class ChartListEntity implements Serializable {
    private List<ChartEntity> chartNodes;
    private String guideTotalNum;
    private OrderSaleMsgBean orderSaleMsg;

    public List<ChartEntity> getChartNodes() {
        return chartNodes;
    }

    public String getGuideTotalNum() {
        return guideTotalNum;
    }

    public OrderSaleMsgBean getOrderSaleMsg() {
        return orderSaleMsg;
    }

    public void setChartNodes(List<ChartEntity> chartNodes) {
        this.chartNodes = chartNodes;
    }

    public void setGuideTotalNum(String guideTotalNum) {
        this.guideTotalNum = guideTotalNum;
    }

    public void setOrderSaleMsg(OrderSaleMsgBean orderSaleMsg) {
        this.orderSaleMsg = orderSaleMsg;
    }

    /**
     * Implements Serializable on its own, because serializing the enclosing object also writes
     * this field.
     */
    public static class OrderSaleMsgBean implements Serializable {
        private String netSale;
        private String perCustomerTransaction;

        public String getNetSale() {
            return netSale;
        }

        public String getPerCustomerTransaction() {
            return perCustomerTransaction;
        }

        public void setNetSale(String netSale) {
            this.netSale = netSale;
        }

        public void setPerCustomerTransaction(String perCustomerTransaction) {
            this.perCustomerTransaction = perCustomerTransaction;
        }
    }
}
