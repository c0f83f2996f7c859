/*
 * Lists terminal rows with a name, sales count, amount and rate. A mode flag decides whether the
 * name is the sale type or the channel name, and which colour the rate is drawn in.
 */
package app.elsator.ui.channel.goodsmanage.detail;

import android.content.Context;
import android.graphics.Color;

import app.elsator.bean.Terminal;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TerminalSellAdapter extends BaseMultiItemQuickAdapter<Terminal, BaseViewHolder> {

    /**
     * true: name shows the sale type and the rate is drawn in accent blue. false: channel name,
     * rate in dark grey.
     */
    private boolean isSale = false;

    public TerminalSellAdapter(Context context, List<Terminal> data) {
        super(data);
        // Only item type 0 has a layout, so every Terminal shown must report type 0.
        addItemType(0, R.layout.item_terminalsell);

    }

    @Override
    protected void convert(BaseViewHolder helper, Terminal item) {
        helper.setText(R.id.tv_name, TextViewUtils.emptyIfNull(isSale ? item.getSaleType() : item.getChannelName()))
                .setText(R.id.tv_appsalesvolume, TextViewUtils.zeroIfNull(item.getSaleNum()))
                .setText(R.id.tv_appsaleroom, TextViewUtils.emptyIfNull(item.getSaleAmount()))
                .setText(R.id.tv_appproportion, TextViewUtils.emptyIfNull(item.getRate()))
                .setTextColor(R.id.tv_appproportion, Color.parseColor(isSale ? "#5D6AFE" : "#333333"));
    }

    /**
     * Does not notify the adapter; call it before the rows are bound or refresh afterwards.
     */
    public void setSaleMode(boolean isSale) {
        this.isSale = isSale;
    }
}
