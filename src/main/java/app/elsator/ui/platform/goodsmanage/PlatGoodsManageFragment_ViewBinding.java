/*
 * Connects PlatGoodsManageFragment's header, sort rows, tab bar, filter text, list, refresh layout
 * and search box to the inflated layout. Clicks from the back button, title, three sort rows,
 * filter text, clear button and cancel text all go to the fragment's one onViewClicked handler.
 * Every lookup is required, so the layout must contain each id with the expected widget type or
 * binding throws. The clicked views are kept in private fields so unbind can strip their listeners
 * after clearing the fragment's fields. unbind succeeds once per binding.
 */
package app.elsator.ui.platform.goodsmanage;

import android.view.View;
import android.widget.EditText;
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatGoodsManageFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and finding it null is how a repeated unbind is refused.
     */
    private PlatGoodsManageFragment target;
    /**
     * Each of these holds one clickable view only so unbind can reach it. The fragment has its own
     * fields for the same views, but unbind nulls those first.
     */
    private View viewIvBack;
    private View viewTvTitle;
    private View viewLlSaleroom;
    private View viewLlOrderNum;
    private View viewLlMember;
    private View viewTvFiltrate;
    private View viewIbClear;
    private View viewTvCancel;

    @UiThread
    public PlatGoodsManageFragment_ViewBinding(final PlatGoodsManageFragment target, View source) {
        this.target = target;

        View view;
        // statusBarView is bound as a plain View with no cast, so any widget type with that id is
        // accepted.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        // The description string names both the field and the handler, and it appears in the
        // exception if the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageButton.class);
        viewIvBack = view;
        // All eight listeners forward to the same onViewClicked, so the fragment must switch on
        // the view id. The debouncing wrapper drops a rapid repeat click before it reaches the
        // fragment.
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
        // Each sort row binds its label, its indicator image and the clickable row itself. Only
        // the row gets a listener; the label and image are bound for display only.
        target.tvSaleroom = Utils.findRequiredViewAsType(source, R.id.tv_saleroom, "field 'tvSaleroom'", TextView.class);
        target.ivSaleroom = Utils.findRequiredViewAsType(source, R.id.iv_saleroom, "field 'ivSaleroom'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_saleroom, "field 'llSaleroom' and method 'onViewClicked'");
        target.llSaleroom = Utils.castView(view, R.id.ll_saleroom, "field 'llSaleroom'", LinearLayout.class);
        viewLlSaleroom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
        target.ivOrderNum = Utils.findRequiredViewAsType(source, R.id.iv_orderNum, "field 'ivOrderNum'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_orderNum, "field 'llOrderNum' and method 'onViewClicked'");
        target.llOrderNum = Utils.castView(view, R.id.ll_orderNum, "field 'llOrderNum'", LinearLayout.class);
        viewLlOrderNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_member, "field 'llMember' and method 'onViewClicked'");
        target.llMember = Utils.castView(view, R.id.ll_member, "field 'llMember'", LinearLayout.class);
        viewLlMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tab_layout is only bound here, so any tab-selection listener has to be registered by the
        // fragment itself.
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
        // etSearch gets no listener here; ib_clear and tv_cancel are the clickable parts of the
        // search area.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ib_clear, "field 'ibClear' and method 'onViewClicked'");
        target.ibClear = Utils.castView(view, R.id.ib_clear, "field 'ibClear'", ImageButton.class);
        viewIbClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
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
        PlatGoodsManageFragment target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the fragment no longer holds references to any of these views.
        target.statusBarView = null;
        target.iv_back = null;
        target.tv_title = null;
        target.tvSaleroom = null;
        target.ivSaleroom = null;
        target.llSaleroom = null;
        target.tvOrderNum = null;
        target.ivOrderNum = null;
        target.llOrderNum = null;
        target.tvMember = null;
        target.ivMember = null;
        target.llMember = null;
        target.tab_layout = null;
        target.tv_filtrate = null;
        target.rvGoodsList = null;
        target.srlRefresh = null;
        target.ivPull = null;
        target.etSearch = null;
        target.ibClear = null;
        target.tvCancel = null;

        // Detaching the listeners matters because each one captures target, and views that kept
        // them would keep the fragment reachable.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;

        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;

        viewLlSaleroom.setOnClickListener(null);
        viewLlSaleroom = null;

        viewLlOrderNum.setOnClickListener(null);
        viewLlOrderNum = null;

        viewLlMember.setOnClickListener(null);
        viewLlMember = null;

        viewTvFiltrate.setOnClickListener(null);
        viewTvFiltrate = null;

        viewIbClear.setOnClickListener(null);
        viewIbClear = null;

        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
