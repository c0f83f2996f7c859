/*
 * Describes one commodity: its name, picture reference, price, average price, sale amount and sale
 * count as strings. It also holds three breakdown lists: saleList of CommodityDetail, salePie of
 * SaleType and terminalList of Terminal. Every list element must be Serializable for a Commodity
 * to serialize with those lists filled, because Java serialization writes each element.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

public class Commodity implements Serializable {
    private String averagePrice;
    private String commodityName;
    private String commodityPic;
    private String price;
    private String saleAmount;
    /**
     * Each CommodityDetail row carries channel and store identifiers together with sale figures
     * and ratios.
     */
    private List<CommodityDetail> saleList;
    private String saleNum;
    /**
     * SaleType and Terminal come from the same package without an import. The setters store the
     * given list references as they are.
     */
    private List<SaleType> salePie;
    private List<Terminal> terminalList;

    public String getAveragePrice() {
        return averagePrice;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityPic() {
        return commodityPic;
    }

    public String getPrice() {
        return price;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public List<CommodityDetail> getSaleList() {
        return saleList;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public List<SaleType> getSalePie() {
        return salePie;
    }

    public List<Terminal> getTerminalList() {
        return terminalList;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityPic(String commodityPic) {
        this.commodityPic = commodityPic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setSaleList(List<CommodityDetail> saleList) {
        this.saleList = saleList;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public void setSalePie(List<SaleType> salePie) {
        this.salePie = salePie;
    }

    public void setTerminalList(List<Terminal> terminalList) {
        this.terminalList = terminalList;
    }
}
