/*
 * Verifies an SMS code for password recovery or change, then hands off to ResetPswActivity. A
 * caller may pass a number, which is filled in and locked. requestCode validates the field and
 * stores it in phone before PhoneSmsPresenter sends a code, and codeSendSuccess starts a 60 second
 * resend countdown. verifyCode passes phone and the six-character code to the presenter; on
 * success the stored phone and code go to the reset screen with mode "0", and this screen closes.
 */
package app.elsator.ui.loginnew;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.ui.loginnew.contract.CodeView;
import app.elsator.ui.loginnew.presenter.PhoneSmsPresenter;
import app.elsator.utils.ToastUtils;
import app.elsator.view.StatusBarUtils;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindPasswordActivity extends BaseMvpActivity<CodeView, PhoneSmsPresenter> implements CodeView {

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.ib_clear)
    ImageButton ibClear;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_getcode)
    Button btnGetcode;
    @BindView(R.id.tv_codehint)
    TextView tvCodehint;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * 0, the default when the extra is missing, titles the screen as recovery and any other value
     * as change; type affects nothing else here.
     */
    private int type;
    /**
     * Set only when get-code is tapped, even for a prefilled number, so verifyCode rejects the
     * code until one was requested from this screen.
     */
    private String phone;
    /**
     * Saved from the input in verifyCode and forwarded to ResetPswActivity on success.
     */
    private String code;
    private CountDownTimer countDownTimer;

    public static void startFindPasswordActivity(Context c, int type, String mmobile) {
        Intent intent = new Intent(c, FindPasswordActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("phone", mmobile);
        c.startActivity(intent);
    }

    protected CodeView bindView() {
        return this;
    }

    @Override
    protected CodeView createMvpView() {
        return bindView();
    }

    @Override
    protected PhoneSmsPresenter createPresenter() {
        return new PhoneSmsPresenter();
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_findpassword;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public void init() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusBarDarkText();

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            String mmobile = intent.getStringExtra("phone");
            //忘记密码时的账号，不用用户手动输入，直接填充输入框，且不可修改
            if (!TextUtils.isEmpty(mmobile)) {
                etAccount.setText(mmobile);
                etAccount.setEnabled(false);
                // The length watcher is not added yet, so a prefilled number would not enable
                // get-code by itself; it is enabled directly here.
                btnGetcode.setEnabled(true);
            }
        }
        tvTitle.setText(type == 0 ? "找回密码" : "修改密码");

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Next turns on for any non-blank code; verifyCode enforces the six characters.
                if (!TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            }
        });
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, "1380000000" (10 characters) leaves get-code disabled, and an 11th
                // character enables it.
                if (!TextUtils.isEmpty(etAccount.getText().toString().trim()) && etAccount.getText().toString().trim().length() == 11) {
                    btnGetcode.setEnabled(true);
                } else {
                    btnGetcode.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ib_clear, R.id.btn_getcode, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.ib_clear:
                etAccount.setText("");
                break;
            case R.id.btn_getcode:
                requestCode();
                break;
            case R.id.btn_next:
                //点击下一步跳到重置密码界面
                verifyCode();
                break;
        }
    }

    private void verifyCode() {
        String input = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(input) || input.length() != 6) {
            tvCodehint.setVisibility(View.VISIBLE);
            return;
        }
        // The code is recorded here even when the phone check below then stops the request.
        code = input;
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请先获取验证码");
            return;
        }
        getPresenter().verifyCode(phone, input);
    }

    private void requestCode() {
        String account = etAccount.getText().toString().trim();
        if (!isValidPhone(account)) {
            ToastUtils.showToast(this, "请输入正确的手机号");
            return;
        }
        phone = account;
        getPresenter().sendCode(account);

    }

    private boolean isValidPhone(String account) {
        if (TextUtils.isEmpty(account))
            return false;
        // Accepts exactly eleven digits starting with 1, the same rule BindPhoneActivity applies.
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        Matcher m = p.matcher(account);
        return m.find();
    }

    @Override
    public void codeSendSuccess() {
        ToastUtils.showToast(this, "验证码发送成功");

        btnGetcode.setEnabled(false);
        btnNext.setEnabled(true);
        etAccount.setEnabled(false);
        etCode.requestFocus();

        // Created once and restarted on each successful send; ticks show whole seconds left, so
        // 42800 ms reads "42s".
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    btnGetcode.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    btnGetcode.setText("获取验证码");
                    btnGetcode.setEnabled(true);
                    // The number field is re-enabled only when no number came in the extra, so a
                    // prefilled number stays locked after the countdown.
                    etAccount.setEnabled(getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("phone")));
                }
            };
        }
        countDownTimer.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates this activity's views after destroy.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void codeVerifySuccess() {
        // Passes mode "0", where BindPhoneActivity passes "1"; phone is the number the code was
        // sent to, not a fresh read of the field.
        ResetPswActivity.startResetPswActivity(this, phone, code, "0");
        finishAnimation();
    }

    @Override
    public void error(int requestType, boolean showTip, String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showLoading() {
        // Shows the inherited loadingDialog with the loading text; hideLoading dismisses the same
        // dialog.
        loadingDialog.show("加载中", 0);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }
}
