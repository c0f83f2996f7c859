/*
 * Connects a HonourAgreementActivity to its inflated layout. The constructor finds each view by
 * id, stores the typed ones in the activity's fields and gives the clickable ones a listener. It
 * also keeps its own reference to each clickable view. unbind undoes all of this: it clears the
 * activity's fields, removes the listeners and drops the stored views. unbind works only after the
 * constructor has run, and only once.
 */
package app.elsator.ui.platform.honouragreement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the activity's views by id and routes back, filter, the three sort buttons, cancel and clear
 * to onViewClicked. Every lookup is required, so a layout without one of these ids fails here.
 */
public class HonourAgreementActivity_ViewBinding implements Unbinder {
    /**
     * This holds the activity being bound until unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private HonourAgreementActivity target;

    /**
     * Each clickable view is stored here as well as on the target, because iv_back has no target
     * field and unbind needs every one of these views to remove its listener.
     */
    private View viewIvBack;
    private View viewTvFilter;
    private View viewIbClear;
    private View viewTvCancel;
    private View viewShopAnalysisSaleroomSortBtn;
    private View viewShopAnalysisOrderSortBtn;
    private View viewShopAnalysisMemberSortBtn;

    @UiThread
    public HonourAgreementActivity_ViewBinding(final HonourAgreementActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text is only a description for the error message, naming which field or
        // method needed this id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // The debouncing listener ignores a click that comes before the previous one has been
        // handled, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same onViewClicked with the clicked view, so the
                // activity must tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // One lookup serves both the field and the listener, so the two always refer to the same
        // view instance.
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        // castView checks the view's type, so a layout where tv_filter is not a TextView fails
        // here with a message naming tvFilter.
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        viewTvFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound directly by type get no listener and no stored copy, so unbind only has to
        // null their field.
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
        target.tvFiltertext = Utils.findRequiredViewAsType(source, R.id.tv_filtertext, "field 'tvFiltertext'", TextView.class);
        target.vipAnalysisGroup = Utils.findRequiredViewAsType(source, R.id.vip_analysis_group, "field 'vipAnalysisGroup'", RadioGroup.class);
        // The three sort buttons are all DrawableCenterButton, and each needs both a field and a
        // click route.
        view = Utils.findRequiredView(source, R.id.shop_analysis_saleroom_sort_btn, "field 'saleroomBtn' and method 'onViewClicked'");
        target.saleroomBtn = Utils.castView(view, R.id.shop_analysis_saleroom_sort_btn, "field 'saleroomBtn'", DrawableCenterButton.class);
        viewShopAnalysisSaleroomSortBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_analysis_order_sort_btn, "field 'orderBtn' and method 'onViewClicked'");
        target.orderBtn = Utils.castView(view, R.id.shop_analysis_order_sort_btn, "field 'orderBtn'", DrawableCenterButton.class);
        viewShopAnalysisOrderSortBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_analysis_member_sort_btn, "field 'memberBtn' and method 'onViewClicked'");
        target.memberBtn = Utils.castView(view, R.id.shop_analysis_member_sort_btn, "field 'memberBtn'", DrawableCenterButton.class);
        viewShopAnalysisMemberSortBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        // The id is rv_List with a capital L, so the layout must use exactly that id.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_List, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HonourAgreementActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that uses any of these fields gets null, so it must not touch
        // them once unbinding has happened.
        target.tvFilter = null;
        target.etSearch = null;
        target.ibClear = null;
        target.tvCancel = null;
        target.tvFiltertext = null;
        target.vipAnalysisGroup = null;
        target.saleroomBtn = null;
        target.orderBtn = null;
        target.memberBtn = null;
        target.srlRefresh = null;
        target.rvList = null;

        // Each anonymous listener captured the activity as target, so removing it stops the view
        // from keeping the activity reachable.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvFilter.setOnClickListener(null);
        viewTvFilter = null;
        viewIbClear.setOnClickListener(null);
        viewIbClear = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewShopAnalysisSaleroomSortBtn.setOnClickListener(null);
        viewShopAnalysisSaleroomSortBtn = null;
        viewShopAnalysisOrderSortBtn.setOnClickListener(null);
        viewShopAnalysisOrderSortBtn = null;
        viewShopAnalysisMemberSortBtn.setOnClickListener(null);
        viewShopAnalysisMemberSortBtn = null;
    }
}
