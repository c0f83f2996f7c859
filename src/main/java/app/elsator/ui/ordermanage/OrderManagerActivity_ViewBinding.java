/*
 * Binds the order screen's views and click handlers from a given root view, and later undoes that
 * binding. The constructor finds each required view, stores it in the activity's fields, and sends
 * the five clickable views (filter label, search type, clear, cancel and back) into the one
 * onViewClicked method through debouncing listeners. It keeps its own references to those five
 * views so unbind can remove their listeners after nulling the activity's fields.
 */
package app.elsator.ui.ordermanage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.view.DrawableTextView;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the activity until unbind. The five view fields exist only so their click listeners can be
 * removed later.
 */
public class OrderManagerActivity_ViewBinding implements Unbinder {
    private OrderManagerActivity target;

    private View viewFiltrate;
    private View viewSearchType;
    private View viewClear;
    private View viewCancel;
    private View viewBack;

    @UiThread
    public OrderManagerActivity_ViewBinding(final OrderManagerActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
        target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
        viewFiltrate = view;
        // The debouncing listener ignores further clicks until a re-enable task posted to the main
        // thread has run, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_searchType, "field 'tvSearchType' and method 'onViewClicked'");
        target.tvSearchType = Utils.castView(view, R.id.tv_searchType, "field 'tvSearchType'", DrawableTextView.class);
        viewSearchType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.miState = Utils.findRequiredViewAsType(source, R.id.mi_state, "field 'miState'", MagicIndicator.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ib_clear, "field 'ibClear' and method 'onViewClicked'");
        target.ibClear = Utils.castView(view, R.id.ib_clear, "field 'ibClear'", ImageButton.class);
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        // The back arrow is bound only for its click, so the activity has no field for it; only
        // its listener is removed on unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.tvFiltrate = null;
            target.tvSearchType = null;
            target.miState = null;
            target.etSearch = null;
            target.ibClear = null;
            target.tvCancel = null;
            target.rvList = null;
            target.srlRefresh = null;
            this.viewFiltrate.setOnClickListener(null);
            this.viewFiltrate = null;
            this.viewSearchType.setOnClickListener(null);
            this.viewSearchType = null;
            this.viewClear.setOnClickListener(null);
            this.viewClear = null;
            this.viewCancel.setOnClickListener(null);
            this.viewCancel = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
        }
    }
}
