/*
 * Binds each stock-warning commodity to one row layout: a picture with rounded corners, name,
 * update time, commodity number, and stock and warning values with labels. It registers the copy
 * button as a child click, so taps on it reach the activity's child-click listener, which copies
 * the commodity number.
 */
package app.elsator.ui.activitycenter.inventorywarning;

import android.content.Context;
import android.widget.ImageView;

import app.elsator.bean.InventoryWarningCommodityBean;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InventoryWarningAdapter extends BaseMultiItemQuickAdapter<InventoryWarningCommodityBean, BaseViewHolder> {

  /**
   * Corner radius in pixels. getDimension returns pixels as a float, and the int cast truncates
   * it, so for example 10.5 becomes 10.
   */
  private int cornerRadius = 0;
  private Context context;

  public InventoryWarningAdapter(Context mContext, List<InventoryWarningCommodityBean> data) {
    super(data);
    context = mContext;
    // Registers the only row layout, under item type 0.
    addItemType(0, R.layout.item_inventorywarning);
    cornerRadius = (int) context.getResources().getDimension(R.dimen.dp_4);
  }

  @Override
  protected void convert(BaseViewHolder helper, InventoryWarningCommodityBean item) {
    ImageView iv_img = helper.getView(R.id.iv_img);
    // Shows the loading drawable as a placeholder until the picture arrives.
    ImageLoader.loadRoundedCorners(context, item.getCommodityImg(), R.drawable.list_loading_goods, iv_img, cornerRadius);
    // Without addOnClickListener the copy button's tap would never reach the activity's
    // OnItemChildClickListener.
    helper.addOnClickListener(R.id.tv_copy)
            .setText(R.id.tv_name, item.getCommodityName())
            .setText(R.id.tv_time, item.getUpdateTime())
            .setText(R.id.tv_name, item.getCommodityName())
            .setText(R.id.tv_commodityNo, item.getCommodityNo())
            .setText(R.id.tv_stock, "当前库存：" + TextViewUtils.zeroIfNull(String.valueOf(item.getCurrentStock())))
            .setText(R.id.tv_securityStock, "预警值：" + TextViewUtils.zeroIfNull(String.valueOf(item.getSecurityStock())));
  }
}
