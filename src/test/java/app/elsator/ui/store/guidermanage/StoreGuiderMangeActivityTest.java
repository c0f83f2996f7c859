/*
 * Opens StoreGuiderMangeActivity directly with a channel id and name, and checks the channel's
 * store ranking. Login happens inside each test rather than in setUp because the two tests use
 * different accounts: "platform" for c1 and "channel" for c2. The first test sorts and then taps a
 * row, checking the StoreGuideDetailActivity intent it starts. The second expects the "渠道不存在"
 * toast and an empty list.
 */
package app.elsator.ui.store.guidermanage;

import static app.elsator.ui.platform.guidermanage.PlatGuiderMangeActivityTest.column;
import static app.elsator.ui.platform.guidermanage.PlatGuiderMangeActivityTest.sortBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class StoreGuiderMangeActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static StoreGuiderMangeActivity open(String channelId, String channelName) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, StoreGuiderMangeActivity.class)
                .putExtra(StoreGuiderMangeActivity.CHANNELID, channelId).putExtra(StoreGuiderMangeActivity.CHANNELNAME, channelName);
        return Robolectric.buildActivity(StoreGuiderMangeActivity.class, intent).setup().get();
    }

    @Test
    public void ranksTheChannelsStoresAndOpensOne() throws Exception {
        StandIn.login("platform");
        StoreGuiderMangeActivity activity = open("c1", "华东渠道");
        int name = R.id.item_analysis_outlet_name_tv;
        // Waits until both stores are shown, since the data loads after setup().
        StandIn.waitUntil(() -> column(activity, name).size() == 2);
        assertEquals("华东渠道", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(List.of("一号门店", "三号门店"), column(activity, name));
        // The default order lists the store with 28 orders above the one with 10.
        assertEquals(List.of("28单", "10单"), column(activity, R.id.tv_orderNum));

        // Index 0 is the sort already in use, so picking it again is expected to reverse the
        // order.
        sortBy(activity, 0); // 导购总数 again: ascending
        StandIn.waitUntil(() -> column(activity, name).get(0).equals("三号门店"));

        // getChildAt(0) is the first row on screen; after the ascending sort that is 三号门店, hence
        // the id s3 checked below.
        StandIn.tap(((RecyclerView) activity.findViewById(R.id.rv_List)).getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreGuideDetailActivity.class.getName(), next.getComponent().getClassName());
        // The store's id and name travel to the detail screen under the same keys that
        // StoreGuideDetailActivityTest passes.
        assertEquals("s3", next.getStringExtra(StoreGuideDetailActivity.SHOPID));
        assertEquals("三号门店", next.getStringExtra(StoreGuideDetailActivity.SHOPNAME));
    }

    @Test
    public void anotherChannelIsRefused() throws Exception {
        StandIn.login("channel");
        StoreGuiderMangeActivity activity = open("c2", "华南渠道");
        // The toast is the only sign of the refusal, so the test waits for it before checking that
        // no rows were added.
        StandIn.waitUntil(() -> "渠道不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(column(activity, R.id.item_analysis_outlet_name_tv).isEmpty());
    }
}
