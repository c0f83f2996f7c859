/*
 * Walks the program from its launcher against a StandInServer. WelcomeActivity starts
 * LoginActivity when no login is stored, and MainActivity once StandIn.login has stored one.
 * login() fills and submits the real form and returns the login screen without waiting for a
 * reply. home() waits for MainActivity to be started and for its store name to load, so tests can
 * chain home(login(...)). next() both asserts the started screen's class and builds that screen
 * from the Intent the app sent, keeping its extras intact.
 */
package app.elsator.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.elsator.App;
import app.elsator.StandIn;
import app.elsator.ui.MainActivity;
import app.elsator.ui.activitycenter.inventorywarning.InventoryWarningActivity;
import app.elsator.ui.datachart.store.StoreChartActivity;
import app.elsator.ui.loginnew.BindPhoneActivity;
import app.elsator.ui.loginnew.FindPasswordActivity;
import app.elsator.ui.loginnew.LoginActivity;
import app.elsator.ui.ordermanage.OrderManagerActivity;
import app.elsator.ui.sale.orderlist.PendingOrderListActivity;
import app.elsator.ui.setting.SettingAcitivity;
import app.elsator.ui.store.goodsmanage.StoreGoodsManageActivity;
import app.elsator.ui.store.guider.StoreGuiderAnalyseActivity;
import app.elsator.utils.PrefsUtils;
import app.seller.quanqiuwa.R;
import server.StandInServer;

