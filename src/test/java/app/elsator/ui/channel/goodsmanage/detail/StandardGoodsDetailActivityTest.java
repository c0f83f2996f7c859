/*
 * Checks the standard goods detail screen, opened through its static startActivity, for a platform
 * user who sees every channel and for a channel user who sees only its own row. open launches from
 * a bare caller activity, builds the screen from the captured intent and waits until the commodity
 * name has loaded. headerCells walks the view tree to find the clickable header cells, so that a
 * column can be sorted by a tap.
 */
package app.elsator.ui.channel.goodsmanage.detail;

import static app.elsator.StandIn.text;
import static app.elsator.ui.channel.goodsmanage.GoodsAnalyseActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.elsator.StandIn;
import app.seller.quanqiuwa.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StandardGoodsDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static StandardGoodsDetailActivity open(int type, String channelId, String channelName) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The first argument is the list type. The platform test passes 1 with channel "0"; the
        // channel test passes 0 with its own channel id and name.
        StandardGoodsDetailActivity.startActivity(type, caller, "p8", channelId, channelName, 3, "");
        StandardGoodsDetailActivity activity = Robolectric.buildActivity(StandardGoodsDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        StandIn.waitUntil(() -> text(activity, R.id.tv_goods_name).equals("香薰蜡烛"));
        return activity;
    }

    @Test
    public void platformListSortsTheChannelsWithTheirChange() throws Exception {
        StandIn.login("platform");
        StandardGoodsDetailActivity activity = open(1, "0", "");
        View panel = activity.findViewById(R.id.scrollable_panel);
        // tv_name is reused across the panel: the two channel names come first, then each
        // channel's cells row by row. For example, 290.00 over 10 sold gives 29.00, and 174.00
        // over 6 sold also gives 29.00.
        assertEquals(List.of("华东渠道", "华南渠道", "10", "290.00", "29.00", "6", "174.00", "29.00"), texts(panel, R.id.tv_name));
        // The store counts come first, then the changes. +66.67% on 10 means 6 before, and
        // +200.00% on 6 means 2 before.
        assertEquals(List.of("门店数2", "门店数1", "+66.67%", "+66.67%", "+0.00%", "+200.00%", "+200.00%", "+0.00%"),
                texts(panel, R.id.tv_count));
        // The total count is the sum of the two rows, 10 + 6.
        assertEquals("16", text(activity, R.id.tv_gross_sales));

        List<String> titles = texts(panel, R.id.tv_title); // 商户名称, 销量, 销售额, 平均售价
        // Subtracting one assumes that the first title, the name column, has no clickable ll_root
        // cell. So the 销量 title at index 1 maps to header cell 0.
        StandIn.tap(headerCells(panel).get(titles.indexOf("销量") - 1)); // 销量 again: ascending
        // Ascending order puts the channel with 6 sold ahead of the one with 10.
        StandIn.waitUntil(() -> texts(panel, R.id.tv_name).get(0).equals("华南渠道"));
    }

    @Test
    public void channelListShowsItsOwnRowWithoutStoreCount() throws Exception {
        StandIn.login("channel");
        StandardGoodsDetailActivity activity = open(0, "c1", "华东渠道");
        // The first entry is blank because a channel's own row carries no store count; the changes
        // follow as on the platform list.
        assertEquals(List.of("", "+66.67%", "+66.67%", "+0.00%"), texts(activity.findViewById(R.id.scrollable_panel), R.id.tv_count));
        assertEquals("290.00", text(activity, R.id.tv_total_sales));
    }

    /** The sortable header cells, in column order. */
    private static List<View> headerCells(View root) {
        // Walks the tree pre-order, adding each parent before its descendants, so cells come out
        // in layout order. A view counts only if its id is ll_root and it has a click listener; an
        // empty result means no sortable cell was found.
        List<View> out = new ArrayList<>();
        if (root.getId() == R.id.ll_root && root.hasOnClickListeners()) {
            out.add(root);
        }
        // The instanceof test sits in the loop condition, so a leaf view skips the loop and ends
        // the recursion.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(headerCells(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}
