/*
 * Tests the store search screen. Started with the list's kind, date and sort extras, it first
 * lists all of that kind's stores. It then narrows them by the keyword submitted with the IME
 * search action, and opens a store's details when a row is tapped. The store names are read
 * through MerChantManagerActivityTest.stores from the rv_list adapter.
 */
package app.elsator.ui.channel.merchant_manager.storesearch;

import static app.elsator.ui.channel.merchant_manager.MerChantManagerActivityTest.stores;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.ui.channel.merchant_manager.new_store.ChannelStoreDetailsActivity;
import app.seller.quanqiuwa.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StoreSearchActivityTest {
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
    public void searchesTheListsStoresByName() throws Exception {
        StandIn.login("channel");
        // As the store list's search starts it: 直营, the last 7 days, by sales high to low.
        Intent intent = new Intent().putExtra("channel_id", "").putExtra("store_type", 1).putExtra("date_type", 1)
                .putExtra("order_type", "1").putExtra("order_type_index", "2");
        StoreSearchActivity activity = Robolectric.buildActivity(StoreSearchActivity.class, intent).setup().get();
        // Sorting by sales from high to low puts s1, which sells more, ahead of s3.
        StandIn.waitUntil(() -> stores(activity).equals(List.of("一号门店", "三号门店")));
        EditText search = activity.findViewById(R.id.title_search_cet);
        search.setText("三号");
        // Setting the text alone does not search; the editor action does.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitUntil(() -> stores(activity).equals(List.of("三号门店")));
        // A keyword that matches no store empties the list instead of keeping the last result.
        search.setText("九号");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitUntil(() -> stores(activity).isEmpty());
        // Blanks are no keyword: all the kind's stores again.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitUntil(() -> stores(activity).size() == 2);

        ((RecyclerView) activity.findViewById(R.id.rv_list)).getChildAt(1).performClick();
        // Row 1 is the second row, s3, so the new screen receives its id and name.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelStoreDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s3", next.getStringExtra("store_id"));
        assertEquals("三号门店", next.getStringExtra("store_name"));
    }
}
