/*
 * Connects PlatCategoryFragment's view fields to the inflated layout and routes its clickable
 * views to the fragment's single onViewClicked handler. The constructor looks up each view by id,
 * casting it where the field has a specific type. It attaches a debouncing click listener to the
 * back button, the title, the filter text and the two sort rows. Each clicked view is also kept in
 * a private field here, so that unbind can later detach its listener. unbind releases every
 * reference and can succeed only once per binding.
 */
package app.elsator.ui.platform.goodsmanage;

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

import lecho.lib.hellocharts.view.PieChartView;

public class PlatCategoryFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private PlatCategoryFragment target;
    private View viewIvBack;
    private View viewTvTitle;
    private View viewTvFiltrate;
    /**
     * The two sort rows have no field on the fragment, so these are the only references kept to
     * them. Without these, unbind could not remove the rows' listeners.
     */
    private View viewLlSaleNum;
    private View viewLlSaleroom;

    @UiThread
    public PlatCategoryFragment_ViewBinding(final PlatCategoryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description if the id is absent from source. A
        // layout missing any of these ids therefore fails here at bind time, not later through a
        // null field.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks the found view against ImageButton and throws if the layout uses a
        // different widget type for iv_back.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        viewIvBack = view;
        // DebouncingOnClickListener suppresses a rapid repeat click before forwarding. Every
        // clickable view here forwards to the same onViewClicked, which must tell the views apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title is bound both as a field and as a click source, so taps on it reach
        // onViewClicked just as taps on the back button do.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
        target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
        viewTvFiltrate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are bound with findRequiredViewAsType, which combines the lookup and
        // the type check and registers no listener.
        target.rvCategorydetail = Utils.findRequiredViewAsType(source, R.id.rv_categorydetail, "field 'rvCategorydetail'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
        target.tvTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tvTotalmoney'", TextView.class);
        target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_saleNum, "field 'tvSaleNum'", TextView.class);
        target.tvSaleroom = Utils.findRequiredViewAsType(source, R.id.tv_saleroom, "field 'tvSaleroom'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
        target.pcvChart = Utils.findRequiredViewAsType(source, R.id.pcv_chart, "field 'pcvChart'", PieChartView.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        target.ivSaleNum = Utils.findRequiredViewAsType(source, R.id.iv_saleNum, "field 'ivSaleNum'", ImageView.class);
        target.ivSaleroom = Utils.findRequiredViewAsType(source, R.id.iv_saleroom, "field 'ivSaleroom'", ImageView.class);
        target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
        // This row is bound for its click only. The description names just the method, and the
        // view is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.ll_saleNum, "method 'onViewClicked'");
        viewLlSaleNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_saleroom, "method 'onViewClicked'");
        viewLlSaleroom = view;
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
        PlatCategoryFragment target = this.target;
        // A second call finds target already null and throws, so the owner must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference to the fragment before the fragment's view fields
        // are nulled below.
        this.target = null;

        target.statusBarView = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvFiltrate = null;
        target.rvCategorydetail = null;
        target.srlRefresh = null;
        target.llCategory = null;
        target.tvTotalmoney = null;
        target.tvSaleNum = null;
        target.tvSaleroom = null;
        target.tvRate = null;
        target.pcvChart = null;
        target.rvCategory = null;
        target.ivSaleNum = null;
        target.ivSaleroom = null;
        target.ivPull = null;

        // Listeners are removed because each anonymous listener captures target. Views that kept
        // them would keep the fragment reachable.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewTvFiltrate.setOnClickListener(null);
        viewTvFiltrate = null;
        viewLlSaleNum.setOnClickListener(null);
        viewLlSaleNum = null;
        viewLlSaleroom.setOnClickListener(null);
        viewLlSaleroom = null;
    }
}
