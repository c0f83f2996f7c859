/*
 * Wires a DataChartActivity to its layout. The constructor finds each required view by ID in the
 * source view, casts it to the field's type and stores it on the activity. For seven of the views
 * it also installs a click listener that forwards to the activity's onViewClicked. Those seven
 * views are also kept in this binder's own fields so that unbind can detach their listeners.
 * unbind may run only once: it clears the activity's seventeen view fields, then removes and
 * forgets the listeners.
 */
package app.elsator.ui.datachart;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

public class DataChartActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how a second unbind call is
     * detected.
     */
    private DataChartActivity target;

    /**
     * These seven references exist only so unbind can remove the listeners; the activity's own
     * fields are cleared separately.
     */
    private View ivBackView;
    private View tvTitleView;
    private View tvFilterView;
    private View closeDateBarView;
    private View rlGoDetailView;
    private View saleAmountTipsView;
    private View perSaleAmountTipsView;

    /**
     * Must run on the main thread. Every lookup is required, so the layout must contain all
     * seventeen IDs. The description string is what the lookup reports when an ID is missing or
     * the view has another type.
     */
    @UiThread
    public DataChartActivity_ViewBinding(DataChartActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so its reference is saved into a binder field before the
        // next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        ivBackView = view;
        // The debouncing listener drops taps that arrive in quick succession. Every clickable view
        // goes to the same onViewClicked, which must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        tvFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound with findRequiredViewAsType get no click listener and no saved reference
        // here.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.mFilterDateTv = Utils.findRequiredViewAsType(source, R.id.filter_date, "field 'mFilterDateTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close_date_bar, "field 'closeDateBar' and method 'onViewClicked'");
        target.closeDateBar = Utils.castView(view, R.id.close_date_bar, "field 'closeDateBar'", ImageView.class);
        closeDateBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dateBarRl = Utils.findRequiredViewAsType(source, R.id.date_bar_rl, "field 'dateBarRl'", RelativeLayout.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mChart'", LineChart.class);
        target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_go_detail, "field 'rlGoDetail' and method 'onViewClicked'");
        target.rlGoDetail = Utils.castView(view, R.id.rl_go_detail, "field 'rlGoDetail'", RelativeLayout.class);
        rlGoDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        // The view with ID net_sale_amount_tips is stored in tvSaleAmountTips. The one with ID
        // per_sale_amount_tips, a few lookups below, is stored in getTvSaleAmountTips.
        view = Utils.findRequiredView(source, R.id.net_sale_amount_tips, "field 'tvSaleAmountTips' and method 'onViewClicked'");
        target.tvSaleAmountTips = Utils.castView(view, R.id.net_sale_amount_tips, "field 'tvSaleAmountTips'", TextView.class);
        saleAmountTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSaleAmount = Utils.findRequiredViewAsType(source, R.id.net_sale_amount, "field 'tvSaleAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.per_sale_amount_tips, "field 'getTvSaleAmountTips' and method 'onViewClicked'");
        target.getTvSaleAmountTips = Utils.castView(view, R.id.per_sale_amount_tips, "field 'getTvSaleAmountTips'", TextView.class);
        perSaleAmountTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPerSaleAmount = Utils.findRequiredViewAsType(source, R.id.per_sale_amount, "field 'tvPerSaleAmount'", TextView.class);
        target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
    }

    /**
     * CallSuper requires any overriding unbind to call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        DataChartActivity target = this.target;
        // Target is copied to a local and the field is nulled before anything else. A repeated
        // call therefore fails here instead of touching listeners whose references are already
        // gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code in the activity that reads these fields sees null rather than views
        // from the old layout.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvFilter = null;
        target.tabLayout = null;
        target.mFilterDateTv = null;
        target.closeDateBar = null;
        target.dateBarRl = null;
        target.mChart = null;
        target.rvItem = null;
        target.rlGoDetail = null;
        target.tvDesc = null;
        target.llOrder = null;
        target.tvSaleAmountTips = null;
        target.tvSaleAmount = null;
        target.getTvSaleAmountTips = null;
        target.tvPerSaleAmount = null;
        target.ivPull = null;

        // Each anonymous listener captured the target, so removing it stops the views from
        // reaching the activity after unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        tvFilterView.setOnClickListener(null);
        tvFilterView = null;
        closeDateBarView.setOnClickListener(null);
        closeDateBarView = null;
        rlGoDetailView.setOnClickListener(null);
        rlGoDetailView = null;
        saleAmountTipsView.setOnClickListener(null);
        saleAmountTipsView = null;
        perSaleAmountTipsView.setOnClickListener(null);
        perSaleAmountTipsView = null;
    }
}
