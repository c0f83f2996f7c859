/*
 * Groups one channel's stores: the channel name, the increase and total store counts as strings,
 * the list of MerChantManagerEntity stores, and a storeListStr tag. It implements MultiItemEntity
 * with item type 0 for list adapters, and getStoreList never returns null.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 渠道门店管理的实体类
 */
public class ShopListEntity implements Serializable, MultiItemEntity {

    /**
     * 渠道名字
     */
    private String channelName;
    /**
     * 增长门店
     */
    private String increaseNum;
    /**
     * 门店总数
     */
    private String totalNum;
    /**
     * 门店列表 储存数据的字段
     */
    private List<MerChantManagerEntity> storeList;
    /**
     * 门店列表tagType
     */
    private String storeListStr;

    public String getChannelName() {
        return channelName;
    }

    public String getIncreaseNum() {
        return increaseNum;
    }

    public List<MerChantManagerEntity> getStoreList() {
        // On first call with no list set, this creates an empty ArrayList, stores it and returns
        // it, so callers can add stores without a null check. After setStoreList(null), the next
        // call makes a fresh empty list.
        if(storeList == null)
            storeList = new ArrayList<>();
        return storeList;
    }

    public String getStoreListStr() {
        return storeListStr;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setIncreaseNum(String increaseNum) {
        this.increaseNum = increaseNum;
    }

    public void setStoreList(List<MerChantManagerEntity> storeList) {
        this.storeList = storeList;
    }

    public void setStoreListStr(String storeListStr) {
        this.storeListStr = storeListStr;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
