/*
 * Binds return/refund order rows for a RecyclerView, all drawn with the item_customers_order
 * layout registered as item type 0. Each row shows the customer name, pay time, status text and
 * refund amount. It then uses the number of detail lines to choose a product area: a
 * single-product block with picture, title and unit price × returned quantity, or a strip of the
 * first two pictures with an ellipsis marker when there are more than two products.
 */
package app.elsator.oldui.store.ordermanage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.bean.OrderReBackListEntity;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.StringUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderReBackListAdapter extends BaseMultiItemQuickAdapter<OrderReBackListEntity.OrderListBean,BaseViewHolder> {


    /**
     * Used only as the context for loading product pictures.
     */
    private Context context;

    public OrderReBackListAdapter(Context context, List<OrderReBackListEntity.OrderListBean> data) {
        super(data);
        this.context=context;
        // Only rows whose item type is 0 have a layout here.
        addItemType(0, R.layout.item_customers_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderReBackListEntity.OrderListBean item) {
        TextView nameTv = helper.getView(R.id.customers_order_name_tv);
        TextView dateTv = helper.getView(R.id.customers_order_date_tv);

        RelativeLayout singleP = helper.getView(R.id.customers_order_single_goods_rl);
        ImageView singleIv = helper.getView(R.id.customers_order_single_iv);
        TextView singleNameTv = helper.getView(R.id.customers_order_title_tv);
        TextView singleSkuTv = helper.getView(R.id.customers_order_sku_tv);
        TextView singleIntegralTv = helper.getView(R.id.customers_order_integration_tv);
        TextView singlePriceTv = helper.getView(R.id.customers_order_price_tv);

        LinearLayout multipleP = helper.getView(R.id.customers_order_more_goods_ll);
        ImageView firstIv = helper.getView(R.id.customers_order_first_pic_iv);
        ImageView secondIv = helper.getView(R.id.customers_order_second_pic_iv);
        LinearLayout ellipsizeLl = helper.getView(R.id.customers_order_ellipsize_ll);

        TextView statueTv = helper.getView(R.id.customers_order_statue_tv);
        TextView allPriceTv = helper.getView(R.id.customers_order_all_price_tv);

        nameTv.setText(item.getCustomerName());
        dateTv.setText(item.getPayTime());

        statueTv.setText(item.getStatusDesc());
        // The refund amount is shown as the getter returns it, after the "¥" prefix.
        allPriceTv.setText("退款金额:¥" + item.getRefundMoney());


        List<OrderReBackListEntity.OrderListBean.OrderDetailListBean> goods = item.getOrderDetailList();
        // Rows are recycled, so every branch sets the visibility of both product areas. With no
        // detail lines both are hidden and nothing else is bound.
        if(goods==null||goods.size()==0){
            singleP.setVisibility(View.GONE);
            multipleP.setVisibility(View.GONE);
            return;
        }else if (goods.size() == 1){
            //单个商品
            singleP.setVisibility(View.VISIBLE);
            multipleP.setVisibility(View.GONE);

            ImageLoader.loadImage(context, goods.get(0).getPicPath(), R.drawable.list_loading_goods2, singleIv);
            singleNameTv.setText(StringUtils.toDisplayText(goods.get(0).getTitle()));
            // Reads as "¥" + unit price + " × " + returned quantity; a price of 25.00 with 2
            // returned shows "¥25.00 × 2".
            singlePriceTv.setText("¥"+goods.get(0).getProductPrice()+" × "+goods.get(0).getReturnNum());

        }else {
            //两个以上商品
            singleP.setVisibility(View.GONE);
            multipleP.setVisibility(View.VISIBLE);

            // Only the first two detail lines get a picture, however many there are.
            ImageLoader.loadImage(context, goods.get(0).getPicPath(), R.drawable.list_loading_goods2, firstIv);
            ImageLoader.loadImage(context, goods.get(1).getPicPath(), R.drawable.list_loading_goods2, secondIv);
            // With exactly two products the ellipsis is INVISIBLE, so its space stays reserved.
            // With three or more it becomes VISIBLE.
            if(goods.size()==2){
                ellipsizeLl.setVisibility(View.INVISIBLE);
            }else {
                ellipsizeLl.setVisibility(View.VISIBLE);
            }

        }

    }
}
