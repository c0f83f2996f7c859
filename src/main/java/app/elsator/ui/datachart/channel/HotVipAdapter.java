/*
 * Shows one row per chart node in a list, with the node's date on one side and its numeric value
 * on the other. The value is converted to text and passed through NumberUtil.formatWithCommas.
 * Only one row type, type 0, is registered.
 */
package app.elsator.ui.datachart.channel;

import android.widget.TextView;

import app.elsator.bean.ChartEntity;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotVipAdapter extends BaseMultiItemQuickAdapter<ChartEntity.NodesBean, BaseViewHolder> {

    /**
     * The list is handed straight to the base adapter. Item type 0 is mapped to the hot-vip row
     * layout, and that is the only layout this adapter registers.
     */
    public HotVipAdapter(List<ChartEntity.NodesBean> data) {
        super(data);
        addItemType(0, R.layout.item_channel_hot_vip);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChartEntity.NodesBean nodesBean) {
        TextView tvDateName = baseViewHolder.getView(R.id.tv_date);
        TextView tvDateNum = baseViewHolder.getView(R.id.tv_hotUser);
        // For a null item the two text views are left unchanged, so a recycled row keeps the text
        // from its previous item.
        if (nodesBean != null) {
            tvDateName.setText(TextViewUtils.emptyIfNull(nodesBean.getDate()));
            // The string concatenation turns the value into its string form before formatting, so
            // the formatter always receives a String.
            tvDateNum.setText(NumberUtil.formatWithCommas("" + nodesBean.getNodeNumValue()));
        }
    }
}
