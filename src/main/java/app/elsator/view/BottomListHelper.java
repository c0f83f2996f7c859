package app.elsator.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.elsator.bean.CustomerBuyListBean;
import app.elsator.utils.DensityUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The buy-frequency list: one row per group with its title, a bar as long as its percent and its
 * customer count title.
 */
public class BottomListHelper {

    private final Context context;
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
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(0, DensityUtil.dp2px(6), 0, DensityUtil.dp2px(6));
                TextView title = new TextView(context);
                title.setTextColor(Color.parseColor("#666666"));
                title.setTextSize(12);
                row.addView(title, new LinearLayout.LayoutParams(DensityUtil.dp2px(72), ViewGroup.LayoutParams.WRAP_CONTENT));
                ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                row.addView(bar, new LinearLayout.LayoutParams(0, DensityUtil.dp2px(8), 1));
                TextView num = new TextView(context);
                num.setTextColor(Color.parseColor("#333333"));
                num.setTextSize(12);
                num.setPadding(DensityUtil.dp2px(8), 0, 0, 0);
                row.addView(num);
            }
            CustomerBuyListBean bean = rows.get(position);
            ((TextView) row.getChildAt(0)).setText(TextViewUtils.emptyIfNull(bean.getTitle()));
            ((ProgressBar) row.getChildAt(1)).setProgress(Math.round(NumberUtils.parseFloat(bean.getPercent())));
            ((TextView) row.getChildAt(2)).setText(TextViewUtils.emptyIfNull(bean.getCustomerNumTitle()));
            return row;
        }
    };

    public BottomListHelper(Context context, ExactlyListView listView) {
        this.context = context;
        listView.setAdapter(adapter);
    }

    public void setData(List<CustomerBuyListBean> list) {
        rows.clear();
        if (list != null) {
            rows.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
