/*
 * Fills one goods row from a GoodsManageBeanNew: the name, the price, sales count, stock and sales
 * amount after fixed labels, a channel label, and a picture loaded with Glide. Only view type 0 is
 * registered, so every item inflates item_goodsmanager. The Context passed to the constructor is
 * kept for Glide.
 */
package app.elsator.oldui.plat.goodsmanage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.utils.StringUtils;
import app.seller.quanqiuwa.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlatGoodsManageAdapter extends BaseMultiItemQuickAdapter<GoodsManageBeanNew, BaseViewHolder> {
    private Context context;

    public PlatGoodsManageAdapter(Context context, List<GoodsManageBeanNew> datas) {
        super(datas);
        this.context = context;
        addItemType(0, R.layout.item_goodsmanager);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GoodsManageBeanNew gmbn) {
        // Each value is passed through StringUtils.nullToEmpty before being appended to its label.
        // The price and sales-amount labels carry a ¥ sign here.
        viewHolder.setText(R.id.tv_title, gmbn.getCommodityName())
                .setText(R.id.tv_goods_originalPricce, "售价：¥ " + StringUtils.nullToEmpty(gmbn.getPrice()))
                .setText(R.id.tv_goods_ordercount, "销量：" + StringUtils.nullToEmpty(gmbn.getSaleNum()))
                .setText(R.id.tv_goods_storecount, "库存：" + StringUtils.nullToEmpty(gmbn.getStock()))
                .setText(R.id.tv_goods_sealMoney, "销售额：¥" + StringUtils.nullToEmpty(gmbn.getSaleAmount()));
        //显示图片
        ImageView ivGoodsPic = viewHolder.getView(R.id.iv_goods_pic);
        TextView channelName = viewHolder.getView(R.id.tv_channelName);
        //控制所属渠道的显示与隐藏
        channelName.setVisibility(StringUtils.isEmpty(gmbn.getChannelName()) ? View.GONE : View.VISIBLE);
        if ("O2O".equals(gmbn.getCommodityType())) {
            channelName.setVisibility(View.VISIBLE);
            channelName.setText(StringUtils.nullToEmpty(gmbn.getChannelName()));
        } else {
            channelName.setText("");
            // INVISIBLE keeps the label's space in the row, so non-O2O rows keep the same height
            // as O2O rows.
            channelName.setVisibility(View.INVISIBLE);
        }
        // The image is loaded through the Context given to the constructor.
        Glide.with(context).load(gmbn.getCommodityPic())
                .R(R.drawable.list_loading_goods)
                .into(ivGoodsPic);
    }
}
