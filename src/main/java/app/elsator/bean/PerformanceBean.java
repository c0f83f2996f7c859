/*
 * Carries one channel's fulfilment row for a list. Both rates are Strings with getters only, so a
 * caller that compares or sorts channels by rate must parse them first.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One channel's fulfilment row: order total and the two fulfilment rates, as text.
 */
public class PerformanceBean implements Serializable, MultiItemEntity {
    private String channelName;
    private String totalOrderNum;
    private String punctualRate;
    private String abideByTheContractRate;

    public String getChannelName() {
        return channelName;
    }

    public String getTotalOrderNum() {
        return totalOrderNum;
    }

    public String getPunctualRate() {
        return punctualRate;
    }

    public String getAbideByTheContractRate() {
        return abideByTheContractRate;
    }

    /**
     * Always 0: one row type for every channel.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
