/*
 * Binds each ranked goods item to a single row layout (item type 0). The row shows name, price,
 * commission, sales amount and count, a member-commission figure and a rounded image. The corner
 * radius is read once from resources in the constructor and reused for every image load in
 * convert.
 */
package app.elsator.ui.recommendrank;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendRankListAdapter extends BaseMultiItemQuickAdapter<GoodsManageBeanNew, BaseViewHolder> {
    private Context context;
    /**
     * Pixel size of the dp_4 dimension, truncated to int when cast.
     */
    private int imageCornerRadius = 0;

    //热推榜单
    public RecommendRankListAdapter(Context context, List<GoodsManageBeanNew> data) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.item_recommendranklist);
        imageCornerRadius = (int) context.getResources().getDimension(R.dimen.dp_4);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsManageBeanNew item) {
        helper
                .setText(R.id.tv_title, item.getCommodityName())
                .setText(R.id.tv_goods_saleroom, "售价：" + "¥" + TextViewUtils.emptyIfNull(item.getPrice()))
                .setText(R.id.tv_goods_inventory, "累计佣金：" + "¥" + TextViewUtils.emptyIfNull(item.getCommission()))
                .setText(R.id.tv_goods_salesvolume, "销售额：" + TextViewUtils.emptyIfNull(item.getSaleAmount()))
                .setText(R.id.tv_goods_rateofpin, "销量：" + TextViewUtils.zeroIfNull(item.getSaleNum()));

        TextView memberCostPrice = helper.getView(R.id.tv_commission);
        // The text is set when the member commission is non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(item.getMembersCommission())) {
            String str = "¥" + item.getMembersCommission();
            SpannableString spanStr = new SpannableString(str);//定义SpannableString对象
            // The last two characters are shrunk to 10dp text. Example: "12.50" gives "¥12.50"
            // (length 6), so characters 4 to 6 ("50") shrink. A single-character value such as "5"
            // gives "¥5", and the whole string shrinks.
            spanStr.setSpan(new AbsoluteSizeSpan(10, true), str.length() - 2, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字号
            memberCostPrice.setText(spanStr);
        } else {
            memberCostPrice.setText("");
        }

        ImageView iv_goods_pic = helper.getView(R.id.iv_goods_pic);
        ImageLoader.loadRoundedCorners(context, item.getCommodityPic(), R.drawable.list_loading_goods, iv_goods_pic,imageCornerRadius);
    }


}
