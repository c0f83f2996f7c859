/*
 * Fills one goods row for the search results: name, price, sales count, stock, sales amount, an
 * optional channel label and a Glide-loaded picture. Every item uses view type 0 and
 * item_goodsmanager. How the channel label shows is controlled by hideEmptyChannel.
 */
package app.elsator.oldui.plat.goodsmanage.search;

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

public class GoodsManageAdapter extends BaseMultiItemQuickAdapter<GoodsManageBeanNew, BaseViewHolder> {
    private Context context;
    /**
     * Initialized to true and not changed in this class. While true, an empty channel name or a
     * non-O2O item removes the label with GONE. If it were false, the label would stay VISIBLE in
     * every case.
     */
    private boolean hideEmptyChannel = true;

    public GoodsManageAdapter(Context context, List<GoodsManageBeanNew> datas) {
        super(datas);
        this.context = context;
        addItemType(0, R.layout.item_goodsmanager);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GoodsManageBeanNew gmbn) {
        // Unlike the price labels elsewhere, these have no ¥ sign. Null values are passed through
        // nullToEmpty before being appended.
        viewHolder.setText(R.id.tv_title, gmbn.getCommodityName())
                .setText(R.id.tv_goods_originalPricce, "售价： " + StringUtils.nullToEmpty(gmbn.getPrice()))
                .setText(R.id.tv_goods_ordercount, "销量：" + StringUtils.nullToEmpty(gmbn.getSaleNum()))
                .setText(R.id.tv_goods_storecount, "库存：" + StringUtils.nullToEmpty(gmbn.getStock()))
                .setText(R.id.tv_goods_sealMoney, "销售额：" + StringUtils.nullToEmpty(gmbn.getSaleAmount()));
        //显示图片
        ImageView ivGoodsPic = viewHolder.getView(R.id.iv_goods_pic);
        TextView channelName = viewHolder.getView(R.id.tv_channelName);
        //控制所属渠道的显示与隐藏
        channelName.setVisibility(hideEmptyChannel && StringUtils.isEmpty(gmbn.getChannelName()) ? View.GONE : View.VISIBLE);
        if ("O2O".equals(gmbn.getCommodityType())) {
            channelName.setText(StringUtils.nullToEmpty(gmbn.getChannelName()));
        } else {
            channelName.setText("");
            // Without this check, a non-O2O item with a channel name would keep the VISIBLE state
            // set above while showing empty text.
            if (hideEmptyChannel) {
                channelName.setVisibility(View.GONE);
            }
        }
        // The image is loaded through the Context given to the constructor.
        Glide.with(context).load(gmbn.getCommodityPic())
                .R(R.drawable.list_loading_goods)
                .into(ivGoodsPic);
    }
}
