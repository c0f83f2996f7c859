/*
 * Renders each StoreRanklistBean as one row of item_storeranklist: channel name, store number, a
 * middle value and rate. The middle value is the order number when type is 1 and the order sale
 * otherwise, matching the header the activity sets for the same type.
 */
package app.elsator.ui.platform.storeranklist;

import android.content.Context;

import app.elsator.bean.StoreRanklistBean;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreRanklistAdapter extends BaseMultiItemQuickAdapter<StoreRanklistBean, BaseViewHolder> {
    private int type;       //1为订单数-其他为销售额;

    public StoreRanklistAdapter(Context context, List<StoreRanklistBean> data,int type) {
        super(data);
        this.type=type;
        // Only item type 0 is registered, so a bean must report type 0 for this layout to apply.
        addItemType(0, R.layout.item_storeranklist);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreRanklistBean item) {
        helper.setText(R.id.tv_channelName, TextViewUtils.emptyIfNull(item.getChannelName()))
                .setText(R.id.tv_storecount, TextViewUtils.zeroIfNull(item.getStoreNum()))
                .setText(R.id.tv_saleroom, TextViewUtils.emptyIfNull(type==1?item.getOrderNum():item.getOrderSale()))
                .setText(R.id.tv_percentValue, TextViewUtils.emptyIfNull(item.getRate()));
    }
}
