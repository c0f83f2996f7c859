/*
 * Launch routing screen that does no request work of its own. init reads a saved token from
 * preferences and either opens login or copies the saved user role into the application object and
 * opens the main screen. It finishes itself in both branches. The presenter is empty, and the
 * loading and error callbacks exist to satisfy the view contract.
 */
package app.elsator.ui.start;

import android.content.Intent;
import android.text.TextUtils;

import app.elsator.App;
import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.ui.MainActivity;
import app.elsator.ui.loginnew.LoginActivity;
import app.elsator.utils.PrefsUtils;
import app.seller.quanqiuwa.R;

/**
 * 欢迎页面
 * <p>
 * 主要功能点：
 * <p>
 * 1、还没登录，进入登录页面；
 * <p>
 * 2、已经登录，进入主页；
 */
public class WelcomeActivity extends BaseMvpActivity<WelcomeView, WelcomePresenter> implements WelcomeView {

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_welcome;
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter();
    }

    protected WelcomeView provideView() {
        return this;
    }

    @Override
    protected WelcomeView createMvpView() {
        return this.provideView();
    }

    @Override
    public void init() {
        routeByLoginState();
    }

    /**
     *  根据当前的登录状态，来确定进入哪个页面：首页(MainActivity)，登录页(LoginActivity)
     */
    private void routeByLoginState() {
        String token = PrefsUtils.getString(App.getApplication(), "token");
        // TextUtils.isEmpty treats a null token and an empty one alike, so both count as logged
        // out.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
            finishAnimation();
        } else {
            int user_role = PrefsUtils.getInt(App.getApplication(), "user_role");
            // The stored role is put on the application object before the main screen starts, and
            // the role is not checked here.
            App.getApplication().setLogin_role(user_role);
            MainActivity.goMainActivity(WelcomeActivity.this);
            finishAnimation();
        }
    }

    @Override
    public void showLoading() {
        mTipsHelper.showLoading(true);
    }

    @Override
    public void hideLoading() {
        mTipsHelper.hideLoading();
    }

    @Override
    public void error(int requestType, boolean showTip, String msg) {

    }
}
