/*
 * Connects CustomerAnalysisActivity to its layout: the constructor finds each view by id in
 * source, stores it in the activity's field, and gives three views a debouncing listener that
 * forwards clicks to onViewClicked. The three clickable views are also kept here so unbind can
 * remove their listeners. unbind clears every field it set and can run once per binding.
 */
package app.elsator.oldui.store.customeranalysis;

import android.view.View;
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

public class CustomerAnalysisActivity_ViewBinding implements Unbinder {
  private CustomerAnalysisActivity target;

  private View viewBack;

  private View viewOtherVip;

  private View viewVipAddNumber;

  @UiThread
  public CustomerAnalysisActivity_ViewBinding(final CustomerAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.nsvScroll = Utils.c(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    target.tvShopGuideNumber = Utils.c(source, R.id.tv_shop_guide_number, "field 'tvShopGuideNumber'", TextView.class);
    target.tvBlackGoldVipNumber = Utils.c(source, R.id.tv_black_gold_vip_number, "field 'tvBlackGoldVipNumber'", TextView.class);
    target.tvWhiteGoldVipNumber = Utils.c(source, R.id.tv_white_gold_vip_number, "field 'tvWhiteGoldVipNumber'", TextView.class);
    target.tvGeneralVipNumber = Utils.c(source, R.id.tv_general_vip_number, "field 'tvGeneralVipNumber'", TextView.class);
    target.tvAddBlackVip = Utils.c(source, R.id.tv_add_black_vip, "field 'tvAddBlackVip'", TextView.class);
    target.tvAddWhiteVip = Utils.c(source, R.id.tv_add_white_vip, "field 'tvAddWhiteVip'", TextView.class);
    target.tvNormalVip = Utils.c(source, R.id.tv_normal_vip, "field 'tvNormalVip'", TextView.class);
    // The same view serves as both a bound field and a click target, so it is looked up once and
    // reused for both.
    view = Utils.findRequiredView(source, R.id.rl_other_vip, "field 'rl_other_vip' and method 'onViewClicked'");
    target.rl_other_vip = Utils.a(view, R.id.rl_other_vip, "field 'rl_other_vip'", RelativeLayout.class);
    viewOtherVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineChart = Utils.c(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    // back_iv and rl_vip_add_number get click handlers but no activity field.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip_add_number, "method 'onViewClicked'");
    viewVipAddNumber = view;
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
    CustomerAnalysisActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvScroll = null;
    target.tvShopGuideNumber = null;
    target.tvBlackGoldVipNumber = null;
    target.tvWhiteGoldVipNumber = null;
    target.tvGeneralVipNumber = null;
    target.tvAddBlackVip = null;
    target.tvAddWhiteVip = null;
    target.tvNormalVip = null;
    target.rl_other_vip = null;
    target.lineChart = null;

    // Removing listeners drops the anonymous listeners that hold the activity, so the views stop
    // calling onViewClicked once the fields are cleared.
    viewOtherVip.setOnClickListener(null);
    viewOtherVip = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewVipAddNumber.setOnClickListener(null);
    viewVipAddNumber = null;
  }
}
