/*
 * Runs Robolectric tests of the platform user's home screen in MainActivity against a server that
 * StandIn.start brings up before each test and tearDown stops after it. Each test starts at
 * WelcomeActivity and follows the intents the activities start: next checks each intent's target
 * class, and home() builds the logged-in MainActivity and waits for its name field to fill. The
 * tests check the figures shown, the extras each tappable entry sends, how the two ApiConfig
 * switches change the sales figures after a resume or a pull-to-refresh, and that a channel login
 * gets 403 from the platform home endpoint.
 */
package app.elsator.ui.home;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.elsator.ApiConfig;
import app.elsator.StandIn;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.PlatformHomeEntity;
import app.elsator.network.ApiClient;
import app.elsator.ui.MainActivity;
import app.elsator.ui.datachart.channel.HotVipChartActivity;
import app.elsator.ui.datachart.multiple_types.MultipleTypesChartActivity;
import app.elsator.ui.datachart.platform.PlatformChartActivity;
import app.elsator.ui.loginnew.LoginActivity;
import app.elsator.ui.ordermanage.OrderManagerActivity;
import app.elsator.ui.platform.customeranalysis.AgentCustomerAnalysisActivity;
import app.elsator.ui.platform.goodsmanage.PlatGoodsManageActivity;
import app.elsator.ui.platform.guidermanage.PlatGuiderMangeActivity;
import app.elsator.ui.platform.honouragreement.HonourAgreementActivity;
import app.elsator.ui.platform.map.MapActivity;
import app.elsator.ui.platform.merchantmanager.PlatMerChantManagerActivity;
import app.elsator.ui.setting.SettingAcitivity;
import app.elsator.ui.start.WelcomeActivity;
import app.seller.quanqiuwa.R;
import server.StandInServer;

