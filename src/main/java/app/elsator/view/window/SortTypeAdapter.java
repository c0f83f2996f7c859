/*
 * Binds each SortTypeBean to a one-layout list row showing its name. SortTypePopup fills the list
 * through setData and reads the tapped bean back by its position.
 */
package app.elsator.view.window;

import android.content.Context;

import app.elsator.bean.SortTypeBean;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SortTypeAdapter extends BaseMultiItemQuickAdapter<SortTypeBean, BaseViewHolder> {

    public SortTypeAdapter(Context context, List<SortTypeBean> data) {
        super(data);
        addItemType(0, R.layout.item_sorttype);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortTypeBean item) {
        helper.setText(R.id.tv_typename, item.getName());
    }
}
