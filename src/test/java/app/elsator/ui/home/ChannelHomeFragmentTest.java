/*
 * Covers the channel home, MainActivity hosting ChannelFragment after a channel login, filled from
 * the StandIn server. next asserts which activity an activity started and builds it. extras
 * flattens an intent's extras into sorted "name=value" text for comparison, and home waits until
 * the today order figure leaves its initial "0". The tests walk from login to home, tap every
 * entry and compare the started screen and extras, and drive the top promotion card through resume
 * and pull to refresh. They also check that a failed refresh stops and keeps the figures already
 * shown.
 */
package app.elsator.ui.home;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.ApiConfig;
import app.elsator.StandIn;
import app.elsator.bean.EventNumEntity;
import app.elsator.network.ApiClient;
import app.elsator.ui.MainActivity;
import app.elsator.ui.activitycenter.EventDetailsActivity;
import app.elsator.ui.activitycenter.EventNumAdapter;
import app.elsator.ui.channel.goodsmanage.GoodsAnalyseActivity;
import app.elsator.ui.channel.goodsmanage.GoodsManageActivity;
import app.elsator.ui.channel.merchant_manager.MerChantManagerActivity;
import app.elsator.ui.channel.score_analysis.ScoreAnalysisActivity;
import app.elsator.ui.datachart.channel.ChannelChartActivity;
import app.elsator.ui.datachart.channel.HotVipChartActivity;
import app.elsator.ui.datachart.channel.RechargeDetailsChartActivity;
import app.elsator.ui.datachart.multiple_types.MultipleTypesChartActivity;
import app.elsator.ui.datachart.new_chart.NewChartActivity;
import app.elsator.ui.loginnew.LoginActivity;
import app.elsator.ui.ordermanage.OrderManagerActivity;
import app.elsator.ui.platform.customeranalysis.AgentCustomerAnalysisActivity;
import app.elsator.ui.setting.SettingAcitivity;
import app.elsator.ui.start.WelcomeActivity;
import app.seller.quanqiuwa.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.time.LocalDate;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The channel home as a channel login reaches it: MainActivity hosting ChannelFragment. */
@RunWith(RobolectricTestRunner.class)
public class ChannelHomeFragmentTest {
    /**
     * Started per test; one test stops it early to make a refresh fail, and tearDown stops it
     * again.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A wrong target fails here, before building, rather than at the caller's cast.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The intent's extras as "name=value ..." sorted by name. */
    private static String extras(Intent intent) {
        Bundle b = intent.getExtras();
        // A null bundle gives "", matching entries that expect no extras; the TreeSet sorts keys
        // so the text does not depend on put order, e.g. "chart_type=3 date_type=5
        // sale_or_order=0".
        return b == null ? "" : new TreeSet<>(b.keySet()).stream().map(k -> k + "=" + b.get(k)).collect(Collectors.joining(" "));
    }

