/*
 * Lets the user change their login password. A button tap runs changePassword, which checks the
 * three fields in order and shows a toast for the first check that fails. Only when every check
 * passes does it hand MD5 hashes of the old and new password to the presenter. The presenter
 * reports back through netError or modifySuccess; success shows a toast and closes the screen.
 */
package app.elsator.oldui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.utils.StringUtil;
import app.elsator.utils.ToastUtils;
import app.elsator.view.ClearEditText;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModifyPwdActivity extends BaseMvpActivity<ModifyPwdView, ModifyPwdPresenter> implements ModifyPwdView {

    @BindView(R.id.back_iv)
    ImageButton backIv;
    @BindView(R.id.activity_modify_pwd_old_psw_et)
    ClearEditText activityModifyPwdOldPswEt;
    @BindView(R.id.activity_modify_pwd_new_psw_et)
    ClearEditText activityModifyPwdNewPswEt;
    @BindView(R.id.activity_modify_pwd_confirm_psw_et)
    ClearEditText activityModifyPwdConfirmPswEt;
    @BindView(R.id.setting_confirm_modify_btn)
    Button settingConfirmModifyBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @Override
    public int setLayoutActionBar() {
        return R.layout.title_default;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_modify_pwd;
    }

    @Override
    protected ModifyPwdPresenter createPresenter() {
        return new ModifyPwdPresenter();
    }

    @Override
    protected ModifyPwdView createMvpView() {
        return getView();
    }

    /**
     * createMvpView returns this activity, so presenter callbacks such as netError and modifySuccess
     * arrive here.
     */
    protected ModifyPwdView getView() {
        return this;
    }

    /**
     * Both ids are wired by the generated binding class; any other id falls through the switch and
     * does nothing.
     */
    @OnClick({R.id.back_iv, R.id.setting_confirm_modify_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.setting_confirm_modify_btn:
                changePassword();
                break;
        }
    }

    /**
     * 验证输入
     */
    private void changePassword() {
        // Trimming means leading and trailing spaces are never part of the password, so "  abc123
        // " is checked and hashed as "abc123".
        String oldPwd = activityModifyPwdOldPswEt.getText().toString().trim();
        String newPwd = activityModifyPwdNewPswEt.getText().toString().trim();
        String confirmPwd = activityModifyPwdConfirmPswEt.getText().toString().trim();

        // The order matters: the old-equals-new check runs before the confirm field is looked at,
        // and the format check runs last, so the user sees only the first problem.
        if (StringUtil.isEmpty(oldPwd)) {
            ToastUtils.showToast(this, "请输入原密码");
        } else if (StringUtil.isEmpty(newPwd)) {
            ToastUtils.showToast(this, "请输入新密码");
        } else if (oldPwd.equals(newPwd)) {
            ToastUtils.showToast(this, "新密码不能与旧密码一致");
        } else if (StringUtil.isEmpty(confirmPwd)) {
            ToastUtils.showToast(this, "请重新输入新密码");
        } else if (!confirmPwd.equals(newPwd)) {
            ToastUtils.showToast(this, "输入的新密码不一致");
        }else if(!pwdCheck(newPwd)){
            ToastUtils.showToast(this, "登录密码为6至16位数字或字母或特殊符号");
        } else {
            // Only hashes leave the screen; the confirm value is used for the match check and is
            // not sent.
            getPresenter().modifyPassword(StringUtil.md5(oldPwd),StringUtil.md5(newPwd));
        }
    }

    /**
     * 验证密码格式（6-16位密码包含数字字母组合字符，不能是纯数字或者纯字母）
     */
    public boolean pwdCheck (String password){
        // The lookahead caps the whole string at 6 to 16 characters, the two negative lookaheads
        // reject all-digit and all-letter input, and the class allows only ASCII letters and
        // digits. So "abc123" passes, while "123456", "abcdef", "ab1" and "abc12!" fail.
        String passwordRegex = "^(?=.{6,16}$)(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9]{6,16}";
        Pattern passwordPattern = Pattern.compile(passwordRegex);
        Matcher matcher = passwordPattern.matcher(password);
        // With the leading ^ and the $ inside the length lookahead, find only succeeds when the
        // entire input matches.
        if(matcher.find()){
            return true;
        }else{
            return false;
        }

    }
    @Override
    public void init() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void netError() {
        ToastUtils.showToast(this,"网络异常");
    }

    @Override
    public void modifySuccess() {
        ToastUtils.showToast(this,"修改成功");
        // Closes the screen only after a successful change; netError leaves it open so the user
        // can retry.
        finishAnimation();
    }

    @Override
    public void error(int code, boolean showDialog, String msg) {

    }
}
