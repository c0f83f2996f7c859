package app.elsator.ui.datachart.platform;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.ApiConfig;
import app.elsator.StandIn;
import app.elsator.ui.platform.goodssaleranklist.GoodsSaleRankListActivity;
import app.elsator.ui.platform.sale.TotalSaleroomActivity;
import app.elsator.ui.platform.storeranklist.StoreRanklistActivity;
import app.elsator.view.pickerview.view.TimePickerView;
import app.seller.quanqiuwa.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Year;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The platform charts as the platform home (types 4 to 9) and the multiple-types chart (13 to 16)
 * open them. Stand-in data: in the last 7 days 17 orders (7 online, 5 of them 华东渠道's), 9 buyers;
 * 12 members (4 per level), one joined 4 days ago.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformChartActivityTest {
    /**
     * The current year as text, used in yearly labels and as the specificTime of yearly detail
     * links.
     */
    private static final String YEAR = Year.now().toString();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("platform");
    }

    @After
    public void tearDown() {
        server.stop();
        // One test sets the static switch to "0"; resetting it keeps later tests on "1".
        ApiConfig.switchState = "1";
    }

    /**
     * role is empty or a name followed by an id; with one, specifictime goes out empty and the
     * chart opens narrowed to that channel or store.
     */
    private static PlatformChartActivity open(int dateType, int chartType, String... role) throws Exception {
        Intent intent = new Intent().putExtra("chart_type", chartType).putExtra("date_type", dateType);
        if (role.length > 0) {
            intent.putExtra("specifictime", "").putExtra("channel_name", role[0]).putExtra("channel_id", role[1]);
        }
        PlatformChartActivity activity = Robolectric.buildActivity(PlatformChartActivity.class, intent).setup().get();
        // Returns only once tiles show, so a chart whose request is refused cannot be opened here;
        // the last test builds its activity directly for that reason.
        StandIn.waitUntil(() -> !tiles(activity).isEmpty());
        return activity;
    }

    /** The chart's tiles as "name total". */
    public static List<String> tiles(Activity activity) {
        // Only rows attached to the RecyclerView are read, so a tile scrolled out of view would be
        // missing.
        RecyclerView rv = activity.findViewById(R.id.rv_checkItem);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(text(rv.getChildAt(i), R.id.tv_menuName) + " " + text(rv.getChildAt(i), R.id.total_sale_amount));
        }
        return out;
    }

    /** The y values handed to the chart for the selected tile's line. */
    public static List<Float> entries(Activity activity, int tile) {
        // Data set index matches tile index, so 0 is the first tile's line; the chart has no data
        // until it loads, which is why callers wait for tiles first.
        ILineDataSet set = ((LineChart) activity.findViewById(R.id.lc_chart)).getData().getDataSetByIndex(tile);
        List<Float> out = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            out.add(e.getY());
        }
        return out;
    }

    /**
     * Runs the x axis formatter on a position, e.g. on a yearly chart 0 gives 01月 and 1 gives 02.
     */
    public static String label(Activity activity, int x) {
        LineChart chart = activity.findViewById(R.id.lc_chart);
        return chart.getXAxis().getValueFormatter().getAxisLabel(x, chart.getXAxis());
    }

    /** The rows of a pie's list as "name value". */
    public static List<String> rows(Activity activity, int id) {
        // Reads the attached rows only, as tiles does.
        RecyclerView rv = activity.findViewById(id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(text(rv.getChildAt(i), R.id.tv_name) + " " + text(rv.getChildAt(i), R.id.tv_value));
        }
        return out;
    }

    /** Picks a role in the role popup (row 0 is 全部). */
    public static void pickRole(Activity activity, int row) throws Exception {
        // The popup shows after the tap and its list fills later, so both are waited for before
        // the row is clicked; e.g. row 2 is 华南渠道 for the platform and row 1 is 一号门店 for the
        // channel.
        StandIn.tap(activity.findViewById(R.id.ll_chartName));
        StandIn.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView roles = popup.findViewById(R.id.list_view);
        StandIn.waitUntil(() -> roles.getChildCount() > row);
        roles.getChildAt(row).performClick();
    }

    public static void tapTab(Activity activity, int tab) {
        // Tab n is the n-th TextView of the strip in depth-first layout order: on the
        // multiple-types chart 1 is 线上, on the members chart 1 is the last 7 days.
        View strip = activity.findViewById(R.id.mi_date);
        List<View> titles = new ArrayList<>();
        collect(strip, titles);
        StandIn.tap(titles.get(tab));
    }

    private static void collect(View v, List<View> titles) {
        if (v instanceof TextView) {
            titles.add(v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), titles);
            }
        }
    }

    private static float sum(List<Float> values) {
        // Sums as doubles and casts back, for comparing a line with its tile total.
        return (float) values.stream().mapToDouble(Float::doubleValue).sum();
    }

    @Test
    public void yearlyGmvSumsItsMonthsSplitsTheYearAndOpensTheMerchantRanking() throws Exception {
        // Date type 8 is a year and chart 5 the GMV chart.
        PlatformChartActivity activity = open(8, 5);
        assertEquals(YEAR + "年", text(activity, R.id.filter_date));
        List<String> tiles = tiles(activity);
        assertEquals(List.of("年度GMV", "线上GMV", "线下GMV"), tiles.stream().map(t -> t.split(" ")[0]).toList());
        float gmv = Float.parseFloat(tiles.get(0).split(" ")[1]);
        // GMV equals the sum of its monthly points to within 0.05 of float drift.
        assertEquals(gmv, sum(entries(activity, 0)), 0.05);
        assertEquals("01月", label(activity, 0));
        // Only the first month label carries 月.
        assertEquals("02", label(activity, 1));
        // the 终端 split: in-store sales are the 线下GMV tile
        StandIn.waitUntil(() -> rows(activity, R.id.rv_item).size() == 3);
        long offline = (long) Double.parseDouble(tiles.get(2).split(" ")[1]);
        // The cast cuts the cents and %,d groups thousands, matching how the pie row shows the
        // offline GMV.
        assertEquals(String.format("门店 %,d", offline), rows(activity, R.id.rv_item).get(0));
        // rb_type switches the pie to delivery kinds, with 配送到家 second; rb_goods to goods kinds,
        // with O2O first.
        StandIn.tap(activity.findViewById(R.id.rb_type));
        StandIn.waitUntil(() -> rows(activity, R.id.rv_item).get(1).startsWith("配送到家"));
        StandIn.tap(activity.findViewById(R.id.rb_goods));
        StandIn.waitUntil(() -> rows(activity, R.id.rv_item).get(0).startsWith("O2O"));

        // a year before any order
        String old = String.valueOf(Year.now().getValue() - 3);
        StandIn.tap(activity.findViewById(R.id.tv_filter));
        TimePickerView picker = (TimePickerView) ShadowDialog.getLatestDialog();
        Calendar year = Calendar.getInstance();
        // Calendar months count from 0, so 5 is June; the yearly chart shows only the picked year.
        year.set(Integer.parseInt(old), 5, 1);
        picker.setDate(year);
        StandIn.tap(picker.findViewById(R.id.tv_confirm));
        // With no orders that year the tile reads 0.00 and the points sum to 0.
        StandIn.waitUntil(() -> tiles(activity).get(0).equals("年度GMV 0.00"));
        assertEquals(old + "年", text(activity, R.id.filter_date));
        assertEquals(0f, sum(entries(activity, 0)), 0);

        StandIn.tap(activity.findViewById(R.id.ll_goDetails));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreRanklistActivity.class.getName(), next.getComponent().getClassName());
        // The GMV ranking opens as type 2 with the picked year as specificTime; the orders chart
        // below opens it as type 1.
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals(old, next.getStringExtra("specificTime"));
    }

    @Test
    public void theHomesOtherChartsShowTheirFiguresAndRankings() throws Exception {
        PlatformChartActivity orders = open(8, 7);
        float total = Float.parseFloat(tiles(orders).get(0).split(" ")[1]);
        // Order counts are whole numbers, so the line sums to the total exactly, with no
        // tolerance.
        assertEquals(total, sum(entries(orders, 0)), 0);
        StandIn.tap(orders.findViewById(R.id.ll_goDetails));
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(StoreRanklistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals(YEAR, next.getStringExtra("specificTime"));

        PlatformChartActivity c2m = open(8, 6);
        // The goods pie fills after the tiles: C2M is its first legend and O2O its second.
        StandIn.waitUntil(() -> text(c2m, R.id.tv_acbName2).equals("O2O"));
        assertEquals("C2M", text(c2m, R.id.tv_acbName1));
        StandIn.tap(c2m.findViewById(R.id.ll_goDetails));
        next = shadowOf(c2m).getNextStartedActivity();
        assertEquals(GoodsSaleRankListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(YEAR, next.getStringExtra("specificTime"));
        // Platform-wide, no channelId is sent.
        assertNull(next.getStringExtra("channelId"));

        // all 4 guides' stores had joined by the year's end; 2 of them are community heads
        PlatformChartActivity guides = open(8, 9);
        // The guide chart is cumulative to the year's end, hence 截止.
        assertEquals("截止" + YEAR + "年", text(guides, R.id.filter_date));
        // 4 = 2 store guides + 2 community heads.
        assertEquals(List.of("累计导购 4", "门店导购 2", "社区团长 2"), tiles(guides));

        // today's active guides, hour by hour up to now
        PlatformChartActivity active = open(0, 8);
        assertEquals(List.of("活跃导购 3", "导购订单数 10", "导购销售额 1358.60"), tiles(active));
        // Today's line runs hourly from 0:00 to the current hour, so it has hour + 1 points, while
        // the axis still labels up to 23:00.
        assertEquals(LocalTime.now().getHour() + 1, entries(active, 0).size());
        assertEquals("23:00", label(active, 23));
    }

    @Test
    public void membersOfTheMonthFollowTabsRadiosComparisonAndRole() throws Exception {
        PlatformChartActivity activity = open(5, 4);
        // Chart 4 is members: 12 in total, with 4 on each of the two legends shown, and the
        // black-card row hidden.
        StandIn.waitUntil(() -> text(activity, R.id.tv_vipTotalNum).equals("12"));
        assertEquals("普通会员 4 银卡会员 4", text(activity, R.id.tv_acbName1) + " " + text(activity, R.id.tv_normal_vip_number)
                + " " + text(activity, R.id.tv_acbName2) + " " + text(activity, R.id.tv_platinum_vip_number));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_blackVip).getVisibility());

        tapTab(activity, 1);
        StandIn.waitUntil(() -> entries(activity, 0).size() == 7);
        assertEquals(List.of("累计会员 12", "新增会员 1", "消费会员 9"), tiles(activity));
        assertEquals(LocalDate.now().minusDays(6).format(java.time.format.DateTimeFormatter.ofPattern("MM月dd日")), label(activity, 0));
        RecyclerView tiles = activity.findViewById(R.id.rv_checkItem);
        // One member joined within the week, so the 7 days before ended at 11: (12 − 11) / 11 =
        // +9.09%.
        assertEquals("+9.09%", text(tiles.getChildAt(0), R.id.tv_sameRing));
        StandIn.tap(activity.findViewById(R.id.rb_typeYoY));
        StandIn.waitUntil(() -> text(tiles.getChildAt(0), R.id.tv_sameRing).equals("+1100.00%"));

        // 小程序: members who bought in the mini program, and their mini program orders by level
        StandIn.tap(activity.findViewById(R.id.rb_typeNormal));
        // The mini program radio leaves 3 buying members.
        StandIn.waitUntil(() -> tiles(activity).get(2).equals("消费会员 3"));
        // Those 3 split 1 普通 + 2 白金 in the level pie.
        StandIn.waitUntil(() -> rows(activity, R.id.rv_vipPieItem).equals(List.of("普通会员 1", "白金会员 2")));
        pickRole(activity, 2);
        // 华南渠道 has 3 members, none new in the week and 1 buying in the mini program.
        StandIn.waitUntil(() -> tiles(activity).equals(List.of("累计会员 3", "新增会员 0", "消费会员 1")));
        assertEquals("华南渠道", text(activity, R.id.tv_chartName));
        StandIn.waitUntil(() -> text(activity, R.id.tv_vipTotalNum).equals("3"));
    }

    @Test
    public void orderTypeChartFiltersByAppAndOpensTheSalesDetails() throws Exception {
        // Chart 14 for 华东渠道 (c1) over date type 1: its 5 online orders, all 配送到家.
        PlatformChartActivity activity = open(1, 14, "华东渠道", "c1");
        assertEquals("华东渠道", text(activity, R.id.tv_chartName));
        assertEquals(List.of("线上订单数 5", "配送到家 5", "到店自提 0"), tiles(activity));
        assertEquals("¥108.76", text(activity, R.id.tv_customerPrice));

        StandIn.tap(activity.findViewById(R.id.tv_filterDesc));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option2).performClick();
        // Option 2 of the source filter is APP, leaving 3 of the 5 online orders.
        StandIn.waitUntil(() -> tiles(activity).get(0).equals("线上订单数 3"));
        assertEquals("APP", text(activity, R.id.tv_filterDesc));
        assertEquals("¥105.80", text(activity, R.id.tv_customerPrice));

        // 筛选 picks a month (this one); closing its bar returns to 近7日
        LineChart chart = activity.findViewById(R.id.lc_chart);
        StandIn.tap(activity.findViewById(R.id.tv_filter));
        // Confirming the picker unchanged picks this month; the axis then runs from 0 to the
        // month's length − 1, e.g. 0 to 29 in a 30-day month.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        YearMonth month = YearMonth.now();
        StandIn.waitUntil(() -> chart.getXAxis().getAxisMaximum() == month.lengthOfMonth() - 1);
        assertEquals(String.format("%d年%02d月", month.getYear(), month.getMonthValue()), text(activity, R.id.filter_date));
        StandIn.tap(activity.findViewById(R.id.close_date_bar));
        // Back on the 7 days the axis runs 0 to 6 and the APP filter still holds.
        StandIn.waitUntil(() -> chart.getXAxis().getAxisMaximum() == 6 && tiles(activity).get(0).equals("线上订单数 3"));

        StandIn.tap(activity.findViewById(R.id.ll_customerPrice).findViewById(R.id.iv_question));
        // For order charts the question mark explains an average per order.
        assertEquals("每笔订单的平均金额", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content));
        StandIn.tap(activity.findViewById(R.id.ll_goDetails));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TotalSaleroomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("dateType", 0));
        // Date type 1 sends an empty specificTime and the role's id as channelId.
        assertEquals("", next.getStringExtra("specificTime"));
        assertEquals("c1", next.getStringExtra("channelId"));
    }

    @Test
    public void aChannelsGoodsChartIsByStoreAndNarrowsToC2M() throws Exception {
        StandIn.login("channel");
        // For a channel login chart 15 is by store, here 一号门店 (s1).
        PlatformChartActivity activity = open(1, 15, "一号门店", "s1");
        assertEquals("线上销售额 543.80", tiles(activity).get(0));
        StandIn.tap(activity.findViewById(R.id.rb_typeC2M));
        StandIn.waitUntil(() -> tiles(activity).get(0).equals("线上销售额 207.80"));
        // The C2M average is per buyer, so 207.80 / ¥103.90 means 2 buyers.
        assertEquals("¥103.90", text(activity, R.id.tv_customerPrice));
        StandIn.tap(activity.findViewById(R.id.ll_customerPrice).findViewById(R.id.iv_question));
        assertEquals("每位用户的平均购买金额", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content));
    }

    @Test
    public void switchedOffOfflineDataLeavesInStoreSalesOut() throws Exception {
        ApiConfig.switchState = "0";
        PlatformChartActivity activity = open(1, 0);
        // For the platform with the switch at "0", the total equals the 1140.80 online and offline
        // reads 0.00.
        assertEquals(List.of("总销售额 1140.80", "线上销售额 1140.80", "线下销售额 0.00"), tiles(activity));
    }

    @Test
    public void anUnknownMerchantGetsTheStandInsAnswer() throws Exception {
        Intent intent = new Intent().putExtra("chart_type", 13).putExtra("date_type", 1)
                .putExtra("channel_name", "旧商户").putExtra("channel_id", "c9");
        PlatformChartActivity activity = Robolectric.buildActivity(PlatformChartActivity.class, intent).setup().get();
        StandIn.waitUntil(() -> "渠道不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(), tiles(activity));
    }
}
