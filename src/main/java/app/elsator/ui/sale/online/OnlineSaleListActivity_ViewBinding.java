/*
 * Connects the activity's annotated fields to views in its layout and routes taps on back, filter
 * and search to onViewClicked. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it to the target. unbind later clears those fields and the click
 * listeners it set.
 */
package app.elsator.ui.sale.online;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlineSaleListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind, so a second unbind throws.
     */
    private OnlineSaleListActivity target;
    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    private View ivBackView;
    private View tvFiltrateView;
    private View tvSearchView;

    @UiThread
    public OnlineSaleListActivity_ViewBinding(OnlineSaleListActivity target, View view) {
        this.target = target;
        target.statusBarView = Utils.findRequiredView(view, R.id.statusBarView, "field 'statusBarView'");
        // Fails with a message naming the field and method if the id is not in the layout.
        View view1 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        ivBackView = view1;
        // The debouncing listener drops a click that follows too closely after the previous one,
        // so a quick double tap runs onViewClicked only once.
        view1.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
        target.tvFiltrate = Utils.castView(view2, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
        tvFiltrateView = view2;
        view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ctTab = Utils.findRequiredViewAsType(view, R.id.ct_tab, "field 'ctTab'", CommonTabLayout.class);
        target.acrbAll = Utils.findRequiredViewAsType(view, R.id.acrb_all, "field 'acrbAll'", androidx.appcompat.widget.AppCompatRadioButton.class);
        target.acrbApp = Utils.findRequiredViewAsType(view, R.id.acrb_app, "field 'acrbApp'", androidx.appcompat.widget.AppCompatRadioButton.class);
        target.acrbApplet = Utils.findRequiredViewAsType(view, R.id.acrb_applet, "field 'acrbApplet'", androidx.appcompat.widget.AppCompatRadioButton.class);
        target.rgGroup = Utils.findRequiredViewAsType(view, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
        target.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(view, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        // tv_search has no field in the activity. Only its click listener is bound.
        View view3 = Utils.findRequiredView(view, R.id.tv_search, "method 'onViewClicked'");
        tvSearchView = view3;
        view3.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineSaleListActivity target = this.target;
        // Clears every field and listener so the activity no longer holds its views. The null
        // check makes a repeated call fail instead of passing silently.
        if (target != null) {
            this.target = null;
            target.statusBarView = null;
            target.ivBack = null;
            target.tvTitle = null;
            target.tvFiltrate = null;
            target.ctTab = null;
            target.acrbAll = null;
            target.acrbApp = null;
            target.acrbApplet = null;
            target.rgGroup = null;
            target.rvList = null;
            target.srlRefresh = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            this.tvFiltrateView.setOnClickListener(null);
            this.tvFiltrateView = null;
            this.tvSearchView.setOnClickListener(null);
            this.tvSearchView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
