/*
 * Fills each item_goodssalesranking row with a product's name, price, commission, sales amount and
 * sales count, each behind a Chinese label, and loads its picture with list_loading_goods as the
 * drawable argument. Only view type 0 is registered.
 */
package app.elsator.ui.datachart.salesrank;

import android.content.Context;
import android.widget.ImageView;

import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsSalesRankAdapter extends BaseMultiItemQuickAdapter<GoodsManageBeanNew, BaseViewHolder> {

    /**
     * Context passed to ImageLoader when loading product pictures.
     */
    private Context context;
    public GoodsSalesRankAdapter(Context context, List<GoodsManageBeanNew> data) {
        super(data);
        this.context = context;
        //初始化 item类
        addItemType(0, R.layout.item_goodssalesranking);
    }
    @Override
    protected void convert(BaseViewHolder holder, GoodsManageBeanNew item) {

        // The name is set as received. Price, commission and sales amount fall back to an empty
        // string after their label, and the sales count goes through zeroIfNull.
        holder.setText(R.id.tv_title, item.getCommodityName())
                .setText(R.id.tv_goods_saleroom,"售价："+TextViewUtils.emptyIfNull(item.getPrice()))
                .setText(R.id.tv_goods_inventory,"佣金："+TextViewUtils.emptyIfNull(item.getCommission()))
                .setText(R.id.tv_goods_salesvolume,"销售额："+TextViewUtils.emptyIfNull(item.getSaleAmount()))
                .setText(R.id.tv_goods_rateofpin,"销量："+TextViewUtils.zeroIfNull(item.getSaleNum()));
        ImageView iv_goods_pic = holder.getView(R.id.iv_goods_pic);
        ImageView iv_goods_lable = holder.getView(R.id.iv_goods_lable);
        ImageLoader.loadWithPlaceholder(context, item.getCommodityPic(), R.drawable.list_loading_goods, iv_goods_pic);


    }

}
