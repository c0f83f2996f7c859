/*
 * Lets a user bind a phone number through an SMS code. requestCode checks the number and records
 * it in phone before asking LoginSmsPresenter to send a code. codeSendSuccess then locks the
 * number field and runs a 60 second resend countdown. verifyCode sends phone, the six-character
 * code, the stored login token and the type to the presenter, and codeVerifySuccess picks the next
 * screen. The type extra decides which back control shows, whether leaving opens MainActivity, and
 * where a successful bind leads.
 */
package app.elsator.ui.loginnew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.LoginEntity;
import app.elsator.ui.MainActivity;
import app.elsator.ui.loginnew.contract.CodeVerifyView;
import app.elsator.ui.loginnew.presenter.LoginSmsPresenter;
import app.elsator.utils.PrefsUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.StatusBarUtils;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BindPhoneActivity extends BaseMvpActivity<CodeVerifyView, LoginSmsPresenter> implements CodeVerifyView {

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_hint)
    TextView tvHint;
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
    @BindView(R.id.btn_bind)
    Button btnBind;


    /**
     * Launch mode from the "type" extra. With 1, back or success opens MainActivity; other values
     * follow the password-reset path in codeVerifySuccess.
     */
    private int type;
    /**
     * The number the code was sent to. It is set only by requestCode and restored after
     * recreation, so verifyCode refuses to run until a code has been requested.
     */
    private String phone;
    private String code;
    private CountDownTimer countDownTimer;
    /**
     * Holds one entry, the token read from preferences in init (an empty string if none), which is
     * passed as is to the presenter's verifyCode.
     */
    List<String> tokens = new ArrayList<>();

    public static void startActivity(Context c, int type) {
        Intent intent = new Intent(c, BindPhoneActivity.class);
        intent.putExtra("type", type);
        c.startActivity(intent);
    }

    protected CodeVerifyView bindView() {
        return this;
    }

    @Override
    protected CodeVerifyView createMvpView() {
        return bindView();
    }

    @Override
    protected LoginSmsPresenter createPresenter() {
        return new LoginSmsPresenter();
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_bindphone;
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
        if(intent != null){
            // A launch without the extra behaves as type 1.
            type = getIntent().getIntExtra("type",1);
            if(type == 2){
                ivBack.setVisibility(View.VISIBLE);
                tvBack.setVisibility(View.GONE);
            }
        }

        tvHint.setText("绑定手机号后\n您可使用手机号进行登录或修改密码操作");

        tokens.add(PrefsUtils.getStringWithDefault(this, "token", ""));
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables bind as soon as any non-blank code is typed; the six-character check
                // happens later in verifyCode.
                if (!TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    btnBind.setEnabled(true);
                } else {
                    btnBind.setEnabled(false);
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
                // Enables get-code once the trimmed text is exactly 11 characters; isValidPhone
                // still checks the digits when the button is tapped.
                if (!TextUtils.isEmpty(etAccount.getText().toString().trim()) && etAccount.getText().toString().trim().length() == 11) {
                    btnGetcode.setEnabled(true);
                } else {
                    btnGetcode.setEnabled(false);
                }
            }
        });
        etAccount.requestFocus();
    }


//点击事件/
    @OnClick({R.id.iv_back, R.id.tv_back, R.id.ib_clear, R.id.btn_getcode, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                // Type 1 opens MainActivity before closing; other types only close this screen.
                if(type == 1){
                    MainActivity.goMainActivity(this);
                }
                finishAnimation();
                break;
            case R.id.ib_clear:
                etAccount.setText("");
                break;
            case R.id.btn_getcode:
                requestCode();
                break;
            case R.id.btn_bind:
                verifyCode();
                break;
        }
    }

    private void verifyCode() {
        code = etCode.getText().toString().trim();
        // A code that is blank or not exactly six characters shows the inline hint rather than a
        // toast; for example, "12345" stops here.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            tvCodehint.setVisibility(View.VISIBLE);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请先获取验证码");
            return;
        }
        getPresenter().verifyCode(phone, code, tokens, String.valueOf(type));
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
        // Requires a leading 1 followed by ten more digits and nothing else, so "13800000000"
        // passes, while an 11-character entry with a space inside fails.
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        Matcher m = p.matcher(account);
        return m.find();
    }

    @Override
    public void codeSendSuccess() {
        ToastUtils.showToast(this, "验证码发送成功");

        // Locking the number field keeps the shown number equal to phone, the value verifyCode
        // sends, until the countdown ends.
        btnGetcode.setEnabled(false);
        btnBind.setEnabled(true);
        etAccount.setEnabled(false);
        etCode.requestFocus();

        // The timer is built once and restarted on later sends. Each one-second tick shows whole
        // seconds left, so 59999 ms reads "59s". On finish, the button text, the button and the
        // number field are restored.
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
                    etAccount.setEnabled(true);
                }
            };
        }
        countDownTimer.start();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps phone across recreation, such as a rotation, so verifyCode still has the number.
        outState.putString("phone", phone);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        phone = savedInstanceState.getString("phone");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the views of a destroyed activity.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void codeVerifySuccess(List<LoginEntity> entityList) {
        ToastUtils.showToast(this, "手机号绑定成功");
        if(type == 1){
            MainActivity.goMainActivity(this);
        }else {
            // For other types with no returned accounts, the user goes to FindPasswordActivity in
            // recover mode with no number filled in. Otherwise ResetPswActivity gets the first
            // account's phone, the verified code and mode "1".
            if (entityList == null || entityList.size() == 0) {
                FindPasswordActivity.startFindPasswordActivity(this, 0, "");
            } else {
                ResetPswActivity.startResetPswActivity(this, entityList.get(0).getPhone(), code, "1");
            }
        }
        finishAnimation();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Hardware back on release does the same as the on-screen back controls and consumes the
        // event, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if(type == 1){
                MainActivity.goMainActivity(this);
            }
            finishAnimation();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void error(int requestType, boolean showTip, String msg) {
        // Shows the presenter's message whatever requestType or showTip is.
        ToastUtils.showToast(this, msg);
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
