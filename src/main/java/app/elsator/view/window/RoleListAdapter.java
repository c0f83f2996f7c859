/*
 * Binds each RoleListEntity to a one-text row that shows its name, with one of two text colors
 * picked from its selected flag. A row is redrawn in the highlight color once RoleListPopup marks
 * it selected and refreshes the adapter.
 */
package app.elsator.view.window;

import android.content.Context;
import android.graphics.Color;

import app.elsator.bean.RoleListEntity;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RoleListAdapter extends BaseMultiItemQuickAdapter<RoleListEntity, BaseViewHolder> {
    public RoleListAdapter(Context context, List<RoleListEntity> data) {
        super(data);
        addItemType(0, R.layout.item_string);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleListEntity item) {
        helper.setText(R.id.tv_content, item.getName())
                .setTextColor(R.id.tv_content, Color.parseColor(item.isSelected() ? "#5D6AFE" : "#333333"));
    }
}
