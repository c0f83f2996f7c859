/*
 * Logs in as "channel", opens the channel guide manager and checks that only that channel's own
 * row is listed, with its commission bonus. It then taps the row and checks that
 * PlatGuiderMangeActivity is started with the channel's id and name. The server is started before
 * each test and stopped after it.
 */
package app.elsator.ui.platform.guidermanage;

import static app.elsator.ui.platform.guidermanage.PlatGuiderMangeActivityTest.column;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChannelGuiderManagerActivityTest {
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
    public void aChannelSeesOnlyItsOwnRowAndOpensItsGuides() throws Exception {
        StandIn.login("channel");
        ChannelGuiderManagerActivity activity = Robolectric.buildActivity(ChannelGuiderManagerActivity.class).setup().get();
        int name = R.id.item_analysis_outlet_name_tv;
        // column reads only the rows laid out in the list, so it stays empty until the data has
        // arrived.
        StandIn.waitUntil(() -> !column(activity, name).isEmpty());
        assertEquals(List.of("华东渠道"), column(activity, name));
        assertEquals(List.of("116.84元"), column(activity, R.id.tv_commission_bonus));

        // The channel's single row is child 0, and tapping it starts the guide list for that
        // channel.
        StandIn.tap(((RecyclerView) activity.findViewById(R.id.rv_List)).getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlatGuiderMangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra(PlatGuiderMangeActivity.CHANNELID));
        assertEquals("华东渠道", next.getStringExtra(PlatGuiderMangeActivity.CHANNELNAME));
    }
}
