/*
 * Connects StoreGoodsManageActivity's fields to its layout: the constructor looks up each view by
 * id in source, casts it to the field's type and assigns it, failing with a message that names the
 * field if the id is missing or the type differs. The five clickable views (back, filter, category
 * bar, sort bar and search) get click listeners that all forward to onViewClicked, which tells
 * them apart by id. unbind reverses this by nulling the activity's view fields and removing the
 * listeners, and it may be called only once.
 */
package app.elsator.ui.store.goodsmanage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreGoodsManageActivity_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, which is how a second unbind call is detected.
     */
    private StoreGoodsManageActivity target;

    /**
     * These references are kept only so unbind can remove the click listeners again.
     */
    private View viewBack;
    private View viewFiltrate;
    private View viewAllcategory;
    private View viewRank;
    private View viewSearch;

    @UiThread
    public StoreGoodsManageActivity_ViewBinding(final StoreGoodsManageActivity target, View source) {
        this.target = target;

        View view;
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        viewBack = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does
        // not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
        target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
        viewFiltrate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAllcategory = Utils.findRequiredViewAsType(source, R.id.tv_allcategory, "field 'tvAllcategory'", TextView.class);
        target.ivAllcategory = Utils.findRequiredViewAsType(source, R.id.iv_allcategory, "field 'ivAllcategory'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_allcategory, "field 'llAllcategory' and method 'onViewClicked'");
        target.llAllcategory = Utils.castView(view, R.id.ll_allcategory, "field 'llAllcategory'", LinearLayout.class);
        viewAllcategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_rank, "field 'llRank' and method 'onViewClicked'");
        target.llRank = Utils.castView(view, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
        viewRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // The search row is bound for its click only; the activity has no field for it, so
        // viewSearch is the only reference held here.
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
        viewSearch = view;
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
        // The target is cleared first, so a second unbind throws instead of touching the fields
        // again.
        StoreGoodsManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is why the activity's popup listeners check rvList for null.
        target.statusBarView = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvFiltrate = null;
        target.tvAllcategory = null;
        target.ivAllcategory = null;
        target.llAllcategory = null;
        target.tvRank = null;
        target.ivRank = null;
        target.llRank = null;
        target.srlRefresh = null;
        target.rvList = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reference it.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewFiltrate.setOnClickListener(null);
        viewFiltrate = null;
        viewAllcategory.setOnClickListener(null);
        viewAllcategory = null;
        viewRank.setOnClickListener(null);
        viewRank = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
