/*
 * Groups the order-analysis result into three nested parts: a snapshot of today, totals over seven
 * days, and a per-day list for the last seven days. The nested classes are static and Serializable
 * like the outer class, so the whole tree serializes together; a part that was not Serializable
 * would make serializing the outer object fail.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Order analysis: today's figures, seven-day totals and the per-day list of the last seven days.
 */
public class OrderAnalysisEntity implements Serializable {
    private OrderAnalysisTodayBean orderAnalysisToday;
    private OrderAnalysisSevenDaysBean orderAnalysisSevenDays;
    /**
     * One entry per day. Nothing here checks that the list holds seven entries or that they are in
     * date order, so anything drawn from it follows the order the data arrives in.
     */
    private List<OrderAnalysisLastSevenDaysBean> orderAnalysisLastSevenDays;

    /**
     * May be null when the answer lacks this part, since the field has no default.
     */
    public OrderAnalysisTodayBean getOrderAnalysisToday() {
        return orderAnalysisToday;
    }

    public OrderAnalysisSevenDaysBean getOrderAnalysisSevenDays() {
        return orderAnalysisSevenDays;
    }

    public List<OrderAnalysisLastSevenDaysBean> getOrderAnalysisLastSevenDays() {
        return orderAnalysisLastSevenDays;
    }

    /**
     * One day of the last seven days: date, order count and sales as text.
     */
    public static class OrderAnalysisLastSevenDaysBean implements Serializable {
        private String date;
        private String orderNum;
        private String orderSale;

        public String getDate() {
            return date;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getOrderSale() {
            return orderSale;
        }
    }

    /**
     * Seven-day totals: sales by kind and order counts by state, as text.
     */
    public static class OrderAnalysisSevenDaysBean implements Serializable {
        /**
         * Total and per-kind sales are separate strings, so nothing here checks that o2oSales plus
         * c2mSales equals totalSales.
         */
        private String totalSales;
        private String o2oSales;
        private String c2mSales;
        private String onlineQuantity;
        private String volumesAmount;
        private String backAmount;
        private String cancelAmount;

        public String getTotalSales() {
            return totalSales;
        }

        public String getO2oSales() {
            return o2oSales;
        }

        public String getC2mSales() {
            return c2mSales;
        }

        public String getOnlineQuantity() {
            return onlineQuantity;
        }

        public String getVolumesAmount() {
            return volumesAmount;
        }

        public String getBackAmount() {
            return backAmount;
        }

        public String getCancelAmount() {
            return cancelAmount;
        }
    }

    /**
     * Today's order count and sales with their chain ratios, as text.
     */
    public static class OrderAnalysisTodayBean implements Serializable {
        /**
         * Each ratio belongs to the value of the same stem: orderNumRatio to orderNum, and
         * orderSaleRatio to orderSale.
         */
        private String orderNum;
        private String orderSale;
        private String orderNumRatio;
        private String orderSaleRatio;

        public String getOrderNum() {
            return orderNum;
        }

        public String getOrderSale() {
            return orderSale;
        }

        public String getOrderNumRatio() {
            return orderNumRatio;
        }

        public String getOrderSaleRatio() {
            return orderSaleRatio;
        }
    }
}
