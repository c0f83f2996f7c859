/*
 * Opens the platform's honour ranking of channels and works through its date filters, the sort
 * button, search with cancel and a month picked a year back. It reads the rows with helpers shared
 * from MerChantManagerActivityTest. channels turns the rv_List adapter rows into PerformanceBean
 * objects, and names maps those to channel names for order checks.
 */
package app.elsator.ui.platform.honouragreement;

import static app.elsator.StandIn.text;
import static app.elsator.ui.channel.merchant_manager.MerChantManagerActivityTest.filter;
import static app.elsator.ui.channel.merchant_manager.MerChantManagerActivityTest.pickYearAgo;
import static app.elsator.ui.channel.merchant_manager.MerChantManagerActivityTest.rows;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.elsator.StandIn;
import app.elsator.bean.PerformanceBean;
import app.seller.quanqiuwa.R;

import java.time.YearMonth;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Channels ranked by sales, orders or new members, with their home deliveries: c1 (华东) had 11 in
 * 30 days, 9 completed, 7 of them within 24 hours; c2 (华南) none. Today c2 sold more, c1 had more orders.
 */
@RunWith(RobolectricTestRunner.class)
public class HonourAgreementActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<PerformanceBean> channels(Activity activity) {
        return rows(activity, R.id.rv_List);
    }

    private static List<String> names(Activity activity) {
        return channels(activity).stream().map(PerformanceBean::getChannelName).collect(Collectors.toList());
    }

    @Test
    public void ranksChannelsByDateSortAndSearch() throws Exception {
        StandIn.login("platform");
        // As the platform home's 荣誉榜 starts it.
        HonourAgreementActivity activity = Robolectric.buildActivity(HonourAgreementActivity.class, new Intent()).setup().get();
        // With no filter picked, 华东渠道 is listed first.
        StandIn.waitUntil(() -> names(activity).equals(List.of("华东渠道", "华南渠道")));
        // Option 3 is the 30-day filter, as the hint text checked next shows.
        filter(activity, R.id.tv_filter, R.id.tv_option3);
        assertEquals("以下为近30日数据", text(activity, R.id.tv_filtertext));
        // The row is read once c1's total order count has become 11, because the earlier data may
        // still be shown.
        StandIn.waitUntil(() -> "11".equals(channels(activity).get(0).getTotalOrderNum()));
        // Both rates are shares of the 11 deliveries: 9/11 = 0.818 gives 81.8% kept, and 7/11 =
        // 0.636 gives 63.6% on time.
        assertEquals("81.8%", channels(activity).get(0).getAbideByTheContractRate());
        assertEquals("63.6%", channels(activity).get(0).getPunctualRate());
        // c2 has no deliveries, so its on-time rate shows "---" instead of a percentage.
        assertEquals("---", channels(activity).get(1).getPunctualRate());

        filter(activity, R.id.tv_filter, R.id.tv_option1);
        // Option 1 gives today's data, in which c2 leads on sales. Each tap on the sort button
        // after that flips the order of the two rows.
        StandIn.waitUntil(() -> names(activity).equals(List.of("华南渠道", "华东渠道")));
        StandIn.tap(activity.findViewById(R.id.shop_analysis_order_sort_btn));
        StandIn.waitUntil(() -> names(activity).equals(List.of("华东渠道", "华南渠道")));
        StandIn.tap(activity.findViewById(R.id.shop_analysis_order_sort_btn));
        StandIn.waitUntil(() -> names(activity).equals(List.of("华南渠道", "华东渠道")));

        EditText search = activity.findViewById(R.id.et_search);
        search.setText("华东");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.waitUntil(() -> names(activity).equals(List.of("华东渠道")));
        // The cancel button is shown only while a search is active; after cancel it is GONE and
        // both channels return.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_cancel).getVisibility());
        search.setText("无此渠道");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A name that matches no channel empties the list instead of keeping the previous result.
        StandIn.waitUntil(() -> names(activity).isEmpty());
        StandIn.tap(activity.findViewById(R.id.tv_cancel));
        StandIn.waitUntil(() -> names(activity).size() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_cancel).getVisibility());

        filter(activity, R.id.tv_filter, R.id.tv_option4);
        YearMonth month = pickYearAgo();
        // Option 4 opens a month picker, and pickYearAgo returns the month it chose. The header
        // shows the year and a zero-padded month, so month 3 reads "03".
        assertEquals(month.getYear() + "年" + String.format("%02d", month.getMonthValue()) + "月数据", text(activity, R.id.tv_filtertext));
        // In that month every channel's order count is "0".
        StandIn.waitUntil(() -> channels(activity).stream().allMatch(c -> "0".equals(c.getTotalOrderNum())));
    }
}
