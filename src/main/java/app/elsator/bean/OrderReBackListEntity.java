/*
 * Models one page of the after-sale list. Its nested OrderListBean and OrderDetailListBean share
 * their names with the types in OrderListEntity but are different classes, so an import must name
 * the outer class to avoid mixing them up. nextPage marks further pages in the same way as the
 * order list does.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the after-sale order list; nextPage is 1 when more pages follow.
 */
public class OrderReBackListEntity implements Serializable {
    private List<OrderListBean> orderList;
    private int nextPage;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public int getNextPage() {
        return nextPage;
    }

    /**
     * One after-sale order row: customer, status, refund amount and returned goods.
     */
    public static class OrderListBean implements Serializable, MultiItemEntity {
        /**
         * A String here, unlike the int orderId of the plain order row.
         */
        private String orderId;
        private String orderBackId;
        private String customerLogo;
        private String customerName;
        private String payTime;
        private String statusDesc;
        /**
         * Only refundMoney is carried; unlike the plain order row, there is no item count and no
         * total paid.
         */
        private String refundMoney;
        private List<OrderDetailListBean> orderDetailList;

        public String getOrderId() {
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

        public String getRefundMoney() {
            return refundMoney;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        /**
         * Always 0, so all after-sale rows share one view type.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * One returned product: picture, title, price and returned quantity as text.
         */
        public static class OrderDetailListBean implements Serializable {
            private String picPath;
            private String title;
            private String productPrice;
            /**
             * The returned quantity, in place of the ordered quantity num used by the plain order
             * list.
             */
            private String returnNum;

            public String getPicPath() {
                return picPath;
            }

            public String getTitle() {
                return title;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getReturnNum() {
                return returnNum;
            }
        }
    }
}
