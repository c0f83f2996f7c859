/*
 * Binds each commodity to the single item layout registered under type 0. It fills title, price,
 * sales count, stock and sales amount as fixed labels plus values passed through emptyIfNull, sets
 * a channel label, and loads the image through Glide with a loading placeholder.
 */
package app.elsator.ui.platform.goodsmanage.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsManageAdapter extends BaseMultiItemQuickAdapter<GoodsManageBeanNew, BaseViewHolder> {

    private Context context;
    private boolean hideEmptyChannel = true;

    public GoodsManageAdapter(Context context, List<GoodsManageBeanNew> data) {
        super(data);
        this.context = context;
        // Only type 0 is registered, so every item must report item type 0 to get a layout.
        addItemType(0, R.layout.item_goodsmanager);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsManageBeanNew item) {
        helper.setText(R.id.tv_title, item.getCommodityName());
        helper.setText(R.id.tv_saleroom, "售价： "+TextViewUtils.emptyIfNull(item.getPrice()));
        helper.setText(R.id.tv_saleValue, "销量：" + TextViewUtils.emptyIfNull(item.getSaleNum()));
        helper.setText(R.id.tv_rateOfPin,"库存：" + TextViewUtils.emptyIfNull(item.getStock()));
        helper.setText(R.id.tv_price, "销售额：" + TextViewUtils.emptyIfNull(item.getSaleAmount()));

        ImageView imageView = helper.getView(R.id.iv_goods_pic);
        TextView tvChannelName = helper.getView(R.id.tv_channelName);
        // hideEmptyChannel is never changed here, so visibility depends only on whether the
        // channel name is empty and on whether the item is O2O.
        tvChannelName.setVisibility(hideEmptyChannel && TextViewUtils.isEmptyOrNull(item.getChannelName()) ? View.GONE : View.VISIBLE);
        // Non-O2O items always end with empty channel text and, when hideEmptyChannel is set, are
        // hidden, overriding the visibility chosen just above; O2O items keep that visibility and
        // show their channel name.
        if("O2O".equals(item.getCommodityType())){
            tvChannelName.setText(TextViewUtils.emptyIfNull(item.getChannelName()));
        }else{
            tvChannelName.setText("");
            if (hideEmptyChannel) {
                tvChannelName.setVisibility(View.GONE);
            }
        }
        Glide.with(context).load(item.getCommodityPic()).placeholder(R.drawable.list_loading_goods).into(imageView);
    }
}
