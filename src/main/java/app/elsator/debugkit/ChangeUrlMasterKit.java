/*
 * A developer-tool kit entry that points the app at the server URL from the SERVEL_URL resource. A
 * tap compares that URL with the static ApiConfig.BASE_URL; when they already match it only shows
 * a toast. Otherwise it replaces BASE_URL, turns test_is_debug off, clears the stored token and
 * title_name, and restarts LoginActivity so the user signs in again against the new server.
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

public class ChangeUrlMasterKit implements IKit {
    @Override
    public int getName() {
        return R.string.change_url_master;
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
        String url = context.getResources().getString(R.string.SERVEL_URL);
        // Comparing against the live BASE_URL makes a second tap a no-op that only shows a toast.
        if (url.equals(ApiConfig.BASE_URL)) {
            ToastUtils.showToast(App.getApplication(), "当前在正式线，无需切换");
        } else {
            // BASE_URL is replaced in memory first, so requests sent after this point already go
            // to the new server.
            ApiConfig.BASE_URL = url;
            ToastUtils.showToast(App.getApplication(), "正式线切换成功，需要重新登陆保证正确性");
            Intent intent = new Intent(context, LoginActivity.class);
            // Writing false here is the opposite of what ChangeUrlTestKit writes, so this flag
            // tracks the last switch made.
            PrefsUtils.putBoolean(App.getApplication(), "test_is_debug", false);
            PrefsUtils.putString(App.getApplication(), "token", "");
            PrefsUtils.putString(App.getApplication(), "title_name", "");
            // NEW_TASK lets the login screen start from a context that may not be an Activity, and
            // CLEAR_TOP removes any LoginActivity above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onAppInit(Context context) {
    }
}
