/*
 * Checks the store's customer-detail screen for a customer id passed as the "customerId" extra,
 * logged in as "store" against a server started per test. The first test waits for the nickname,
 * reads the summary figures and the pie chart, then follows the details link into the order list
 * with the same id. The second shows that a customer outside the store ends in a toast and a
 * placeholder value.
 */
package app.elsator.ui.customer;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.ui.ordermanage.OrderManagerActivity;
import app.elsator.ui.ordermanage.Screens;
import app.seller.quanqiuwa.R;

import java.util.List;

import lecho.lib.hellocharts.view.PieChartView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CustomerInfoActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("store");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity open(String customerId) {
        // The id travels as a string extra; the next screen receives it under the same key.
        return Robolectric.buildActivity(CustomerInfoActivity.class, new Intent().putExtra("customerId", customerId)).setup().get();
    }

    @Test
    public void showsTheCustomerAndOpensTheirOrders() throws Exception {
        Activity activity = open("m2");
        StandIn.waitUntil(() -> text(activity, R.id.tv_nickName).equals("刘洋"));
        assertEquals("用户详情", text(activity, R.id.tv_title));
        assertEquals("802.70", text(activity, R.id.tv_totalSaleAmount));
        assertEquals("8", text(activity, R.id.tv_shoppingTime));
        // 802.70 over 8 purchases is 100.3375, shown rounded as 100.34.
        assertEquals("100.34", text(activity, R.id.tv_unitPrice));
        assertEquals("3", text(activity, R.id.tv_daysBetweenOrderValue));
        assertEquals("华东渠道", text(activity, R.id.tv_channelNameValue));
        assertEquals("一号门店", text(activity, R.id.tv_storeNameValue));
        // four categories; the largest (洗护, 319.20 of 790.70) is selected at first
        assertEquals(4, ((PieChartView) activity.findViewById(R.id.pc_repurchaseVipChart)).getPieChartData().getValues().size());
        // The centre text is the largest slice's share: 319.20 / 790.70 is about 0.4037, shown as
        // 40.37%.
        assertEquals("40.37%", ((PieChartView) activity.findViewById(R.id.pc_repurchaseVipChart)).getPieChartData().getCenterText1());

        StandIn.tap(activity.findViewById(R.id.fl_goDetails));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("m2", next.getStringExtra("customerId"));
        // The captured intent is replayed into a real OrderManagerActivity, whose list must show
        // three orders, all carrying this customer's name.
        RecyclerView list = Robolectric.buildActivity(OrderManagerActivity.class, next).setup().get().findViewById(R.id.rv_list);
        StandIn.waitUntil(() -> Screens.names(list).equals(List.of("刘洋", "刘洋", "刘洋")));
    }

    @Test
    public void anotherStoresCustomerIsRefused() throws Exception {
        Activity activity = open("m6");
        StandIn.waitUntil(() -> "顾客不存在".equals(ShadowToast.getTextOfLatestToast()));
        // tv_recentCenterValue keeps "--" because the refused request fills nothing.
        assertEquals("--", text(activity, R.id.tv_recentCenterValue));
    }
}
