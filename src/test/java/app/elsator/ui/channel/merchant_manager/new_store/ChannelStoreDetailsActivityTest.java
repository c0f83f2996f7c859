/*
 * Tests the channel's store details screen. It covers sales, orders, score and member growth for
 * the date tab and chart range, the score popup, the four figures that each open the store chart,
 * and the refusal of another channel's store. open logs in as the channel user and builds the
 * screen with the extras the store list passes, so the screen always opens as 一号门店 whatever id is
 * given.
 */
package app.elsator.ui.channel.merchant_manager.new_store;

import static app.elsator.StandIn.text;
import static app.elsator.ui.channel.merchant_manager.MerChantManagerActivityTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.elsator.StandIn;
import app.elsator.ui.datachart.store.StoreChartActivity;
import app.seller.quanqiuwa.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Store s1: today 335.30 in 4 orders, 979.20 in 10 over 7 days; one member joined 4 days ago. */
@RunWith(RobolectricTestRunner.class)
public class ChannelStoreDetailsActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** As the channel's store list starts it. */
    private static ChannelStoreDetailsActivity open(String storeId) {
        StandIn.login("channel");
        Intent intent = new Intent().putExtra("store_id", storeId).putExtra("store_name", "一号门店")
                .putExtra("channel_id", "").putExtra("enter_type", 1);
        return Robolectric.buildActivity(ChannelStoreDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheStoreByDateTabAndChartRangeAndOpensItsCharts() throws Exception {
        ChannelStoreDetailsActivity activity = open("s1");
        // Today's figure appears, with its yuan suffix, once the first load completes.
        StandIn.waitUntil(() -> "335.30元".equals(text(activity, R.id.tv_storeSale)));
        assertEquals("门店编号:MD0001", text(activity, R.id.tv_storeNo));
        // 4.06 is s1's overall rating for this month.
        assertEquals("4.06", text(activity, R.id.tv_scoreTotal));
        assertEquals("4单", text(activity, R.id.tv_orderNum));
        // No member joined today, so growth reads +0 until the seven-day range is chosen.
        assertEquals("+0", text(activity, R.id.tv_vipIncreaseAnalysis));
        clickText(activity.findViewById(R.id.mi_date), "近7日");
        StandIn.waitUntil(() -> "979.20元".equals(text(activity, R.id.tv_storeSale)));
        assertEquals("10单", text(activity, R.id.tv_orderNum));
        activity.findViewById(R.id.rb_chartTypeSevenDay).performClick();
        // The seven-day chart range covers the member's join date, so growth becomes +1.
        StandIn.waitUntil(() -> "+1".equals(text(activity, R.id.tv_vipIncreaseAnalysis)));

        StandIn.tap(activity.findViewById(R.id.ll_score));
        // The popup is created by the tap but may not exist at once, so the test waits for it
        // before reading its content view.
        StandIn.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View scores = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup splits the overall rating into a package score and a service score.
        assertEquals("5.00", ((TextView) scores.findViewById(R.id.tv_packagescore)).getText().toString());
        assertEquals("3.70", ((TextView) scores.findViewById(R.id.tv_servicescore)).getText().toString());

        // Each entry pairs a figure's clickable row with the chart_type the chart screen should
        // receive.
        int[][] entries = {{R.id.ll_storeSale, 0}, {R.id.ll_onlineSale, 3}, {R.id.ll_offlineSale, 4}, {R.id.ll_orderNum, 1}};
        for (int[] entry : entries) {
            StandIn.tap(activity.findViewById(entry[0]));
            // Each getNextStartedActivity call consumes one intent, so every loop pass checks the
            // start caused by its own tap.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(StoreChartActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(entry[1], next.getIntExtra("chart_type", -1));
            // date_type 1 reflects the 近7日 tab chosen earlier, carried over to the chart.
            assertEquals(1, next.getIntExtra("date_type", -1));
            assertEquals("s1", next.getStringExtra("store_id"));
            assertEquals("一号门店", next.getStringExtra("store_name"));
        }
    }

    @Test
    public void anotherChannelsStoreIsRefused() throws Exception {
        // s2 belongs to channel c2, not to the logged-in channel, so the screen shows 门店不存在 as a
        // toast.
        open("s2");
        StandIn.waitUntil(() -> "门店不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
