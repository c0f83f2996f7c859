/*
 * Hosts CategoryRankingListFragment in a bare FragmentActivity as the "channel" user and walks its
 * category drill-down. It checks the top categories and their shares, then taps into the first
 * one, taps a row that has no children, and follows the path back to the top. Rows are read as
 * strings by GoodsManageActivityTest.categories, so each level compares in one assertion.
 */
package app.elsator.ui.channel.goodsmanage;

import static app.elsator.ui.channel.goodsmanage.GoodsManageActivityTest.categories;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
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
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The 1200dp height gives the lists room to lay out every row as a child, which the getChildAt
 * taps rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CategoryRankingListFragmentTest {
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
    public void ranksCategoriesAndDrillsDownAndBack() throws Exception {
        StandIn.login("channel");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and builds its views before the call returns, so the
        // waits below can find the list.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CategoryRankingListFragment()).commitNow();
        StandIn.waitUntil(() -> categories(activity).size() == 2);
        // The shares follow the amounts: 633.10 + 574.00 = 1207.10, and 633.10 / 1207.10 = 52.45%,
        // which the total "¥1,207.10" shows with a thousands separator.
        assertEquals(List.of("日用 15 633.10 52.45%", "食品 12 574.00 47.55%"), categories(activity));
        assertEquals("¥1,207.10", ((TextView) activity.findViewById(R.id.tv_totalmoney)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.rv_categorydetail);
        StandIn.tap(list.getChildAt(0));
        StandIn.waitUntil(() -> categories(activity).get(0).startsWith("洗护"));
        // The subcategories split their parent: 9 + 6 = 15 units and 399.10 + 234.00 = 633.10, so
        // 399.10 / 633.10 = 63.04%.
        assertEquals(List.of("洗护 9 399.10 63.04%", "家居 6 234.00 36.96%"), categories(activity));
        StandIn.tap(list.getChildAt(1));
        // A second-level row without children answers with this toast instead of opening a further
        // level.
        assertEquals("无更多子级分类", ShadowToast.getTextOfLatestToast());

        ViewGroup path = activity.findViewById(R.id.ll_category);
        assertEquals("日用", ((TextView) path.getChildAt(0)).getText().toString());
        // Tapping the first path entry, "日用", goes back to the top categories, and the path row is
        // hidden again.
        StandIn.tap(path.getChildAt(0));
        StandIn.waitUntil(() -> categories(activity).get(0).startsWith("日用"));
        assertEquals(View.GONE, path.getVisibility());
    }
}
