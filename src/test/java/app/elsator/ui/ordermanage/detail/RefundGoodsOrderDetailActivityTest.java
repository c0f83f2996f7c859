/*
 * Opens RefundGoodsOrderDetailActivity with a GOODS_ID extra, the key the order list's returns tab
 * uses, and checks the return's fields once the server replies. A return id from another store
 * gets the not-found toast instead. Login runs in setUp because both tests open the screen right
 * away.
 */
package app.elsator.ui.ordermanage.detail;

import static app.elsator.StandIn.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import app.elsator.StandIn;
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
public class RefundGoodsOrderDetailActivityTest {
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

    private static Activity open(String orderBackId) {
        return Robolectric.buildActivity(RefundGoodsOrderDetailActivity.class, new Intent().putExtra("GOODS_ID", orderBackId)).setup().get();
    }

    @Test
    public void showsTheReturn() throws Exception {
        Activity activity = open("b1004");
        // Waits on the return number, which is written with its label prefix into a single text
        // view.
        StandIn.waitUntil(() -> text(activity, R.id.refund_goods_order_detail_num_tv).equals("退货单号：TH20261004"));
        assertEquals("退货详情", text(activity, R.id.title_tv));
        assertEquals("已退货", text(activity, R.id.refund_goods_order_detail_status_tv));
        assertEquals("不想要了", text(activity, R.id.refund_goods_order_detail_reason_tv));
        assertEquals("¥16.50", text(activity, R.id.refund_goods_order_detail_money_tv));
        // The item count (3) and the goods list's single row differ, so the count line is not the
        // row count.
        assertEquals("共3件商品", text(activity, R.id.refund_goods_order_detail_goods_num_tv));
        assertEquals(1, ((ListView) activity.findViewById(R.id.refund_goods_order_detail_goods_lv)).getAdapter().getCount());
        assertEquals("收货人：高远", text(activity, R.id.refund_goods_order_detail_receiver_name_tv));
    }

    @Test
    public void anotherStoresReturnIsRefused() throws Exception {
        open("b1018");
        StandIn.waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
