/*
 * Binds category rows that show a name and a colored dot, and registers a second item type that
 * uses an empty-list layout.
 */
package app.elsator.ui.channel.goodsmanage;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import app.elsator.bean.Category;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CategoryListAdapter extends BaseMultiItemQuickAdapter<Category, BaseViewHolder> {
    public CategoryListAdapter(Context context, List<Category> data) {
        super(data);
        addItemType(0, R.layout.item_categorylist);
        addItemType(1, R.layout.item_emptylist);
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        // Rows of type 1 receive no binding at all.
        if (item.getItemType() == 1) {
            return;
        }
        helper.setText(R.id.tv_name, item.getCategoryName());

        View point = helper.getView(R.id.v_point);

        // The dot is colored only when the color string is non-empty. Color.parseColor throws
        // IllegalArgumentException on text it cannot parse, and when there is no color the dot
        // keeps its current background.
        if (!TextViewUtils.isEmptyOrNull(item.getColor())){
            point.setBackgroundColor(Color.parseColor(item.getColor()));
        }
    }

}
