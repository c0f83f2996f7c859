/*
 * Robolectric tests for CustomerAnalysisActivity. Each test runs under a "channel" login, with a
 * StandInServer that setUp starts and tearDown stops. The open helper builds the activity with a
 * "state" extra and blocks until the shop guide count shows "3", so every later read of a TextView
 * or the LineChart sees loaded figures. The state 2 test also taps two rows and checks the intents
 * that Robolectric records for the next screens.
 */
package app.elsator.ui.platform.customeranalysis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.elsator.StandIn;
import app.seller.quanqiuwa.R;

import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CustomerAnalysisActivityTest {
    private StandInServer server;
    private CustomerAnalysisActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("channel");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Nothing opens it yet: started with the intent of its startActivity(context, state). */
    private void open(int state) throws Exception {
        // setup() drives the activity through create, start and resume, so its load has already
        // been requested by the time this returns. The wait on the next line is what keeps the
        // assertions from running before the reply reaches the views.
        activity = Robolectric.buildActivity(CustomerAnalysisActivity.class, new Intent().putExtra("state", state)).setup().get();
        StandIn.waitUntil(() -> "3".equals(text(R.id.tv_shop_guide_number)));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMembersPerLevelAndTheWeeksNewOnes() throws Exception {
        open(2);
        assertEquals(List.of("3", "3", "3"), List.of(text(R.id.tv_general_vip_number),
                text(R.id.tv_white_gold_vip_number), text(R.id.tv_black_gold_vip_number)));
        // This second triple holds the week's new members per level (0, 0 and 1), read from
        // different views than the totals above.
        assertEquals(List.of("0", "0", "1"), List.of(text(R.id.tv_normal_vip), text(R.id.tv_add_white_vip), text(R.id.tv_add_black_vip)));
        LineChart chart = activity.findViewById(R.id.line_chart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        // The chart holds three data sets. The one at index 1 must have 7 entries peaking at
        // exactly 1, since the tolerance is 0.
        assertEquals(3, chart.getData().getDataSetCount());
        assertEquals(7, chart.getData().getDataSetByIndex(1).getEntryCount());
        assertEquals(1f, chart.getData().getDataSetByIndex(1).getYMax(), 0f);

        StandIn.tap(activity.findViewById(R.id.rl_other_vip));
        // getNextStartedActivity takes the recorded intent off the queue, so the second tap below
        // is checked against its own entry and not this one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgentCustomerAnalysisActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so a missing "role" extra fails the check against 1.
        assertEquals(1, next.getIntExtra("role", 0));
        StandIn.tap(activity.findViewById(R.id.rl_vip_add_number));
        assertEquals(VipIndexActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherMembersEntryShowsOnlyForState2() throws Exception {
        open(1);
        // With state 1 the other members row is GONE. This is the same row the state 2 test taps.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_other_vip).getVisibility());
    }
}
