package app.elsator.ui.datachart.multiple_types;

import static app.elsator.StandIn.text;
import static app.elsator.ui.datachart.platform.PlatformChartActivityTest.entries;
import static app.elsator.ui.datachart.platform.PlatformChartActivityTest.pickRole;
import static app.elsator.ui.datachart.platform.PlatformChartActivityTest.rows;
import static app.elsator.ui.datachart.platform.PlatformChartActivityTest.tapTab;
import static app.elsator.ui.datachart.platform.PlatformChartActivityTest.tiles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.ApiConfig;
import app.elsator.StandIn;
import app.elsator.ui.datachart.platform.PlatformChartActivity;
import app.elsator.ui.platform.sale.TotalSaleroomActivity;
import app.elsator.view.pickerview.view.TimePickerView;
import app.seller.quanqiuwa.R;

import java.time.YearMonth;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The orders' and sales' chart with its 全部/线上/线下 tabs, as the homes open it. Today the stand-in
 * has 10 orders (5 online: 2 APP, 3 mini program); in the last 7 days 2178.50 of sales by 9 buyers.
 */
@RunWith(RobolectricTestRunner.class)
public class MultipleTypesChartActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("platform");
    }

    @After
    public void tearDown() {
        server.stop();
        // ApiConfig.switchState is static and one test sets it to "0", so it is put back to "1"
        // here to keep that from reaching later tests.
        ApiConfig.switchState = "1";
    }

    /**
     * Arguments run date type, chart type, then 1 for orders or 0 for sales: open(0, 0, 1) is
     * today's orders, open(5, 3, 0) sales. It returns only once tiles show, so callers can assert
     * on loaded figures straight away.
     */
    private static MultipleTypesChartActivity open(int dateType, int chartType, int saleOrOrder) throws Exception {
        Intent intent = new Intent().putExtra("chart_type", chartType).putExtra("date_type", dateType).putExtra("sale_or_order", saleOrOrder);
        MultipleTypesChartActivity activity = Robolectric.buildActivity(MultipleTypesChartActivity.class, intent).setup().get();
        StandIn.waitUntil(() -> !tiles(activity).isEmpty());
        return activity;
    }

    /**
     * Robolectric's getNextStartedActivity removes the Intent it returns, so each call sees only
     * what its own tap started.
     */
    private static Intent next(Activity activity, int id) {
        StandIn.tap(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Joins both ring legends as "name value name value", e.g. "线上 5 线下 5" for today's orders.
     */
    private static String rings(Activity a) {
        return text(a, R.id.tv_acbName1) + " " + text(a, R.id.tv_acbValue1) + " " + text(a, R.id.tv_acbName2) + " " + text(a, R.id.tv_acbValue2);
    }

    @Test
    public void todaysOrdersSwitchTabsAndOpenTheOrderCharts() throws Exception {
        MultipleTypesChartActivity activity = open(0, 0, 1);
        // The tiles are total, online and offline: 10 = 5 + 5.
        assertEquals(List.of("总订单数 10", "线上订单数 5", "线下订单数 5"), tiles(activity));
        assertEquals("¥135.86", text(activity, R.id.tv_customerPrice));
        // The rings fill after the tiles, so they are waited for, not asserted.
        StandIn.waitUntil(() -> rings(activity).equals("线上 5 线下 5"));
        StandIn.tap(activity.findViewById(R.id.ll_customerPrice).findViewById(R.id.iv_question));
        assertEquals("每笔订单的平均金额", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content));

        tapTab(activity, 1);
        // Tab 1 is 线上: its tiles split the 5 online orders into 2 APP + 3 mini program, and the
        // order type list repeats that split.
        StandIn.waitUntil(() -> tiles(activity).equals(List.of("线上订单数 5", "APP订单数 2", "小程序订单数 3")));
        assertEquals("订单类型分析", text(activity, R.id.tv_buyAgain));
        StandIn.waitUntil(() -> rows(activity, R.id.rv_item).equals(List.of("APP 2", "小程序 3")));
        assertEquals("订单商品分析", text(activity, R.id.tv_pieTitle));
        StandIn.waitUntil(() -> rings(activity).equals("O2O 4 C2M 3"));
        StandIn.waitUntil(() -> rows(activity, R.id.rv_vipPieItem).equals(List.of("普通会员 1", "银卡会员 2", "金卡会员 2")));

        // From the online tab the goods link opens the platform chart as type 13 and the type link
        // as 14, both keeping today's date type 0.
        Intent goods = next(activity, R.id.tv_goGoodsDetails);
        assertEquals(PlatformChartActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(13, goods.getIntExtra("chart_type", 0));
        assertEquals(0, goods.getIntExtra("date_type", -1));
        assertEquals(14, next(activity, R.id.tv_goDetails).getIntExtra("chart_type", 0));

        tapTab(activity, 2);
        // Tab 2 is 线下, whose tiles are orders and buyers rather than a further split.
        StandIn.waitUntil(() -> tiles(activity).equals(List.of("线下订单数 5", "线下下单人数 3")));
    }

    @Test
    public void salesFollowTheFilterComparisonAndRoleAndOpenTheirDetails() throws Exception {
        MultipleTypesChartActivity activity = open(5, 3, 0);
        // Option 2 of the filter dialog switches from date type 5 to 近7日.
        StandIn.tap(activity.findViewById(R.id.tv_filter));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option2).performClick();
        // 2178.50 = 1140.80 online + 1037.70 offline.
        StandIn.waitUntil(() -> tiles(activity).equals(List.of("总销售额 2178.50", "线上销售额 1140.80", "线下销售额 1037.70")));
        assertEquals("近7日", text(activity, R.id.tv_filter));
        assertEquals(7, entries(activity, 0).size());
        // 2178.50 over the 9 buyers is 242.055…, shown rounded to ¥242.06.
        assertEquals("¥242.06", text(activity, R.id.tv_customerPrice));
        // Ring values drop the cents and group thousands: 1140.80 shows as 1,140 and 1037.70 as
        // 1,037, so they are cut, not rounded.
        StandIn.waitUntil(() -> rings(activity).equals("线上 1,140 线下 1,037"));
        RecyclerView tiles = activity.findViewById(R.id.rv_checkItem);
        assertEquals("+739.18%", text(tiles.getChildAt(0), R.id.tv_sameRing));
        StandIn.tap(activity.findViewById(R.id.rb_typeYoY));
        StandIn.waitUntil(() -> text(tiles.getChildAt(0), R.id.tv_sameRing).equals("---"));

        // Row 2 of the role popup is 华南渠道 (id c2); it narrows total sales to 953.40 and becomes
        // the chart's name.
        pickRole(activity, 2);
        StandIn.waitUntil(() -> tiles(activity).get(0).equals("总销售额 953.40"));
        assertEquals("华南渠道", text(activity, R.id.tv_chartName));

        // 月度数据: this month, whose days sum to its total
        StandIn.tap(activity.findViewById(R.id.tv_filter));
        // Option 4 opens the month picker; confirming it unchanged picks this month.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option4).performClick();
        StandIn.tap(((TimePickerView) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_confirm));
        YearMonth month = YearMonth.now();
        // The month's line may hold every day of the month or only the days up to today, so either
        // length passes; e.g. on the 10th, 10 points or the full 30 or 31.
        StandIn.waitUntil(() -> entries(activity, 0).size() == month.atEndOfMonth().getDayOfMonth()
                || entries(activity, 0).size() == month.atDay(1).until(java.time.LocalDate.now()).getDays() + 1);
        assertEquals(String.format("%d年%02d月", month.getYear(), month.getMonthValue()), text(activity, R.id.tv_filter));
        // Summing the daily floats can drift from the tile's two-decimal total, hence the 0.05
        // tolerance.
        float total = Float.parseFloat(tiles(activity).get(0).split(" ")[1]);
        assertEquals(total, (float) entries(activity, 0).stream().mapToDouble(Float::doubleValue).sum(), 0.05);

        // A month goes out as date type 6 with the yyyy-MM string of YearMonth as specificTime,
        // and the picked role as channelId.
        Intent details = next(activity, R.id.ll_goDetails);
        assertEquals(TotalSaleroomActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(6, details.getIntExtra("dateType", 0));
        assertEquals(month.toString(), details.getStringExtra("specificTime"));
        assertEquals("c2", details.getStringExtra("channelId"));
        // The chart links carry the role under channel_name and channel_id and the month under the
        // lower-case specifictime key: 16 for the type breakdown, 15 for goods.
        Intent byType = next(activity, R.id.tv_goDetails);
        assertEquals(16, byType.getIntExtra("chart_type", 0));
        assertEquals("华南渠道", byType.getStringExtra("channel_name"));
        assertEquals("c2", byType.getStringExtra("channel_id"));
        assertEquals(month.toString(), byType.getStringExtra("specifictime"));
        assertEquals(15, next(activity, R.id.tv_goGoodsDetails).getIntExtra("chart_type", 0));
    }

    @Test
    public void aChannelTakesItsOwnEndpointsAndPicksAStore() throws Exception {
        // the platform's switch leaves in-store orders out of the platform's figures only
        ApiConfig.switchState = "0";
        // The channel login replaces the platform one made in setUp.
        StandIn.login("channel");
        MultipleTypesChartActivity activity = open(0, 0, 1);
        assertEquals("全部门店", text(activity, R.id.tv_chartName));
        // Even with the switch at "0" the channel counts its 3 in-store orders: 6 = 3 online + 3
        // offline.
        assertEquals(List.of("总订单数 6", "线上订单数 3", "线下订单数 3"), tiles(activity));
        pickRole(activity, 1);
        // Row 1 of a channel's popup is 一号门店: 4 orders, 3 online and 1 offline.
        StandIn.waitUntil(() -> tiles(activity).equals(List.of("总订单数 4", "线上订单数 3", "线下订单数 1")));
        assertEquals("一号门店", text(activity, R.id.tv_chartName));
    }
}
