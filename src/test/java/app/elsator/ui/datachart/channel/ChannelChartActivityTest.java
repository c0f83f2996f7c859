/*
 * Checks the channel's guide chart, opened with the intent that goChannelChartActivity(caller, 4,
 * 0) sends from a plain caller activity. The tiles' totals are compared first with the API's own
 * dateType "0" answer, then with fixed figures after the seven-day tab, the APP filter and a store
 * pick. A picked month must give one point per day, and closing its bar brings back seven points.
 */
package app.elsator.ui.datachart.channel;

import static app.elsator.ui.datachart.Charts.api;
import static app.elsator.ui.datachart.Charts.body;
import static app.elsator.ui.datachart.Charts.line;
import static app.elsator.ui.datachart.Charts.tiles;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import app.elsator.StandIn;
import app.elsator.bean.StoreChartNormalEntity;
import app.elsator.ui.datachart.Charts;
import app.seller.quanqiuwa.R;

import java.time.YearMonth;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Channel c1's 3 guides in the last 7 days: 12 orders (3 in the APP) by g1, g2 and g4 (s3's one). */
@RunWith(RobolectricTestRunner.class)
public class ChannelChartActivityTest {
    /**
     * The id whose text is each tile's total; tv_menuName gives the names.
     */
    private static final int TOTAL = R.id.total_sale_amount;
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
    public void activeGuidesAsTheHomeOpensItByDatesAppAndStore() throws Exception {
        StandIn.login("channel");
        ChannelChartActivity a = Robolectric.buildActivity(ChannelChartActivity.class,
                Charts.sent(caller -> ChannelChartActivity.goChannelChartActivity(caller, 4, 0))).setup().get();
        // Fetched directly so the screen's opening tiles are compared with whatever the server
        // answers for dateType "0" rather than with fixed numbers.
        StoreChartNormalEntity today = api().loadChannelGuideStaticChart(body("dateType", "0")).blockingFirst().getData();
        StandIn.waitUntil(() -> tiles(a, TOTAL).equals(tiles(today.getCharts(), false)));
        assertEquals(List.of("活跃导购", "导购订单数", "导购销售额"), tiles(a, R.id.tv_menuName));
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_value)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.rb_typeYoY).getVisibility());

        Charts.tab(a, "近7日");
        StandIn.waitUntil(() -> tiles(a, TOTAL).equals(List.of("3", "12", "1225.10")));
        // The first line's daily values over the seven days.
        assertEquals(List.of(0f, 1f, 1f, 0f, 1f, 1f, 2f), line(a, 0));
        StandIn.tap(a.findViewById(R.id.rb_typeApp));
        // rb_typeApp narrows to APP orders: 3 of the 12, by 2 of the 3 guides.
        StandIn.waitUntil(() -> tiles(a, TOTAL).equals(List.of("2", "3", "317.40")));
        Charts.pickStore(a, "三号门店");
        StandIn.waitUntil(() -> ((TextView) a.findViewById(R.id.tv_value)).getText().toString().equals("1"));
        // Store s3 has a single guide, so tv_value reads "1", and all three totals read zero.
        assertEquals(List.of("0", "0", "0.00"), tiles(a, TOTAL));

        // pickMonth(a, false) moves the picker one month back and returns that month, whose length
        // sets the expected point count.
        YearMonth m = Charts.pickMonth(a, false);
        StandIn.waitUntil(() -> line(a, 0).size() == m.lengthOfMonth());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_dateAll).getVisibility());
        StandIn.tap(a.findViewById(R.id.close_date_bar));
        StandIn.waitUntil(() -> line(a, 0).size() == 7);
    }
}
