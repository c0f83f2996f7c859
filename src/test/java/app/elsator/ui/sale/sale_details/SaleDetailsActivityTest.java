/*
 * Drives the sale-details screen under Robolectric against a StandInServer that is started before
 * each test and stopped after it. The store test reaches the screen as a user would: from the home
 * entry, through the first row of the pending-order list. It then checks the bound fields, the
 * copy-to-clipboard action and the link to the customer screen. The platform test opens the screen
 * directly with an order_id extra and checks that the channel row appears. Each test assigns the
 * activity field before the text helper reads from it.
 */
package app.elsator.ui.sale.sale_details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.ui.MainActivity;
import app.elsator.ui.customer.CustomerInfoActivity;
import app.elsator.ui.sale.orderlist.PendingOrderListActivity;
import app.seller.quanqiuwa.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SaleDetailsActivityTest {
    private StandInServer server;
    private SaleDetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the text of a TextView on the current activity as a String. It throws if activity is
     * still unset or the id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePendingOrderCopiesItsNumberAndOpensTheCustomer() throws Exception {
        StandIn.login("store");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.tap(home.findViewById(R.id.ll_pendingOrder));
        // Each hop is built from the Intent the previous screen actually started, so the app's own
        // extras carry through unchanged.
        PendingOrderListActivity pending = Robolectric.buildActivity(PendingOrderListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = pending.findViewById(R.id.rv_list);
        // The list fills asynchronously from the server, so the test waits for at least one row
        // before laying the list out.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The RecyclerView is measured by hand at 480 pixels wide and up to 4000 tall, then laid
        // out. Without this step, findViewHolderForAdapterPosition(0) below has no bound holder to
        // return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        StandIn.tap(list.findViewHolderForAdapterPosition(0).itemView);

        activity = Robolectric.buildActivity(SaleDetailsActivity.class, shadowOf(pending).getNextStartedActivity()).setup().get();
        // Waiting on the order number ensures the details reply has been bound before the other
        // fields are compared.
        StandIn.waitUntil(() -> text(R.id.tv_orderNo).equals("QQW20261002"));
        assertEquals("待发货", text(R.id.tv_orderStatus));
        assertEquals("共3件商品", text(R.id.tv_totalGoodsNum));
        assertEquals("一号门店", text(R.id.tv_storeName));
        assertEquals("小程序订单", text(R.id.tv_order_source));
        // Under the store login the channel row stays hidden; the platform test checks the
        // opposite case.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_channeName).getVisibility());

        StandIn.tap(activity.findViewById(R.id.tv_copyOrderType));
        assertEquals("复制订单编号成功", ShadowToast.getTextOfLatestToast());
        assertEquals("QQW20261002", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        StandIn.tap(activity.findViewById(R.id.ll_shippingInfo));
        Intent customer = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerInfoActivity.class.getName(), customer.getComponent().getClassName());
        assertEquals("m4", customer.getStringExtra("customerId"));
    }

    @Test
    public void thePlatformAlsoSeesTheOrdersChannel() throws Exception {
        StandIn.login("platform");
        // This skips the list hop and supplies only the order_id extra, which is enough for the
        // details screen to load its order.
        activity = Robolectric.buildActivity(SaleDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaleDetailsActivity.class).putExtra("order_id", "1003")).setup().get();
        StandIn.waitUntil(() -> text(R.id.tv_channeName).equals("华南渠道"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_channeName).getVisibility());
    }
}
