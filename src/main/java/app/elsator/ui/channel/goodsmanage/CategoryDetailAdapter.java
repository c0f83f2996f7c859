/*
 * Fills one category row with its name, sale count, rate and sale amount. A missing name or rate
 * shows as empty text, and a missing sale count goes through zeroIfNull.
 */
package app.elsator.ui.channel.goodsmanage;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.elsator.bean.Category;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 商品分类详情Adapter
 */
public class CategoryDetailAdapter extends BaseMultiItemQuickAdapter<Category, BaseViewHolder> {
    public CategoryDetailAdapter(Context context, List<Category> data) {
        super(data);
        addItemType(0, R.layout.item_categorydetail);
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        // Each setText call returns the holder, which is why the three calls can be chained.
        helper.setText(R.id.tv_name, TextViewUtils.emptyIfNull(item.getCategoryName()))
                .setText(R.id.tv_salenum, TextViewUtils.zeroIfNull(item.getSaleNum()))
                .setText(R.id.tv_rate, TextViewUtils.emptyIfNull(item.getRate()));
        TextView tv_salepice = helper.getView(R.id.tv_saleamount);
        // An empty or null sale amount shows no text. Otherwise the amount goes through
        // createSizedSpannable with the sizes 16 and 12.
        if (TextUtils.isEmpty(item.getSaleAmount())) {
            tv_salepice.setText("");
        } else {
            tv_salepice.setText(TextViewUtils.createSizedSpannable(new int[]{16, 12}, TextViewUtils.zeroIfNull(item.getSaleAmount())));
        }
    }
}
