/*
 * Drives DataChartActivity as the platform user, opened the way the platform home opens it, with a
 * chart data type and income type 1 in the intent. open() waits for the expected number of tiles;
 * tests then select the first tab and compare "name total" strings of the tiles and the point
 * count of the chart's first data set. Tapping a tile adds a line, the title opens a merchant
 * picker, tv_filter opens a month picker, and rl_go_detail starts SaleListActivity with extras
 * that depend on whether a tab or a month was chosen last. The last test calls the API client
 * directly.
 */
package app.elsator.ui.datachart;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.ApiConfig;
import app.elsator.StandIn;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.ChartEntity;
import app.elsator.network.ApiClient;
import app.elsator.ui.datachart.sale_details.SaleListActivity;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.seller.quanqiuwa.R;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import java.time.YearMonth;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DataChartActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("platform");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Started as the older platform home (PlatHomeFragment) starts it: a dataType, incomeType 1. */
    private DataChartActivity open(int dataType, int tiles) throws Exception {
        // "chart_data_type" selects the figure charted: 0 gives the sales tiles and 8 the order
        // tiles in these tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataChartActivity.class)
                .putExtra("chart_data_type", dataType).putExtra("chart_income_type", 1);
        DataChartActivity activity = Robolectric.buildActivity(DataChartActivity.class, intent).setup().get();
        // Polls until exactly the given number of tile views is attached; every test here passes
        // 3.
        StandIn.waitUntil(() -> tiles(activity).size() == tiles);
        return activity;
    }

    /** Each tile as "name total". */
    private static List<String> tiles(DataChartActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_item);
        List<String> out = new ArrayList<>();
        // getChildCount counts only attached child views, so a tile scrolled out of view would be
        // missing from the list.
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(text(rv.getChildAt(i), R.id.tv_menuName) + " " + text(rv.getChildAt(i), R.id.total_sale_amount));
        }
        return out;
    }

    private static int points(DataChartActivity activity) {
        LineChart chart = activity.findViewById(R.id.line_chart);
        // Reads data set 0 only: one entry per day of the period, so 7 for the week tab and the
        // month's length for a picked month.
        return chart.getData().getDataSetByIndex(0).getEntryCount();
    }

    @Test
    public void showsTheWeeksSalesAndNarrowsThemToAChannel() throws Exception {
        DataChartActivity activity = open(0, 3);
        assertEquals("总销售额", text(activity.getWindow().getDecorView(), R.id.tv_title));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(0).select();
        // The online and offline tiles sum to the total: 1140.80 + 1037.70 = 2178.50.
        StandIn.waitUntil(() -> tiles(activity).equals(List.of("总销售额 2178.50", "线上销售额 1140.80", "线下销售额 1037.70")));
        assertEquals(7, points(activity));
        // tiles add lines: 线上销售额 joins 总销售额
        StandIn.tap(((RecyclerView) activity.findViewById(R.id.rv_item)).getChildAt(1));
        // Tapping tile 1 adds a second data set covering the same seven days.
        assertEquals(7, ((LineChart) activity.findViewById(R.id.line_chart)).getData().getDataSetByIndex(1).getEntryCount());

        // 商户 picker: 全部 then the two channels; 华东渠道 narrows the lines to its stores
        StandIn.tap(activity.findViewById(R.id.tv_title));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView roles = popup.findViewById(R.id.list_view);
        StandIn.waitUntil(() -> roles.getChildCount() == 3);
        // Row 1 is chosen; once its answer arrives the first tile's total drops to 1225.10 and the
        // title takes the channel's name.
        StandIn.tap(roles.getChildAt(1));
        StandIn.waitUntil(() -> tiles(activity).get(0).equals("总销售额 1225.10"));
        assertEquals("华东渠道", text(activity.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void ordersShowTheirNetSaleAndAPickedMonthAndOpenTheirList() throws Exception {
        DataChartActivity activity = open(8, 3);
        // With data type 8, ll_order is visible and carries the net sale and per-sale figures
        // checked below, each prefixed with "¥".
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_order).getVisibility());
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(0).select();
        // Online and offline orders sum to the total: 7 + 10 = 17.
        StandIn.waitUntil(() -> tiles(activity).equals(List.of("订单数 17", "线上订单数 7", "线下订单数 10")));
        assertEquals("¥1831.40", text(activity.getWindow().getDecorView(), R.id.net_sale_amount));
        assertEquals("¥203.49", text(activity.getWindow().getDecorView(), R.id.per_sale_amount));

        // Last month is picked so the period is a complete month; the chart must then hold one
        // point per day, lengthOfMonth of that month.
        YearMonth month = YearMonth.now().minusMonths(1);
        StandIn.tap(activity.findViewById(R.id.tv_filter));
        MonthPickerDialog picker = (MonthPickerDialog) ShadowDialog.getLatestDialog();
        picker.setSelectedYear(month.getYear());
        picker.setSelectedMonth(month.getMonthValue());
        StandIn.tap(picker.findViewById(R.id.tv_confirm));
        StandIn.waitUntil(() -> points(activity) == month.lengthOfMonth());
        // The month number in the filter label is not zero-padded.
        assertEquals(month.getYear() + "年" + month.getMonthValue() + "月", text(activity.getWindow().getDecorView(), R.id.filter_date));

        StandIn.tap(activity.findViewById(R.id.close_date_bar));
        // Closing the date bar hides date_bar_rl at once, while the week's seven points return
        // only after a new answer.
        assertEquals(View.GONE, activity.findViewById(R.id.date_bar_rl).getVisibility());
        StandIn.waitUntil(() -> points(activity) == 7);

        // 查看相关订单 (throttled: the first tap in a second)
        assertEquals("查看相关订单", text(activity.getWindow().getDecorView(), R.id.tv_desc));
        StandIn.tap(activity.findViewById(R.id.rl_go_detail));
        // The intent is read after a single tap, since only the first tap within a second goes
        // through.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaleListActivity.class.getName(), next.getComponent().getClassName());
        // With the month bar closed the week tab is in force again, so the list opens with date
        // type "1" and the income type from the intent.
        assertEquals("1", next.getStringExtra(SaleListActivity.DATE_TYPE));
        assertEquals(1, next.getIntExtra(SaleListActivity.INCOME_TYPE, 0));
    }

    @Test
    public void aTabAfterAPickedMonthOpensTheSaleListWithoutTheMonth() throws Exception {
        DataChartActivity activity = open(8, 3);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(0).select();
        StandIn.waitUntil(() -> points(activity) == 7);
        YearMonth month = YearMonth.now().minusMonths(1);
        StandIn.tap(activity.findViewById(R.id.tv_filter));
        MonthPickerDialog picker = (MonthPickerDialog) ShadowDialog.getLatestDialog();
        picker.setSelectedYear(month.getYear());
        picker.setSelectedMonth(month.getMonthValue());
        StandIn.tap(picker.findViewById(R.id.tv_confirm));
        StandIn.waitUntil(() -> points(activity) == month.lengthOfMonth());
        // Selecting tab 1 while a month is picked drops the month: the date bar hides, and the
        // sale list then opens with date type "5" and an empty specific time.
        tabs.getTabAt(1).select();
        StandIn.waitUntil(() -> activity.findViewById(R.id.date_bar_rl).getVisibility() == View.GONE);
        StandIn.tap(activity.findViewById(R.id.rl_go_detail));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("5", next.getStringExtra(SaleListActivity.DATE_TYPE));
        assertEquals("", next.getStringExtra(SaleListActivity.SPECIFICTIME));
    }

    @Test
    public void unknownChannelIsRefused() {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", "1");
        map.put("channelId", "c9");
        // A channel id the server does not know is answered with code 400 and a message, not data.
        BaseResultEntity<List<ChartEntity>> result =
                ApiClient.getInstance().getService(ApiConfig.BASE_URL).loadTotalSaleChart(map).blockingFirst();
        assertEquals(400, result.getCode());
        assertEquals("机构不存在", result.getMsg());
    }
}
