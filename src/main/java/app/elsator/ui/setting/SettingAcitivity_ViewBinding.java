/*
 * Wires a SettingAcitivity's layout views to its fields and its click handler, and later tears
 * that wiring down. The constructor finds each required view by id in the source hierarchy and
 * casts it to the field's widget type. For seven clickable views it installs a debouncing listener
 * that forwards to target.onViewClicked, and it keeps each of these views in a private field.
 * unbind clears the target's twelve view fields and all seven listeners, and a second call throws.
 */
package app.elsator.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingAcitivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. unbind sets this to null, and that null then marks the binding as
   * already cleared.
   */
  private SettingAcitivity target;

  /**
   * The view fields hold the clickable views apart from the target's fields. rl_suggestion has no
   * target field, and unbind nulls the target fields before detaching listeners, so these are the
   * only route back to the views.
   */
  private View viewBackIv;

  private View viewThreeDataSwitch;

  private View viewSwitch;

  private View viewFindpsw;

  private View viewBtnSwitch;

  private View viewLoginout;

  private View viewSuggestion;

  @UiThread
  public SettingAcitivity_ViewBinding(SettingAcitivity target, View source) {
    this.target = target;

    // One local is reused per clickable view, because each found view must be cast into the target
    // field and also stored for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageButton.class);
    viewBackIv = view;
    // The debouncing listener ignores a click that comes right after another before the main
    // thread has run again, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, and the activity tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so unbind just nulls them.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_accountName, "field 'tvAccountName'", TextView.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    target.llPlatsetting = Utils.findRequiredViewAsType(source, R.id.ll_platsetting, "field 'llPlatsetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_threeDataSwitch, "field 'ivThreeDataSwitch' and method 'onViewClicked'");
    target.ivThreeDataSwitch = Utils.castView(view, R.id.iv_threeDataSwitch, "field 'ivThreeDataSwitch'", ImageView.class);
    viewThreeDataSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlThreeDataSwitch = Utils.findRequiredViewAsType(source, R.id.rl_threeDataSwitch, "field 'rlThreeDataSwitch'", RelativeLayout.class);
    target.rlOutLineSwitch = Utils.findRequiredViewAsType(source, R.id.rl_outLineSwitch, "field 'rlOutLineSwitch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_findpsw, "field 'rlFindpsw' and method 'onViewClicked'");
    target.rlFindpsw = Utils.castView(view, R.id.rl_findpsw, "field 'rlFindpsw'", RelativeLayout.class);
    viewFindpsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", Button.class);
    viewBtnSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loginout, "field 'btnLoginout' and method 'onViewClicked'");
    target.btnLoginout = Utils.castView(view, R.id.btn_loginout, "field 'btnLoginout'", Button.class);
    viewLoginout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click. The description names no field, and the activity gets
    // no reference to this row.
    view = Utils.findRequiredView(source, R.id.rl_suggestion, "method 'onViewClicked'");
    viewSuggestion = view;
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
    SettingAcitivity target = this.target;
    // Guards against a double unbind: the second call throws instead of dereferencing the
    // already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared at once, and the local copy serves the remaining steps.
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.tvAccountName = null;
    target.rlAccount = null;
    target.llPlatsetting = null;
    target.ivThreeDataSwitch = null;
    target.rlThreeDataSwitch = null;
    target.rlOutLineSwitch = null;
    target.ivSwitch = null;
    target.rlFindpsw = null;
    target.btnSwitch = null;
    target.btnLoginout = null;

    // The anonymous listeners capture the activity, so each listener is detached to stop the views
    // from keeping the activity reachable.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewThreeDataSwitch.setOnClickListener(null);
    viewThreeDataSwitch = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewFindpsw.setOnClickListener(null);
    viewFindpsw = null;
    viewBtnSwitch.setOnClickListener(null);
    viewBtnSwitch = null;
    viewLoginout.setOnClickListener(null);
    viewLoginout = null;
    viewSuggestion.setOnClickListener(null);
    viewSuggestion = null;
  }
}
