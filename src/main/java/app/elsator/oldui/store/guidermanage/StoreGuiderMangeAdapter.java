/*
 * Binds each ProxyBean to one row of the guide statistics list, writing the shop name and eight
 * counts and amounts into the row's text views.
 */
package app.elsator.oldui.store.guidermanage;

import android.content.Context;

import app.elsator.bean.ProxyBean;
import app.elsator.utils.StringUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreGuiderMangeAdapter extends BaseMultiItemQuickAdapter<ProxyBean, BaseViewHolder> {
    public StoreGuiderMangeAdapter(Context context,List<ProxyBean> items) {
        super(items);
        // Only item type 0 is registered, so item_proxys_new is the one row layout this adapter
        // can inflate.
        addItemType(0, R.layout.item_proxys_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProxyBean item) {
        // The guide total goes through formatCount, while every other value is only null-guarded
        // by nullToEmpty, so a missing value shows as blank text.
        helper.setText(R.id.tv_total_nums, StringUtils.formatCount(item.getGuideNum()))
                .setText(R.id.tv_fullGuide_nums, StringUtils.nullToEmpty(item.getShopGuideNum()))
                .setText(R.id.tv_partlyGuide_nums, StringUtils.nullToEmpty(item.getCommunityGuideNum()))
                .setText(R.id.tv_agent_nums, StringUtils.nullToEmpty(item.getCustomerNum()))
                .setText(R.id.tv_charge_nums, StringUtils.nullToEmpty(item.getOrderSale()))
                .setText(R.id.tv_orderNum, StringUtils.nullToEmpty(item.getOrderNum()))
                .setText(R.id.tv_new_reward, StringUtils.nullToEmpty(item.getServiceCommission()))
                .setText(R.id.tv_commission_bonus, StringUtils.nullToEmpty(item.getCommissionOrder()))
                .setText(R.id.item_analysis_outlet_name_tv, StringUtils.nullToEmpty(item.getName()));
    }
}
