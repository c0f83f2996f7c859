/*
 * Renders the rows of the goods-management list. Each row fills the title, sales amount, sales
 * count and price labels, plus a fourth label chosen by displayMode. It also sets a channel label
 * shown only for O2O goods and a picture loaded through Glide. Only item type 0 is mapped to a
 * layout.
 */
package app.elsator.ui.platform.goodsmanage;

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

public class PlatGoodsManageAdapter extends BaseMultiItemQuickAdapter<GoodsManageBeanNew, BaseViewHolder> {
    /**
     * A value of 0 shows stock in the fourth label; any other value shows the turnover rate.
     */
    private int displayMode;
    private Context context;

    public PlatGoodsManageAdapter(Context context, List<GoodsManageBeanNew> list, int displayMode) {
        super(list);
        this.context = context;
        this.displayMode = displayMode;
        addItemType(0, R.layout.item_goodsmanager);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsManageBeanNew item) {
        helper.setText(R.id.tv_title, item.getCommodityName())
                .setText(R.id.tv_saleroom, "销售额：" + TextViewUtils.zeroIfNull(item.getSaleAmount()))
                .setText(R.id.tv_saleValue, "销量：" + TextViewUtils.zeroIfNull(item.getSaleNum()))
                .setText(R.id.tv_price, "售价：" + TextViewUtils.zeroIfNull(item.getPrice()))
                .setText(R.id.tv_rateOfPin, displayMode == 0 ? "库存：" + TextViewUtils.emptyIfNull(item.getStock())
                        : "动销率：" + TextViewUtils.emptyIfNull( item.getTurnoverRate()));
        ImageView ivGoodsPic = helper.getView(R.id.iv_goods_pic);


        TextView tvChannelName = helper.getView(R.id.tv_channelName);
        tvChannelName.setVisibility(TextViewUtils.isEmptyOrNull(item.getChannelName()) ? View.GONE : View.VISIBLE);

        // The commodity type decides the channel label's final visibility. O2O rows show it, while
        // other rows use INVISIBLE, which keeps the label's layout space so rows line up.
        if ("O2O".equals(item.getCommodityType())) {
            tvChannelName.setVisibility(View.VISIBLE);
            tvChannelName.setText(TextViewUtils.emptyIfNull(item.getChannelName()));
        } else {
            tvChannelName.setText("");
            tvChannelName.setVisibility(View.INVISIBLE);
        }

        // Glide shows the placeholder until the picture loads, so a recycled row does not keep the
        // previous item's picture on screen.
        Glide.with(context).load(item.getCommodityPic()).placeholder(R.drawable.list_loading_goods).into(ivGoodsPic);
    }

}
