/*
 * Binds each MerChantManagerEntity to one item_analysis row. The name column shows the channel or
 * the store name, chosen by the flag given at construction, next to the sales, order and member
 * figures.
 */
package app.elsator.oldui.plat.merchant_manager;

import android.widget.TextView;

import app.elsator.bean.MerChantManagerEntity;
import app.elsator.utils.StringUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlatMerChartAdapter extends BaseMultiItemQuickAdapter<MerChantManagerEntity, BaseViewHolder> {
    /**
     * The activity passes its isChannel flag here.
     */
    private boolean showOutletName; //是否显示渠道名

    public PlatMerChartAdapter(boolean showOutletName, List<MerChantManagerEntity> data) {
        super(data);
        this.showOutletName = showOutletName;
        // Registers item_analysis as the only layout, under item type 0.
        addItemType(0, R.layout.item_analysis);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerChantManagerEntity item) {
        TextView outletNameTv = helper.getView(R.id.item_analysis_outlet_name_tv);
        TextView saleroomNumTv = helper.getView(R.id.item_analysis_saleroom_num_tv);
        TextView orderNumTv = helper.getView(R.id.item_analysis_order_num_tv);
        TextView memberNumTv = helper.getView(R.id.item_analysis_member_num_tv);

        outletNameTv.setText(showOutletName ? item.getChannelName() : item.getStoreName());
        // The figures go through nullToEmpty before reaching setText.
        saleroomNumTv.setText(StringUtils.nullToEmpty(item.getOrderSale()));
        orderNumTv.setText(StringUtils.nullToEmpty(item.getOrderNum()));
        memberNumTv.setText(StringUtils.nullToEmpty(item.getCustomerNum()));
    }
}
