/*
 * Adapter that fills one item_map_list row per MapEntity, showing the entity's name and two
 * counts. Each count is a total, followed by a bracketed increase only when that increase parses
 * to more than zero. For example, a total of "12" and an increase of "3" give "12(+3)", while an
 * increase of 0 or less gives just "12". A null item leaves the row's views unchanged.
 */
package app.elsator.ui.platform.map;

import android.widget.TextView;

import app.elsator.bean.MapEntity;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MapListAdapter extends BaseMultiItemQuickAdapter<MapEntity,BaseViewHolder> {
    public MapListAdapter(List<MapEntity> data) {
        super(data);
        // Type 0 is the only layout registered, and it is mapped to item_map_list.
        addItemType(0, R.layout.item_map_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapEntity item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvValue = helper.getView(R.id.tv_value);
        TextView tvRate = helper.getView(R.id.tv_rate);
        if(item != null){
            tvName.setText(TextViewUtils.emptyIfNull(item.getName()));
            // zeroIfNull replaces a missing increase before parsing, and the parsed value is then
            // compared with 0 to decide whether the suffix is added.
            int num = NumberUtils.toInt(0, TextViewUtils.zeroIfNull(item.getIncreaseNum()));
            String numStr = TextViewUtils.zeroIfNull(item.getTotalNum());
            if(num > 0){
                numStr += "(";
                numStr += "+";
                numStr += num;
                numStr += ")";
            }
            tvValue.setText(numStr);

            int storeNum = NumberUtils.toInt(0, TextViewUtils.zeroIfNull(item.getIncreaseStoreNum()));
            String storeNumStr = TextViewUtils.zeroIfNull(item.getTotalStoreNum());
            if(storeNum > 0){
                storeNumStr += "(";
                storeNumStr += "+";
                storeNumStr += storeNum;
                storeNumStr += ")";
            }
            // The second count is the store total with its own increase suffix, and it is shown in
            // the view with id tv_rate.
            tvRate.setText(storeNumStr);
        }
    }
}
