/*
 * Connects a GoodsAnalyseActivity to the views of its inflated layout and routes clicks back to
 * it. The constructor finds each view by id in source, casts it to the type of the matching
 * activity field and assigns it. Seven of those views also get a click listener that forwards to
 * target.onViewClicked, and each of them is kept in a field of its own. unbind reverses this: it
 * clears the activity fields, then removes those listeners and drops the stored views.
 */
package app.elsator.ui.channel.goodsmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsAnalyseActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private GoodsAnalyseActivity target;

  /**
   * Each view* field holds a view that was given a click listener, so unbind can detach it later.
   * Views that only fill activity fields are not kept here.
   */
  private View viewIvBack;

  private View viewTvTitle;

  private View viewTvFiltrate;

  private View viewLlClassify;

  private View viewLlSort;

  private View viewTvCancel;

  private View viewIbClear;

  /**
   * Must run on the main thread. If a required id is missing from source, or a view has the wrong
   * class, the Utils lookup throws with the field named in the message, so the layout and the
   * activity fields have to stay in step.
   */
  @UiThread
  public GoodsAnalyseActivity_ViewBinding(GoodsAnalyseActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageButton.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier one has been handled,
    // so a fast double tap reaches onViewClicked once. Every bound listener calls the same method,
    // which tells the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClicked'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tv_filtrate' and method 'onViewClicked'");
    target.tv_filtrate = Utils.castView(view, R.id.tv_filtrate, "field 'tv_filtrate'", TextView.class);
    viewTvFiltrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The classify text and icon are bound only as fields; clicks for that row are handled only on
    // ll_classify below.
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.ivClassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'ivClassify'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_classify, "field 'llClassify' and method 'onViewClicked'");
    target.llClassify = Utils.castView(view, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
    viewLlClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    viewLlSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener here; any handling for them has to be set up by the activity
    // itself.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_clear, "field 'ibClear' and method 'onViewClicked'");
    target.ibClear = Utils.castView(view, R.id.ib_clear, "field 'ibClear'", ImageButton.class);
    viewIbClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAnalyseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before anything else so the check above fails on any later call, while the
    // local copy is still used below.
    this.target = null;

    target.statusBarView = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_filtrate = null;
    target.tvClassify = null;
    target.ivClassify = null;
    target.llClassify = null;
    target.tvSort = null;
    target.ivSort = null;
    target.llSort = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.tab_layout = null;
    target.etSearch = null;
    target.ibClear = null;
    target.tvCancel = null;

    // The anonymous listeners capture the activity, so they are removed before the stored views
    // are released; otherwise the views would keep referring to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvFiltrate.setOnClickListener(null);
    viewTvFiltrate = null;
    viewLlClassify.setOnClickListener(null);
    viewLlClassify = null;
    viewLlSort.setOnClickListener(null);
    viewLlSort = null;
    viewIbClear.setOnClickListener(null);
    viewIbClear = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
