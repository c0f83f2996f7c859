/*
 * Connects PlatHomeFragment to its inflated layout: the constructor looks up each required view by
 * id, stores it in the fragment's bound fields, and attaches a debounced click listener to each
 * tappable view that forwards to onViewClicked. Views that only receive clicks are kept in this
 * object's own fields so unbind can detach their listeners. unbind nulls every fragment field and
 * listener and marks the binding as cleared, so a second call throws.
 */
package app.elsator.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.elsator.view.CustomTextView;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlatHomeFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a later unbind checks it to refuse
   * clearing twice.
   */
  private PlatHomeFragment target;

  /**
   * Each tappable view is kept here only so unbind can remove its listener; mRefresh is stored
   * both here and in the fragment's mRefreshIv.
   */
  private View mRefreshView;
  private View mainSettingView;
  private View agentOnlineSalesRowView;
  private View agentOfflineSalesRowView;
  private View agentMonthSalesRowView;
  private View agentTodaySalesRowView;
  private View agentMonthOrdersRowView;
  private View mainCustomersRowView;
  private View mainGuideRowView;
  private View merchantManageView;
  private View goodsManageView;
  private View guideManageView;
  private View orderManageView;
  private View memberAnalysisView;
  private View honourAnalysisView;

  @UiThread
  public PlatHomeFragment_ViewBinding(final PlatHomeFragment target, View source) {
    this.target = target;

    // findRequiredView throws with the given description when the id is missing from the layout,
    // so every id here must exist in fragment_plat_home.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    View view;
    view = Utils.findRequiredView(source, R.id.mRefresh, "field 'mRefreshIv' and method 'onViewClicked'");
    // The refresh view is looked up once and used twice: castView checks it is an ImageView for
    // the field, and it also gets a click listener.
    target.mRefreshIv = Utils.castView(view, R.id.mRefresh, "field 'mRefreshIv'", ImageView.class);
    mRefreshView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished, so a double tap does not start two loads or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType also checks the view's class, so changing a widget type in the layout
    // without changing the field type fails here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.main_shop_title_tv, "field 'tvName'", TextView.class);
    target.mainUnreadMsgTv = Utils.findRequiredViewAsType(source, R.id.main_unread_msg_tv, "field 'mainUnreadMsgTv'", TextView.class);
    target.businessTopTipsTv = Utils.findRequiredViewAsType(source, R.id.business_top_tips_tv, "field 'businessTopTipsTv'", TextView.class);
    target.agentOnlineSalesTvTit = Utils.findRequiredViewAsType(source, R.id.agent_online_sales_tv_tit, "field 'agentOnlineSalesTvTit'", TextView.class);
    target.agentOnlineSalesTv = Utils.findRequiredViewAsType(source, R.id.agent_online_sales_tv, "field 'agentOnlineSalesTv'", CustomTextView.class);
    target.agentOfflineSalesTvTit = Utils.findRequiredViewAsType(source, R.id.agent_offline_sales_tv_tit, "field 'agentOfflineSalesTvTit'", TextView.class);
    target.agentOfflineSalesTv = Utils.findRequiredViewAsType(source, R.id.agent_offline_sales_tv, "field 'agentOfflineSalesTv'", CustomTextView.class);
    target.agentMonthSalesTv = Utils.findRequiredViewAsType(source, R.id.agent_month_sales_tv, "field 'agentMonthSalesTv'", CustomTextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_saleName, "field 'tvSaleName'", TextView.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", TextView.class);
    target.agentTodaySalesTv = Utils.findRequiredViewAsType(source, R.id.agent_today_sales_tv, "field 'agentTodaySalesTv'", TextView.class);
    target.mainTodayOrdersTv = Utils.findRequiredViewAsType(source, R.id.main_today_orders_tv, "field 'mainTodayOrdersTv'", TextView.class);
    target.agentMonthOrdersTv = Utils.findRequiredViewAsType(source, R.id.agent_month_orders_tv, "field 'agentMonthOrdersTv'", TextView.class);
    target.mainTodayCustomersTv = Utils.findRequiredViewAsType(source, R.id.main_today_customers_tv, "field 'mainTodayCustomersTv'", TextView.class);
    target.mainCustomersTv = Utils.findRequiredViewAsType(source, R.id.main_customers_tv, "field 'mainCustomersTv'", TextView.class);
    target.mainTodayGuideTv = Utils.findRequiredViewAsType(source, R.id.main_today_guide_tv, "field 'mainTodayGuideTv'", TextView.class);
    target.mainGuideTv = Utils.findRequiredViewAsType(source, R.id.main_guide_tv, "field 'mainGuideTv'", TextView.class);
    target.guiderRecruitTv = Utils.findRequiredViewAsType(source, R.id.guider_recruit_tv, "field 'guiderRecruitTv'", TextView.class);
    // The settings entry has no field in the fragment; it is bound only for its click, which
    // starts SettingAcitivity.
    view = Utils.findRequiredView(source, R.id.main_setting_fl, "method 'onViewClicked'");
    mainSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Online sales row; onViewClicked opens the chart screen with first code 1.
    view = Utils.findRequiredView(source, R.id.rl_agent_online_sales, "method 'onViewClicked'");
    agentOnlineSalesRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Offline sales row, chart code 2.
    view = Utils.findRequiredView(source, R.id.agent_offline_sales_rl, "method 'onViewClicked'");
    agentOfflineSalesRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Monthly sales row, chart code 0.
    view = Utils.findRequiredView(source, R.id.agency_month_sales_rl, "method 'onViewClicked'");
    agentMonthSalesRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Today's sales row, chart code 3.
    view = Utils.findRequiredView(source, R.id.agent_today_sales_rl, "method 'onViewClicked'");
    agentTodaySalesRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Monthly orders row, chart code 4.
    view = Utils.findRequiredView(source, R.id.agent_month_orders_rl, "method 'onViewClicked'");
    agentMonthOrdersRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Customers row, chart code 5.
    view = Utils.findRequiredView(source, R.id.main_customers_rl, "method 'onViewClicked'");
    mainCustomersRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Guide row, chart code 6.
    view = Utils.findRequiredView(source, R.id.main_guide_rl, "method 'onViewClicked'");
    mainGuideRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The following entries open management and analysis screens rather than charts.
    view = Utils.findRequiredView(source, R.id.ll_merchantManage, "method 'onViewClicked'");
    merchantManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goodsManage, "method 'onViewClicked'");
    goodsManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Tapping guide management reads tvName's current text, so tvName must be bound before any
    // click can arrive, as it is above.
    view = Utils.findRequiredView(source, R.id.ll_guideManage, "method 'onViewClicked'");
    guideManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orderManage, "method 'onViewClicked'");
    orderManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_memberAnalysis, "method 'onViewClicked'");
    memberAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_honourAnalysis, "method 'onViewClicked'");
    honourAnalysisView = view;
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
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the fragment.
    PlatHomeFragment target = this.target;
    // A second unbind fails fast here instead of dereferencing the listener fields that the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets late presenter callbacks see null views; the fragment's
    // own null checks on mRefreshIv depend on this.
    target.statusBarView = null;
    target.mRefreshIv = null;
    target.tvName = null;
    target.mainUnreadMsgTv = null;
    target.businessTopTipsTv = null;
    target.agentOnlineSalesTvTit = null;
    target.agentOnlineSalesTv = null;
    target.agentOfflineSalesTvTit = null;
    target.agentOfflineSalesTv = null;
    target.agentMonthSalesTv = null;
    target.tvSaleName = null;
    target.wu = null;
    target.agentTodaySalesTv = null;
    target.mainTodayOrdersTv = null;
    target.agentMonthOrdersTv = null;
    target.mainTodayCustomersTv = null;
    target.mainCustomersTv = null;
    target.mainTodayGuideTv = null;
    target.mainGuideTv = null;
    target.guiderRecruitTv = null;

    // Each listener holds the fragment, so it is removed from its view before the reference is
    // dropped; the order is remove, then null.
    mRefreshView.setOnClickListener(null);
    mRefreshView = null;
    mainSettingView.setOnClickListener(null);
    mainSettingView = null;
    agentOnlineSalesRowView.setOnClickListener(null);
    agentOnlineSalesRowView = null;
    agentOfflineSalesRowView.setOnClickListener(null);
    agentOfflineSalesRowView = null;
    agentMonthSalesRowView.setOnClickListener(null);
    agentMonthSalesRowView = null;
    agentTodaySalesRowView.setOnClickListener(null);
    agentTodaySalesRowView = null;
    agentMonthOrdersRowView.setOnClickListener(null);
    agentMonthOrdersRowView = null;
    mainCustomersRowView.setOnClickListener(null);
    mainCustomersRowView = null;
    mainGuideRowView.setOnClickListener(null);
    mainGuideRowView = null;
    merchantManageView.setOnClickListener(null);
    merchantManageView = null;
    goodsManageView.setOnClickListener(null);
    goodsManageView = null;
    guideManageView.setOnClickListener(null);
    guideManageView = null;
    orderManageView.setOnClickListener(null);
    orderManageView = null;
    memberAnalysisView.setOnClickListener(null);
    memberAnalysisView = null;
    honourAnalysisView.setOnClickListener(null);
    honourAnalysisView = null;
  }
}
