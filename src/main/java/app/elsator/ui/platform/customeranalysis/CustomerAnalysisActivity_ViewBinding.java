/*
 * Binds CustomerAnalysisActivity's views. The constructor looks up each required view by id and
 * fills the activity's fields. Clicks on rl_other_vip, back_iv and rl_vip_add_number go through
 * debouncing listeners to the activity's onViewClicked, which switches on the view id. The three
 * clicked views are kept here so unbind can detach their listeners; unbind may be called only once
 * after construction.
 */
package app.elsator.ui.platform.customeranalysis;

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

  /**
   * back_iv and rl_vip_add_number have no activity field, so these references are the only way
   * unbind can reach them to clear their listeners.
   */
  private View viewBackIv;

  private View viewRlOtherVip;

  private View viewRlVipAddNumber;

  @UiThread
  public CustomerAnalysisActivity_ViewBinding(CustomerAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    target.tvShopGuideNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_guide_number, "field 'tvShopGuideNumber'", TextView.class);
    target.tvBlackGoldVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_black_gold_vip_number, "field 'tvBlackGoldVipNumber'", TextView.class);
    target.tvWhiteGoldVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_white_gold_vip_number, "field 'tvWhiteGoldVipNumber'", TextView.class);
    target.tvGeneralVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_general_vip_number, "field 'tvGeneralVipNumber'", TextView.class);
    target.tvAddBlackVip = Utils.findRequiredViewAsType(source, R.id.tv_add_black_vip, "field 'tvAddBlackVip'", TextView.class);
    target.tvAddWhiteVip = Utils.findRequiredViewAsType(source, R.id.tv_add_white_vip, "field 'tvAddWhiteVip'", TextView.class);
    target.tvNormalVip = Utils.findRequiredViewAsType(source, R.id.tv_normal_vip, "field 'tvNormalVip'", TextView.class);
    // rl_other_vip is both a field, whose visibility init changes, and a click target. One lookup
    // serves both, and the same instance is retained for unbind.
    view = Utils.findRequiredView(source, R.id.rl_other_vip, "field 'rl_other_vip' and method 'onViewClicked'");
    target.rl_other_vip = Utils.castView(view, R.id.rl_other_vip, "field 'rl_other_vip'", RelativeLayout.class);
    viewRlOtherVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    // The description names only the method, so a layout lacking back_iv is reported as a missing
    // click target rather than a missing field.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip_add_number, "method 'onViewClicked'");
    viewRlVipAddNumber = view;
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
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // clearing state that is already cleared.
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

    // Removing listeners drops each anonymous listener's reference to the activity through target.
    viewRlOtherVip.setOnClickListener(null);
    viewRlOtherVip = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewRlVipAddNumber.setOnClickListener(null);
    viewRlVipAddNumber = null;
  }
}
