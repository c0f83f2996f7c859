/*
 * Fills one list row per TerminalListDTO by showing its channel name, sale count, rate and sale
 * amount, with the amount's last character drawn smaller in some cases. The adapter registers a
 * single layout under item type 0. Every row must report type 0, or BaseMultiItemQuickAdapter will
 * find no layout for it.
 */
package app.elsator.ui.platform.goods_details;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import app.elsator.bean.PlatformO2OGoodsDetailsEntity;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class O2OGoodsDetailsAdapter extends BaseMultiItemQuickAdapter<PlatformO2OGoodsDetailsEntity.TerminalListDTO, BaseViewHolder> {

    public O2OGoodsDetailsAdapter(List<PlatformO2OGoodsDetailsEntity.TerminalListDTO>list)
    {
        super(list);
        // Type 0 is the only registered type, so each DTO's item type has to resolve to 0 for its
        // row to inflate.
        addItemType(0,R.layout.item_o2o_goods_details_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformO2OGoodsDetailsEntity.TerminalListDTO item) {
        TextView tvChannelName=helper.getView(R.id.tv_channelName);
        TextView tvSaleNum=helper.getView(R.id.tv_saleNum);
        TextView tvSaleAmount=helper.getView(R.id.tv_saleAmount);
        TextView tvRate=helper.getView(R.id.tv_saleRate);

        if(item!=null)
        {
            tvChannelName.setText(TextViewUtils.emptyIfNull(item.getChannelName()));
            tvSaleNum.setText(TextViewUtils.zeroIfNull(item.getSaleNum()));
            tvRate.setText(TextViewUtils.zeroIfNull(item.getRate()));

            // The text of the SpannableString is the value returned by zeroIfNull, not the raw
            // getter value.
            String price =TextViewUtils.zeroIfNull(item.getSaleAmount());
            SpannableString spanStr = new SpannableString(price);
            // The check runs on the normalized amount, but the span bounds come from the raw
            // getSaleAmount string. For a 5-character amount the range is 4 to 5, so only its last
            // character becomes 11dp; the true argument makes the size density-independent.
            if (TextViewUtils.containsChinese(TextViewUtils.zeroIfNull(item.getSaleAmount()))) {
                spanStr.setSpan(new AbsoluteSizeSpan(11, true), item.getSaleAmount().length()-1,
                        item.getSaleAmount().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            tvSaleAmount.setText(spanStr);
        }
    }
}
