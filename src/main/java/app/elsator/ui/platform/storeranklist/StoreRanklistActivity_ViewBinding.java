/*
 * Connects StoreRanklistActivity to its inflated views. The constructor finds each of the eleven
 * annotated fields by id under source and casts it to its declared type. For the seven clickable
 * ids, it also installs a DebouncingOnClickListener that forwards to onViewClicked. unbind
 * reverses all of this and may be called only once per binding. Construction must happen on the UI
 * thread after the layout exists, because every lookup is required.
 */
package app.elsator.ui.platform.storeranklist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreRanklistActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same activity's fields. It is set to null on unbind, which is how
   * a second call is detected.
   */
  private StoreRanklistActivity target;

  /**
   * Each clickable view is held separately from the activity fields, so its listener can still be
   * removed after those fields are nulled.
   */
  private View viewIvBack;

  private View viewTvFiltrate;

  private View viewDcbStorecount;

  private View viewDcbSalesvolume;

  private View viewDcbProportion;

  private View viewIbClear;

  private View viewTvCancel;

  @UiThread
  public StoreRanklistActivity_ViewBinding(final StoreRanklistActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method for the failure message when the id is
    // missing or has the wrong type; castView performs the type check.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    viewIvBack = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step.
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
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.dcb_storecount, "field 'dcbStorecount' and method 'onViewClicked'");
    target.dcbStorecount = Utils.castView(view, R.id.dcb_storecount, "field 'dcbStorecount'", TextView.class);
    viewDcbStorecount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dcb_salesvolume, "field 'dcbSalesvolume' and method 'onViewClicked'");
    target.dcbSalesvolume = Utils.castView(view, R.id.dcb_salesvolume, "field 'dcbSalesvolume'", TextView.class);
    viewDcbSalesvolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dcb_proportion, "field 'dcbProportion' and method 'onViewClicked'");
    target.dcbProportion = Utils.castView(view, R.id.dcb_proportion, "field 'dcbProportion'", TextView.class);
    viewDcbProportion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    StoreRanklistActivity target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFiltrate = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.dcbStorecount = null;
    target.dcbSalesvolume = null;
    target.dcbProportion = null;
    target.etSearch = null;
    target.ibClear = null;
    target.tvCancel = null;

    // Removing the listeners drops the anonymous classes' references to target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvFiltrate.setOnClickListener(null);
    viewTvFiltrate = null;
    viewDcbStorecount.setOnClickListener(null);
    viewDcbStorecount = null;
    viewDcbSalesvolume.setOnClickListener(null);
    viewDcbSalesvolume = null;
    viewDcbProportion.setOnClickListener(null);
    viewDcbProportion = null;
    viewIbClear.setOnClickListener(null);
    viewIbClear = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
