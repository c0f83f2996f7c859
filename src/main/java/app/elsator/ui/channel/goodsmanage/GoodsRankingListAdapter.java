/*
 * Shows commodity ranking rows in a RecyclerView. Each item fills item_goodsrankinglist with the
 * name, sales amount, sales count, stock, picture, and either the turnover rate or the price.
 * Ranks 1 to 3 also get a badge image. The setter only changes a flag and triggers no refresh, so
 * a new setting applies to rows bound after it is set.
 */
package app.elsator.ui.channel.goodsmanage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsRankingListAdapter extends BaseMultiItemQuickAdapter<GoodsManageBeanNew, BaseViewHolder> {
    private Context context;
    private boolean showTurnoverRate = true;
    public GoodsRankingListAdapter(Context context, List<GoodsManageBeanNew> data) {
        super( data);
        this.context = context;
        // Layout lookup is keyed by each bean's item type, and only type 0 is registered here.
        addItemType(0, R.layout.item_goodsrankinglist);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsManageBeanNew data) {
        holder.setText(R.id.tv_title, data.getCommodityName())
                .setText(R.id.tv_goods_saleroom, "销售额：" + TextViewUtils.emptyIfNull(data.getSaleAmount()))
                .setText(R.id.tv_goods_salesvolume, "销量：" + TextViewUtils.zeroIfNull(data.getSaleNum()))
                .setText(R.id.tv_goods_inventory, "库存：" + TextViewUtils.zeroIfNull(data.getStock()));
        TextView turnoverRateTv = holder.getView(R.id.tv_goods_rateofpin);
        // The same TextView shows one of two values. Both branches set the text, so a recycled
        // holder never keeps the other value.
        if (showTurnoverRate) {
            turnoverRateTv.setText("动销率：" + TextViewUtils.emptyIfNull(data.getTurnoverRate()));
        } else {
            turnoverRateTv.setText("售价：" + TextViewUtils.emptyIfNull(data.getCommodityPrice()));
        }
        ImageView imageView = holder.getView(R.id.iv_goods_pic);
        ImageLoader.loadWithPlaceholder(context, data.getCommodityPic(), R.drawable.list_loading_goods, imageView);
        ImageView lableView = holder.getView(R.id.iv_goods_lable);
        // Positions 1, 2 and 3 show their badge. Every other position hides the badge view, which
        // also clears a badge left over from a recycled holder.
        if (data.getPosition() == 1) {
            lableView.setVisibility(View.VISIBLE);
            lableView.setImageResource(R.drawable.img_first_commodity);
        } else if (data.getPosition() == 2) {
            lableView.setVisibility(View.VISIBLE);
            lableView.setImageResource(R.drawable.img_two_commodity);
        } else if (data.getPosition() == 3) {
            lableView.setVisibility(View.VISIBLE);
            lableView.setImageResource(R.drawable.img_three_commodity);
        } else {
            lableView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes effect on the next convert call for each row; rows already on screen keep their
     * current text.
     */
    public void setShowTurnoverRate(boolean showTurnoverRate) {
        this.showTurnoverRate = showTurnoverRate;
    }

}
