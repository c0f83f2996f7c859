/*
 * Lists the purchase categories for the touched pie slice, one row each with the amount in yuan,
 * the percentage, the name and a colored icon. Before each setNewData the activity sets the color
 * mode with selectIndex or setSelectAll, and convert reads that mode when it binds a row. As a
 * result all rows in one list share a single color.
 */
package app.elsator.ui.customer;

import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.bean.CustomerInfoEntity;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CustomerInfoAdapter extends BaseMultiItemQuickAdapter<CustomerInfoEntity.CategoryListEntity, BaseViewHolder> {
    /**
     * Same color order as the activity's slice colors; index 6 is the other color.
     */
    private int[] sliceColors =  {
            R.color.color_fe8c5a,
            R.color.color_5d6afe,
            R.color.color_08deb4,
            R.color.color_fc3411,
            R.color.color_f63cda,
            R.color.color_f6bb3c,
            R.color.color_b6b6b6
    };
    private boolean isSelectAll = false;
    /**
     * Position of the selected slice, wrapped by the array length when used.
     */
    private int selectIndex = 0;
    public CustomerInfoAdapter(List<CustomerInfoEntity.CategoryListEntity> data) {
        super(data);
        // Only item type 0 is registered, so every row uses item_customer_like.
        addItemType(0, R.layout.item_customer_like);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerInfoEntity.CategoryListEntity item) {
        if (item != null){
            TextView tvSaleAmount = baseViewHolder.getView(R.id.tv_saleAmount);
            TextView tvRate = baseViewHolder.getView(R.id.tv_rate);
            TextView tvCategory = baseViewHolder.getView(R.id.tv_category);
            ImageView ivLable = baseViewHolder.getView(R.id.iv_lable);

            tvSaleAmount.setText(TextViewUtils.zeroIfNull(item.getTotalAmount())+"元");
            tvRate.setText(TextViewUtils.zeroIfNull(item.getRate())+"%");
            ivLable.setImageResource(isSelectAll?sliceColors[6]:sliceColors[selectIndex%sliceColors.length]);
            tvCategory.setText(TextViewUtils.emptyIfNull(item.getCategoryName()));
        }
    }

    /**
     * Choosing a single slice also turns off all-rows mode.
     */
    public void selectIndex(int index) {
        isSelectAll = false;
        this.selectIndex = index;
    }
    public void setSelectAll(boolean selectAll){
        isSelectAll = selectAll;
    }


}
