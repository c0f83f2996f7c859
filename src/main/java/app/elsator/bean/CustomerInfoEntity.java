/*
 * Describes one customer: name, logo and type, channel and store, registration date, order counts
 * and sale figures, all as strings. It also holds a list of CategoryListEntity rows, each with a
 * category name, label, rate and total amount. Only the nested CategoryListEntity implements
 * MultiItemEntity, so it is the part shaped for a multi-type list adapter, and it returns item
 * type 0. The outer class is only Serializable, and the MultiItemEntity import serves the nested
 * class.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class CustomerInfoEntity implements Serializable {
    /**
     * setCategoryList stores the list reference, and the getter returns that same list, so edits
     * through either are shared. Each element must be Serializable for this entity to serialize
     * with the list filled.
     */
    private List<CategoryListEntity> categoryList;
    private String channelId;
    private String channelName;
    private String customerLogo;
    private String customerName;
    /**
     * customerPenUnitPrice and customerSaleAmount are also plain strings, and nothing here
     * formats, parses or converts them.
     */
    private String customerPenUnitPrice;
    private String customerSaleAmount;
    private String customerType;
    /**
     * orderCreateTime and registerDate are kept as strings with no parsing here. Their format is
     * whatever the setters received.
     */
    private String orderCreateTime;
    private String registerDate;
    /**
     * sevenDayOrderNum and totalOrderNum are separate strings. Nothing here checks that the
     * seven-day count is no larger than the total.
     */
    private String sevenDayOrderNum;
    private String storeName;
    private String totalOrderNum;

    public List<CategoryListEntity> getCategoryList() {
        return categoryList;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCustomerLogo() {
        return customerLogo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPenUnitPrice() {
        return customerPenUnitPrice;
    }

    public String getCustomerSaleAmount() {
        return customerSaleAmount;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getSevenDayOrderNum() {
        return sevenDayOrderNum;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTotalOrderNum() {
        return totalOrderNum;
    }

    public void setCategoryList(List<CategoryListEntity> categoryList) {
        this.categoryList = categoryList;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCustomerLogo(String customerLogo) {
        this.customerLogo = customerLogo;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPenUnitPrice(String customerPenUnitPrice) {
        this.customerPenUnitPrice = customerPenUnitPrice;
    }

    public void setCustomerSaleAmount(String customerSaleAmount) {
        this.customerSaleAmount = customerSaleAmount;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setSevenDayOrderNum(String sevenDayOrderNum) {
        this.sevenDayOrderNum = sevenDayOrderNum;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTotalOrderNum(String totalOrderNum) {
        this.totalOrderNum = totalOrderNum;
    }

    /**
     * A static nested class, so its instances carry no reference to an enclosing
     * CustomerInfoEntity and serialize on their own.
     */
    public static class CategoryListEntity implements Serializable,MultiItemEntity {
        private String categoryName;
        private String label;
        private String rate;
        private String totalAmount;

        public String getCategoryName() {
            return categoryName;
        }

        public String getLabel() {
            return label;
        }

        public String getRate() {
            return rate;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        @Override
        public int getItemType() {
            // Constant 0, so every category row reports the same item type to the adapter.
            return 0;
        }
    }
}
