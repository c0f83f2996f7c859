/*
 * Connects OldSettingAcitivity's three text fields and its five tappable rows and buttons to the
 * layout. The constructor assigns the fields by id. It sends every tap to the single onViewClicked
 * method, which tells them apart by view id. The tappable views are held only here so unbind can
 * clear their listeners. unbind may run once.
 */
package app.elsator.oldui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OldSettingAcitivity_ViewBinding implements Unbinder {
  private OldSettingAcitivity target;

  private View backIvView;

  private View aboutAppView;

  private View cleanCacheView;

  private View modifyPswView;

  private View loginOutView;

  @UiThread
  public OldSettingAcitivity_ViewBinding(final OldSettingAcitivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'cacheSizeTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.setting_account_tv, "field 'accountTv'", TextView.class);
    // These views have no field in the activity, so the binding only attaches a listener and keeps
    // the view for unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    // DebouncingOnClickListener ignores a rapid second tap, so one quick double tap does not open
    // two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_app_rl, "method 'onViewClicked'");
    aboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clean_cache_rl, "method 'onViewClicked'");
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback_modifypsw_rl, "method 'onViewClicked'");
    modifyPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loginout, "method 'onViewClicked'");
    loginOutView = view;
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
    OldSettingAcitivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cacheSizeTv = null;
    target.accountTv = null;

    // Each stored view loses its listener, so none of them keeps a reference to the activity after
    // unbinding.
    backIvView.setOnClickListener(null);
    backIvView = null;
    aboutAppView.setOnClickListener(null);
    aboutAppView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    modifyPswView.setOnClickListener(null);
    modifyPswView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