    /** The promotion amount as the card's digits draw it, each followed by its item type. */
    private static String digits(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_eventNum);
        StringBuilder sb = new StringBuilder();
        // Each entry adds its value and then its item type, so the string checks both the
        // characters and how each is drawn.
        for (EventNumEntity e : ((EventNumAdapter) rv.getAdapter()).getData()) {
            sb.append(e.getValue()).append(e.getItemType());
        }
        return sb.toString();
    }

    private static MainActivity home(ActivityController<MainActivity> c) throws Exception {
        MainActivity main = c.setup().get();
        // "0" is the figure before the first answer; any other value means the home has loaded.
        StandIn.waitUntil(() -> !text(main, R.id.tv_todayOrderValue).equals("0"));
        return main;
    }

    @Test
    public void channelUserLogsInToTheChannelHomeFilledFromTheStandIn() throws Exception {
        // The welcome screen starts the login screen.
        LoginActivity login = (LoginActivity) next(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), LoginActivity.class);
        StandIn.tap(login.findViewById(R.id.btn_guide));
        ((TextView) login.findViewById(R.id.et_account)).setText("channel");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        StandIn.tap(login.findViewById(R.id.cb_agreement));
        StandIn.tap(login.findViewById(R.id.btn_login));
        // The login answer is asynchronous; peek leaves the intent in place for next to consume.
        StandIn.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) next(login, MainActivity.class);
        // 6 is this channel's today order count.
        StandIn.waitUntil(() -> text(main, R.id.tv_todayOrderValue).equals("6"));
        // The expected values pair up in order with the listed text ids.
        assertEquals(List.of("channel", "581.20", "昨日 68.90", "今日 +27.29", "今日 +500.00", "今日 +0", "4", "昨日 2", "2", "占总数 66.67%"),
                List.of(text(main, R.id.tv_name), text(main, R.id.tv_todaySaleValue), text(main, R.id.tv_yesterdayIncreaseSale),
                        text(main, R.id.tv_thisMonthCommissionIncrease), text(main, R.id.tv_thisMonthRechargeIncrease),
                        text(main, R.id.tv_todayVipIncrease), text(main, R.id.tv_guideTotalValue), text(main, R.id.tv_guideIncreaseRate),
                        text(main, R.id.tv_totalMakerValue), text(main, R.id.tv_totalMakerIncreaseRate)));
        assertEquals("9", text(main, R.id.tv_totalVipValue));
        // This month's sales and the last-month online figure vary with the date, so only their
        // format is checked.
        assertTrue(text(main, R.id.tv_thisMonthSales).matches("¥ [1-9][0-9]*\\.[0-9]{2}"));
        assertTrue(text(main, R.id.tv_onlineSaleRate).matches("上月 [0-9]+\\.[0-9]{2}"));
        // No top promotion is set for this login, so the card is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.cl_active).getVisibility());
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        StandIn.login("channel");
        // Setting a1 as the top promotion before the home loads makes the card appear.
        ApiClient.getInstance().getService(ApiConfig.BASE_URL).setUserTopPromotion("a1").blockingFirst();
        MainActivity main = home(Robolectric.buildActivity(MainActivity.class));
        StandIn.waitUntil(() -> main.findViewById(R.id.cl_active).getVisibility() == View.VISIBLE);
        // The expected event cycle runs from 20 days before today to 10 days after, joined by 至.
        String period = LocalDate.now().minusDays(20) + "至" + LocalDate.now().plusDays(10);
        String details = "date_type=-1 details_type=1 event_activitystatus=-1 event_cycle=" + period + " event_name=限时促销活动1 event_status=0 promotion_Id=a1";
        // Each row gives the view id to tap, the screen expected, and that screen's sorted extras,
        // with "" for none.
        Object[][] entries = {
                {R.id.iv_setting, SettingAcitivity.class, ""},
                {R.id.tv_thisMonthSales, MultipleTypesChartActivity.class, "chart_type=3 date_type=5 sale_or_order=0"},
                {R.id.tv_onlineSaleTitle, MultipleTypesChartActivity.class, "chart_type=4 date_type=5 sale_or_order=0"},
                {R.id.tv_onlineSaleValue, MultipleTypesChartActivity.class, "chart_type=4 date_type=5 sale_or_order=0"},
                {R.id.tv_onlineSaleRate, MultipleTypesChartActivity.class, "chart_type=4 date_type=5 sale_or_order=0"},
                {R.id.tv_offlineSaleTitle, MultipleTypesChartActivity.class, "chart_type=5 date_type=5 sale_or_order=0"},
                {R.id.tv_offlineSaleValue, MultipleTypesChartActivity.class, "chart_type=5 date_type=5 sale_or_order=0"},
                {R.id.tv_offlineSaleRate, MultipleTypesChartActivity.class, "chart_type=5 date_type=5 sale_or_order=0"},
                {R.id.cl_todaySale, MultipleTypesChartActivity.class, "chart_type=3 date_type=0 sale_or_order=0"},
                {R.id.cl_todayOrderNum, MultipleTypesChartActivity.class, "chart_type=0 date_type=0 sale_or_order=1"},
                {R.id.cl_thisMonthCommission, NewChartActivity.class, "chart_date_type=5 chart_type=2"},
                {R.id.cl_thisMonthRecharge, RechargeDetailsChartActivity.class, ""},
                {R.id.ll_vipTotal, NewChartActivity.class, "chart_date_type=0 chart_type=5"},
                {R.id.ll_todayActiveVip, HotVipChartActivity.class, "ROLE_TYPE=3 chart_date_type=10 chart_type=8"},
                {R.id.ll_todayHotGuide, ChannelChartActivity.class, "chart_type=4 date_type=0"},
                {R.id.cl_active, EventDetailsActivity.class, details},
                {R.id.ll_orderManage, OrderManagerActivity.class, ""},
                {R.id.rl_goodsAnalysis, GoodsAnalyseActivity.class, "loginname=channel"},
                {R.id.rl_kindsAnalysis, GoodsManageActivity.class, ""},
                {R.id.rl_storeAnalysis, MerChantManagerActivity.class, "channel_name=门店分析 date_type=5 is_channel=true specific_time="},
                {R.id.rl_vipAnalysis, AgentCustomerAnalysisActivity.class, "role=1"},
                {R.id.rl_scoreAnalysis, ScoreAnalysisActivity.class, ""},
        };
        for (Object[] e : entries) {
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the screen its own tap started.
            StandIn.tap(main.findViewById((Integer) e[0]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), intent.getComponent().getClassName());
            assertEquals(e[2], extras(intent));
        }
        RecyclerView rv = main.findViewById(R.id.rv_eventNum);
        // measure(0, 0) is unspecified both ways, and the fixed 1080 by 200 layout then creates
        // the digit children, so the fourth can be clicked.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 200);
        rv.getChildAt(3).performClick();
        // A digit of the amount opens the same event details as the card.
        assertEquals(details, extras(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void theTopPromotionCardFollowsResumeAndPullToRefresh() throws Exception {
        StandIn.login("channel");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = home(c);
        View card = main.findViewById(R.id.cl_active);
        // Before a promotion is set the card is hidden.
        assertEquals(View.GONE, card.getVisibility());

        ApiClient.getInstance().getService(ApiConfig.BASE_URL).setUserTopPromotion("a1").blockingFirst();
        // Pausing and resuming reloads the card, which picks up a1.
        c.pause().resume();
        StandIn.waitUntil(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("限时促销活动1", text(main, R.id.tv_activeName));
        assertEquals("203030.24040", digits(main));
        assertTrue(text(main, R.id.tv_refreshTime).matches("刷新时间: \\d\\d:\\d\\d:\\d\\d"));

        ApiClient.getInstance().getService(ApiConfig.BASE_URL).setUserTopPromotion("a7").blockingFirst();
        SmartRefreshLayout srl = main.findViewById(R.id.srl_refresh);
        // Pull to refresh reloads the card with a7.
        srl.autoRefresh();
        StandIn.waitUntil(() -> text(main, R.id.tv_activeName).equals("秒杀活动7"));
        assertEquals("00.20000", digits(main));
        // Waits for the refresh to end, so the next autoRefresh starts a fresh one.
        StandIn.waitUntil(() -> srl.getState() != RefreshState.Refreshing);

        // An empty id clears the top promotion, and the next refresh hides the card.
        ApiClient.getInstance().getService(ApiConfig.BASE_URL).setUserTopPromotion("").blockingFirst();
        srl.autoRefresh();
        StandIn.waitUntil(() -> card.getVisibility() == View.GONE);
    }

    @Test
    public void figuresAreTheLoggedInChannelsAndAFailedRefreshStops() throws Exception {
        // duo_channel has its own figures: 4 orders and 1 maker, which is 100% of the total.
        StandIn.login("duo_channel");
        MainActivity main = home(Robolectric.buildActivity(MainActivity.class));
        assertEquals(List.of("4", "1", "占总数 100.00%"), List.of(text(main, R.id.tv_todayOrderValue),
                text(main, R.id.tv_totalMakerValue), text(main, R.id.tv_totalMakerIncreaseRate)));
        // Stopping the server makes the next refresh's request fail.
        server.stop();
        SmartRefreshLayout srl = main.findViewById(R.id.srl_refresh);
        srl.autoRefresh();
        StandIn.waitUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // The failure ends the refresh instead of leaving it running, and the figure loaded
        // earlier stays on screen.
        assertNotEquals(RefreshState.Refreshing, srl.getState());
        assertEquals("4", text(main, R.id.tv_todayOrderValue));
    }
}
