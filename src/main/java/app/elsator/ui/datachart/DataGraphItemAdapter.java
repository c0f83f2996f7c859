/*
 * Renders each ChartEntity as a selectable data-type cell showing its name, a value and an
 * optional help icon. Each bind resets the divider, then hides it according to how many items
 * there are and where the row sits. It colours the icon and text from per-position tables when the
 * item is selected and picks the displayed value by the item's value type. Tapping the help icon
 * opens a dialog with the item's description. setHighlightFirstType switches selected rows to the
 * first colour and icon regardless of position.
 */
package app.elsator.ui.datachart;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.elsator.bean.ChartEntity;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataGraphItemAdapter extends BaseMultiItemQuickAdapter<ChartEntity, BaseViewHolder> {

    private Context context;
    /**
     * Indexed by adapter position alongside iconResIds. Both hold nine entries, so a selected row
     * coloured by position must sit at position 0 to 8.
     */
    private int[] fontColorIds = {R.color.total_sale_amount_font_color,
            R.color.online_sale_amount_font_color,
            R.color.outline_sale_amount_font_color,
            R.color.color_6f84fe,
            R.color.color_69b610,
            R.color.color_ff7564,
            R.color.color_42c598,
            R.color.color_b57ade,
            R.color.color_ff71c5};

    //表格图标
    private int[] iconResIds = {R.drawable.ic_data_type_icon_1,
            R.drawable.ic_data_type_icon_2,
            R.drawable.ic_data_type_icon_3,
            R.drawable.ic_data_type_icon_04,
            R.drawable.ic_data_type_icon_05,
            R.drawable.ic_data_type_icon_6,
            R.drawable.ic_data_type_icon_7,
            R.drawable.ic_data_type_icon_8,
            R.drawable.ic_data_type_icon_9,};

    /**
     * Replaced by each showDescriptionDialog call; the OK handler reads this field at the moment
     * it is clicked.
     */
    private AlertDialog descriptionDialog;
    private boolean highlightFirstType = false;

    //数据说明dialog
    private void showDescriptionDialog(String description) {
        descriptionDialog = new AlertDialog.Builder(context).create();
        descriptionDialog.show();
        // The content view is set after show because AlertDialog installs its own layout when
        // first shown, which would replace content set earlier. The content and ok IDs are then
        // looked up in dialog_ok.
        descriptionDialog.setContentView(R.layout.dialog_ok);
        TextView descriptionTv = descriptionDialog.findViewById(R.id.content);
        descriptionTv.setText(description);
        // throttleFirst lets only the first tap in each one-second window through. The isShowing
        // check keeps a late tap from dismissing a dialog that is already closed.
        com.jakewharton.rxbinding.view.RxView.clicks(descriptionDialog.findViewById(R.id.ok)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (descriptionDialog.isShowing()) {
                    descriptionDialog.dismiss();
                }
            }
        });
    }

    public DataGraphItemAdapter(Context context, List<ChartEntity> data) {
        super(data);
        this.context = context;
        // Only item type 0 is registered, with the item_graph_click layout.
        addItemType(0, R.layout.item_graph_click);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChartEntity item) {
        TextView tvMenuName = helper.getView(R.id.tv_menuName);
        ImageView ivQuestion = helper.getView(R.id.iv_question);
        ImageView ivIcon = helper.getView(R.id.iv_1);
        int position = helper.getAdapterPosition();
        CheckedTextView totalSaleAmount = helper.getView(R.id.total_sale_amount);
        View view_line = helper.getView(R.id.view_line);
        // Rows are reused, so the divider is made visible first; otherwise a row that was hidden
        // at an earlier position would stay hidden.
        view_line.setVisibility(View.VISIBLE);
        if (mData.size() > 0) {
            // Hides the divider after the last cell of each group. With 9 items that is positions
            // 2, 5 and 8. With 3, 5 or 7 items it is positions 2, 4 and 6, as far as they exist.
            // Any other count, such as 4 or 6, keeps every divider.
            switch (mData.size()) {//根据不同数量设置分割线
                case 3:
                    if (position == 2) {
                        view_line.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    if (position == 2 || position == 4) {
                        view_line.setVisibility(View.GONE);
                    }
                    break;
                case 7:
                    if (position == 2 || position == 4 || position == 6) {
                        view_line.setVisibility(View.GONE);
                    }
                    break;
                case 9:
                    if (position == 2 || position == 5 || position == 8) {
                        view_line.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // Example: with the flag off, a selected item at position 3 gets the fourth icon and
        // colour; with it on, the same item gets the first. Unselected items are always drawn with
        // the normal icon and black text.
        if (!highlightFirstType) {
            if (item.isSelect) {
                ivIcon.setImageResource(iconResIds[position]);
                tvMenuName.setTextColor(context.getResources().getColor(fontColorIds[position]));
                totalSaleAmount.setTextColor(context.getResources().getColor(fontColorIds[position]));
            } else {
                ivIcon.setImageResource(R.drawable.ic_data_type_icon_normal);
                tvMenuName.setTextColor(context.getResources().getColor(R.color.black));
                totalSaleAmount.setTextColor(context.getResources().getColor(R.color.black));
            }
        } else {
            if (item.isSelect) {
                ivIcon.setImageResource(iconResIds[0]);
                tvMenuName.setTextColor(context.getResources().getColor(fontColorIds[0]));
                totalSaleAmount.setTextColor(context.getResources().getColor(fontColorIds[0]));
            } else {
                ivIcon.setImageResource(R.drawable.ic_data_type_icon_normal);
                tvMenuName.setTextColor(context.getResources().getColor(R.color.black));
                totalSaleAmount.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
        String nodeName = item.getNodeName();
        tvMenuName.setText(nodeName);

        String totalValue;
        // valueType 1 shows getTotalValue; any other value, 0 included, shows getTotalNumValue.
        if (item.getValueType() == 1) {
            totalValue = item.getTotalValue();
        } else {
            totalValue = item.getTotalNumValue();
        }
        // The help icon is hidden when there is no description, while the listener below is still
        // attached on every bind.
        if (TextViewUtils.isEmptyOrNull(item.getNodeDescribe())) {
            ivQuestion.setVisibility(View.GONE);
        } else {
            ivQuestion.setVisibility(View.VISIBLE);
        }
        ivQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description is read when the icon is tapped, not when the row was bound.
                String description = TextViewUtils.emptyIfNull(item.getNodeDescribe());
                showDescriptionDialog(description);
            }
        });
        totalSaleAmount.setText(totalValue);
    }

    /**
     * Only changes later binds; rows already on screen keep their colours until they are bound
     * again.
     */
    public void setHighlightFirstType(boolean highlightFirstType) {
        this.highlightFirstType = highlightFirstType;
    }

}
