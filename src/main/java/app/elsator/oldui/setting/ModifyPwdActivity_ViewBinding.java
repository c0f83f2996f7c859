/*
 * Connects ModifyPwdActivity's fields and click handler to the views in its layout. The
 * constructor looks up each required view by id and assigns it to the matching activity field. It
 * sends taps on the back and confirm buttons to the activity's onClick. unbind undoes all of this
 * once and must not be called a second time.
 */
package app.elsator.oldui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.elsator.view.ClearEditText;
import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View confirmModifyBtnView;

  private View backIvView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails loudly if the id is absent or the view has another type, so a
    // layout change that drops one of these ids breaks binding at startup.
    target.activityModifyPwdOldPswEt = Utils.findRequiredViewAsType(source, R.id.activity_modify_pwd_old_psw_et, "field 'activityModifyPwdOldPswEt'", ClearEditText.class);
    target.activityModifyPwdNewPswEt = Utils.findRequiredViewAsType(source, R.id.activity_modify_pwd_new_psw_et, "field 'activityModifyPwdNewPswEt'", ClearEditText.class);
    target.activityModifyPwdConfirmPswEt = Utils.findRequiredViewAsType(source, R.id.activity_modify_pwd_confirm_psw_et, "field 'activityModifyPwdConfirmPswEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.setting_confirm_modify_btn, "field 'settingConfirmModifyBtn' and method 'onClick'");
    target.settingConfirmModifyBtn = Utils.castView(view, R.id.setting_confirm_modify_btn, "field 'settingConfirmModifyBtn'", Button.class);
    // The clickable views are kept here so unbind can detach their listeners later, even though
    // the activity fields are nulled.
    confirmModifyBtnView = view;
    // DebouncingOnClickListener drops taps that arrive too close together, which keeps a double
    // tap from sending two password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same view variable is reused; the confirm button's view is already saved in
    // confirmModifyBtnView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageButton.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityModifyPwdOldPswEt = null;
    target.activityModifyPwdNewPswEt = null;
    target.activityModifyPwdConfirmPswEt = null;
    target.settingConfirmModifyBtn = null;
    target.backIv = null;
    target.titleTv = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    confirmModifyBtnView.setOnClickListener(null);
    confirmModifyBtnView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
