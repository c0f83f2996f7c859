/*
 * Tests the store detail screen for store s1. It checks that a summary tab changes colour even
 * before any data arrives, and that the figures, ratings and year-on-year rates follow the date
 * tabs and the month filter. The activity is built directly from an intent carrying storeId.
 */
package app.elsator.ui.channel.merchant_manager;

import static app.elsator.StandIn.text;
import static app.elsator.ui.channel.merchant_manager.MerChantManagerActivityTest.clickText;
import static app.elsator.ui.channel.merchant_manager.MerChantManagerActivityTest.pickYearAgo;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.elsator.StandIn;
import app.seller.quanqiuwa.R;

import java.time.YearMonth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Nothing opens it: started as its startStoreDetailActivity does. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest {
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
    public void aSummaryTabSwitchesBeforeAnyChartDataHasCome() throws Exception {
        StandIn.login("channel");
        // Stopping the server right after login makes every request from the new screen fail, so
        // only the tap's own effect can be seen.
        server.stop();
        StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class, new Intent().putExtra("storeId", "s1")).setup().get();
        StandIn.tap(activity.findViewById(R.id.ll_orderNum));
        // The selected tab's title turns #333333 without waiting for chart data.
        assertEquals(Color.parseColor("#333333"), ((TextView) activity.findViewById(R.id.tv_orderNum_title)).getCurrentTextColor());
    }

    @Test
    public void showsTheStoresTargetRatingsAndFiguresByDate() throws Exception {
        StandIn.login("channel");
        StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class, new Intent().putExtra("storeId", "s1")).setup().get();
        StandIn.waitUntil(() -> "335.30".equals(text(activity, R.id.tv_complete)));
        assertEquals("MD0001", text(activity, R.id.tv_storeNum));
        assertEquals("3.70", text(activity, R.id.tv_serviceScore));
        assertEquals("-5.1%", text(activity, R.id.tv_serviceRate));
        assertEquals("5.00", text(activity, R.id.tv_packageScore));
        assertEquals("4", text(activity, R.id.tv_orderNum));
        // The year-on-year button starts hidden on the today view.
        assertEquals(View.GONE, activity.findViewById(R.id.rb_typeYoY).getVisibility());

        clickText(activity.findViewById(R.id.mi_date), "近7日");
        StandIn.waitUntil(() -> "979.20".equals(text(activity, R.id.tv_complete)));
        assertEquals("10", text(activity, R.id.tv_orderNum));
        // performClick runs the button's click handling whatever its visibility.
        activity.findViewById(R.id.rb_typeYoY).performClick();
        // A year back there are neither ratings nor sales.
        assertEquals("---", text(activity, R.id.tv_serviceRate));
        assertEquals("---", text(activity, R.id.tv_saleroomRate));

        StandIn.tap(activity.findViewById(R.id.tv_filtrate));
        YearMonth month = pickYearAgo();
        // The filter bar shows the picked year, then 年, then the month number without a leading
        // zero, then 月; month 3, for example, shows as 3月.
        assertEquals(month.getYear() + "年" + month.getMonthValue() + "月", text(activity, R.id.filter_date));
        // With no sales a year back, the completed figure falls to 0.00.
        StandIn.waitUntil(() -> "0.00".equals(text(activity, R.id.tv_complete)));
        StandIn.tap(activity.findViewById(R.id.close_date_bar));
        // Closing the date bar drops the month filter and restores the 近7日 figures; the bar's
        // container is hidden afterwards.
        StandIn.waitUntil(() -> "979.20".equals(text(activity, R.id.tv_complete)));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_dateAll).getVisibility());
    }
}
