/*
 * Wraps a list of channel records as a total count and a list of ChannelBean items, each of which
 * exposes its channel id, number and name through accessors. The total and the list are set
 * separately, so nothing ties total to the list size.
 */
package app.elsator.bean;

import java.util.List;

/**
 * Not Serializable, unlike most beans in this package.
 */
public class ChannelListBean {

    /**
     * Defaults to 0, while a storeList that was never set stays null rather than empty.
     */
    private int total;
    private List<ChannelBean> storeList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ChannelBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<ChannelBean> storeList) {
        this.storeList = storeList;
    }

    /**
     * A non-static inner class, so each ChannelBean holds a reference to an enclosing
     * ChannelListBean and must be created through one, as outer.new ChannelBean().
     */
    public class ChannelBean {

        private String userPwd;
        private String easyChannelNo;
        private String created;
        private String orderDeliver;
        private String easyChannelType;
        private String channelDiscountBj;
        private String promotionProfitSharingRatio;
        private String logoPhotoUrl;
        private String isCustomAppHome;
        private String isCustomCommistionSetting;
        private String storeLimit;
        private String channelDiscountHj;
        private String city;
        private String contact;
        private String district;
        private String introduction;
        private String frogAlliance;
        private String id;
        private String easyChannelId;
        private String easyChannelName;
        private String status;
        private String tmallShopId;
        private String integralSettleRule;
        private String merchantType;
        private String channelTypeId;
        private String isShowSameLevelStore;
        private String guid;
        private String isDelete;
        private String isCustomItemStatus;
        private String phone;
        private String province;
        private String templateId;
        private String userName;
        private String introductionAdPicUrl;
        private String mobile;
        private String mobileNew;
        private String isCustomItemPrice;
        private String itemListStyle;
        private String autoMatch;

        /**
         * Returns the id as stored; id, number and name are all strings passed through without
         * checks.
         */
        public String getEasyChannelId() {
            return easyChannelId;
        }

        public void setEasyChannelId(String easyChannelId) {
            this.easyChannelId = easyChannelId;
        }

        public String getEasyChannelNo() {
            return easyChannelNo;
        }

        public void setEasyChannelNo(String easyChannelNo) {
            this.easyChannelNo = easyChannelNo;
        }

        public String getEasyChannelName() {
            return easyChannelName;
        }

        public void setEasyChannelName(String easyChannelName) {
            this.easyChannelName = easyChannelName;
        }
    }
}
