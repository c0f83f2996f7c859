/*
 * Binds PlatGoodsManageActivity's pager, footer and two tab TextViews from the layout, and routes
 * clicks on both tabs to the activity's onViewClicked through debouncing listeners. The clicked
 * tab views are also held here so unbind can detach their listeners, and unbind can succeed only
 * once.
 */
package app.elsator.ui.platform.goodsmanage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlatGoodsManageActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null target is how a repeated unbind is detected.
     */
    private PlatGoodsManageActivity target;
    private View viewTvCommodity;
    private View viewTvCategory;

    @UiThread
    public PlatGoodsManageActivity_ViewBinding(final PlatGoodsManageActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw at bind time, with the quoted description, when an id is missing
        // or the widget type differs.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_commodity, "field 'tvCommodity' and method 'onViewClicked'");
        target.tvCommodity = Utils.castView(view, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);
        viewTvCommodity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
        target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
        viewTvCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatGoodsManageActivity target = this.target;
        // Throws on a second unbind, so the owner must call it exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpContent = null;
        target.llFooter = null;
        target.tvCommodity = null;
        target.tvCategory = null;

        // The listeners capture the activity, so they are detached before the view references are
        // dropped.
        viewTvCommodity.setOnClickListener(null);
        viewTvCommodity = null;
        viewTvCategory.setOnClickListener(null);
        viewTvCategory = null;
    }
}
