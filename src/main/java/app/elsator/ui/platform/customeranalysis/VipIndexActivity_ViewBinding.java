/*
 * Butterknife binding for VipIndexActivity. The constructor looks up each required view by id,
 * stores it in the activity's field, and wires the back icon to onViewClicked; unbind reverses all
 * of this.
 */
package app.elsator.ui.platform.customeranalysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

public class VipIndexActivity_ViewBinding implements Unbinder {
  private VipIndexActivity target;

  private View backView;

  @UiThread
  public VipIndexActivity_ViewBinding(final VipIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and uses
    // the description string to name the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.tvAddBlackVip = Utils.findRequiredViewAsType(source, R.id.tv_add_black_vip, "field 'tvAddBlackVip'", TextView.class);
    target.tvAddWhiteVip = Utils.findRequiredViewAsType(source, R.id.tv_add_white_vip, "field 'tvAddWhiteVip'", TextView.class);
    target.tvNormalVip = Utils.findRequiredViewAsType(source, R.id.tv_normal_vip, "field 'tvNormalVip'", TextView.class);
    target.tvWhiteVipChainRatio = Utils.findRequiredViewAsType(source, R.id.tv_white_vip_chain_ratio, "field 'tvWhiteVipChainRatio'", TextView.class);
    target.tvBlackVipChainRatio = Utils.findRequiredViewAsType(source, R.id.tv_black_vip_chain_ratio, "field 'tvBlackVipChainRatio'", TextView.class);
    target.tvNormalVipChainRatio = Utils.findRequiredViewAsType(source, R.id.tv_normal_vip_chain_ratio, "field 'tvNormalVipChainRatio'", TextView.class);
    target.llVipChainRatio = Utils.findRequiredViewAsType(source, R.id.ll_vip_chain_ratio, "field 'llVipChainRatio'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener.
    backView = view;
    // DebouncingOnClickListener ignores repeated clicks until it re-enables itself on a later
    // main-thread post, then forwards to onViewClicked.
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
    VipIndexActivity target = this.target;
    // A second unbind throws. target is nulled before the fields are cleared, so this check
    // catches repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.lineChart = null;
    target.tvAddBlackVip = null;
    target.tvAddWhiteVip = null;
    target.tvNormalVip = null;
    target.tvWhiteVipChainRatio = null;
    target.tvBlackVipChainRatio = null;
    target.tvNormalVipChainRatio = null;
    target.llVipChainRatio = null;

    // Clearing the listener and the held view leaves the back view with no reference to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
