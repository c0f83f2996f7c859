/*
 * Shows EventNumEntity items in a RecyclerView with one layout per item type: 0 uses
 * item_event_num, 1 item_event_comma and 2 item_event_point. Only type 0 binds data, putting the
 * item's value into tv_numValue.
 */
package app.elsator.ui.activitycenter;

import android.widget.TextView;

import app.elsator.bean.EventNumEntity;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EventNumAdapter extends BaseMultiItemQuickAdapter<EventNumEntity, BaseViewHolder> {
  public EventNumAdapter(List<EventNumEntity> data) {
    super(data);
    // An item's getItemType must return one of these three registered keys to get a layout.
    addItemType(0, R.layout.item_event_num);
    addItemType(1, R.layout.item_event_comma);
    addItemType(2, R.layout.item_event_point);
  }

  @Override
  protected void convert(BaseViewHolder helper, EventNumEntity item) {
    // Types 1 and 2 have nothing to fill in, so they are left as inflated.
    if (item.getItemType()==0){
      TextView tvValue = helper.getView(R.id.tv_numValue);
      tvValue.setText(item.getValue());
    }
  }
}
