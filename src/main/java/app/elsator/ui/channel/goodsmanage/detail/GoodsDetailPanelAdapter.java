/*
 * Supplies a four-column grid to a scrollable panel, with one row per commodity detail under a
 * header row. Row 0 holds column titles, column 0 holds the channel name, and the other cells show
 * a figure above a ratio coloured by its sign. Tapping a title in columns 1 to 3 changes the sort
 * state here first, then passes the new field and order to the listener. The arrows only redraw
 * when the panel binds again. The owner must supply the list and call the panel's refresh itself.
 */
package app.elsator.ui.channel.goodsmanage.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.bean.CommodityDetail;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.scrollablepanel.ScrollablePanelAdapter;
import app.seller.quanqiuwa.R;

import java.util.List;

public class GoodsDetailPanelAdapter extends ScrollablePanelAdapter {

    private List<CommodityDetail> commodityDetails;

    private OnTitleSortClickListener sortListener;

    /**
     * Sort column held as the header's column index in text form. "1" is column 1, the sales
     * title, and it is compared against String.valueOf(column) when binding and on taps.
     */
    private String sortField = "1";
    /**
     * Sort direction: "2" draws the down arrow and "1" the up arrow. Any tap on a new column
     * resets it to "2".
     */
    private String sortOrder = "2";

    /**
     * 0 leaves the store-count line of the name column empty; any other value shows the store
     * count.
     */
    private int type = 0;

    /**
     * Called after a header tap with the already-updated field and order, both as text.
     */
    interface OnTitleSortClickListener {
        void onSortChanged(String sortField, String sortOrder);
    }

    @Override
    public int getRowCount() {
        // The extra row is the header, so a null or empty list still draws the titles alone.
        return commodityDetails == null ? 1 : commodityDetails.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // Name column plus three metric columns (sales, amount, average price). The bind switch
        // relies on columns 1 to 3 existing.
        return 4;
    }

