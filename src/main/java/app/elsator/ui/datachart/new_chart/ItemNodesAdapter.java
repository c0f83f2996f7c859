/*
 * Binds each ChartEntity to one row of a chart legend list: name, total, a comparison figure and
 * an optional help icon. How a row looks depends on shared adapter state: whether the entity is
 * selected, whether month-on-month or year-on-year is shown, and which chart type is set.
 * switchChartType, setSelectedIndex, hideYoyRow and hideLastDivider change that state. Only
 * setSelectedIndex redraws, so the others must be called before rows bind or be followed by a
 * refresh. Tapping the help icon opens a dialog with the node description.
 */
package app.elsator.ui.datachart.new_chart;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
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
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ItemNodesAdapter extends BaseMultiItemQuickAdapter<ChartEntity, BaseViewHolder> {
    private Context context;
    /**
     * Text sizes in dp used by buildSizedText: 19 for all characters but the last, 11 for the last
     * one.
     */
    private int[] spanSizes = {19, 11};
    /**
     * This array and checkColors both hold eight entries and are indexed by row position modulo
     * their length, so row 9 uses index 1 of each.
     */
    private int[] checkIcons = new int[]{R.drawable.icon_chart_check_01, R.drawable.icon_chart_check_02, R.drawable.icon_chart_check_03, R.drawable.icon_chart_check_04,
            R.drawable.icon_chart_check_05, R.drawable.icon_chart_check_07,
            R.drawable.icon_chart_check_06, R.drawable.icon_chart_check_08};     // 选中折线对应小图标

    private int[] checkColors = new int[]{R.color.color_ef4e33, R.color.color_6375fe, R.color.color_07deb4, R.color.color_ff9a23, R.color.color_4d93fd,
            R.color.color_7bb439, R.color.color_f5bc21, R.color.color_1fbaad};    // 选中折线对应颜色
    /**
     * Starts true; switchChartType forces it to false and setSelectedIndex flips it each time the
     * index changes.
     */
    private boolean showMonthOnMonth = true; //true:显示环比  false:显示同比
    private int selectedIndex = 0;
    /**
     * When true, rows ignore selection and show the first check icon with month-on-month text.
     */
    private boolean isAllMode = false;
    private boolean hideYoyRow = false; //同比环比栏是否显示  true不显示,false显示
    private boolean hideLastDivider = false; //分割线是否显示, true 不显示, false显示
    /**
     * Stays -1 until switchChartType sets it; types 4, 5, 6, 7, 9 and 11 change which year value
     * is shown, and type 4 also fixes the comparison color.
     */
    private int chartType = -1; //表的类型
    private AlertDialog dialog;

    public ItemNodesAdapter(Context context, List<ChartEntity> data) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.item_chart_nodes);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChartEntity entity) {
        TextView tvMenuName = helper.getView(R.id.tv_menuName);
        ImageView ivQuestion = helper.getView(R.id.iv_question);
        ImageView iv1 = helper.getView(R.id.iv_1);
        CheckedTextView itemSaleTotal = helper.getView(R.id.total_sale_amount);
        TextView tvSameRing = helper.getView(R.id.tv_sameRing);
        TextView tvPreTitle = helper.getView(R.id.tv_preTitle);
        View divider = helper.getView(R.id.view_line);
        // Adapter position, not the entity, decides the divider and the icon and color index.
        int position = helper.getAdapterPosition();
        // The last row never shows a divider; with hideLastDivider set, a list of exactly five
        // rows also hides the divider under row 1.
        if (mData.size() - 1 == position || (mData.size() == 5 && position == 1 && hideLastDivider)) { // 最后一个隐藏线
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        if (entity != null) {
            if (hideYoyRow) {
                tvSameRing.setVisibility(View.GONE);
            } else {
                tvSameRing.setVisibility(View.VISIBLE);
            }
            if (isAllMode) {
                iv1.setImageResource(checkIcons[0]);
                tvMenuName.setTextColor(context.getResources().getColor(R.color.color_333333));
                itemSaleTotal.setTextColor(context.getResources().getColor(R.color.color_333333));
                tvSameRing.setText(TextViewUtils.emptyIfNull(entity.getMonthOnMonth()));
                setValueColor(true, tvSameRing, TextViewUtils.emptyIfNull(entity.getMonthOnMonth()));
            } else {
                if (entity.isSelect) {
                    tvMenuName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvMenuName.setTextColor(context.getResources().getColor(R.color.color_333333));
                    // Position 3 picks icon_chart_check_04 and color_ff9a23; position 8 wraps back
                    // to index 0.
                    iv1.setImageResource(checkIcons[position % checkIcons.length]);
                    itemSaleTotal.setTextColor(context.getResources().getColor(checkColors[position % checkColors.length]));
                } else {
                    tvMenuName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvMenuName.setTextColor(context.getResources().getColor(R.color.color_999999));
                    iv1.setImageResource(R.drawable.ic_data_type_icon_normal);
                    itemSaleTotal.setTextColor(context.getResources().getColor(R.color.normal_text_color));
                }

                // This branch picks the comparison color and a first text; the block after the
                // total rewrites the text but keeps this color.
                if (showMonthOnMonth) {
                    tvSameRing.setText(TextViewUtils.emptyIfNull(entity.getMonthOnMonth()));
                    setValueColor(entity.isSelect, tvSameRing, TextViewUtils.emptyIfNull(entity.getMonthOnMonth()));
                } else {
                    String yoyStr;
                    //来这里设置的时候就是同比
                    if (chartType == 6 || chartType == 5 || chartType == 7) {
                        yoyStr = TextViewUtils.emptyIfNull(entity.getYearOnYear());
                        tvPreTitle.setVisibility(View.VISIBLE);
                    } else if (chartType == 4) {
                        // Type 4 shows the increase value with the zeroIfNull fallback instead of
                        // the ratio.
                        yoyStr = TextViewUtils.zeroIfNull(entity.getYearIncreaseValue());
                        tvPreTitle.setVisibility(View.GONE);
                    }  else {
                        yoyStr = TextViewUtils.emptyIfNull(entity.getYearOnYear());
                        tvPreTitle.setVisibility(View.GONE);
                    }
                    // The color is always judged from the year-on-year ratio string; for type 4,
                    // setValueColor gives color_333333 regardless.
                    setValueColor(entity.isSelect, tvSameRing, TextViewUtils.emptyIfNull(entity.getYearOnYear()));
                    tvSameRing.setText(yoyStr);
                }
            }
            tvMenuName.setText(entity.getNodeName());
            String totalSale;
            // valueType 1 takes totalValue; any other value, including 0, takes totalNumValue.
            if (entity.getValueType() == 1) {
                totalSale = entity.getTotalValue();
            } else {
                totalSale = entity.getTotalNumValue();
            }
            if (TextViewUtils.isEmptyOrNull(entity.getNodeDescribe())) {
                ivQuestion.setVisibility(View.GONE);
            } else {
                ivQuestion.setVisibility(View.VISIBLE);
            }

            // Set on every bind so that a recycled row opens the description of the entity it
            // shows now.
            ivQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDescriptionDialog(TextViewUtils.emptyIfNull(entity.getNodeDescribe()));
                }
            });
            itemSaleTotal.setText(buildSizedText(totalSale));

            // Runs for every row after the branches above, so this text is the one that stays
            // visible. In year mode, types 4, 9 and 11 show the increase value and types 5, 6 and
            // 7 show the prefix title.
            if (showMonthOnMonth) {
                tvSameRing.setText(TextViewUtils.emptyIfNull(entity.getMonthOnMonth()));
            } else {
                String yoyStr;
                if (chartType == 6 || chartType == 5 || chartType == 7) {
                    yoyStr = TextViewUtils.emptyIfNull(entity.getYearOnYear());
                    tvPreTitle.setVisibility(View.VISIBLE);
                } else if (chartType == 4 || chartType == 11 || chartType == 9){
                    yoyStr = TextViewUtils.zeroIfNull(entity.getYearIncreaseValue());
                    tvPreTitle.setVisibility(View.GONE);
                }  else {
                    yoyStr = TextViewUtils.emptyIfNull(entity.getYearOnYear());
                    tvPreTitle.setVisibility(View.GONE);
                }
                tvSameRing.setText(yoyStr);
            }
        }
    }

    // 最后一个字符使用较小字号
    private SpannableString buildSizedText(String text) {
        // Text containing Chinese gets two spans, with the true flag meaning dp: for "12.5万",
        // "12.5" is 19dp and "万" is 11dp. Other text comes back unstyled, and so does any text
        // whose span setting throws.
        SpannableString spanString = new SpannableString(text);
        if (TextViewUtils.containsChinese(text)) {
            try {
                spanString.setSpan(new AbsoluteSizeSpan(spanSizes[0], true), 0, text.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new AbsoluteSizeSpan(spanSizes[1], true), text.length() - 1, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return spanString;
    }

    /**
     * Switches rows to year-on-year and records the type without redrawing; a later
     * setSelectedIndex with a new index flips back to month-on-month.
     */
    public void switchChartType(int type) {
        showMonthOnMonth = false;
        chartType = type;
    }


    /**
     * Nothing resets this flag, and it only has an effect on a list of exactly five rows.
     */
    public void hideLastDivider() {
        hideLastDivider = true;
    }

    /**
     * Hides the comparison text on rows bound afterwards; no redraw is triggered.
     */
    public void hideYoyRow() {
        hideYoyRow = true;
    }

    /**
     * Unselected rows always get color_999999. For a selected row, type 4 gets color_333333;
     * otherwise the text decides: "+5%" gives color_ef4e33, "---" gives color_333333, "-2%" gives
     * color_23B501, anything else color_999999. The "---" test must come before the "-" test,
     * since "---" also contains "-".
     */
    private void setValueColor(boolean isSelect, TextView textView, String ratioText) {
        if (isSelect) {
            if (chartType == 4) {
                textView.setTextColor(context.getResources().getColor(R.color.color_333333));
            } else if (TextViewUtils.emptyIfNull(ratioText).contains("+")) {
                textView.setTextColor(context.getResources().getColor(R.color.color_ef4e33));
            } else if (TextViewUtils.emptyIfNull(ratioText).contains("---")) {
                textView.setTextColor(context.getResources().getColor(R.color.color_333333));
            } else if (TextViewUtils.emptyIfNull(ratioText).contains("-")) {
                textView.setTextColor(context.getResources().getColor(R.color.color_23B501));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
    }

    /**
     * Repeating the current index does nothing; a new index flips between the two comparison modes
     * and rebinds every row. From index 0, calling with 1 and then 2 flips twice and lands back on
     * the starting mode.
     */
    public void setSelectedIndex(int index) {
        if (selectedIndex == index) {
            return;
        }
        selectedIndex = index;
        showMonthOnMonth = !showMonthOnMonth;
        notifyDataSetChanged();
    }


    /**
     * 显示说明弹窗，点击确定后关闭
     *
     * @param content 弹窗展示的内容
     */
    private void showDescriptionDialog(String content) {
        // Builds a new dialog on each tap and keeps it in the field that the click handler below
        // dismisses.
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // Set after show(), once AlertDialog has installed its own layout, so this layout replaces
        // it.
        dialog.setContentView(R.layout.dialog_ok);
        TextView contentTv = dialog.findViewById(R.id.content);
        contentTv.setText(content);
        // throttleFirst passes the first tap and drops others within one second; the isShowing
        // check skips dismissing a dialog that is already closed.
        RxView.clicks(dialog.findViewById(R.id.ok)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

}
