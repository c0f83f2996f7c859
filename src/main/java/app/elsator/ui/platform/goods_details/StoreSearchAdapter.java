/*
 * Adapter that shows a list of store sales rows for a commodity search. The only registered layout
 * is for item type 0. Each row formats the store name, sales amount, sales count and turnover
 * rate, replacing null values first.
 */
package app.elsator.ui.platform.goods_details;

import android.widget.TextView;

import app.elsator.bean.SearchGoodsStoreEntity;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreSearchAdapter extends BaseMultiItemQuickAdapter<SearchGoodsStoreEntity, BaseViewHolder> {


    /**
     * Only item type 0 has a layout here, so every entity passed in should report that type.
     */
    public StoreSearchAdapter(List<SearchGoodsStoreEntity> data) {
        super(data);
        addItemType(0, R.layout.item_goods_store_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsStoreEntity searchGoodsStoreEntity) {
        // The name and sales-amount views use analysis-item ids, while the count and rate views
        // reuse the ids from the activity header.
        TextView tvOutletName = helper.getView(R.id.item_analysis_outlet_name_tv);
        TextView tvSaleRoom = helper.getView(R.id.item_analysis_saleroom_num_tv);
        TextView tvSaleNum = helper.getView(R.id.tv_saleNum);
        TextView tvMovableSalesRate = helper.getView(R.id.tv_movableSalesRate);
        // A null store name is shown as an empty string.
        tvOutletName.setText(TextViewUtils.emptyIfNull(searchGoodsStoreEntity.getStoreName()));
        // A null sales amount becomes zero before it is passed to createSizedSpannable, with size
        // 12 as the second entry where count and rate use 11.
        tvSaleRoom.setText(TextViewUtils.createSizedSpannable(
                new int[]{18, 12}, TextViewUtils.zeroIfNull(searchGoodsStoreEntity.getSaleAmount())));
        tvSaleNum.setText(TextViewUtils.createSizedSpannable(
                new int[]{18, 11}, TextViewUtils.zeroIfNull(searchGoodsStoreEntity.getSaleNum())));
        tvMovableSalesRate.setText(TextViewUtils.createSizedSpannable(
                new int[]{18, 11}, TextViewUtils.zeroIfNull(searchGoodsStoreEntity.getTurnoverRate())));

    }
}
