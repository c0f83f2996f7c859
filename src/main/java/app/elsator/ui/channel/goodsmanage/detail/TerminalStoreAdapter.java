/*
 * Lists terminal stores with the store name, sales count and sale amount; missing values fall back
 * to empty or zero.
 */
package app.elsator.ui.channel.goodsmanage.detail;

import android.content.Context;

import app.elsator.bean.Terminal;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TerminalStoreAdapter extends BaseMultiItemQuickAdapter<Terminal, BaseViewHolder> {
    public TerminalStoreAdapter(Context context, List<Terminal> data) {
        super(data);
        // Only item type 0 has a layout, so every Terminal shown must report type 0.
        addItemType(0, R.layout.item_terminalstore);

    }

    @Override
    protected void convert(BaseViewHolder helper, Terminal item) {
        helper.setText(R.id.tv_storename, TextViewUtils.emptyIfNull(item.getStoreName()))
                .setText(R.id.tv_saleNum, TextViewUtils.zeroIfNull(item.getSaleNum()))
                .setText(R.id.tv_saleAmount, TextViewUtils.createSizedSpannable(new int[]{16, 12},
                        TextViewUtils.zeroIfNull(item.getSaleAmount())));

    }
}
