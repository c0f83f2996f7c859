/*
 * Binds each ProxyBean store record to an item_proxys_new row showing guide counts, members,
 * sales, orders and commissions. Every row uses item type 0. Each figure passes through
 * TextViewUtils.createSizedSpannable with the sizes 16 and 12 before it is set on its TextView.
 */
package app.elsator.ui.store.guidermanage;

import android.content.Context;

import app.elsator.bean.ProxyBean;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreGuiderMangeAdapter extends BaseMultiItemQuickAdapter<ProxyBean, BaseViewHolder> {

    public StoreGuiderMangeAdapter(Context context, List<ProxyBean> proxyBeans) {
        super(proxyBeans);
        // Only view type 0 is registered, so each ProxyBean is expected to report item type 0 for
        // its layout to resolve.
        addItemType(0, R.layout.item_proxys_new);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProxyBean item) {
        // The guide total and the service commission use zeroIfNull while the other figures use
        // emptyIfNull, so those two columns treat a missing value differently from the rest. The
        // store name is set as plain text without sizing.
        helper.setText(R.id.tv_total_nums, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.zeroIfNull(item.getGuideNum())))
                .setText(R.id.tv_fullGuide_nums, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.emptyIfNull(item.getShopGuideNum())))
                .setText(R.id.tv_partlyGuide_nums, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.emptyIfNull(item.getCommunityGuideNum())))
                .setText(R.id.tv_agent_nums, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.emptyIfNull(item.getCustomerNum())))
                .setText(R.id.tv_charge_nums, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.emptyIfNull(item.getOrderSale())))
                .setText(R.id.tv_orderNum, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.emptyIfNull(item.getOrderNum())))
                .setText(R.id.tv_new_reward, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.zeroIfNull(item.getServiceCommission())))
                .setText(R.id.tv_commission_bonus, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.emptyIfNull(item.getCommissionOrder())))
                .setText(R.id.item_analysis_outlet_name_tv, TextViewUtils.emptyIfNull(item.getName()));

    }

}
