/*
 * Tests RecommendRankListActivity, the goods ranking, under Robolectric on a screen 1200dp high,
 * against the server started before each test. The first test reaches the ranking through
 * NewChartActivity's detail button and reuses the started intent, so the extras tested are the
 * ones the chart builds. It then changes the date filter and sorts by a column. The second test
 * opens the ranking as the platform user and checks that it pages. open waits until names, from
 * GoodsAnalyseActivityTest, returns something, so assertions never run on an empty list.
 */
package app.elsator.ui.recommendrank;

import static app.elsator.ui.channel.goodsmanage.GoodsAnalyseActivityTest.names;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.ui.datachart.new_chart.NewChartActivity;
import app.seller.quanqiuwa.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RecommendRankListActivityTest {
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
     * Shared by both tests; the intent decides the user-visible period, since each test logs in
     * before calling it.
     */
    private static RecommendRankListActivity open(Intent intent) throws Exception {
        RecommendRankListActivity activity = Robolectric.buildActivity(RecommendRankListActivity.class, intent).setup().get();
        StandIn.waitUntil(() -> !names(activity).isEmpty());
        return activity;
    }

    /**
     * Reads one view's text inside the laid-out row at that child index.
     */
    private static String text(RecommendRankListActivity activity, int row, int id) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void commissionChartOpensTheRankingSortedByColumns() throws Exception {
        StandIn.login("channel");
        Context context = RuntimeEnvironment.getApplication();
        // A chart_date_type of 5 is passed on as dateType 5 with an empty specificTime, which the
        // ranking shows as 本月.
        Intent chart = new Intent(context, NewChartActivity.class).putExtra("chart_type", 2).putExtra("chart_date_type", 5);
        NewChartActivity chartActivity = Robolectric.buildActivity(NewChartActivity.class, chart).setup().get();
        StandIn.tap(chartActivity.findViewById(R.id.ll_goDetails));
        Intent next = shadowOf(chartActivity).getNextStartedActivity();
        assertEquals(RecommendRankListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("dateType", -1));
        assertEquals("", next.getStringExtra("specificTime"));

        RecommendRankListActivity activity = open(next);
        assertEquals("本月", ((TextView) activity.findViewById(R.id.tv_filter)).getText().toString());
        assertEquals(8, names(activity).size());
        StandIn.tap(activity.findViewById(R.id.tv_filter));
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option2)); // 近7日
        // The list is polled until it matches the whole 近7日 order, so a partly updated list fails
        // the wait instead of the assertions.
        StandIn.waitUntil(() -> names(activity).equals(List.of("坚果礼盒", "收纳箱", "洗发露", "香薰蜡烛", "沐浴乳", "气泡水", "海苔脆片", "冷萃咖啡")));
        // The first row's totals for 坚果礼盒: 累计佣金 16.02, ¥5.34 in tv_commission, and 534.00 in
        // sales.
        assertEquals("累计佣金：¥16.02", text(activity, 0, R.id.tv_goods_inventory));
        assertEquals("¥5.34", text(activity, 0, R.id.tv_commission));
        assertEquals("销售额：534.00", text(activity, 0, R.id.tv_goods_salesvolume));

        StandIn.tap(activity.findViewById(R.id.ll_title3)); // 销量, descending
        // The wait is on the second name, because 坚果礼盒 stays first under both the default order
        // and the 销量 sort.
        StandIn.waitUntil(() -> names(activity).get(1).equals("气泡水"));
        assertEquals(List.of("坚果礼盒", "气泡水", "沐浴乳", "洗发露", "香薰蜡烛", "收纳箱", "海苔脆片", "冷萃咖啡"), names(activity));
        StandIn.tap(activity.findViewById(R.id.ll_title3)); // again: ascending
        StandIn.waitUntil(() -> names(activity).get(0).equals("冷萃咖啡"));
    }

    @Test
    public void platformLoadsTheSecondPage() throws Exception {
        StandIn.login("platform");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendRankListActivity.class)
                .putExtra("dateType", 1).putExtra("specificTime", "");
        RecommendRankListActivity activity = open(intent);
        // The first page holds 10 of the 16 rows, and same-named goods from the two channels sit
        // next to each other.
        assertEquals(10, names(activity).size()); // 8 goods in each of 2 channels
        assertEquals(List.of("坚果礼盒", "坚果礼盒", "收纳箱", "收纳箱"), names(activity).subList(0, 4));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        list.scrollBy(0, 100000);
        StandIn.waitUntil(() -> names(activity).size() == 16);
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_refresh);
        // Waits for the load to finish before scrolling again, so the state checked next reflects
        // the second scroll and not the first load still in progress.
        StandIn.waitUntil(() -> refresh.getState() == RefreshState.None);
        list.scrollBy(0, 100000); // a short page turned load more off
        assertEquals(RefreshState.None, refresh.getState());
    }
}
