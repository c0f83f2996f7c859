/*
 * Wires ChannelHomeFragment to its inflated layout. The constructor looks up each required view in
 * source by resource id and stores it in the fragment's matching field. For clickable views it
 * also installs a debounced listener that forwards to the fragment's single onClick. Each
 * clickable view is kept in a private field here so that unbind can later detach its listener. The
 * expected order is one construction followed by at most one unbind, which nulls the fragment's
 * fields, removes the listeners, and throws if it is called a second time.
 */
package app.elsator.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChannelHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; a null value is the marker that bindings were
   * already cleared, and unbind checks it before doing anything else.
   */
  private ChannelHomeFragment target;

  /**
   * These private references exist only so unbind can remove listeners. They are kept apart from
   * the fragment's fields, and two of them (orderManageView, numView) have no fragment field at
   * all.
   */
  private View ivSettingView;
  private View tvThisMonthSalesView;
  private View tvOnlineSaleTitleView;
  private View tvOfflineSaleTitleView;
  private View tvOnlineSaleValueView;
  private View tvOfflineSaleValueView;
  private View tvOnlineSaleRateView;
  private View tvOfflineSaleRateView;
  private View clTodaySaleView;
  private View clTodayOrderNumView;
  private View clThisMonthCommissionView;
  private View clThisMonthRechargeView;
  private View llVipTotalView;
  private View llTodayActiveVipView;
  private View llTodayHotGuideView;
  private View rlGoodsAnalysisView;
  private View rlKindsAnalysisView;
  private View rlStoreAnalysisView;
  private View rlVipAnalysisView;
  private View rlScoreAnalysisView;
  private View clActiveView;
  private View orderManageView;
  private View numView;

  /**
   * Must run on the UI thread with the fragment's root view as source. Any missing id or wrong
   * view type makes a required lookup throw, so a layout change that drops or retypes one of these
   * ids fails here, at bind time, rather than later as a null field.
   */
  @UiThread
  public ChannelHomeFragment_ViewBinding(final ChannelHomeFragment target, View source) {
    this.target = target;

    // Plain display views take a single lookup-and-cast call. The quoted field description only
    // feeds the error message when the lookup fails.
    target.viewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'viewStatus'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // One scratch variable is reused for every clickable view. After each listener is attached it
    // is copied into the matching private field, so reusing it loses nothing.
    View view;
    // The description names both the field and the method, so a failed lookup reports that the
    // view was needed for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    // Clickable views are found first and cast second, because the same untyped reference is still
    // needed for the listener and for the stored copy.
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    // Stored before the listener is attached; unbind later calls setOnClickListener(null) through
    // this reference.
    ivSettingView = view;
    // The library's debouncing listener drops rapid repeat clicks before calling doClick, so a
    // quick double tap does not run the fragment's handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view in this class forwards to this same onClick, so the fragment must
        // tell the views apart by clickedView, typically by its id.
        target.onClick(clickedView);
      }
    });
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_totalTitle, "field 'tvTotalTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_thisMonthSales, "field 'tvThisMonthSales' and method 'onClick'");
    target.tvThisMonthSales = Utils.castView(view, R.id.tv_thisMonthSales, "field 'tvThisMonthSales'", TextView.class);
    tvThisMonthSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onlineSaleTitle, "field 'tvOnlineSaleTitle' and method 'onClick'");
    target.tvOnlineSaleTitle = Utils.castView(view, R.id.tv_onlineSaleTitle, "field 'tvOnlineSaleTitle'", TextView.class);
    tvOnlineSaleTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offlineSaleTitle, "field 'tvOfflineSaleTitle' and method 'onClick'");
    target.tvOfflineSaleTitle = Utils.castView(view, R.id.tv_offlineSaleTitle, "field 'tvOfflineSaleTitle'", TextView.class);
    tvOfflineSaleTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onlineSaleValue, "field 'tvOnlineSaleValue' and method 'onClick'");
    target.tvOnlineSaleValue = Utils.castView(view, R.id.tv_onlineSaleValue, "field 'tvOnlineSaleValue'", TextView.class);
    tvOnlineSaleValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offlineSaleValue, "field 'tvOfflineSaleValue' and method 'onClick'");
    target.tvOfflineSaleValue = Utils.castView(view, R.id.tv_offlineSaleValue, "field 'tvOfflineSaleValue'", TextView.class);
    tvOfflineSaleValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onlineSaleRate, "field 'tvOnlineSaleRate' and method 'onClick'");
    target.tvOnlineSaleRate = Utils.castView(view, R.id.tv_onlineSaleRate, "field 'tvOnlineSaleRate'", TextView.class);
    tvOnlineSaleRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offlineSaleRate, "field 'tvOfflineSaleRate' and method 'onClick'");
    target.tvOfflineSaleRate = Utils.castView(view, R.id.tv_offlineSaleRate, "field 'tvOfflineSaleRate'", TextView.class);
    tvOfflineSaleRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views bound without a listener are read-only from this class's side. Only the surrounding
    // container, such as cl_todaySale below, reacts to taps.
    target.ivMarket = Utils.findRequiredViewAsType(source, R.id.iv_market, "field 'ivMarket'", ImageView.class);
    target.tvMarketTitle = Utils.findRequiredViewAsType(source, R.id.tv_marketTitle, "field 'tvMarketTitle'", TextView.class);
    target.tvTodaySaleValue = Utils.findRequiredViewAsType(source, R.id.tv_todaySaleValue, "field 'tvTodaySaleValue'", TextView.class);
    target.tvYesterdayIncreaseSale = Utils.findRequiredViewAsType(source, R.id.tv_yesterdayIncreaseSale, "field 'tvYesterdayIncreaseSale'", TextView.class);
    // The click target is the whole ConstraintLayout card rather than the text inside it, so a tap
    // anywhere on the card reaches onClick with this container as clickedView.
    view = Utils.findRequiredView(source, R.id.cl_todaySale, "field 'clTodaySale' and method 'onClick'");
    target.clTodaySale = Utils.castView(view, R.id.cl_todaySale, "field 'clTodaySale'", ConstraintLayout.class);
    clTodaySaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTodayOrderValue = Utils.findRequiredViewAsType(source, R.id.tv_todayOrderValue, "field 'tvTodayOrderValue'", TextView.class);
    target.tvThisMonthOrderIncrease = Utils.findRequiredViewAsType(source, R.id.tv_thisMonthOrderIncrease, "field 'tvThisMonthOrderIncrease'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_todayOrderNum, "field 'clTodayOrderNum' and method 'onClick'");
    target.clTodayOrderNum = Utils.castView(view, R.id.cl_todayOrderNum, "field 'clTodayOrderNum'", ConstraintLayout.class);
    clTodayOrderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvThisMonthCommissionValue = Utils.findRequiredViewAsType(source, R.id.tv_thisMonthCommissionValue, "field 'tvThisMonthCommissionValue'", TextView.class);
    target.tvThisMonthCommissionIncrease = Utils.findRequiredViewAsType(source, R.id.tv_thisMonthCommissionIncrease, "field 'tvThisMonthCommissionIncrease'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_thisMonthCommission, "field 'clThisMonthCommission' and method 'onClick'");
    target.clThisMonthCommission = Utils.castView(view, R.id.cl_thisMonthCommission, "field 'clThisMonthCommission'", ConstraintLayout.class);
    clThisMonthCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvThisMonthRechargeValue = Utils.findRequiredViewAsType(source, R.id.tv_thisMonthRechargeValue, "field 'tvThisMonthRechargeValue'", TextView.class);
    target.tvThisMonthRechargeIncrease = Utils.findRequiredViewAsType(source, R.id.tv_thisMonthRechargeIncrease, "field 'tvThisMonthRechargeIncrease'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_thisMonthRecharge, "field 'clThisMonthRecharge' and method 'onClick'");
    target.clThisMonthRecharge = Utils.castView(view, R.id.cl_thisMonthRecharge, "field 'clThisMonthRecharge'", ConstraintLayout.class);
    clThisMonthRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The VIP, guide, and maker blocks repeat the same pattern: two value TextViews are bound
    // plainly and their LinearLayout container gets the click handler.
    target.tvTotalVipValue = Utils.findRequiredViewAsType(source, R.id.tv_totalVipValue, "field 'tvTotalVipValue'", TextView.class);
    target.tvTodayVipIncrease = Utils.findRequiredViewAsType(source, R.id.tv_todayVipIncrease, "field 'tvTodayVipIncrease'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vipTotal, "field 'llVipTotal' and method 'onClick'");
    target.llVipTotal = Utils.castView(view, R.id.ll_vipTotal, "field 'llVipTotal'", LinearLayout.class);
    llVipTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvGuideTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_guideTotalValue, "field 'tvGuideTotalValue'", TextView.class);
    target.tvGuideIncreaseRate = Utils.findRequiredViewAsType(source, R.id.tv_guideIncreaseRate, "field 'tvGuideIncreaseRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_todayActiveVip, "field 'llTodayActiveVip' and method 'onClick'");
    target.llTodayActiveVip = Utils.castView(view, R.id.ll_todayActiveVip, "field 'llTodayActiveVip'", LinearLayout.class);
    llTodayActiveVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTotalMakerValue = Utils.findRequiredViewAsType(source, R.id.tv_totalMakerValue, "field 'tvTotalMakerValue'", TextView.class);
    target.tvTotalMakerIncreaseRate = Utils.findRequiredViewAsType(source, R.id.tv_totalMakerIncreaseRate, "field 'tvTotalMakerIncreaseRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_todayHotGuide, "field 'llTodayHotGuide' and method 'onClick'");
    target.llTodayHotGuide = Utils.castView(view, R.id.ll_todayHotGuide, "field 'llTodayHotGuide'", LinearLayout.class);
    llTodayHotGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each analysis row binds its icon as a plain field and its RelativeLayout row as the
    // clickable element.
    target.ivGoodsAnalysis = Utils.findRequiredViewAsType(source, R.id.iv_goodsAnalysis, "field 'ivGoodsAnalysis'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_goodsAnalysis, "field 'rlGoodsAnalysis' and method 'onClick'");
    target.rlGoodsAnalysis = Utils.castView(view, R.id.rl_goodsAnalysis, "field 'rlGoodsAnalysis'", RelativeLayout.class);
    rlGoodsAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivKindsAnalysis = Utils.findRequiredViewAsType(source, R.id.iv_kindsAnalysis, "field 'ivKindsAnalysis'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_kindsAnalysis, "field 'rlKindsAnalysis' and method 'onClick'");
    target.rlKindsAnalysis = Utils.castView(view, R.id.rl_kindsAnalysis, "field 'rlKindsAnalysis'", RelativeLayout.class);
    rlKindsAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivStoreAnalysis = Utils.findRequiredViewAsType(source, R.id.iv_storeAnalysis, "field 'ivStoreAnalysis'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_storeAnalysis, "field 'rlStoreAnalysis' and method 'onClick'");
    target.rlStoreAnalysis = Utils.castView(view, R.id.rl_storeAnalysis, "field 'rlStoreAnalysis'", RelativeLayout.class);
    rlStoreAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivVipAnalysis = Utils.findRequiredViewAsType(source, R.id.iv_vipAnalysis, "field 'ivVipAnalysis'", ImageView.class);
    // This TextView is bound among the VIP analysis views but gets no listener of its own; taps
    // inside rl_vipAnalysis are reported with the row as clickedView.
    target.guiderRecruitTv = Utils.findRequiredViewAsType(source, R.id.guider_recruit_tv, "field 'guiderRecruitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_vipAnalysis, "field 'rlVipAnalysis' and method 'onClick'");
    target.rlVipAnalysis = Utils.castView(view, R.id.rl_vipAnalysis, "field 'rlVipAnalysis'", RelativeLayout.class);
    rlVipAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivScoreAnalysis = Utils.findRequiredViewAsType(source, R.id.iv_scoreAnalysis, "field 'ivScoreAnalysis'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_scoreAnalysis, "field 'rlScoreAnalysis' and method 'onClick'");
    target.rlScoreAnalysis = Utils.castView(view, R.id.rl_scoreAnalysis, "field 'rlScoreAnalysis'", RelativeLayout.class);
    rlScoreAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The next four views are bound without handlers, including the SmartRefreshLayout. Any
    // refresh listener on it has to be attached by the fragment itself.
    target.customerAnaliysisIv = Utils.findRequiredViewAsType(source, R.id.customer_analiysis_iv, "field 'customerAnaliysisIv'", ImageView.class);
    target.llHonourAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_honourAnalysis, "field 'llHonourAnalysis'", RelativeLayout.class);
    target.mainData2Ll = Utils.findRequiredViewAsType(source, R.id.main_data2_ll, "field 'mainData2Ll'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_active, "field 'clActive' and method 'onClick'");
    target.clActive = Utils.castView(view, R.id.cl_active, "field 'clActive'", ConstraintLayout.class);
    clActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvActiveName = Utils.findRequiredViewAsType(source, R.id.tv_activeName, "field 'tvActiveName'", TextView.class);
    target.tvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refreshTime, "field 'tvRefreshTime'", TextView.class);
    // The RecyclerView is only located here; its adapter and layout manager are not set in this
    // class.
    target.rvEventNum = Utils.findRequiredViewAsType(source, R.id.rv_eventNum, "field 'rvEventNum'", RecyclerView.class);
    // Method-only binding: the description mentions only onClick, and no fragment field is
    // assigned. The view is reachable afterward only through orderManageView, which exists so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_orderManage, "method 'onClick'");
    orderManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same method-only binding as ll_orderManage; numView is its only reference.
    view = Utils.findRequiredView(source, R.id.ll_num, "method 'onClick'");
    numView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before this.target is cleared, so the rest of the method
    // can still null the fragment's fields.
    ChannelHomeFragment target = this.target;
    // A second unbind finds this.target already null and throws. Callers must therefore unbind
    // exactly once per binding, for example when the fragment's view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent, so a repeated call throws at the
    // check above.
    this.target = null;

    // Nulling each field drops the fragment's hold on the old view hierarchy. Fragment code that
    // touches these fields after unbind gets null and must check for it.
    target.viewStatus = null;
    target.tvName = null;
    target.ivSetting = null;
    target.tvTotalTitle = null;
    target.tvThisMonthSales = null;
    target.tvOnlineSaleTitle = null;
    target.tvOfflineSaleTitle = null;
    target.tvOnlineSaleValue = null;
    target.tvOfflineSaleValue = null;
    target.tvOnlineSaleRate = null;
    target.tvOfflineSaleRate = null;
    target.ivMarket = null;
    target.tvMarketTitle = null;
    target.tvTodaySaleValue = null;
    target.tvYesterdayIncreaseSale = null;
    target.clTodaySale = null;
    target.tvTodayOrderValue = null;
    target.tvThisMonthOrderIncrease = null;
    target.clTodayOrderNum = null;
    target.tvThisMonthCommissionValue = null;
    target.tvThisMonthCommissionIncrease = null;
    target.clThisMonthCommission = null;
    target.tvThisMonthRechargeValue = null;
    target.tvThisMonthRechargeIncrease = null;
    target.clThisMonthRecharge = null;
    target.tvTotalVipValue = null;
    target.tvTodayVipIncrease = null;
    target.llVipTotal = null;
    target.tvGuideTotalValue = null;
    target.tvGuideIncreaseRate = null;
    target.llTodayActiveVip = null;
    target.tvTotalMakerValue = null;
    target.tvTotalMakerIncreaseRate = null;
    target.llTodayHotGuide = null;
    target.ivGoodsAnalysis = null;
    target.rlGoodsAnalysis = null;
    target.ivKindsAnalysis = null;
    target.rlKindsAnalysis = null;
    target.ivStoreAnalysis = null;
    target.rlStoreAnalysis = null;
    target.ivVipAnalysis = null;
    target.guiderRecruitTv = null;
    target.rlVipAnalysis = null;
    target.ivScoreAnalysis = null;
    target.rlScoreAnalysis = null;
    target.customerAnaliysisIv = null;
    target.llHonourAnalysis = null;
    target.mainData2Ll = null;
    target.srlRefresh = null;
    target.clActive = null;
    target.tvActiveName = null;
    target.tvRefreshTime = null;
    target.rvEventNum = null;

    // Each listener is an anonymous class that captures target. Removing it from the view breaks
    // the link from any surviving view back to the fragment, and the private reference is then
    // nulled too.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvThisMonthSalesView.setOnClickListener(null);
    tvThisMonthSalesView = null;
    tvOnlineSaleTitleView.setOnClickListener(null);
    tvOnlineSaleTitleView = null;
    tvOfflineSaleTitleView.setOnClickListener(null);
    tvOfflineSaleTitleView = null;
    tvOnlineSaleValueView.setOnClickListener(null);
    tvOnlineSaleValueView = null;
    tvOfflineSaleValueView.setOnClickListener(null);
    tvOfflineSaleValueView = null;
    tvOnlineSaleRateView.setOnClickListener(null);
    tvOnlineSaleRateView = null;
    tvOfflineSaleRateView.setOnClickListener(null);
    tvOfflineSaleRateView = null;
    clTodaySaleView.setOnClickListener(null);
    clTodaySaleView = null;
    clTodayOrderNumView.setOnClickListener(null);
    clTodayOrderNumView = null;
    clThisMonthCommissionView.setOnClickListener(null);
    clThisMonthCommissionView = null;
    clThisMonthRechargeView.setOnClickListener(null);
    clThisMonthRechargeView = null;
    llVipTotalView.setOnClickListener(null);
    llVipTotalView = null;
    llTodayActiveVipView.setOnClickListener(null);
    llTodayActiveVipView = null;
    llTodayHotGuideView.setOnClickListener(null);
    llTodayHotGuideView = null;
    rlGoodsAnalysisView.setOnClickListener(null);
    rlGoodsAnalysisView = null;
    rlKindsAnalysisView.setOnClickListener(null);
    rlKindsAnalysisView = null;
    rlStoreAnalysisView.setOnClickListener(null);
    rlStoreAnalysisView = null;
    rlVipAnalysisView.setOnClickListener(null);
    rlVipAnalysisView = null;
    rlScoreAnalysisView.setOnClickListener(null);
    rlScoreAnalysisView = null;
    clActiveView.setOnClickListener(null);
    clActiveView = null;
    // The two method-only views are cleared the same way. There are no fragment fields for them,
    // so they appear only in this second block.
    orderManageView.setOnClickListener(null);
    orderManageView = null;
    numView.setOnClickListener(null);
    numView = null;
  }
}
