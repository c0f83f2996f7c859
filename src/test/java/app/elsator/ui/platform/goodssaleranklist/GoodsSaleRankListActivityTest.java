/*
 * Drives the goods sales ranking screen against a StandInServer that is started and logged into as
 * "platform" before each test and stopped after it. The test opens the screen for channel c1 and
 * the current year, then checks the row order for commission and for sales volume. It then
 * switches the channel, opens a row's details, searches, cancels the search and picks an earlier
 * year. The list field is assigned only after the activity is built, and rows() and sorted() both
 * read it, so they are usable only from that point on.
 */
package app.elsator.ui.platform.goodssaleranklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.GoodsManageBeanNew;
import app.elsator.ui.platform.goods_details.PlatformC2MGoodsDetailsActivity;
import app.elsator.ui.platform.goods_details.PlatformC2MGoodsDetailsActivityTest;
import app.elsator.ui.platform.goodsmanage.PlatGoodsManageActivityTest;
import app.seller.quanqiuwa.R;

import java.math.BigDecimal;
import java.time.Year;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsSaleRankListActivityTest {
    private StandInServer server;
    /**
     * Set once the activity exists; rows() and sorted() read the rows from this view.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("platform");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<GoodsManageBeanNew> rows() {
        return PlatGoodsManageActivityTest.data(list);
    }

    /** Whether the column is sorted, descending or not. */
    private boolean sorted(Function<GoodsManageBeanNew, String> column, boolean descending) {
        // Each cell is parsed as a BigDecimal so the order is numeric, not textual: "10" must come
        // after "9", which a string sort would not give. A non-numeric cell would throw
        // NumberFormatException.
        List<BigDecimal> values = rows().stream().map(g -> new BigDecimal(column.apply(g))).collect(Collectors.toList());
        List<BigDecimal> expected = new ArrayList<>(values);
        expected.sort(descending ? Comparator.reverseOrder() : Comparator.naturalOrder());
        // The order is checked only when exactly three rows are shown, so a list that is still
        // loading counts as unsorted. For example, commissions 30, 12.5, 4 pass the descending
        // check, but 4, 12.5, 30 do not.
        return values.size() == 3 && values.equals(expected);
    }

    @Test
    public void ranksTheMerchantsC2mGoodsOfTheYearAndOpensTheirDetails() throws Exception {
        // The year comes from the clock when the test runs, so both the expected filter text and
        // the specificTime extra follow that year.
        String year = String.valueOf(Year.now().getValue());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSaleRankListActivity.class)
                .putExtra("specificTime", year).putExtra("channelId", "c1").putExtra("channelName", "华东渠道");
        GoodsSaleRankListActivity activity = Robolectric.buildActivity(GoodsSaleRankListActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.rv_list);
        // Before any header is tapped, the rows must already be ordered by commission from highest
        // to lowest.
        StandIn.waitUntil(() -> sorted(GoodsManageBeanNew::getCommission, true));
        assertEquals(List.of("华东渠道", year), List.of(((TextView) activity.findViewById(R.id.tv_title)).getText().toString(),
                ((TextView) activity.findViewById(R.id.tv_filtrate)).getText().toString()));
        // The first tap on the sales-volume header orders the rows by sale number descending. The
        // second tap reverses this to ascending.
        StandIn.tap(activity.findViewById(R.id.dcb_salesvolume));
        StandIn.waitUntil(() -> sorted(GoodsManageBeanNew::getSaleNum, true));
        StandIn.tap(activity.findViewById(R.id.dcb_salesvolume));
        StandIn.waitUntil(() -> sorted(GoodsManageBeanNew::getSaleNum, false));

        // Tapping the title opens the role picker; picking entry 2 must retitle the screen to the
        // other channel.
        StandIn.tap(activity.findViewById(R.id.tv_title));
        PlatGoodsManageActivityTest.pickRole(2);
        assertEquals("华南渠道", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        StandIn.waitUntil(() -> rows().size() == 3);
        PlatGoodsManageActivityTest.tapRow(list, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlatformC2MGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isChannel", false));
        // The details intent carries the first row's commodity id and the dateType "8" the screen
        // sends. It also carries the year that was passed in and c2, the newly picked channel, not
        // the c1 the screen was opened with.
        assertEquals(List.of(rows().get(0).getCommodityId(), "8", year, "c2", "华南渠道"), List.of(next.getStringExtra("commodityId"),
                next.getStringExtra("dateType"), next.getStringExtra("specificTime"), next.getStringExtra("channelId"), next.getStringExtra("channelName")));

        EditText search = activity.findViewById(R.id.et_search);
        search.setText("收纳");
        // Sending the editor action with IME_ACTION_SEND starts the search, as the keyboard's send
        // key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.waitUntil(() -> rows().size() == 1 && rows().get(0).getCommodityName().equals("收纳箱"));
        StandIn.tap(activity.findViewById(R.id.tv_cancel));
        StandIn.waitUntil(() -> rows().size() == 3);
        StandIn.tap(activity.findViewById(R.id.tv_filtrate));
        PlatformC2MGoodsDetailsActivityTest.pickYear(2017);
        // For 2017 the same three goods are still listed, but each one has a sale number of "0".
        StandIn.waitUntil(() -> rows().size() == 3 && rows().stream().allMatch(g -> g.getSaleNum().equals("0")));
        assertEquals("2017", ((TextView) activity.findViewById(R.id.tv_filtrate)).getText().toString());
    }
}
