/*
 * Looks up every view the store chart screen uses in the inflated layout by resource id, stores
 * each in the matching field of the activity, and gives seven of them a debouncing click listener
 * that forwards the click to the activity's single onViewClicked handler, which tells them apart
 * by the view passed in. The constructor runs on the UI thread once the layout exists. unbind
 * undoes the binding by nulling the activity's fields and detaching the listeners, and may be
 * called only once. The private view fields exist only so unbind can still reach the clickable
 * views.
 */
package app.elsator.ui.datachart.platform.store_details;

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
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreDetailsChartActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private StoreDetailsChartActivity target;

  /**
   * Raw references to the clickable views, kept apart from the activity's typed fields so unbind
   * can remove their listeners after it has already nulled those fields.
   */
  private View viewIvBack;

  private View viewTvFilter;

  private View viewCloseDateBar;

  private View viewRlDateAll;

  private View viewLlGoDetails;

  private View viewIvQuestion1;

  private View viewIvQuestion2;

  /**
   * Every lookup is required: a missing id, or a view of the wrong class, stops binding with an
   * exception whose message names the field from the quoted description. The layout ids and the
   * field types must therefore stay in step.
   */
  @UiThread
  public StoreDetailsChartActivity_ViewBinding(StoreDetailsChartActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view while it is looked up, cast, stored for unbind and
    // given its listener.
    View view;
    target.tvChartName = Utils.findRequiredViewAsType(source, R.id.tv_chartName, "field 'tvChartName'", TextView.class);
    // Clickable views take two steps, an untyped lookup and then a cast, because the untyped view
    // is also the one that receives the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops rapid repeat clicks. It passes the clicked view along so the
    // shared handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    viewTvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.miDate = Utils.findRequiredViewAsType(source, R.id.mi_date, "field 'miDate'", MagicIndicator.class);
    target.filterDate = Utils.findRequiredViewAsType(source, R.id.filter_date, "field 'filterDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_date_bar, "field 'closeDateBar' and method 'onViewClicked'");
    target.closeDateBar = Utils.castView(view, R.id.close_date_bar, "field 'closeDateBar'", ImageView.class);
    viewCloseDateBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dateAll, "field 'rlDateAll' and method 'onViewClicked'");
    target.rlDateAll = Utils.castView(view, R.id.rl_dateAll, "field 'rlDateAll'", RelativeLayout.class);
    viewRlDateAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named mChart but is bound from lc_chart; only the view type has to match the
    // field, not the name.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'mChart'", LineChart.class);
    target.rbTypeMoM = Utils.findRequiredViewAsType(source, R.id.rb_typeMoM, "field 'rbTypeMoM'", RadioButton.class);
    target.rbTypeYoY = Utils.findRequiredViewAsType(source, R.id.rb_typeYoY, "field 'rbTypeYoY'", RadioButton.class);
    target.rgCheckComparison = Utils.findRequiredViewAsType(source, R.id.rg_checkComparison, "field 'rgCheckComparison'", RadioGroup.class);
    target.clRadio = Utils.findRequiredViewAsType(source, R.id.cl_radio, "field 'clRadio'", ConstraintLayout.class);
    target.rvCheckItem = Utils.findRequiredViewAsType(source, R.id.rv_checkItem, "field 'rvCheckItem'", RecyclerView.class);
    // Both question icons go to the same handler as the navigation views, so that handler has to
    // tell all seven apart by id.
    view = Utils.findRequiredView(source, R.id.iv_question1, "field 'ivQuestion1' and method 'onViewClicked'");
    target.ivQuestion1 = Utils.castView(view, R.id.iv_question1, "field 'ivQuestion1'", ImageView.class);
    viewIvQuestion1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question2, "field 'ivQuestion2' and method 'onViewClicked'");
    target.ivQuestion2 = Utils.castView(view, R.id.iv_question2, "field 'ivQuestion2'", ImageView.class);
    viewIvQuestion2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_otherInfo, "field 'llOtherInfo'", LinearLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goDetails, "field 'llGoDetails' and method 'onViewClicked'");
    target.llGoDetails = Utils.castView(view, R.id.ll_goDetails, "field 'llGoDetails'", LinearLayout.class);
    viewLlGoDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaleAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_saleAmountValue, "field 'tvSaleAmountValue'", TextView.class);
    target.tvCustomerPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_customerPriceValue, "field 'tvCustomerPriceValue'", TextView.class);
  }

  /**
   * Reverses the constructor. It nulls target first so a repeat call throws, then clears the
   * activity's view fields so they no longer hold the layout. Last it removes each click listener,
   * because each anonymous listener captures the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreDetailsChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChartName = null;
    target.ivBack = null;
    target.tvFilter = null;
    target.miDate = null;
    target.filterDate = null;
    target.closeDateBar = null;
    target.rlDateAll = null;
    target.mChart = null;
    target.rbTypeMoM = null;
    target.rbTypeYoY = null;
    target.rgCheckComparison = null;
    target.clRadio = null;
    target.rvCheckItem = null;
    target.ivQuestion1 = null;
    target.ivQuestion2 = null;
    target.llOtherInfo = null;
    target.tvDetail = null;
    target.llGoDetails = null;
    target.tvSaleAmountValue = null;
    target.tvCustomerPriceValue = null;

    // Listeners are removed through the stored views because the activity's own fields were
    // already nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;
    viewCloseDateBar.setOnClickListener(null);
    viewCloseDateBar = null;
    viewRlDateAll.setOnClickListener(null);
    viewRlDateAll = null;
    viewIvQuestion1.setOnClickListener(null);
    viewIvQuestion1 = null;
    viewIvQuestion2.setOnClickListener(null);
    viewIvQuestion2 = null;
    viewLlGoDetails.setOnClickListener(null);
    viewLlGoDetails = null;
  }
}