    @Override
    public int getItemViewType(int row, int column) {
        // Mapping: the corner gives 1, other header cells 3, other name cells 2, all value cells
        // 4. For example, row 0 column 2 gives 3, and row 5 column 0 gives 2.
        if (row == 0 && column == 0) {
            return 1;
        }
        if (row == 0) {
            return 3;
        }
        if (column == 0) {
            return 2;
        }
        return 4;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 3 both build a TitleViewHolder, and types 2 and 4 a ContentViewHolder. The
        // casts in bindViewHolder depend on this pairing.
        switch (viewType) {
            case 1:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_standardgoodsdetail_title, parent, false));
            case 2:
                return new ContentViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_standardgoodsdetail_name, parent, false));
            case 3:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_standardgoodsdetail_contenttitle, parent, false));
            default:
                return new ContentViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_standardgoodsdetail_content, parent, false));
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // The type is recomputed from row and column so that each case can cast the holder to the
        // class that createViewHolder made for it.
        final int viewType = getItemViewType(row, column);
        switch (viewType) {
            case 1:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.titleView.setText("商户名称");
                // Resource 0 clears any arrow, since the corner cell is not sortable and gets no
                // click listener.
                titleViewHolder.arrowView.setImageResource(0);
                break;
            case 2:
                if (commodityDetails == null) {
                    return;
                }
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                // Row 0 is the header, so data row n reads element n - 1.
                CommodityDetail commodityDetail = commodityDetails.get(row - 1);
                contentViewHolder.nameView.setText(TextViewUtils.emptyIfNull(commodityDetail.getChannelName()));
                contentViewHolder.countView.setText(type == 0 ? "" : "门店数" + TextViewUtils.zeroIfNull(String.valueOf(commodityDetail.getStoreNum())));
                break;
            case 3:
                TitleViewHolder sortHeaderHolder = (TitleViewHolder) holder;
                // The listener is attached on every bind. It reads sortField and sortOrder when
                // tapped, not when bound.
                sortHeaderHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, a tap changes nothing, not even the arrows.
                        if (sortListener != null) {
                            // Example: with field "1" and order "2", tapping column 1 sets the
                            // order to "1". Tapping column 3 then sets field "3" and order "2".
                            if (sortField.equals(String.valueOf(column))) {
                                sortOrder = sortOrder.equals("2") ? "1" : "2";
                            } else {
                                sortOrder = "2";
                                sortField = String.valueOf(column);
                            }
                            // Nothing is redrawn here. The new arrow appears once the panel
                            // rebinds, for example after the owner refreshes it.
                            sortListener.onSortChanged(sortField, sortOrder);
                        }
                    }
                });
                if (column == 1) {
                    sortHeaderHolder.titleView.setText("销量");
                } else if (column == 2) {
                    sortHeaderHolder.titleView.setText("销售额");
                } else if (column == 3) {
                    sortHeaderHolder.titleView.setText("平均售价");
                }
                // Only the active sort column shows a direction arrow; the other titles show the
                // neutral sort icon.
                if (sortField.equals(String.valueOf(column))) {
                    sortHeaderHolder.arrowView.setImageResource(sortOrder.equals("2") ? R.drawable.ic_sort_down : R.drawable.ic_sort_up);
                } else {
                    sortHeaderHolder.arrowView.setImageResource(R.drawable.ic_sort);
                }
                break;
            default:
                if (commodityDetails == null) {
                    return;
                }
                ContentViewHolder valueCellHolder = (ContentViewHolder) holder;
                CommodityDetail rowDetail = commodityDetails.get(row - 1);
                if (column == 1) {
                    valueCellHolder.nameView.setText(TextViewUtils.emptyIfNull(rowDetail.getSaleNum()));
                    valueCellHolder.countView.setText(TextViewUtils.emptyIfNull(rowDetail.getOrderNumRatio()));
                } else if (column == 2) {
                    valueCellHolder.nameView.setText(TextViewUtils.emptyIfNull(rowDetail.getSaleAmount()));
                    valueCellHolder.countView.setText(TextViewUtils.emptyIfNull(rowDetail.getOrderSaleRatio()));
                } else if (column == 3) {
                    valueCellHolder.nameView.setText(TextViewUtils.emptyIfNull(rowDetail.getAveragePrice()));
                    valueCellHolder.countView.setText(TextViewUtils.emptyIfNull(rowDetail.getAveragePriceRatio()));
                }
                // The colour is read back from the ratio text just set, so this must follow the
                // setText calls above.
                applyTextColor(valueCellHolder.countView);
                break;
        }
    }

    /**
     * Colours a ratio by its sign. Empty text, or text without a sign, is drawn in the same
     * neutral colour as "---".
     */
    private void applyTextColor(TextView countView) {
        if (countView == null) {
            return;
        }
        // Trimming lets a sign after leading spaces still decide the colour. A "+" is drawn red
        // and a "-" green.
        String str = countView.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            countView.setTextColor(Color.parseColor("#333333"));
            return;
        }
        if (str.equals("---")) {
            countView.setTextColor(Color.parseColor("#333333"));
        } else if (str.startsWith("+")) {
            countView.setTextColor(Color.parseColor("#EF4E33"));
        } else if (str.startsWith("-")) {
            countView.setTextColor(Color.parseColor("#23B501"));
        } else {
            countView.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Keeps the list without notifying the panel; the caller must refresh the panel afterwards.
     */
    public void setCommodityDetails(List<CommodityDetail> commodityDetails) {
        this.commodityDetails = commodityDetails;
    }

    /**
     * Read on every bind of a name cell, so set it before the panel first draws.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setOnTitleSortClickListener(OnTitleSortClickListener sortListener) {
        this.sortListener = sortListener;
    }

    /**
     * Used for both the corner and the sortable titles. rootLayout receives the sort tap and
     * arrowView shows the direction.
     */
    private class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView arrowView;
        private LinearLayout rootLayout;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            rootLayout = itemView.findViewById(R.id.ll_root);
            arrowView = itemView.findViewById(R.id.iv_arrows);
        }
    }

    /**
     * Used for name cells (name and store count) and for value cells, where nameView holds the
     * figure and countView the ratio.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView countView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            countView = itemView.findViewById(R.id.tv_count);
        }

    }
}
