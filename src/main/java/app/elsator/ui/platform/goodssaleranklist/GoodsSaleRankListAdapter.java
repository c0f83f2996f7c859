/*
 * Binds each sales-rank product row: name, price, sales amount, commission and sales count are
 * written as labelled text with null values turned empty, the channel label is shown or hidden per
 * item, and the product picture is loaded through Glide into the row image.
 */
package app.elsator.ui.platform.goodssaleranklist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsSaleRankListAdapter extends BaseMultiItemQuickAdapter<GoodsManageBeanNew, BaseViewHolder> {

  private Context context;
  /**
   * Never reassigned in this class, so the channel label is hidden exactly when the item's channel
   * name is empty.
   */
  private boolean showChannelName = true;

  public GoodsSaleRankListAdapter(Context context, List<GoodsManageBeanNew> data) {
    super(data);
    this.context = context;
    addItemType(0, R.layout.item_goodsmanager);
  }
    @Override
    protected void convert(BaseViewHolder helper, GoodsManageBeanNew item) {
      helper.setText(R.id.tv_title, item.getCommodityName())
        .setText(R.id.tv_saleroom,"售价： "+TextViewUtils.emptyIfNull(item.getPrice()))
          .setText(R.id.tv_saleValue,"销售额："+ TextViewUtils.emptyIfNull(item.getSaleAmount()))
        .setText(R.id.tv_price,"佣金："+TextViewUtils.emptyIfNull(item.getCommission()))
          .setText(R.id.tv_rateOfPin,"销量："+TextViewUtils.emptyIfNull(item.getSaleNum()));

      ImageView imageView = helper.getView(R.id.iv_goods_pic);
      TextView tvChannel = helper.getView(R.id.tv_channelName);
      tvChannel.setVisibility(showChannelName && TextViewUtils.isEmptyOrNull(item.getChannelName()) ? View.GONE : View.VISIBLE);
      // Only O2O items get their channel name as text; other items get an empty string, which also
      // clears text left in a recycled row.
      if ("O2O".equals(item.getCommodityType())) {
        tvChannel.setText(TextViewUtils.emptyIfNull(item.getChannelName()));
      } else {
        tvChannel.setText("");
      }
      Glide.with(context)
        .load(item.getCommodityPic())
          .placeholder(R.drawable.list_loading_goods)
        .into(imageView);
    }
}
