/*
 * Binds NormalPieVipEntity rows into item_sing_chart_list, giving each row a position-colored
 * marker, a name, a formatted value and a proportion. How the value is shown depends on two
 * settings: count mode, fixed at construction, and the display type from setDisplayType, which
 * takes effect on the next rebind.
 */
package app.elsator.ui.datachart.store;

import android.view.View;
import android.widget.TextView;

import app.elsator.bean.NormalPieVipEntity;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.NumberUtil;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.RadiuImageView;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

// 门店概况-列表自定义适配器
public class StoreChartListAdapter extends BaseMultiItemQuickAdapter<NormalPieVipEntity, BaseViewHolder> {
    /**
     * Five color resources. Row n uses n % 5, so the row at position 6 gets color_08deb4.
     */
    private int[] itemColors;
    /**
     * Selects the value format in convert. Type 3 also appends 元 to the name, in both modes.
     */
    private int displayType;
    /**
     * Final value comes only from the countMode argument; the one-argument constructor leaves it
     * false.
     */
    private boolean useCountMode;

    public StoreChartListAdapter(boolean countMode, List<NormalPieVipEntity> data) {
        super(data);
        this.itemColors = new int[]{R.color.color_5d6afe, R.color.color_08deb4, R.color.color_f63cda, R.color.color_fe8c5a, R.color.color_ffd076};
        this.displayType = 0;
        this.useCountMode = false;
        this.useCountMode = countMode;
        // 添加自定义布局
        addItemType(0, R.layout.item_sing_chart_list);
    }

    public StoreChartListAdapter(List<NormalPieVipEntity> data) {
        super(data);
        this.itemColors = new int[]{R.color.color_5d6afe, R.color.color_08deb4, R.color.color_f63cda, R.color.color_fe8c5a, R.color.color_ffd076};
        this.displayType = 0;
        this.useCountMode = false;
        addItemType(0, R.layout.item_sing_chart_list);
    }

    public void setDisplayType(int type) {
        this.displayType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, NormalPieVipEntity item) {
        RadiuImageView ivMark = holder.getView(R.id.iv_mark);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvValue = holder.getView(R.id.tv_value);
        TextView tvPercentValue = holder.getView(R.id.tv_percentValue);
        String displayValue;
        // In count mode with a type other than 0 or 3, a num of "12345" is cut to "123" before
        // parsing. A null, empty or two-character num shows "0".
        if (this.useCountMode) {
            // Hides the proportion column, though its text is still set below.
            tvPercentValue.setVisibility(View.GONE);
            if (this.displayType == 0) {
                displayValue = NumberUtil.formatWithCommas(TextViewUtils.zeroIfNull(item.getNum()));
            } else if (this.displayType == 3) {
                // Raw number, or 0 when null, followed by 笔, with no comma formatting.
                displayValue = TextViewUtils.zeroIfNull(item.getNum()) + "笔";
            } else {
                // drop the last two characters of the raw value before parsing
                displayValue = !TextViewUtils.isEmptyOrNull(item.getNum()) && item.getNum().length() > 2 ? NumberUtil.formatWithCommas(String.valueOf(NumberUtils.toLongOrDefault(0L, TextViewUtils.zeroIfNull(item.getNum().substring(0, item.getNum().length() - 2))))) : "0";
            }
        } else if (this.displayType == 0) {
            displayValue = NumberUtil.formatWithCommas(TextViewUtils.zeroIfNull(item.getNum()));
        } else {
            // The integer division runs before the double cast, so "12345" gives 123, and "123.0"
            // is what gets formatted. Text that cannot be parsed falls back to 0.
            displayValue = NumberUtil.formatWithCommas(String.valueOf((double) (NumberUtils.toLongOrDefault(0L, TextViewUtils.zeroIfNull(item.getNum())) / 100L)));
        }

        int position = holder.getAdapterPosition();
        if (item != null) {
            // The modulo keeps the index inside the five colors for any row count.
            ivMark.setImageResource(this.itemColors[position % this.itemColors.length]);
        }
        tvName.setText(this.displayType == 3 ? TextViewUtils.emptyIfNull(item.getName()) + "元" : TextViewUtils.emptyIfNull(item.getName()));
        tvValue.setText(displayValue);
        tvPercentValue.setText(TextViewUtils.zeroIfNull(item.getProportion()));
    }
}
