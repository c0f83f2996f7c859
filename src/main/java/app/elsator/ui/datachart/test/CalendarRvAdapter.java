/*
 * Binds each month row. It sets the month label, then fills the row's nested vertical RecyclerView
 * with a new day adapter holding that month's day list. Months scroll in this list and each
 * month's days lay out inside its row.
 */
package app.elsator.ui.datachart.test;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.bean.MonthEntity;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CalendarRvAdapter extends BaseMultiItemQuickAdapter<MonthEntity, BaseViewHolder> {

    /**
     * Overwritten on every bind, so it refers only to the day adapter of the month bound most
     * recently.
     */
    private CalendarItemAdapter dayAdapter;

    @Override
    protected void convert(BaseViewHolder helper, MonthEntity item) {
        RecyclerView rvDay = helper.getView(R.id.rv_day);

        helper.setText(R.id.tv_monthDesc,TextViewUtils.emptyIfNull(item.getMonthDesc()));
        // Set again on each bind, which replaces the layout manager the recycled row already had.
        rvDay.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Each month row gets its own dayAdapter, filled with this month's days.
        dayAdapter = new CalendarItemAdapter();
        rvDay.setAdapter(dayAdapter);

        dayAdapter.setNewData(item.getDayEntityList());
    }

    protected CalendarRvAdapter() {
        super(null);
        // Month rows that report item type 0 inflate item_calendar_month.
        addItemType(0, R.layout.item_calendar_month);
    }


}
