/*
 * Looks up StoreSearchActivity's views by id and stores them in its fields, and routes taps on the
 * back button and the cancel text to its onViewClicked. The constructor does the binding and
 * unbind reverses it exactly once, also dropping the click listeners it set.
 */
package app.elsator.ui.store.goodsmanage.search;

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
 * Butter Knife 绑定Activity视图
 */
public class StoreSearchActivity_ViewBinding implements Unbinder {
    //当前绑定的目标Activity
    private StoreSearchActivity target;
    //目标Activity的点击View
    private View backIbtView;
    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View tvCancelView;

    /**
     * Each required lookup fails with an exception if the id is missing from the layout or the
     * view has the wrong type, so layout and fields must stay in step.
     */
    @UiThread
    public StoreSearchActivity_ViewBinding(final StoreSearchActivity target, View source) {
        this.target = target;

        View view;
        //初始化“rvGoodsList”的findViewById的view
        target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvGoodsList'", RecyclerView.class);
        //初始化“srlRefresh”的findViewById的view
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        //初始化“searchCet”的findViewById的view
        target.searchCet = Utils.findRequiredViewAsType(source, R.id.title_search_cet, "field 'searchCet'", ClearEditText.class);

        view = Utils.findRequiredView(source, R.id.ibt_back, "field 'backIbt' and method 'onViewClicked'");
        target.backIbt = Utils.castView(view, R.id.ibt_back, "field 'backIbt'", ImageButton.class);
        backIbtView = view;
        // The debouncing listener ignores a second tap until the first has been handled, so a
        // double tap doesn't close the screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.title_search_cancel_tv, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.title_search_cancel_tv, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreSearchActivity target = this.target;
        // A second unbind fails fast here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGoodsList = null;
        target.srlRefresh = null;
        target.searchCet = null;
        target.backIbt = null;
        target.tvCancel = null;

        // Clearing the listeners stops the views from keeping a reference to the activity through
        // the click callbacks.
        backIbtView.setOnClickListener(null);
        backIbtView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
