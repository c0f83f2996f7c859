package app.elsator;

import android.app.Application;

import com.didichuxing.doraemonkit.DoraemonKit;
import com.didichuxing.doraemonkit.kit.IKit;

import java.util.ArrayList;
import java.util.List;

import app.elsator.debugkit.ChangeUrlMasterKit;
import app.elsator.debugkit.ChangeUrlTestKit;
import app.elsator.ui.start.WelcomeActivity;
import app.elsator.utils.CrashHandler;
import app.seller.quanqiuwa.R;

/**
 * The application: keeps the logged-in role and the store's sub-type for the screens, points
 * ApiConfig at the server named by the SERVEL_URL setting, restarts at WelcomeActivity after a
 * crash and registers the debug kits that switch the server.
 */
public class App extends Application {
    private static App application;
    /**
     * 1 platform, 3 channel (merchant), anything else a store.
     */
    private int login_role;
    /**
     * 1 for a store of a different industry, as the store home reports it.
     */
    private int store_role;

    public static App getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        ApiConfig.BASE_URL = getString(R.string.SERVEL_URL);
        ApiConfig.goodsManageUrl = ApiConfig.BASE_URL;
        ApiConfig.url = ApiConfig.BASE_URL;
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this) {
            @Override
            protected void restartApp() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            protected Class<?> getRestartActivity(Throwable e) {
                return WelcomeActivity.class;
            }
        });
        List<IKit> kits = new ArrayList<>();
        kits.add(new ChangeUrlMasterKit());
        kits.add(new ChangeUrlTestKit());
        DoraemonKit.install(this, kits);
    }

    public int getLogin_role() {
        return login_role;
    }

    public void setLogin_role(int login_role) {
        this.login_role = login_role;
    }

    public int getStore_role() {
        return store_role;
    }

    public void setStore_role(int store_role) {
        this.store_role = store_role;
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
