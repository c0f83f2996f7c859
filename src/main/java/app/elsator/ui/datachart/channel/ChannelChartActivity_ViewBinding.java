/*
 * Connects the views of the channel chart screen's layout to fields on a ChannelChartActivity and
 * routes their taps back to it. The constructor looks up every view by resource id under a root
 * view, stores each one on the activity, and attaches a click listener to seven of them. All seven
 * listeners call the activity's single onViewClicked method. unbind() reverses this: it clears the
 * activity's fields, detaches the seven listeners, and can run only once per binding instance.
 */
package app.elsator.ui.datachart.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.view.AnimationCircleBar;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import lecho.lib.hellocharts.view.PieChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds one activity plus the seven clickable views, so that unbind() can find them again after it
 * has cleared the activity's own fields.
 */
public class ChannelChartActivity_ViewBinding implements Unbinder {
  /**
   * Set to the bound activity by the constructor and to null by unbind(); the null value is what
   * makes a second unbind() call fail.
   */
  private ChannelChartActivity target;

  /**
   * Private copy of the view that also lands in llChartName; unbind() uses it to remove the
   * listener even though the public field has already been cleared.
   */
  private View chartNameView;

  /**
   * Same role as chartNameView, for the view bound to ivBack.
   */
  private View backView;

  /**
   * Same role as chartNameView, for the view bound to tvFilter.
   */
  private View filterView;

  /**
   * Same role as chartNameView, for the view bound to closeDateBar.
   */
  private View closeDateBarView;

  /**
   * Same role as chartNameView, for the view bound to rlDateAll.
   */
  private View rlDateAllView;

  /**
   * Same role as chartNameView, for the view bound to ivQuestion.
   */
  private View questionView;

  /**
   * Same role as chartNameView, for the view bound to llGoDetails.
   */
  private View goDetailsView;

