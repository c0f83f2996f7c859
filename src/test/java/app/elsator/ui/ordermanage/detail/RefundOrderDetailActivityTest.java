/*
 * Opens RefundOrderDetailActivity as a store with the MONEY_ID extra that the order list's refunds
 * tab sends. Once the server's reply is bound, it checks the refund's number, status, reason,
 * amount and item count.
 */
package app.elsator.ui.ordermanage.detail;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import app.elsator.StandIn;
import app.seller.quanqiuwa.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RefundOrderDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheRefund() throws Exception {
        StandIn.login("store");
        Activity activity = Robolectric.buildActivity(RefundOrderDetailActivity.class, new Intent().putExtra("MONEY_ID", "b1039")).setup().get();
        // Waits on the refund number, whose text carries its own label prefix; the other fields
        // come from the same reply.
        StandIn.waitUntil(() -> text(activity, R.id.refund_order_detail_num_tv).equals("退款单号：TK20261039"));
        assertEquals("退款详情", text(activity, R.id.title_tv));
        assertEquals("待退款", text(activity, R.id.refund_order_detail_status_tv));
        // Unlike the number, the reason's label and its text are separate views, so each is
        // checked on its own.
        assertEquals("退款原因：", text(activity, R.id.refund_order_detail_reason_des_tv));
        assertEquals("商品破损", text(activity, R.id.refund_order_detail_reason_tv));
        assertEquals("¥39.90", text(activity, R.id.refund_order_detail_money_tv));
        assertEquals("共1件商品", text(activity, R.id.refund_order_detail_goods_num_tv));
    }
}
