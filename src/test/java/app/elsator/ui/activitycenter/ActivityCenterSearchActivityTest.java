/*
 * Tests the activity center search screen for one status, passed as the "status" extra. Keywords
 * are submitted through the editor's send action, and rows are read with
 * ActivityCenterFragmentTest.names. All three searches run in one activity, so each one depends on
 * the list and the empty tip switching back from the state the previous search left.
 */
package app.elsator.ui.activitycenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityCenterSearchActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login("channel");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchesTheKeywordWithinTheStatus() throws Exception {
        ActivityCenterSearchActivity activity = Robolectric.buildActivity(ActivityCenterSearchActivity.class,
                new Intent().putExtra("status", 2)).setup().get();
        View root = activity.findViewById(android.R.id.content);
        View list = activity.findViewById(R.id.srl_refresh);
        EditText input = activity.findViewById(R.id.et_input);
        input.setText("拼团");
        // Sending IME_ACTION_SEND to the field acts as the keyboard's send key, which submits the
        // keyword.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.waitUntil(() -> list.getVisibility() == View.GONE);
        ViewGroup parent = (ViewGroup) list.getParent();
        // The empty tip is the sibling just before the list in its parent. It is shown while the
        // list is gone.
        TextView tip = (TextView) parent.getChildAt(parent.indexOfChild(list) - 1);
        assertEquals("暂无数据", tip.getText().toString());

        // The spaces around the keyword do not prevent a match, so one row of status 2 comes back.
        input.setText("  秒杀 ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.waitUntil(() -> ActivityCenterFragmentTest.names(root).size() == 1);
        assertEquals(List.of("秒杀活动3"), ActivityCenterFragmentTest.names(root));
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        RecyclerView rv = activity.findViewById(R.id.rv_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("a3", details.getStringExtra("promotion_Id"));
        assertEquals(5, details.getIntExtra("details_type", 0));
        // Rows opened from search pass the status as event_activitystatus, while the center's tabs
        // use event_status.
        assertEquals(2, details.getIntExtra("event_activitystatus", -1));

        // An empty keyword lists every promotion of status 2, here two.
        input.setText("");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.waitUntil(() -> ActivityCenterFragmentTest.names(root).size() == 2);
        assertEquals(List.of("秒杀活动3", "预售活动6"), ActivityCenterFragmentTest.names(root));
    }
}
