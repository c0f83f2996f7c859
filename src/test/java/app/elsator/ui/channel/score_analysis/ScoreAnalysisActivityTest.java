/*
 * Tests the channel score analysis screen: the channel's name, store count, scores and rates, and
 * the store list under each sort tab. names maps the rv_storeSort adapter data to store names,
 * reading it through the shared rows helper; stores only fixes the list id.
 */
package app.elsator.ui.channel.score_analysis;

import static app.elsator.StandIn.text;
import static app.elsator.ui.channel.merchant_manager.MerChantManagerActivityTest.clickText;
import static app.elsator.ui.channel.merchant_manager.MerChantManagerActivityTest.rows;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.CombinedListBean;
import app.seller.quanqiuwa.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** This month s3 rates 4.12 and s1 4.06 overall, both up 0.10 on last month. */
@RunWith(RobolectricTestRunner.class)
public class ScoreAnalysisActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> names(Activity activity) {
        // The type witness sets the row type to CombinedListBean so that getStoreName can be
        // mapped.
        return ScoreAnalysisActivityTest.<CombinedListBean>stores(activity).stream().map(CombinedListBean::getStoreName).collect(Collectors.toList());
    }

    private static <T> List<T> stores(Activity activity) {
        // T is chosen by the caller, and a wrong choice fails only when an element is used.
        return rows(activity, R.id.rv_storeSort);
    }

    @Test
    public void showsTheChannelsRatingsAndStoresBySortTab() throws Exception {
        StandIn.login("channel");
        // As the channel home's 积分分析 starts it.
        ScoreAnalysisActivity activity = Robolectric.buildActivity(ScoreAnalysisActivity.class, new Intent()).setup().get();
        // The default tab lists s3 (4.12) before s1 (4.06), highest score first.
        StandIn.waitUntil(() -> names(activity).equals(List.of("三号门店", "一号门店")));
        assertEquals("华东渠道", text(activity, R.id.tv_channelName));
        assertEquals("门店数 2", text(activity, R.id.tv_storeNum));
        // 4.09 is the mean of the two store ratings, (4.12 + 4.06) / 2.
        assertEquals("4.09", text(activity, R.id.tv_channelScore));
        assertEquals("4.5", text(activity, R.id.tv_packagescore));
        assertEquals("+16.9%", text(activity, R.id.tv_packagerate));
        assertEquals("-7.3%", text(activity, R.id.tv_servicerate));
        RecyclerView list = activity.findViewById(R.id.rv_storeSort);
        // The rate column is hidden on the default tab.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_rate).getVisibility());

        clickText(activity.findViewById(R.id.mi_sortFilter), "下降门店");
        // Both stores rose, so 下降门店 lists none and shows its empty text.
        StandIn.waitUntil(() -> names(activity).isEmpty() && "暂无下降门店".equals(text(activity, R.id.tv_empty)));
        clickText(activity.findViewById(R.id.mi_sortFilter), "上升门店");
        // Under 上升门店, s1 comes first. Its 0.10 rise on 3.96 is about 2.5%, against 0.10 on 4.02
        // for s3, about 2.49%.
        StandIn.waitUntil(() -> names(activity).equals(List.of("一号门店", "三号门店")));
        // The rate view becomes visible only once the rising tab's rows are shown, so the test
        // waits for it separately.
        StandIn.waitUntil(() -> list.getChildAt(0).findViewById(R.id.tv_rate).getVisibility() == View.VISIBLE);
        assertEquals("+2.5%", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_rate)).getText().toString());
    }
}
