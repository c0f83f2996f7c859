/*
 * Models one page of the order list and its rows. OrderListBean is the adapter item, and each row
 * holds its own nested list of OrderDetailListBean products. Whether more pages follow is read
 * from nextPage rather than from counting rows. The page class itself is not an adapter item; only
 * the row class implements MultiItemEntity.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the order list; nextPage is 1 when more pages follow.
 */
public class OrderListEntity implements Serializable {
    private List<OrderListBean> orderList;
    /**
     * An int that is 0 when the answer leaves it out.
     */
    private int nextPage;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public int getNextPage() {
        return nextPage;
    }

    /**
     * One order row: customer, status, amounts and the ordered goods.
     */
    public static class OrderListBean implements Serializable, MultiItemEntity {
        /**
         * The only int id in this row; the after-sale row in OrderReBackListEntity keeps orderId
         * as a String, so the two row types are not interchangeable.
         */
        private int orderId;
        private String orderBackId;
        private String customerLogo;
        private String customerName;
        private String payTime;
        private String statusDesc;
        private String totalItemNum;
        private String totalActualMoney;
        private String refundMoney;
        /**
         * The goods shown under the order. It can be null as well as empty, since no initializer
         * sets it.
         */
        private List<OrderDetailListBean> orderDetailList;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderBackId() {
            return orderBackId;
        }

        public String getCustomerLogo() {
            return customerLogo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getTotalItemNum() {
            return totalItemNum;
        }

        public String getTotalActualMoney() {
            return totalActualMoney;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        /**
         * Always 0: every order row uses the same adapter view type.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * One ordered product: picture, title, price and quantity as text.
         */
        public static class OrderDetailListBean implements Serializable {
            private String picPath;
            private String title;
            private String productPrice;
            private String num;

            public String getPicPath() {
                return picPath;
            }

            public String getTitle() {
                return title;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
