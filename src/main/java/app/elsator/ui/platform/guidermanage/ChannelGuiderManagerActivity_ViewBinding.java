/*
 * Connects the layout's views to ChannelGuiderManagerActivity fields and routes back and
 * sort-header clicks to onViewClicked. The constructor needs the layout already in place, because
 * each required lookup fails otherwise; unbind reverses every assignment and may be called only
 * once.
 */
package app.elsator.ui.platform.guidermanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Desc: 导购管理
 */


public class ChannelGuiderManagerActivity_ViewBinding implements Unbinder {
  private ChannelGuiderManagerActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View backView;
  private View rankView;

  @UiThread
  public ChannelGuiderManagerActivity_ViewBinding(final ChannelGuiderManagerActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or of the wrong type, naming the field in
    // the message.
    target.txt_type_name = Utils.findRequiredViewAsType(source, R.id.txt_type_name, "field 'txt_type_name'", TextView.class);
    target.img_type = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_List, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.view_translucent = Utils.findRequiredView(source, R.id.view_translucent, "field 'view_translucent'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // Debouncing ignores a rapid second click so onViewClicked is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rank, "method 'onViewClicked'");
    rankView = view;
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
    ChannelGuiderManagerActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_type_name = null;
    target.img_type = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.view_translucent = null;

    // Listeners are removed so the views no longer hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    rankView.setOnClickListener(null);
    rankView = null;
  }
}
