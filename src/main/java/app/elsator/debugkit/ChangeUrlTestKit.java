/*
 * A developer-tool kit entry that points the app at the test server URL from the SERVEL_TEST_URL
 * resource. When BASE_URL already holds that URL it just shows a toast. Otherwise it turns
 * test_is_debug on, swaps the static BASE_URL, empties the token and title_name preferences, and
 * restarts LoginActivity so the next session begins with a fresh login.
 */
package app.elsator.debugkit;

import android.content.Context;
import android.content.Intent;

import app.elsator.ApiConfig;
import app.elsator.App;
import app.elsator.ui.loginnew.LoginActivity;
import app.elsator.utils.PrefsUtils;
import app.elsator.utils.ToastUtils;
import app.seller.quanqiuwa.R;

import com.didichuxing.doraemonkit.kit.IKit;

public class ChangeUrlTestKit implements IKit {
    @Override
    public int getName() {
        return R.string.change_url_test;
    }

    @Override
    public int getIcon() {
        return R.drawable.dd_icon;
    }

    @Override
    public int getCategory() {
        return 1;
    }

    @Override
    public void onClick(Context context) {
        // Comparing with the live ApiConfig.BASE_URL makes a repeat tap a no-op that only shows a
        // toast.
        String url = context.getResources().getString(R.string.SERVEL_TEST_URL);
        if (url.equals(ApiConfig.BASE_URL)) {
            ToastUtils.showToast(App.getApplication(), "当前在测试线，无需切换");
        } else {
            // Setting test_is_debug to true before the swap mirrors ChangeUrlMasterKit, which
            // writes false, so the flag records the last chosen server.
            PrefsUtils.putBoolean(App.getApplication(), "test_is_debug", true);
            ApiConfig.BASE_URL = url;
            ToastUtils.showToast(App.getApplication(), "测试线切换成功，需要重新登陆保证正确性");
            Intent intent = new Intent(context, LoginActivity.class);
            // An empty token forces a new login, so a session issued by the other server is not
            // reused.
            PrefsUtils.putString(App.getApplication(), "token", "");
            PrefsUtils.putString(App.getApplication(), "title_name", "");
            // NEW_TASK allows starting from a non-Activity context, and CLEAR_TOP drops screens
            // stacked above an existing LoginActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onAppInit(Context context) {
    }
}
