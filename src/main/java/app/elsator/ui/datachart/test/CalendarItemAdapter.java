/*
 * Binds one calendar day cell. It shows the day's label, puts a dot drawable to the right of the
 * label when the day is today, and sets the cell's colors and enabled state from the day's status.
 * The cells start empty and are filled through setNewData by the month adapter. Because cells are
 * recycled, convert must reset anything it may have set for an earlier day.
 */
package app.elsator.ui.datachart.test;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.bean.DayEntity;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CalendarItemAdapter extends BaseMultiItemQuickAdapter<DayEntity, BaseViewHolder> {


    /**
     * Reloaded from resources each time today's cell is bound; it only ever holds the drawable
     * loaded most recently.
     */
    private Drawable todayDrawable;


    @Override
    protected void convert(BaseViewHolder helper, DayEntity item) {
        // A null day sets nothing, so the recycled cell keeps showing whatever day it was last
        // bound to.
        if (item != null) {
            TextView tvDateDesc =  helper.getView(R.id.tv_dateDesc);
            LinearLayout llDayItem =  helper.getView(R.id.ll_dayItem);

            tvDateDesc.setText(TextViewUtils.emptyIfNull(item.getDateDesc()));

            //如果是今天
            if (item.isToday()) {
                todayDrawable =  mContext.getResources().getDrawable(R.drawable.shape_today_point);
                tvDateDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, todayDrawable, null);
                tvDateDesc.setCompoundDrawablePadding(DensityUtil.dp2px(3.0F));
            }
            else {
                // Clearing is required because cells are recycled: without it, a day that reuses
                // the view that showed today would keep the dot.
                tvDateDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // Each status sets text color, background and enabled state together. Only status 3
            // disables the cell. A value outside 0 to 3 sets none of the three, so the recycled
            // cell keeps the previous day's look.
            switch (item.getStatus()) {
                case 0://默认 都不是
                    llDayItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    tvDateDesc.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    llDayItem.setEnabled(true);
                    break;
                case 1://开始结束
                    tvDateDesc.setTextColor(mContext.getResources().getColor(R.color.white));
                    llDayItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_5d6afe));
                    llDayItem.setEnabled(true);
                    break;
                case 2://区间中间的
                    tvDateDesc.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    llDayItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_d9dcff));
                    llDayItem.setEnabled(true);
                    break;
                case 3://超过今天的
                    tvDateDesc.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    llDayItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    llDayItem.setEnabled(false);
                    break;
            }
        }
    }

    protected CalendarItemAdapter() {
        // Starts with no data; the month adapter supplies each month's days through setNewData.
        super(null);
        // A layout is registered only for item type 0, so days that report type 0 inflate
        // item_calendar_day.
        addItemType(0, R.layout.item_calendar_day);
    }
}
