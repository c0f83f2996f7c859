/*
 * Binds each refund-order row: customer name, pay time, status text, refund amount and logo, plus
 * a goods area chosen by how many detail lines the order has. The constructor registers the row
 * layout, and each convert call fills one recycled row from one OrderListBean. Pictures are loaded
 * through ImageLoader with placeholders.
 */
package app.elsator.ui.ordermanage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.bean.OrderReBackListEntity;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderReBackListAdapter extends BaseMultiItemQuickAdapter<OrderReBackListEntity.OrderListBean, BaseViewHolder> {

    /**
     * The context handed in by the creator; every ImageLoader call in convert uses it. The
     * fragment below passes its activity.
     */
    private Context context;

    public OrderReBackListAdapter(Context context, List<OrderReBackListEntity.OrderListBean> data) {
        super(data);
        this.context = context;
        // Only item type 0 is mapped, so every bean shown here must report type 0 to get the
        // item_customers_order layout.
        addItemType(0, R.layout.item_customers_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderReBackListEntity.OrderListBean item) {

        TextView tvName = helper.getView(R.id.customers_order_name_tv);
        TextView tvDate = helper.getView(R.id.customers_order_date_tv);
        RelativeLayout rlSingleGoods = helper.getView(R.id.customers_order_single_goods_rl);
        ImageView ivSingle = helper.getView(R.id.customers_order_single_iv);
        TextView tvTitle = helper.getView(R.id.customers_order_title_tv);
        TextView tvSku = helper.getView(R.id.customers_order_sku_tv);
        TextView tvSinglePrice = helper.getView(R.id.customers_order_price_tv);

        LinearLayout llMoreGoods = helper.getView(R.id.customers_order_more_goods_ll);
        ImageView ivFirstPic = helper.getView(R.id.customers_order_first_pic_iv);
        ImageView ivSecondPic = helper.getView(R.id.customers_order_second_pic_iv);
        LinearLayout llEllipsize = helper.getView(R.id.customers_order_ellipsize_ll);

        TextView payStatus = helper.getView(R.id.customers_order_statue_tv);
        TextView allprice = helper.getView(R.id.customers_order_all_price_tv);


        tvName.setText(item.getCustomerName());
        tvDate.setText(item.getPayTime());
        payStatus.setText(item.getStatusDesc());
        // Shows 退款金额:¥ followed by the raw refund value, e.g. a refund of 25.5 reads 退款金额:¥25.5,
        // with no formatting applied here.
        allprice.setText("退款金额:" + "¥" + item.getRefundMoney());

        final List<OrderReBackListEntity.OrderListBean.OrderDetailListBean> orderdetailList = item.getOrderDetailList();

        // With no details, both goods areas are hidden.
        if (orderdetailList == null || orderdetailList.size() == 0) {
            // 无订单明细
            rlSingleGoods.setVisibility(View.GONE);
            llMoreGoods.setVisibility(View.GONE);
        } else if (orderdetailList.size() == 1) {
            rlSingleGoods.setVisibility(View.VISIBLE);
            llMoreGoods.setVisibility(View.GONE);

            ImageLoader.loadWithPlaceholder(context, orderdetailList.get(0).getPicPath(),
                    R.drawable.list_loading_goods2, ivSingle);

            tvTitle.setText(TextViewUtils.emptyIfNull(orderdetailList.get(0).getTitle()));
            // Unit price times returned quantity, e.g. price 12.0 and return count 2 give "¥12.0 ×
            // 2".
            tvSinglePrice.setText("¥" + orderdetailList.get(0).getProductPrice() +
                    " × " + orderdetailList.get(0).getReturnNum());
        } else {
            rlSingleGoods.setVisibility(View.GONE);
            llMoreGoods.setVisibility(View.VISIBLE);

            ImageLoader.loadWithPlaceholder(context, orderdetailList.get(0).getPicPath(),
                    R.drawable.list_loading_goods2, ivFirstPic);

            ImageLoader.loadWithPlaceholder(context, orderdetailList.get(1).getPicPath(),
                    R.drawable.list_loading_goods2, ivSecondPic);

            // Only the first two pictures are ever shown. With exactly two, the ellipsis is
            // INVISIBLE so it keeps its space; three or more show it to signal hidden goods.
            if (orderdetailList.size() == 2) {
                llEllipsize.setVisibility(View.INVISIBLE);
            } else {
                llEllipsize.setVisibility(View.VISIBLE);
            }
        }
        // The logo loads for every row whatever the detail count, falling back to the default head
        // image.
        ImageView ivlogo = helper.getView(R.id.customers_order_logo_iv);
        ImageLoader.loadCenterCrop(context, item.getCustomerLogo(), R.drawable.ic_user_head, ivlogo);
    }
}
