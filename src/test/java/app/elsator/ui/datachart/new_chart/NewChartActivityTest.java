package app.elsator.ui.datachart.new_chart;

import static app.elsator.StandIn.text;
import static app.elsator.ui.datachart.Charts.api;
import static app.elsator.ui.datachart.Charts.body;
import static app.elsator.ui.datachart.Charts.line;
import static app.elsator.ui.datachart.Charts.tiles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.BaseResultEntity;
import app.elsator.bean.ChartEntity;
import app.elsator.bean.ChartListNewEntity;
import app.elsator.bean.NormalPieVipEntity;
import app.elsator.ui.datachart.Charts;
import app.elsator.ui.recommendrank.RecommendRankListActivity;
import app.elsator.ui.sale.SaleListActivity;
import app.seller.quanqiuwa.R;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Channel c1 (stores s1, s3) in the last 7 days: 12 orders (5 online, all delivered), 1225.10 sold
 * (517.10 of C2M goods), 3 guides, 9 members (3 普通).
 */
@RunWith(RobolectricTestRunner.class)
public class NewChartActivityTest {
    /**
     * Id of each tile's total text, which every wait below compares.
     */
    private static final int TOTAL = R.id.total_sale_amount;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Login is left to open and to the API-only test, since each logs in itself.
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Started as the channel home starts it. */
    private NewChartActivity open(int type, int dateType) {
        // type picks the chart and dateType its starting period: open(1, 0) is today's sales,
        // open(5, 0) today's members, open(2, 5) commission for date type 5.
        StandIn.login("channel");
        Intent intent = Charts.sent(caller -> NewChartActivity.goNewChartActivity(caller, type, dateType));
        return Robolectric.buildActivity(NewChartActivity.class, intent).setup().get();
    }

    private static void waitTotals(NewChartActivity a, List<String> totals) throws InterruptedException {
        // Waits rather than asserts, because the tiles refill asynchronously after each tap.
        StandIn.waitUntil(() -> tiles(a, TOTAL).equals(totals));
    }

    private static List<String> rows(NewChartActivity a, int list, int id) {
        // Reads one text view from each row attached to the list; rows scrolled out of view are
        // not included.
        RecyclerView rows = a.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void commissionAsTheHomeOpensItByGoodsKindWithItsRankList() throws Exception {
        NewChartActivity a = open(2, 5);
        ChartListNewEntity month = api().loadChannelTodayCommission(body("dateType", "5")).blockingFirst().getData();
        waitTotals(a, tiles(month.getChart(), false));
        assertEquals("销售佣金", text(a, R.id.tv_chartName));
        assertEquals(List.of("销售佣金", "服务佣金", "分享佣金"), tiles(a, R.id.tv_menuName));
        assertEquals(line(month.getChart().get(0)), line(a, 0));

        StandIn.tap(a.findViewById(R.id.rb_typeC2M));
        // The C2M radio re-requests with orderType 1, and the tiles must follow that narrower
        // answer.
        waitTotals(a, tiles(api().loadChannelTodayCommission(body("dateType", "5", "orderType", "1")).blockingFirst().getData().getChart(), false));
        StandIn.tap(a.findViewById(R.id.ll_goDetails));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RecommendRankListActivity.class.getName(), next.getComponent().getClassName());
        // Date type 5 needs no specific time, so specificTime goes out empty.
        assertEquals(5, next.getIntExtra("dateType", -1));
        assertEquals("", next.getStringExtra("specificTime"));
    }