/** The platform user's home in MainActivity, reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class PlatformHomeFragmentTest {
    /**
     * Holds the server for the current test; setUp replaces it before every test, so no test sees
     * another's server.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, so the requests an activity makes while being set
        // up have a server to reach.
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        // These switches are static fields, and the settings test changes them both by tapping and
        // by direct assignment, so resetting them keeps the next test starting from "1".
        ApiConfig.switchState = "1";
        ApiConfig.threeDataSwitchState = "1";
        server.stop();
    }

    /**
     * Waits until the activity has queued a started intent, then takes that intent off the queue
     * and fails the test if its component is not the expected class. Because
     * getNextStartedActivity removes the intent, successive calls on the same activity see
     * successive launches in order. The caller builds the target activity from the returned intent
     * so that it gets the extras the source sent.
     */
    private static Intent next(Activity from, Class<?> expected) throws Exception {
        StandIn.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** MainActivity as the launcher opens it for the logged-in platform user, once its figures show. */
    private static ActivityController<MainActivity> home() throws Exception {
        // Which screen WelcomeActivity starts depends on the login state, so callers log in with
        // StandIn.login first to make it start MainActivity.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next(welcome, MainActivity.class)).setup();
        // Waiting for the name means the home data has arrived before a test reads figures or taps
        // entries.
        StandIn.waitUntil(() -> "平台管理员".equals(text(main.get(), R.id.tv_name)));
        return main;
    }

    @Test
    public void thePlatformUserLogsInToThePlatformHomeFilledFromTheStandIn() throws Exception {
        // No login is done in this test, so WelcomeActivity is expected to start LoginActivity
        // instead of MainActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), LoginActivity.class)).setup().get();
        StandIn.tap(login.findViewById(R.id.btn_guide));
        ((TextView) login.findViewById(R.id.et_account)).setText("platform");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        StandIn.tap(login.findViewById(R.id.cb_agreement));
        StandIn.tap(login.findViewById(R.id.btn_login));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(login, MainActivity.class)).setup().get();
        StandIn.waitUntil(() -> "平台管理员".equals(text(main, R.id.tv_name)));
        // Each row pairs an expected text with the text shown. The last row joins three totals
        // with spaces, so "12 2 4" checks the VIP, maker and guide totals in that order in one
        // comparison.
        String[][] shown = {
                {"10", text(main, R.id.tv_platformTodayOrderValue)},
                {"昨日 68.90", text(main, R.id.tv_platformYesterdayIncrease)},
                {"7", text(main, R.id.tv_todayHotVipValue)},
                {"昨日 2", text(main, R.id.tv_platformHotVipIncrease)},
                {"3", text(main, R.id.tv_platformHotGuideValue)},
                {"占总数 75.00%", text(main, R.id.tv_platformHotGuideIncrease)},
                {"12 2 4", text(main, R.id.tv_totalVipValue) + " " + text(main, R.id.tv_totalMakerValue) + " " + text(main, R.id.tv_guideTotalValue)},
        };
        // The first mismatch fails the test, so the rows after it go unchecked.
        for (String[] s : shown) {
            assertEquals(s[0], s[1]);
        }
    }

    @Test
    public void eachEntryOfThePlatformHomeOpensItsScreen() throws Exception {
        // Logging in first makes home() land on MainActivity rather than LoginActivity.
        StandIn.login("platform");
        MainActivity main = home().get();
        // Each row holds a view id and the expected activity class, followed by extra key and
        // value pairs. Values are compared with equals against Bundle.get, so their types matter:
        // the goods entry expects channelId as the String "0" but type as the Integer 0. An
        // expected null passes when the key is absent.
        Object[][] entries = {
                {R.id.iv_setting, SettingAcitivity.class},
                {R.id.ll_merchantManage, PlatMerChantManagerActivity.class, "is_channel", false, "channel_name", "", "channel_id", null},
                {R.id.ll_guideManage, PlatGuiderMangeActivity.class, "channelid", "", "channelname", "平台管理员"},
                {R.id.ll_goodsManage, PlatGoodsManageActivity.class, "channelName", "", "channelId", "0", "specificTime", "", "type", 0},
                {R.id.ll_honourAnalysis, HonourAgreementActivity.class},
                {R.id.ll_memberAnalysis, AgentCustomerAnalysisActivity.class, "role", 0},
                {R.id.ll_orderManage, OrderManagerActivity.class},
                {R.id.ll_totalChannelNum, MapActivity.class, "web_map_type", 1},
                {R.id.ll_totalGuide, PlatformChartActivity.class, "date_type", 8, "chart_type", 9},
                {R.id.ll_GMV, PlatformChartActivity.class, "date_type", 8, "chart_type", 5},
                {R.id.ll_C2M, PlatformChartActivity.class, "date_type", 8, "chart_type", 6},
                {R.id.ll_yearOrder, PlatformChartActivity.class, "date_type", 8, "chart_type", 7},
                {R.id.ll_vipTotal, PlatformChartActivity.class, "date_type", 5, "chart_type", 4},
                {R.id.cl_todayHotGuide, PlatformChartActivity.class, "date_type", 0, "chart_type", 8},
                {R.id.cl_todayHotVip, HotVipChartActivity.class, "chart_type", 8, "chart_date_type", 10, "ROLE_TYPE", 1},
                {R.id.cl_todayOrderNum, MultipleTypesChartActivity.class, "date_type", 0, "chart_type", 0, "sale_or_order", 1},
                {R.id.cl_todaySale, MultipleTypesChartActivity.class, "date_type", 0, "chart_type", 3, "sale_or_order", 0},
                {R.id.tv_thisMonthSales, MultipleTypesChartActivity.class, "date_type", 5, "chart_type", 3, "sale_or_order", 0},
                {R.id.tv_totalTitle, MultipleTypesChartActivity.class, "date_type", 5, "chart_type", 3, "sale_or_order", 0},
                {R.id.tv_onlineSaleTitle, MultipleTypesChartActivity.class, "date_type", 5, "chart_type", 4, "sale_or_order", 0},
                {R.id.tv_onlineSaleValue, MultipleTypesChartActivity.class, "date_type", 5, "chart_type", 4, "sale_or_order", 0},
                {R.id.tv_onlineSaleRate, MultipleTypesChartActivity.class, "date_type", 5, "chart_type", 4, "sale_or_order", 0},
                {R.id.tv_offlineSaleTitle, MultipleTypesChartActivity.class, "date_type", 5, "chart_type", 5, "sale_or_order", 0},
                {R.id.tv_offlineSaleValue, MultipleTypesChartActivity.class, "date_type", 5, "chart_type", 5, "sale_or_order", 0},
                {R.id.tv_offlineSaleRate, MultipleTypesChartActivity.class, "date_type", 5, "chart_type", 5, "sale_or_order", 0},
        };
        // All taps go to the same MainActivity, and next consumes each intent, so every tap's
        // intent is checked before the next tap.
        for (Object[] e : entries) {
            StandIn.tap(main.findViewById((Integer) e[0]));
            Intent intent = next(main, (Class<?>) e[1]);
            // i steps over the pairs at indexes (2,3), (4,5) and so on. A row with an odd number
            // of entries would index past its end and throw.
            for (int i = 2; i < e.length; i += 2) {
                // When the intent carries no extras, every key reads as null, so such an intent
                // passes only rows whose expected values are all null. The message names the class
                // and the key that failed.
                assertEquals(e[1] + " " + e[i], e[i + 1], intent.getExtras() == null ? null : intent.getExtras().get((String) e[i]));
            }
        }
    }

    @Test
    public void theSettingsShowTheTwoSwitchesAndTheHomeReloadsWithoutOfflineOrThirdPartySales() throws Exception {
        StandIn.login("platform");
        ActivityController<MainActivity> main = home();
        // Both figures are captured before any switch changes, so the later waits can compare
        // against them.
        String offline = text(main.get(), R.id.tv_offlineSaleValue);
        String month = text(main.get(), R.id.tv_thisMonthSales);
        StandIn.tap(main.get().findViewById(R.id.iv_setting));
        // Settings is built from the intent MainActivity started, so MainActivity stays alive and
        // can be paused and resumed afterwards.
        SettingAcitivity settings = Robolectric.buildActivity(SettingAcitivity.class, next(main.get(), SettingAcitivity.class)).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_platsetting).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_outLineSwitch).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_threeDataSwitch).getVisibility());
        StandIn.tap(settings.findViewById(R.id.iv_switch));
        // The test relies on the resume to make the home fetch its data again with the new switch
        // state.
        main.pause().resume();
        StandIn.waitUntil(() -> "¥ 0.00".equals(text(main.get(), R.id.tv_offlineSaleValue)));
        assertEquals("上月 0.00", text(main.get(), R.id.tv_offlineSaleRate));
        // With offline sales shown as zero, the month total is expected to equal the online figure
        // alone.
        assertEquals(text(main.get(), R.id.tv_onlineSaleValue), text(main.get(), R.id.tv_thisMonthSales));

        // The switch is set back directly instead of through the settings screen, and then a
        // pull-to-refresh reloads the home.
        ApiConfig.switchState = "1";
        SmartRefreshLayout refresh = main.get().findViewById(R.id.srl_refresh);
        refresh.autoRefresh();
        // The wait also requires the refresh state to be None, so the refresh has finished before
        // the next switch is tapped.
        StandIn.waitUntil(() -> offline.equals(text(main.get(), R.id.tv_offlineSaleValue)) && refresh.getState() == RefreshState.None);

        // Without third-party data the month's sales leave today's third-party order (236.00) out.
        StandIn.tap(settings.findViewById(R.id.iv_threeDataSwitch));
        main.pause().resume();
        // This waits for any change in the month figure instead of a fixed value, because the
        // exact value is asserted on the next line.
        StandIn.waitUntil(() -> !month.equals(text(main.get(), R.id.tv_thisMonthSales)));
        // substring(2) drops the two-character "¥ " prefix. For example, "¥ 500.00" gives 500.0 -
        // 236 = 264.0, which formats as "¥ 264.00".
        assertEquals(String.format("¥ %.2f", Double.parseDouble(month.substring(2)) - 236), text(main.get(), R.id.tv_thisMonthSales));
    }

    @Test
    public void onlyThePlatformGetsThePlatformHome() throws Exception {
        StandIn.login("channel");
        // blockingFirst runs the request on the test thread and returns the parsed body, so the
        // code and data can be asserted directly.
        BaseResultEntity<PlatformHomeEntity> answer = ApiClient.getInstance().getService(ApiConfig.BASE_URL).fetchPlatHomePage().blockingFirst();
        // The refusal arrives as code 403 in the body, with no data.
        assertEquals(403, answer.getCode());
        assertNull(answer.getData());
    }
}
