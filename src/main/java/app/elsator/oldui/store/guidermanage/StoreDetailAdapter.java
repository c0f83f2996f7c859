/*
 * Shows one row per ProxyBean using a single layout registered for item type 0. convert writes the
 * name and five numbers, each formatted by StringUtils.formatNumber. The numbers map as follows:
 * customerOrdinary to the saleroom view, commissionO2O to the order view, commissionC2M to the
 * member view, customerPlatinum to the commission view, and customerBlackgold to the jianzhi view.
 */
package app.elsator.oldui.store.guidermanage;

import android.content.Context;

import app.elsator.bean.ProxyBean;
import app.elsator.utils.StringUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreDetailAdapter extends BaseMultiItemQuickAdapter<ProxyBean, BaseViewHolder> {

    /**
     * Only item type 0 has a layout, so ProxyBean items that report type 0 use
     * item_stores_guider_new.
     */
    public StoreDetailAdapter(Context context, List<ProxyBean> data) {
        super(data);
        addItemType(0, R.layout.item_stores_guider_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProxyBean item) {
        helper.setText(R.id.item_guider_name, item.getName())
                .setText(R.id.item_analysis_saleroom_num_tv, StringUtils.formatNumber(item.getCustomerOrdinary()))
                .setText(R.id.item_analysis_order_num_tv, StringUtils.formatNumber(item.getCommissionO2O()))
                .setText(R.id.item_analysis_member_num_tv, StringUtils.formatNumber(item.getCommissionC2M()))
                .setText(R.id.item_commission_num_tv, StringUtils.formatNumber(item.getCustomerPlatinum()))
                .setText(R.id.item_jianzhi_num_tv, StringUtils.formatNumber(item.getCustomerBlackgold()));
    }
}
