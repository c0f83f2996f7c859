package app.elsator;

import android.app.Application;

import app.seller.quanqiuwa.R;

/**
 * The application: keeps the logged-in role and the store's sub-type for the screens, and points
 * ApiConfig at the server named by the SERVEL_URL setting.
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
