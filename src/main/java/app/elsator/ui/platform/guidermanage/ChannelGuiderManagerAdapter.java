/*
 * Binds a guide statistics row used by both the channel and the shop screens: eight counts and
 * amounts are formatted as two-size spannables and the row name is set as plain text.
 */
package app.elsator.ui.platform.guidermanage;

import android.content.Context;

import app.elsator.bean.ProxyBean;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChannelGuiderManagerAdapter extends BaseMultiItemQuickAdapter<ProxyBean, BaseViewHolder> {


  public ChannelGuiderManagerAdapter(Context context, List<ProxyBean> commodityList) {
    super(commodityList);
    // Rows inflate from this single layout registered for item type 0.
    addItemType(0, R.layout.item_proxys_new);

  }

  @Override
  protected void convert(BaseViewHolder helper, ProxyBean item) {
    // Each value is passed with sizes 16 and 12 to createSizedSpannable; guide total and service
    // commission go through zeroIfNull while the other values use emptyIfNull, so null handling
    // differs between those two and the rest.
    helper.setText(R.id.tv_total_nums, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.zeroIfNull(item.getGuideNum())))
            .setText(R.id.tv_fullGuide_nums, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.emptyIfNull(item.getShopGuideNum())))
            .setText(R.id.tv_partlyGuide_nums, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.emptyIfNull(item.getCommunityGuideNum())))
            .setText(R.id.tv_agent_nums, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.emptyIfNull(item.getCustomerNum())))
            .setText(R.id.tv_charge_nums, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.emptyIfNull(item.getOrderSale())))
            .setText(R.id.tv_orderNum, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.emptyIfNull(item.getOrderNum())))
            .setText(R.id.tv_new_reward, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.zeroIfNull(item.getServiceCommission())))
            .setText(R.id.tv_commission_bonus, TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.emptyIfNull(item.getCommissionOrder())))
            .setText(R.id.item_analysis_outlet_name_tv, TextViewUtils.emptyIfNull(item.getName()));
  }

}
