/*
 * Connects StoreCommissionActivity to its inflated views. The constructor looks up four TextViews
 * and stores them in the activity's fields. It then attaches debounced click listeners to the back
 * icon and the two tip icons, all of which call onViewClicked. It keeps those three clickable
 * views so that unbind can remove their listeners, and unbind clears every reference the
 * constructor set.
 */
package app.elsator.oldui.store.commission;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreCommissionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. A second unbind finds it null and throws.
   */
  private StoreCommissionActivity target;

  private View backIvView;

  private View canWithdrawCommissionTipsView;

  private View waitSettleCommissionTipsView;

  @UiThread
  public StoreCommissionActivity_ViewBinding(final StoreCommissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type. The
    // quoted text names the field in that exception message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.canWithdrawCommissionTv = Utils.findRequiredViewAsType(source, R.id.can_withdraw_commission, "field 'canWithdrawCommissionTv'", TextView.class);
    target.totalCommissionTv = Utils.findRequiredViewAsType(source, R.id.total_commission, "field 'totalCommissionTv'", TextView.class);
    target.waitSettleCommissionTv = Utils.findRequiredViewAsType(source, R.id.wait_settle_commission, "field 'waitSettleCommissionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.can_withdraw_commission_tips, "method 'onViewClicked'");
    canWithdrawCommissionTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_settle_commission_tips, "method 'onViewClicked'");
    waitSettleCommissionTipsView = view;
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
    // The target is copied to a local and cleared before its fields are nulled, which makes unbind
    // usable only once.
    StoreCommissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.canWithdrawCommissionTv = null;
    target.totalCommissionTv = null;
    target.waitSettleCommissionTv = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    canWithdrawCommissionTipsView.setOnClickListener(null);
    canWithdrawCommissionTipsView = null;
    waitSettleCommissionTipsView.setOnClickListener(null);
    waitSettleCommissionTipsView = null;
  }
}
