/*
 * Connects the activity's view fields to their views in the inflated layout, using resource ids.
 * The back button, the right title button and the three sort buttons all route their clicks to
 * onViewClicked. The constructor needs the layout already inflated in source: findRequiredView
 * throws when an id is missing, and the cast helpers check the view type. unbind reverses the work
 * and may run only once.
 */
package app.elsator.oldui.plat.merchant_manager;

import android.view.View;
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

public class PlatMerChantManagerActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    private PlatMerChantManagerActivity target;

    /**
     * The five clickable views are kept here so that unbind can still remove their listeners after
     * the activity's own fields are set to null.
     */
    private View ibtBackView;
    private View tvRightBtnView;
    private View saleroomBtnView;
    private View orderBtnView;
    private View memberBtnView;

    @UiThread
    public PlatMerChantManagerActivity_ViewBinding(PlatMerChantManagerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ibtBack' and method 'onViewClicked'");
        target.ibtBack = Utils.castView(view, R.id.ibt_back, "field 'ibtBack'", ImageButton.class);
        ibtBackView = view;
        // ButterKnife's debouncing listener drops a click that comes before the previous one has
        // been handled. A quick double tap on a sort button therefore cannot flip its direction
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that take no clicks are only found and cast, and no reference is kept here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_rightBtn, "field 'tvRightBtn' and method 'onViewClicked'");
        target.tvRightBtn = Utils.castView(view, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
        tvRightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_analysis_saleroom_sort_btn, "field 'saleroomBtn' and method 'onViewClicked'");
        target.saleroomBtn = Utils.castView(view, R.id.shop_analysis_saleroom_sort_btn, "field 'saleroomBtn'", DrawableCenterButton.class);
        saleroomBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_analysis_order_sort_btn, "field 'orderBtn' and method 'onViewClicked'");
        target.orderBtn = Utils.castView(view, R.id.shop_analysis_order_sort_btn, "field 'orderBtn'", DrawableCenterButton.class);
        orderBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_analysis_member_sort_btn, "field 'memberBtn' and method 'onViewClicked'");
        target.memberBtn = Utils.castView(view, R.id.shop_analysis_member_sort_btn, "field 'memberBtn'", DrawableCenterButton.class);
        memberBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vipAnalysisGroup = Utils.findRequiredViewAsType(source, R.id.vip_analysis_group, "field 'vipAnalysisGroup'", RadioGroup.class);
        target.shopAnalysisDayTv = Utils.findRequiredViewAsType(source, R.id.shop_analysis_day_tv, "field 'shopAnalysisDayTv'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatMerChantManagerActivity target = this.target;
        // A second unbind throws instead of running on a target that has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibtBack = null;
        target.tvTitle = null;
        target.tvRightBtn = null;
        target.saleroomBtn = null;
        target.orderBtn = null;
        target.memberBtn = null;
        target.vipAnalysisGroup = null;
        target.shopAnalysisDayTv = null;
        target.rvList = null;
        target.srlRefresh = null;

        // Listeners are removed through the kept view references, because the activity's fields
        // were set to null above.
        ibtBackView.setOnClickListener(null);
        ibtBackView = null;
        tvRightBtnView.setOnClickListener(null);
        tvRightBtnView = null;
        saleroomBtnView.setOnClickListener(null);
        saleroomBtnView = null;
        orderBtnView.setOnClickListener(null);
        orderBtnView = null;
        memberBtnView.setOnClickListener(null);
        memberBtnView = null;
    }
}
