/*
 * Opens OrdersAnalysisActivity as a logged-in store and waits for the chart to show. It then
 * checks the order and sales figures bound from the server's reply, and checks that tapping the
 * other-orders row starts OrderManagerActivity.
 */
package app.elsator.ui.ordermanage;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.elsator.StandIn;
import app.seller.quanqiuwa.R;

import com.github.mikephil.charting.charts.CombinedChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrdersAnalysisActivityTest {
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
    public void showsTodayAndTheLastSevenDays() throws Exception {
        StandIn.login("store");
        OrdersAnalysisActivity activity = Robolectric.buildActivity(OrdersAnalysisActivity.class, new Intent()).setup().get();
        CombinedChart chart = activity.findViewById(R.id.combined_chart);
        // The chart turning visible marks the end of the load, and every text read after it
        // depends on that.
        StandIn.waitUntil(() -> chart.getVisibility() == View.VISIBLE);
        assertEquals("4", text(activity, R.id.tv_today_order));
        assertEquals("100.00%", text(activity, R.id.tv_order_chain_ratio));
        assertEquals("11", text(activity, R.id.tv_total_order_number)); // 10 paid and 1 cancelled
        assertEquals("10", text(activity, R.id.tv_success_pay_order_number));
        assertEquals("1", text(activity, R.id.tv_cancel_order_number));
        assertEquals("3", text(activity, R.id.tv_after_sale_order_number));
        // The first line data set has one entry for each of the last 7 days.
        assertEquals(7, chart.getCombinedData().getLineData().getDataSets().get(0).getEntryCount());
        double o2o = Double.parseDouble(text(activity, R.id.tv_O2O_sale_price));
        double c2m = Double.parseDouble(text(activity, R.id.tv_c2m_sale_price));
        // Total sales equals the two channel figures plus 18 (three postage charges of 6.00); the
        // 0.001 delta absorbs rounding from parsing the doubles.
        assertEquals(Double.parseDouble(text(activity, R.id.tv_total_sale_price)), o2o + c2m + 18, 0.001); // and 3 postages of 6.00

        StandIn.tap(activity.findViewById(R.id.rl_other_order));
        assertEquals(OrderManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
