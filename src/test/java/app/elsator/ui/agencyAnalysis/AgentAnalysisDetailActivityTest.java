/*
 * Checks that AgentAnalysisDetailActivity, opened for store "s2" with a title, fills its figure
 * fields from the server. It also checks that each of three rows starts StoreDetailsChartActivity
 * with its own chart_type while passing the store id and name through.
 */
package app.elsator.ui.agencyAnalysis;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.elsator.StandIn;
import app.elsator.ui.datachart.platform.store_details.StoreDetailsChartActivity;
import app.seller.quanqiuwa.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Nothing opens it: started as its startAgentAnalysisDetailActivity does. Store s2 over 30 days. */
@RunWith(RobolectricTestRunner.class)
public class AgentAnalysisDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheStoreAndOpensItsCharts() throws Exception {
        // Logging in inside the test body makes the "platform" account apply to this test only.
        StandIn.login("platform");
        Intent intent = new Intent().putExtra("storeId", "s2").putExtra("titleName", "二号门店");
        AgentAnalysisDetailActivity activity = Robolectric.buildActivity(AgentAnalysisDetailActivity.class, intent).setup().get();
        // The test polls on tv_saleroom until it shows "¥1337.40"; the other fields are read after
        // that point.
        StandIn.waitUntil(() -> "¥1337.40".equals(text(activity, R.id.tv_saleroom)));
        assertEquals("华南渠道", text(activity, R.id.tv_channelName));
        assertEquals("020-88880002", text(activity, R.id.tv_phone));
        assertEquals("3", text(activity, R.id.tv_memberNum));
        assertEquals("1", text(activity, R.id.tv_guideNum));
        assertEquals("6", text(activity, R.id.tv_orderNum));

        // Each pair holds a row id and the chart_type its tap must send; for example, rl_orderNum
        // sends 2 and rl_memberNumGrow sends 1.
        int[][] entries = {{R.id.rl_saleroom, 0}, {R.id.rl_orderNum, 2}, {R.id.rl_memberNumGrow, 1}};
        for (int[] entry : entries) {
            StandIn.tap(activity.findViewById(entry[0]));
            // getNextStartedActivity removes the intent from Robolectric's queue, so each loop
            // pass reads the intent that its own tap started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(StoreDetailsChartActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(entry[1], next.getIntExtra("chart_type", -1));
            // date_type must be 5 for every row, while storeId and storeName carry the opening
            // intent's storeId and titleName through.
            assertEquals(5, next.getIntExtra("date_type", -1));
            assertEquals("s2", next.getStringExtra("storeId"));
            assertEquals("二号门店", next.getStringExtra("storeName"));
        }
    }
}
