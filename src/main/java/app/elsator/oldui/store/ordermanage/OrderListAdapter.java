/*
 * Adapter that fills one row per customer order, using a single row layout. convert sets the
 * customer name, pay time, status and a summary of item count and amount paid. It then chooses how
 * to show the goods from the size of the order's detail list: nothing, one full goods row, or two
 * thumbnails with an ellipsis marker when there are more.
 */
package app.elsator.oldui.store.ordermanage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.bean.OrderListEntity.OrderListBean;
import app.elsator.bean.OrderListEntity.OrderListBean.OrderDetailListBean;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.StringUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderListAdapter extends BaseMultiItemQuickAdapter<OrderListBean, BaseViewHolder> {
    /**
     * Context passed to ImageLoader for every goods picture.
     */
    private Context context;

    public OrderListAdapter(Context context, List<OrderListBean> data) {
        super(data);
        this.context = context;
        // Layout for item type 0, the only type this adapter registers.
        addItemType(0, R.layout.item_customers_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        TextView customersOrderNameTv = (TextView) helper.getView(R.id.customers_order_name_tv);
        TextView customersOrderDateTv = (TextView) helper.getView(R.id.customers_order_date_tv);
        RelativeLayout customersOrderSingleGoodsRl = (RelativeLayout) helper.getView(R.id.customers_order_single_goods_rl);
        ImageView customersOrderSingleIv = (ImageView) helper.getView(R.id.customers_order_single_iv);
        TextView customersOrderTitleTv = (TextView) helper.getView(R.id.customers_order_title_tv);
        TextView customersOrderSkuTv = (TextView) helper.getView(R.id.customers_order_sku_tv);
        TextView customersOrderIntegrationTv = (TextView) helper.getView(R.id.customers_order_integration_tv);
        TextView customersOrderPriceTv = (TextView) helper.getView(R.id.customers_order_price_tv);
        LinearLayout customersOrderMoreGoodsLl = (LinearLayout) helper.getView(R.id.customers_order_more_goods_ll);
        ImageView customersOrderFirstPicIv = (ImageView) helper.getView(R.id.customers_order_first_pic_iv);
        ImageView customersOrderSecondPicIv = (ImageView) helper.getView(R.id.customers_order_second_pic_iv);
        LinearLayout customersOrderEllipsizeLl = (LinearLayout) helper.getView(R.id.customers_order_ellipsize_ll);
        TextView customersOrderStatueTv = (TextView) helper.getView(R.id.customers_order_statue_tv);
        TextView customersOrderAllPriceTv = (TextView) helper.getView(R.id.customers_order_all_price_tv);
        customersOrderNameTv.setText(StringUtils.safeText(item.getCustomerName()));
        customersOrderDateTv.setText(StringUtils.safeText(item.getPayTime()));
        customersOrderStatueTv.setText(StringUtils.safeText(item.getStatusDesc()));
        // The summary is built by string concatenation, so the count and amount print as their
        // values convert to text. For example, 3 items and 59.9 give 共 3 件商品，实付款：¥59.9.
        customersOrderAllPriceTv.setText("共 " + item.getTotalItemNum() + " 件商品，实付款：¥" + item.getTotalActualMoney());
        // Each branch sets the goods views' visibility explicitly because a reused row would
        // otherwise keep the previous order's state.
        List<OrderDetailListBean> orderDetailList = item.getOrderDetailList();
        // A null or empty goods list stops here. Both goods views are hidden.
        if (orderDetailList == null || orderDetailList.size() == 0) {
            customersOrderSingleGoodsRl.setVisibility(View.GONE);
            customersOrderMoreGoodsLl.setVisibility(View.GONE);
            return;
        }
        // With exactly one goods entry, the single row shows its picture, title and unit price
        // times quantity (for example ¥12.5 × 2), and the thumbnail strip is hidden.
        if (orderDetailList.size() == 1) {
            customersOrderSingleGoodsRl.setVisibility(View.VISIBLE);
            customersOrderMoreGoodsLl.setVisibility(View.GONE);
            ImageLoader.loadImage(context, orderDetailList.get(0).getPicPath(), R.drawable.list_loading_goods2, customersOrderSingleIv);
            customersOrderTitleTv.setText(StringUtils.safeText(orderDetailList.get(0).getTitle()));
            customersOrderPriceTv.setText("¥" + orderDetailList.get(0).getProductPrice() + " × " + orderDetailList.get(0).getNum());
        } else {
            customersOrderSingleGoodsRl.setVisibility(View.GONE);
            customersOrderMoreGoodsLl.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, orderDetailList.get(0).getPicPath(), R.drawable.list_loading_goods2, customersOrderFirstPicIv);
            ImageLoader.loadImage(context, orderDetailList.get(1).getPicPath(), R.drawable.list_loading_goods2, customersOrderSecondPicIv);
            // At exactly two entries the ellipsis is INVISIBLE rather than GONE, so it still keeps
            // its space in the layout. From three entries on it is shown.
            if (orderDetailList.size() == 2) {
                customersOrderEllipsizeLl.setVisibility(View.INVISIBLE);
            } else {
                customersOrderEllipsizeLl.setVisibility(View.VISIBLE);
            }
        }
    }
}
