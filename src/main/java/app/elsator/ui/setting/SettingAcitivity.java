/*
 * Settings screen showing the stored account name, logout, role switching, password retrieval, a
 * suggestion page and two platform toggles. For password retrieval the presenter's getMyPhone
 * request answers through the MyPhoneView callbacks this activity implements: no phone leads to
 * phone binding, and a phone leads to password recovery. Each toggle state is held as a string,
 * drawn by its icon method, pushed to ApiClient on every tap and explained in a popup. Logout
 * clears the stored credentials and role, sets both toggles to "1" and opens the login screen.
 */
package app.elsator.ui.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.ApiConfig;
import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.network.ApiClient;
import app.elsator.ui.MainActivity;
import app.elsator.ui.loginnew.BindPhoneActivity;
import app.elsator.ui.loginnew.FindPasswordActivity;
import app.elsator.ui.loginnew.LoginActivity;
import app.elsator.ui.loginnew.RoleChoicesActivity;
import app.elsator.utils.ActivityStack;
import app.elsator.utils.PrefsUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.utils.ToastUtils;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.window.SwitchHintPopup;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

public class SettingAcitivity extends BaseMvpActivity<MyPhoneView, MyPhonePresenter> implements MyPhoneView {
    @BindView(R.id.back_iv)
    ImageButton backIv;
    @BindView(R.id.btn_loginout)
    Button btnLoginout;
    @BindView(R.id.btn_switch)
    Button btnSwitch;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rl_findpsw)
    RelativeLayout rlFindpsw;
    @BindView(R.id.ll_platsetting)
    LinearLayout llPlatsetting;
    @BindView(R.id.iv_threeDataSwitch)
    ImageView ivThreeDataSwitch;
    @BindView(R.id.rl_threeDataSwitch)
    RelativeLayout rlThreeDataSwitch;
    @BindView(R.id.rl_outLineSwitch)
    RelativeLayout rlOutLineSwitch;
    /**
     * "0" means off and any other value counts as on. Both fields stay "0" unless init loads them
     * for role 1.
     */
    private String switchState = "0";
    private String threeDataState = "0";

    /**
     * Each toggle has its own popup, which is created on first use and then reused.
     */
    private SwitchHintPopup switchHintWindow;

    private SwitchHintPopup threeDataHintWindow;

    @Override
    public int setLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public void init() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusBarDarkText();
        // A missing account name shows as empty text.
        String account = PrefsUtils.getStringWithDefault(this, "title_name", "");
        tvAccountName.setText(TextViewUtils.emptyIfNull(account));
        // A missing role defaults to 3. Only role 1 shows the platform settings section and loads
        // both toggle states from ApiConfig, so for other roles the section keeps its layout
        // visibility and the toggles stay "0".
        int role = PrefsUtils.getIntWithDefault(this, "user_role", 3);
        if (role == 1) {
            llPlatsetting.setVisibility(View.VISIBLE);
            switchState = ApiConfig.getSwitchState();
            threeDataState = ApiConfig.getThreeDataSwitchState();
            setSwitchImg();
            setThreeDataSwitchImg();
        }
    }

    @OnClick({R.id.back_iv, R.id.btn_loginout, R.id.iv_switch, R.id.btn_switch, R.id.rl_findpsw, R.id.rl_suggestion,R.id.iv_threeDataSwitch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.btn_loginout:
                showLogoutDialog();
                break;
            case R.id.rl_suggestion:
                startActivity(new Intent(this, SuggestionActivity.class));
                break;
            // Flips the state so that "0" becomes "1" and anything else becomes "0". The new value
            // is then pushed to ApiClient, drawn on the icon and explained in the popup.
            case R.id.iv_switch:
                if ("0".equals(switchState)) {
                    switchState = "1";
                } else {
                    switchState = "0";
                }
                ApiClient.getInstance().setSwitchState(switchState);
                setSwitchImg();
                showSwitchHintWindow();
                break;
            case R.id.btn_switch:
                RoleChoicesActivity.startActivity(this, true);
                break;
            case R.id.rl_findpsw:
                // The answer arrives later through getMyPhoneSuccess or getMyPhoneFaile.
                getPresenter().getMyPhone();
                break;
            // Works the same way as the first toggle, using the three-data state and its own
            // ApiClient setter and popup.
            case R.id.iv_threeDataSwitch:
                if ("0".equals(threeDataState)) {
                    threeDataState = "1";
                } else {
                    threeDataState = "0";
                }
                ApiClient.getInstance().setThreeDataSwitchState(threeDataState);
                setThreeDataSwitchImg();
                showThreeDataSwitchHintWindow();
                break;
        }
    }

    public void setSwitchImg() {
        if ("0".equals(switchState)) {
            ivSwitch.setImageResource(R.drawable.ic_switch_unselect);
        } else {
            ivSwitch.setImageResource(R.drawable.ic_switch_selected);
        }
    }

    public void setThreeDataSwitchImg() {
        if ("0".equals(threeDataState)) {
            ivThreeDataSwitch.setImageResource(R.drawable.ic_switch_unselect);
        } else {
            ivThreeDataSwitch.setImageResource(R.drawable.ic_switch_selected);
        }
    }

    /**
     * 退出
     */
    private void showLogoutDialog() {
        // Cancelling only dismisses the dialog. Confirming logs out.
        new AlertDialog.Builder(this)
                .setTitle("确定退出登录？")
                .setIcon(R.mipmap.app_icon)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An empty token, an empty title name and role -1 mark the session as
                        // ended. Because -1 is not 1, a later visit to this screen skips the
                        // platform settings.
                        PrefsUtils.putString(SettingAcitivity.this, "token", "");
                        PrefsUtils.putString(SettingAcitivity.this, "title_name", "");
                        PrefsUtils.putInt(SettingAcitivity.this, "user_role", -1);
                        // Both toggles are reset to "1" on logout, not to the "0" defaults this
                        // screen starts with.
                        ApiClient.getInstance().setSwitchState("1");
                        ApiClient.getInstance().setThreeDataSwitchState("1");
                        Intent intent = new Intent(SettingAcitivity.this, LoginActivity.class);
                        // MainActivity is finished before login starts, so it is not left behind
                        // the login screen. This activity then finishes itself after the dialog is
                        // dismissed.
                        ActivityStack.getInstance().finishActivity(MainActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                        finishAnimation();
                    }
                })
                .create()
                .show();
    }

    @Override
    protected MyPhoneView createMvpView() {
        // The MVP base receives the view through getSettingView, which returns this activity
        // unless a subclass overrides it.
        return getSettingView();
    }

    @Override
    protected MyPhonePresenter createPresenter() {
        return new MyPhonePresenter();
    }

    protected MyPhoneView getSettingView() {
        return this;
    }

    @Override
    public void showLoading() {
        loadingDialog.show("加载中", 0);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void showSwitchHintWindow() {
        // The state is set before every show, so the reused popup matches the value that was just
        // toggled.
        if (switchHintWindow == null) {
            switchHintWindow = new SwitchHintPopup(this);
        }
        switchHintWindow.setSwitchState(switchState);
        switchHintWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void showThreeDataSwitchHintWindow() {
        if (threeDataHintWindow == null) {
            threeDataHintWindow = new SwitchHintPopup(this);
        }
        // This uses the same popup class as the first toggle but calls the three-data setter, so
        // this instance describes the other toggle.
        threeDataHintWindow.setThreeDataSwitchState(threeDataState);
        threeDataHintWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void getMyPhoneSuccess(String phone) {
        // TextUtils.isEmpty treats null and "" alike. Either one opens phone binding; otherwise
        // password recovery opens with the phone passed along.
        if (TextUtils.isEmpty(phone)) {
            BindPhoneActivity.startActivity(SettingAcitivity.this, 2);
        } else {
            FindPasswordActivity.startFindPasswordActivity(SettingAcitivity.this, 1, phone);
        }
    }

    @Override
    public void getMyPhoneFaile(String error) {
        // The presenter's failure text is shown as a toast exactly as received.
        ToastUtils.showToast(this, error);
    }

    @Override
    public void error(int requestType, boolean showTip, String msg) {
        ToastUtils.showToast(this, msg);
    }
}
