/*
 * Describes one commodity row in a goods management or sales ranking list, with its channel,
 * prices, sales figures, rank, standard flag and shelf position. Prices, stock and sales figures
 * are strings that are set and returned unchanged, while rank, standard and position are ints. It
 * implements MultiItemEntity but always reports type 0, so every row uses one layout.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class GoodsManageBeanNew implements Serializable, MultiItemEntity {

    private String stock;//库存
    private String channelId;//渠道id
    private String channelName;//渠道名
    private String commodityId;//商品id
    private String commodityName;//商品名称
    private String commodityPic;//商品图片
    private String commodityType;//商品类型
    /**
     * The four price fields sit side by side with no link between them; setting one never changes
     * the others or checks how they compare.
     */
    private String commission;//拿货价
    private String commodityPrice;//零售价
    private String membersCommission;//会员价
    private String price;//结算价
    /**
     * rate is a string share of sales kept as given; nothing here makes the rates of several rows
     * add up to any total.
     */
    private String rate;//销售占比
    /**
     * rank, standard and position are primitives, so they read 0 when never set, and that cannot
     * be told apart from a real 0.
     */
    private int rank;//排名

    /**
     * Stored as an int code; this class gives its values no meaning and does not check them.
     */
    private int standard;//是否为标准品
    private int position;//货架位置

    private String saleAmount;//销售金额
    private String saleNum;//销售数量
    private String turnoverRate;//动销率

    public String getStock() {
        return stock;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityPic() {
        return commodityPic;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public String getCommission() {
        return commission;
    }

    public String getCommodityPrice() {
        return commodityPrice;
    }

    public String getMembersCommission() {
        return membersCommission;
    }

    public String getPrice() {
        return price;
    }

    public String getRate() {
        return rate;
    }

    public int getRank() {
        return rank;
    }

    public int getStandard() {
        return standard;
    }

    public int getPosition() {
        return position;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getTurnoverRate() {
        return turnoverRate;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityPic(String commodityPic) {
        this.commodityPic = commodityPic;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCommodityPrice(String commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public void setMembersCommission(String membersCommission) {
        this.membersCommission = membersCommission;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public void setTurnoverRate(String turnoverRate) {
        this.turnoverRate = turnoverRate;
    }

    /**
     * Always 0, whatever the field values, so a multi-type adapter groups this row with every
     * other type-0 item.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
