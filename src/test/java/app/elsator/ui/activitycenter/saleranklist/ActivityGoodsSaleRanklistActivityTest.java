/*
 * Tests the sales ranking of one promotion's goods, with each row read from the adapter data as
 * "name amount/count". Tapping the amount and sale-count headers re-sorts the list, and the cycle
 * filter re-queries it. The last test calls the ranking API directly to check paging and refusals.
 * Each test logs in after starting its own server, and a test that restarts the server logs in
 * again.
 */
package app.elsator.ui.activitycenter.saleranklist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.ApiConfig;
import app.elsator.StandIn;
import app.elsator.bean.ActivityCommodityBean;
import app.elsator.bean.BaseResultEntity;
import app.elsator.network.ApiClient;
import app.seller.quanqiuwa.R;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityGoodsSaleRanklistActivityTest {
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

    /**
     * Reads the adapter data rather than bound rows, so it needs no layout. For example, a row
     * reads "沐浴乳 223.44/7".
     */
    private static List<String> rows(ActivityGoodsSaleRanklistActivity a) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = a.findViewById(R.id.rv_list);
        for (Object o : ((ActivityGoodsSaleRanklistAdapter) rv.getAdapter()).getData()) {
            ActivityCommodityBean b = (ActivityCommodityBean) o;
            out.add(b.getCommodityName() + " " + b.getTotalAmount() + "/" + b.getCommodityNums());
        }
        return out;
    }

    /**
     * Taps a header, then waits until the whole ordered list equals expected, since the rows
     * arrive only after the reload.
     */
    private static void tapAndWait(ActivityGoodsSaleRanklistActivity a, int id, List<String> expected) throws Exception {
        StandIn.tap(a.findViewById(id));
        StandIn.waitUntil(() -> rows(a).equals(expected));
    }

    @Test
    public void ranksThePromotionGoodsBySortAndCycle() throws Exception {
        Intent intent = new Intent().putExtra("promotionId", "a1").putExtra("dateType", -1);
        ActivityGoodsSaleRanklistActivity a = Robolectric.buildActivity(ActivityGoodsSaleRanklistActivity.class, intent).setup().get();
        StandIn.waitUntil(() -> rows(a).size() == 2);
        // The two rows add up to a1's amount on the details screen: 223.44 + 10.00 = 233.44.
        assertEquals(List.of("沐浴乳 223.44/7", "海苔脆片 10.00/1"), rows(a));
        assertEquals("活动周期", ((TextView) a.findViewById(R.id.tv_filtrate)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.rv_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals("原价：39.90", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_originalprice)).getText().toString());
        // 7 units at 31.92 give the row's 223.44, and 31.92 is 80% of 39.90.
        assertEquals("活动价：31.92", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_activePrice)).getText().toString());

        // The amount header sorts ascending on its first tap. Sale count sorts descending first
        // and flips on the next tap, as the three expected orders show.
        tapAndWait(a, R.id.rl_amount, List.of("海苔脆片 10.00/1", "沐浴乳 223.44/7"));
        tapAndWait(a, R.id.rl_saleNum, List.of("沐浴乳 223.44/7", "海苔脆片 10.00/1"));
        tapAndWait(a, R.id.rl_saleNum, List.of("海苔脆片 10.00/1", "沐浴乳 223.44/7"));
        StandIn.tap(a.findViewById(R.id.tv_filtrate));
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option1));
        // Under today, 沐浴乳 stays listed with 0.00/0, so goods without sales in the cycle are kept.
        StandIn.waitUntil(() -> rows(a).equals(List.of("沐浴乳 0.00/0", "海苔脆片 10.00/1")));
        assertEquals("今日", ((TextView) a.findViewById(R.id.tv_filtrate)).getText().toString());
    }

    @Test
    public void goodsAfterAnEmptyListHideTheEmptyTip() throws Exception {
        // The promotion has no goods yet: the list is empty.
        server.stop();
        // The callback edits the server's data so that the first promotion's goods become an empty
        // array.
        server = StandIn.start(data -> data.getAsJsonArray("promotions").get(0).getAsJsonObject().add("goods", new JsonArray()));
        StandIn.login("channel");
        Intent intent = new Intent().putExtra("promotionId", "a1").putExtra("dateType", -1);
        ActivityGoodsSaleRanklistActivity a = Robolectric.buildActivity(ActivityGoodsSaleRanklistActivity.class, intent).setup().get();
        View list = a.findViewById(R.id.srl_refresh);
        StandIn.waitUntil(() -> list.getVisibility() == View.GONE);

        // The goods have come; the next filter lists them.
        server.stop();
        server = StandIn.start();
        StandIn.login("channel");
        StandIn.tap(a.findViewById(R.id.tv_filtrate));
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option1));
        StandIn.waitUntil(() -> rows(a).size() == 2);
        // A filter applied after the restart with full data must show the list layout again.
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void theStandInPagesAndRefusesBadRequests() {
        Map<String, Object> map = new HashMap<>();
        map.put("promotionId", "a1");
        map.put("dateType", -1);
        map.put("pageIndex", 2);
        map.put("pageSize", 1);
        map.put("orderBy", 1);
        map.put("sort", 2);
        // With pages counted from 1 and one row per page, page 2 holds the second-ranked row. So
        // orderBy 1 with sort 2 ranks 海苔脆片 second.
        BaseResultEntity<List<ActivityCommodityBean>> page = ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelPromotionCommodityRank(map).blockingFirst();
        assertEquals("海苔脆片", page.getData().get(0).getCommodityName());
        // Refusals come back as the result's msg rather than as an error from blockingFirst:
        // dateType 3 is unsupported, and a9 is unknown.
        map.put("dateType", 3);
        assertEquals("不支持的时间类型", ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelPromotionCommodityRank(map).blockingFirst().getMsg());
        map.put("promotionId", "a9");
        assertEquals("活动不存在", ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadChannelPromotionCommodityRank(map).blockingFirst().getMsg());
    }
}
