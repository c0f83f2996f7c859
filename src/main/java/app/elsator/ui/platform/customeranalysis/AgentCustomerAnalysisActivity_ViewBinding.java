/*
 * Connects AgentCustomerAnalysisActivity to its inflated layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also hooks five clickable views
 * to the activity's single onViewClicked handler through debouncing listeners. Because every
 * listener calls the same method, the activity tells clicks apart by the view it receives. The
 * clicked views are also kept in this object's own fields, so that unbind, which may run only once
 * after construction, can detach their listeners and drop every reference to the activity and its
 * views.
 */
package app.elsator.ui.platform.customeranalysis;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import app.elsator.view.ExactlyListView;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import lecho.lib.hellocharts.view.PieChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AgentCustomerAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private AgentCustomerAnalysisActivity target;

  /**
   * Clicked views are held here, not only in the activity, because close_date_bar has no activity
   * field at all and unbind still needs each one to clear its listener.
   */
  private View viewIvPull;

  private View viewIvBack;

  private View viewTvTitle;

  private View viewTvFiltrate;

  private View viewCloseDateBar;

  @UiThread
  public AgentCustomerAnalysisActivity_ViewBinding(AgentCustomerAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the quoted field when the id is absent
    // from source. A layout without one of these views therefore fails here, at construction,
    // rather than later with a null field.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    target.customerTotalTv = Utils.findRequiredViewAsType(source, R.id.agent_customer_total_tv, "field 'customerTotalTv'", TextView.class);
    target.percentEly = Utils.findRequiredViewAsType(source, R.id.agent_customer_gray_percent_elv, "field 'percentEly'", ExactlyListView.class);
    target.bottomEly = Utils.findRequiredViewAsType(source, R.id.agent_customer_bottom_percent_elv, "field 'bottomEly'", ExactlyListView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.agent_customer_chart_pcv, "field 'pieChartView'", PieChartView.class);
    target.pcvVip = Utils.findRequiredViewAsType(source, R.id.pcv_vip, "field 'pcvVip'", PieChartView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast to the field type. The same instance gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.iv_pull, "field 'ivPull' and method 'onViewClicked'");
    target.ivPull = Utils.castView(view, R.id.iv_pull, "field 'ivPull'", ImageView.class);
    viewIvPull = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageButton.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
    target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    viewTvFiltrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.miDate = Utils.findRequiredViewAsType(source, R.id.mi_date, "field 'miDate'", MagicIndicator.class);
    target.rlDateAll = Utils.findRequiredViewAsType(source, R.id.rl_dateAll, "field 'rlDateAll'", RelativeLayout.class);
    target.filterDate = Utils.findRequiredViewAsType(source, R.id.filter_date, "field 'filterDate'", TextView.class);
    target.tvNormalCustomer = Utils.findRequiredViewAsType(source, R.id.tv_normal_customer, "field 'tvNormalCustomer'", TextView.class);
    target.tvPtCustomer = Utils.findRequiredViewAsType(source, R.id.tv_pt_customer, "field 'tvPtCustomer'", TextView.class);
    target.rgVip = Utils.findRequiredViewAsType(source, R.id.rg_vip, "field 'rgVip'", RadioGroup.class);
    target.lavLoadingPre = Utils.findRequiredViewAsType(source, R.id.lav_loadingPre, "field 'lavLoadingPre'", LottieAnimationView.class);
    // close_date_bar is only a click target: its description names just the method, and nothing is
    // assigned into the activity.
    view = Utils.findRequiredView(source, R.id.close_date_bar, "method 'onViewClicked'");
    viewCloseDateBar = view;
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
    // The target is copied to a local and the field is nulled before anything is cleared. A
    // repeated call then hits the exception instead of touching views that are already cleared.
    AgentCustomerAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.nsvScroll = null;
    target.customerTotalTv = null;
    target.percentEly = null;
    target.bottomEly = null;
    target.pieChartView = null;
    target.pcvVip = null;
    target.ivPull = null;
    target.iv_back = null;
    target.tvTitle = null;
    target.tvFiltrate = null;
    target.miDate = null;
    target.rlDateAll = null;
    target.filterDate = null;
    target.tvNormalCustomer = null;
    target.tvPtCustomer = null;
    target.rgVip = null;
    target.lavLoadingPre = null;

    // Listeners are removed from the retained views because each anonymous listener holds a
    // reference to the activity through target.
    viewIvPull.setOnClickListener(null);
    viewIvPull = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvFiltrate.setOnClickListener(null);
    viewTvFiltrate = null;
    viewCloseDateBar.setOnClickListener(null);
    viewCloseDateBar = null;
  }
}
