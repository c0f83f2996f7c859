/*
 * Binds SearchActivity's list, refresh layout, search field, back button and cancel text from a
 * root view. Clicks on the back button and the cancel text go to the activity's onViewClicked
 * through debouncing listeners. unbind nulls the five fields and detaches both listeners. It works
 * only once, because a second call finds target cleared and throws IllegalStateException.
 */
package app.elsator.oldui.plat.goodsmanage.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.view.ClearEditText;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Both clickable views are held here so unbind can detach their listeners after the activity's
     * fields are nulled.
     */
    private View viewIbtBack;

    private View viewTvCancel;

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws, with the quoted field name in the message, if the id is missing from
        // source or the view is not of the given type.
        target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goodsList, "field 'rvGoodsList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.searchCet = Utils.findRequiredViewAsType(source, R.id.title_search_cet, "field 'searchCet'", ClearEditText.class);
        // A single lookup serves both the field assignment and the click binding for this view.
        view = Utils.findRequiredView(source, R.id.ibt_back, "field 'backIbt' and method 'onViewClicked'");
        target.backIbt = Utils.castView(view, R.id.ibt_back, "field 'backIbt'", ImageButton.class);
        viewIbtBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_search_cancel_tv, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.title_search_cancel_tv, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        // The debouncing listener filters rapid repeated taps before they reach onViewClicked.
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
        SearchActivity target = this.target;
        // Guards against a second unbind. The local copy lets the fields be cleared after target
        // is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGoodsList = null;
        target.srlRefresh = null;
        target.searchCet = null;
        target.backIbt = null;
        target.tvCancel = null;

        // Listeners are removed through this class's own references, which stay set even though
        // the activity's fields were nulled just above.
        viewIbtBack.setOnClickListener(null);
        viewIbtBack = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
