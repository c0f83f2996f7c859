/*
 * Carries the detail figures for a single commodity: text fields for its name, picture, price,
 * stock and sales figures, a chart list of ChartEntity items, and a terminalList of
 * TerminalListDTO rows. All values pass through plain getters and setters with no parsing or
 * copying. Each TerminalListDTO reports item type 0, so a multi-item adapter from com.chad.library
 * renders every row with the same layout.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class PlatformO2OGoodsDetailsEntity implements Serializable {

    private String channelName;
    private String commodityPic;
    private String saleNum;
    /**
     * The rates and other figures are kept as text exactly as received. Nothing here parses them,
     * so "12.5%" and "0.125" would both pass through unchanged.
     */
    private String refundRate;
    private String saleAmount;
    private String turnoverRate;
    private String commodityName;
    private String commodityCreateDate;
    private String stock;
    private String shareTimes;
    private String dateStr;
    private String price;
    /**
     * The getter and setter hand over this same list reference, so changes a caller makes to the
     * returned list show up in the entity. A list that was never set comes back as null.
     */
    private List<ChartEntity> chart;
    private List<TerminalListDTO> terminalList;

    public String getChannelName() {
        return channelName;
    }

    public List<ChartEntity> getChart() {
        return chart;
    }

    public String getCommodityCreateDate() {
        return commodityCreateDate;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityPic() {
        return commodityPic;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getPrice() {
        return price;
    }

    public String getRefundRate() {
        return refundRate;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getShareTimes() {
        return shareTimes;
    }

    public String getStock() {
        return stock;
    }

    public List<TerminalListDTO> getTerminalList() {
        return terminalList;
    }

    public String getTurnoverRate() {
        return turnoverRate;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChart(List<ChartEntity> chart) {
        this.chart = chart;
    }

    public void setCommodityCreateDate(String commodityCreateDate) {
        this.commodityCreateDate = commodityCreateDate;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityPic(String commodityPic) {
        this.commodityPic = commodityPic;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRefundRate(String refundRate) {
        this.refundRate = refundRate;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public void setShareTimes(String shareTimes) {
        this.shareTimes = shareTimes;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setTerminalList(List<TerminalListDTO> terminalList) {
        this.terminalList = terminalList;
    }

    public void setTurnoverRate(String turnoverRate) {
        this.turnoverRate = turnoverRate;
    }

    /**
     * This class is static, so rows can be built and deserialized without an outer instance. Its
     * channelName, saleNum, rate and saleAmount are held per row and are not summed into the outer
     * entity's saleNum or saleAmount.
     */
    public static class TerminalListDTO implements Serializable, MultiItemEntity {
        private String channelName;
        private String saleNum;
        private String rate;
        private String saleAmount;

        public String getChannelName() {
            return channelName;
        }

        public String getRate() {
            return rate;
        }

        public String getSaleAmount() {
            return saleAmount;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setSaleAmount(String saleAmount) {
            this.saleAmount = saleAmount;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        @Override
        public int getItemType() {
            // Every row returns 0, so a multi-type adapter that switches on getItemType maps all
            // terminal rows to the same layout. A new row style would need a different return
            // value here and a matching layout registered in the adapter.
            return 0;
        }
    }
}
