/*
 * Handles the last step of a password reset. It reads the phone, code and type passed by
 * startResetPswActivity, has the user type a new password twice, and sends it to
 * PasswordResetPresenter. The next button is enabled only while both fields are non-empty, and on
 * tap the entries must match and be at least six characters before resetPassword runs. The
 * presenter answers through resetPswSuccess, which shows a toast and closes the screen, or through
 * resetPswFaild and error, which show the message. A checkbox switches both fields between masked
 * and visible text.
 */
package app.elsator.ui.loginnew;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.ui.loginnew.contract.ResetPswView;
import app.elsator.ui.loginnew.presenter.PasswordResetPresenter;
import app.elsator.utils.ToastUtils;
import app.elsator.view.StatusBarUtils;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

public class ResetPswActivity extends BaseMvpActivity<ResetPswView, PasswordResetPresenter> implements ResetPswView {

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm)
    EditText etConfirm;
    @BindView(R.id.cb_codehint)
    CheckBox cbCodehint;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * These three values are read from the intent in init and passed unchanged to resetPassword.
     * If an extra is missing, getStringExtra leaves the field null.
     */
    private String phone;
    private String code;
    private String resetType;

    /**
     * The keys phone, code and type must match the ones read back in init, or the values arrive as
     * null.
     */
    public static void startResetPswActivity(Context context, String phone, String code,String type) {
        Intent intent = new Intent(context, ResetPswActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void error(int requestType, boolean showTip, String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void init() {
        StatusBarUtils.setStatusBarColor(ResetPswActivity.this, getResources().getColor(R.color.white));
        setStatusBarDarkText();

        Intent intent = getIntent();
        // When the intent is null all three fields stay null, and the reset still runs with nulls.
        if (intent != null) {
            phone = intent.getStringExtra("phone");
            code = intent.getStringExtra("code");
            resetType = intent.getStringExtra("type");
        }
        // One watcher is shared by both fields and re-checks both on each edit. Editing either
        // field can therefore enable or disable the button.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etPassword.getText().toString().trim())
                        || TextUtils.isEmpty(etConfirm.getText().toString().trim())) {
                    btnNext.setEnabled(false);
                } else {
                    btnNext.setEnabled(true);
                }
            }
        };

        etPassword.addTextChangedListener(textWatcher);
        etConfirm.addTextChangedListener(textWatcher);
        cbCodehint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Both fields always get the same input type, so they are masked or shown
                    // together. The visible-password variation shows the typed characters.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    @Override
    public void resetPswFaild(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void resetPswSuccess() {
        ToastUtils.showToast(this, "修改成功");
        finishAnimation();
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_resetpsw;
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected ResetPswView createMvpView() {
        getResetPswView();
        return this;
    }

    protected ResetPswView getResetPswView() {
        return this;
    }

    @Override
    protected PasswordResetPresenter createPresenter() {
        return new PasswordResetPresenter();
    }

    @OnClick({R.id.iv_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Going back closes the screen without calling the presenter, so no reset is made.
            case R.id.iv_back:
                finishAnimation();
                break;

            case R.id.btn_next:
                submitNewPassword();
                break;
        }
    }

    private void submitNewPassword() {
        String password = etPassword.getText().toString().trim();
        String confirm = etConfirm.getText().toString().trim();
        // The match is checked before the length. Two different short entries therefore get the
        // mismatch message, not the length one.
        if (!confirm.equals(password)) {
            ToastUtils.showLongToast(this, "两次密码不一致");
            return;
        }
         // The length is counted after trimming. For example, "abc12" (5 characters) is rejected
         // and "abc123" passes, while "  abc  " counts as 3.
         if (password.length() < 6){
            ToastUtils.showLongToast(this,"密码至少由6位数字字母特殊字符组成");
            return;
        }
        getPresenter().resetPassword(password, phone, code,resetType);
    }
}
