/*
 * Connects the activity's view fields to the layout and routes its clicks. The constructor looks
 * up each required view by id, casts it and assigns the matching field. For the six clickable
 * views it also attaches a debouncing listener that forwards to onViewClicked. References to those
 * six views are kept so that unbind can detach their listeners after clearing the activity's
 * fields; unbind may run only once.
 */
package app.elsator.ui.platform.merchantmanager;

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

public class PlatMerChantManagerActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, so a second unbind finds it null and throws.
   */
  private PlatMerChantManagerActivity target;

  /**
   * Held only so that unbind can remove the click listener without looking the view up again.
   */
  private View viewIvBack;

  private View viewTvTitle;

  private View viewTvFilter;

  private View viewLlSaleroom;

  private View viewLlOrderNum;

  private View viewLlMember;

  @UiThread
  public PlatMerChantManagerActivity_ViewBinding(PlatMerChantManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Clicks pass through DebouncingOnClickListener, which filters repeated clicks arriving in
    // quick succession before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    viewTvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.tvSaleroom = Utils.findRequiredViewAsType(source, R.id.tv_saleroom, "field 'tvSaleroom'", TextView.class);
    target.ivSaleroom = Utils.findRequiredViewAsType(source, R.id.iv_saleroom, "field 'ivSaleroom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_saleroom, "field 'llSaleroom' and method 'onViewClicked'");
    target.llSaleroom = Utils.castView(view, R.id.ll_saleroom, "field 'llSaleroom'", LinearLayout.class);
    viewLlSaleroom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
    target.ivOrderNum = Utils.findRequiredViewAsType(source, R.id.iv_orderNum, "field 'ivOrderNum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_orderNum, "field 'llOrderNum' and method 'onViewClicked'");
    target.llOrderNum = Utils.castView(view, R.id.ll_orderNum, "field 'llOrderNum'", LinearLayout.class);
    viewLlOrderNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_member, "field 'llMember' and method 'onViewClicked'");
    target.llMember = Utils.castView(view, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    viewLlMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatMerChantManagerActivity target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFilter = null;
    target.tvSaleroom = null;
    target.ivSaleroom = null;
    target.llSaleroom = null;
    target.tvOrderNum = null;
    target.ivOrderNum = null;
    target.llOrderNum = null;
    target.tvMember = null;
    target.ivMember = null;
    target.llMember = null;
    target.tvHint = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.ivPull = null;

    // Listeners are removed from the kept views so they no longer refer to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;
    viewLlSaleroom.setOnClickListener(null);
    viewLlSaleroom = null;
    viewLlOrderNum.setOnClickListener(null);
    viewLlOrderNum = null;
    viewLlMember.setOnClickListener(null);
    viewLlMember = null;
  }
}
