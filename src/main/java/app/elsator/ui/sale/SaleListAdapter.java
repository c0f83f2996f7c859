/*
 * Binds each sale order into an item_salelist row: buyer avatar, name, time, status and a summary
 * of the item count and amount paid. Below that sits a product area whose form depends on how many
 * items the order lists. SaleListActivity owns the data and feeds it through setNewData and
 * addData.
 */
package app.elsator.ui.sale;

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

/**
 * 销售列表适配器
 */
public class SaleListAdapter extends BaseMultiItemQuickAdapter<SaleDetailListEntity.ListBean, BaseViewHolder> {
    /**
     * Context used for image loading; the activity passes itself.
     */
    private Context context;

    public SaleListAdapter(Context context, List<SaleDetailListEntity.ListBean> data) {
        super(data);
        this.context = context;
        // Only type 0 is registered, so every row uses item_salelist, and entities must report
        // item type 0 for BaseMultiItemQuickAdapter to find this layout.
        addItemType(0, R.layout.item_salelist);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDetailListEntity.ListBean item) {
        ImageView ivUser = helper.getView(R.id.iv_user);
        ImageLoader.loadCenterCrop(context, item.getCustomerLogo(), R.drawable.ic_user_head, ivUser);
        helper.setText(R.id.tv_user, TextViewUtils.emptyIfNull(item.getCustomerName()))
                .setText(R.id.tv_time, TextViewUtils.emptyIfNull(item.getCreateDate()))
                .setText(R.id.customers_order_statue_tv, TextViewUtils.emptyIfNull(item.getStatus()))
                .setText(R.id.customers_order_all_price_tv, "共 " + item.getTotalItemNum() + " 件商品，实付款：¥"+ item.getPayment());

        LinearLayout imagesLayout = helper.getView(R.id.ll_imges);
        RelativeLayout singleLayout = helper.getView(R.id.rl_single);
        ImageView ivImg3 = helper.getView(R.id.iv_img3);

        // Rows are recycled, so every branch sets the visibility of both the grid and the
        // single-item layouts, and the grid branches set the third slot too, rather than relying
        // on a previous binding.
        if (item.getItemList() == null || item.getItemList().size() == 0) {
            imagesLayout.setVisibility(View.GONE);
            singleLayout.setVisibility(View.GONE);
        } else {
            // One item gets the detailed layout with title, price, count and picture; a null price
            // or count shows as zero through zeroIfNull.
            if (item.getItemList().size() == 1) {//1张图
                SaleDetailListEntity.ListBean.ItemListBean itemListBean = item.getItemList().get(0);
                imagesLayout.setVisibility(View.GONE);
                singleLayout.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_single_name, TextViewUtils.emptyIfNull(itemListBean.getTitle()));
                helper.setText(R.id.tv_single_price, "¥" + TextViewUtils.zeroIfNull(itemListBean.getProductPrice()))
                        .setText(R.id.tv_single_count, "x" + TextViewUtils.zeroIfNull(itemListBean.getNum()));
                ImageView ivSingle = helper.getView(R.id.iv_single);
                ImageLoader.loadWithPlaceholder(context, itemListBean.getPicPath(), R.drawable.list_loading_goods, ivSingle);

            } else if (item.getItemList().size() == 2) {//2张图
                imagesLayout.setVisibility(View.VISIBLE);
                singleLayout.setVisibility(View.GONE);
                ivImg3.setVisibility(View.GONE);
                ImageView ivImg1 = helper.getView(R.id.iv_img1);
                ImageView ivImg2 = helper.getView(R.id.iv_img2);

                SaleDetailListEntity.ListBean.ItemListBean itemListBean1 = item.getItemList().get(0);
                SaleDetailListEntity.ListBean.ItemListBean itemListBean2 = item.getItemList().get(1);

                ImageLoader.loadWithPlaceholder(context, itemListBean1.getPicPath(), R.drawable.list_loading_goods, ivImg1);
                ImageLoader.loadWithPlaceholder(context, itemListBean2.getPicPath(), R.drawable.list_loading_goods, ivImg2);

            } else {//大于等于3张图
                imagesLayout.setVisibility(View.VISIBLE);
                singleLayout.setVisibility(View.GONE);
                ivImg3.setVisibility(View.VISIBLE);
                ImageView ivImg1 = helper.getView(R.id.iv_img1);
                ImageView ivImg2 = helper.getView(R.id.iv_img2);

                SaleDetailListEntity.ListBean.ItemListBean itemListBean1 = item.getItemList().get(0);
                SaleDetailListEntity.ListBean.ItemListBean itemListBean2 = item.getItemList().get(1);

                ImageLoader.loadWithPlaceholder(context, itemListBean1.getPicPath(), R.drawable.list_loading_goods, ivImg1);
                ImageLoader.loadWithPlaceholder(context, itemListBean2.getPicPath(), R.drawable.list_loading_goods, ivImg2);
            }
        }
    }
}
