/*
 * Tests OnlineSaleListActivity, reached from the store home through the today's-sales chart, so it
 * gets exactly the extras those screens build. setUp follows each started intent to the next
 * screen, keeps the list, and waits for its first rows. Tests compare the loaded trade ids joined
 * by commas, which checks both membership and order at once. They also use expect, which runs an
 * action and waits for the whole id string to match.
 */
package app.elsator.ui.sale.online;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.SaleDetailListEntity;
import app.elsator.ui.MainActivity;
import app.elsator.ui.datachart.store.StoreChartActivity;
import app.elsator.ui.ordermanage.ordersearch.OrderSearchActivity;
import app.elsator.ui.sale.sale_details.SaleDetailsActivity;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;

import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineSaleListActivityTest {
    private StandInServer server;
    /**
     * Built in setUp and shared by each test, together with its list.
     */
    private OnlineSaleListActivity activity;
    private RecyclerView list;

    /** Store home → today's sales chart → 查看销售详情. */
    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("store");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.tap(home.findViewById(R.id.tv_todaySales));
        StoreChartActivity chart = Robolectric.buildActivity(StoreChartActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        StandIn.tap(chart.findViewById(R.id.ll_goDetails));
        activity = Robolectric.buildActivity(OnlineSaleListActivity.class, shadowOf(chart).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.rv_list);
        // Waits for the first rows, so every test starts with the list already loaded.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private String tradeIds() {
        // Reads every loaded row from the adapter and joins the trade ids, for example
        // "1004,1043,1002"; an empty list gives "".
        return ((BaseQuickAdapter<SaleDetailListEntity.ListBean, ?>) list.getAdapter()).getData().stream()
                .map(SaleDetailListEntity.ListBean::getTradeId).collect(Collectors.joining(","));
    }

    /** Runs the action and waits until the list shows the trade ids. */
    private void expect(String ids, Runnable action) throws Exception {
        // The action runs before the wait, and the exact string match keeps waiting while the
        // previous filter's rows are still shown.
        action.run();
        StandIn.waitUntil(() -> tradeIds().equals(ids));
    }

    @Test
    public void showsTodaysOnlineOrdersNarrowedBySourceAndDelivery() throws Exception {
        assertEquals("今日", ((TextView) activity.findViewById(R.id.tv_filtrate)).getText().toString());
        assertEquals("1004,1043,1002", tradeIds());
        // Only 1043 of today's three orders came through the APP.
        expect("1043", () -> activity.findViewById(R.id.acrb_app).performClick());
        expect("1004,1043,1002", () -> activity.findViewById(R.id.acrb_all).performClick());
        CommonTabLayout tabs = activity.findViewById(R.id.ct_tab);
        // Tab index 2 is 到店自提, and today has none, so the list becomes empty.
        expect("", () -> StandIn.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(2))); // 到店自提

        expect("1004,1043,1002", () -> StandIn.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1))); // 到家配送
        // The list is measured and laid out by hand, 480 wide and up to 4000 high, so position 2
        // gets a view holder that can be tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // Position 2 is 1002, the third id in the string asserted above.
        StandIn.tap(list.findViewHolderForAdapterPosition(2).itemView);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaleDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("order_id"));
    }

    @Test
    public void thirtyDaysFillTwoPagesAndTheSearchKeepsTheDates() throws Exception {
        // The 30-day filter's first page holds these 10 ids, starting with today's three.
        expect("1004,1043,1002,1035,1020,1038,1006,1015,1011,1012", () -> {
            StandIn.tap(activity.findViewById(R.id.tv_filtrate));
            StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option3));
        });
        assertEquals("近30日", ((TextView) activity.findViewById(R.id.tv_filtrate)).getText().toString());
        // Calls onLoadMore directly instead of scrolling, and the second page adds one more row,
        // for 11.
        activity.onLoadMore(activity.findViewById(R.id.srl_refresh));
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 11);

        StandIn.tap(activity.findViewById(R.id.tv_search));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen is opened with the list's dateType 3, the 30-day filter chosen above.
        assertEquals(3, search.getIntExtra("dateType", -1));
    }
}
