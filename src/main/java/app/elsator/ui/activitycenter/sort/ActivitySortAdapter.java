/*
 * Adapter that shows each promotion's name in an item_activitysort row and registers the row's
 * iv_top view as a child-click target. Only layout type 0 is registered, so each ActivityBean must
 * report item type 0 to render with this layout.
 */
package app.elsator.ui.activitycenter.sort;

import android.content.Context;

import app.elsator.bean.ActivityBean;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActivitySortAdapter extends BaseMultiItemQuickAdapter<ActivityBean, BaseViewHolder>{
    public ActivitySortAdapter(Context context, List<ActivityBean> datas) {
        super(datas);
        addItemType(0, R.layout.item_activitysort);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean item) {
        helper.setText(R.id.tv_name, item.getPromotionName())
                .addOnClickListener(R.id.iv_top);
    }
}
