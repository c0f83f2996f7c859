/*
 * Exercises the channel member-analysis screen under Robolectric against a local server that
 * StandIn.start() brings up before each test and tearDown stops after it, logged in as the
 * "channel" user. Most tests go through open(), which builds the activity and blocks until the
 * first answer has filled the total and the zero-repurchase count, so later assertions read
 * settled views. Helpers read texts by id, read a legend row's texts by adapter position, and tap
 * a date tab found by its title. The last test skips the screen and calls the API client directly.
 */
package app.elsator.ui.channel.vipanalysis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.ApiConfig;
import app.elsator.StandIn;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.VipAnalysisChartEntity;
import app.elsator.network.ApiClient;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.seller.quanqiuwa.R;

import com.github.mikephil.charting.charts.LineChart;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VipAnalysisChartActivityTest {
    /**
     * Started anew in setUp and stopped in tearDown, so every test has its own server;
     * unreachableServerIsToasted stops it early, before any activity exists.
     */
    private StandInServer server;
    /**
     * Set only by open() or directly by unreachableServerIsToasted; text() and legend() read from
     * it, so calling them before either runs fails on null.
     */
    private VipAnalysisChartActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("channel");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Nothing opens it yet: started plainly, as a channel home entry would. */
    private void open() throws Exception {
        // setup() runs the activity through its creation and resume lifecycle steps before
        // waitUntil starts polling.
        activity = Robolectric.buildActivity(VipAnalysisChartActivity.class).setup().get();
        // Both values must match: "9" is the member total, and "5" of them sit in the
        // zero-repurchase bucket, as the first test checks again.
        StandIn.waitUntil(() -> "9".equals(text(R.id.tv_vipTotalNum)) && "5".equals(text(R.id.tv_zeroValue)));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A text of the legend's row: its total or its comparison. */
    private String legend(int position, int id) {
        RecyclerView rv = activity.findViewById(R.id.rv_item);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // only reads bound rows; the tests use positions 0 to 2.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private void tapTab(View root, String title) {
        // Depth-first walk of the view tree: every TextView whose text equals title is tapped, not
        // just the first, and other views are searched only if they are ViewGroups.
        if (root instanceof TextView && title.equals(((TextView) root).getText().toString())) {
            StandIn.tap(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapTab(((ViewGroup) root).getChildAt(i), title);
            }
        }
    }

    @Test
    public void showsTodaysMembersAndRepurchaseOfTheChannel() throws Exception {
        open();
        assertEquals("全渠道", text(R.id.tv_chartName));
        // Three tiers of 3 members each add up to the 9 that open() waited for.
        assertEquals(List.of("3", "3", "3"), List.of(text(R.id.tv_normal_vip_number),
                text(R.id.tv_platinum_vip_number), text(R.id.tv_black_vip_number)));
        assertEquals(List.of("新增会员 0人", "消费会员 4人", "消费人次 6次"), List.of(
                legend(0, R.id.tv_menuName) + " " + legend(0, R.id.total_sale_amount),
                legend(1, R.id.tv_menuName) + " " + legend(1, R.id.total_sale_amount),
                legend(2, R.id.tv_menuName) + " " + legend(2, R.id.total_sale_amount)));
        // The buckets 5 + 2 + 2 + 0 + 0 also total 9, and each percentage below is its count over
        // 9 to one decimal: 5 / 9 = 55.6%, 2 / 9 = 22.2%, 0 / 9 = 0.0%.
        assertEquals(List.of("5", "2", "2", "0", "0"), List.of(text(R.id.tv_zeroValue), text(R.id.tv_oneValue),
                text(R.id.tv_twoValue), text(R.id.tv_threeValue), text(R.id.tv_outThreeValue)));
        assertEquals(List.of("55.6%", "22.2%", "22.2%", "0.0%", "0.0%"), List.of(text(R.id.tv_zeroPercent),
                text(R.id.tv_onePercent), text(R.id.tv_twoPercent), text(R.id.tv_threePercent), text(R.id.tv_outOfThreePercent)));
    }

    @Test
    public void dateTabComparisonAndLegendChangeTheChart() throws Exception {
        open();
        // Switching to the "近7日" tab sends a new request; waiting for the third legend's "12次"
        // marks its answer as shown before the other assertions run.
        tapTab(activity.findViewById(R.id.mi_date), "近7日");
        StandIn.waitUntil(() -> "12次".equals(legend(2, R.id.total_sale_amount)));
        assertEquals("1人", legend(0, R.id.total_sale_amount));
        assertEquals("+300.00%", legend(2, R.id.tv_sameRing));
        // No wait follows this tap, so the third legend's comparison must change from "+300.00%"
        // to "---" during the tap itself.
        StandIn.tap(activity.findViewById(R.id.rb_typeYoY));
        assertEquals("---", legend(2, R.id.tv_sameRing));

        LineChart chart = activity.findViewById(R.id.lc_vipChart);
        // Data set 2 is present but empty until its legend row is tapped; the tap fills it with
        // one entry per day of the seven-day tab.
        assertEquals(0, chart.getData().getDataSetByIndex(2).getEntryCount());
        StandIn.tap(((RecyclerView) activity.findViewById(R.id.rv_item)).findViewHolderForAdapterPosition(2).itemView);
        assertEquals(7, chart.getData().getDataSetByIndex(2).getEntryCount());
    }

    @Test
    public void memberTypeNarrowsTheRepurchase() throws Exception {
        open();
        // rb_normal narrows the buckets to normal members: 2 of 3 in the zero bucket gives 66.7%,
        // the value awaited.
        StandIn.tap(activity.findViewById(R.id.rb_normal));
        StandIn.waitUntil(() -> "66.7%".equals(text(R.id.tv_zeroPercent)));
        assertEquals(List.of("2", "1", "0"), List.of(text(R.id.tv_zeroValue), text(R.id.tv_oneValue), text(R.id.tv_twoValue)));
        // black gold members are drawn locally, without a request
        StandIn.tap(activity.findViewById(R.id.rb_blackGold));
        // No wait precedes this check, so the zero total, "100%" and "---" must be in place as
        // soon as the tap returns.
        assertEquals(List.of("0", "100%", "---"), List.of(text(R.id.tv_zeroValue), text(R.id.tv_zeroPercent), text(R.id.tv_onePercent)));
    }

    @Test
    public void pickedMonthReplacesTheTabsUntilClosed() throws Exception {
        open();
        StandIn.tap(activity.findViewById(R.id.tv_filter));
        // The latest dialog after tapping tv_filter is the month picker; setting year and month
        // before confirming chooses January 2020, for which the total reads "0".
        MonthPickerDialog picker = (MonthPickerDialog) ShadowDialog.getLatestDialog();
        picker.setSelectedYear(2020);
        picker.setSelectedMonth(1);
        StandIn.tap(picker.findViewById(R.id.tv_confirm));
        StandIn.waitUntil(() -> "0".equals(text(R.id.tv_vipTotalNum)));
        assertEquals("2020年1月", text(R.id.filter_date));
        // rl_dateAll shows while a picked month is in force; close_date_bar hides it and the total
        // returns to the default answer's 9.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_dateAll).getVisibility());

        StandIn.tap(activity.findViewById(R.id.close_date_bar));
        StandIn.waitUntil(() -> "9".equals(text(R.id.tv_vipTotalNum)));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_dateAll).getVisibility());
    }

    @Test
    public void unreachableServerIsToasted() throws Exception {
        // Stopped before the activity is built, so its first request fails and the error toast is
        // awaited instead of data.
        server.stop();
        activity = Robolectric.buildActivity(VipAnalysisChartActivity.class).setup().get();
        StandIn.waitUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void storePickerNarrowsToAStore() throws Exception {
        open();
        StandIn.tap(activity.findViewById(R.id.ll_chartName));
        // The store picker opens as a popup window, reached through the application's shadow; its
        // list fills asynchronously, so three rows are awaited before the third is read.
        StandIn.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView stores = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list_view);
        StandIn.waitUntil(() -> stores.getChildCount() == 3);
        assertEquals("三号门店", ((TextView) stores.getChildAt(2).findViewById(R.id.tv_content)).getText().toString());
        StandIn.tap(stores.getChildAt(2));
        StandIn.waitUntil(() -> "3".equals(text(R.id.tv_vipTotalNum)));
        assertEquals("三号门店", text(R.id.tv_chartName));
    }

    @Test
    public void standInKeepsToTheChannelsStoresAndRefusesAnUnknownOne() {
        // Calls the API with dateType "1": store "s2" answers with a zero customer total, while
        // the unknown "s9" comes back with code 404 and a message instead of data.
        assertEquals("0", analysis("s2").getData().getTotalCustomerNum());
        BaseResultEntity<VipAnalysisChartEntity> unknown = analysis("s9");
        assertEquals(404, unknown.getCode());
        assertEquals("门店不存在", unknown.getMsg());
    }

    /**
     * blockingFirst waits for the request's first emission, so the result is read synchronously on
     * the test thread.
     */
    private static BaseResultEntity<VipAnalysisChartEntity> analysis(String storeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dateType", "1");
        params.put("storeId", storeId);
        return ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelCustomerAnalysis(params).blockingFirst();
    }
}