    @Test
    public void salesByDateTabYoYAndMonthOpenTheSaleListOfThatMonth() throws Exception {
        NewChartActivity a = open(1, 0);
        assertEquals(View.GONE, a.findViewById(R.id.rb_typeYoY).getVisibility());
        Charts.tab(a, "近7日");
        // 1225.10 = 543.80 online + 681.30 offline.
        waitTotals(a, List.of("1225.10", "543.80", "681.30"));
        // One point per day of the 7, summing to the total: 266.7 + 279.3 + 29 + 68.9 + 581.2 =
        // 1225.1.
        assertEquals(List.of(0f, 266.7f, 279.3f, 0f, 29f, 68.9f, 581.2f), line(a, 0));
        assertEquals(List.of("+371.92%", "+572.19%", "+281.25%"), tiles(a, R.id.tv_sameRing));
        StandIn.tap(a.findViewById(R.id.rb_typeYoY));
        // Year on year, all three tiles read ---.
        assertEquals(List.of("---", "---", "---"), tiles(a, R.id.tv_sameRing));

        YearMonth m = Charts.pickMonth(a, false);
        List<ChartEntity> month = api().loadChannelOrderSaleChart(body("dateType", "6", "specificTime", m.toString())).blockingFirst().getData();
        waitTotals(a, tiles(month, false));
        // A picked month's line has one point for each day of the whole month.
        assertEquals(m.lengthOfMonth(), line(a, 0).size());
        assertEquals(String.format("%d年%02d月", m.getYear(), m.getMonthValue()), text(a, R.id.filter_date));
        StandIn.tap(a.findViewById(R.id.ll_goDetails));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaleListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("dateType", -1));
        assertEquals(m.toString(), next.getStringExtra("specificTime"));
        // No store is picked, so the list opens for 全部 and receives the role list for its own
        // picker.
        assertEquals("全部", next.getStringExtra("storeName"));
        assertEquals(3, ((List<?>) next.getSerializableExtra("roleLists")).size());

