/*
 * Runs the login screen: it reads an account and password, enables the login button only while
 * both are non-empty, and hands them to LoginPresenter once the agreement box is ticked. The
 * presenter replies through loginSuccess or loginFaild. On success the first returned entry's
 * token, name and role, plus the whole list as JSON, go into preferences before the user is sent
 * to phone binding or the main screen. A guide panel is swapped for the login form when its button
 * is tapped, and back presses pop fragments first, then need a second press within two seconds to
 * finish.
 */
package app.elsator.ui.loginnew;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.elsator.App;
import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.LoginEntity;
import app.elsator.ui.MainActivity;
import app.elsator.ui.loginnew.contract.LoginView;
import app.elsator.ui.loginnew.presenter.LoginPresenter;
import app.elsator.utils.PrefsUtils;
import com.google.gson.Gson;
import app.elsator.utils.ToastUtils;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Date;
import java.util.List;

public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {

    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    @BindView(R.id.btn_guide)
    Button btnGuide;
    @BindView(R.id.ll_guide)
    LinearLayout llGuide;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.ib_clear)
    ImageButton ibClear;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_findpsw)
    Button btnFindpsw;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_privacyAgreement)
    TextView tvPrivacyAgreement;
    @BindView(R.id.tv_registerAgreement)
    TextView tvRegisterAgreement;

    /**
     * Starting at 0 means the first back press always exceeds the 2000 ms window and only shows
     * the toast.
     */
    private long lastBackPressTime = 0;

    /**
     * For example, a press at 10000 ms shows the toast and records the time, a press at 11500 ms
     * (1500 later) finishes, and a press at 13500 ms (3500 later) shows the toast again and
     * restarts the window.
     */
    public void ExitApp() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showToast(this, "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            LoginActivity.this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 是否触发按键为back键
            if (event.getRepeatCount() == 0) {
                // 说明没有重复点击返回
                // 如果返回栈的数目大于0，
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    ExitApp();
                }

            }
        }
        return false;
    }

    @Override
    public void error(int requestType, boolean showTip, String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
    }

    /**
     * Loading and failure layouts are laid over the scroll view, and the empty state is off.
     * showLoading and hideLoading work through the helper built here.
     */
    @Override
    protected TipsHelper2 createTipsHelper() {
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(nsvScroll);
        builder.setOnTipClickListener(this);
        builder.setFailedLayout(R.layout.tips_loading_failed);
        builder.setLoadingLayout(R.layout.tips_loading);
        builder.setErrorEnabled(true);
        builder.setLoadingEnabled(true);
        builder.setEmptyEnabled(false);
        return builder.build(this);
    }

    @Override
    public void init() {
        StatusBarUtils.setStatusBarColor(LoginActivity.this, getResources().getColor(R.color.white));
        setStatusBarDarkText();
        // Both watchers call checkInput after every edit, so the clear button and the login button
        // always match the current text of both fields.
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });

        // The greeting is set once when the screen is set up and is not refreshed while the screen
        // stays open.
        showGreeting();
    }

    @Override
    public void loginFaild(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void loginSuccess(List<LoginEntity> bean) {
        // A null or empty list is reported as a network error and nothing is stored or opened.
        if (bean == null || bean.size() == 0) {
            ToastUtils.showToast(this, "网络错误，请重试");
            return;
        }
        // Only the first entry supplies the single-value preferences. The whole list is saved
        // under role_list as JSON.
        LoginEntity entity = bean.get(0);
        PrefsUtils.putString(App.getApplication(), "token", entity.getToken());
        PrefsUtils.putString(App.getApplication(), "title_name", entity.getLoginName());
        PrefsUtils.putInt(App.getApplication(), "user_role", entity.getUserType());
        PrefsUtils.putString(App.getApplication(), "role_list", new Gson().toJson(bean));
        App.getApplication().setLogin_role(entity.getUserType());

        //跳转逻辑
        if(TextUtils.isEmpty(entity.getPhone())){
            BindPhoneActivity.startActivity(LoginActivity.this, 1);
        }else{
            MainActivity.goMainActivity(LoginActivity.this);
        }
        finishAnimation();
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_loginnew;
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    /**
     * Both methods return this activity, so the presenter reports straight back to the screen.
     */
    @Override
    protected LoginView createMvpView() {
        getLoginView();
        return this;
    }

    protected LoginView getLoginView() {
        return this;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * Each case matches one of the ids bound in LoginActivity_ViewBinding, and an id not listed
     * here falls through doing nothing.
     */
    @OnClick({R.id.ib_clear, R.id.tv_privacyAgreement, R.id.tv_registerAgreement, R.id.btn_guide, R.id.btn_findpsw, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ib_clear:
                etAccount.setText("");
                break;
            case R.id.tv_privacyAgreement:
                // Argument 1 is passed from the privacy text and 2 from the registration text, so
                // the agreement screen shows the matching document.
                AgreementWebActivity.startAgreementWebActivity(this,1);
                break;
            case R.id.tv_registerAgreement:
                AgreementWebActivity.startAgreementWebActivity(this,2);
                break;
            case R.id.btn_guide:
                // The guide panel is hidden and the form shown before focusing the account field,
                // so the keyboard opens on a visible input.
                llGuide.setVisibility(View.GONE);
                llLogin.setVisibility(View.VISIBLE);
                etAccount.requestFocus();
                showKeyboardDelayed();
                break;
            case R.id.btn_findpsw:
                FindPasswordActivity.startFindPasswordActivity(this, 0, "");
                break;
            case R.id.btn_login:
                submitLogin();
                break;
        }
    }

    private void submitLogin() {
        // The agreement check comes first, so nothing reaches the presenter while the box is
        // unticked, even when both fields are filled.
        if (!cbAgreement.isChecked()){
            ToastUtils.showToast(this,"请勾选协议");
            return;
        }
        // Both values are trimmed, so leading and trailing spaces in the account or password are
        // never sent.
        String userName = etAccount.getText().toString().trim();
        String psw = etPassword.getText().toString().trim();
        getPresenter().login(userName, psw);

    }

    /**
     * For example, an account of only spaces trims to empty, which hides the clear button and
     * disables login. Account "a" with an empty password shows the clear button but keeps login
     * disabled, and since a disabled button fires no click, submitLogin cannot run with either
     * field blank.
     */
    public void checkInput() {
        if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
            ibClear.setVisibility(View.GONE);
        } else {
            ibClear.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(etAccount.getText().toString().trim()) || TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setEnabled(true);
        }
    }

    private void showKeyboardDelayed(){
        //延迟弹出键盘
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputMethodManager =  (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etAccount, 0);
            }

        }, 0);
    }

    private void showGreeting() {
        Date currentTime = new Date();
        // getHours gives the local hour 0 to 23. Hour 5 picks the early-morning greeting, 11 the
        // morning one, 17 the afternoon one, and 18 or later the evening one.
        if (currentTime.getHours() < 6) {
            tvTime.setText("凌晨好！");
        } else if (currentTime.getHours() < 12) {
            tvTime.setText("上午好！");
        } else if (currentTime.getHours() < 18) {
            tvTime.setText("下午好！");
        } else {
            tvTime.setText("晚上好！");
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        // getCurrentFocus returns null when no view holds focus, and then there is no window token
        // to hide the keyboard from.
        if (this.getWindow().getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(this.getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onPause() {
        // The keyboard is hidden before the base pause runs, so it does not stay open over
        // whichever screen comes next.
        hideSoftInput();
        super.onPause();
    }
}
