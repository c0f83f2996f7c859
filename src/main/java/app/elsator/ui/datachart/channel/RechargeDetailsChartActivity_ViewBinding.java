/*
 * Connects a RechargeDetailsChartActivity to its layout with Butterknife. The constructor looks up
 * each view by resource id in source and stores it in the activity's fields. It also gives four
 * views click listeners that forward to the activity's onClick. unbind reverses this by nulling
 * every field the constructor set and detaching the listeners. The activity's fields stay unset
 * until the constructor has run on the UI thread, and unbind can succeed only once.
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
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import lecho.lib.hellocharts.view.PieChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RechargeDetailsChartActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields. unbind sets it to null, which is how a
   * second call is detected.
   */
  private RechargeDetailsChartActivity target;

  /**
   * These four references to the clickable views are kept here for two reasons. back and
   * close_date_bar have no field in the activity, and unbind clears the activity's fields before
   * it detaches the listeners.
   */
  private View filterView;

  private View dateAllView;

  private View backView;

  private View closeDateBarView;

  @UiThread
  public RechargeDetailsChartActivity_ViewBinding(final RechargeDetailsChartActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks tv_filter, and the description string names the
    // field and method in that error. The same View is then cast to TextView and also kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    filterView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, then
    // calls doClick. All four listeners forward to the activity's single onClick, which must tell
    // the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType finds and casts in one step and throws if the view is missing or of
    // another class. The layout must therefore hold each of these ids with a matching type.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'mChart'", LineChart.class);
    target.rgCheck = Utils.findRequiredViewAsType(source, R.id.rg_checkComparison, "field 'rgCheck'", RadioGroup.class);
    target.rbTypeMoM = Utils.findRequiredViewAsType(source, R.id.rb_typeMoM, "field 'rbTypeMoM'", RadioButton.class);
    target.rbTypeYoY = Utils.findRequiredViewAsType(source, R.id.rb_typeYoY, "field 'rbTypeYoY'", RadioButton.class);
    target.rvCheckItem = Utils.findRequiredViewAsType(source, R.id.rv_checkItem, "field 'rvCheckItem'", RecyclerView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pc_repurchaseVipChart, "field 'pieChartView'", PieChartView.class);
    target.rvPieItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvPieItem'", RecyclerView.class);
    target.filterDate = Utils.findRequiredViewAsType(source, R.id.filter_date, "field 'filterDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dateAll, "field 'rlDateAll' and method 'onClick'");
    target.rlDateAll = Utils.castView(view, R.id.rl_dateAll, "field 'rlDateAll'", RelativeLayout.class);
    dateAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.miDate = Utils.findRequiredViewAsType(source, R.id.mi_date, "field 'miDate'", MagicIndicator.class);
    target.tvRechargeOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_rechargeOrderNum, "field 'tvRechargeOrderNum'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvRechargeCardRechargeValue = Utils.findRequiredViewAsType(source, R.id.tv_rechargeCardRechargeValue, "field 'tvRechargeCardRechargeValue'", TextView.class);
    target.tvRechargeCardRechargeRate = Utils.findRequiredViewAsType(source, R.id.tv_rechargeCardRechargeRate, "field 'tvRechargeCardRechargeRate'", TextView.class);
    target.tvGiftCardRechargeValue = Utils.findRequiredViewAsType(source, R.id.tv_giftCardRechargeValue, "field 'tvGiftCardRechargeValue'", TextView.class);
    target.tvGiftCardRechargeRate = Utils.findRequiredViewAsType(source, R.id.tv_giftCardRechargeRate, "field 'tvGiftCardRechargeRate'", TextView.class);
    target.tvCommissionWithdrawValue = Utils.findRequiredViewAsType(source, R.id.tv_commissionWithdrawalValue, "field 'tvCommissionWithdrawValue'", TextView.class);
    target.tvCommissionWithdrawRate = Utils.findRequiredViewAsType(source, R.id.tv_commissionWithdrawalRate, "field 'tvCommissionWithdrawRate'", TextView.class);
    target.tvDayAverageUseMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_dayAverageUserMoneyValue, "field 'tvDayAverageUseMoneyValue'", TextView.class);
    target.tvDayAverageUseMoneyRate = Utils.findRequiredViewAsType(source, R.id.tv_dayAverageUserMoneyRate, "field 'tvDayAverageUseMoneyRate'", TextView.class);
    target.tvNoUseTotalMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_noUserTotalMoneyValue, "field 'tvNoUseTotalMoneyValue'", TextView.class);
    target.tvGiveAwayAmount = Utils.findRequiredViewAsType(source, R.id.tv_giveAwayAmount, "field 'tvGiveAwayAmount'", TextView.class);
    target.tvGiveAwayRate = Utils.findRequiredViewAsType(source, R.id.tv_giveAwayRate, "field 'tvGiveAwayRate'", TextView.class);
    // iv_back is bound only for its click, so no activity field is set and backView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // close_date_bar likewise has only a click binding and no activity field.
    view = Utils.findRequiredView(source, R.id.close_date_bar, "method 'onClick'");
    closeDateBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper requires overrides to call this method. Copying target into a local lets the field
   * be cleared at once, so a second call finds null and throws instead of touching the activity
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargeDetailsChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any use of these fields in the activity meets null.
    target.tvFilter = null;
    target.mChart = null;
    target.rgCheck = null;
    target.rbTypeMoM = null;
    target.rbTypeYoY = null;
    target.rvCheckItem = null;
    target.pieChartView = null;
    target.rvPieItem = null;
    target.filterDate = null;
    target.rlDateAll = null;
    target.miDate = null;
    target.tvRechargeOrderNum = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llItem = null;
    target.tvRechargeCardRechargeValue = null;
    target.tvRechargeCardRechargeRate = null;
    target.tvGiftCardRechargeValue = null;
    target.tvGiftCardRechargeRate = null;
    target.tvCommissionWithdrawValue = null;
    target.tvCommissionWithdrawRate = null;
    target.tvDayAverageUseMoneyValue = null;
    target.tvDayAverageUseMoneyRate = null;
    target.tvNoUseTotalMoneyValue = null;
    target.tvGiveAwayAmount = null;
    target.tvGiveAwayRate = null;

    // Listeners are removed through the views kept here, because the activity fields were already
    // cleared above. The views are then dropped as well.
    filterView.setOnClickListener(null);
    filterView = null;
    dateAllView.setOnClickListener(null);
    dateAllView = null;
    backView.setOnClickListener(null);
    backView = null;
    closeDateBarView.setOnClickListener(null);
    closeDateBarView = null;
  }
}
