/*
 * Tests GoodsManageActivity, which ranks a channel's sales by category with a pie chart, a
 * drill-down path, sort headers and a date dialog. Each test opens the screen as the "channel"
 * user and waits for the categories to load. The categories helper turns each row of adapter data
 * into one string, so a whole level compares in one assertion, and CategoryRankingListFragmentTest
 * reuses it. A last test calls the category-rank API directly with an unknown category id.
 */
package app.elsator.ui.channel.goodsmanage;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.ApiConfig;
import app.elsator.StandIn;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.Category;
import app.elsator.bean.TotalCategory;
import app.elsator.network.ApiClient;
import app.elsator.ui.channel.goodsmanage.guid.GuideGoodsManageActivity;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.view.PieChartView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class GoodsManageActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Each shown category as "name units amount share". */
    @SuppressWarnings("unchecked")
    static List<String> categories(Activity activity) {
        List<String> out = new ArrayList<>();
        // It reads the adapter's data rather than row views, so rows that are not laid out are
        // included too.
        for (Category c : ((BaseQuickAdapter<Category, ?>) ((RecyclerView) activity.findViewById(R.id.rv_categorydetail)).getAdapter()).getData()) {
            // The expected "52.97%" shows that getRate already carries the percent sign, because
            // nothing is appended here.
            out.add(c.getCategoryName() + " " + c.getSaleNum() + " " + c.getSaleAmount() + " " + c.getRate());
        }
        return out;
    }

    /** Opened as the channel home's 品类销售分析 opens it. */
    private static GoodsManageActivity open() throws Exception {
        StandIn.login("channel");
        GoodsManageActivity activity = Robolectric.buildActivity(GoodsManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class)).setup().get();
        StandIn.waitUntil(() -> !categories(activity).isEmpty());
        return activity;
    }

    @Test
    public void drillsIntoACategoryAndBack() throws Exception {
        GoodsManageActivity activity = open();
        // The shares follow sales: 301.50 + 267.70 = 569.20, matching tv_totalmoney, and 301.50 /
        // 569.20 = 52.97%.
        assertEquals(List.of("食品 8 301.50 52.97%", "日用 5 267.70 47.03%"), categories(activity));
        assertEquals("¥569.20", text(activity, R.id.tv_totalmoney));
        // The pie has one slice for each top category.
        assertEquals(2, ((PieChartView) activity.findViewById(R.id.pcv_chart)).getPieChartData().getValues().size());
        // The guide screen starts on the first open; reading it here also empties the queue for
        // the null check further down.
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideGoodsManageActivity.class.getName(), guide.getComponent().getClassName());

        RecyclerView list = activity.findViewById(R.id.rv_categorydetail);
        StandIn.tap(list.getChildAt(0));
        StandIn.waitUntil(() -> categories(activity).get(0).startsWith("零食"));
        // The children split 食品: 4 + 4 = 8 units and 279.50 + 22.00 = 301.50, so 279.50 / 301.50 =
        // 92.70%.
        assertEquals(List.of("零食 4 279.50 92.70%", "饮料 4 22.00 7.30%"), categories(activity));
        ViewGroup path = activity.findViewById(R.id.ll_category);
        assertEquals("食品", ((TextView) path.getChildAt(0)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity()); // the guide shows once

        StandIn.tap(list.getChildAt(0));
        // 零食 has no children, so the tap only raises the toast.
        assertEquals("无更多子级分类", ShadowToast.getTextOfLatestToast());
        StandIn.tap(path.getChildAt(0));
        StandIn.waitUntil(() -> categories(activity).get(0).startsWith("食品"));
        // Back at the top level, the path row is hidden.
        assertEquals(View.GONE, path.getVisibility());
    }

    @Test
    public void sortsAndFiltersByDate() throws Exception {
        GoodsManageActivity activity = open();
        StandIn.tap(activity.findViewById(R.id.ll_saleroom)); // 销售额 again: ascending
        // Ascending sales puts 日用 at 267.70 ahead of 食品 at 301.50.
        StandIn.waitUntil(() -> categories(activity).get(0).startsWith("日用"));
        // Sorting by units also switches the share column to units, 8 / 13 = 61.54% and 5 / 13 =
        // 38.46%, and relabels the header.
        StandIn.tap(activity.findViewById(R.id.ll_saleNum));
        StandIn.waitUntil(() -> categories(activity).get(0).startsWith("食品"));
        assertEquals("销量占比", text(activity, R.id.tv_rate));
        assertEquals(List.of("食品 8 301.50 61.54%", "日用 5 267.70 38.46%"), categories(activity));

        GoodsAnalyseActivityTest.filter(activity, R.id.tv_option5); // 累计数据
        StandIn.waitUntil(() -> text(activity, R.id.tv_totalmoney).equals("¥3517.00"));
        // The units share stays after the date change: 61 / (61 + 37) = 62.24%, while
        // tv_totalmoney still sums sales, 2626 + 891 = 3517.
        assertEquals(List.of("日用 61 2626.00 62.24%", "食品 37 891.00 37.76%"), categories(activity));
        assertEquals("累计数据", text(activity, R.id.tv_filtrate));
    }

    @Test
    public void unknownCategoryIsRefused() {
        StandIn.login("channel");
        // categoryLevel is passed as an int and the other values as strings; the unknown id k9
        // must come back with this message and no data.
        BaseResultEntity<TotalCategory> missing = ApiClient.getInstance().getService(ApiConfig.BASE_URL)
                .loadChannelCommodityCategoryRank(Map.of("categoryId", "k9", "categoryLevel", 2, "dateType", "1")).blockingFirst();
        assertEquals("分类不存在", missing.getMsg());
        assertNull(missing.getData());
    }
}