/** The program from its launcher: welcome, login, binding a phone, the store home and its entries. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the screen that the activity started last. */
    private static Activity next(Activity from, Class<?> expected) {
        // Consumes the queued Intent, so each call moves on to the following start. If nothing was
        // started the Intent is null, and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // asSubclass turns the Class<?> into an activity class that buildActivity accepts; a
        // non-activity class throws ClassCastException here.
        return Robolectric.buildActivity(expected.asSubclass(Activity.class), intent).setup().get();
    }

    private static LoginActivity login(String account, String password) {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        LoginActivity login = (LoginActivity) next(welcome, LoginActivity.class);
        StandIn.tap(login.findViewById(R.id.btn_guide));
        ((TextView) login.findViewById(R.id.et_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        StandIn.tap(login.findViewById(R.id.cb_agreement));
        // Returns right after the tap, because the reply arrives later. Callers wait either for a
        // started activity or for a toast.
        StandIn.tap(login.findViewById(R.id.btn_login));
        return login;
    }

    private static MainActivity home(Activity from) throws Exception {
        // Polls with peek so the Intent stays queued for next() to consume.
        StandIn.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) next(from, MainActivity.class);
        // The home counts as ready only once the store name from the server is bound, which makes
        // the later reads of its fields meaningful.
        StandIn.waitUntil(() -> "一号门店".equals(((TextView) main.findViewById(R.id.tv_name)).getText().toString()));
        return main;
    }

    @Test
    public void storeUserLogsInToTheStoreHomeFilledFromTheStandIn() throws Exception {
        MainActivity main = home(login("store", "123456"));
        // The store account must store role 2; a result of -1 would mean the key was never
        // written.
        assertEquals(2, PrefsUtils.getIntWithDefault(App.getApplication(), "user_role", -1));
        assertFalse(((TextView) main.findViewById(R.id.tv_todayOrderIncrease)).getText().toString().equals("今日+0"));
        // The value must be a currency sign, a non-zero integer part without a leading zero, and
        // exactly two decimals. For example, ¥123.45 matches, while ¥0.50 and ¥12.5 do not.
        assertTrue(((TextView) main.findViewById(R.id.tv_thisMonthSaleValue)).getText().toString().matches("¥[1-9][0-9]*\\.[0-9]{2}"));
    }

    @Test
    public void aStoredTokenGoesStraightToTheHome() throws Exception {
        StandIn.login("store");
        home(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
    }

    @Test
    public void loginAnswersMistakes() throws Exception {
        LoginActivity login = login("store", "654321");
        StandIn.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The first login left the agreement box checked, so this tap unchecks it, and the retry
        // is refused with the agreement toast.
        StandIn.tap(login.findViewById(R.id.cb_agreement));
        StandIn.tap(login.findViewById(R.id.btn_login));
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.et_password)).setText(" ");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void theLoginScreenGreetsAndOffersItsLinks() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        LoginActivity login = (LoginActivity) next(welcome, LoginActivity.class);
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        // The expected greeting comes from the hour: before 6 gives the first text, before 12 the
        // second, before 18 the third, and anything else the fourth. For example, hour 14 selects
        // the third.
        String greeting = hour < 6 ? "凌晨好！" : hour < 12 ? "上午好！" : hour < 18 ? "下午好！" : "晚上好！";
        assertEquals(greeting, ((TextView) login.findViewById(R.id.tv_time)).getText().toString());
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        StandIn.tap(login.findViewById(R.id.tv_privacyAgreement));
        // Each agreement link starts an activity with its own "agreement" extra, 1 or 2. The
        // default of 0 would mean the extra is missing.
        assertEquals(1, shadowOf(login).getNextStartedActivity().getIntExtra("agreement", 0));
        StandIn.tap(login.findViewById(R.id.tv_registerAgreement));
        assertEquals(2, shadowOf(login).getNextStartedActivity().getIntExtra("agreement", 0));
        StandIn.tap(login.findViewById(R.id.btn_findpsw));
        assertEquals(FindPasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The key is passed straight to onKeyDown. The first back press only shows a toast and
        // keeps the screen open; the second press finishes it.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
    }

    @Test
    public void anAccountWithoutPhoneBindsOneBySms() throws Exception {
        LoginActivity login = login("new_store", "123456");
        StandIn.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneActivity bind = (BindPhoneActivity) next(login, BindPhoneActivity.class);
        ((TextView) bind.findViewById(R.id.et_account)).setText("13800000077");
        StandIn.tap(bind.findViewById(R.id.btn_getcode));
        // The code the server issued is read back from the server and typed in, so the test never
        // depends on its value.
        StandIn.waitUntil(() -> server.lastIssuedCode() != null);
        ((TextView) bind.findViewById(R.id.et_code)).setText(server.lastIssuedCode());
        StandIn.tap(bind.findViewById(R.id.btn_bind));
        StandIn.waitUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // After binding, a login under the new phone number must return an account that holds that
        // phone.
        assertEquals("13800000077", StandIn.login("13800000077").getPhone());
    }

    @Test
    public void eachEntryOfTheStoreHomeOpensItsScreen() throws Exception {
        StandIn.login("store");
        MainActivity main = home(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        // Each row lists an entry view id, the screen that tapping it must start, and the expected
        // chart_type and date_type extras. A value of -1 means the extra is absent, because -1 is
        // the default passed to getIntExtra. For example, tv_thisMonthSaleValue must start
        // StoreChartActivity with chart_type 0 and date_type 5.
        Object[][] entries = {
                {R.id.iv_setting, SettingAcitivity.class, -1, -1},
                {R.id.ll_inventoryWarning, InventoryWarningActivity.class, -1, -1},
                {R.id.rl_goodsAnalysis, StoreGoodsManageActivity.class, -1, -1},
                {R.id.rl_guideAnalysis, StoreGuiderAnalyseActivity.class, -1, -1},
                {R.id.rl_customerOrderAnalysis, OrderManagerActivity.class, -1, -1},
                {R.id.ll_pendingOrder, PendingOrderListActivity.class, -1, -1},
                {R.id.rl_vipAnalysis, StoreChartActivity.class, 5, 0},
                {R.id.tv_todaySales, StoreChartActivity.class, 0, 0},
                {R.id.tv_thisMonthSaleValue, StoreChartActivity.class, 0, 5},
                {R.id.tv_lastMonthSaleValue, StoreChartActivity.class, 0, 6},
                {R.id.ll_thisMonthOrder, StoreChartActivity.class, 1, 5},
                {R.id.ll_onlineSale, StoreChartActivity.class, 3, 0},
                {R.id.ll_offlineSale, StoreChartActivity.class, 4, 0},
                {R.id.ll_vipTotal, StoreChartActivity.class, 2, 0},
        };
        // getNextStartedActivity consumes each Intent, so every tap is matched to its own start.
        // e[2] and e[3] are boxed Integers, compared with the boxed int through
        // assertEquals(Object, Object).
        for (Object[] e : entries) {
            StandIn.tap(main.findViewById((Integer) e[0]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), intent.getComponent().getClassName());
            assertEquals(e[2], intent.getIntExtra("chart_type", -1));
            assertEquals(e[3], intent.getIntExtra("date_type", -1));
        }
    }
}
