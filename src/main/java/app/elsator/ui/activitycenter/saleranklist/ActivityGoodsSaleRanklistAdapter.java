/*
 * Binds each ranked commodity of a promotion to one row layout: a picture with rounded corners,
 * name, original price, promotion price, sales amount and sales count, each with a label. It takes
 * its context from the constructor and uses it for image loading and the corner-radius lookup.
 */
package app.elsator.ui.activitycenter.saleranklist;

import android.content.Context;
import android.widget.ImageView;

import app.elsator.bean.ActivityCommodityBean;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActivityGoodsSaleRanklistAdapter extends BaseMultiItemQuickAdapter<ActivityCommodityBean, BaseViewHolder> {

  /**
   * Corner radius in pixels. getDimension returns pixels as a float, and the int cast truncates
   * it.
   */
  private int cornerRadius = 0;
  private Context context;

  public ActivityGoodsSaleRanklistAdapter(Context mContext, List<ActivityCommodityBean> data) {
    super(data);
    context = mContext;
    // Registers the only row layout, under item type 0.
    addItemType(0, R.layout.item_activitygoodssalerank);
    cornerRadius = (int) context.getResources().getDimension(R.dimen.dp_4);
  }

  @Override
  protected void convert(BaseViewHolder helper, ActivityCommodityBean item) {
    ImageView iv_img = helper.getView(R.id.iv_img);
    // Shows the loading drawable as a placeholder until the picture arrives.
    ImageLoader.loadRoundedCorners(context, item.getCommodityPic(), R.drawable.list_loading_goods, iv_img, cornerRadius);
    // Each value passes through zeroIfNull before its label is added. Unlike the stock-warning
    // rows, these rows register no child clicks.
    helper.setText(R.id.tv_name, item.getCommodityName())
            .setText(R.id.tv_originalprice, "原价：" + TextViewUtils.zeroIfNull(item.getSourcePrice()))
            .setText(R.id.tv_activePrice, "活动价：" + TextViewUtils.zeroIfNull(item.getFinalPrice()))
            .setText(R.id.tv_totalAmount, "销售额：" + TextViewUtils.zeroIfNull(item.getTotalAmount()))
            .setText(R.id.tv_saleNum, "销量：" + TextViewUtils.zeroIfNull(item.getCommodityNums()));
  }
}
