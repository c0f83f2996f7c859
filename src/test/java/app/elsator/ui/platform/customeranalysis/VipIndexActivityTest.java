/*
 * Robolectric tests for VipIndexActivity under a "channel" login, with a StandInServer started and
 * stopped around each test. The first test waits for a black gold new count of "1", then checks
 * the title, the other counts, the "---" ratios and the chart. The second test overwrites the
 * saved token and waits for the toast that asks the user to log in again.
 */
package app.elsator.ui.platform.customeranalysis;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;


import app.elsator.App;
import app.elsator.StandIn;
import app.elsator.utils.PrefsUtils;
import app.seller.quanqiuwa.R;

import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VipIndexActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("channel");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Started with the intent of VipIndexActivity.startActivity (CustomerAnalysisActivity's entry). */
    @Test
    public void showsTheWeeksNewMembersAgainstTheWeekBefore() throws Exception {
        // The activity is built without extras. The wait on the next line blocks until the loaded
        // black gold count has reached its view.
        VipIndexActivity activity = Robolectric.buildActivity(VipIndexActivity.class).setup().get();
        StandIn.waitUntil(() -> "1".equals(text(activity, R.id.tv_add_black_vip)));
        assertEquals("会员增长指数", text(activity, R.id.title_tv));
        assertEquals(List.of("0", "0"), List.of(text(activity, R.id.tv_normal_vip), text(activity, R.id.tv_add_white_vip)));
        // nobody joined the week before: no ratio to give
        assertEquals(List.of("---", "---", "---"), List.of(text(activity, R.id.tv_normal_vip_chain_ratio),
                text(activity, R.id.tv_white_vip_chain_ratio), text(activity, R.id.tv_black_vip_chain_ratio)));
        LineChart chart = activity.findViewById(R.id.line_chart);
        // Index 1 of this chart must carry 7 entries, which is the same check
        // CustomerAnalysisActivityTest makes on its chart.
        assertEquals(7, chart.getData().getDataSetByIndex(1).getEntryCount());
    }

    @Test
    public void loggedOutIsToldToLogInAgain() throws Exception {
        // The token preference is written before the activity is built, so the request made during
        // setup() runs with it. The test then asserts nothing but the toast.
        PrefsUtils.putString(App.getApplication(), "token", "");
        Robolectric.buildActivity(VipIndexActivity.class).setup();
        // getTextOfLatestToast reads the most recent toast Robolectric recorded, so the wait ends
        // once this message has been shown.
        StandIn.waitUntil(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
