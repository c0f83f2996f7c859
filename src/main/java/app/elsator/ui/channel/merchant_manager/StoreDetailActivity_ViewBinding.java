/*
 * Binds the store detail screen's views to fields of a StoreDetailActivity and sends clicks on
 * seven views to its single onViewClicked(View) handler. The constructor finds every id inside
 * source, casts the view to the field's type and assigns it on the target. It also keeps the
 * clickable views in this object's fields so unbind() can detach their listeners. Three clickable
 * rows (ll_memberNum, ll_saleroom, ll_orderNum) get a listener but no activity field, so the
 * activity reaches them only through the view passed to onViewClicked. unbind() may run once: it
 * nulls every activity field it set, then clears each listener.
 */
package app.elsator.ui.channel.merchant_manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses a null value to reject a second call.
     */
    private StoreDetailActivity target;

    /**
     * Saved clickable views. The last three have no matching activity field, so these are the only
     * references used to detach their listeners.
     */
    private View ivBackView;
    private View tvFilterView;
    private View closeDateBarView;
    private View rlDateAllView;
    private View llMemberNumView;
    private View llSaleroomView;
    private View llOrderNumView;

    @UiThread
    public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
        this.target = target;

        View view;
        // Any id missing from source makes findRequiredView throw an IllegalStateException
        // carrying the quoted description, so the layout must contain every id bound below.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a rapid double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method, so onViewClicked must tell the views
                // apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        // The field is named tvFilter but reads the tv_filtrate id; the quoted text, shown in the
        // error message, names the field, not the id.
        view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filtrate, "field 'tvFilter'", TextView.class);
        tvFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Stored untyped, so no cast can fail for this view.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.miDate = Utils.findRequiredViewAsType(source, R.id.mi_date, "field 'miDate'", MagicIndicator.class);
        target.filterDate = Utils.findRequiredViewAsType(source, R.id.filter_date, "field 'filterDate'", TextView.class);
        // closeDateBar and rlDateAll below are bound as a clickable image and a clickable layout;
        // filterDate just above is a plain TextView without a listener.
        view = Utils.findRequiredView(source, R.id.close_date_bar, "field 'closeDateBar' and method 'onViewClicked'");
        target.closeDateBar = Utils.castView(view, R.id.close_date_bar, "field 'closeDateBar'", ImageView.class);
        closeDateBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dateAll, "field 'rlDateAll' and method 'onViewClicked'");
        target.rlDateAll = Utils.castView(view, R.id.rl_dateAll, "field 'rlDateAll'", RelativeLayout.class);
        rlDateAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here the views are only assigned, with no listeners: the chart, the comparison
        // radio group and its two buttons, and the progress, store and score text fields.
        target.lcChart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'lcChart'", LineChart.class);
        target.rbTypeMoM = Utils.findRequiredViewAsType(source, R.id.rb_typeMoM, "field 'rbTypeMoM'", RadioButton.class);
        target.rbTypeYoY = Utils.findRequiredViewAsType(source, R.id.rb_typeYoY, "field 'rbTypeYoY'", RadioButton.class);
        // No listener is attached to the radio group in this binding; only the field is set.
        target.rgCheckComparison = Utils.findRequiredViewAsType(source, R.id.rg_checkComparison, "field 'rgCheckComparison'", RadioGroup.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        // The field lltotal is bound from ll_total; the letter case differs between the two names.
        target.lltotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'lltotal'", LinearLayout.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
        target.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_storeNum, "field 'tvStoreNum'", TextView.class);
        target.tvStoreAdress = Utils.findRequiredViewAsType(source, R.id.tv_storeAdress, "field 'tvStoreAdress'", TextView.class);
        target.nsvScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scrollView, "field 'nsvScrollView'", NestedScrollView.class);
        target.tvEnvironmentScore = Utils.findRequiredViewAsType(source, R.id.tv_environmentScore, "field 'tvEnvironmentScore'", TextView.class);
        target.tvEnvironmentRate = Utils.findRequiredViewAsType(source, R.id.tv_environmentRate, "field 'tvEnvironmentRate'", TextView.class);
        target.tvServiceScore = Utils.findRequiredViewAsType(source, R.id.tv_serviceScore, "field 'tvServiceScore'", TextView.class);
        target.tvServiceRate = Utils.findRequiredViewAsType(source, R.id.tv_serviceRate, "field 'tvServiceRate'", TextView.class);
        target.tvPackageScore = Utils.findRequiredViewAsType(source, R.id.tv_packageScore, "field 'tvPackageScore'", TextView.class);
        target.tvPackageRate = Utils.findRequiredViewAsType(source, R.id.tv_packageRate, "field 'tvPackageRate'", TextView.class);
        target.tvGoodsScore = Utils.findRequiredViewAsType(source, R.id.tv_goodsScore, "field 'tvGoodsScore'", TextView.class);
        target.tvScoreRate = Utils.findRequiredViewAsType(source, R.id.tv_scoreRate, "field 'tvScoreRate'", TextView.class);
        target.tvSaleroom = Utils.findRequiredViewAsType(source, R.id.tv_saleroom, "field 'tvSaleroom'", TextView.class);
        target.tvSaleroomRate = Utils.findRequiredViewAsType(source, R.id.tv_saleroomRate, "field 'tvSaleroomRate'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
        target.tvOrderNumRate = Utils.findRequiredViewAsType(source, R.id.tv_orderNumRate, "field 'tvOrderNumRate'", TextView.class);
        target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_memberNum, "field 'tvMemberNum'", TextView.class);
        target.tvMemberNumRate = Utils.findRequiredViewAsType(source, R.id.tv_memberNumRate, "field 'tvMemberNumRate'", TextView.class);
        target.tvSaleroomTitle = Utils.findRequiredViewAsType(source, R.id.tv_saleroom_title, "field 'tvSaleroomTitle'", TextView.class);
        target.tvOrderNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_orderNum_title, "field 'tvOrderNumTitle'", TextView.class);
        target.tvMemberNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_memberNum_title, "field 'tvMemberNumTitle'", TextView.class);
        // The three check icons use ids iv_1, iv_2 and iv_3, paired in that order with the
        // saleroom, orderNum and memberNum fields. Reordering the ids would swap which icon each
        // field drives.
        target.ivSaleroomCheck = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'ivSaleroomCheck'", ImageView.class);
        target.ivOrderNumCheck = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'ivOrderNumCheck'", ImageView.class);
        target.ivMemberNumCheck = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'ivMemberNumCheck'", ImageView.class);
        // The description names only the method because no field is set from this view; a missing
        // ll_memberNum still throws.
        view = Utils.findRequiredView(source, R.id.ll_memberNum, "method 'onViewClicked'");
        llMemberNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_saleroom and ll_orderNum follow the same listener-only pattern. ll_orderNum is a
        // separate id lookup from tv_orderNum above.
        view = Utils.findRequiredView(source, R.id.ll_saleroom, "method 'onViewClicked'");
        llSaleroomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_orderNum, "method 'onViewClicked'");
        llOrderNumView = view;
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
        StoreDetailActivity target = this.target;
        // Throws if unbind() already ran, since that run left this.target null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this binding stops referencing the activity as soon as the method
        // finishes.
        this.target = null;

        // Every activity field set in the constructor is nulled; the three listener-only rows have
        // no field to clear.
        target.ivBack = null;
        target.tvFilter = null;
        target.statusBarView = null;
        target.miDate = null;
        target.filterDate = null;
        target.closeDateBar = null;
        target.rlDateAll = null;
        target.lcChart = null;
        target.rbTypeMoM = null;
        target.rbTypeYoY = null;
        target.rgCheckComparison = null;
        target.tvProgress = null;
        target.pbProgress = null;
        target.tvTarget = null;
        target.tvComplete = null;
        target.lltotal = null;
        target.tvStoreName = null;
        target.tvStoreNum = null;
        target.tvStoreAdress = null;
        target.nsvScrollView = null;
        target.tvEnvironmentScore = null;
        target.tvEnvironmentRate = null;
        target.tvServiceScore = null;
        target.tvServiceRate = null;
        target.tvPackageScore = null;
        target.tvPackageRate = null;
        target.tvGoodsScore = null;
        target.tvScoreRate = null;
        target.tvSaleroom = null;
        target.tvSaleroomRate = null;
        target.tvOrderNum = null;
        target.tvOrderNumRate = null;
        target.tvMemberNum = null;
        target.tvMemberNumRate = null;
        target.tvSaleroomTitle = null;
        target.tvOrderNumTitle = null;
        target.tvMemberNumTitle = null;
        target.ivSaleroomCheck = null;
        target.ivOrderNumCheck = null;
        target.ivMemberNumCheck = null;

        // Listeners are cleared through the saved views because each anonymous listener holds the
        // activity. ll_memberNum, ll_saleroom and ll_orderNum can only be reached this way.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvFilterView.setOnClickListener(null);
        tvFilterView = null;
        closeDateBarView.setOnClickListener(null);
        closeDateBarView = null;
        rlDateAllView.setOnClickListener(null);
        rlDateAllView = null;
        llMemberNumView.setOnClickListener(null);
        llMemberNumView = null;
        llSaleroomView.setOnClickListener(null);
        llSaleroomView = null;
        llOrderNumView.setOnClickListener(null);
        llOrderNumView = null;
    }
}
