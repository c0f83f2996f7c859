/*
 * Binds the views of the multiple-types chart screen's layout to fields of a
 * MultipleTypesChartActivity and sends clicks from eight of those views to the activity's single
 * onClick method. The constructor looks up every view by resource id in the given source view,
 * casts it to the field's type and stores it on the target. For clickable views it also keeps the
 * uncast View locally and attaches a debouncing listener. unbind() undoes both steps and may
 * succeed only once per binding, because the cleared target field marks the binding as spent.
 */
package app.elsator.ui.datachart.multiple_types;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;

import lecho.lib.hellocharts.view.PieChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Owns the link between one activity instance and its views; the activity is expected to call
 * unbind() when its views go away so that neither side keeps the other's views reachable.
 */
public class MultipleTypesChartActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind(); a null value here is what unbind() checks to
   * reject a second call.
   */
  private MultipleTypesChartActivity target;

  /**
   * These eight fields hold the raw clickable views separately from the activity's typed fields,
   * so unbind() can still remove their listeners after it has nulled the activity's fields.
   */
  private View llChartNameView;
  private View ivBackView;
  private View tvFilterView;
  private View clChartHeadView;
  private View ivQuestionView;
  private View llGoDetailsView;
  private View tvSaleTypeGoDetailsView;
  private View tvGoGoodsDetailsView;

  /**
   * Must run on the UI thread, and source must already contain every id listed below. Any lookup
   * that finds no view, or finds a view of another type, throws and names the field from the
   * description string, so a layout edit that drops or retypes one of these ids fails here rather
   * than later.
   */
  @UiThread
  public MultipleTypesChartActivity_ViewBinding(MultipleTypesChartActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so each block must store it in its own field before the next
    // lookup overwrites it.
    View view;
    target.tvChartName = Utils.findRequiredViewAsType(source, R.id.tv_chartName, "field 'tvChartName'", TextView.class);
    target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
    // Clickable views take two steps instead of one typed lookup: the uncast View is kept for
    // listener removal, and castView then checks the type for the activity field.
    view = Utils.findRequiredView(source, R.id.ll_chartName, "field 'llChartName' and method 'onClick'");
    target.llChartName = Utils.castView(view, R.id.ll_chartName, "field 'llChartName'", LinearLayout.class);
    llChartNameView = view;
    // Every clickable view here uses the same target.onClick, so onClick has to tell the sources
    // apart, for example by p0's id. The debouncing base class drops a click that arrives before
    // the previously accepted one has been released, so two fast taps trigger onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored as a plain View with no type check, as are viewLine, viewTop and the other view_*
    // fields, so any view class in the layout is accepted.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.miDate = Utils.findRequiredViewAsType(source, R.id.mi_date, "field 'miDate'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.cl_chartHead, "field 'clChartHead' and method 'onClick'");
    target.clChartHead = Utils.castView(view, R.id.cl_chartHead, "field 'clChartHead'", ConstraintLayout.class);
    clChartHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name does not follow the id here: R.id.lc_chart fills mChart, an MPAndroidChart
    // LineChart.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'mChart'", LineChart.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Both radio buttons and their RadioGroup are bound separately; no listener is attached here,
    // so any checked-change handling has to be set up by the activity itself.
    target.rbTypeMoM = Utils.findRequiredViewAsType(source, R.id.rb_typeMoM, "field 'rbTypeMoM'", RadioButton.class);
    target.rbTypeYoY = Utils.findRequiredViewAsType(source, R.id.rb_typeYoY, "field 'rbTypeYoY'", RadioButton.class);
    target.rgCheckComparison = Utils.findRequiredViewAsType(source, R.id.rg_checkComparison, "field 'rgCheckComparison'", RadioGroup.class);
    target.clRadio = Utils.findRequiredViewAsType(source, R.id.cl_radio, "field 'clRadio'", ConstraintLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.rvCheckItem = Utils.findRequiredViewAsType(source, R.id.rv_checkItem, "field 'rvCheckItem'", RecyclerView.class);
    target.viewGoDetailTopLine = Utils.findRequiredView(source, R.id.view_goDetailTopLine, "field 'viewGoDetailTopLine'");
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_priceName, "field 'tvPriceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onClick'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    ivQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCustomerPrice = Utils.findRequiredViewAsType(source, R.id.tv_customerPrice, "field 'tvCustomerPrice'", TextView.class);
    target.llCustomerPrice = Utils.findRequiredViewAsType(source, R.id.ll_customerPrice, "field 'llCustomerPrice'", LinearLayout.class);
    target.viewPriceBottom = Utils.findRequiredView(source, R.id.view_priceBottom, "field 'viewPriceBottom'");
    target.tvBuyAgain = Utils.findRequiredViewAsType(source, R.id.tv_buyAgain, "field 'tvBuyAgain'", TextView.class);
    // Two kinds of pie chart appear on this screen: this field and vipTypePieChart use the
    // hellocharts PieChartView, while the line chart above comes from a different charting
    // library.
    target.pcRepurchaseVipChart = Utils.findRequiredViewAsType(source, R.id.pc_repurchaseVipChart, "field 'pcRepurchaseVipChart'", PieChartView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.clOrderMember = Utils.findRequiredViewAsType(source, R.id.cl_orderMember, "field 'clOrderMember'", ConstraintLayout.class);
    target.viewOrderMember = Utils.findRequiredView(source, R.id.view_orderMember, "field 'viewOrderMember'");
    target.tvPieTitle = Utils.findRequiredViewAsType(source, R.id.tv_pieTitle, "field 'tvPieTitle'", TextView.class);
    // The two AnimationCircleBar views are paired with their name and value text fields by the
    // suffix 1 or 2, which fixes this part of the layout at two entries.
    target.acbNormalPercent = Utils.findRequiredViewAsType(source, R.id.acb_normalPercent, "field 'acbNormalPercent'", AnimationCircleBar.class);
    target.tvAcbName1 = Utils.findRequiredViewAsType(source, R.id.tv_acbName1, "field 'tvAcbName1'", TextView.class);
    target.tvAcbValue1 = Utils.findRequiredViewAsType(source, R.id.tv_acbValue1, "field 'tvAcbValue1'", TextView.class);
    target.acbPlatinumPercent = Utils.findRequiredViewAsType(source, R.id.acb_platinumPercent, "field 'acbPlatinumPercent'", AnimationCircleBar.class);
    target.tvAcbName2 = Utils.findRequiredViewAsType(source, R.id.tv_acbName2, "field 'tvAcbName2'", TextView.class);
    target.tvAcbValue2 = Utils.findRequiredViewAsType(source, R.id.tv_acbValue2, "field 'tvAcbValue2'", TextView.class);
    target.llVipPie = Utils.findRequiredViewAsType(source, R.id.ll_vipPie, "field 'llVipPie'", LinearLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goDetails, "field 'llGoDetails' and method 'onClick'");
    target.llGoDetails = Utils.castView(view, R.id.ll_goDetails, "field 'llGoDetails'", LinearLayout.class);
    llGoDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewGoDetail = Utils.findRequiredView(source, R.id.view_goDetail, "field 'viewGoDetail'");
    target.nsvScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scrollView, "field 'nsvScrollView'", NestedScrollView.class);
    // The resource id is R.id.tv_goDetails, but the field is tvSaleTypeGoDetails, so onClick
    // receives a view whose id is tv_goDetails for this click.
    view = Utils.findRequiredView(source, R.id.tv_goDetails, "field 'tvSaleTypeGoDetails' and method 'onClick'");
    target.tvSaleTypeGoDetails = Utils.castView(view, R.id.tv_goDetails, "field 'tvSaleTypeGoDetails'", TextView.class);
    tvSaleTypeGoDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goGoodsDetails, "field 'tvGoGoodsDetails' and method 'onClick'");
    target.tvGoGoodsDetails = Utils.castView(view, R.id.tv_goGoodsDetails, "field 'tvGoGoodsDetails'", TextView.class);
    tvGoGoodsDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llVipType = Utils.findRequiredViewAsType(source, R.id.ll_vipType, "field 'llVipType'", LinearLayout.class);
    // The id R.id.pcv_chart fills vipTypePieChart, so code that searches by id has to use
    // pcv_chart, not a name based on the field.
    target.vipTypePieChart = Utils.findRequiredViewAsType(source, R.id.pcv_chart, "field 'vipTypePieChart'", PieChartView.class);
    target.rvVipPieItem = Utils.findRequiredViewAsType(source, R.id.rv_vipPieItem, "field 'rvVipPieItem'", RecyclerView.class);
    // The last lookup is the Lottie loading animation; if any earlier lookup threw, this and the
    // following bindings never happen and no listeners beyond that point are attached.
    target.lavLoadingPre = Utils.findRequiredViewAsType(source, R.id.lav_loadingPre, "field 'lavLoadingPre'", LottieAnimationView.class);
  }

  /**
   * Reverses the constructor in two phases: first it nulls every view field on the activity, then
   * it detaches and drops the listeners kept in this binding. Subclasses that override it must
   * call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MultipleTypesChartActivity target = this.target;
    // A second call, or a call after a failed first call had already cleared the target, lands
    // here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other work, so a nested or repeated call during the cleanup below still
    // sees the binding as spent.
    this.target = null;

    // After this block every bound field on the activity is null; activity code that runs after
    // unbind() must not touch these views without checking.
    target.tvChartName = null;
    target.ivPull = null;
    target.llChartName = null;
    target.ivBack = null;
    target.tvFilter = null;
    target.viewBg = null;
    target.miDate = null;
    target.clChartHead = null;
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
    target.viewPriceBottom = null;
    target.tvBuyAgain = null;
    target.pcRepurchaseVipChart = null;
    target.rvItem = null;
    target.clOrderMember = null;
    target.viewOrderMember = null;
    target.tvPieTitle = null;
    target.acbNormalPercent = null;
    target.tvAcbName1 = null;
    target.tvAcbValue1 = null;
    target.acbPlatinumPercent = null;
    target.tvAcbName2 = null;
    target.tvAcbValue2 = null;
    target.llVipPie = null;
    target.tvDetail = null;
    target.tvValue = null;
    target.llGoDetails = null;
    target.viewGoDetail = null;
    target.nsvScrollView = null;
    target.tvSaleTypeGoDetails = null;
    target.tvGoGoodsDetails = null;
    target.llVipType = null;
    target.vipTypePieChart = null;
    target.rvVipPieItem = null;
    target.lavLoadingPre = null;

    // Each stored view loses its listener before its reference is dropped, so a late click on a
    // view that is still attached somewhere can no longer reach the unbound activity through
    // onClick.
    llChartNameView.setOnClickListener(null);
    llChartNameView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    clChartHeadView.setOnClickListener(null);
    clChartHeadView = null;
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
    llGoDetailsView.setOnClickListener(null);
    llGoDetailsView = null;
    tvSaleTypeGoDetailsView.setOnClickListener(null);
    tvSaleTypeGoDetailsView = null;
    tvGoGoodsDetailsView.setOnClickListener(null);
    tvGoGoodsDetailsView = null;
  }
}
