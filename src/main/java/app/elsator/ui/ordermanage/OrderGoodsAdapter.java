/*
 * Binds a list of ItemListEntity order items to rows of item_order_goodsinfo: a thumbnail, title,
 * price pair, discount tag and quantity. getView reuses a recycled row when one is given, and on
 * every bind it resets the visibility of each view it touches.
 */
package app.elsator.ui.ordermanage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.App;
import app.elsator.bean.ItemListEntity;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.ImageUrlUtils;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.adapter.BaseListAdapter;
import app.elsator.view.adapter.ViewHolder;
import app.seller.quanqiuwa.R;

import java.text.DecimalFormat;
import java.util.List;

public class OrderGoodsAdapter extends BaseListAdapter {

    private Context context;
    /**
     * The list is held as given, not copied here, and a null list yields a count of zero.
     */
    List<ItemListEntity> items;
    private String backgroundColor = "#fafafa";
    /**
     * Always formats with exactly two decimals, so 79.5 becomes "79.50" and 0.5 becomes "0.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    public OrderGoodsAdapter(Context context, List<ItemListEntity> orderListEntities) {
        this.context = context;
        this.items = orderListEntities;
    }

    @Override
    public ItemListEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemListEntity orderGoods = getItem(position);
        if (convertView == null) {
            // A recycled convertView is reused as it is, and only a fresh row is inflated, without
            // a parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_goodsinfo, null);
        }
        convertView.setBackgroundColor(Color.parseColor(backgroundColor));

        ImageView orderGoodsInfoIv = ViewHolder.get(convertView, R.id.order_goods_info_iv);
        String imgUrl = orderGoods.getPicPath();
        // The picture path is replaced by a thumbnail URL requested at size 300 before it is
        // loaded.
        imgUrl = ImageUrlUtils.getThumbnailUrl(App.getApplication(), imgUrl, 300);
        ImageLoader.loadUrl(context, imgUrl, orderGoodsInfoIv);

        TextView orderGoodsInfoTitleTv = ViewHolder.get(convertView, R.id.order_goods_info_title_tv);
        TextViewUtils.setTextOrEmpty(orderGoodsInfoTitleTv, orderGoods.getTitle());
        TextView orderGoodsInfoSkuTv = ViewHolder.get(convertView, R.id.order_goods_info_sku_tv);
        orderGoodsInfoSkuTv.setVisibility(View.GONE);
        TextViewUtils.setTextOrEmpty(orderGoodsInfoSkuTv, orderGoods.getTitle());
        double price = NumberUtils.toDouble(orderGoods.getPrice());
        double productPrice = NumberUtils.toDouble(orderGoods.getProductPrice());
        TextView orderGoodsInfoPriceTv = ViewHolder.get(convertView, R.id.order_goods_info_price_tv);
        TextView orderGoodsInfoOriginalTv = ViewHolder.get(convertView, R.id.order_goods_info_original_tv);
        TextView orderGoodsInfoIntegrateTv = ViewHolder.get(convertView, R.id.order_goods_info_integrate_tv);
        TextView orderGoodsInfoNumTv = ViewHolder.get(convertView, R.id.order_goods_info_num_tv);
        TextView memberNoticeTv = ViewHolder.get(convertView, R.id.item_order_detail_goods_member_notice_tv);

        LinearLayout largePriceListView = ViewHolder.get(convertView, R.id.ll_increment_list);
        // The increment list is emptied and hidden on every bind, so children added for an earlier
        // item do not stay on a reused row.
        largePriceListView.removeAllViews();
        largePriceListView.setVisibility(View.GONE);

        orderGoodsInfoPriceTv.setVisibility(View.VISIBLE);
        orderGoodsInfoOriginalTv.setVisibility(View.VISIBLE);
        orderGoodsInfoIntegrateTv.setVisibility(View.GONE);
        orderGoodsInfoNumTv.setVisibility(View.VISIBLE);

        // When price exceeds productPrice, productPrice is shown as the current price and price as
        // a struck-through original: price 99 and productPrice 79.5 show "¥79.50" and "¥99.00".
        // Otherwise only productPrice is shown and the original text is set to empty.
        if (price > productPrice) {
            orderGoodsInfoPriceTv.setText("¥" + priceFormat.format(productPrice));
            orderGoodsInfoOriginalTv.setText("¥" + priceFormat.format(price));
            //添加删除线
            orderGoodsInfoOriginalTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            orderGoodsInfoPriceTv.setText("¥" + priceFormat.format(productPrice));
            orderGoodsInfoOriginalTv.setText("");
        }

        // The member notice appears only when the discount tag has text.
        if (!TextViewUtils.isEmptyOrNull(orderGoods.getDiscountTag())) {
            memberNoticeTv.setVisibility(View.VISIBLE);
            memberNoticeTv.setText(orderGoods.getDiscountTag());
        } else {
            memberNoticeTv.setVisibility(View.GONE);
        }

        // Quantity follows a multiplication sign, for example "×3".
        orderGoodsInfoNumTv.setText("×" + orderGoods.getNum());


        return convertView;
    }


}
