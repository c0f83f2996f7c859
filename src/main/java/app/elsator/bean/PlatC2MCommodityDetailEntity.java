/*
 * Holds what the platform's commodity detail shows: fixed goods facts, sales and commission
 * figures, and a list of ChartEntity points for its chart. All scalar values are text with getters
 * only, so any arithmetic needs parsing first.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Platform C2M commodity detail: goods info, sales and commission as text, and its charts.
 */
public class PlatC2MCommodityDetailEntity implements Serializable {
    private String commodityName;
    private String commodityPic;
    private String price;
    private String brand;
    private String category;
    private String commodityCreateDate;
    private String stock;
    private String turnoverRate;
    private String saleAmount;
    private String saleNum;
    /**
     * commission and commissionTotal are separate fields; nothing here derives the total from
     * saleNum.
     */
    private String commission;
    private String commissionTotal;
    /**
     * Null when the answer omits it, since the field has no initializer; code building the chart
     * should check for that first.
     */
    private List<ChartEntity> chart;

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityPic() {
        return commodityPic;
    }

    public String getPrice() {
        return price;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
    }

    public String getCommodityCreateDate() {
        return commodityCreateDate;
    }

    public String getStock() {
        return stock;
    }

    public String getTurnoverRate() {
        return turnoverRate;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getCommission() {
        return commission;
    }

    public String getCommissionTotal() {
        return commissionTotal;
    }

    public List<ChartEntity> getChart() {
        return chart;
    }
}
