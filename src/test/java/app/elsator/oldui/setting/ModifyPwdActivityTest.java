/*
 * Drives the password-change screen against a StandIn server with the store account logged in, and
 * checks each outcome two ways: by the toast the screen shows and by logging in again through the
 * API. setUp starts a fresh server before it logs in and builds the activity, so each test begins
 * with password 123456. tearDown stops the server.
 */
package app.elsator.oldui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.elsator.ApiConfig;
import app.elsator.StandIn;
import app.elsator.network.ApiClient;
import app.elsator.utils.StringUtil;
import app.seller.quanqiuwa.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {
    private StandInServer server;
    private ModifyPwdActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("store");
        activity = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fills the old, new and confirm fields in that order and taps the confirm button. Every call
     * reuses the activity built in setUp.
     */
    private void submit(String old, String now, String confirm) {
        ((TextView) activity.findViewById(R.id.activity_modify_pwd_old_psw_et)).setText(old);
        ((TextView) activity.findViewById(R.id.activity_modify_pwd_new_psw_et)).setText(now);
        ((TextView) activity.findViewById(R.id.activity_modify_pwd_confirm_psw_et)).setText(confirm);
        StandIn.tap(activity.findViewById(R.id.setting_confirm_modify_btn));
    }

    /**
     * Logs in through ApiClient directly, without the UI, sending the MD5 of the given password. A
     * non-null data payload counts as a successful login.
     */
    private static boolean logsIn(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("loginKey", "store");
        map.put("loginValue", StringUtil.md5(password));
        map.put("loginType", "1");
        return ApiClient.getInstance().getService(ApiConfig.BASE_URL).login(map).blockingFirst().getData() != null;
    }

    @Test
    public void changesThePasswordOfTheAccount() throws Exception {
        submit("123456", "abc123", "abc123");
        StandIn.waitUntil(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(logsIn("abc123"));
        assertFalse(logsIn("123456"));
    }

    @Test
    public void theServerRefusesAWrongOldPassword() throws Exception {
        submit("654321", "abc123", "abc123");
        // A refused change leaves the activity open, so the test waits for the toast instead of
        // waiting for the activity to finish.
        StandIn.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertTrue(logsIn("123456"));
    }

    @Test
    public void inputIsCheckedBeforeAnyRequest() {
        // Each toast is asserted right after its tap with no wait, so the click itself must raise
        // it. The final login with 123456 shows that none of the three attempts changed the
        // password.
        submit("123456", "123456", "123456");
        assertEquals("新密码不能与旧密码一致", ShadowToast.getTextOfLatestToast());
        submit("123456", "abc123", "abc124");
        assertEquals("输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        submit("123456", "1234567", "1234567");
        assertEquals("登录密码为6至16位数字或字母或特殊符号", ShadowToast.getTextOfLatestToast());
        assertTrue(logsIn("123456"));
    }
}
