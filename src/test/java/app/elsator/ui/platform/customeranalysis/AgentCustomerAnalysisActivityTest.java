/*
 * Tests AgentCustomerAnalysisActivity, opened with a role extra, against the server that
 * StandIn.start returns. The open helper logs in, saves the login name under title_name, starts
 * the screen, and waits until the platinum count leaves 0 as the sign that the first load is done.
 * Tests then switch the date tab, member type, filter dialog or channel picker, and wait for the
 * totals and the buy-times legend to change. The last test calls the analysis endpoint directly
 * through ApiClient to check the answer for an unknown channel.
 */
package app.elsator.ui.platform.customeranalysis;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.ApiConfig;
import app.elsator.App;
import app.elsator.StandIn;
import app.elsator.bean.AgentCustomerBean;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.CustomerBuyListBean;
import app.elsator.network.ApiClient;
import app.elsator.utils.PrefsUtils;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.seller.quanqiuwa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.view.PieChartView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AgentCustomerAnalysisActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Started as the platform home (role 0) and the channel home (role 1) start it. */
    private AgentCustomerAnalysisActivity open(String user, int role) throws Exception {
        // The login name is saved before the screen starts; for role 1 the title later reads
        // channel, the same as the login user.
        PrefsUtils.putString(App.getApplication(), "title_name", StandIn.login(user).getLoginName());
        Intent intent = new Intent().putExtra("role", role);
        AgentCustomerAnalysisActivity activity =
                Robolectric.buildActivity(AgentCustomerAnalysisActivity.class, intent).setup().get();
        // The platinum count starts at 0, so a change means the data has arrived; a load whose
        // real result is 0 could not be told apart here.
        StandIn.waitUntil(() -> !"0".equals(text(activity, R.id.tv_pt_customer)));
        return activity;
    }

    /** The buy-times rows as the legend lists them: "title percent". */
    private static List<String> rows(Activity activity) {
        // Reads the adapter's items rather than the drawn rows, and joins title and percent title
        // with one space to match the expected strings.
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.agent_customer_gray_percent_elv)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            CustomerBuyListBean row = (CustomerBuyListBean) adapter.getItem(i);
            rows.add(row.getTitle() + " " + row.getPercentTitle());
        }
        return rows;
    }

    /**
     * Unlike Screens.text, which stops at the first match, this walks the whole tree and taps
     * every TextView that shows the text.
     */
    private static void tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            StandIn.tap(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void platformSeesAllCustomersOfTheLastSevenDays() throws Exception {
        AgentCustomerAnalysisActivity activity = open("platform", 0);
        assertEquals("全部顾客", text(activity, R.id.tv_title));
        assertTrue(activity.findViewById(R.id.tv_title).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_pull).getVisibility());
        assertEquals("12", text(activity, R.id.agent_customer_total_tv));
        // Of 12 customers, 25.00% is 3, 33.33% is 4 and 16.67% is 2, so the four bands hold 3, 3,
        // 4 and 2, which add up to 12.
        assertEquals(List.of("未消费 25.00%", "消费1次 25.00%", "消费2次 33.33%", "消费3次及以上 16.67%"), rows(activity));
        // purchases of ordinary and of platinum members, drawn as two slices (with the pie's font)
        assertEquals("5", text(activity, R.id.tv_normal_customer));
        assertEquals("12", text(activity, R.id.tv_pt_customer));
        assertEquals(2, ((PieChartView) activity.findViewById(R.id.pcv_vip)).getPieChartData().getValues().size());
    }

    @Test
    public void channelSeesItsOwnMembersWithoutThePicker() throws Exception {
        AgentCustomerAnalysisActivity activity = open("channel", 1);
        assertEquals("channel", text(activity, R.id.tv_title));
        // For role 1 the title cannot be tapped and its drop-down arrow is hidden, so no channel
        // picker can be opened.
        assertFalse(activity.findViewById(R.id.tv_title).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_pull).getVisibility());
        // The total is waited on separately, because open only waits for the platinum count.
        StandIn.waitUntil(() -> "9".equals(text(activity, R.id.agent_customer_total_tv)));
        assertEquals("3", text(activity, R.id.tv_normal_customer));
        assertEquals("9", text(activity, R.id.tv_pt_customer));
    }

    @Test
    public void dateTabAndMemberTypeChangeTheRequest() throws Exception {
        AgentCustomerAnalysisActivity activity = open("platform", 0);
        // Tapping the 30-day tab reloads the screen. The bands add up to 100.01% (16.67 + 0 +
        // 41.67 + 41.67) because each one is rounded to two places.
        tapText(activity.findViewById(R.id.mi_date), "近30日");
        StandIn.waitUntil(() -> "20".equals(text(activity, R.id.tv_pt_customer)));
        assertEquals("8", text(activity, R.id.tv_normal_customer));
        assertEquals(List.of("未消费 16.67%", "消费1次 0.00%", "消费2次 41.67%", "消费3次及以上 41.67%"), rows(activity));

        // Choosing platinum members drops the total to 8, so the bands are 1, 0, 3 and 4 of 8:
        // 12.50%, 0.00%, 37.50% and 50.00%.
        StandIn.tap(activity.findViewById(R.id.rb_vip_pt));
        StandIn.waitUntil(() -> "8".equals(text(activity, R.id.agent_customer_total_tv)));
        assertEquals(List.of("未消费 12.50%", "消费1次 0.00%", "消费2次 37.50%", "消费3次及以上 50.00%"), rows(activity));
    }

    @Test
    public void filterOffersAllTimeAndAMonth() throws Exception {
        AgentCustomerAnalysisActivity activity = open("platform", 0);
        StandIn.tap(activity.findViewById(R.id.tv_filtrate));
        // The dialog's second option is all-time data: the platinum count reaches 35, the date bar
        // appears in place of the date tabs, and the bands add up to 100.00%.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option2));
        StandIn.waitUntil(() -> "35".equals(text(activity, R.id.tv_pt_customer)));
        assertEquals("累计数据", text(activity, R.id.filter_date));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_dateAll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mi_date).getVisibility());
        assertEquals(List.of("未消费 0.00%", "消费1次 8.33%", "消费2次 16.67%", "消费3次及以上 75.00%"), rows(activity));

        StandIn.tap(activity.findViewById(R.id.tv_filtrate));
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option1));
        // The first option opens a MonthPickerDialog. Setting its year and month directly before
        // confirming asks for a month whose total is 0, and the label shows that month in yyyy-MM
        // form.
        MonthPickerDialog picker = (MonthPickerDialog) ShadowDialog.getLatestDialog();
        picker.setSelectedYear(2020);
        picker.setSelectedMonth(1);
        StandIn.tap(picker.findViewById(R.id.tv_confirm));
        StandIn.waitUntil(() -> "0".equals(text(activity, R.id.agent_customer_total_tv)));
        assertEquals("2020-01", text(activity, R.id.filter_date));

        // Closing the date bar drops the month filter: the total returns to the 7-day figure of
        // 12, the date tabs come back, and the filter label resets.
        StandIn.tap(activity.findViewById(R.id.close_date_bar));
        StandIn.waitUntil(() -> "12".equals(text(activity, R.id.agent_customer_total_tv)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mi_date).getVisibility());
        assertEquals("筛选", text(activity, R.id.tv_filtrate));
    }

    @Test
    public void failedLoadShowsTheErrorTip() throws Exception {
        StandIn.login("platform");
        // The server is stopped before the screen starts, so its first request fails; the scroll
        // view turning GONE is the error state being checked.
        server.stop();
        AgentCustomerAnalysisActivity activity = Robolectric.buildActivity(AgentCustomerAnalysisActivity.class,
                new Intent().putExtra("role", 0)).setup().get();
        StandIn.waitUntil(() -> activity.findViewById(R.id.nsv_scroll).getVisibility() == View.GONE);
    }

    @Test
    public void channelPickerNarrowsToAChannel() throws Exception {
        AgentCustomerAnalysisActivity activity = open("platform", 0);
        // Tapping the title opens a popup of channels. The popup can appear before its rows, so
        // the count of 3 laid-out rows is waited on separately.
        StandIn.tap(activity.findViewById(R.id.tv_title));
        StandIn.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView channels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list_view);
        StandIn.waitUntil(() -> channels.getChildCount() == 3);
        assertEquals("华南渠道", ((TextView) channels.getChildAt(2).findViewById(R.id.tv_content)).getText().toString());
        // Picking the third row (index 2) narrows every figure to that channel and puts its name
        // in the title.
        StandIn.tap(channels.getChildAt(2));
        StandIn.waitUntil(() -> "3".equals(text(activity, R.id.agent_customer_total_tv)));
        assertEquals("华南渠道", text(activity, R.id.tv_title));
        // The channel's figures, 2 and 3, are smaller than the all-channel 5 and 12.
        assertEquals(List.of("2", "3"), List.of(text(activity, R.id.tv_normal_customer), text(activity, R.id.tv_pt_customer)));
    }

    @Test
    public void standInRefusesAnUnknownChannel() {
        StandIn.login("platform");
        // Calls the endpoint directly, without the screen: channel c9 is answered with code 404
        // and the not-found message instead of data.
        BaseResultEntity<AgentCustomerBean> unknown = analysis("c9");
        assertEquals(404, unknown.getCode());
        assertEquals("渠道不存在", unknown.getMsg());
    }

    private static BaseResultEntity<AgentCustomerBean> analysis(String channelId) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        params.put("dateType", "1");
        params.put("customerType", 1);
        // blockingFirst waits on the calling thread for the first emission, so the result is ready
        // when the test asserts on it.
        return ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadPlatMemberAnalysis(params).blockingFirst();
    }
}
