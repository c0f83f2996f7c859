/*
 * Opens StoreGuideDetailActivity directly with a store id and a store name in the intent, after
 * StandIn.login("platform"), and checks that store's guide list. The column and sortBy helpers
 * come from PlatGuiderMangeActivityTest. For store s1 the test checks the title taken from the
 * intent, the two rows and a sort. For the unknown store s9 it expects the "门店不存在" toast and no
 * rows.
 */
package app.elsator.ui.store.guidermanage;

import static app.elsator.ui.platform.guidermanage.PlatGuiderMangeActivityTest.column;
import static app.elsator.ui.platform.guidermanage.PlatGuiderMangeActivityTest.sortBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.elsator.StandIn;
import app.seller.quanqiuwa.R;

import java.util.List;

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
public class StoreGuideDetailActivityTest {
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

    /**
     * The name is fixed so the title check can compare against it; only the id varies between
     * tests.
     */
    private static StoreGuideDetailActivity open(String shopId) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, StoreGuideDetailActivity.class)
                .putExtra(StoreGuideDetailActivity.SHOPID, shopId).putExtra(StoreGuideDetailActivity.SHOPNAME, "一号门店");
        return Robolectric.buildActivity(StoreGuideDetailActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheStoresGuidesInThePickedOrder() throws Exception {
        StoreGuideDetailActivity activity = open("s1");
        int name = R.id.item_guider_name;
        // Rows arrive after setup(), so the test waits until both are shown before reading any
        // column.
        StandIn.waitUntil(() -> column(activity, name).size() == 2);
        assertEquals("一号门店", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(List.of("张敏", "李强"), column(activity, name));
        assertEquals(List.of("2人", "2人"), column(activity, R.id.item_analysis_saleroom_num_tv));

        // Index 3 picks the C2M distribution sort, which the next lines expect to put the guide
        // with 29.39 first.
        sortBy(activity, 3); // C2M分销, descending
        // Waits for the reordered rows, since the sort triggers a reload.
        StandIn.waitUntil(() -> column(activity, name).get(0).equals("李强"));
        assertEquals(List.of("29.39元", "7.98元"), column(activity, R.id.item_analysis_member_num_tv));
        assertEquals("C2M分销", ((TextView) activity.findViewById(R.id.txt_type_name)).getText().toString());
    }

    @Test
    public void anUnknownStoreIsRefused() throws Exception {
        StoreGuideDetailActivity activity = open("s9");
        StandIn.waitUntil(() -> "门店不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must leave the list without a single row.
        assertTrue(column(activity, R.id.item_guider_name).isEmpty());
    }
}
