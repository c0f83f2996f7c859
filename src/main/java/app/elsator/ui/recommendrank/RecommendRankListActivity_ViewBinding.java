/*
 * Wires the activity's @BindView fields and @OnClick handler to views in its layout. The
 * constructor looks up each required view, stores it on the activity, and routes clicks on the
 * filter label, the three sort headers and the back button to onViewClicked through debouncing
 * listeners. The click views are also kept here so that unbind can detach their listeners and
 * clear every field it set.
 */
package app.elsator.ui.recommendrank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendRankListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings are already released.
   */
  private RecommendRankListActivity target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor. The same
   * applies to the other view fields below.
   */
  private View viewFilter;

  private View viewTitle1;

  private View viewTitle2;

  private View viewTitle3;

  private View viewBack;

  @UiThread
  public RecommendRankListActivity_ViewBinding(final RecommendRankListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The filter label is both a bound field and a click source, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFiltrate' and method 'onViewClicked'");
    target.tvFiltrate = Utils.castView(view, R.id.tv_filter, "field 'tvFiltrate'", TextView.class);
    viewFilter = view;
    // Debouncing listeners guard against rapid repeated taps, so the sort or filter action is not
    // fired several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title1, "field 'llTitle1' and method 'onViewClicked'");
    target.llTitle1 = Utils.castView(view, R.id.ll_title1, "field 'llTitle1'", LinearLayout.class);
    viewTitle1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.ivTitle1 = Utils.findRequiredViewAsType(source, R.id.iv_title1, "field 'ivTitle1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_title2, "field 'llTitle2' and method 'onViewClicked'");
    target.llTitle2 = Utils.castView(view, R.id.ll_title2, "field 'llTitle2'", LinearLayout.class);
    viewTitle2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.ivTitle2 = Utils.findRequiredViewAsType(source, R.id.iv_title2, "field 'ivTitle2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_title3, "field 'llTitle3' and method 'onViewClicked'");
    target.llTitle3 = Utils.castView(view, R.id.ll_title3, "field 'llTitle3'", LinearLayout.class);
    viewTitle3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.ivTitle3 = Utils.findRequiredViewAsType(source, R.id.iv_title3, "field 'ivTitle3'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // The back button has no field on the activity. Only its click listener is attached, and its
    // view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    RecommendRankListActivity target = this.target;
    // A second unbind call fails fast here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFiltrate = null;
    target.llTitle1 = null;
    target.tvTitle1 = null;
    target.ivTitle1 = null;
    target.llTitle2 = null;
    target.tvTitle2 = null;
    target.ivTitle2 = null;
    target.llTitle3 = null;
    target.tvTitle3 = null;
    target.ivTitle3 = null;
    target.rvList = null;
    target.srlRefresh = null;

    // Listeners are detached as well as fields nulled, so the views no longer point back to the
    // activity through onViewClicked.
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewTitle1.setOnClickListener(null);
    viewTitle1 = null;
    viewTitle2.setOnClickListener(null);
    viewTitle2 = null;
    viewTitle3.setOnClickListener(null);
    viewTitle3 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
