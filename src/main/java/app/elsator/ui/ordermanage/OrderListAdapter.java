/*
 * Renders each order as a row with the buyer's avatar, name, pay time and status, a summary line,
 * and a product area shaped by how many detail lines the order has. The owning screen calls
 * setSortType to choose the summary line. That value applies to every row at once, and changing it
 * redraws the whole list.
 */
package app.elsator.ui.ordermanage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.bean.OrderListEntity;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 订单列表适配器
 */
public class OrderListAdapter extends BaseMultiItemQuickAdapter<OrderListEntity.OrderListBean, BaseViewHolder> {

    /**
     * Context passed to every ImageLoader call in convert.
     */
    private Context context;
    /**
     * Chooses the summary text: values below 3 show item count and amount paid, and values of 3
     * and above show the refund amount. It starts at 0, so rows show the payment line until
     * setSortType changes it.
     */
    private int sortType = 0;

    public OrderListAdapter(Context context, List<OrderListEntity.OrderListBean> data) {
        super(data);
        this.context = context;
        // All rows share the single layout registered under type 0.
        addItemType(0, R.layout.item_salelist);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListEntity.OrderListBean item) {
        //用户头像
        ImageView userLogoIv = helper.getView(R.id.iv_user);
        ImageLoader.loadCenterCrop(context, item.getCustomerLogo(), R.drawable.ic_user_head, userLogoIv);

        //设置各种文字
        helper.setText(R.id.tv_user, TextViewUtils.emptyIfNull(item.getCustomerName()))
                .setText(R.id.tv_time, TextViewUtils.emptyIfNull(item.getPayTime()))
                .setText(R.id.customers_order_statue_tv, TextViewUtils.emptyIfNull(item.getStatusDesc()));

        TextView orderInfoTv = helper.getView(R.id.customers_order_all_price_tv);
        // Example: with sortType 0, an order with 3 items and a total of 59.9 reads "共 3
        // 件商品，实付款：¥59.9". After setSortType(3), the same row shows "退款金额:¥" followed by its refund
        // money.
        if (sortType < 3) {
            orderInfoTv.setText("共 " + item.getTotalItemNum() + " 件商品，实付款：¥" + item.getTotalActualMoney());
        } else {
            orderInfoTv.setText("退款金额:¥" + item.getRefundMoney());
        }

        LinearLayout imagesLayout = helper.getView(R.id.ll_imges);
        RelativeLayout singleLayout = helper.getView(R.id.rl_single);
        ImageView imageView3 = helper.getView(R.id.iv_img3);
        // A null or empty detail list hides both product areas, so a recycled row keeps no earlier
        // product views visible.
        if (item.getOrderDetailList() == null || item.getOrderDetailList().size() == 0) {
            imagesLayout.setVisibility(View.GONE);
            singleLayout.setVisibility(View.GONE);
        } else {
            ImageView productIv;
            //订单中商品的图片
            if (item.getOrderDetailList().size() == 1) {
                OrderListEntity.OrderListBean.OrderDetailListBean orderDetailListBean = item.getOrderDetailList().get(0);
                imagesLayout.setVisibility(View.GONE);
                singleLayout.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_single_name, TextViewUtils.emptyIfNull(orderDetailListBean.getTitle()))
                        .setText(R.id.tv_single_price, "¥" + TextViewUtils.zeroIfNull(orderDetailListBean.getProductPrice()))
                        .setText(R.id.tv_single_count, "x" + TextViewUtils.zeroIfNull(String.valueOf(orderDetailListBean.getNum())));
                productIv = helper.getView(R.id.iv_single);
                ImageLoader.loadWithPlaceholder(context, orderDetailListBean.getPicPath(), R.drawable.list_loading_goods, productIv);

            } else if (item.getOrderDetailList().size() == 2) {
                imagesLayout.setVisibility(View.VISIBLE);
                singleLayout.setVisibility(View.GONE);
                imageView3.setVisibility(View.GONE);
                ImageView imageView1 = helper.getView(R.id.iv_img1);
                ImageView imageView2 = helper.getView(R.id.iv_img2);
                OrderListEntity.OrderListBean.OrderDetailListBean orderDetailListBean1 = item.getOrderDetailList().get(0);
                OrderListEntity.OrderListBean.OrderDetailListBean orderDetailListBean2 = item.getOrderDetailList().get(1);
                ImageLoader.loadWithPlaceholder(context, orderDetailListBean1.getPicPath(), R.drawable.list_loading_goods, imageView1);
                ImageLoader.loadWithPlaceholder(context, orderDetailListBean2.getPicPath(), R.drawable.list_loading_goods, imageView2);

            } else {
                // Three or more lines show the strip with all three slots visible and load
                // pictures from the first two detail lines.
                imagesLayout.setVisibility(View.VISIBLE);
                singleLayout.setVisibility(View.GONE);
                imageView3.setVisibility(View.VISIBLE);
                ImageView imageView1 = helper.getView(R.id.iv_img1);
                ImageView imageView2 = helper.getView(R.id.iv_img2);
                OrderListEntity.OrderListBean.OrderDetailListBean orderDetailListBean1 = item.getOrderDetailList().get(0);
                OrderListEntity.OrderListBean.OrderDetailListBean orderDetailListBean2 = item.getOrderDetailList().get(1);
                ImageLoader.loadWithPlaceholder(context, orderDetailListBean1.getPicPath(), R.drawable.list_loading_goods, imageView1);
                ImageLoader.loadWithPlaceholder(context, orderDetailListBean2.getPicPath(), R.drawable.list_loading_goods, imageView2);
            }
        }
    }

    /**
     * Stores the new summary mode and redraws every bound row, because convert reads sortType for
     * each row.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
        notifyDataSetChanged();
    }
}
