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
import butterknife.c.b_2;
import butterknife.c.c_2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds OrderManagerActivity's views and routes five clicks to onViewClicked. Clickable views are
 * kept so their listeners can be removed on unbind.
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
        target.tvTitle = c_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view is looked up once, cast into the target field, and its listener is then set on
        // that same view.
        View view = c_2.b(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
        target.tvFiltrate = c_2.a(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
        viewFiltrate = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = c_2.b(source, R.id.tv_searchType, "field 'tvSearchType' and method 'onViewClicked'");
        target.tvSearchType = c_2.a(view, R.id.tv_searchType, "field 'tvSearchType'", DrawableTextView.class);
        viewSearchType = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.miState = c_2.c(source, R.id.mi_state, "field 'miState'", MagicIndicator.class);
        target.etSearch = c_2.c(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = c_2.b(source, R.id.ib_clear, "field 'ibClear' and method 'onViewClicked'");
        target.ibClear = c_2.a(view, R.id.ib_clear, "field 'ibClear'", ImageButton.class);
        viewClear = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = c_2.b(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = c_2.a(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvList = c_2.c(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefresh = c_2.c(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        // The back button is bound only for its click, so the target has no field for it.
        view = c_2.b(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void a() {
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
