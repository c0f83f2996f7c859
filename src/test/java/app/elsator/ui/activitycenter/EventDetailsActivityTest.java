/*
 * Tests the promotion details screen for each promotion type, opened with the extras a list row
 * sends. The figures come from the StandIn server for the channel account. The large amount is
 * drawn as digit items in rv_eventNum, and amount() joins them back into a string. amount() also
 * serves as the wait for loading, because it returns only once digits exist. The home-page test
 * hosts the activity center first so that the toggle's effect on its list can be seen.
 */
package app.elsator.ui.activitycenter;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.ui.activitycenter.saleranklist.ActivityGoodsSaleRanklistActivity;
import app.seller.quanqiuwa.R;

import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EventDetailsActivityTest {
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

    /** Opens the details the way a list row does. */
    private static EventDetailsActivity open(String id, int type, int status) {
        // Both status keys get the same value because the center sends event_status and the search
        // screen sends event_activitystatus. Whichever key the screen reads, it finds the status.
        Intent intent = new Intent().putExtra("date_type", "-1").putExtra("promotion_Id", id).putExtra("details_type", type)
                .putExtra("event_cycle", "周期").putExtra("event_name", "活动").putExtra("event_status", status)
                .putExtra("event_activitystatus", status);
        return Robolectric.buildActivity(EventDetailsActivity.class, intent).setup().get();
    }

    /**
     * Waits for the first digit item, then concatenates the items' values in adapter order.
     */
    private static String amount(Activity a) throws Exception {
        RecyclerView digits = a.findViewById(R.id.rv_eventNum);
        StandIn.waitUntil(() -> digits.getAdapter().getItemCount() > 0);
        StringBuilder sb = new StringBuilder();
        for (Object o : ((EventNumAdapter) digits.getAdapter()).getData()) {
            sb.append(((app.elsator.bean.EventNumEntity) o).getValue());
        }
        return sb.toString();
    }

    @Test
    public void limitedTimeShowsItsFiguresByCycleAndOpensTheRanking() throws Exception {
        EventDetailsActivity a = open("a1", 1, 0);
        assertEquals("233.44", amount(a));
        assertEquals("限时促销", text(a, R.id.tv_title));
        // 46.69 equals 233.44 / 5 = 46.688 rounded to cents.
        assertEquals(List.of("6", "5", "46.69"), List.of(text(a, R.id.tv_orderNum), text(a, R.id.tv_payMoneyUserNum), text(a, R.id.tv_dynamicValue)));
        // One node a day over the period, plotted up to today.
        assertEquals(21, ((LineChart) a.findViewById(R.id.lc_chart)).getData().getDataSetByIndex(0).getEntryCount());

        StandIn.tap(a.findViewById(R.id.tv_eventCycle));
        // The first option of the cycle dialog is today. After choosing it, the order count drops
        // to 1 and the amount to 10.00, and the ranking screen then opens with dateType 0.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option1));
        StandIn.waitUntil(() -> text(a, R.id.tv_orderNum).equals("1"));
        assertEquals("10.00", amount(a));
        assertEquals("今日", text(a, R.id.tv_eventCycle));

        StandIn.tap(a.findViewById(R.id.cl_goDetails));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityGoodsSaleRanklistActivity.class.getName(), next.getComponent().getClassName());
        // The ranking screen takes the id under "promotionId", not the "promotion_Id" key the
        // details screen reads.
        assertEquals("a1", next.getStringExtra("promotionId"));
        assertEquals(0, next.getIntExtra("dateType", -1));
    }

    @Test
    public void eachTypeShowsItsTiles() throws Exception {
        EventDetailsActivity preSale = open("a2", 4, 0);
        assertEquals("92.80", amount(preSale));
        // For a2 the second and third tiles add up to the amount: 18.56 + 74.24 = 92.80.
        assertEquals(List.of("0.00%", "18.56", "74.24", "3", "0"), List.of(text(preSale, R.id.tv_dynamicValue),
                text(preSale, R.id.tv_module1Value), text(preSale, R.id.tv_module2Value), text(preSale, R.id.tv_module3Value), text(preSale, R.id.tv_module4Value)));

        EventDetailsActivity group = open("a8", 8, 0);
        assertEquals("252.40", amount(group));
        assertEquals(List.of("拼团活动", "3", "1", "2", "55.12"), List.of(text(group, R.id.tv_title),
                text(group, R.id.tv_module1Value), text(group, R.id.tv_module2Value), text(group, R.id.tv_module3Value), text(group, R.id.tv_module4Value)));

        EventDetailsActivity seckill = open("a3", 5, 2);
        assertEquals("171.60", amount(seckill));
        // 42.90 equals 171.60 / 4.
        assertEquals("42.90", text(seckill, R.id.tv_dynamicValue));

        // With status 1 the promotion shows a zero amount and hides the link to the ranking.
        EventDetailsActivity notStarted = open("a7", 5, 1);
        assertEquals("0.00", amount(notStarted));
        assertEquals(View.GONE, notStarted.findViewById(R.id.cl_goDetails).getVisibility());
    }

    @Test
    public void homePageToggleReachesTheStandInAndTheListsRefresh() throws Exception {
        ActivityCenterFragment center = ActivityCenterFragmentTest.host();
        // The center's tab 0 must hold its 4 rows before the toggle, so that its later refresh can
        // be seen.
        StandIn.waitUntil(() -> ActivityCenterFragmentTest.names(ActivityCenterFragmentTest.page(center, 0)).size() == 4);
        EventDetailsActivity a = open("a5", 1, 0);
        // Called only to wait until the details have loaded before the toggle's label is read.
        amount(a);
        assertEquals("首屏展示", text(a, R.id.tv_setHomePageVisible));
        StandIn.tap(a.findViewById(R.id.tv_setHomePageVisible));
        StandIn.waitUntil(() -> text(a, R.id.tv_setHomePageVisible).equals("取消首屏"));
        assertEquals("活动已展示至首屏", ShadowToast.getTextOfLatestToast());
        // Turning the toggle on moves a5 to the top of tab 0 with the "*" mark. Turning it off
        // below restores 限时促销活动1 as the first row.
        StandIn.waitUntil(() -> ActivityCenterFragmentTest.names(ActivityCenterFragmentTest.page(center, 0)).get(0).equals("限时促销活动5*"));

        StandIn.tap(a.findViewById(R.id.tv_setHomePageVisible));
        StandIn.waitUntil(() -> text(a, R.id.tv_setHomePageVisible).equals("首屏展示"));
        StandIn.waitUntil(() -> ActivityCenterFragmentTest.names(ActivityCenterFragmentTest.page(center, 0)).get(0).equals("限时促销活动1"));
    }

    @Test
    public void theStandInRefusesAnotherChannelsOrAMistypedPromotion() throws Exception {
        open("a9", 1, 0);
        // An unknown id and a mismatched type each get their own refusal toast. a2 is opened here
        // as type 1, but the test above opens it as type 4.
        StandIn.waitUntil(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
        open("a2", 1, 0);
        StandIn.waitUntil(() -> "活动类型不符".equals(ShadowToast.getTextOfLatestToast()));
    }
}
