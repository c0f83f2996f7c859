/*
 * Binds HonourAgreementActivity's view fields to views found under source, and routes clicks on
 * five views to target.onViewClicked through DebouncingOnClickListener. The constructor must run
 * before the activity reads any bound field. unbind reverses the work by nulling the fields and
 * removing the listeners, and it may run only once.
 */
package app.elsator.oldui.plat.honouragreement;

import android.view.View;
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

public class HonourAgreementActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the bindings as cleared.
   */
  private HonourAgreementActivity target;

  /**
   * The five clickable views are kept only so unbind can detach their listeners; iv_back and
   * tv_filter have no field in the activity.
   */
  private View viewSaleroom;

  private View viewOrder;

  private View viewMember;

  private View viewBack;

  private View viewFilter;

  @UiThread
  public HonourAgreementActivity_ViewBinding(final HonourAgreementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // or of another type.
    target.tvFiltertext = Utils.findRequiredViewAsType(source, R.id.tv_filtertext, "field 'tvFiltertext'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_List, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // The description names both the field and the method, so an error for a missing view mentions
    // both.
    view = Utils.findRequiredView(source, R.id.shop_analysis_saleroom_sort_btn, "field 'saleroomBtn' and method 'onViewClicked'");
    target.saleroomBtn = Utils.castView(view, R.id.shop_analysis_saleroom_sort_btn, "field 'saleroomBtn'", DrawableCenterButton.class);
    viewSaleroom = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_analysis_order_sort_btn, "field 'orderBtn' and method 'onViewClicked'");
    target.orderBtn = Utils.castView(view, R.id.shop_analysis_order_sort_btn, "field 'orderBtn'", DrawableCenterButton.class);
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_analysis_member_sort_btn, "field 'memberBtn' and method 'onViewClicked'");
    target.memberBtn = Utils.castView(view, R.id.shop_analysis_member_sort_btn, "field 'memberBtn'", DrawableCenterButton.class);
    viewMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only; no click listener is attached to it.
    target.vipAnalysisGroup = Utils.findRequiredViewAsType(source, R.id.vip_analysis_group, "field 'vipAnalysisGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onViewClicked'");
    viewFilter = view;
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
    HonourAgreementActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references, which is why onRefresh checks
    // rvList for null.
    target.tvFiltertext = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.saleroomBtn = null;
    target.orderBtn = null;
    target.memberBtn = null;
    target.vipAnalysisGroup = null;

    // Removing the listeners stops the views from calling back into an activity whose bindings are
    // gone.
    viewSaleroom.setOnClickListener(null);
    viewSaleroom = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewMember.setOnClickListener(null);
    viewMember = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
  }
}
