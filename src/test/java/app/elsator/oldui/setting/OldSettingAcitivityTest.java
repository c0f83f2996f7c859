/*
 * Exercises the older settings screen with the store account: the title and account it shows, the
 * cache size and how it is cleared, and the rows that start other screens, ending with logout.
 * Each test gets its own StandIn server. Screens that the activity starts are checked through the
 * intents Robolectric records, not by running them.
 */
package app.elsator.oldui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import app.elsator.App;
import app.elsator.StandIn;
import app.elsator.ui.MainActivity;
import app.elsator.ui.loginnew.LoginActivity;
import app.elsator.ui.setting.AboutActivity;
import app.elsator.utils.PrefsUtils;
import app.seller.quanqiuwa.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OldSettingAcitivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("store");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Takes the next intent the activity started and returns its target class name. Robolectric
     * removes each intent as it is read, so each call must follow its own tap.
     */
    private static String started(OldSettingAcitivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Clicks the positive button of the most recent dialog, then runs the main looper. This makes
     * work that the click posts happen before the next assert.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheAccountAndClearsTheCache() throws Exception {
        File cached = new File(App.getApplication().getCacheDir(), "page.bin");
        // Writes 1536 zero bytes before the activity starts, so the size it reads is 1536 / 1024 =
        // 1.5 KB, shown as "1.50KB".
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1536]);
        }
        OldSettingAcitivity activity = Robolectric.buildActivity(OldSettingAcitivity.class).setup().get();
        assertEquals("设置", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("store", ((TextView) activity.findViewById(R.id.setting_account_tv)).getText().toString());
        TextView size = activity.findViewById(R.id.cache_size_tv);
        StandIn.waitUntil(() -> "1.50KB".equals(size.getText().toString()));

        StandIn.tap(activity.findViewById(R.id.setting_clean_cache_rl));
        confirm();
        StandIn.waitUntil(() -> size.getText().length() == 0);
        assertFalse(cached.exists());
    }

    @Test
    public void opensPasswordChangeAndAboutAndLogsOutToLogin() throws Exception {
        // MainActivity is started first only so that the test can see logout finish it as well.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OldSettingAcitivity activity = Robolectric.buildActivity(OldSettingAcitivity.class).setup().get();
        StandIn.tap(activity.findViewById(R.id.setting_feedback_modifypsw_rl));
        assertEquals(ModifyPwdActivity.class.getName(), started(activity));
        StandIn.tap(activity.findViewById(R.id.setting_about_app_rl));
        assertEquals(AboutActivity.class.getName(), started(activity));

        StandIn.tap(activity.findViewById(R.id.btn_loginout));
        confirm();
        assertEquals(LoginActivity.class.getName(), started(activity));
        // The defaults differ from the expected values ("x" against "", and 0 against -1). This
        // shows that logout writes an empty token and role -1 rather than only removing the keys.
        assertEquals("", PrefsUtils.getStringWithDefault(App.getApplication(), "token", "x"));
        assertEquals(-1, PrefsUtils.getIntWithDefault(App.getApplication(), "user_role", 0));
        assertTrue(main.isFinishing());
        assertTrue(activity.isFinishing());
    }
}
