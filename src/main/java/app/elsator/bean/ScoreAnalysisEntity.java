/*
 * Holds DSR score details for one channel. It has the channel's name, picture and combined name,
 * five rating dimensions (commodity comment, commodity package, delivery speed, service and store
 * environment), the store count, and a list of CombinedListBean entries. Each dimension is kept
 * twice: as a float score and as a separate String rate. Floats default to 0 and Strings to null
 * when unset, and the accessors only read and write fields.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: DSR 评分明细
 */
public class ScoreAnalysisEntity implements Serializable {
    /**
     * 渠道名称
     */
    private String channelName;
    /**
     * 渠道图片
     */
    private String channelPic;
    /**
     * 渠道合并名称
     */
    private String combined;
    /**
     * 商品评价
     */
    private float commodityComment;
    /**
     * Rate fields are Strings that this class never derives from the float scores. Updating a
     * score leaves its rate unchanged, so set both together.
     */
    private String commodityCommentRate;
    /**
     * 商品包装
     */
    private float commodityPackage;
    private String commodityPackageRate;
    /**
     * 配送速度
     */
    private float deliverySpeed;
    private String deliverySpeedRate;
    /**
     * 服务
     */
    private float service;
    private String serviceRate;
    /**
     * 门店环境
     */
    private float storeEnvironment;
    private String storeEnvironmentRate;
    /**
     * 门店数量
     */
    private String storeNum;

    /**
     * combinedList holds CombinedListBean items and reads as null until set. Java serialization of
     * this object succeeds only if that type is Serializable too.
     */
    private List<CombinedListBean> combinedList;

    public String getChannelName() {
        return channelName;
    }

    public String getChannelPic() {
        return channelPic;
    }

    public String getCombined() {
        return combined;
    }

    /**
     * A score of 0 may be a real zero or an unset value, since float fields default to 0.
     */
    public float getCommodityComment() {
        return commodityComment;
    }

    public String getCommodityCommentRate() {
        return commodityCommentRate;
    }

    public float getCommodityPackage() {
        return commodityPackage;
    }

    public String getCommodityPackageRate() {
        return commodityPackageRate;
    }

    public float getDeliverySpeed() {
        return deliverySpeed;
    }

    public String getDeliverySpeedRate() {
        return deliverySpeedRate;
    }

    public float getService() {
        return service;
    }

    public String getServiceRate() {
        return serviceRate;
    }


    public float getStoreEnvironment() {
        return storeEnvironment;
    }

    public String getStoreEnvironmentRate() {
        return storeEnvironmentRate;
    }

    /**
     * storeNum is text, so it must be parsed before use as a count.
     */
    public String getStoreNum() {
        return storeNum;
    }


    public List<CombinedListBean> getCombinedList() {
        return combinedList;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelPic(String channelPic) {
        this.channelPic = channelPic;
    }

    public void setCombined(String combined) {
        this.combined = combined;
    }

    public void setCommodityComment(float commodityComment) {
        this.commodityComment = commodityComment;
    }

    public void setCommodityCommentRate(String commodityCommentRate) {
        this.commodityCommentRate = commodityCommentRate;
    }


    public void setCommodityPackage(float commodityPackage) {
        this.commodityPackage = commodityPackage;
    }

    public void setCommodityPackageRate(String commodityPackageRate) {
        this.commodityPackageRate = commodityPackageRate;
    }

    public void setDeliverySpeed(float deliverySpeed) {
        this.deliverySpeed = deliverySpeed;
    }

    public void setDeliverySpeedRate(String deliverySpeedRate) {
        this.deliverySpeedRate = deliverySpeedRate;
    }


    public void setService(float service) {
        this.service = service;
    }

    public void setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }

    public void setStoreEnvironment(float storeEnvironment) {
        this.storeEnvironment = storeEnvironment;
    }

    public void setStoreEnvironmentRate(String storeEnvironmentRate) {
        this.storeEnvironmentRate = storeEnvironmentRate;
    }

    public void setStoreNum(String storeNum) {
        this.storeNum = storeNum;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getCombinedList.
     */
    public void setCombinedList(List<CombinedListBean> combinedList) {
        this.combinedList = combinedList;
    }
}
