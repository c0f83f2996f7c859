package app.elsator.ui;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.elsator.App;
import app.elsator.base.BaseActivity;
import app.elsator.ui.home.ChannelFragment;
import app.elsator.ui.home.PlatformHomeFragment;
import app.elsator.ui.home.StoreHomeFragment;
import app.seller.quanqiuwa.R;

/**
 * The root screen after login: shows the home of the logged-in role. Settings closes it by class
 * through ActivityStack on logout.
 */
public class MainActivity extends BaseActivity {

    public static void goMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, homeOf(App.getApplication().getLogin_role())).commit();
        }
    }

    /** 1 platform, 3 channel, any other role a store. */
    private Fragment homeOf(int role) {
        if (role == 1) {
            return new PlatformHomeFragment();
        }
        if (role == 3) {
            return new ChannelFragment();
        }
        return new StoreHomeFragment();
    }
}
