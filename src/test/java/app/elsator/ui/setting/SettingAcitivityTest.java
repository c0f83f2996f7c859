/*
 * Exercises the settings screen and the flows it reaches: logout, the platform's two data
 * switches, switching between roles of one login, changing the password, and the about and guide
 * pages. Each test starts its own StandInServer and logs in either through StandIn or through the
 * real login screen. settings() builds a fresh SettingAcitivity from whatever login is stored at
 * that moment. started() waits for an activity start, consumes it and returns its class name.
 * ApiConfig switch values are static state, so the toggle test sets one back at its end.
 */
package app.elsator.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.elsator.ApiConfig;
import app.elsator.App;
import app.elsator.StandIn;
import app.elsator.ui.MainActivity;
import app.elsator.ui.loginnew.BindPhoneActivity;
import app.elsator.ui.loginnew.FindPasswordActivity;
import app.elsator.ui.loginnew.LoginActivity;
import app.elsator.ui.loginnew.RoleChoicesActivity;
import app.elsator.ui.start.GuideActivity;
import app.elsator.utils.PrefsUtils;
import app.seller.quanqiuwa.R;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingAcitivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs the full create-start-resume lifecycle, so the screen reads the stored login during
     * setup. Call it only after the login step.
     */
    private static SettingAcitivity settings() {
        return Robolectric.buildActivity(SettingAcitivity.class).setup().get();
    }

    /**
     * Polls with peekNextStartedActivity, which leaves the queue intact, because the start may
     * follow a network reply. getNextStartedActivity then consumes it, so a later call sees only a
     * newer start.
     */
    private static String started(Activity activity) throws Exception {
        StandIn.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheAccountAndLogsOutToLogin() throws Exception {
        StandIn.login("store");
        // MainActivity is built first so the test can check that logout also finishes the home
        // screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingAcitivity settings = settings();
        assertEquals("store", ((TextView) settings.findViewById(R.id.tv_accountName)).getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.ll_platsetting).getVisibility());
        StandIn.tap(settings.findViewById(R.id.btn_loginout));
        // The logout button opens a confirmation AlertDialog, and only its positive button carries
        // on with the logout.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper tasks posted by the confirm click before the outcome is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), started(settings));
        // The default "x" tells a missing key apart from a cleared one: the assertion passes only
        // if the token key holds the empty string.
        assertEquals("", PrefsUtils.getStringWithDefault(App.getApplication(), "token", "x"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void thePlatformTogglesItsTwoDataSwitches() throws Exception {
        StandIn.login("platform");
        SettingAcitivity settings = settings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_platsetting).getVisibility());
        // The first tap sets the main switch to "0" and shows a popup window. The third tap, on
        // the same switch, sets it back to "1".
        StandIn.tap(settings.findViewById(R.id.iv_switch));
        assertEquals("0", ApiConfig.getSwitchState());
        assertTrue(shadowOf(App.getApplication()).getLatestPopupWindow().isShowing());
        StandIn.tap(settings.findViewById(R.id.iv_threeDataSwitch));
        assertEquals("0", ApiConfig.getThreeDataSwitchState());
        StandIn.tap(settings.findViewById(R.id.iv_switch));
        assertEquals("1", ApiConfig.getSwitchState());
        // Puts the three-data switch back to "1" directly, because it is a static field of
        // ApiConfig and is not tied to this activity.
        ApiConfig.threeDataSwitchState = "1";
    }

    @Test
    public void switchesToTheOtherRoleOfTheLogin() throws Exception {
        // Logs in through the real login form rather than StandIn.login, so the stored role and
        // token come from the server's login reply.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText("13800000009");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        StandIn.tap(login.findViewById(R.id.cb_agreement));
        StandIn.tap(login.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), started(login));
        // The role and token are captured before the switch so the test can require both to change
        // afterwards.
        int role = PrefsUtils.getIntWithDefault(App.getApplication(), "user_role", -1);
        String token = PrefsUtils.getStringWithDefault(App.getApplication(), "token", "");
        SettingAcitivity settings = settings();
        StandIn.tap(settings.findViewById(R.id.btn_switch));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        RoleChoicesActivity choices = Robolectric.buildActivity(RoleChoicesActivity.class, intent).setup().get();
        RecyclerView list = choices.findViewById(R.id.rv_list);
        // The role list must offer exactly two entries for this account.
        assertEquals(2, list.getAdapter().getItemCount());
        // Choosing position 1 must store a role and a token that differ from the ones saved at
        // login, as the checks below assert.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(MainActivity.class.getName(), started(choices));
        assertNotEquals(role, PrefsUtils.getIntWithDefault(App.getApplication(), "user_role", -1));
        assertNotEquals(token, PrefsUtils.getStringWithDefault(App.getApplication(), "token", ""));
    }

    @Test
    public void changingThePasswordGoesBySmsToTheAccountsPhone() throws Exception {
        StandIn.login("store");
        SettingAcitivity settings = settings();
        // For an account with a phone, the password entry opens FindPasswordActivity and passes
        // that phone as the "phone" extra.
        StandIn.tap(settings.findViewById(R.id.rl_findpsw));
        StandIn.waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(FindPasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("13800000002", intent.getStringExtra("phone"));

        // Logging in as new_store replaces the stored account before a second settings screen is
        // built. That screen must send the user to BindPhoneActivity instead.
        StandIn.login("new_store");
        SettingAcitivity noPhone = settings();
        StandIn.tap(noPhone.findViewById(R.id.rl_findpsw));
        assertEquals(BindPhoneActivity.class.getName(), started(noPhone));
    }

    @Test
    public void aboutAndGuidePagesShow() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于数智门店", ((TextView) about.findViewById(R.id.title_tv)).getText().toString());
        URL page = new URL(shadowOf((android.webkit.WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(page.getFile().contains("aboutLdyBusiness?version="));
        HttpURLConnection asked = (HttpURLConnection) new URL("http", "127.0.0.1", server.port(), page.getFile()).openConnection();
        assertEquals(200, asked.getResponseCode());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // The guide has three pages. Moving to index 2 and idling the looper lets the pager attach
        // the last page's view.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        // Instead of relying on the order of the pager's children, every attached child with a
        // click listener is clicked. The test then expects LoginActivity to be started.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals(LoginActivity.class.getName(), started(guide));
    }
}
