/*
 * Fills each row of a RecyclerView list with one MerChant's store name, three figures and three
 * growth values, using a single row layout.
 */
package app.elsator.ui.channel.merchant_manager;

import android.widget.TextView;

import app.elsator.bean.MerChant;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MerChartAdapter extends BaseMultiItemQuickAdapter<MerChant, BaseViewHolder> {

    public MerChartAdapter(List<MerChant> data) {
        super(data);
        // Only item type 0 is registered, so each MerChant must report type 0 to be given
        // item_merchart.
        addItemType(0, R.layout.item_merchart);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerChant item) {
        // Null store names become empty text, and null figures pass through zeroIfNull before
        // formatting; all three figures use the same {19, 11} array.
        helper.setText(R.id.tv_storename, TextViewUtils.emptyIfNull(item.getStoreName()))
                .setText(R.id.tv_saleroom, TextViewUtils.createSizedSpannable(new int[]{19, 11}, TextViewUtils.zeroIfNull(item.getOrderSale())))
                .setText(R.id.tv_orderNum, TextViewUtils.createSizedSpannable(new int[]{19, 11}, TextViewUtils.zeroIfNull(item.getOrderNum())))
                .setText(R.id.tv_customerNum, TextViewUtils.createSizedSpannable(new int[]{19, 11}, TextViewUtils.zeroIfNull(item.getCustomerNum())));
        // Growth values go to setColoredText as they are, without a null default.
        TextViewUtils.setColoredText(helper.getView(R.id.tv_saleroomGrow), item.getOrderSaleGrow());
        TextViewUtils.setColoredText(helper.getView(R.id.tv_orderNumGrow), item.getOrderNumGrow());
        TextViewUtils.setColoredText(helper.getView(R.id.tv_customerNumGrow), item.getCustomerNumGrow());
    }
}
