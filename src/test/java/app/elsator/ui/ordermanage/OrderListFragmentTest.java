/*
 * Hosts OrderListFragment and OrderReBackListFragment in a plain FragmentActivity, logged in as
 * the store account. show sets the order_status argument, adds the fragment synchronously and
 * returns its list. dateType posts a LabelledItem to the default EventBus, whose id sets the date
 * type. Each test waits for the first load, posts a date type and waits for the reloaded rows. The
 * refund test also checks each row's header and that tapping a row opens the refund detail with
 * its MONEY_ID.
 */
package app.elsator.ui.ordermanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.bean.OrderReBackListEntity;
import app.elsator.event.LabelledItem;
import app.elsator.ui.ordermanage.detail.RefundOrderDetailActivity;
import app.seller.quanqiuwa.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** Both order list fragments, each hosted with its status argument; a LabelledItem sets the date type. */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {
    private StandInServer server;
    /**
     * The controller is kept so that tearDown can destroy the host activity after each test.
     */
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("store");
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    private RecyclerView show(Fragment fragment, int orderStatus) {
        Bundle args = new Bundle();
        args.putInt("order_status", orderStatus);
        fragment.setArguments(args);
        // commitNow attaches the fragment before returning, so getView on the next line is not
        // null. The arguments are set before the fragment is added so that it can read them when
        // it is created.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.rv_orderList);
    }

    /**
     * Only the id is given a real value; the label is left empty.
     */
    private static void dateType(int id) {
        EventBus.getDefault().post(new LabelledItem() {
            @Override
            public String getLabel() {
                return "";
            }

            @Override
            public int getId() {
                return id;
            }
        });
    }

    @Test
    public void ordersOfTheStatusAndDateType() throws Exception {
        RecyclerView list = show(new OrderListFragment(), 0);
        // Waiting for the first ten rows before posting a date type keeps the first load apart
        // from the reload that follows.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        dateType(0);
        // The expected list is in row order and holds one name twice, so both the order and the
        // duplicates are checked.
        StandIn.waitUntil(() -> Screens.names(list).equals(List.of("高远", "刘洋", "高远", "吴昊")));
    }

    @Test
    public void refundsOpenTheirDetail() throws Exception {
        RecyclerView list = show(new OrderReBackListFragment(), 4);
        List<String> names = new ArrayList<>();
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        dateType(3);
        // Status 4 shows one refund at first, and date type 3 brings two.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        List<OrderReBackListEntity.OrderListBean> rows = ((OrderReBackListAdapter) list.getAdapter()).getData();
        // Running the main looper lets the RecyclerView lay out its rows, so
        // findViewHolderForAdapterPosition can return a holder for each one.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < rows.size(); i++) {
            names.add(rows.get(i).getCustomerName());
            // The row's header shows its customer, whether it holds one goods line or several.
            TextView header = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.customers_order_name_tv);
            assertTrue(header.isShown());
            assertEquals(names.get(i), header.getText().toString());
        }
        assertEquals(List.of("高远", "吴昊"), names);
        // Position 1 is the second row, the one for 吴昊, whose refund id is expected to be b1011.
        Screens.tapRow(list, 1);
        // The launch is read from the host activity, where the fragment's started intent is
        // recorded.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(RefundOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b1011", next.getStringExtra("MONEY_ID"));
    }
}
