/*
 * Opens GoodsSalesRankActivity the way its static starter does, as a channel login, and checks the
 * order the StandIn server's eight goods take. The starter is called on a plain caller activity
 * and the intent it starts is built into the screen, so the starter's extras are covered too. The
 * default ranking is by commission. One tap on the sales-amount header sorts descending and a
 * second tap sorts ascending, which puts the previous last good, 冷萃咖啡, first.
 */
package app.elsator.ui.datachart.salesrank;

import static app.elsator.ui.channel.goodsmanage.GoodsAnalyseActivityTest.names;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.seller.quanqiuwa.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * The h1200dp qualifier gives a 1200dp-tall screen, so the list lays out more rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class GoodsSalesRankActivityTest {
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
    public void ranksByCommissionThenBySalesAmount() throws Exception {
        StandIn.login("channel");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsSalesRankActivity.startGoodsSalesRankActivity(caller, 1, "");
        GoodsSalesRankActivity activity = Robolectric.buildActivity(GoodsSalesRankActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // names comes from GoodsAnalyseActivityTest; waiting for 8 names means the full list has
        // loaded.
        StandIn.waitUntil(() -> names(activity).size() == 8);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Under the default order the first row's inventory field shows the commission.
        assertEquals("佣金：16.02", ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_inventory)).getText().toString());
        assertEquals("坚果礼盒", names(activity).get(0));

        StandIn.tap(activity.findViewById(R.id.ll_salesamount));
        // The wait ends once the reload puts 洗发露 second.
        StandIn.waitUntil(() -> names(activity).get(1).equals("洗发露"));
        assertEquals(List.of("坚果礼盒", "洗发露", "沐浴乳", "收纳箱", "香薰蜡烛", "气泡水", "海苔脆片", "冷萃咖啡"), names(activity));
        StandIn.tap(activity.findViewById(R.id.ll_salesamount)); // again: ascending
        StandIn.waitUntil(() -> names(activity).get(0).equals("冷萃咖啡"));
    }
}
