/*
 * Connects an ExactlyListView to an adapter that reads from this helper's own row list. setData
 * replaces that list and notifies the adapter. Rows are built in code by newRow and filled by
 * bind, and bind finds each part by child index. Mark colours come from PieChartHelper.colorOf
 * with the same position, so each legend row matches its pie slice.
 */
package app.elsator.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.bean.CustomerBuyListBean;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The legend under the buy-times pie chart: one row per group with its colour mark, its title and
 * its percent title.
 */
public class PercentListHelper {

    protected final Context context;
    /**
     * Holds the helper's own copy of the rows; changes to the caller's list appear only after
     * setData is called again.
     */
    private final List<CustomerBuyListBean> rows = new ArrayList<>();
    private final BaseListAdapter adapter = new BaseListAdapter() {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is cast straight to LinearLayout, so the list is expected to hold
            // only rows made by newRow.
            LinearLayout row = convertView == null ? newRow() : (LinearLayout) convertView;
            bind(row, rows.get(position), position);
            return row;
        }
    };

    public PercentListHelper(Context context, ExactlyListView listView) {
        this.context = context;
        // The adapter is attached at once, so the list is empty until the first setData.
        listView.setAdapter(adapter);
    }

    /** An empty row: a colour mark, the title and the percent title. */
    protected LinearLayout newRow() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, DensityUtil.dp2px(6), 0, DensityUtil.dp2px(6));
        View mark = new View(context);
        row.addView(mark, new LinearLayout.LayoutParams(DensityUtil.dp2px(10), DensityUtil.dp2px(10)));
        TextView title = new TextView(context);
        title.setTextColor(Color.parseColor("#666666"));
        title.setTextSize(12);
        title.setPadding(DensityUtil.dp2px(8), 0, 0, 0);
        // A zero width with weight 1 makes the title fill the space left over, which pushes the
        // percent title to the row's end.
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView percent = new TextView(context);
        percent.setTextColor(Color.parseColor("#333333"));
        percent.setTextSize(12);
        row.addView(percent);
        return row;
    }

    protected void bind(LinearLayout row, CustomerBuyListBean bean, int position) {
        // Children are read in the order newRow adds them (mark, title, percent), so an override
        // of newRow must keep that order. A row without its own colour takes the palette entry at
        // position modulo 6; e.g. position 7 gets entry 1, the same as its slice.
        row.getChildAt(0).setBackgroundColor(PieChartHelper.colorOf(bean, position));
        ((TextView) row.getChildAt(1)).setText(TextViewUtils.emptyIfNull(bean.getTitle()));
        ((TextView) row.getChildAt(2)).setText(TextViewUtils.emptyIfNull(bean.getPercentTitle()));
    }

    public void setData(List<CustomerBuyListBean> list) {
        // Cleared before filling, so a null list empties the legend instead of keeping the old
        // rows.
        rows.clear();
        if (list != null) {
            rows.addAll(list);
        }
        // Notifying the adapter makes the ExactlyListView measure again, so its height follows the
        // new row count.
        adapter.notifyDataSetChanged();
    }
}
