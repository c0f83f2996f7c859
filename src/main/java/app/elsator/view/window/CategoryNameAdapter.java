/*
 * Binds each Category to a one-layout list row that shows only its category name. CategoryPopup
 * uses it for the list of the category level currently open.
 */
package app.elsator.view.window;

import android.content.Context;

import app.elsator.bean.Category;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CategoryNameAdapter extends BaseMultiItemQuickAdapter<Category, BaseViewHolder> {

    public CategoryNameAdapter(Context context, List<Category> data) {
        super(data);
        addItemType(0, R.layout.item_categoryname);
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        helper.setText(R.id.tv_categoryname, item.getCategoryName());
    }
}
