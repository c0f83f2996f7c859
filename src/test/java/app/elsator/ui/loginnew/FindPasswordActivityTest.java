/*
 * Runs Robolectric tests of password recovery from FindPasswordActivity through ResetPswActivity
 * against a server started for each test. requestAndVerify enters the phone, requests an SMS code,
 * waits for the success toast, enters a code and taps next. login calls the login API directly to
 * show which password the server accepts. The tests cover a full reset, a wrong code, an
 * unreachable server, a short code rejected before any request, and the reset screen's password
 * checks.
 */
package app.elsator.ui.loginnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.elsator.ApiConfig;
import app.elsator.StandIn;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.LoginEntity;
import app.elsator.network.ApiClient;
import app.elsator.utils.StringUtil;
import app.seller.quanqiuwa.R;

import java.util.HashMap;
import java.util.List;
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
public class FindPasswordActivityTest {
    /**
     * The same number is used for the code request and for the direct logins, so the reset and the
     * login checks concern one account.
     */
    private static final String PHONE = "13800000001";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private FindPasswordActivity open() {
        // The type extra is the int 0 here. The screen opened this way shows the title the first
        // test checks.
        Intent intent = new Intent().putExtra("type", 0);
        return Robolectric.buildActivity(FindPasswordActivity.class, intent).setup().get();
    }

    /**
     * A null code means the code the server issued for this request is used, so the code field is
     * filled only after the request has succeeded.
     */
    private void requestAndVerify(FindPasswordActivity activity, String code) throws Exception {
        ((TextView) activity.findViewById(R.id.et_account)).setText(PHONE);
        // This checks that entering the phone enables the code button before tapping it.
        assertTrue(activity.findViewById(R.id.btn_getcode).isEnabled());
        StandIn.tap(activity.findViewById(R.id.btn_getcode));
        // Waiting for the success toast ensures the code has been issued before lastIssuedCode
        // reads it on the next line.
        StandIn.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) activity.findViewById(R.id.et_code)).setText(code == null ? server.lastIssuedCode() : code);
        StandIn.tap(activity.findViewById(R.id.btn_next));
    }

    /**
     * Sends the login fields as the API takes them: the phone as loginKey, the MD5 of the password
     * as loginValue, and loginType "1". Any code other than SUCCESS gives null, so the tests can
     * tell acceptance from refusal with assertNotNull and assertNull.
     */
    private List<LoginEntity> login(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("loginKey", PHONE);
        map.put("loginValue", StringUtil.md5(password));
        map.put("loginType", "1");
        BaseResultEntity<List<LoginEntity>> result =
                ApiClient.getInstance().getService(ApiConfig.BASE_URL).login(map).blockingFirst();
        return result.getCode() == BaseResultEntity.SUCCESS ? result.getData() : null;
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() throws Exception {
        FindPasswordActivity activity = open();
        assertEquals("找回密码", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        requestAndVerify(activity, null);
        StandIn.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResetPswActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("phone"));
        // FindPasswordActivity finishes itself after starting the reset screen.
        assertTrue(activity.isFinishing());

        ResetPswActivity reset = Robolectric.buildActivity(ResetPswActivity.class, next).setup().get();
        ((TextView) reset.findViewById(R.id.et_password)).setText("abc987");
        ((TextView) reset.findViewById(R.id.et_confirm)).setText("abc987");
        StandIn.tap(reset.findViewById(R.id.btn_next));
        // The reset screen finishing is taken as the sign that the server accepted the new
        // password.
        StandIn.waitUntil(reset::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The new password is accepted and the old one, "123456", is refused, which shows the
        // server changed the stored password.
        assertNotNull(login("abc987"));
        assertNull(login("123456"));
    }

    @Test
    public void wrongCodeIsRefusedByTheServer() throws Exception {
        FindPasswordActivity activity = open();
        // "111111" is used when the last issued code is "000000"; otherwise "000000" is used.
        String wrong = "000000".equals(server.lastIssuedCode()) ? "111111" : "000000";
        requestAndVerify(activity, wrong);
        StandIn.waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, no screen is started and the activity stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unreachableServerIsReportedAsNetworkError() throws Exception {
        FindPasswordActivity activity = open();
        // The server is stopped after the activity is built, so only the code request meets the
        // dead server.
        server.stop();
        ((TextView) activity.findViewById(R.id.et_account)).setText(PHONE);
        StandIn.tap(activity.findViewById(R.id.btn_getcode));
        StandIn.waitUntil(() -> "网络错误！".equals(ShadowToast.getTextOfLatestToast()));
        // The account field stays enabled after the network error, so the user can try again.
        assertTrue(activity.findViewById(R.id.et_account).isEnabled());
    }

    @Test
    public void shortCodeShowsTheHintWithoutARequest() throws Exception {
        FindPasswordActivity activity = open();
        ((TextView) activity.findViewById(R.id.et_account)).setText(PHONE);
        ((TextView) activity.findViewById(R.id.et_code)).setText("123");
        // A three-digit code makes next show the hint.
        StandIn.tap(activity.findViewById(R.id.btn_next));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_codehint).getVisibility());
        // No code was ever issued, which shows the short code sent no request to the server.
        assertNull(server.lastIssuedCode());
    }

    @Test
    public void resetRefusesMismatchedAndShortPasswords() throws Exception {
        // The reset screen is built directly, with type as the String "0", so its checks run
        // without going through the code flow.
        Intent intent = new Intent().putExtra("phone", PHONE).putExtra("code", "123456").putExtra("type", "0");
        ResetPswActivity reset = Robolectric.buildActivity(ResetPswActivity.class, intent).setup().get();
        TextView password = reset.findViewById(R.id.et_password);
        TextView confirm = reset.findViewById(R.id.et_confirm);
        password.setText("abc987");
        confirm.setText("abc988");
        // Both passwords are six characters but differ, so the mismatch toast is expected.
        StandIn.tap(reset.findViewById(R.id.btn_next));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        password.setText("abc");
        confirm.setText("abc");
        // Both passwords now match but are only three characters, so the length toast is expected
        // instead.
        StandIn.tap(reset.findViewById(R.id.btn_next));
        assertEquals("密码至少由6位数字字母特殊字符组成", ShadowToast.getTextOfLatestToast());
        // Neither refused submission closes the screen.
        assertFalse(reset.isFinishing());
    }
}
