/*
 * Binds each ActivityBean to the item_activity row, choosing a promotion icon and text colours
 * from the promotion type and from one status shared by the whole adapter. When that status is the
 * finished state, the icon switches to its grey variant and the name and amount text use greyer
 * colours. Because the status is a single field and not per item, callers set it through setStatus
 * before the rows are bound, so that every row of a list matches. Only item type 0 is registered,
 * so every row uses the same layout.
 */
package app.elsator.ui.activitycenter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import app.elsator.bean.ActivityBean;
import app.elsator.view.MoneyTextView;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActivityCenterAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<ActivityBean, BaseViewHolder> {

    /**
     * Applies to every row, not per item; it defaults to the underway state until setStatus
     * changes it.
     */
    private int status=ActivityBean.STATUS_UNDERWAY;//0:进行中 1：未开始 2：已结束

    public ActivityCenterAdapter(Context context, List<ActivityBean> datas) {
        super(datas);
        addItemType(0, R.layout.item_activity);
    }



    @Override
    protected void convert(BaseViewHolder helper, ActivityBean item) {
        final ImageView ivType = helper.getView(R.id.iv_type);
        // Promotion types 1, 8, 5 and 4 each map to their own icon pair. Any other type sets no
        // image, so the view keeps whatever drawable it already holds.
        switch (item.getPromotionType()) {
            case 1:
                ivType.setImageResource(status==ActivityBean.STATUS_FINISHED?R.drawable.ic_preferential_gray:R.drawable.ic_preferential);

                break;
            case 8:
                ivType.setImageResource(status==ActivityBean.STATUS_FINISHED?R.drawable.ic_groupbooking_gray:R.drawable.ic_groupbooking);
                break;
            case 5:
                ivType.setImageResource(status==ActivityBean.STATUS_FINISHED?R.drawable.ic_seckill_gray:R.drawable.ic_seckill);
                break;
            case 4:
                ivType.setImageResource(status==ActivityBean.STATUS_FINISHED?R.drawable.ic_presell_gray:R.drawable.ic_presell);
                break;
        }
        final MoneyTextView tvName = helper.getView(R.id.mtv_money);
        // The money view gets the same status as the rest of the row, so its look follows the list
        // state as well.
        tvName.setMoney(item.getPromotionAmount(),status);
        // The tv_top badge shows only when isShowHome is exactly 1. Names are #666666 for finished
        // lists and #333333 otherwise.
        helper.setVisible(R.id.tv_top,item.getIsShowHome()==1)
                .setText(R.id.tv_name,item.getPromotionName())
                .setTextColor(R.id.tv_name, Color.parseColor(status==ActivityBean.STATUS_FINISHED?"#666666":"#333333"))
                .setText(R.id.tv_time,item.getPromotionDate())
                .setTextColor(R.id.tv_money, Color.parseColor(status==ActivityBean.STATUS_FINISHED?"#999999":"#5D6AFE"));

    }
    /**
     * Only stores the value and triggers no rebind, so it affects rows bound from the next convert
     * call onward.
     */
    public void setStatus(int status) {
        this.status = status;
    }

}
