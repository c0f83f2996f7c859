/*
 * Renders one row per guide for the analysis list: the name, five numeric sales and member figures
 * as two-size spannables, and a center-cropped head image. Every row uses the single layout
 * registered for item type 0.
 */
package app.elsator.ui.store.guider;

import android.content.Context;
import android.widget.ImageView;

import app.elsator.bean.GuideEntity;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.TextViewUtils;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreGuiderAnalyseAdapter extends BaseMultiItemQuickAdapter<GuideEntity, BaseViewHolder> {

    public StoreGuiderAnalyseAdapter(Context context, List<GuideEntity> data) {
        super(data);
        this.context=context;
        // Only type 0 is registered, so each GuideEntity must report item type 0 to get a layout.
        addItemType(0, R.layout.item_storeguideranalyse);

    }

    /**
     * Passed in by the constructor and used only by ImageLoader in convert.
     */
    private Context context;
    @Override
    protected void convert(BaseViewHolder baseViewHolder, GuideEntity guiderEntity) {
        baseViewHolder.setText(R.id.tv_name, TextViewUtils.emptyIfNull(guiderEntity.getGuideName()));
        // zeroIfNull replaces a missing figure before formatting, and the same {19, 12} size pair
        // is passed for all five figures.
        baseViewHolder.setText(R.id.tv_o2o, TextViewUtils.createSizedSpannable(new int[]{19, 12}, TextViewUtils.zeroIfNull(guiderEntity.getOrderSaleO2O())));
        baseViewHolder.setText(R.id.tv_c2m, TextViewUtils.createSizedSpannable(new int[]{19, 12}, TextViewUtils.zeroIfNull( guiderEntity.getOrderSaleC2M())));
        baseViewHolder.setText(R.id.tv_orderNum, TextViewUtils.createSizedSpannable(new int[]{19, 12}, TextViewUtils.zeroIfNull( guiderEntity.getOrderNum())));
        baseViewHolder.setText(R.id.tv_regularMember, TextViewUtils.createSizedSpannable(new int[]{19, 12}, TextViewUtils.zeroIfNull(guiderEntity.getCustomerOrdinary())));
        baseViewHolder.setText(R.id.tv_platinumMember, TextViewUtils.createSizedSpannable(new int[]{19, 12}, TextViewUtils.zeroIfNull(guiderEntity.getCustomerPlatinum())));
        ImageView imageView=baseViewHolder.getView(R.id.iv_user);
        // R.drawable.ic_user_head is passed as the fallback drawable resource for the head image.
        ImageLoader.loadCenterCrop(context,guiderEntity.getHeadImg(),R.drawable.ic_user_head,imageView);
    }
}
