/*
 * Connects TotalSaleroomActivity's view fields to the views in a source layout by resource id and
 * routes clicks on five of them to the activity's onViewClicked. The constructor fills every field
 * and fails if a required view is missing or has the wrong type. unbind later nulls those fields
 * and detaches the listeners. The two calls pair one-to-one: unbind works once and throws on any
 * later call.
 */
package app.elsator.ui.platform.sale;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.view.DrawableTextView;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 销售总额-销售明细页面
 */
public class TotalSaleroomActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which also marks the bindings as cleared.
   */
  private TotalSaleroomActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewTvFiltrate;

  private View viewTvCancel;

  private View viewIbClear;

  private View viewTvSearchType;

  @UiThread
  public TotalSaleroomActivity_ViewBinding(final TotalSaleroomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted description, when the id is absent from source.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // A view with both a field and a click handler is looked up once, cast to the field type,
    // remembered, then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    viewIvBack = view;
    // The debouncing listener drops repeat clicks that land before it re-enables itself on the
    // main thread. It passes the clicked view on so onViewClicked can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A field-only view is found and type-checked in one call and gets no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
    target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    viewTvFiltrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Tabs, radio buttons, the list and the refresh layout get no listener here.
    target.ctTab = Utils.findRequiredViewAsType(source, R.id.ct_tab, "field 'ctTab'", CommonTabLayout.class);
    target.acrbAll = Utils.findRequiredViewAsType(source, R.id.acrb_all, "field 'acrbAll'", AppCompatRadioButton.class);
    target.acrbApp = Utils.findRequiredViewAsType(source, R.id.acrb_app, "field 'acrbApp'", AppCompatRadioButton.class);
    target.acrbApplet = Utils.findRequiredViewAsType(source, R.id.acrb_applet, "field 'acrbApplet'", AppCompatRadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_clear, "field 'ibClear' and method 'onViewClicked'");
    target.ibClear = Utils.castView(view, R.id.ib_clear, "field 'ibClear'", ImageButton.class);
    viewIbClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_searchType, "field 'tvSearchType' and method 'onViewClicked'");
    target.tvSearchType = Utils.castView(view, R.id.tv_searchType, "field 'tvSearchType'", DrawableTextView.class);
    viewTvSearchType = view;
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
    TotalSaleroomActivity target = this.target;
    // A second unbind fails at this check because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after teardown.
    target.statusBarView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFiltrate = null;
    target.tvCancel = null;
    target.ctTab = null;
    target.acrbAll = null;
    target.acrbApp = null;
    target.acrbApplet = null;
    target.rgGroup = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.etSearch = null;
    target.ibClear = null;
    target.tvSearchType = null;

    // Each listener captures the target activity, so removing it stops these views from keeping
    // the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvFiltrate.setOnClickListener(null);
    viewTvFiltrate = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIbClear.setOnClickListener(null);
    viewIbClear = null;
    viewTvSearchType.setOnClickListener(null);
    viewTvSearchType = null;
  }
}
