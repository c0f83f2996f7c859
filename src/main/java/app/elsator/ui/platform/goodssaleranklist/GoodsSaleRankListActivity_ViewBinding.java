/*
 * Binds the activity's view fields and click handlers to the inflated layout using ButterKnife.
 * The constructor finds each required view by id, casts it to the field's type and assigns it to
 * the activity. It routes the five clickable views (back, title, year filter, clear, cancel) to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package app.elsator.ui.platform.goodssaleranklist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.view.DrawableCenterButton;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSaleRankListActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks an instance that is already
     * unbound.
     */
    private GoodsSaleRankListActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners after the activity's own
     * fields are cleared.
     */
    private View viewIvBack;
    private View viewTvTitle;
    private View viewTvFiltrate;
    private View viewIbClear;
    private View viewTvCancel;

    @UiThread
    public GoodsSaleRankListActivity_ViewBinding(final GoodsSaleRankListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout. The description text names the
        // field and method that need it in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        viewIvBack = view;
        // The debouncing listener drops repeat clicks that arrive too close together before
        // calling the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click binding are looked up and cast in one step, and no listener or
        // extra reference is kept for them.
        target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
        target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
        viewTvFiltrate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dcbCommission = Utils.findRequiredViewAsType(source, R.id.dcb_commission, "field 'dcbCommission'", DrawableCenterButton.class);
        target.dcbSaleroom = Utils.findRequiredViewAsType(source, R.id.dcb_saleroom, "field 'dcbSaleroom'", DrawableCenterButton.class);
        target.dcbSalesvolume = Utils.findRequiredViewAsType(source, R.id.dcb_salesvolume, "field 'dcbSalesvolume'", DrawableCenterButton.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ib_clear, "field 'ibClear' and method 'onViewClicked'");
        target.ibClear = Utils.castView(view, R.id.ib_clear, "field 'ibClear'", ImageButton.class);
        viewIbClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodsSaleRankListActivity target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivPull = null;
        target.tvFiltrate = null;
        target.dcbCommission = null;
        target.dcbSaleroom = null;
        target.dcbSalesvolume = null;
        target.rvList = null;
        target.srlRefresh = null;
        target.etSearch = null;
        target.ibClear = null;
        target.tvCancel = null;

        // Removing the listeners stops the anonymous listeners, which capture the activity, from
        // keeping it reachable through the views.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewTvFiltrate.setOnClickListener(null);
        viewTvFiltrate = null;
        viewIbClear.setOnClickListener(null);
        viewIbClear = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
