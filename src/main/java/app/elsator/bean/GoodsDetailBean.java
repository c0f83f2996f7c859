/*
 * Holds the sales detail of one commodity for the period given by dateStr: price, sales, stock,
 * refund and turnover figures, plus two lists of terminals. Fields are set and read directly with
 * no conversion, so every numeric figure stays a string and any parsing is left to the caller.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean also writes the elements of both terminal lists, so their type
 * must be serializable for it to succeed.
 */
public class GoodsDetailBean implements Serializable {
    private String commodityName;
    private String commodityPic;
    private String dateStr;
    private String price;
    private String refundRate;//退款率
    private String saleAmount;//销售金额
    /**
     * saleList and terminalList share the Terminal type but are kept apart. Their setters store
     * the given list by reference and keep null as is.
     */
    private List<Terminal> saleList;//销售居首终端
    private String saleNum;//销售数量
    private String shareTimes;//分享次数
    /**
     * stock and stockWarning are both strings, so comparing stock against its warning level means
     * parsing both first; this class never compares them.
     */
    private String stock;//销售库存
    private String stockWarning;//库存警戒值
    private List<Terminal> terminalList;//有售终端
    private String turnoverRate;//动销率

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

    public List<Terminal> getSaleList() {
        return saleList;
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

    public String getStockWarning() {
        return stockWarning;
    }

    public List<Terminal> getTerminalList() {
        return terminalList;
    }

    public String getTurnoverRate() {
        return turnoverRate;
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

    public void setSaleList(List<Terminal> saleList) {
        this.saleList = saleList;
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

    public void setStockWarning(String stockWarning) {
        this.stockWarning = stockWarning;
    }

    public void setTerminalList(List<Terminal> terminalList) {
        this.terminalList = terminalList;
    }

    public void setTurnoverRate(String turnoverRate) {
        this.turnoverRate = turnoverRate;
    }
}
