/*
 * Binds each MerChantManagerEntity to one row of the item_analysis layout, showing a name, the
 * sales amount, the order count and the member count. A constructor flag decides whether the row
 * names the store or the channel.
 */
package app.elsator.ui.platform.merchantmanager;

import android.widget.TextView;

import app.elsator.bean.MerChantManagerEntity;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 门店或渠道销售数据的adapter
 */
public class PlatMerChartAdapter extends BaseMultiItemQuickAdapter<MerChantManagerEntity, BaseViewHolder> {
    /**
     * Set once in the constructor: true shows the store name, false shows the channel name.
     */
    private boolean showStoreName;

    public PlatMerChartAdapter(boolean showStoreName, List<MerChantManagerEntity> data) {
        super(data);
        this.showStoreName = showStoreName;
        // Item type 0 is the only type registered, so every entity must report type 0 to get this
        // layout.
        addItemType(0, R.layout.item_analysis);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerChantManagerEntity item) {
        TextView itemAnalysisOutletNameTv = helper.getView(R.id.item_analysis_outlet_name_tv);
        TextView itemAnalysisSaleroomNumTv = helper.getView(R.id.item_analysis_saleroom_num_tv);//销售额
        TextView itemAnalysisOrderNumTv = helper.getView(R.id.item_analysis_order_num_tv);//订单数
        TextView itemAnalysisMemberNumTv = helper.getView(R.id.item_analysis_member_num_tv);//会员数

        itemAnalysisOutletNameTv.setText(showStoreName ? item.getStoreName() : item.getChannelName());
        // Null values become zero before formatting; the sales amount uses the size pair 18/12,
        // and both counts use 18/11.
        itemAnalysisSaleroomNumTv.setText(TextViewUtils.createSizedSpannable(new int[]{18, 12}, TextViewUtils.zeroIfNull(item.getOrderSale())));
        itemAnalysisOrderNumTv.setText(TextViewUtils.createSizedSpannable(new int[]{18, 11}, TextViewUtils.zeroIfNull(item.getOrderNum())));
        itemAnalysisMemberNumTv.setText(TextViewUtils.createSizedSpannable(new int[]{18, 11}, TextViewUtils.zeroIfNull(item.getCustomerNum())));

    }


}
