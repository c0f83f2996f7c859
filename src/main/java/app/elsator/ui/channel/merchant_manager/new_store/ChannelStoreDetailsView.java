package app.elsator.ui.channel.merchant_manager.new_store;

import app.elsator.base.BaseView;
import app.elsator.bean.ChannelStoreDetailsTopEntity;
import app.elsator.bean.StoreChartNormalEntity;
import app.elsator.bean.StoreScoreDetailBean;

/**
 * Store details screen: the top figures (getStoreDetailTopData, then topOnComplete or topError),
 * the member chart (getChartItemListInfo, then onComplete or netError) and the score detail.
 */
public interface ChannelStoreDetailsView extends BaseView {

    void getStoreDetailTopData(ChannelStoreDetailsTopEntity topEntity);

    void topOnComplete();

    void topError();

    void getChartItemListInfo(StoreChartNormalEntity entity);

    void onComplete();

    void netError();

    void getStoreScoreDetail(StoreScoreDetailBean scoreDetail);
}
