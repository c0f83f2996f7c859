/*
 * Opens OrderDetailActivity with an order_id extra while logged in as a store. It checks the
 * fields bound from the server's reply and checks that tapping the shipping block opens the
 * customer's screen. A second test shows that an order from another store gets a not-found toast,
 * and the order number keeps its placeholder.
 */
package app.elsator.ui.ordermanage.detail;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import app.elsator.StandIn;
import app.elsator.ui.customer.CustomerInfoActivity;
import app.seller.quanqiuwa.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Login runs in setUp because both tests open the screen at once, and its request goes out
        // during setup().
        StandIn.login("store");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static OrderDetailActivity open(String orderId) {
        return Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("order_id", orderId)).setup().get();
    }

    @Test
    public void showsTheOrderAndOpensItsCustomer() throws Exception {
        OrderDetailActivity activity = open("1020");
        // The order number appearing shows the reply has been bound; the later assertions read
        // fields filled from that same reply.
        StandIn.waitUntil(() -> text(activity, R.id.tv_orderNo).equals("QQW20261020"));
        assertEquals("已完成", text(activity, R.id.tv_orderStatus));
        assertEquals("吴昊", text(activity, R.id.tv_receiverName));
        // The item count (4) differs from the goods list's 3 rows, so the count line is not the
        // list length.
        assertEquals("共4件商品", text(activity, R.id.tv_totalGoodsNum));
        assertEquals(3, ((ListView) activity.findViewById(R.id.order_goods_lv)).getAdapter().getCount());
        assertEquals("¥223.40", text(activity, R.id.tv_goodsTotalMoney));
        assertEquals("¥6.00", text(activity, R.id.tv_goodsShipping));
        // The real payment is the goods total plus shipping: 223.40 + 6.00 = 229.40.
        assertEquals("¥229.40", text(activity, R.id.tv_realPayment));
        assertEquals("华东渠道", text(activity, R.id.tv_channeName));
        assertEquals("一号门店", text(activity, R.id.tv_storeName));
        assertEquals("APP订单", text(activity, R.id.tv_order_source));
        assertEquals("到家配送", text(activity, R.id.tv_orderDelivery));

        StandIn.tap(activity.findViewById(R.id.ll_shippingInfo));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerInfoActivity.class.getName(), next.getComponent().getClassName());
        // The customer screen receives the order's customer id under the customerId key.
        assertEquals("m4", next.getStringExtra("customerId"));
    }

    @Test
    public void anotherStoresOrderIsRefused() throws Exception {
        OrderDetailActivity activity = open("1003");
        StandIn.waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The order number still shows its placeholder because no order data was bound.
        assertEquals("--", text(activity, R.id.tv_orderNo));
    }
}
