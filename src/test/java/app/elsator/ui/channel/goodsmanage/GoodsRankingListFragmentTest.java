/*
 * Hosts GoodsRankingListFragment in a bare FragmentActivity as the "channel" user and reads its
 * rv_list through the names, pick and popup helpers of GoodsAnalyseActivityTest. One test switches
 * from O2O to C2M and re-sorts by stock, checking which detail screen each kind of row opens and
 * with which extras. Another test detaches and reattaches the fragment to see the new view load
 * again. The last test searches through the popup behind btn_search.
 */
package app.elsator.ui.channel.goodsmanage;

import static app.elsator.ui.channel.goodsmanage.GoodsAnalyseActivityTest.names;
import static app.elsator.ui.channel.goodsmanage.GoodsAnalyseActivityTest.pick;
import static app.elsator.ui.channel.goodsmanage.GoodsAnalyseActivityTest.popup;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.ui.channel.goodsmanage.detail.GoodsDetailActivity;
import app.elsator.ui.channel.goodsmanage.detail.StandardGoodsDetailActivity;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class GoodsRankingListFragmentTest {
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
    public void ranksByGoodsTypeAndSortAndOpensTheDetails() throws Exception {
        StandIn.login("channel");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GoodsRankingListFragment()).commitNow();
        StandIn.waitUntil(() -> names(activity).size() == 5);
        assertEquals(List.of("坚果礼盒", "气泡水", "香薰蜡烛", "海苔脆片", "冷萃咖啡"), names(activity));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // An O2O row opens GoodsDetailActivity, and here dateType is the int 1, while
        // GoodsAnalyseActivity sends dateType as a string.
        StandIn.tap(list.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", next.getStringExtra("commodityId"));
        assertEquals("c1", next.getStringExtra("channelId"));
        // A default of -1 makes a missing extra, or one that is not an int, fail the check.
        assertEquals(1, next.getIntExtra("dateType", -1));

        // The acrb_c2m button reloads the list with the three C2M goods.
        StandIn.tap(activity.findViewById(R.id.acrb_c2m));
        StandIn.waitUntil(() -> names(activity).equals(List.of("沐浴乳", "洗发露", "收纳箱")));
        StandIn.tap(activity.findViewById(R.id.ll_rank));
        pick(popup(), R.id.rv_list, 5); // 库存数由低到高
        // Sorting by stock from low to high puts 收纳箱 first and 沐浴乳 last.
        StandIn.waitUntil(() -> names(activity).equals(List.of("收纳箱", "洗发露", "沐浴乳")));
        // A C2M row opens StandardGoodsDetailActivity instead, with type 0 and the channel name
        // under its CHANNELNAME key.
        StandIn.tap(list.getChildAt(0));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StandardGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
        assertEquals("p7", next.getStringExtra(StandardGoodsDetailActivity.COMMODITYID));
        assertEquals("华东渠道", next.getStringExtra(StandardGoodsDetailActivity.CHANNELNAME));
    }

    @Test
    public void aRecreatedViewLoadsItsListAgain() throws Exception {
        StandIn.login("channel");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoodsRankingListFragment fragment = new GoodsRankingListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        StandIn.waitUntil(() -> names(activity).size() == 5);
        // Detaching destroys the fragment's view and attaching builds a new one; the second wait
        // checks that the new rv_list loads its five goods again.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        StandIn.waitUntil(() -> names(activity).size() == 5);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchPopupFindsGoodsWithTheRankingsFilters() throws Exception {
        StandIn.login("channel");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GoodsRankingListFragment()).commitNow();
        StandIn.waitUntil(() -> names(activity).size() == 5);
        StandIn.tap(activity.findViewById(R.id.btn_search));
        // The popup is read by child index: a bar holding the input at 0 and the search button at
        // 1, a message TextView at 1, and the result list at 2.
        ViewGroup root = (ViewGroup) popup();
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        ((TextView) bar.getChildAt(0)).setText("果");
        StandIn.tap(bar.getChildAt(1));
        RecyclerView found = (RecyclerView) root.getChildAt(2);
        // Results fill the popup's own list rather than the ranking, so the wait reads that
        // adapter.
        StandIn.waitUntil(() -> ((BaseQuickAdapter<GoodsManageBeanNew, ?>) found.getAdapter()).getData().size() == 1);
        assertEquals("坚果礼盒", ((BaseQuickAdapter<GoodsManageBeanNew, ?>) found.getAdapter()).getData().get(0).getCommodityName());
        ((TextView) bar.getChildAt(0)).setText("沐浴");
        StandIn.tap(bar.getChildAt(1)); // an O2O ranking finds no C2M goods
        // When nothing is found, the message view shows this text in place of results.
        StandIn.waitUntil(() -> "没有找到相关商品".equals(((TextView) root.getChildAt(1)).getText().toString()));
    }
}
