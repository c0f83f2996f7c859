/*
 * Binds each sale record to the item_salelist row: customer avatar, name, time, status and a line
 * giving the item count and the amount paid, then a product area whose layout depends on how many
 * products the record holds. The constructor registers a single view type, and convert chooses one
 * of three layouts: no product area, a one-product row with title, price and count, or an image
 * strip for two or more products. Rows are recycled, so every branch sets the visibility of both
 * product containers.
 */
package app.elsator.ui.datachart.sale_details;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.elsator.bean.SaleDetailListEntity;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SaleListAdapter extends BaseMultiItemQuickAdapter<SaleDetailListEntity.ListBean, BaseViewHolder> {

    /**
     * Context handed to ImageLoader for every image loaded in convert.
     */
    private Context context;
    /**
     * Passes the list to the base adapter and registers only view type 0, mapped to item_salelist.
     */
    public SaleListAdapter(Context context, List<SaleDetailListEntity.ListBean> data) {
        super(data);
        this.context = context;
        //初始化 item类
        addItemType(0, R.layout.item_salelist);
    }
    @Override
    protected void convert(BaseViewHolder holder, SaleDetailListEntity.ListBean item) {
        ImageView image_view = holder.getView(R.id.iv_user);
        // The avatar load also receives ic_user_head as its drawable argument.
        ImageLoader.loadCenterCrop(context, item.getCustomerLogo(), R.drawable.ic_user_head, image_view);

        // A null name, time or status becomes an empty string through emptyIfNull. For 3 items and
        // a payment of 59.9, the summary reads "共 3 件商品，实付款：¥59.9".
        holder.setText(R.id.tv_user, TextViewUtils.emptyIfNull(item.getCustomerName()))
                .setText(R.id.tv_time, TextViewUtils.emptyIfNull(item.getCreateDate()))
                .setText(R.id.customers_order_statue_tv, TextViewUtils.emptyIfNull(item.getStatus()))
                .setText(R.id.customers_order_all_price_tv, "共 " + item.getTotalItemNum() + " 件商品，实付款：¥" + item.getPayment());

        // These three views are fetched once because several branches toggle them.
        LinearLayout ll_imges = holder.getView(R.id.ll_imges);
        RelativeLayout rl_single = holder.getView(R.id.rl_single);
        ImageView iv_img3 = holder.getView(R.id.iv_img3);
        // With a null or empty product list, both containers are hidden, so a recycled row does
        // not keep another record's products.
        if (item.getItemList() == null || item.getItemList().size() == 0) {
            ll_imges.setVisibility(View.GONE);
            rl_single.setVisibility(View.GONE);
        } else if (item.getItemList().size() == 1) {
            // With exactly one product, the single row shows its title, a "¥" price and an "x"
            // count, and the image strip is hidden; a null price or count goes through zeroIfNull.
            SaleDetailListEntity.ListBean.ItemListBean itemListBean =  item.getItemList().get(0);
            ll_imges.setVisibility(View.GONE);
            rl_single.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_single_name, TextViewUtils.emptyIfNull(itemListBean.getTitle()))
                    .setText(R.id.tv_single_price, "¥" + TextViewUtils.zeroIfNull(itemListBean.getProductPrice()))
                    .setText(R.id.tv_single_count, "x" + TextViewUtils.zeroIfNull(itemListBean.getNum()));
            ImageView iv_single = holder.getView(R.id.iv_single);
            ImageLoader.loadWithPlaceholder(context, itemListBean.getPicPath(), R.drawable.list_loading_goods, iv_single);
        }else if (item.getItemList().size() == 2) {
            ll_imges.setVisibility(View.VISIBLE);
            rl_single.setVisibility(View.GONE);
            // With two products, the third image slot is hidden, since only two images are loaded
            // in this branch.
            iv_img3.setVisibility(View.GONE);
            ImageView iv_img1 = holder.getView(R.id.iv_img1);
            ImageView iv_img2 = holder.getView(R.id.iv_img2);
            SaleDetailListEntity.ListBean.ItemListBean itemListBean0 = item.getItemList().get(0);
            SaleDetailListEntity.ListBean.ItemListBean itemListBean1 = item.getItemList().get(1);
            ImageLoader.loadWithPlaceholder(context, itemListBean0.getPicPath(), R.drawable.list_loading_goods, iv_img1);
            ImageLoader.loadWithPlaceholder(context, itemListBean1.getPicPath(), R.drawable.list_loading_goods, iv_img2);
        }else {
            ll_imges.setVisibility(View.VISIBLE);
            rl_single.setVisibility(View.GONE);
            // With three or more products, the third slot is made visible again, because a
            // recycled holder may have had it hidden by the two-product branch. Only the first two
            // entries are read here.
            iv_img3.setVisibility(View.VISIBLE);
            ImageView iv_img1 = holder.getView(R.id.iv_img1);
            ImageView iv_img2 = holder.getView(R.id.iv_img2);
            SaleDetailListEntity.ListBean.ItemListBean itemListBean0 = item.getItemList().get(0);
            SaleDetailListEntity.ListBean.ItemListBean itemListBean1 = item.getItemList().get(1);

            ImageLoader.loadWithPlaceholder(context, itemListBean0.getPicPath(), R.drawable.list_loading_goods, iv_img1);
            ImageLoader.loadWithPlaceholder(context, itemListBean1.getPicPath(), R.drawable.list_loading_goods, iv_img2);
        }


    }
}
