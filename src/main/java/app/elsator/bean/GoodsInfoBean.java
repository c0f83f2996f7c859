/*
 * Describes one goods line of an order: picture, title, SKU, prices, quantities, weights,
 * commissions and a list of added services held in the nested ListBean. Most members are plain
 * stored values, but three getters convert stored strings through NumberUtils, so the type a
 * setter takes can differ from the type its getter returns. Several fields start with non-null
 * defaults, so display code sees empty text or "0.00" rather than null when the data leaves them
 * out. Instances and their service entries are Serializable.
 */
package app.elsator.bean;

import app.elsator.utils.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsInfoBean implements Serializable {
    /**
     * The fixed version id keeps the serialized form readable across builds. Changing it makes
     * previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7422633392526100538L;

    /**
     * These defaults hold only while nothing sets the field; a setter called with null replaces
     * them with null.
     */
    private String picPath = "";// 商品图片
    private String title = "";// 商品标题
    private String productSKU = "";// 商品sku
    /**
     * productPrice, commission and payment are doubles while originalPrice is a formatted string,
     * so comparing them means parsing the string first.
     */
    private double productPrice = 0D;// 商品零售价
    private String originalPrice = "0.00";// 商品原价
    private double commission = 0D;// 拿货价
    private int num;// 商品数量
    private long localItemId;// 本地商品id
    private String totalItemNum;// 商品总数
    private String detailFee;//线下实际支付信息
    private String discountTag;//商品折扣标签
    private String originCalcWeight;//预估重量
    private String actualWeight;//实际称重重量
    /**
     * Kept as raw text; getPromotionId turns it into an int each time it is read.
     */
    private String promotionId;
    private double payment = 0D;// 商品的实际支付款额

    private double couponDiscountFee = 0D;// 优惠券金额


    /**
     * Both commission texts are stored as received and are parsed only when their getters run.
     */
    private String storeSpreadCommission;              //商品推广收益
    private String storeServerCommission;              //商品客服收益

    private String itemArchivement;                      //该商品提成
    private int returnNum;//已退款数量

    /**
     * Starts as an empty list so callers can iterate without a null check. setIncrementList then
     * stores another list by reference, and that list may be null.
     */
    private List<ListBean> incrementList = new ArrayList<>();//增值服务列表


    public String getActualWeight() {
        return actualWeight;
    }

    //拿货价
    public double getCommission() {
        return commission;
    }

    public double getCouponDiscountFee() {
        return couponDiscountFee;
    }

    public String getDetailFee() {
        return detailFee;
    }

    public String getDiscountTag() {
        return discountTag;
    }

    public List<ListBean> getIncrementList() {
        return incrementList;
    }

    public String getItemArchivement() {
        return itemArchivement;
    }

    //本地商品id，即localItemId
    public long getLocalItemId() {
        return localItemId;
    }

    public int getNum() {//商品数量
        return num;
    }

    public String getOriginCalcWeight() {
        return originCalcWeight;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public double getPayment() {
        return payment;
    }

    public String getPicPath() {
        return picPath;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public String getProductSKU() {
        return productSKU;
    }

    /**
     * Returns whatever NumberUtils.toInt yields for the stored text. The value is computed on each
     * call and not cached, and the setter takes a String while this getter returns an int.
     */
    public int getPromotionId() {
        return NumberUtils.toInt(promotionId);
    }

    public int getReturnNum() {
        return returnNum;
    }

    public double getStoreServerCommission() {
        return NumberUtils.toDouble(storeServerCommission);
    }

    public double getStoreSpreadCommission() {
        return NumberUtils.toDouble(storeSpreadCommission);
    }

    public String getTitle() {
        return title;
    }

    public String getTotalItemNum() {
        return totalItemNum;
    }

    public void setActualWeight(String actualWeight) {
        this.actualWeight = actualWeight;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setCouponDiscountFee(double couponDiscountFee) {
        this.couponDiscountFee = couponDiscountFee;
    }

    public void setDetailFee(String detailFee) {
        this.detailFee = detailFee;
    }

    public void setDiscountTag(String discountTag) {
        this.discountTag = discountTag;
    }

    public void setIncrementList(List<ListBean> incrementList) {
        this.incrementList = incrementList;
    }

    public void setItemArchivement(String itemArchivement) {
        this.itemArchivement = itemArchivement;
    }

    public void setLocalItemId(long localItemId) {
        this.localItemId = localItemId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOriginCalcWeight(String originCalcWeight) {
        this.originCalcWeight = originCalcWeight;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductSKU(String productSKU) {
        this.productSKU = productSKU;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setReturnNum(int returnNum) {
        this.returnNum = returnNum;
    }

    public void setStoreServerCommission(String storeServerCommission) {
        this.storeServerCommission = storeServerCommission;
    }

    public void setStoreSpreadCommission(String storeSpreadCommission) {
        this.storeSpreadCommission = storeSpreadCommission;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalItemNum(String totalItemNum) {
        this.totalItemNum = totalItemNum;
    }

    /**
     * Includes only the picture, title, local id, SKU, retail price, commission and count, under
     * the label GoodsBean. Other fields, such as payment and the service list, are left out.
     */
    @Override
    public String toString() {
        return "GoodsBean [picPath=" + picPath + ", title=" + title + ", localItemId=" + localItemId + ", productSKU="
                + productSKU + ", productPrice=" + productPrice + ", commission=" + commission + ", num=" + num + "]";
    }

    /**
     * One added service attached to a goods line. Unit price, count and total are separate fields
     * with no check that they agree: servicePrice 2.5 with serviceNum 3 does not set
     * serviceAllprice to 7.5, so the total must be set on its own. typeCode is declared as Object,
     * so callers must check its runtime type before casting.
     */
    public static class ListBean implements Serializable {
        private double serviceAllprice;
        private String serviceCode;
        private String serviceId;
        private String serviceName;
        private int serviceNum;
        private double servicePrice;
        private Object typeCode;
        private String typeId;
        private String typeName;

        public double getServiceAllprice() {
            return serviceAllprice;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public int getServiceNum() {
            return serviceNum;
        }

        public double getServicePrice() {
            return servicePrice;
        }

        public Object getTypeCode() {
            return typeCode;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setServiceAllprice(double serviceAllprice) {
            this.serviceAllprice = serviceAllprice;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceNum(int serviceNum) {
            this.serviceNum = serviceNum;
        }

        public void setServicePrice(double servicePrice) {
            this.servicePrice = servicePrice;
        }

        public void setTypeCode(Object typeCode) {
            this.typeCode = typeCode;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
