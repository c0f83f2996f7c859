/*
 * Opens the platform's guide manager with an empty channel id and checks that both channels are
 * ranked by guide count, with their guide totals and charges. It then re-picks the sort and opens
 * one channel's store-level guide screen. The static helpers column and sortBy are also used by
 * ChannelGuiderManagerActivityTest. column reads the text of one view id from each row shown in
 * rv_List. sortBy taps the sort control and then the option at the given position in the popup
 * that appears.
 */
package app.elsator.ui.platform.guidermanage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.elsator.StandIn;
import app.elsator.ui.store.guidermanage.StoreGuiderMangeActivity;
import app.seller.quanqiuwa.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlatGuiderMangeActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The text of a view id in each shown row. */
    public static List<String> column(Activity activity, int id) {
        // Only child views are read, so this gives the rows currently bound on screen, not every
        // row in the adapter.
        RecyclerView list = activity.findViewById(R.id.rv_List);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row must hold a TextView with this id; if it is missing, findViewById returns
            // null and getText throws.
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Opens the sort popup and picks its row. */
    public static void sortBy(Activity activity, int row) {
        StandIn.tap(activity.findViewById(R.id.layout_rank));
        // Tapping layout_rank shows the sort options as the latest popup window; its content
        // view's children are the options in order, so row 0 is the first option.
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StandIn.tap(rows.getChildAt(row));
    }

    @Test
    public void ranksTheChannelsByTheirGuidesAndOpensOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandIn.login("platform");
        // An empty CHANNELID together with a merchant name as CHANNELNAME opens the list of all
        // channels.
        Intent intent = new Intent(context, PlatGuiderMangeActivity.class)
                .putExtra(PlatGuiderMangeActivity.CHANNELID, "").putExtra(PlatGuiderMangeActivity.CHANNELNAME, "示例商家");
        PlatGuiderMangeActivity activity = Robolectric.buildActivity(PlatGuiderMangeActivity.class, intent).setup().get();
        int name = R.id.item_analysis_outlet_name_tv;
        // The list is read once it shows exactly two rows.
        StandIn.waitUntil(() -> column(activity, name).size() == 2);
        assertEquals(List.of("华东渠道", "华南渠道"), column(activity, name));
        assertEquals(List.of("3人", "1人"), column(activity, R.id.tv_total_nums));
        assertEquals(List.of("3583.00元", "1592.30元"), column(activity, R.id.tv_charge_nums));

        sortBy(activity, 0); // 导购总数 again: ascending
        // After the same sort is picked again, 华南渠道, with 1 guide, must move to the top.
        StandIn.waitUntil(() -> column(activity, name).get(0).equals("华南渠道"));
        assertEquals("导购总数", ((TextView) activity.findViewById(R.id.txt_type_name)).getText().toString());

        // After the re-sort, child 1 is 华东渠道, so the started intent carries c1.
        StandIn.tap(((RecyclerView) activity.findViewById(R.id.rv_List)).getChildAt(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreGuiderMangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra(StoreGuiderMangeActivity.CHANNELID));
        assertEquals("华东渠道", next.getStringExtra(StoreGuiderMangeActivity.CHANNELNAME));
    }
}