  /**
   * Must run on the main thread after the layout is inflated. Every id used here is required, so
   * if any one is missing from source, ButterKnife throws an IllegalStateException. Its message
   * includes the quoted description, which names the field and, for clickable views, the method.
   */
  @UiThread
  public ChannelChartActivity_ViewBinding(final ChannelChartActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. A clickable view is looked up once, then
    // cast for its field, saved for unbind(), and given its listener, so all three steps act on
    // the same instance.
    View view;
    target.tvChartName = Utils.findRequiredViewAsType(source, R.id.tv_chartName, "field 'tvChartName'", TextView.class);
    target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
    // The view is looked up without a type here because the same untyped reference is needed both
    // for the cast below and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.ll_chartName, "field 'llChartName' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a LinearLayout. Changing the view's
    // type in the layout therefore breaks binding at startup, not at the point of use.
    target.llChartName = Utils.castView(view, R.id.ll_chartName, "field 'llChartName'", LinearLayout.class);
    // Keeps the untyped reference so unbind() can still reach this view after target.llChartName
    // has been set to null.
    chartNameView = view;
    // DebouncingOnClickListener suppresses repeated taps that arrive before its debounce resets,
    // so a fast double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners in this class forward to the same method and pass the tapped view,
        // so the activity must tell the taps apart by that view.
        target.onViewClicked(v);
      }
    });
    // Same lookup, cast, store and listener sequence as the chart-name view; the back arrow also
    // goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Filter text view, bound in the same way as a clickable TextView.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.miDate = Utils.findRequiredViewAsType(source, R.id.mi_date, "field 'miDate'", MagicIndicator.class);
    target.filterDate = Utils.findRequiredViewAsType(source, R.id.filter_date, "field 'filterDate'", TextView.class);
    // Close icon of the date bar. Its taps also go to onViewClicked, where the activity decides
    // what happens next.
    view = Utils.findRequiredView(source, R.id.close_date_bar, "field 'closeDateBar' and method 'onViewClicked'");
    target.closeDateBar = Utils.castView(view, R.id.close_date_bar, "field 'closeDateBar'", ImageView.class);
    closeDateBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The whole date row is clickable, separately from filterDate and closeDateBar, which are
    // bound as plain fields.
    view = Utils.findRequiredView(source, R.id.rl_dateAll, "field 'rlDateAll' and method 'onViewClicked'");
    target.rlDateAll = Utils.castView(view, R.id.rl_dateAll, "field 'rlDateAll'", RelativeLayout.class);
    rlDateAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clChartHead = Utils.findRequiredViewAsType(source, R.id.cl_chartHead, "field 'clChartHead'", ConstraintLayout.class);
    target.clTotalShow = Utils.findRequiredViewAsType(source, R.id.cl_totalShow, "field 'clTotalShow'", ConstraintLayout.class);
    // The field name does not follow the id, which is lc_chart. A search for the id will not find
    // mChart.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'mChart'", LineChart.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The two radio buttons and their group on the next lines are bound only as fields; this class
    // attaches no check listener, so any selection handling has to be set up by the activity.
    target.rbTypeMoM = Utils.findRequiredViewAsType(source, R.id.rb_typeMoM, "field 'rbTypeMoM'", RadioButton.class);
    target.rbTypeYoY = Utils.findRequiredViewAsType(source, R.id.rb_typeYoY, "field 'rbTypeYoY'", RadioButton.class);
    target.rgCheckComparison = Utils.findRequiredViewAsType(source, R.id.rg_checkComparison, "field 'rgCheckComparison'", RadioGroup.class);
    target.clRadio = Utils.findRequiredViewAsType(source, R.id.cl_radio, "field 'clRadio'", ConstraintLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.rvCheckItem = Utils.findRequiredViewAsType(source, R.id.rv_checkItem, "field 'rvCheckItem'", RecyclerView.class);
    target.viewGoDetailTopLine = Utils.findRequiredView(source, R.id.view_goDetailTopLine, "field 'viewGoDetailTopLine'");
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_priceName, "field 'tvPriceName'", TextView.class);
    // The question icon is the only clickable view in the price section.
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCustomerPrice = Utils.findRequiredViewAsType(source, R.id.tv_customerPrice, "field 'tvCustomerPrice'", TextView.class);
    target.llCustomerPrice = Utils.findRequiredViewAsType(source, R.id.ll_customerPrice, "field 'llCustomerPrice'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.llTotalGuide = Utils.findRequiredViewAsType(source, R.id.ll_totalGuide, "field 'llTotalGuide'", LinearLayout.class);
    target.viewPriceBottom = Utils.findRequiredView(source, R.id.view_priceBottom, "field 'viewPriceBottom'");
    target.tvBuyAgain = Utils.findRequiredViewAsType(source, R.id.tv_buyAgain, "field 'tvBuyAgain'", TextView.class);
    // These type radio buttons and groups, like the comparison ones above, get no listeners from
    // this binding.
    target.rbType = Utils.findRequiredViewAsType(source, R.id.rb_type, "field 'rbType'", RadioButton.class);
    target.rbGoods = Utils.findRequiredViewAsType(source, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rgCheck = Utils.findRequiredViewAsType(source, R.id.rg_check, "field 'rgCheck'", RadioGroup.class);
    target.rbTypeAll = Utils.findRequiredViewAsType(source, R.id.rb_typeAll, "field 'rbTypeAll'", RadioButton.class);
    target.rbTypeApplets = Utils.findRequiredViewAsType(source, R.id.rb_typeApplets, "field 'rbTypeApplets'", RadioButton.class);
    target.rbTypeApp = Utils.findRequiredViewAsType(source, R.id.rb_typeApp, "field 'rbTypeApp'", RadioButton.class);
    // Pie chart view from the hellocharts library, while mChart above comes from MPAndroidChart.
    // The two chart fields are therefore configured through different APIs.
    target.pcRepurchaseVipChart = Utils.findRequiredViewAsType(source, R.id.pc_repurchaseVipChart, "field 'pcRepurchaseVipChart'", PieChartView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.clOrderMember = Utils.findRequiredViewAsType(source, R.id.cl_orderMember, "field 'clOrderMember'", ConstraintLayout.class);
    target.viewOrderMember = Utils.findRequiredView(source, R.id.view_orderMember, "field 'viewOrderMember'");
    target.tvPieTitle = Utils.findRequiredViewAsType(source, R.id.tv_pieTitle, "field 'tvPieTitle'", TextView.class);
    target.tvVipTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_vipTotalNum, "field 'tvVipTotalNum'", TextView.class);
    // AnimationCircleBar is an app-defined view. The three circle bars bound here (normal,
    // platinum, black) are each followed by their name and number text views.
    target.acbNormalPercent = Utils.findRequiredViewAsType(source, R.id.acb_normalPercent, "field 'acbNormalPercent'", AnimationCircleBar.class);
    target.tvAcbName1 = Utils.findRequiredViewAsType(source, R.id.tv_acbName1, "field 'tvAcbName1'", TextView.class);
    target.tvNormalVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_normal_vip_number, "field 'tvNormalVipNumber'", TextView.class);
    target.acbPlatinumPercent = Utils.findRequiredViewAsType(source, R.id.acb_platinumPercent, "field 'acbPlatinumPercent'", AnimationCircleBar.class);
    target.tvAcbName2 = Utils.findRequiredViewAsType(source, R.id.tv_acbName2, "field 'tvAcbName2'", TextView.class);
    target.tvPlatinumVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_platinum_vip_number, "field 'tvPlatinumVipNumber'", TextView.class);
    target.acbBlackPercent = Utils.findRequiredViewAsType(source, R.id.acb_blackPercent, "field 'acbBlackPercent'", AnimationCircleBar.class);
    target.tvBlackName = Utils.findRequiredViewAsType(source, R.id.tv_blackName, "field 'tvBlackName'", TextView.class);
    target.tvBlackVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_black_vip_number, "field 'tvBlackVipNumber'", TextView.class);
    target.llBlackVip = Utils.findRequiredViewAsType(source, R.id.ll_blackVip, "field 'llBlackVip'", LinearLayout.class);
    target.llVipPie = Utils.findRequiredViewAsType(source, R.id.ll_vipPie, "field 'llVipPie'", LinearLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    // Last clickable view bound; its listener is the seventh one that unbind() removes.
    view = Utils.findRequiredView(source, R.id.ll_goDetails, "field 'llGoDetails' and method 'onViewClicked'");
    target.llGoDetails = Utils.castView(view, R.id.ll_goDetails, "field 'llGoDetails'", LinearLayout.class);
    goDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewGoDetail = Utils.findRequiredView(source, R.id.view_goDetail, "field 'viewGoDetail'");
    // Scroll container of the screen, bound so the activity can reach it directly.
    target.nsvScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scrollView, "field 'nsvScrollView'", NestedScrollView.class);
    target.llSaleGoal = Utils.findRequiredViewAsType(source, R.id.ll_saleGoal, "field 'llSaleGoal'", LinearLayout.class);
    target.tvSaleGoalValue = Utils.findRequiredViewAsType(source, R.id.tv_saleGoalValue, "field 'tvSaleGoalValue'", TextView.class);
    target.tvProfitGoalValue = Utils.findRequiredViewAsType(source, R.id.tv_profitGoalValue, "field 'tvProfitGoalValue'", TextView.class);
    // The circle bars for the sales and profit goals are bound as fields only.
    target.acbSaleGoalValue = Utils.findRequiredViewAsType(source, R.id.acb_saleGoalValue, "field 'acbSaleGoalValue'", AnimationCircleBar.class);
    target.acbProfitGoalValue = Utils.findRequiredViewAsType(source, R.id.acb_profitGoalValue, "field 'acbProfitGoalValue'", AnimationCircleBar.class);
    target.tvFinishValue = Utils.findRequiredViewAsType(source, R.id.tv_finishValue, "field 'tvFinishValue'", TextView.class);
    target.tvProfitFinishValue = Utils.findRequiredViewAsType(source, R.id.tv_profitFinishValue, "field 'tvProfitFinishValue'", TextView.class);
    target.llSalePie = Utils.findRequiredViewAsType(source, R.id.ll_salePie, "field 'llSalePie'", LinearLayout.class);
    target.acbOnlinePercent = Utils.findRequiredViewAsType(source, R.id.acb_onlinePercent, "field 'acbOnlinePercent'", AnimationCircleBar.class);
    target.tvAcbOnlineTitle = Utils.findRequiredViewAsType(source, R.id.tv_acbOnlineTitle, "field 'tvAcbOnlineTitle'", TextView.class);
    target.tvOnlineNumber = Utils.findRequiredViewAsType(source, R.id.tv_onlineNumber, "field 'tvOnlineNumber'", TextView.class);
    target.acbOfflinePercent = Utils.findRequiredViewAsType(source, R.id.acb_offlinePercent, "field 'acbOfflinePercent'", AnimationCircleBar.class);
    target.tvOfflineTitle = Utils.findRequiredViewAsType(source, R.id.tv_offlineTitle, "field 'tvOfflineTitle'", TextView.class);
    target.tvOfflineNumber = Utils.findRequiredViewAsType(source, R.id.tv_offlineNumber, "field 'tvOfflineNumber'", TextView.class);
    target.tvProfitGoalTitle = Utils.findRequiredViewAsType(source, R.id.tv_profitGoalTitle, "field 'tvProfitGoalTitle'", TextView.class);
    target.tvSaleGoalTitle = Utils.findRequiredViewAsType(source, R.id.tv_saleGoalTitle, "field 'tvSaleGoalTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the field can be nulled before the activity's view fields
    // are cleared.
    ChannelChartActivity target = this.target;
    // A second call finds target already null and throws, instead of failing with a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer refers to the activity, even though the listeners
    // still do until they are removed below.
    this.target = null;

    // Each field set in the constructor is set back to null so the activity holds no view
    // references after unbinding; using any of them afterwards gives a NullPointerException.
    target.tvChartName = null;
    target.ivPull = null;
    target.llChartName = null;
    target.ivBack = null;
    target.tvFilter = null;
    target.viewBg = null;
    target.miDate = null;
    target.filterDate = null;
    target.closeDateBar = null;
    target.rlDateAll = null;
    target.clChartHead = null;
    target.clTotalShow = null;
    target.mChart = null;
    target.viewLine = null;
    target.rbTypeMoM = null;
    target.rbTypeYoY = null;
    target.rgCheckComparison = null;
    target.clRadio = null;
    target.viewTop = null;
    target.rvCheckItem = null;
    target.viewGoDetailTopLine = null;
    target.tvPriceName = null;
    target.ivQuestion = null;
    target.tvCustomerPrice = null;
    target.llCustomerPrice = null;
    target.tvTitle = null;
    target.tvValue = null;
    target.llTotalGuide = null;
    target.viewPriceBottom = null;
    target.tvBuyAgain = null;
    target.rbType = null;
    target.rbGoods = null;
    target.rgType = null;
    target.rgCheck = null;
    target.rbTypeAll = null;
    target.rbTypeApplets = null;
    target.rbTypeApp = null;
    target.pcRepurchaseVipChart = null;
    target.rvItem = null;
    target.clOrderMember = null;
    target.viewOrderMember = null;
    target.tvPieTitle = null;
    target.tvVipTotalNum = null;
    target.acbNormalPercent = null;
    target.tvAcbName1 = null;
    target.tvNormalVipNumber = null;
    target.acbPlatinumPercent = null;
    target.tvAcbName2 = null;
    target.tvPlatinumVipNumber = null;
    target.acbBlackPercent = null;
    target.tvBlackName = null;
    target.tvBlackVipNumber = null;
    target.llBlackVip = null;
    target.llVipPie = null;
    target.tvDetail = null;
    target.llGoDetails = null;
    target.viewGoDetail = null;
    target.nsvScrollView = null;
    target.llSaleGoal = null;
    target.tvSaleGoalValue = null;
    target.tvProfitGoalValue = null;
    target.acbSaleGoalValue = null;
    target.acbProfitGoalValue = null;
    target.tvFinishValue = null;
    target.tvProfitFinishValue = null;
    target.llSalePie = null;
    target.acbOnlinePercent = null;
    target.tvAcbOnlineTitle = null;
    target.tvOnlineNumber = null;
    target.acbOfflinePercent = null;
    target.tvOfflineTitle = null;
    target.tvOfflineNumber = null;
    target.tvProfitGoalTitle = null;
    target.tvSaleGoalTitle = null;

    // The listeners are anonymous inner classes that capture target. Removing them releases that
    // reference from the views; the private copies are needed because the public fields were
    // already cleared above.
    chartNameView.setOnClickListener(null);
    chartNameView = null;
    backView.setOnClickListener(null);
    backView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    closeDateBarView.setOnClickListener(null);
    closeDateBarView = null;
    rlDateAllView.setOnClickListener(null);
    rlDateAllView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    // Last of the seven listener removals, matching the seven views that the constructor made
    // clickable.
    goDetailsView.setOnClickListener(null);
    goDetailsView = null;
  }
}
