/*
 * Renders guide rows for a shop's detail list. Each row shows the guide name and five figures as
 * two-size spannables, all in the single layout registered for item type 0.
 */
package app.elsator.ui.store.guidermanage;

import android.content.Context;

import app.elsator.bean.ProxyBean;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreDetailAdapter extends BaseMultiItemQuickAdapter<ProxyBean, BaseViewHolder> {
    public StoreDetailAdapter(Context context, List<ProxyBean> data) {
        super(data);
        // Only type 0 has a layout, so each ProxyBean must report item type 0.
        addItemType(0, R.layout.item_stores_guider_new);
    }


    @Override
    protected void convert(BaseViewHolder holder, ProxyBean item) {
        // The name is set as is, without null substitution. Each figure goes through emptyIfNull
        // and then createSizedSpannable with sizes {16, 12}. setText returns the holder, which is
        // what allows the chain.
        holder.setText(R.id.item_guider_name, item.getName())
                .setText(R.id.item_analysis_saleroom_num_tv, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.emptyIfNull(item.getCustomerOrdinary())))
                .setText(R.id.item_analysis_order_num_tv, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.emptyIfNull(item.getCommissionO2O())))
                .setText(R.id.item_analysis_member_num_tv, TextViewUtils.createSizedSpannable(new int[]{16, 12},TextViewUtils.emptyIfNull(  item.getCommissionC2M())))
                .setText(R.id.item_commission_num_tv, TextViewUtils.createSizedSpannable(new int[]{16, 12},TextViewUtils.emptyIfNull(  item.getCustomerPlatinum())))
                .setText(R.id.item_jianzhi_num_tv, TextViewUtils.createSizedSpannable(new int[]{16, 12},TextViewUtils.emptyIfNull( item.getCustomerBlackgold())));
    }

}
