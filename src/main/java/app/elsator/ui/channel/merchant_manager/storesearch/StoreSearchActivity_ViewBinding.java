/*
 * Looks up the five views of StoreSearchActivity by id in source and sets them on the activity.
 * Back and cancel also get a listener that calls onViewClicked with the tapped view. unbind clears
 * the fields and the two listeners, and it throws if called a second time.
 */
package app.elsator.ui.channel.merchant_manager.storesearch;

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

/**
 * Binds the search bar, the list and its refresh layout; back and cancel both go to onViewClicked.
 */
public class StoreSearchActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private StoreSearchActivity target;

    /**
     * Kept only so unbind can remove the listeners from these two views.
     */
    private View viewIbtBack;
    private View viewTitleSearchCancelTv;

    @UiThread
    public StoreSearchActivity_ViewBinding(final StoreSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a wrong view class throws here, and the quoted
        // text names the field.
        view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ibtBack' and method 'onViewClicked'");
        target.ibtBack = Utils.castView(view, R.id.ibt_back, "field 'ibtBack'", ImageButton.class);
        viewIbtBack = view;
        // DebouncingOnClickListener filters out quick repeat taps before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchCet = Utils.findRequiredViewAsType(source, R.id.title_search_cet, "field 'searchCet'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.title_search_cancel_tv, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.title_search_cancel_tv, "field 'tvCancel'", TextView.class);
        viewTitleSearchCancelTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind reaches the check above and throws.
        this.target = null;

        target.ibtBack = null;
        target.searchCet = null;
        target.tvCancel = null;
        target.srlRefresh = null;
        target.rvList = null;

        // Removing the listeners drops their reference to the activity.
        viewIbtBack.setOnClickListener(null);
        viewIbtBack = null;
        viewTitleSearchCancelTv.setOnClickListener(null);
        viewTitleSearchCancelTv = null;
    }
}
