/*
 * Fills each list row with one PerformanceBean, using the item_analysis layout: three fixed
 * headings (fulfilment rate, on-time fulfilment rate, total delivery orders), the bean's three
 * values beneath them and its channel name.
 */
package app.elsator.ui.platform.honouragreement;

import android.content.Context;
import android.widget.TextView;

import app.elsator.bean.PerformanceBean;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HonourAgreementAdapter extends BaseMultiItemQuickAdapter<PerformanceBean, BaseViewHolder> {
    public HonourAgreementAdapter(Context context, List<PerformanceBean> data) {
        super(data);
        // Only item type 0 is registered, and it is mapped to item_analysis; the context argument
        // is not stored.
        addItemType(0, R.layout.item_analysis);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final PerformanceBean item) {

        // The headings overwrite the layout's own labels on every bind.
        helper.setText(R.id.item_analysis_saleroom_tv,"履约率");
        helper.setText(R.id.item_analysis_order_tv,"准时履约率");
        helper.setText(R.id.item_analysis_member_tv,"总配送订单数");

        helper.setText(R.id.item_analysis_saleroom_num_tv, item.getAbideByTheContractRate());
        helper.setText(R.id.item_analysis_order_num_tv, item.getPunctualRate());
        helper.setText(R.id.item_analysis_member_num_tv, item.getTotalOrderNum());

        // The name view's compound drawables are cleared, so no icon shows beside the channel
        // name.
        helper.setText(R.id.item_analysis_outlet_name_tv, item.getChannelName());
        ((TextView) helper.getView(R.id.item_analysis_outlet_name_tv)).setCompoundDrawables(null, null, null, null);
    }
}