        StandIn.tap(a.findViewById(R.id.close_date_bar));
        // Closing the date bar drops the month and brings back the 7-day figures.
        waitTotals(a, List.of("1225.10", "543.80", "681.30"));
        assertEquals(View.GONE, a.findViewById(R.id.rl_dateAll).getVisibility());
    }

    @Test
    public void storePickerAndGoodsKindNarrowTheSales() throws Exception {
        NewChartActivity a = open(1, 1);
        waitTotals(a, List.of("1225.10", "543.80", "681.30"));
        Charts.pickStore(a, "三号门店");
        // 三号门店 (s3) has only in-store sales: 245.90 offline, 0.00 online.
        waitTotals(a, List.of("245.90", "0.00", "245.90"));
        assertEquals("三号门店", text(a, R.id.tv_chartName));
        StandIn.tap(a.findViewById(R.id.rb_typeC2M));
        // C2M goods narrow s3 to 49.90, all of it offline.
        waitTotals(a, List.of("49.90", "0.00", "49.90"));
        StandIn.tap(a.findViewById(R.id.ll_goDetails));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("s3", next.getStringExtra("storeId"));
        assertEquals("三号门店", next.getStringExtra("storeName"));
        // The picked store goes out both as storeId and as lastEntityId.
        assertEquals("s3", next.getStringExtra("lastEntityId"));
    }

    @Test
    public void ordersWithTheirSourcePieOpenTheSaleList() throws Exception {
        NewChartActivity a = open(3, 1);
        // 12 orders = 5 online + 7 offline.
        waitTotals(a, List.of("12", "5", "7"));
        // The daily points 1 + 2 + 1 + 2 + 6 add up to the 12 orders.
        assertEquals(List.of(0f, 1f, 2f, 0f, 1f, 2f, 6f), line(a, 0));
        StandIn.waitUntil(() -> rows(a, R.id.rv_item, R.id.tv_name).equals(List.of("APP", "小程序")));
        // The source rows APP 3 + 小程序 2 add up to the 5 online orders.
        assertEquals(List.of("3", "2"), rows(a, R.id.rv_item, R.id.tv_value));
        assertEquals("订单来源", text(a, R.id.tv_buyAgain));
        // The orders chart hides the rg_check radio group.
        assertEquals(View.GONE, a.findViewById(R.id.rg_check).getVisibility());
        StandIn.tap(a.findViewById(R.id.ll_goDetails));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaleListActivity.class.getName(), next.getComponent().getClassName());
        // The date type given to open, 1, is passed on to the list.
        assertEquals(1, next.getIntExtra("dateType", -1));
    }

    @Test
    public void membersAsTheHomeOpensItWithTheirLevels() throws Exception {
        NewChartActivity a = open(5, 0);
        ChartListNewEntity today = api().loadChannelTotalCustomer(body("dateType", "0")).blockingFirst().getData();
        waitTotals(a, tiles(today.getChart(), false));
        assertEquals(List.of("累计会员", "新增会员", "消费会员"), tiles(a, R.id.tv_menuName));
        assertEquals("9", text(a, R.id.tv_vipTotalNum));
        assertEquals("3", text(a, R.id.tv_normal_vip_number));
        // 6 = 9 members − 3 普通.
        assertEquals("6", text(a, R.id.tv_platinum_vip_number));
        // The level pie lists the total first, then 3 members at each of the three levels.
        StandIn.waitUntil(() -> rows(a, R.id.rv_vipPieItem, R.id.tv_value).equals(List.of("9", "3", "3", "3")));
        assertEquals(List.of("会员总数", "普通会员", "银卡会员", "金卡会员"), rows(a, R.id.rv_vipPieItem, R.id.tv_name));
        // The members chart has no detail link.
        assertEquals(View.GONE, a.findViewById(R.id.ll_goDetails).getVisibility());
        // 白金会员: the members above 普通.
        StandIn.tap(a.findViewById(R.id.rb_typeC2M));
        StandIn.waitUntil(() -> tiles(a, TOTAL).get(0).equals("6"));
    }

    @Test
    public void guidesTotalAndTheirLines() throws Exception {
        NewChartActivity a = open(4, 1);
        // Tiles are guides, their orders and their sales; 12 and 1225.10 match the orders and
        // sales figures above.
        waitTotals(a, List.of("3", "12", "1225.10"));
        // The daily points add to 6, more than the 3-guide tile, so that tile is not their sum.
        assertEquals(List.of(0f, 1f, 1f, 0f, 1f, 1f, 2f), line(a, 0));
        assertEquals("3", text(a, R.id.tv_guideTotalValue));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_guideTotalValue).getVisibility());
    }

    @Test
    public void standInComparesPeriodsAndRefusesWhatItCannotAnswer() {
        StandIn.login("channel");
        // 12 orders against the 3 of the 7 days before, and none a year before.
        ChartEntity orders = api().loadChannelOrderNumChart(body("dateType", "1")).blockingFirst().getData().get(0);
        // (12 − 3) / 3 = +300.00%.
        assertEquals("+300.00%", orders.getMonthOnMonth());
        assertEquals("---", orders.getYearOnYear());
        // Each row is a key, its value and the message expected back: s2 is a store outside c1,
        // nope no store at all, and orderType 3 and dateType 9 unsupported values.
        String[][] refused = {{"storeId", "s2", "无权查看"}, {"storeId", "nope", "门店不存在"},
                {"orderType", "3", "不支持的订单类型"}, {"dateType", "9", "不支持的时间类型"}};
        for (String[] r : refused) {
            // A fresh body on each pass, so one refused key does not stay in for the next.
            Map<String, Object> body = body("dateType", "1");
            body.put(r[0], r[1]);
            BaseResultEntity<List<ChartEntity>> answer = api().loadChannelOrderSaleChart(body).blockingFirst();
            assertEquals(r[2], answer.getMsg());
        }
        assertEquals("不支持的会员类型", api().loadChannelTotalCustomer(body("dateType", "1", "memberType", "3")).blockingFirst().getMsg());
        // The platform's member pie, here narrowed to channel c2: m7 普通, m8 银卡, m6 金卡.
        StandIn.login("platform");
        List<NormalPieVipEntity> pie = api().loadPlatMemberNumPie(body("dateType", "1", "channelId", "c2")).blockingFirst().getData();
        assertEquals("3", pie.get(0).getNum());
        // Row 0 is the total of 3; row 3, 金卡, is 1 of those 3, so 33.33%.
        assertEquals("33.33%", pie.get(3).getProportion());
    }
}
