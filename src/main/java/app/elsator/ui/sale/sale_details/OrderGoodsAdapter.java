/*
 * Renders each goods line of an order as a list row with a thumbnail, title, price pair, optional
 * discount tag and quantity. getView reuses a recycled row when one is passed in and looks up
 * child views through ViewHolder. It then resets per-row state, such as visibility, increment rows
 * and texts, before filling the row, so a recycled row does not keep what the previous item
 * showed. Prices are parsed to doubles and printed with two decimals behind a currency sign.
 */
package app.elsator.ui.sale.sale_details;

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
import java.util.ArrayList;
import java.util.List;

public class OrderGoodsAdapter
extends BaseListAdapter {
    private Context context;
    List<ItemListEntity> list;
    /**
     * Every row is painted with this fixed color in getView, whatever the layout defines.
     */
    private String backgroundColor = "#fafafa";
    /**
     * Always prints two decimals, so 5 becomes "5.00" and 12.5 becomes "12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    public OrderGoodsAdapter(Context context, List<ItemListEntity> list) {
        this.context = context;
        // Null or empty input is replaced by a new empty list, so list is not null after
        // construction. A non-empty list is stored as the same reference, so later changes the
        // caller makes to it show up here.
        this.list = list != null && list.size() != 0 ? list : new ArrayList<ItemListEntity>();
    }

    @Override
    public ItemListEntity getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public int getCount() {
        // Guards against list being set to null after construction, since the field is
        // package-visible and not final.
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ItemListEntity itemListEntity = this.getItem(position);
        if (view == null) {
            // Inflating with no parent means the row root's layout parameters are not resolved
            // against the list.
            view = LayoutInflater.from(this.context).inflate(R.layout.item_order_goodsinfo, null);
        }
        // The background is set on every call, including for recycled rows.
        view.setBackgroundColor(Color.parseColor(this.backgroundColor));
        ImageView goodsImage = ViewHolder.get(view, R.id.order_goods_info_iv);
        String picPath = itemListEntity.getPicPath();
        // A thumbnail URL built with the size argument 300 is loaded instead of the raw picture
        // path.
        String thumbnailUrl = ImageUrlUtils.getThumbnailUrl(App.getApplication(), picPath, 300);
        ImageLoader.loadUrl(this.context, thumbnailUrl, goodsImage);
        TextView titleTv = ViewHolder.get(view, R.id.order_goods_info_title_tv);
        TextViewUtils.setTextOrEmpty(titleTv, itemListEntity.getTitle());
        TextView skuTv = ViewHolder.get(view, R.id.order_goods_info_sku_tv);
        // The SKU line is hidden for every item, and its text is still set to the title.
        skuTv.setVisibility(View.GONE);
        TextViewUtils.setTextOrEmpty(skuTv, itemListEntity.getTitle());
        double price = NumberUtils.toDouble(itemListEntity.getPrice());
        double productPrice = NumberUtils.toDouble(itemListEntity.getProductPrice());
        TextView priceTv = ViewHolder.get(view, R.id.order_goods_info_price_tv);
        TextView originalPriceTv = ViewHolder.get(view, R.id.order_goods_info_original_tv);
        TextView integrateTv = ViewHolder.get(view, R.id.order_goods_info_integrate_tv);
        TextView numTv = ViewHolder.get(view, R.id.order_goods_info_num_tv);
        TextView memberNoticeTv = ViewHolder.get(view, R.id.item_order_detail_goods_member_notice_tv);
        LinearLayout incrementList = ViewHolder.get(view, R.id.ll_increment_list);
        incrementList.removeAllViews();
        // Increment rows are cleared and hidden every time because a recycled view may still
        // carry them.
        incrementList.setVisibility(View.GONE);
        priceTv.setVisibility(View.VISIBLE);
        originalPriceTv.setVisibility(View.VISIBLE);
        integrateTv.setVisibility(View.GONE);
        numTv.setVisibility(View.VISIBLE);
        // A higher price than productPrice shows productPrice as the current price and price as a
        // struck-through original. For example, price 120 and productPrice 99.5 show "99.50" with
        // a struck-through "120.00". Otherwise only productPrice is shown.
        if (price > productPrice) {
            priceTv.setText("\u00a5" + this.priceFormat.format(productPrice));
            originalPriceTv.setText("\u00a5" + this.priceFormat.format(price));
            // strike through the original price
            originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            priceTv.setText("\u00a5" + this.priceFormat.format(productPrice));
            // The original-price view stays visible but blank, so a strike-through flag left from
            // an earlier item draws nothing.
            originalPriceTv.setText("");
        }
        // The tag view is shown only for a non-empty discount tag and is hidden otherwise, so a
        // recycled row drops the previous item's tag.
        if (!TextViewUtils.isEmptyOrNull(itemListEntity.getDiscountTag())) {
            memberNoticeTv.setVisibility(View.VISIBLE);
            memberNoticeTv.setText(itemListEntity.getDiscountTag());
        } else {
            memberNoticeTv.setVisibility(View.GONE);
        }
        // The quantity is prefixed with a multiplication sign, so 3 shows as "×3".
        numTv.setText("\u00d7" + itemListEntity.getNum());
        return view;
    }

}
