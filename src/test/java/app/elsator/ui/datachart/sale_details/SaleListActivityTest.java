/*
 * Opens SaleListActivity with the extras that the chart screens' detail links send, and checks the
 * rows the StandIn server returns for a channel, a store or neither. open builds the intent with
 * date type "1" and an empty specific time, then waits until the list holds the expected row
 * count, so a wrong filter shows up as a timeout. rows reads the adapter's data. Tapping a row is
 * checked through the next started intent.
 */
package app.elsator.ui.datachart.sale_details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.SaleDetailListEntity;
import app.elsator.ui.ordermanage.detail.OrderDetailActivity;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The stand-in's online sales of the last 7 days: 7 in all, 5 of channel c1 (store s1), 2 of store s2. */
@RunWith(RobolectricTestRunner.class)
public class SaleListActivityTest {
    /**
     * Restarted for each test by setUp and tearDown.
     */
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

    /** Started as DataChartActivity's and StoreDetailsChartActivity's detail links start it. */
    private SaleListActivity open(String channelId, String storeId, int incomeType, int rows) throws Exception {
        // Null channel and store ids are put as null extras; the last test uses that for the
        // unfiltered list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleListActivity.class)
                .putExtra(SaleListActivity.DATE_TYPE, "1").putExtra(SaleListActivity.SPECIFICTIME, "")
                .putExtra(SaleListActivity.CHANNELID, channelId).putExtra(SaleListActivity.STOREID, storeId)
                .putExtra(SaleListActivity.INCOME_TYPE, incomeType);
        SaleListActivity activity = Robolectric.buildActivity(SaleListActivity.class, intent).setup().get();
        // The row count is the wait condition: 5 for channel c1, 2 for store s2, 7 with neither.
        StandIn.waitUntil(() -> rows(activity).size() == rows);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static List<SaleDetailListEntity.ListBean> rows(SaleListActivity activity) {
        return ((BaseQuickAdapter<SaleDetailListEntity.ListBean, ?>) ((RecyclerView) activity.findViewById(R.id.rv_saleList)).getAdapter()).getData();
    }

    @Test
    public void listsTheChannelsSalesAndOpensAnOrder() throws Exception {
        SaleListActivity activity = open("c1", null, 1, 5);
        assertEquals("销售详情", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        // The fifth and last of c1's rows is trade 1020.
        assertEquals("1020", rows(activity).get(4).getTradeId());
        SaleDetailListEntity.ListBean first = rows(activity).get(0);
        View row = ((RecyclerView) activity.findViewById(R.id.rv_saleList)).getChildAt(0);
        // The summary line joins the row's item count and payment, e.g. 3 items and 59.90 give "共
        // 3 件商品，实付款：¥59.90".
        assertEquals("共 " + first.getTotalItemNum() + " 件商品，实付款：¥" + first.getPayment(),
                ((TextView) row.findViewById(R.id.customers_order_all_price_tv)).getText().toString());

        StandIn.tap(row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The order screen receives the row's trade id as order_id.
        assertEquals(first.getTradeId(), next.getStringExtra("order_id"));
    }

    @Test
    public void aStoreNarrowsTheListAndNoChannelOrStoreListsAll() throws Exception {
        // An empty channel with store s2 and income type 3 narrows the list to s2's two sales, the
        // higher trade id first.
        SaleListActivity store = open("", "s2", 3, 2);
        assertEquals(List.of("1042", "1041"), rows(store).stream().map(SaleDetailListEntity.ListBean::getTradeId).toList());
        // With neither id all 7 sales are listed; open's wait is the whole check.
        open(null, null, 1, 7);
    }
}
