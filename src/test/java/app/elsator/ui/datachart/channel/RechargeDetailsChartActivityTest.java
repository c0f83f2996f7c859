/*
 * Checks the channel's recharge chart, opened by a bare intent naming the app package and activity
 * class. The opening state must match the API's dateType "5" answer fetched directly. The
 * seven-day tab then gives fixed figures, pie rows of recharge amounts and comparisons that turn
 * to "---" under year-on-year, and a 2017 month leaves the pie empty. The second test reads the
 * API alone to see how the stored value spent is spread over the week.
 */
package app.elsator.ui.datachart.channel;

import static app.elsator.StandIn.text;
import static app.elsator.ui.datachart.Charts.api;
import static app.elsator.ui.datachart.Charts.body;
import static app.elsator.ui.datachart.Charts.line;
import static app.elsator.ui.datachart.Charts.tiles;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.RechargeDetailsChartEntity;
import app.elsator.ui.datachart.Charts;
import app.seller.quanqiuwa.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Channel c1's cards in the last 7 days: 10 recharges (2700.00, 360.00 of bonus) and one gift card
 * (300.00, a 100.00 one two days ago); of the 1225.10 sold, stored value paid 891.80.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeDetailsChartActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> pie(RechargeDetailsChartActivity a, int id) {
        // Reads one text per pie legend row in rv_item; only attached rows are counted.
        RecyclerView rows = a.findViewById(R.id.rv_item);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void rechargesOfThisMonthAsTheHomeOpensItThenByTabAndMonth() throws Exception {
        StandIn.login("channel");
        RechargeDetailsChartActivity a = Robolectric.buildActivity(RechargeDetailsChartActivity.class,
                new Intent().setClassName("app.seller.quanqiuwa", RechargeDetailsChartActivity.class.getName())).setup().get();
        // The screen's opening tiles are compared with this dateType "5" answer, so the screen is
        // expected to open on that period.
        RechargeDetailsChartEntity month = api().loadChannelChargeMoneyChart(body("dateType", "5")).blockingFirst().getData();
        StandIn.waitUntil(() -> tiles(a, R.id.total_sale_amount).equals(tiles(month.getChart(), false)));
        assertEquals(List.of("充值卡充值", "礼品卡充值", "赠送金额", "用卡金额"), tiles(a, R.id.tv_menuName));
        assertEquals(month.getTotalSurplusMoney(), text(a, R.id.tv_noUserTotalMoneyValue));
        // line(ChartEntity) keeps only nodes dated up to today, as the screen draws no later day.
        assertEquals(line(month.getChart().get(0)), line(a, 0));

        Charts.tab(a, "近7日");
        StandIn.waitUntil(() -> text(a, R.id.tv_rechargeCardRechargeValue).equals("2700.00"));
        // Daily recharges sum to the card total: 1000 + 300 + 0 + 600 + 100 + 200 + 500 = 2700.
        assertEquals(List.of(1000f, 300f, 0f, 600f, 100f, 200f, 500f), line(a, 0));
        assertEquals("300.00", text(a, R.id.tv_giftCardRechargeValue));
        assertEquals("360.00", text(a, R.id.tv_giveAwayAmount));
        assertEquals("45.63", text(a, R.id.tv_commissionWithdrawalValue));
        // Card spending per day over the week: 891.80 / 7 = 127.40.
        assertEquals("127.40", text(a, R.id.tv_dayAverageUserMoneyValue));
        assertEquals("+980.00%", text(a, R.id.tv_rechargeCardRechargeRate));
        StandIn.waitUntil(() -> text(a, R.id.tv_rechargeOrderNum).equals("总充值笔数：10"));
        assertEquals(List.of("50元", "100元", "200元", "500元"), pie(a, R.id.tv_name));
        // Counts sum to the 10 recharges, and amounts times counts give the total: 2×50 + 2×100 +
        // 2×200 + 4×500 = 2700.
        assertEquals(List.of("2笔", "2笔", "2笔", "4笔"), pie(a, R.id.tv_value));
        assertEquals("+980.00%", tiles(a, R.id.tv_sameRing).get(0));
        StandIn.tap(a.findViewById(R.id.rb_typeYoY));
        // Under year-on-year every tile's comparison reads "---".
        StandIn.waitUntil(() -> tiles(a, R.id.tv_sameRing).equals(List.of("---", "---", "---", "---")));

        // A month of 2017: no recharges yet.
        Charts.pickMonth(a, true);
        // The first year the picker offers has no recharges, so the empty image shows and the pie
        // chart is hidden.
        StandIn.waitUntil(() -> a.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.pc_repurchaseVipChart).getVisibility());
        StandIn.waitUntil(() -> text(a, R.id.tv_rechargeCardRechargeValue).equals("0.00"));
    }

    @Test
    public void storedValuePaysTheMembersOrdersFirst() {
        StandIn.login("channel");
        RechargeDetailsChartEntity week = api().loadChannelChargeMoneyChart(body("dateType", "1")).blockingFirst().getData();
        // Chart 3 is the fourth tile, "用卡金额"; its days add up: 266.7 + 49.9 + 29 + 68.9 + 477.3 =
        // 891.8.
        assertEquals("891.80", week.getChart().get(3).getTotalValue());
        assertEquals(List.of(0f, 266.7f, 49.9f, 0f, 29f, 68.9f, 477.3f), line(week.getChart().get(3)));
        // Recharges, bonuses and gift cards so far, less what they paid.
        assertEquals("5763.20", week.getTotalSurplusMoney());
    }
}
