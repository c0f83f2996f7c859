/*
 * Holds one page of a sale order list: the paging counters total, pageIndex, pageNum, pages and
 * pageSize, plus a list of ListBean orders, each holding its own list of ItemListBean products.
 * The nesting follows the JSON sample: page, then orders, then items. ListBean implements
 * MultiItemEntity so orders can go straight into a BaseRecyclerViewAdapterHelper multi-type
 * adapter. The int counters default to 0 when unset, while the lists stay null until set.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * describe:售卖详情（卖出商品，已关闭，全部退款）
 */
public class SaleDetailListEntity implements Serializable{

    /**
     * list : [{"itemListStr":"阿迪达斯大鞋","createDate":"1554348558000","status":"30","orderStartTime":"","totalItemNum":1,"payment":"300.00","itemList":[{"productPrice":"300.00","num":"10","title":"阿迪达斯大鞋"}],"tradeId":"1113992410083328"}]
     * total : 1
     * pageIndex : 1
     * pageNum : 1
     * pages : 1
     * pageSize : 10
     */

    private int total;
    /**
     * With the sample's total of 1 and pageSize of 10, pages is 1. These counters are kept as
     * received; nothing here recomputes pages from total and pageSize.
     */
    private int pageIndex;
    private int pageNum;
    private int pages;
    private int pageSize;
    /**
     * list is public and also has accessors, so code can reach it either way; both paths use the
     * same field.
     */
    public List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the stored list, or null if it was never set.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order row. It holds a joined item-title string, creation time, status and payment as
     * text, the trade id, an item count, customer logo and name, and an int orderStatus that sits
     * beside the string status.
     */
    public static class ListBean implements Serializable, MultiItemEntity {
        private String itemListStr;
        /**
         * In the sample, createDate is a run of digits rather than formatted text. orderStartTime
         * can be an empty string rather than null, so check for both.
         */
        private String createDate;
        private String customerLogo;
        private String customerName;
        private String status;
        private String orderStartTime;
        private String payment;
        private String tradeId;
        /**
         * orderStatus is an int that defaults to 0 when unset and is kept apart from the string
         * status. Whichever one a caller reads decides what it shows.
         */
        private int orderStatus;
        /**
         * totalItemNum is an int, while each item's num is a string. In the sample, an order with
         * totalItemNum 1 holds one item whose num is 10, so the two counts need not agree.
         */
        private int totalItemNum;
        private List<ItemListBean> itemList;

        public String getItemListStr() {
            return itemListStr;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCustomerLogo() {
            return customerLogo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getStatus() {
            return status;
        }

        public String getOrderStartTime() {
            return orderStartTime;
        }

        public String getPayment() {
            return payment;
        }

        public String getTradeId() {
            return tradeId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getTotalItemNum() {
            return totalItemNum;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemListStr(String itemListStr) {
            this.itemListStr = itemListStr;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCustomerLogo(String customerLogo) {
            this.customerLogo = customerLogo;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setOrderStartTime(String orderStartTime) {
            this.orderStartTime = orderStartTime;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setTotalItemNum(int totalItemNum) {
            this.totalItemNum = totalItemNum;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * Always returns 0, so every order uses the layout registered for type 0 in a multi-type
         * adapter. Returning any other value would need a matching layout registered there.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * One product within an order: picture path, unit price, quantity and title, all as
         * strings. picPath is not in the sample and stays null when absent.
         */
        public static class ItemListBean implements Serializable {
            /**
             * productPrice : 300.00
             * num : 10
             * title : 阿迪达斯大鞋
             */

            private String picPath;
            /**
             * The sample has productPrice 300.00 with num 10. No line total is stored, so a caller
             * that multiplies them must parse both strings first.
             */
            private String productPrice;
            private String num;
            private String title;

            public String getPicPath() {
                return picPath;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getNum() {
                return num;
            }

            public String getTitle() {
                return title;
            }

            public void setPicPath(String picPath) {
                this.picPath = picPath;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
