/*
 * Drives StoreDetailsChartActivity against the StandIn server, logged in as the platform, for one
 * store's sales, orders and new members. Each test first calls open. It starts the screen on this
 * month, checks one day node per day so far, then taps the 7-day tab and waits for the 7-node
 * reload, so later assertions read the week's figures. tiles and tileTotals read the check-item
 * adapter's data and turn it into text for comparison. The tests then tap the screen's detail,
 * tile and filter controls and check the started intent, the selection or the reload that follows.
 */
package app.elsator.ui.datachart.platform.store_details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.ChartEntity;
import app.elsator.ui.datachart.sale_details.SaleListActivity;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Store s1 in the stand-in's last 7 days: 10 orders (5 online), paid 979.20, net 638.10 from 5 customers. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailsChartActivityTest {
    /**
     * Started in setUp and stopped in tearDown, so no test shares a running server with another.
     */
    private StandInServer server;
    /**
     * Set by open; every test calls open before reading views.
     */
    private StoreDetailsChartActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("platform");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Started as AgentAnalysisDetailActivity's rows start it: this month, a chart type, the store. */
    private void open(int chartType) throws Exception {
        // date_type 5 opens the screen on this month, as the node count check below shows;
        // storeName is the text the sales test expects in the title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailsChartActivity.class)
                .putExtra("chart_type", chartType).putExtra("date_type", 5).putExtra("storeId", "s1").putExtra("storeName", "一号门店");
        activity = Robolectric.buildActivity(StoreDetailsChartActivity.class, intent).setup().get();
        StandIn.waitUntil(() -> !tiles().isEmpty());
        // A month view carries one node per day so far: on the 15th the total tile has 15 nodes.
        assertEquals(LocalDate.now().getDayOfMonth(), tiles().get(0).getNodes().size());
        ArrayList<View> found = new ArrayList<>();
        // The tab is found by its text inside the date menu rather than by an id.
        activity.findViewById(R.id.mi_date).findViewsWithText(found, "近7日", View.FIND_VIEWS_WITH_TEXT);
        StandIn.tap(found.get(0));
        // Waiting on the node count rather than on any tiles makes tests read only after the 7-day
        // answer has replaced the month's.
        StandIn.waitUntil(() -> tiles().get(0).getNodes().size() == 7);
    }

    @SuppressWarnings("unchecked")
    private List<ChartEntity> tiles() {
        // The tiles are the adapter's current list, so each call reflects the latest reload and
        // its isSelect flags.
        return ((BaseQuickAdapter<ChartEntity, ?>) ((RecyclerView) activity.findViewById(R.id.rv_checkItem)).getAdapter()).getData();
    }

    private String tileTotals() {
        // Value type 1 tiles carry money in totalValue, others a count in totalNumValue; e.g. the
        // sales tile gives "总销售额 979.20" and the orders tile "总订单数 10".
        return tiles().stream().map(t -> t.getNodeName() + " " + (t.getValueType() == 1 ? t.getTotalValue() : t.getTotalNumValue()))
                .collect(Collectors.joining(","));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void salesOfTheStoreByWeekAndTheirDetails() throws Exception {
        // Chart type 0 shows the sales tiles.
        open(0);
        assertEquals("一号门店", text(R.id.tv_chartName));
        // Online 543.80 plus offline 435.40 makes the 979.20 total.
        assertEquals("总销售额 979.20,线上销售额 543.80,线下销售额 435.40", tileTotals());
        // The extra info block stays hidden on the sales chart.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_otherInfo).getVisibility());

        StandIn.tap(activity.findViewById(R.id.ll_goDetails));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaleListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra(SaleListActivity.STOREID));
        // The detail link sends the date type as a string, "1" for the 7-day range picked in open,
        // with income type 3 and the store id.
        assertEquals("1", next.getStringExtra(SaleListActivity.DATE_TYPE));
        assertEquals(3, next.getIntExtra(SaleListActivity.INCOME_TYPE, 0));
    }

    @Test
    public void ordersShowNetSaleAndAPickedMonthUntilTheBarCloses() throws Exception {
        // Chart type 2 shows order counts: 5 online plus 5 offline make the 10 total.
        open(2);
        assertEquals("总订单数 10,线上订单数 5,线下订单数 5", tileTotals());
        assertEquals("¥ 638.10", text(R.id.tv_saleAmountValue));
        // Customer price is net sale over customers: 638.10 / 5 = 127.62.
        assertEquals("¥ 127.62", text(R.id.tv_customerPriceValue));
        assertEquals("查看相关订单", text(R.id.tv_detail));

        // a tile picks the one line shown
        RecyclerView rv = activity.findViewById(R.id.rv_checkItem);
        // getChildAt(1) is the second tile row; tapping it also clears the first tile's selection.
        StandIn.tap(rv.getChildAt(1));
        assertEquals(List.of(false, true, false), tiles().stream().map(t -> t.isSelect).toList());
        // The chart's data set at index 1 holds 7 points, one per day of the week.
        assertEquals(7, ((LineChart) activity.findViewById(R.id.lc_chart)).getData().getDataSetByIndex(1).getEntryCount());

        // the picker opens on this month; its days up to today are charted
        StandIn.tap(activity.findViewById(R.id.tv_filter));
        // Confirming without moving the picker keeps this month, so the node count becomes the
        // month's length, e.g. 30 in a 30-day month.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        StandIn.waitUntil(() -> tiles().get(0).getNodes().size() == YearMonth.now().lengthOfMonth());
        // The date bar shows while a picked month is in force.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_dateAll).getVisibility());
        StandIn.tap(activity.findViewById(R.id.close_date_bar));
        // Closing the bar drops the picked month and the 7-node week series returns.
        StandIn.waitUntil(() -> tiles().get(0).getNodes().size() == 7);
    }

    @Test
    public void newMembersOfTheStore() throws Exception {
        // Chart type 1 lists new members; only the first tile is checked, as a count of 1.
        open(1);
        assertEquals("新增会员 1", tileTotals().split(",")[0]);
        // The member chart has no detail link.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_goDetails).getVisibility());
    }
}
