/*
 * Binds the goods-management activity's views from a root view into the activity's fields, and
 * routes clicks on the back button, title, filter text and search area to its single onViewClicked
 * handler through debouncing listeners. The constructor does all the binding at once, and unbind
 * reverses it by nulling the fields and detaching the listeners. Each clickable view is also kept
 * in a private field of this class, so its listener can still be removed after the activity's own
 * fields are cleared. unbind works only once per binding, because it clears target and a second
 * call then throws IllegalStateException.
 */
package app.elsator.oldui.plat.goodsmanage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.view.DrawableCenterButton;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatGoodsManageActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind. Whether it is null tells unbind whether the
     * bindings are still live.
     */
    private PlatGoodsManageActivity target;

    private View viewIvBack;

    private View viewTvTitle;

    private View viewTvFiltrate;

    @UiThread
    public PlatGoodsManageActivity_ViewBinding(final PlatGoodsManageActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws if the id is absent from source. The description string names the
        // field and method for that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageButton.class);
        viewIvBack = view;
        // The debouncing listener filters out rapid repeated clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClicked'");
        target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        viewTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are bound as fields only and get no click listener, so unbind only has to
        // null them.
        target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
        target.dcb_saleroom = Utils.findRequiredViewAsType(source, R.id.dcb_saleroom, "field 'dcb_saleroom'", DrawableCenterButton.class);
        target.dcb_salesvolume = Utils.findRequiredViewAsType(source, R.id.dcb_salesvolume, "field 'dcb_salesvolume'", DrawableCenterButton.class);
        target.dcb_inventory = Utils.findRequiredViewAsType(source, R.id.dcb_inventory, "field 'dcb_inventory'", DrawableCenterButton.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tv_filtrate' and method 'onViewClicked'");
        target.tv_filtrate = Utils.castView(view, R.id.tv_filtrate, "field 'tv_filtrate'", TextView.class);
        viewTvFiltrate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goodsList, "field 'rvGoodsList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
        // The search area is bound for its click only and has no field on the activity, so this
        // binding class holds the only reference to it.
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
        viewRlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Declared below the constructor, but it is assigned there and read in unbind like the other
     * view fields.
     */
    private View viewRlSearch;

    @Override
    @CallSuper
    public void unbind() {
        PlatGoodsManageActivity target = this.target;
        // Reading target into a local before nulling it lets the rest of unbind work on the
        // activity after the marker is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.rg_group = null;
        target.dcb_saleroom = null;
        target.dcb_salesvolume = null;
        target.dcb_inventory = null;
        target.tab_layout = null;
        target.tv_filtrate = null;
        target.rvGoodsList = null;
        target.srlRefresh = null;
        target.ivPull = null;

        // Listeners are detached through this class's own view references, because the activity's
        // fields were nulled just above and rl_search never had one.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewTvFiltrate.setOnClickListener(null);
        viewTvFiltrate = null;
        viewRlSearch.setOnClickListener(null);
        viewRlSearch = null;
    }
}
