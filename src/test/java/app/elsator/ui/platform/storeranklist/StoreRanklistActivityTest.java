/*
 * Tests StoreRanklistActivity under Robolectric, logged in as the platform user, against the
 * server started before each test. open builds the activity for a ranking type and year and waits
 * until both channel rows are laid out. rows then reads what those rows show, as text joined by
 * spaces. Assertions split that text on spaces: the name is field 0 and the rate is field 3.
 * Tapping a row opens a different screen depending on the type, which the second and first tests
 * each check.
 */
package app.elsator.ui.platform.storeranklist;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.ui.ordermanage.OrderManagerActivity;
import app.elsator.ui.platform.goodsmanage.PlatGoodsManageActivity;
import app.seller.quanqiuwa.R;

import java.time.Year;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StoreRanklistActivityTest {
    /**
     * The current year as text, passed as specificTime and expected back unchanged in the orders
     * screen's extras.
     */
    private static final String YEAR = Year.now().toString();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Logging in in setUp means every activity below is built as the platform user.
        StandIn.login("platform");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Started as PlatformChartActivity's 商户订单排行 (type 1) / 商户贡献排行 (type 2) starts it. */
    private StoreRanklistActivity open(int type, String year) throws Exception {
        // type 1 ranks by order count and type 2 by contribution, as the titles and the screens
        // rows open show.
        Intent intent = new Intent().putExtra("type", type).putExtra("specificTime", year);
        StoreRanklistActivity activity = Robolectric.buildActivity(StoreRanklistActivity.class, intent).setup().get();
        // Waiting for 2 rows means each test starts with both channels laid out, so child indexes
        // 0 and 1 exist.
        StandIn.waitUntil(() -> rows(activity).size() == 2);
        return activity;
    }

    /** Each shown row as "channel stores orders(or sales) rate". */
    private static List<String> rows(StoreRanklistActivity activity) {
        // Reads the laid-out child views rather than the adapter, so the values keep the display
        // formatting, such as "0.00".
        RecyclerView rv = activity.findViewById(R.id.rv_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            out.add(text(row, R.id.tv_channelName) + " " + text(row, R.id.tv_storecount) + " "
                    + text(row, R.id.tv_saleroom) + " " + text(row, R.id.tv_percentValue));
        }
        return out;
    }

    private static void search(StoreRanklistActivity activity, String keyword) {
        EditText search = activity.findViewById(R.id.et_search);
        search.setText(keyword);
        // The send action submits the keyword; the blank-keyword case relies on this same path.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void ranksTheChannelsOrdersOfTheYearAndOpensTheirOrders() throws Exception {
        StoreRanklistActivity activity = open(1, YEAR);
        assertEquals("商户订单数", text(activity.getWindow().getDecorView(), R.id.tv_title));
        List<String> rows = rows(activity);
        // Before any sort the default order puts 华东渠道 first.
        assertEquals(List.of("华东渠道", "华南渠道"), List.of(rows.get(0).split(" ")[0], rows.get(1).split(" ")[0]));
        // The two shares should add up to 100. The 0.011 tolerance allows each two-decimal share
        // to be off by rounding, for example 66.67 + 33.34.
        assertEquals(100.0, Double.parseDouble(rows.get(0).split(" ")[3]) + Double.parseDouble(rows.get(1).split(" ")[3]), 0.011);

        // 订单数: descending keeps 华东渠道 on top, ascending puts it last
        StandIn.tap(activity.findViewById(R.id.dcb_salesvolume));
        // The first tap sorts descending, which leaves 华东渠道 on top. The second tap flips to
        // ascending, and the wait below proves the flip has come back.
        StandIn.tap(activity.findViewById(R.id.dcb_salesvolume));
        StandIn.waitUntil(() -> rows(activity).get(0).startsWith("华南渠道"));

        // After the ascending sort, child 1 is 华东渠道, so its orders screen gets channel c1 and the
        // ranking's year.
        StandIn.tap(((RecyclerView) activity.findViewById(R.id.rv_list)).getChildAt(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderManagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("华东渠道", next.getStringExtra("channelName"));
        assertEquals("c1", next.getStringExtra("channelId"));
        assertEquals(YEAR, next.getStringExtra("specificTime"));
    }

    @Test
    public void keywordNarrowsTheRankingAndABlankOneOrCancelClearsIt() throws Exception {
        // A type 2 ranking, so tapping a row later opens goods management rather than orders.
        StoreRanklistActivity activity = open(2, YEAR);
        search(activity, "华南");
        StandIn.waitUntil(() -> rows(activity).size() == 1);
        assertEquals("华南渠道", rows(activity).get(0).split(" ")[0]);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_cancel).getVisibility());
        // Cancel clears the keyword and reloads both channels.
        StandIn.tap(activity.findViewById(R.id.tv_cancel));
        StandIn.waitUntil(() -> rows(activity).size() == 2);

        search(activity, "华南");
        StandIn.waitUntil(() -> rows(activity).size() == 1);
        // A keyword of only spaces counts as none: both rows return and cancel is hidden again.
        search(activity, "  ");
        StandIn.waitUntil(() -> rows(activity).size() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_cancel).getVisibility());

        // With the keyword cleared, the default order puts 华南渠道 second, and type 2 sends its id c2
        // and TYPE 1 to the goods screen.
        StandIn.tap(((RecyclerView) activity.findViewById(R.id.rv_list)).getChildAt(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlatGoodsManageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c2", next.getStringExtra(PlatGoodsManageActivity.CHANNELID));
        assertEquals(1, next.getIntExtra(PlatGoodsManageActivity.TYPE, 0));
    }

    @Test
    public void aYearBeforeAnyStoreRanksEveryChannelAtZero() throws Exception {
        // Three years back lies before any store's data, so both channels still show, with zero
        // stores, zero value and a zero rate, formatted to two decimals.
        StoreRanklistActivity activity = open(2, String.valueOf(Year.now().getValue() - 3));
        assertEquals(List.of("华东渠道 0 0.00 0.00", "华南渠道 0 0.00 0.00"), rows(activity));
    }
}
