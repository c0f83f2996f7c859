/*
 * Wraps a store count and a list of ChannelStore entries whose id, name and number are set and
 * read through accessors, and builds readable text for both levels in toString.
 */
package app.elsator.bean;

import java.util.List;

public class ChannelStoreListBean {

    private int total;
    private List<ChannelStore> storeList;

    public List<ChannelStore> getStoreList() {
        return storeList;
    }

    public int getTotal() {
        return total;
    }

    public void setStoreList(List<ChannelStore> storeList) {
        this.storeList = storeList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The concatenation calls each ChannelStore.toString through the list. For example, total 2
     * with one store gives ChannelStoreListBean{storeList=[ChannelStore{storeId='7',
     * storeName='A'}], total=2}, and a null list prints storeList=null.
     */
    @Override
    public String toString() {
        return "ChannelStoreListBean{" +
                "storeList=" + storeList +
                ", total=" + total +
                '}';
    }

    /**
     * A non-static inner class, so each instance needs an enclosing ChannelStoreListBean.
     */
    public class ChannelStore {

        private String storeId;
        private String storeName;
        private String storeNo;


        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreNo() {
            return storeNo;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStoreNo(String storeNo) {
            this.storeNo = storeNo;
        }

        /**
         * storeNo does not appear in this text.
         */
        @Override
        public String toString() {
            return "ChannelStore{" +
                    "storeId='" + storeId + '\'' +
                    ", storeName='" + storeName + '\'' +
                    '}';
        }
    }

}
