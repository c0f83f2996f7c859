/*
 * Tests PendingOrderListActivity, opened from the store home's pending-order entry, against the
 * server started before the test. It waits until the tab titles show their counts and the first
 * tab's rows have loaded. It checks that switching tabs lists that tab's orders and that tapping
 * one opens its details. tradeIds joins the adapter's trade ids with commas, so one comparison
 * checks both the rows and their order.
 */
package app.elsator.ui.sale.orderlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.SaleDetailListEntity;
import app.elsator.ui.MainActivity;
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

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PendingOrderListActivityTest {
    /**
     * Holds the test's server so tearDown can stop it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static String tradeIds(RecyclerView list) {
        // An empty list joins to "", so the waits below go on until rows have arrived.
        return ((BaseQuickAdapter<SaleDetailListEntity.ListBean, ?>) list.getAdapter()).getData().stream()
                .map(SaleDetailListEntity.ListBean::getTradeId).collect(Collectors.joining(","));
    }

    @Test
    public void showsBothTabsWithTheirCountsAndOpensAnOrder() throws Exception {
        StandIn.login("store");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.tap(home.findViewById(R.id.ll_pendingOrder));
        PendingOrderListActivity a = Robolectric.buildActivity(PendingOrderListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        CommonTabLayout tabs = a.findViewById(R.id.ct_tab);
        // Waits on both the second tab's count and the first rows, so neither assertion below runs
        // against a view that is not filled yet.
        StandIn.waitUntil(() -> "退货退款（2）".contentEquals(tabs.getTitleView(1).getText()) && list.getAdapter().getItemCount() > 0);
        // The first tab's count of 1 matches its single order, 1002.
        assertEquals("待发货（1）", tabs.getTitleView(0).getText().toString());
        assertEquals("1002", tradeIds(list));

        StandIn.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        // The second tab lists its 2 orders, matching the count in its title.
        StandIn.waitUntil(() -> tradeIds(list).equals("1004,1039"));
        assertEquals(1, tabs.getCurrentTab());

        // Lays the list out by hand, 480 wide and up to 4000 high, so position 1 has a view holder
        // to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // Position 1 in the second tab is 1039, which the details intent receives as order_id.
        StandIn.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(SaleDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1039", detail.getStringExtra("order_id"));
    }
}
