/*
 * Binds each merchant entry to the item_shop_list row, showing its channel name, store count and
 * creation date. A missing name shows as empty text and a missing store count as zero.
 */
package app.elsator.ui.platform.map.shoplist;

import app.elsator.bean.MerChantManagerEntity;
import app.elsator.utils.DateUtil;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class ShopListAdapter extends BaseMultiItemQuickAdapter<MerChantManagerEntity, BaseViewHolder> {

    public ShopListAdapter(List<MerChantManagerEntity> data) {
        super(data);
        // Registers only item type 0, so each entity in the list must report type 0 for this
        // multi-type adapter to find its layout.
        addItemType(0, R.layout.item_shop_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MerChantManagerEntity item) {
        helper.setText(R.id.tv_channelName, TextViewUtils.emptyIfNull(item.getChannelName()))
                .setText(R.id.tv_storeCount, TextViewUtils.zeroIfNull(item.getStoreNum()));


        // createTime must match "yyyy-MM-dd HH:mm:ss", and only the date part is shown. On a parse
        // failure the exception is logged and tv_rate is cleared.
        try {
            Date date = DateUtil.parseDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            helper.setText(R.id.tv_rate,DateUtil.formatDate(date,"yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.tv_rate, "");
        }

    }
}
